// Small stand-in for MPAndroidChart (Apache-2.0), written for this project: only the members the app calls.
package com.github.mikephil.charting.components;

/** This stand-in draws no legend; the switch is only kept. */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
