// Small stand-in for MPAndroidChart (Apache-2.0), written for this project: only the members the app calls.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    /** Entry with attached data and no label; this stand-in does not keep the data. */
    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() { return value; }

    public String getLabel() { return label; }
}
