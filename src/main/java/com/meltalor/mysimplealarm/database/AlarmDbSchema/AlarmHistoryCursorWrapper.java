/*
 * Turns the current row of an alarmhistory cursor into an AlarmHistory, splitting the two
 * comma-joined text columns back into lists of strings.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.AlarmHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AlarmHistoryCursorWrapper extends CursorWrapper {
    public AlarmHistoryCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Requires the cursor to be on a valid row; alarmId must parse as a UUID, and a null titles or
     * time column throws NullPointerException inside stringToList.
     */
    public AlarmHistory getAlarmHistory(){
        AlarmHistory alarmHistory = new AlarmHistory();

        String alarmHistoryId = getString(getColumnIndex(AlarmDbSchema.AlarmHistoryTable.Cols.ALARMID));
        String alarmHistoryTitles = getString(getColumnIndex(AlarmDbSchema.AlarmHistoryTable.Cols.ALARMHISTORYTITLES));
        String alarmHistoryTime = getString(getColumnIndex(AlarmDbSchema.AlarmHistoryTable.Cols.ALARMHISTORYTIME));
        int totalHistory = getInt(getColumnIndex(AlarmDbSchema.AlarmHistoryTable.Cols.TOTALHISTORY));

        alarmHistory.setAlarmHistoryId(UUID.fromString(alarmHistoryId));
        alarmHistory.setAlarmHistoryTitles(stringToList(alarmHistoryTitles));
        alarmHistory.setAlarmHistoryTime(stringToList(alarmHistoryTime));
        alarmHistory.setTotalHistory(totalHistory);
        return alarmHistory;
    }

    /**
     * Empty text gives an empty list instead of the one-empty-item list that split would return.
     * For example, "a,b" gives [a, b], and because split drops trailing empty strings, "a," gives
     * [a].
     */
    private List<String> stringToList(String str){
        if (str.equals("")){
            return new ArrayList<>();
        }
        String[] result = str.split(",");
        return transferArrayToList(result);
    }

    /**
     * Copies the items into a new ArrayList, so the caller gets a list that can grow or shrink.
     */
    private List<String> transferArrayToList(String[] arr){
        List<String> list = new ArrayList<>();
        Arrays.stream(arr).forEach(item -> list.add(item));
        return list;
    }
}
