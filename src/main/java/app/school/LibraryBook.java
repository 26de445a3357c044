/*
 * Gson model for one borrowed book: number, title, subject, and issue and due dates as raw
 * strings; the dates have no getters, so LibraryAdapter reads those fields directly.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryBook {

    @SerializedName("BookNo")
    @Expose
    public String bookNo;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("Subject")
    @Expose
    public String subject;

    @SerializedName("IssueDate")
    @Expose
    public String issueDate;

    @SerializedName("DueDate")
    @Expose
    public String dueDate;

    public String getBookNo() {
        return bookNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }
}
