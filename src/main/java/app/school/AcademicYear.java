/*
 * Holds one academic year that Gson reads from JSON, with each field bound to its JSON key through
 * the serialized name.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicYear {

    @SerializedName("Academicyear")
    @Expose
    public String academicYear;
    @SerializedName("AcademicYearID")
    @Expose
    public Integer academicYearId;
    @SerializedName("DefaultYear")
    @Expose
    public Boolean defaultYear;

    public AcademicYear(String academicYear, Integer academicYearId) {
        this.academicYear = academicYear;
        this.academicYearId = academicYearId;
    }

    /**
     * Gson can create the object through this constructor and then set the fields, so any key
     * missing from the JSON leaves its field null, defaultYear included.
     */
    public AcademicYear() {

    }

    public Integer getAcademicYearId() {
        return academicYearId;
    }
}
