// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, JitPack only): a View that
// keeps its data, axes, legend and viewport settings and draws the bars plainly (no labels, legend or
// animation), each in its data set's colour, scaled to the axis ranges the app sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private boolean pinchZoom = false;
    private boolean scaleEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX = Float.NaN;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored: this stub handles no touch at all, whereas the library's chart pans and zooms
     * by gesture according to this flag and scaleEnabled.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Scrolls so that the given x value is the left edge of the view. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        invalidate();
    }

    /** The x value at the left edge of the view. */
    public float getLowestVisibleX() {
        return Float.isNaN(lowestVisibleX) ? xMin() : Math.max(xMin(), lowestVisibleX);
    }

    /**
     * Only the bars are drawn, each from yMin up to its height; unlike the library, no axes, grid
     * lines, labels, value texts, legend or description appear, and the legend and the axes' draw
     * flags are never read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) return;
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? yMaxOfData() : axisLeft.getAxisMaximum();
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? 0f : axisLeft.getAxisMinimum();
        float fromX = getLowestVisibleX();
        float range = Math.min(xMax() - xMin(), visibleXRangeMaximum);
        if (range <= 0f || yMax <= yMin) return;
        float xScale = getWidth() / range;
        float yScale = getHeight() / (yMax - yMin);
        float halfWidth = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect((entry.getX() - halfWidth - fromX) * xScale, getHeight() - (entry.getY() - yMin) * yScale,
                        (entry.getX() + halfWidth - fromX) * xScale, getHeight(), barPaint);
            }
        }
    }

    private float xMin() {
        return Float.isNaN(xAxis.getAxisMinimum()) ? -0.5f : xAxis.getAxisMinimum();
    }

    private float xMax() {
        if (!Float.isNaN(xAxis.getAxisMaximum())) return xAxis.getAxisMaximum();
        float max = -0.5f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) max = Math.max(max, entry.getX() + 0.5f);
        }
        return max;
    }

    private float yMaxOfData() {
        float max = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) max = Math.max(max, entry.getY());
        }
        return max;
    }
}
