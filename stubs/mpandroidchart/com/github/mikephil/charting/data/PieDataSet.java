// Small stand-in for MPAndroidChart (Apache-2.0), written for this project: only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries; // kept by reference, like the library
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f; // dp
    private float sliceSpace;          // dp

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColors(int... c) {
        colors = new ArrayList<>();
        for (int x : c) colors.add(x);
    }

    public List<Integer> getColors() { return colors; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    /**
     * Keeps the value in dp, as setSliceSpace does; MPAndroidChart converts both to pixels, so
     * these getters return dp where the library returns pixels.
     */
    public void setValueTextSize(float dp) { valueTextSize = dp; }

    public float getValueTextSize() { return valueTextSize; }

    public void setSliceSpace(float dp) { sliceSpace = Math.max(0f, Math.min(20f, dp)); }

    public float getSliceSpace() { return sliceSpace; }

    public int getEntryCount() { return entries.size(); }

    public PieEntry getEntryForIndex(int i) { return entries.get(i); }
}
