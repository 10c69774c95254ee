/*
 * Turns the current row of a OneDayRepeatedModel cursor into a OneDayRepeatedModel. Scalar columns
 * are copied straight across. The custom time and title columns each hold a comma-joined string
 * and are split into lists of strings.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OneDayRepeatedModelCursorWrapper extends CursorWrapper {
    public OneDayRepeatedModelCursorWrapper(Cursor cursor) {
        super(cursor);
    }
    /**
     * The cursor must be on a valid row; alarmId must parse as a UUID, and a null custom time or
     * title column throws NullPointerException in stringToList.
     */
    public OneDayRepeatedModel getOneDayRepeatedModel(){
        // endTime is the model instance that every setter below fills and that the method returns.
        OneDayRepeatedModel endTime = new OneDayRepeatedModel();
        String alarmId = getString(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.ALARMID));
        int type = getInt(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.TYPE));
        int intervalHour = getInt(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.INTERVALHOUR));
        int intervalMin = getInt(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.INTERVALMIN));
        String startAlarmTime = getString(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.STARTALARMTIME));
        String stopAlarmTime = getString(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.STOPALARMTIME));
        String customAlarmTime = getString(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.CUSTOMALARMTIME));
        String customAlarmTitle = getString(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.CUSTOMALARMTITLE));
        int whichAlarmTimeInOneDay = getInt(getColumnIndex(AlarmDbSchema.OneDayRepeatedModelTable.Cols.WHICHALARMTIMEINONEDAY));
        endTime.setAlarmId(UUID.fromString(alarmId));
        endTime.setType(type);
        endTime.setIntervalHour(intervalHour);
        endTime.setIntervalMin(intervalMin);
        endTime.setStartAlarmTime(startAlarmTime);
        endTime.setStopAlarmTime(stopAlarmTime);
        endTime.setWhichAlarmTimeInOneDay(whichAlarmTimeInOneDay);
        // The two lists are split separately, so nothing here checks that the number of times
        // equals the number of titles.
        List<String> customAlarmTimeList = stringToList(customAlarmTime);
        List<String> customAlarmTitleList = stringToList(customAlarmTitle);
        endTime.setCustomAlarmTime(customAlarmTimeList);
        endTime.setCustomAlarmTitle(customAlarmTitleList);
        return endTime;
    }

    /**
     * Empty text gives a growable empty ArrayList, and any other text gives the fixed-size
     * Arrays.asList view of the split array. On that view, add or remove throws
     * UnsupportedOperationException while set still works. For example, "08:00,12:00" gives
     * [08:00, 12:00].
     */
    private List<String> stringToList(String str){
        if (str.equals("")){
            return new ArrayList<>();
        }
        String[] result = str.split(",");
        List<String> list = Arrays.asList(result);
        return list;
    }
}
