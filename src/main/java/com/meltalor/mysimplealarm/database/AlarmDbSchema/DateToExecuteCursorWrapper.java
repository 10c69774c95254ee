/*
 * Turns the current row of a DateToExecuteModel cursor into a DateToExecuteModel holding the alarm
 * id, type, delay in days and date text.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.DateToExecuteModel;

import java.util.UUID;

public class DateToExecuteCursorWrapper extends CursorWrapper {
    public DateToExecuteCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Needs the cursor on a valid row; the date text is copied without parsing, while alarmId must
     * be a valid UUID string or UUID.fromString throws.
     */
    public DateToExecuteModel getDateToExecuteModel(){
        DateToExecuteModel dateToExecuteModel = new DateToExecuteModel();
        String alarmId = getString(getColumnIndex(AlarmDbSchema.DateToExecuteModelTable.Cols.ALARMID));
        int type = getInt(getColumnIndex(AlarmDbSchema.DateToExecuteModelTable.Cols.TYPE));
        int delayDays = getInt(getColumnIndex(AlarmDbSchema.DateToExecuteModelTable.Cols.DELAYDAYS));
        String date = getString(getColumnIndex(AlarmDbSchema.DateToExecuteModelTable.Cols.DATE));
        dateToExecuteModel.setAlarmId(UUID.fromString(alarmId));
        dateToExecuteModel.setType(type);
        dateToExecuteModel.setDelayDays(delayDays);
        dateToExecuteModel.setDate(date);
        return dateToExecuteModel;
    }
}
