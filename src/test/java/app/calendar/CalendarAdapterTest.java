/*
 * Binds two dates through CalendarAdapter in a laid-out horizontal RecyclerView. For each cell it
 * checks the day number, short day name and short month name, that itemWidth becomes the minimum
 * width, and that the cell holds the selection view.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {
    @Test
    public void eachDateCellShowsItsDayNumberDayNameAndMonthAtTheItemWidth() {
        CalendarAdapter adapter = new CalendarAdapter();
        // The adapter's fields are set directly before it is attached to the list.
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.itemWidth = 120;
        adapter.dates = new ArrayList<>();
        // Calendar months count from 0, so month 11 is December and month 0 is January.
        adapter.dates.add(new GregorianCalendar(2026, 11, 16).getTime());
        adapter.dates.add(new GregorianCalendar(2027, 0, 1).getTime());
        RecyclerView list = new RecyclerView(adapter.context);
        list.setLayoutManager(new HorizontalLayoutManager());
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(adapter.context);
        parent.addView(list, 1000, 200);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1000 by 200 attaches both 120-wide cells, which
        // findViewHolderForAdapterPosition needs in order to return them.
        list.layout(0, 0, 1000, 200);

        assertEquals(2, list.getChildCount());
        String[][] shown = {{"16", "Wed", "Dec"}, {"1", "Fri", "Jan"}};
        for (int i = 0; i < shown.length; i++) {
            CalendarAdapter.CalendarViewHolder cell = (CalendarAdapter.CalendarViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(shown[i][0], cell.dayNumberView.getText().toString());
            assertEquals(shown[i][1], cell.dayNameView.getText().toString());
            assertEquals(shown[i][2], cell.monthNameView.getText().toString());
            // itemWidth becomes each cell's minimum width.
            assertEquals(120, cell.itemView.getMinimumWidth());
            assertEquals(ResourceIds.selection_view, cell.selectionView.getId());
        }
    }
}
