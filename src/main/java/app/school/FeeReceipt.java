/*
 * Gson model for one fee receipt. Receipt identifiers, date, payment mode and remark texts are
 * strings. Fee, discount, fine and total amount are boxed doubles that stay null when the JSON
 * lacks them.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeReceipt {

    @Expose
    @SerializedName("SNO")
    public String sno;

    /**
     * Gson matches the key exactly, so the JSON must carry the spelling RecieptNo used here.
     */
    @Expose
    @SerializedName("RecieptNo")
    public String receiptNo;

    @Expose
    @SerializedName("ReceiptDate")
    public String receiptDate;

    @Expose
    @SerializedName("AltReceiptNo")
    public String altReceiptNo;

    @Expose
    @SerializedName("PaymentMode")
    public String paymentMode;

    @Expose
    @SerializedName("RemarkType")
    public String remarkType;

    @Expose
    @SerializedName("PaidTowards")
    public String paidTowards;

    /**
     * The amounts are boxed Doubles, so a receipt without a Fee key keeps null here instead of
     * zero.
     */
    @Expose
    @SerializedName("Fee")
    public Double fee;

    @Expose
    @SerializedName("Discount")
    public Double discount;

    @Expose
    @SerializedName("Fine")
    public Double fine;

    @Expose
    @SerializedName("TotalAmount")
    public Double totalAmount;

    @Expose
    @SerializedName("PaymentRemarks")
    public String paymentRemarks;

}
