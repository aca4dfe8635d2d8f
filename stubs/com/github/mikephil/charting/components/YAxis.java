// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, JitPack only).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
