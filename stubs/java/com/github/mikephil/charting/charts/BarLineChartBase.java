// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a y axis. It draws the grid, axis lines, axis labels (through each
 * axis's formatter), the limit lines with their labels, the data and, while there are no more
 * entries than the visible-value limit, the value texts. Values are plotted against the left
 * axis; the right axis is kept but not drawn. Drag, scale and viewport settings are kept only:
 * the whole range is always shown.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int LEFT = 0;
    private static final int BOTTOM = 1;
    private static final int TOP = 2;
    private static final int INSIDE_BOTTOM = 3;
    private static final int RIGHT = 4;

    protected final RectF mContentRect = new RectF();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleCount = 100;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum;
    private float viewX;
    private float viewY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragXEnabled = enabled;
        dragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * The flag is only stored and never read, so no grid background is drawn; MPAndroidChart fills
     * the content area with the grid background colour when the flag is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Value texts are drawn only while the data has at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        viewX = xValue;
        viewY = yValue;
    }

    /** Pixel position of an entry, as last drawn. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        // The axis argument is ignored, and every value is placed against the left axis;
        // MPAndroidChart uses the transformer of the axis it is given.
        float[] pts = {e.getX(), e.getY()};
        mViewPortHandler.pointValuesToPixel(pts);
        return new MPPointF(pts[0], pts[1]);
    }

    public float getLowestVisibleX() {
        return xAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return xAxis.getAxisMaximum();
    }

    /** Room left on both sides of the x range of the data, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /** Whether x runs up the chart and y to the right (horizontal bars). */
    protected boolean isXVertical() {
        return false;
    }

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        boolean vertical = isXVertical();
        int xPlace;
        if (vertical) {
            xPlace = LEFT;
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            xPlace = BOTTOM;
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            xPlace = INSIDE_BOTTOM;
        } else {
            xPlace = TOP;
        }
        int yPlace = vertical ? BOTTOM : LEFT;
        float[] xValues = axisValues(xAxis);
        float[] yValues = axisValues(axisLeft);

        float left = getPaddingLeft() + dp(mExtraLeftOffset);
        float top = getPaddingTop() + dp(mExtraTopOffset);
        float right = getPaddingRight() + dp(mExtraRightOffset);
        float bottom = getPaddingBottom() + dp(mExtraBottomOffset);
        float[] margins = new float[5];
        float[] ends = new float[5];
        reserve(xAxis, xValues, xPlace, margins, ends);
        reserve(axisLeft, yValues, yPlace, margins, ends);
        for (int i = 0; i < margins.length; i++) margins[i] = Math.max(margins[i], ends[i]);
        mContentRect.set(left + margins[LEFT], top + margins[TOP],
                getWidth() - right - margins[RIGHT], getHeight() - bottom - margins[BOTTOM]);
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) return;
        mViewPortHandler.setWindow(mContentRect, xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), vertical);

        drawGridAndAxisLine(canvas, xAxis, xValues, true, xPlace == TOP);
        drawGridAndAxisLine(canvas, axisLeft, yValues, false, false);
        canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        canvas.restore();
        drawLimitLines(canvas, xAxis, true);
        drawLimitLines(canvas, axisLeft, false);
        // Values are drawn when the count equals the limit as well; MPAndroidChart draws them only
        // while the entry count is below the limit times the current x scale.
        if (getEntryCount() <= maxVisibleCount) drawValues(canvas);
        drawLabels(canvas, xAxis, xValues, true, xPlace);
        drawLabels(canvas, axisLeft, yValues, false, yPlace);
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        float pad = getXPadding();
        xAxis.calculate(xMin - pad, xMax + pad);
        axisLeft.calculate(yMin, yMax);
    }

    private int getEntryCount() {
        int count = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) count += set.getEntryCount();
        return count;
    }

    /**
     * Label values of an axis within its range: with forced labels, exactly labelCount evenly
     * spread values; otherwise steps of range / labelCount, rounded up to the granularity, on
     * multiples of the step.
     */
    private float[] axisValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = Math.max(axis.getLabelCount(), 2);
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = min + i * (max - min) / (count - 1);
            return values;
        }
        // The step is only rounded up to the granularity. MPAndroidChart also rounds the interval
        // to a round significant value, so its label positions can differ from these.
        float step = (max - min) / count;
        float granularity = axis.getGranularity();
        if (granularity > 0f) step = (float) Math.ceil(step / granularity) * granularity;
        if (step <= 0f) return new float[0];
        List<Float> list = new ArrayList<>();
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step * 0.001f; v += step) list.add(v);
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) values[i] = list.get(i);
        return values;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    /**
     * Adds the room an axis's labels need beside the content to margins[place], and keeps in ends
     * the room for the half of the end labels that reaches past the content's ends.
     */
    private void reserve(AxisBase axis, float[] values, int place, float[] margins, float[] ends) {
        if (!showsLabels(axis)) return;
        labelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) width = Math.max(width, labelPaint.measureText(label(axis, v)));
        float half = labelPaint.getFontSpacing() / 2f;
        if (place == LEFT) {
            margins[LEFT] += width + dp(axis.getXOffset());
            ends[TOP] = Math.max(ends[TOP], half);
            ends[BOTTOM] = Math.max(ends[BOTTOM], half);
            return;
        }
        ends[LEFT] = Math.max(ends[LEFT], width / 2f);
        ends[RIGHT] = Math.max(ends[RIGHT], width / 2f);
        if (place != INSIDE_BOTTOM) margins[place] += labelPaint.getFontSpacing() + dp(axis.getYOffset());
    }

    private void drawGridAndAxisLine(Canvas c, AxisBase axis, float[] values, boolean isX, boolean onTop) {
        if (!axis.isEnabled()) return;
        float xMin = xAxis.getAxisMinimum();
        float xMax = xAxis.getAxisMaximum();
        float yMin = axisLeft.getAxisMinimum();
        float yMax = axisLeft.getAxisMaximum();
        if (axis.isDrawGridLinesEnabled()) {
            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(dp(0.5f));
            for (float v : values) {
                drawValueLine(c, isX ? new float[]{v, yMin, v, yMax} : new float[]{xMin, v, xMax, v});
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint.setColor(axis.getAxisLineColor());
            gridPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float at = onTop ? yMax : yMin;
            drawValueLine(c, isX ? new float[]{xMin, at, xMax, at} : new float[]{xMin, yMin, xMin, yMax});
        }
    }

    private void drawValueLine(Canvas c, float[] pts) {
        mViewPortHandler.pointValuesToPixel(pts);
        c.drawLine(pts[0], pts[1], pts[2], pts[3], gridPaint);
    }

    private void drawLimitLines(Canvas c, AxisBase axis, boolean isX) {
        float pad = dp(2f);
        for (LimitLine line : axis.getLimitLines()) {
            float v = line.getLimit();
            if (!line.isEnabled() || v < axis.getAxisMinimum() || v > axis.getAxisMaximum()) continue;
            float[] pts = isX
                    ? new float[]{v, axisLeft.getAxisMinimum(), v, axisLeft.getAxisMaximum()}
                    : new float[]{xAxis.getAxisMinimum(), v, xAxis.getAxisMaximum(), v};
            gridPaint.setColor(line.getLineColor());
            gridPaint.setStrokeWidth(dp(line.getLineWidth()));
            gridPaint.setPathEffect(line.getDashPathEffect());
            drawValueLine(c, pts);
            gridPaint.setPathEffect(null);
            String text = line.getLabel();
            if (text == null || text.isEmpty()) continue;
            labelPaint.setTextSize(dp(line.getTextSize()));
            labelPaint.setColor(line.getTextColor());
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            float width = labelPaint.measureText(text);
            boolean leftTop = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            float x;
            float y;
            if (Math.abs(pts[1] - pts[3]) < Math.abs(pts[0] - pts[2])) {
                // A level line: the label sits above it, at its left or right end.
                y = pts[1] - pad - fm.descent;
                x = leftTop ? Math.min(pts[0], pts[2]) + pad : Math.max(pts[0], pts[2]) - pad - width;
            } else {
                // An upright line: the label sits at its top, on its left or right side.
                y = Math.min(pts[1], pts[3]) + pad - fm.ascent;
                x = leftTop ? pts[0] - pad - width : pts[0] + pad;
            }
            c.drawText(text, x, y, labelPaint);
        }
    }

    private void drawLabels(Canvas c, AxisBase axis, float[] values, boolean isX, int place) {
        if (!showsLabels(axis)) return;
        labelPaint.setTextSize(dp(axis.getTextSize()));
        labelPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        boolean clamp = isX && xAxis.isAvoidFirstLastClippingEnabled();
        for (float v : values) {
            float[] pts = isX ? new float[]{v, axisLeft.getAxisMinimum()} : new float[]{xAxis.getAxisMinimum(), v};
            mViewPortHandler.pointValuesToPixel(pts);
            String text = label(axis, v);
            float width = labelPaint.measureText(text);
            float x = pts[0] - width / 2f;
            float y;
            if (place == LEFT) {
                x = mContentRect.left - dp(axis.getXOffset()) - width;
                y = pts[1] - (fm.ascent + fm.descent) / 2f;
            } else if (place == BOTTOM) {
                y = mContentRect.bottom + dp(axis.getYOffset()) - fm.ascent;
            } else if (place == TOP) {
                y = mContentRect.top - dp(axis.getYOffset()) - fm.descent;
            } else {
                y = mContentRect.bottom - dp(2f) - fm.descent;
            }
            if (clamp && place != LEFT) x = Math.max(0f, Math.min(x, getWidth() - width));
            c.drawText(text, x, y, labelPaint);
        }
    }
}
