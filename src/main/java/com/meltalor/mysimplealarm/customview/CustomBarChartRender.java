/*
 * Replaces the library's per-bar drawing step so each bar rectangle is filled as a rounded
 * rectangle.
 */
package com.meltalor.mysimplealarm.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer that draws every bar with rounded corners of the given radius in pixels.
 */
public class CustomBarChartRender extends BarChartRenderer {
    /**
     * In pixels; stays 0, giving square corners, until setRadius is called.
     */
    private int mRadius;

    public CustomBarChartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // The same radius on both axes makes each corner a circular arc.
        c.drawRoundRect(bar, mRadius, mRadius, paint);
    }
}
