package app.school;

public class DueItem {
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("SNo")
    public String sNo;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("FeeName")
    public String feeName;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Total")
    public Double total;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Paid")
    public Double paid;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Dis")
    public Double discount;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Due")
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
     * Only sNo, feeName and due are set, so getTotal, getPaid and getDiscount return null for
     * items built here.
     */
    public DueItem(String sNo, String feeName, Double due) {
        this.sNo = sNo;
        this.feeName = feeName;
        this.due = due;
    }
}
