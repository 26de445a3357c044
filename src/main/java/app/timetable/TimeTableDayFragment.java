/*
 * Lists one weekday's periods from the timetable that HomeActivity holds. The day number is kept
 * in the fragment's arguments and picks a name from DAY_NAMES. Every entry whose dayWeek equals
 * that name, ignoring case, goes into a new list that is handed to TimeTableAdapter.
 */
package app.timetable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberex.ncs.HomeActivity;
import com.alberex.ncs.R;

import java.util.ArrayList;

import app.school.TimeTableAdapter;
import app.school.TimetableEntry;

/**
 * One weekday's periods (1 = Monday .. 6 = Saturday) of the timetable that HomeActivity loaded.
 */
public class TimeTableDayFragment extends Fragment {
    /**
     * Indexed by day minus 1, so day must be 1 to 6. Day 3 picks Wednesday, while 0 or 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] DAY_NAMES = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public int day = 1;

    public TimeTableDayFragment() {
    }

    public TimeTableDayFragment(Context context, int day) {
        this.day = day;
        // Kept in the arguments, so the fragment that a recreated screen restores shows the same day.
        Bundle arguments = new Bundle();
        arguments.putInt("day", day);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table_day, container, false);
        if (getArguments() != null) {
            // The stored argument wins over the field, which serves only as the fallback when the
            // key is missing.
            day = getArguments().getInt("day", day);
        }
        ArrayList<TimetableEntry> periods = new ArrayList<>();
        // The filter runs each time the view is created, so the list reflects
        // HomeActivity.timeTableEntries as it stands at that moment.
        for (TimetableEntry entry : HomeActivity.timeTableEntries) {
            if (DAY_NAMES[day - 1].equalsIgnoreCase(entry.dayWeek)) {
                periods.add(entry);
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.rvTimeTable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TimeTableAdapter(getContext(), periods));
        return view;
    }
}
