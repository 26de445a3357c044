/*
 * Lays out RecyclerView items in one horizontal row, in normal rather than reversed order.
 */
package app.calendar;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Custom horizontal RecyclerView manager
 */
public class HorizontalLayoutManager extends LinearLayoutManager {

	public float scaleFactor;

	protected HorizontalLayoutManager() {
		super(null, HORIZONTAL, false);
	}

}
