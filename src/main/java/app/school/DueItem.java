/*
 * Gson model of one fee head's amounts: total, paid, discount and due, keyed by the JSON names.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DueItem {
    @Expose
    @SerializedName("SNo")
    public String sNo;
    @Expose
    @SerializedName("FeeName")
    public String feeName;
    @Expose
    @SerializedName("Total")
    public Double total;
    @Expose
    @SerializedName("Paid")
    public Double paid;
    @Expose
    @SerializedName("Dis")
    public Double discount;
    /**
     * Boxed, so a missing Due key leaves null rather than 0.0.
     */
    @Expose
    @SerializedName("Due")
    public Double due;

    public Double getDiscount() {
        return this.discount;
    }

    public Double getPaid() {
        return this.paid;
    }

    public Double getTotal() {
        return this.total;
    }

    public DueItem() {
    }

    /**
     * Sets only serial, name and due; total, paid and discount stay null.
     */
    public DueItem(String sNo, String feeName, Double due) {
        this.sNo = sNo;
        this.feeName = feeName;
        this.due = due;
    }
}
