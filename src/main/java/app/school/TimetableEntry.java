/*
 * Gson model for one timetable period: period label, start and end times, subject, staff name and
 * day of the week, all strings as received.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimetableEntry {

    @Expose
    @SerializedName("Period")
    public String period;

    @Expose
    @SerializedName("StartTime")
    public String startTime;

    @Expose
    @SerializedName("EndTime")
    public String endTime;

    @Expose
    @SerializedName("SubjectName")
    public String subjectName;

    @Expose
    @SerializedName("EmpName")
    public String empName;

    @Expose
    @SerializedName("DayWeek")
    public String dayWeek;

    /**
     * Stores every argument as given. With only this constructor, Gson creates instances without
     * calling it and sets the fields directly.
     */
    public TimetableEntry(String period, String startTime, String endTime, String subjectName, String empName, String dayWeek) {
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subjectName = subjectName;
        this.empName = empName;
        this.dayWeek = dayWeek;
    }

}
