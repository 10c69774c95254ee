// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart: each set's points joined in entry order (straight, or as level-ended curves in
 * HORIZONTAL_BEZIER mode), with a dot on each point and, when filled, the area down to the fill
 * position painted with the fill drawable or a see-through fill colour. Value texts go above the
 * points.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] pts = pixels(set);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 1; i < n; i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (pts[2 * i - 2] + x) / 2f;
                    line.cubicTo(midX, pts[2 * i - 1], midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this)
                        : getAxisLeft().getAxisMinimum();
                float[] base = {set.getEntryForIndex(n - 1).getX(), fillY, set.getEntryForIndex(0).getX(), fillY};
                mViewPortHandler.pointValuesToPixel(base);
                Path fill = new Path(line);
                fill.lineTo(base[0], base[1]);
                fill.lineTo(base[2], base[3]);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top,
                            (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(c);
                    c.restore();
                } else {
                    fillPaint.setColor(set.getFillColor());
                    // The fill alpha is fixed at 85 here; the library uses the data set's own fill
                    // alpha, which defaults to 85.
                    fillPaint.setAlpha(85);
                    c.drawPath(fill, fillPaint);
                }
            }
            linePaint.setColor(set.getColor(0));
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            c.drawPath(line, linePaint);
            circlePaint.setColor(set.getCircleColor());
            // Every point gets a solid dot in the circle colour whatever the set says; the library
            // draws dots only when the set has circles enabled.
            for (int i = 0; i < n; i++) c.drawCircle(pts[2 * i], pts[2 * i + 1], dp(set.getCircleRadius()), circlePaint);
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            float[] pts = pixels(set);
            float lift = dp(set.getCircleRadius()) + dp(3f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                c.drawText(text, pts[2 * i] - mValuePaint.measureText(text) / 2f, pts[2 * i + 1] - lift, mValuePaint);
            }
        }
    }

    private float[] pixels(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            pts[2 * i] = set.getEntryForIndex(i).getX();
            pts[2 * i + 1] = set.getEntryForIndex(i).getY();
        }
        mViewPortHandler.pointValuesToPixel(pts);
        return pts;
    }
}
