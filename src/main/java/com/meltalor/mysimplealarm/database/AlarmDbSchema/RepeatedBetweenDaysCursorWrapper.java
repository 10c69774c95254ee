/*
 * Turns the current row of a RepeatedBetweenDaysModel cursor into a RepeatedBetweenDaysModel
 * holding the alarm id, type and day interval.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;

import java.util.UUID;

public class RepeatedBetweenDaysCursorWrapper extends CursorWrapper {
    public RepeatedBetweenDaysCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * The cursor must be on a valid row; intervalDay is copied with no range check, while a
     * malformed alarmId makes UUID.fromString throw.
     */
    public RepeatedBetweenDaysModel getRepeatedBetweenDaysModel(){
        RepeatedBetweenDaysModel repeatedBetweenDaysModel = new RepeatedBetweenDaysModel();
        String id = getString(getColumnIndex(AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.ALARMID));
        int type = getInt(getColumnIndex(AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.TYPE));
        int intervalDay = getInt(getColumnIndex(AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.INTERVALDAY));
        repeatedBetweenDaysModel.setAlarmId(UUID.fromString(id));
        repeatedBetweenDaysModel.setType(type);
        repeatedBetweenDaysModel.setIntervalDay(intervalDay);
        return repeatedBetweenDaysModel;
    }
}
