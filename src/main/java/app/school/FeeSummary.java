/*
 * Gson model of one academic year's fee totals for an enrollment, with a flag for the default
 * year.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeSummary {
    @Expose
    @SerializedName("AcademicYear")
    public String academicYear;
    @Expose
    @SerializedName("EnrollId")
    public Integer enrollId;
    /**
     * Boxed Boolean: null when the key is absent, unlike a primitive, which would default to
     * false.
     */
    @Expose
    @SerializedName("DefaultYear")
    public Boolean defaultYear;
    @Expose
    @SerializedName("Discount")
    public Double discount;
    @Expose
    @SerializedName("Due")
    public Double due;
    @Expose
    @SerializedName("Paid")
    public Double paid;
    @Expose
    @SerializedName("TotalFee")
    public Double totalFee;

    public FeeSummary() {
    }

    /**
     * Only the year is set; every other field stays null.
     */
    public FeeSummary(String academicYear) {
        this.academicYear = academicYear;
    }

    /**
     * Argument order differs from field order; discount comes before due.
     */
    public FeeSummary(Integer enrollId, String academicYear, Double totalFee, Double paid, Double discount, Double due, Boolean defaultYear) {
        this.enrollId = enrollId;
        this.academicYear = academicYear;
        this.totalFee = totalFee;
        this.paid = paid;
        this.discount = discount;
        this.due = due;
        this.defaultYear = defaultYear;
    }
}
