/*
 * Gson model for one exam result row of an enrolment. Total, result, rank, percentage, grade and
 * grade point are kept as strings as received; only the maximum marks are held as a number. It
 * offers a no-argument constructor, a full constructor and one getter per field.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResult {

    @Expose
    @SerializedName("EnrollId")
    public Integer enrollId;


    @Expose
    @SerializedName("ExamsID")
    public Integer examsId;

    @Expose
    @SerializedName("ExamName")
    public String examName;

    /**
     * Total, Result, Rank and Percentage are strings, so any arithmetic on them needs parsing
     * first.
     */
    @Expose
    @SerializedName("Total")
    public String total;

    @Expose
    @SerializedName("Result")
    public String result;

    @Expose
    @SerializedName("Rank")
    public String rank;

    @Expose
    @SerializedName("Percentage")
    public String percentage;

    /**
     * A boxed Double, so a missing MaxMarks key leaves it null rather than zero.
     */
    @Expose
    @SerializedName("MaxMarks")
    public Double maxMarks;

    @Expose
    @SerializedName("Grade")
    public String grade;

    @Expose
    @SerializedName("GradePoint")
    public String gradePoint;


    /**
     * Gives Gson a constructor to call before it fills the fields from JSON; every field then
     * starts as null.
     */
    public ExamResult() {
    }

    /**
     * Builds a result directly in code, storing each argument as given, nulls included.
     */
    public ExamResult(Integer enrollId, Integer examsId, String examName, String total, String result, String rank, String percentage, Double maxMarks, String grade, String gradePoint) {
        this.enrollId = enrollId;
        this.examsId = examsId;
        this.examName = examName;
        this.total = total;
        this.result = result;
        this.rank = rank;
        this.percentage = percentage;
        this.maxMarks = maxMarks;
        this.grade = grade;
        this.gradePoint = gradePoint;
    }

    public Integer getEnrollId() {
        return enrollId;
    }

    public Integer getExamsId() {
        return examsId;
    }

    public String getExamName() {
        return examName;
    }

    public String getTotal() {
        return total;
    }

    public String getResult() {
        return result;
    }

    public String getRank() {
        return rank;
    }

    public String getPercentage() {
        return percentage;
    }

    public Double getMaxMarks() {
        return maxMarks;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradePoint() {
        return gradePoint;
    }
}
