/*
 * Gson model for one scheduler entry, holding its type, date, title and details as strings exactly
 * as received, each read through a getter.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulerEvent {

    @Expose
    @SerializedName("SchedulerType")
    public String schedulerType;

    /**
     * The date stays a string, so any sorting or formatting must parse it first.
     */
    @Expose
    @SerializedName("SchedulerDate")
    public String schedulerDate;

    @Expose
    @SerializedName("SchedulerTitle")
    public String schedulerTitle;

    @Expose
    @SerializedName("SchedulerDetails")
    public String schedulerDetails;

    public String getSchedulerDate() {
        return schedulerDate;
    }

    public String getSchedulerDetails() {
        return schedulerDetails;
    }

    public String getSchedulerTitle() {
        return schedulerTitle;
    }

    public String getSchedulerType() {
        return schedulerType;
    }

}
