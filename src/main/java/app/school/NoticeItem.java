/*
 * Gson model for one notice. It maps the JSON keys Title, Notice and CreatedDate onto string
 * fields read through plain getters.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeItem {

    @SerializedName("Title")
    @Expose
    public String title;


    @SerializedName("Notice")
    @Expose
    public String notice;


    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;


    /**
     * Lets Gson create an empty instance before filling its fields from JSON.
     */
    public NoticeItem() {

    }

    public String getTitle() {
        return title;
    }

    public String getNotice() {
        return notice;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
