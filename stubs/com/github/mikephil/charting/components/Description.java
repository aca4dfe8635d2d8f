// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, JitPack only): the
// chart's description text; the app only removes it.
package com.github.mikephil.charting.components;

public class Description {
}
