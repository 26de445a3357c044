/*
 * Retrofit callback that turns a date range into the two year choices of the events screen. It
 * takes the first range in the reply and cuts the four-character year off the front of its start
 * and end strings. It then hands the activity's month names plus those years to the spinner setup.
 * Any failure hides the loading dialog and shows a toast.
 */
package app.school;

import android.widget.Toast;

import com.alberex.ncs.EventsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsYearCallback implements Callback<List<DateRange>> {

    public final EventsActivity activity;

    public EventsYearCallback(EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<DateRange>> call, Response<List<DateRange>> response) {
        // A null body, as on an error status, takes the same failure path as a network error.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Only the first range is read, so the list must hold at least one.
        final DateRange dateRange = response.body().get(0);
        // The first four characters must be digits, or parseInt throws NumberFormatException.
        final int start = Integer.parseInt(dateRange.startingDate.substring(0, 4));
        final int end = Integer.parseInt(dateRange.endingDate.substring(0, 4));
        final String[] years = {"" + start, "" + end};
        activity.setupSpinners(activity.monthNames, years);
    }

    @Override
    public void onFailure(Call<List<DateRange>> call, Throwable t) {
        activity.loadingHelper.hideProgress();
        Toast.makeText(activity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
