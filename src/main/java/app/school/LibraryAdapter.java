/*
 * RecyclerView adapter that turns each LibraryBook into a row showing its number, title, subject,
 * issue date and due date, plus a coloured badge counting either days left until the due date or
 * days past it. Binding parses the yyyy-MM-dd strings and compares the due date with today's date.
 * It then shows one of two day views. A parsing failure is logged and leaves the badge as it was,
 * while the text lines are still filled. The holder looks up its views once per inflated row.
 */
package app.school;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberex.ncs.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.BookViewHolder> {

    /**
     * The list is held by reference, so callers that change it must notify the adapter themselves.
     */
    public List<LibraryBook> books;

    public LibraryAdapter(Context context, List<LibraryBook> bookList) {
        this.books = bookList;
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_library, parent, false));
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        LibraryBook currentBook = this.books.get(position);

        String bookNo = currentBook.getBookNo();
        String title = currentBook.getTitle();
        String subject = currentBook.getSubject();
        // Dates are read from the public fields, as LibraryBook has no getters for them.
        String issueDate = currentBook.issueDate;
        String dueDate = currentBook.dueDate;

        try {
            // Formatting today and parsing it back drops the time of day, so every date compared
            // is a midnight, read as UTC so that no daylight-saving change falls between two.
            String dateCurrent = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // parse(String) reads only a leading date, so trailing text such as a time part is
            // ignored; a null or non-date string throws and lands in the catch below.
            Date issued = dateFormat.parse(issueDate);
            Date due = dateFormat.parse(dueDate);
            Date today = dateFormat.parse(dateCurrent);
            long difference = Math.abs(today.getTime() - due.getTime());
            // There are 86,400,000 ms per day, so a 3-day gap of 259,200,000 ms gives 3.
            long differenceDates = difference / (24 * 60 * 60 * 1000);

            // Same absolute gap as above with the operands swapped, so both counts are always
            // equal; one feeds the days-left view and the other the overdue view.
            long difference2 = Math.abs(due.getTime() - today.getTime());
            long differenceExtraDates2 = difference2 / (24 * 60 * 60 * 1000);

            Log.e("differenceDates", "differenceDates: " + differenceDates);

            Log.e("differenceExtraDates2", "Extra Days: " + differenceExtraDates2);
            Log.e("differenceExtraDates2", "------------------end-------------------");

            // Due date not passed yet: show remaining days, 0 on the due date itself
            if (!due.before(today)) {
                holder.extraDaysView.setText("Extra Days : " + differenceExtraDates2);
                holder.extraDaysView.setVisibility(View.GONE);

                holder.remainingDaysView.setText(differenceDates + "");
                holder.daysLayout.setBackgroundResource(R.drawable.round_button_fees_paid);
                holder.remainingDaysView.setVisibility(View.VISIBLE);

                Log.e("differenceDates", "date1 issuedDate: " + issued.getTime());
                Log.e("differenceDates", "date2 issuedDate: " + due.getTime());
                Log.e("differenceExtraDates2", "------------------end before dueDate-------------------");
            }

            // Due date passed: show overdue days
            if (due.before(today)) {
                // Example: a due date two days before today shows 2 on the red background, while
                // the days-left view is hidden.
                holder.extraDaysView.setText(differenceExtraDates2 + "");
                holder.daysLayout.setBackgroundResource(R.drawable.round_button_red_absent);
                holder.extraDaysView.setVisibility(View.VISIBLE);

                holder.remainingDaysView.setText(differenceDates + "");
                holder.remainingDaysView.setVisibility(View.GONE);

                Log.e("differenceDates", "date1 issuedDate: " + issued.getTime());
                Log.e("differenceDates", "date2 issuedDate: " + today.getTime());
                Log.e("differenceExtraDates2", "------------------end before dateCurrent-------------------");
            }

        } catch (Exception e) {
            // The day views keep whatever an earlier bind set, since a recycled holder is not
            // reset here.
            Log.e("DIDN'T WORK", "exception " + e);
        }

        Log.e("LibraryAdapter", "singleDateIssue :" + issueDate);
        Log.e("LibraryAdapter", "singleDateDue :" + dueDate);


        // These lines run even when date parsing failed, so each row shows its raw strings, with
        // "null" for missing values.
        holder.bookNoView.setText("BookNo : " + bookNo);
        holder.titleView.setText("Title : " + title);
        holder.subjectView.setText("Subject : " + subject);
        holder.issueDateView.setText("Issued On : " + issueDate);
        holder.dueDateView.setText("Due Date : " + dueDate);


        holder.progressBar.setVisibility(View.GONE);

    }

    /**
     * Looks up each row view once at inflation, so binding only sets values.
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView bookNoView, extraDaysView, titleView, subjectView, issueDateView, remainingDaysView, dueDateView;
        public ProgressBar progressBar;
        public LinearLayout daysLayout;

        public BookViewHolder(View view) {
            super(view);
            this.bookNoView = view.findViewById(R.id.tvBookNo);
            this.titleView = view.findViewById(R.id.tvTittle);
            this.subjectView = view.findViewById(R.id.tvSubject);
            this.issueDateView = view.findViewById(R.id.tvIssueDatet);
            this.dueDateView = view.findViewById(R.id.tvDueDate);
            this.remainingDaysView = view.findViewById(R.id.tvRemainingDays);
            this.extraDaysView = view.findViewById(R.id.tvExtraDays);
            this.daysLayout = view.findViewById(R.id.llDays);
            this.progressBar = view.findViewById(R.id.pgBar);
        }
    }

}
