// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie (or ring, with a hole) of the slices of its data set, in entry order clockwise from the
 * rotation angle, each in its entry's colour. The centre text goes in the middle. Slice values
 * (as a percentage of the total when percent values are on) and entry labels go on the slice or
 * outside it at the end of a two-part line. Radii are percentages of the pie's radius; text sizes
 * are in dp.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // The flag is only kept: this stub has no touch handling, so the pie never turns when
        // dragged, whereas the library lets the user spin it while rotation is enabled.
        rotationEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeftOffset), getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset));
        PieDataSet set = mData.getDataSetCount() > 0 ? mData.getDataSetByIndex(0) : null;
        boolean outside = set != null && (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        float total = 0f;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getY();
        }
        float radius = Math.min(area.width(), area.height()) / 2f;
        if (outside) {
            // Leaves room around the pie for the value lines and the widest text at their ends.
            float part1 = 1f + set.getValueLinePart1Length();
            float reach = part1 + set.getValueLinePart2Length();
            radius = Math.min((area.width() / 2f - widestOutsideText(set, total) - dp(2f)) / reach,
                    (area.height() / 2f - dp(2f * entryLabelTextSize)) / part1);
        }
        if (radius <= 0f) return;
        float cx = area.centerX();
        float cy = area.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        if (total > 0f) {
            float angle = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = set.getEntryForIndex(i).getY() / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null && centerText.length() > 0) {
            String text = centerText.toString();
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12f));
            canvas.drawText(text, cx - paint.measureText(text) / 2f, cy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        if (total > 0f) drawSliceTexts(canvas, set, total, cx, cy, radius);
    }

    private String valueText(PieDataSet set, PieEntry e, float total) {
        return set.getValueFormatter().getFormattedValue(usePercentValues ? e.getY() / total * 100f : e.getY());
    }

    private float widestOutsideText(PieDataSet set, float total) {
        float widest = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                paint.setTextSize(dp(set.getValueTextSize()));
                widest = Math.max(widest, paint.measureText(valueText(set, e, total)));
            }
            if (drawEntryLabels && e.getLabel() != null
                    && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                paint.setTextSize(dp(entryLabelTextSize));
                widest = Math.max(widest, paint.measureText(e.getLabel()));
            }
        }
        return widest;
    }

    private void drawSliceTexts(Canvas c, PieDataSet set, float total, float cx, float cy, float radius) {
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            String value = set.isDrawValuesEnabled() ? valueText(set, e, total) : null;
            String label = drawEntryLabels ? e.getLabel() : null;
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float lineStep = 0f;
            if (label != null) {
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setColor(entryLabelColor);
                drawSliceText(c, label, set, i, middle, labelOutside, cx, cy, radius, 0f);
                lineStep = paint.getFontSpacing();
            }
            if (value != null) {
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setColor(set.getValueTextColor());
                // When both texts sit on the same side of the slice, the label is drawn first and
                // the value goes one line below it; the library does the opposite, with the value
                // on top and the entry label one line underneath.
                drawSliceText(c, value, set, i, middle, valueOutside, cx, cy, radius,
                        label != null && labelOutside == valueOutside ? lineStep : 0f);
            }
        }
    }

    /** Draws one text for a slice, on it or outside it at the end of its value line, shifted down. */
    private void drawSliceText(Canvas c, String text, PieDataSet set, int index, double middle, boolean outside,
                               float cx, float cy, float radius, float shiftDown) {
        float cos = (float) Math.cos(middle);
        float sin = (float) Math.sin(middle);
        float width = paint.measureText(text);
        float x;
        float y;
        if (outside) {
            float bend = radius * (1f + set.getValueLinePart1Length());
            float bendX = cx + cos * bend;
            float bendY = cy + sin * bend;
            float endX = bendX + (cos >= 0f ? 1f : -1f) * radius * set.getValueLinePart2Length();
            if (shiftDown == 0f) {
                int textColor = paint.getColor();
                paint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(index) : Color.BLACK);
                paint.setStrokeWidth(dp(1f));
                c.drawLine(cx + cos * radius, cy + sin * radius, bendX, bendY, paint);
                c.drawLine(bendX, bendY, endX, bendY, paint);
                paint.setColor(textColor);
            }
            x = cos >= 0f ? endX + dp(2f) : endX - dp(2f) - width;
            y = bendY - (paint.ascent() + paint.descent()) / 2f;
        } else {
            float ring = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
            x = cx + cos * ring - width / 2f;
            y = cy + sin * ring - (paint.ascent() + paint.descent()) / 2f;
        }
        c.drawText(text, x, y + shiftDown, paint);
    }
}
