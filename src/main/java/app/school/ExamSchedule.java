/*
 * Gson model for one exam timetable row, holding subject name, exam date and start and end times
 * exactly as the JSON strings arrive, with a getter for each; nothing is parsed or checked.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamSchedule {

    @SerializedName("SubjectName")
    @Expose
    public String subjectName;

    @SerializedName("ExamDate")
    @Expose
    public String examDate;

    @SerializedName("StartTime")
    @Expose
    public String startTime;

    @SerializedName("EndTime")
    @Expose
    public String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
