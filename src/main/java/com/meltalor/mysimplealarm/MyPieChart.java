package com.meltalor.mysimplealarm;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The activity pie of the analysis screen, a PieChart used from its layout.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
