package com.meltalor.mysimplealarm.Adapter;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Levels by date ("yyyy-MM-dd") over weekCount weeks that end with the week of endDay: one column
 * per week, one row per weekday with Monday at the top. Dates without a level, and the days after
 * endDay, are level 0; a later put for the same date replaces the earlier one.
 */
public class DateContributionsAdapter extends BaseContributionsViewAdapter {
    private int weekCount;
    private LocalDate endDay = LocalDate.now();
    private final Map<LocalDate, Integer> levels = new HashMap<>();

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public void setEndDay(String endDay) {
        this.endDay = LocalDate.parse(endDay);
    }

    public void put(String date, int level) {
        levels.put(LocalDate.parse(date), level);
    }

    @Override
    public int getRowCount() {
        return 7;
    }

    @Override
    public int getColumnCount() {
        return weekCount;
    }

    @Override
    public int getLevel(int row, int column) {
        LocalDate mondayOfLastWeek = endDay.minusDays(endDay.getDayOfWeek().getValue() - 1);
        LocalDate date = mondayOfLastWeek.minusWeeks(weekCount - 1 - column).plusDays(row);
        if (date.isAfter(endDay)) {
            return 0;
        }
        Integer level = levels.get(date);
        return level == null ? 0 : level;
    }
}
