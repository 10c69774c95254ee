// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * A bar chart: one bar per entry, centred on its x value, drawn by its renderer. Half an x unit is
 * left free at both ends. Bar value texts come from the formatter's getBarLabel and go just past
 * the end of the bar, or just inside it.
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private BarChartRenderer renderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private boolean fitBars;
    private final RectF barRect = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Sets outputRect to the pixel rectangle of the entry's bar, as last drawn. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData == null ? 0f : mData.getBarWidth() / 2f;
        mViewPortHandler.valueRectToPixel(e.getX() - half, 0f, e.getX() + half, e.getY(), outputRect);
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas c) {
        renderer.drawData(c);
    }

    @Override
    protected void drawValues(Canvas c) {
        float pad = dp(3f);
        boolean vertical = isXVertical();
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getBarLabel(e);
                float width = mValuePaint.measureText(text);
                getBarBounds(e, barRect);
                float x;
                float y;
                if (vertical) {
                    x = drawValueAboveBar ? barRect.right + pad : barRect.right - pad - width;
                    y = barRect.centerY() - (fm.ascent + fm.descent) / 2f;
                } else {
                    x = barRect.centerX() - width / 2f;
                    y = drawValueAboveBar ? barRect.top - pad - fm.descent : barRect.top + pad - fm.ascent;
                }
                c.drawText(text, x, y, mValuePaint);
            }
        }
    }
}
