// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area a chart draws its data in, and the window of values shown there. Charts set both
 * before drawing; renderers turn values into pixels with it.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;
    private boolean xVertical;

    /**
     * Sets the drawing area and the values at its edges. With xVertical, x runs up the area and y
     * runs to the right (a horizontal bar chart); otherwise x runs to the right and y up.
     */
    public void setWindow(RectF content, float xMin, float xMax, float yMin, float yMax, boolean xVertical) {
        contentRect.set(content);
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.xVertical = xVertical;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public boolean isXVertical() {
        return xVertical;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - xMin) / (xMax - xMin);
            float fy = (pts[i + 1] - yMin) / (yMax - yMin);
            if (xVertical) {
                pts[i] = contentRect.left + fy * contentRect.width();
                pts[i + 1] = contentRect.bottom - fx * contentRect.height();
            } else {
                pts[i] = contentRect.left + fx * contentRect.width();
                pts[i + 1] = contentRect.bottom - fy * contentRect.height();
            }
        }
    }

    /** Sets out to the pixel rectangle covering x1..x2 and y1..y2. */
    public void valueRectToPixel(float x1, float y1, float x2, float y2, RectF out) {
        float[] pts = {x1, y1, x2, y2};
        pointValuesToPixel(pts);
        out.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }
}
