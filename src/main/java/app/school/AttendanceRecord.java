/*
 * Gson model of one attendance row: date, weekday, status and times, read from the JSON keys set
 * by @SerializedName.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceRecord {
    @Expose
    @SerializedName("Date")
    public String date;
    @Expose
    @SerializedName("Day")
    public String day;
    @Expose
    @SerializedName("Status")
    public String status;
    @Expose
    @SerializedName("SNo")
    public Integer sNo;
    /**
     * Typed as Object, these hold whatever Gson parses, such as a String, a Double, or null when
     * the key is absent.
     */
    @Expose
    @SerializedName("CheckIn")
    public Object checkIn;
    @Expose
    @SerializedName("CheckOut")
    public Object checkOut;
    @Expose
    @SerializedName("Duration")
    public Object duration;

    /**
     * Gson can build instances through this no-arg constructor.
     */
    public AttendanceRecord() {
    }

    /**
     * Leaves sNo and duration null.
     */
    public AttendanceRecord(String date, String day, String status, Object checkIn, Object checkOut) {
        this.date = date;
        this.day = day;
        this.status = status;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
    }

    public Object getCheckIn() {
        return this.checkIn;
    }
    public Object getCheckOut() {
        return this.checkOut;
    }
    public String getDate() {
        return this.date;
    }
    public String getDay() {
        return this.day;
    }
    public String getStatus() {
        return this.status;
    }
}
