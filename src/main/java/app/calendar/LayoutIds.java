package app.calendar;

import com.alberex.ncs.R;

/**
 * Layouts inflated by CalendarAdapter.
 */
public final class LayoutIds {
    public static final int item_calendar = R.layout.item_calendar;
}
