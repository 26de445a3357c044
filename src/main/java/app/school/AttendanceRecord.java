package app.school;

/**
 * checkIn, checkOut and duration are typed Object, so their runtime type must be checked before
 * use.
 */
public class AttendanceRecord {
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Date")
    public String date;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Day")
    public String day;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Status")
    public String status;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("SNo")
    public Integer sNo;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("CheckIn")
    public Object checkIn;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("CheckOut")
    public Object checkOut;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Duration")
    public Object duration;

    public AttendanceRecord() {
    }

    /**
     * sNo and duration are not set here and stay null.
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
