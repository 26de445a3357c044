/*
 * Supplies a RecyclerView with one cell per Date in the dates list. onCreateViewHolder inflates
 * the item layout with a minimum width of itemWidth and wraps it in a CalendarViewHolder, which
 * looks up its child views once. onBindViewHolder then writes the day number, short day name and
 * short month name of the date at that position. The public dates, itemWidth and context fields
 * are read without null checks, so they must be assigned before the RecyclerView asks for items.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Custom adapter that binds calendar days to their item views
 */
public class CalendarAdapter extends RecyclerView.Adapter {

	public ArrayList<Date> dates;
	public int itemWidth;
	public Context context;

	public static class CalendarViewHolder extends RecyclerView.ViewHolder {
		public TextView dayNumberView;
		public TextView dayNameView;
		public TextView monthNameView;
		public View backgroundView;
		public View selectionView;
		public View itemView;


		/**
		 * Caches the child views so that binding does not search the view tree again; any id
		 * absent from the inflated layout leaves its field null.
		 */
		public CalendarViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;

			//set up views
			dayNumberView = itemView.findViewById(ResourceIds.dayNumber);
			dayNameView = itemView.findViewById(ResourceIds.dayName);
			monthNameView = itemView.findViewById(ResourceIds.monthName);
			backgroundView = itemView.findViewById(ResourceIds.layoutBackground);
			selectionView = itemView.findViewById(ResourceIds.selection_view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View cell = LayoutInflater.from(context).inflate(LayoutIds.item_calendar, parent, false);

		//setting minimum width to fill the default calendar axis.
		cell.setMinimumWidth(itemWidth);

		return new CalendarViewHolder(cell);
	}

	//UI set up
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
		CalendarViewHolder holder = (CalendarViewHolder) vHolder;

		Date date = dates.get(position);
		// "d" has no leading zero, so the fifth of a month shows as "5"; the day and month names
		// follow the device's default locale.
		holder.dayNumberView.setText(new SimpleDateFormat("d", Locale.getDefault()).format(date));
		holder.dayNameView.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(date));
		holder.monthNameView.setText(new SimpleDateFormat("MMM", Locale.getDefault()).format(date));
	}

	@Override
	public int getItemCount() {
		return dates.size();
	}



}
