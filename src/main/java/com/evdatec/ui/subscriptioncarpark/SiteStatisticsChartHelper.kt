/*
 * Configures an MPAndroidChart bar chart that shows per-slot site statistics, with bars coloured
 * by a green, amber or red status and a fixed three-entry legend. Callers build the BarDataSet
 * themselves, typically colouring each bar with getStatusColor, then hand it to setupChart.
 * setupChart locks zoom, hides the value axes, labels the x axis from the given strings, installs
 * the custom legend, attaches the data and scrolls to a starting slot before redrawing.
 */
package com.evdatec.ui.subscriptioncarpark

import android.content.Context
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarParkSiteStatistic
import com.evdatec.domain.model.carparkdata.CarParkSiteStatus

/**
 * Maps a statistic's status to its chart colour resource; the when is exhaustive over
 * CarParkSiteStatus, so a new status value needs a branch here.
 */
fun CarParkSiteStatistic.getStatusColor(context: Context): Int {
    return when (status) {
        CarParkSiteStatus.GREEN -> ContextCompat.getColor(context, R.color.bar_chart_green)
        CarParkSiteStatus.AMBER -> ContextCompat.getColor(context, R.color.bar_chart_amber)
        CarParkSiteStatus.RED -> ContextCompat.getColor(context, R.color.bar_chart_red)
    }
}

/**
 * Builds the legend as red, amber, then green, each a circle whose form size and line width are
 * both 8, and each using the same colour resource as getStatusColor so legend and bars match.
 */
private fun createLegendEntries(context: Context, formLineDashEffect: DashPathEffect): ArrayList<LegendEntry> {
    val statusList = arrayListOf<LegendEntry>()
    val legendForm = Legend.LegendForm.CIRCLE
    val size = 8f
    statusList.add(
        LegendEntry(
            context.getString(R.string.site_status_disruption_red),
            legendForm,
            size,
            size,
            formLineDashEffect,
            ContextCompat.getColor(context, R.color.bar_chart_red)
        )
    )
    statusList.add(
        LegendEntry(
            context.getString(R.string.site_status_disruption_amber),
            legendForm,
            size,
            size,
            formLineDashEffect,
            ContextCompat.getColor(context, R.color.bar_chart_amber)
        )
    )
    statusList.add(
        LegendEntry(
            context.getString(R.string.site_status_disruption_green),
            legendForm,
            size,
            size,
            formLineDashEffect,
            ContextCompat.getColor(context, R.color.bar_chart_green)
        )
    )
    return statusList
}

/**
 * barCount sets the x range, barVisibleRange picks the scroll position and labels supply one
 * x-axis caption per bar index.
 */
fun BarChart.setupChart(
    context: Context,
    barDataSet: BarDataSet,
    formLineDashEffect: DashPathEffect,
    barCount: Int,
    barVisibleRange: Float,
    labels: ArrayList<String>
) {
    // Zoom and scaling are both off, so the only movement left is horizontal dragging across the
    // slots.
    this.setPinchZoom(false)
    this.isScaleEnabled = false
    this.description = null
    val leftAxis = this.axisLeft
    leftAxis.setDrawLabels(false)
    leftAxis.setDrawGridLines(false)
    leftAxis.setDrawAxisLine(false)
    // Both value axes are pinned to 0..1 and hidden, so bar heights are read against a fixed scale
    // rather than one fitted to the data.
    leftAxis.setAxisMaximum(1f)
    leftAxis.setAxisMinimum(0f)

    val rightAxis = this.axisRight
    rightAxis.setDrawLabels(false)
    rightAxis.setDrawGridLines(false)
    rightAxis.setDrawAxisLine(false)
    rightAxis.setAxisMaximum(1f)
    rightAxis.setAxisMinimum(0f)

    val xAxis = this.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    // Bars sit at integer indices, so a half-slot margin on each side centres them; with barCount
    // 24 the axis runs from -0.5 to 23.5.
    xAxis.setAxisMinimum(-0.5f)
    xAxis.setAxisMaximum(barCount - 0.5f)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    // Each integer x value is shown as labels[index].
    xAxis.valueFormatter = IndexAxisValueFormatter(labels)

    val legend = this.legend
    legend.form = Legend.LegendForm.CIRCLE
    legend.orientation = Legend.LegendOrientation.HORIZONTAL
    legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
    // setCustom replaces the entries the chart would derive from the data set with the fixed
    // status legend.
    legend.setCustom(createLegendEntries(context, formLineDashEffect))
    // Data is attached before the visible range and scroll position are set, so these apply to the
    // chart holding the new bars.
    this.data = BarData(barDataSet)
    (this.data as BarData).barWidth = 0.5f
    // At most 8 bar slots are on screen at once; with barWidth 0.5 each bar fills half its slot.
    this.setVisibleXRangeMaximum(8f)
    // The left edge goes to barVisibleRange - 0.5, so barVisibleRange 6 puts slot 6 first in view;
    // the view is then redrawn.
    this.moveViewToX(barVisibleRange - 0.5f)
    this.invalidate()
}
