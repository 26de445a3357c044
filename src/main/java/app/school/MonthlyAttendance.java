/*
 * Gson model for one month's attendance summary: month name and number, year, and counts of
 * working and present days, with getters plus an empty and a full constructor.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyAttendance {

    @Expose
    @SerializedName("Month")
    public String month;

    @Expose
    @SerializedName("MonthNo")
    public Integer monthNo;

    @Expose
    @SerializedName("Year")
    public Integer year;

    @Expose
    @SerializedName("WorkingDays")
    public Integer workingDays;

    /**
     * Present and working days are separate counts. A rate such as 18 present of 20 working, which
     * is 90 percent, is left to the caller, and a zero working-days value would make that division
     * fail or give no number.
     */
    @Expose
    @SerializedName("PresentDays")
    public Integer presentDays;


    public MonthlyAttendance() {
    }

    public MonthlyAttendance(String month, Integer monthNo, Integer year, Integer workingDays, Integer presentDays) {
        this.month = month;
        this.monthNo = monthNo;
        this.year = year;
        this.workingDays = workingDays;
        this.presentDays = presentDays;

    }

    public String getMonth() {
        return month;
    }

    public Integer getMonthNo() {
        return monthNo;
    }

    public Integer getPresentDays() {
        return presentDays;
    }

    public Integer getWorkingDays() {
        return workingDays;
    }

    public Integer getYear() {
        return year;
    }
}
