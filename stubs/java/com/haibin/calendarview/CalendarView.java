// Stand-in for the unserved com.haibin.calendarview library, written from the app's calls
// (CalendarFragment), not recalled from the library's source. Only the members the app uses exist.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (a weekday bar and 6 rows of 7 days) built from plain views. Tapping a day selects
 * it; tapping a day of the neighbouring month or a horizontal fling moves to that month. Marked
 * days show a dot.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * A tapped day lies outside the range the view can show.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /**
     * The range is fixed in this stub, while the library takes the shown range from the view's
     * layout attributes and can change it with setRange.
     */
    private static final YearMonth MIN_MONTH = YearMonth.of(1900, 2);
    private static final YearMonth MAX_MONTH = YearMonth.of(2100, 12);
    /**
     * Indexed by DayOfWeek.getValue() % 7, so Sunday is 0.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Fixed text colours; the library takes these from the view's layout attributes.
     */
    private static final int TEXT_COLOR = 0xFF212121;
    private static final int OTHER_MONTH_TEXT_COLOR = 0xFFBDBDBD;
    private static final int WEEK_BAR_TEXT_COLOR = 0xFF757575;
    private static final int CELLS = 42;

    private final int accentColor;
    private final TextView[] weekBarTexts = new TextView[7];
    private final TextView[] dayTexts = new TextView[CELLS];
    private final View[] dots = new View[CELLS];
    private final LocalDate[] cellDates = new LocalDate[CELLS];
    private final GestureDetector gestureDetector;

    private DayOfWeek weekStart = DayOfWeek.SUNDAY;
    private LocalDate today = LocalDate.now();
    private LocalDate selected = today;
    private YearMonth shownMonth = YearMonth.from(today);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accentColor = value.data;
        } else {
            accentColor = 0xFF3F51B5;
        }

        LinearLayout weekBar = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(WEEK_BAR_TEXT_COLOR);
            weekBar.addView(text, new LayoutParams(0, dp(28), 1f));
            weekBarTexts[i] = text;
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < CELLS / 7; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                int index = row * 7 + column;
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setClickable(true);
                cell.setOnClickListener(v -> onDayClick(index));

                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                cell.addView(text, new LayoutParams(dp(34), dp(34)));

                View dot = new View(context);
                LayoutParams dotParams = new LayoutParams(dp(5), dp(5));
                dotParams.topMargin = dp(2);
                cell.addView(dot, dotParams);

                rowLayout.addView(cell, new LayoutParams(0, dp(48), 1f));
                dayTexts[index] = text;
                dots[index] = dot;
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A quick sideways fling jumps a whole month at once with no sliding page, unlike
                // the library, whose month grids sit in a pager that follows the finger.
                if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > dp(300)) {
                    showMonth(velocityX < 0 ? shownMonth.plusMonths(1) : shownMonth.minusMonths(1));
                    return true;
                }
                return false;
            }
        });

        renderWeekBar();
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStart = DayOfWeek.MONDAY;
        renderWeekBar();
        render();
    }

    public void setWeekStarWithSun() {
        weekStart = DayOfWeek.SUNDAY;
        renderWeekBar();
        render();
    }

    /**
     * The stand-in has no year-select layout, so there is nothing to close.
     */
    public void closeYearSelectLayout() {
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonthValue();
    }

    public int getCurDay() {
        return today.getDayOfMonth();
    }

    /**
     * Re-reads the current date, for example after midnight passed while the view was shown.
     */
    public void updateCurrentDate() {
        LocalDate now = LocalDate.now();
        if (!now.equals(today)) {
            today = now;
            render();
        }
    }

    /**
     * Shows the current month and selects today.
     */
    public void scrollToCurrent() {
        select(today, false);
    }

    /**
     * Marks the days in the map, replacing earlier marks. The map's keys are the days'
     * {@link Calendar#toString()}.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        render();
    }

    public void clearSchemeDate() {
        schemes.clear();
        render();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The day cells take the touches; the detector only watches them for a fling.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN already reached the detector through onInterceptTouchEvent.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void onDayClick(int index) {
        LocalDate date = cellDates[index];
        YearMonth month = YearMonth.from(date);
        if (month.isBefore(MIN_MONTH) || month.isAfter(MAX_MONTH)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(Calendar.of(date));
            }
            return;
        }
        select(date, true);
    }

    /**
     * Moves to the month and selects the same day number in it, or its last day.
     */
    private void showMonth(YearMonth month) {
        if (month.isBefore(MIN_MONTH) || month.isAfter(MAX_MONTH)) {
            return;
        }
        select(month.atDay(Math.min(selected.getDayOfMonth(), month.lengthOfMonth())), false);
    }

    private void select(LocalDate date, boolean isClick) {
        YearMonth month = YearMonth.from(date);
        boolean yearChanged = month.getYear() != shownMonth.getYear();
        selected = date;
        shownMonth = month;
        render();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(month.getYear());
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(Calendar.of(date), isClick);
        }
    }

    private void renderWeekBar() {
        for (int i = 0; i < 7; i++) {
            weekBarTexts[i].setText(WEEK_NAMES[weekStart.plus(i).getValue() % 7]);
        }
    }

    private void render() {
        LocalDate first = shownMonth.atDay(1);
        int leadingDays = (first.getDayOfWeek().getValue() - weekStart.getValue() + 7) % 7;
        LocalDate date = first.minusDays(leadingDays);
        for (int i = 0; i < CELLS; i++, date = date.plusDays(1)) {
            cellDates[i] = date;
            TextView text = dayTexts[i];
            text.setText(String.valueOf(date.getDayOfMonth()));
            boolean isSelected = date.equals(selected);
            boolean isToday = date.equals(today);
            text.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                text.setBackground(oval(accentColor));
                text.setTextColor(0xFFFFFFFF);
            } else {
                text.setBackground(null);
                if (isToday) {
                    text.setTextColor(accentColor);
                } else if (YearMonth.from(date).equals(shownMonth)) {
                    text.setTextColor(TEXT_COLOR);
                } else {
                    text.setTextColor(OTHER_MONTH_TEXT_COLOR);
                }
            }

            Calendar scheme = schemes.get(Calendar.of(date).toString());
            if (scheme != null && scheme.hasScheme()) {
                int color = scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : accentColor;
                dots[i].setBackground(oval(color));
                dots[i].setVisibility(VISIBLE);
            } else {
                dots[i].setVisibility(INVISIBLE);
            }
        }
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
