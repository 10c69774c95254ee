/*
 * Wraps a cursor over the alarms table and turns its current row into a ClockAlarmManager.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.ClockAlarmManager;

import java.util.UUID;

public class AlarmCursorWrapper extends CursorWrapper {

    public AlarmCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Reads the row the cursor currently sits on, so the caller must move it to a valid row first;
     * flags map to true when non-zero, and a malformed uuid text makes UUID.fromString throw
     * IllegalArgumentException.
     */
    public ClockAlarmManager getAlarm(){
        String uuidString = getString(getColumnIndex(AlarmDbSchema.AlarmTable.Cols.UUID));
        int isNew = getInt(getColumnIndex(AlarmDbSchema.AlarmTable.Cols.ISNEW));
        int isOpened = getInt(getColumnIndex(AlarmDbSchema.AlarmTable.Cols.ISOPENED));
        int requestCode = getInt(getColumnIndex(AlarmDbSchema.AlarmTable.Cols.REQUESTCODE));

        ClockAlarmManager clockAlarmManager = new ClockAlarmManager(UUID.fromString(uuidString));
        clockAlarmManager.setNew(isNew != 0);
        clockAlarmManager.setOpened(isOpened != 0);
        clockAlarmManager.setRequestCode(requestCode);
        return clockAlarmManager;
    }
}
