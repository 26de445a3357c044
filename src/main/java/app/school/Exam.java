/*
 * Holds one exam as Gson reads it, mapping the JSON keys ExamsID and ExamName to a boxed numeric
 * id and a name.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam {

    @SerializedName("ExamsID")
    @Expose
    public Integer examId;

    @SerializedName("ExamName")
    @Expose
    public String examName;

    public Exam(Integer exmId, String exmName) {
        this.examId = exmId;
        this.examName = exmName;
    }
}
