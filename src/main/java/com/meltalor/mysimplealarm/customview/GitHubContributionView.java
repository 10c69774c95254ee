package com.meltalor.mysimplealarm.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meltalor.mysimplealarm.utils.Day;

import java.util.ArrayList;
import java.util.List;

/**
 * Year heat map: one square per day, one column per week with Monday at the top, each square in
 * its day's colour. The month numbers run along the top. Tapping a square shows that day's date
 * and focused time below the grid. The squares fill the view's height; the width follows the
 * number of weeks.
 */
public class GitHubContributionView extends View {
    /** Colours for no focused time, under 1 hour, under 2 hours, under 4 hours, and more. */
    public static final int[] LEVEL_COLOURS = {0xffeeeeee, 0xffc8e6c9, 0xff81c784, 0xff43a047, 0xff1b5e20};

    private List<Day> mDays = new ArrayList<>();
    private Day selectedDay;
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public GitHubContributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
    }

    public void setmDays(List<Day> mDays) {
        this.mDays = mDays;
        selectedDay = null;
        requestLayout();
        invalidate();
    }

    /** The days shown; changing their colour or contribution shows after refreshView. */
    public List<Day> getmDays() {
        return mDays;
    }

    /** Colour of a day with the given focused minutes. */
    public int getColour(int minutes) {
        if (minutes <= 0) {
            return LEVEL_COLOURS[0];
        } else if (minutes < 60) {
            return LEVEL_COLOURS[1];
        } else if (minutes < 120) {
            return LEVEL_COLOURS[2];
        } else if (minutes < 240) {
            return LEVEL_COLOURS[3];
        }
        return LEVEL_COLOURS[4];
    }

    public void refreshView() {
        invalidate();
    }

    /** Room above the grid for the month numbers. */
    private float topRoom() {
        return 16 * density;
    }

    /** Room below the grid for the tapped day's text. */
    private float bottomRoom() {
        return 20 * density;
    }

    private int columnCount() {
        if (mDays.isEmpty()) return 0;
        return column(mDays.size() - 1) + 1;
    }

    /** Week column of the day at this index; the first column starts with 1 January's weekday. */
    private int column(int index) {
        return (index + mDays.get(0).week - 1) / 7;
    }

    /** Distance from one square to the next, so that seven rows fill the height. */
    private float pitch(int height) {
        float pitch = (height - getPaddingTop() - getPaddingBottom() - topRoom() - bottomRoom()) / 7f;
        return Math.max(pitch, 4 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = (int) (getPaddingTop() + getPaddingBottom() + topRoom() + bottomRoom() + 7 * 14 * density);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        int width = (int) (getPaddingLeft() + getPaddingRight() + columnCount() * pitch(height));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    /** Sets each day's square from its week column and weekday row. */
    private void layoutDays() {
        float pitch = pitch(getHeight());
        float gap = pitch * 0.15f;
        for (int i = 0; i < mDays.size(); i++) {
            Day day = mDays.get(i);
            day.startX = getPaddingLeft() + column(i) * pitch;
            day.startY = getPaddingTop() + topRoom() + (day.week - 1) * pitch;
            day.endX = day.startX + pitch - gap;
            day.endY = day.startY + pitch - gap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutDays();
        for (Day day : mDays) {
            cellPaint.setColor(day.colour);
            canvas.drawRect(day.startX, day.startY, day.endX, day.endY, cellPaint);
            if (day.date == 1) {
                canvas.drawText(day.month + "月", day.startX, getPaddingTop() + topRoom() - 4 * density, textPaint);
            }
        }
        if (selectedDay != null) {
            String text = selectedDay.toString();
            float x = Math.min(selectedDay.startX, getWidth() - getPaddingRight() - textPaint.measureText(text));
            float y = getHeight() - getPaddingBottom() - bottomRoom() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(text, Math.max(x, getPaddingLeft()), y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedDay = null;
            for (Day day : mDays) {
                if (event.getX() >= day.startX && event.getX() <= day.endX
                        && event.getY() >= day.startY && event.getY() <= day.endY) {
                    selectedDay = day;
                    break;
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
