package app.school;

/**
 * All fields are boxed, so any of them may be null. The one-argument constructor sets only
 * academicYear.
 */
public class FeeSummary {
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("AcademicYear")
    public String academicYear;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("EnrollId")
    public Integer enrollId;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("DefaultYear")
    public Boolean defaultYear;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Discount")
    public Double discount;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Due")
    public Double due;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Paid")
    public Double paid;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("TotalFee")
    public Double totalFee;

    public FeeSummary() {
    }

    public FeeSummary(String academicYear) {
        this.academicYear = academicYear;
    }

    /**
     * Argument order differs from field order: enrollId comes first and defaultYear last.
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
