/*
 * Gson model for one subject's result: subject name, maximum and pass marks as Doubles, obtained
 * marks as a string, a Boolean result, and grade and grade point as strings, each with a getter.
 * Boxed types mean a key missing from the JSON leaves its field null rather than zero or false.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectMarks {

    @SerializedName("Subject")
    @Expose
    public String subject;

    @SerializedName("MaxMarks")
    @Expose
    public Double maxMarks;

    @SerializedName("PassMarks")
    @Expose
    public Double passMarks;

    @SerializedName("Marks")
    @Expose
    public String marks;

    @SerializedName("Result")
    @Expose
    public Boolean result;

    @Expose
    @SerializedName("Grade")
    public String grade;

    @Expose
    @SerializedName("GradePoint")
    public String gradePoint;

    public String getGrade() {
        return grade;
    }

    public String getGradePoint() {
        return gradePoint;
    }

    public String getSubject() {
        return subject;
    }

    public Double getMaxMarks() {
        return maxMarks;
    }

    public Double getPassMarks() {
        return passMarks;
    }

    public String getMarks() {
        return marks;
    }

    public Boolean getResult() {
        return result;
    }
}
