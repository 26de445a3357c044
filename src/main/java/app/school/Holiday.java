/*
 * Gson model for one holiday: its name, description, number of days, and start and end dates as
 * strings, read through getters.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {


    @Expose
    @SerializedName("HolidayName")
    public String holidayName;

    @Expose
    @SerializedName("HolidayDescription")
    public String holidayDescription;

    /**
     * The day count is taken as it comes; nothing here checks it against the start and end dates.
     */
    @Expose
    @SerializedName("NoOfDays")
    public Integer noOfDays;

    @Expose
    @SerializedName("StartDate")
    public String startDate;

    @Expose
    @SerializedName("EndDate")
    public String endDate;


    public String getEndDate() {
        return endDate;
    }

    public String getHolidayDescription() {
        return holidayDescription;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public String getStartDate() {
        return startDate;
    }
}
