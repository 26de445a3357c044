// Small stand-in for MPAndroidChart (Apache-2.0), written for this project: only the members the app calls.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";
    private float textSize = 8f; // dp

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }

    public void setTextSize(float dp) { textSize = Math.max(6f, Math.min(24f, dp)); }

    public float getTextSize() { return textSize; }
}
