// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the bars of a bar chart as plain rectangles from 0 to each value, in the colour of their
 * entry, with a light grey track behind each bar when the chart draws bar shadows. Subclasses can
 * change how one bar is drawn.
 */
public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final RectF shadowRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        shadowPaint.setColor(Color.rgb(238, 238, 238));
    }

    /** Draws every bar of the chart's data into the view port. */
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        RectF content = mViewPortHandler.getContentRect();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mViewPortHandler.valueRectToPixel(e.getX() - half, 0f, e.getX() + half, e.getY(), barRect);
                if (mChart.isDrawBarShadowEnabled()) {
                    shadowRect.set(barRect);
                    if (mViewPortHandler.isXVertical()) {
                        shadowRect.left = content.left;
                        shadowRect.right = content.right;
                    } else {
                        shadowRect.top = content.top;
                        shadowRect.bottom = content.bottom;
                    }
                    drawBar(c, shadowRect, shadowPaint);
                }
                barPaint.setColor(set.getColor(i));
                drawBar(c, barRect, barPaint);
            }
        }
    }

    /** Draws one bar (or bar shadow) filling the given pixel rectangle. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
