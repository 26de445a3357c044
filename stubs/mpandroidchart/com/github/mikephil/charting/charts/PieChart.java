// Small stand-in for MPAndroidChart (Apache-2.0), written for this project: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.text.DecimalFormat;
import java.util.List;

/** A plain View drawing each entry as a slice sized by its value, starting at the top, clockwise. */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat format = new DecimalFormat("#,##0.##");
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() { return data; }

    public Description getDescription() { return description; }

    /**
     * The legend handed out here is never drawn by this stub, whereas MPAndroidChart draws an
     * enabled legend beside the chart.
     */
    public Legend getLegend() { return legend; }

    /** No centre text is ever drawn by this stand-in. */
    public void setDrawCenterText(boolean enabled) { }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    /** No animation: the chart is simply redrawn. */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    /** Nothing to recompute: onDraw reads the entries afresh. */
    public void notifyDataSetChanged() { }

    /**
     * Draws a full disc with no centre hole, unlike MPAndroidChart, whose pie chart draws a hole
     * by default. When no data has been set, it draws no slices and no message, where the library
     * shows its no-data text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        int w = getWidth(), h = getHeight();
        PieDataSet set = data != null ? data.getDataSet() : null;
        int n = set != null ? set.getEntryCount() : 0;
        float total = 0f;
        for (int i = 0; i < n; i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        if (total > 0f) {
            float cx = (getPaddingLeft() + w - getPaddingRight()) / 2f;
            float cy = (getPaddingTop() + h - getPaddingBottom()) / 2f;
            float r = Math.min(w - getPaddingLeft() - getPaddingRight(),
                    h - getPaddingTop() - getPaddingBottom()) * 0.45f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float gap = r > 0f ? (float) Math.toDegrees(set.getSliceSpace() * dp / r) : 0f;
            List<Integer> colors = set.getColors();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize() * dp);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float angle = 270f;
            for (int i = 0; i < n; i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = 360f * Math.abs(e.getValue()) / total;
                slicePaint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(oval, angle + (sweep > gap ? gap / 2f : 0f), sweep > gap ? sweep - gap : sweep, true, slicePaint);
                double mid = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) Math.cos(mid) * r * 0.65f;
                float ty = cy + (float) Math.sin(mid) * r * 0.65f;
                canvas.drawText(format.format(e.getValue()), tx, ty, textPaint);
                if (drawEntryLabels && e.getLabel() != null)
                    canvas.drawText(e.getLabel(), tx, ty + textPaint.getTextSize() * 1.2f, textPaint);
                angle += sweep;
            }
        }
        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            textPaint.setColor(0xFF000000);
            textPaint.setTextSize(description.getTextSize() * dp);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, w - getPaddingRight() - 5 * dp, h - getPaddingBottom() - 5 * dp, textPaint);
        }
    }
}
