/*
 * Turns the current row of a RepeatedInWeekModel cursor into a RepeatedInWeekModel, decoding the
 * bWeekData text of comma-separated 0/1 items into a list of seven booleans.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class RepeatedInWeekCursorWrapper extends CursorWrapper {
    public RepeatedInWeekCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * Needs the cursor on a valid row; totalRepeatedDays and whichRepeatedDayInWeek are copied as
     * stored, with no check against the decoded week flags.
     */
    public RepeatedInWeekModel getRepeatedInWeekModel(){
        RepeatedInWeekModel repeatedInWeekModel = new RepeatedInWeekModel();
        String id = getString(getColumnIndex(AlarmDbSchema.RepeatedInWeekModelTable.Cols.ALARMID));
        int type = getInt(getColumnIndex(AlarmDbSchema.RepeatedInWeekModelTable.Cols.TYPE));
        List<Boolean> bWeekData = stringToBooleanList(getString(getColumnIndex(AlarmDbSchema.RepeatedInWeekModelTable.Cols.BWEEKDATA)));
        int totalRepeatedDays = getInt(getColumnIndex(AlarmDbSchema.RepeatedInWeekModelTable.Cols.TOTALREPEATEDDAYS));
        int whichRepeatedDayInWeek = getInt(getColumnIndex(AlarmDbSchema.RepeatedInWeekModelTable.Cols.WHICHREPEATEDDAYINWEEK));
        repeatedInWeekModel.setAlarmId(UUID.fromString(id));
        repeatedInWeekModel.setType(type);
        repeatedInWeekModel.setbWeekData(bWeekData);
        repeatedInWeekModel.setTotalRepeatedDays(totalRepeatedDays);
        repeatedInWeekModel.setWhichRepeatedDayInWeek(whichRepeatedDayInWeek);
        return repeatedInWeekModel;
    }

    /**
     * Starts from seven false values and sets position i to true where the i-th item parses to 1;
     * any other number leaves that position false. For example, "1,0,0,1,0,0,0" gives true at
     * indices 0 and 3, and fewer than seven items leave the rest false. An eighth item throws
     * IndexOutOfBoundsException, a non-numeric item such as empty text throws
     * NumberFormatException, and the returned list is a fixed-size Arrays.asList view.
     */
    private List<Boolean> stringToBooleanList(String str){
        Boolean[] booleans = {false, false, false, false, false, false, false};
        List<Boolean> list = Arrays.asList(booleans);
        String[] results = str.split(",");
        for (int i = 0, len = results.length; i < len; ++i) {
            if (Integer.parseInt(results[i]) == 1){
                list.set(i, true);
            }
        }
        return list;
    }
}
