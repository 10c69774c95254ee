/*
 * Maps the current row of a clocksetting cursor onto a ClockSetting, one setter per column. Text
 * columns such as alarmTime, previousAlarmTime, uri and createdAt pass through unchanged, and
 * integer flags become booleans. startTime is read as milliseconds since the epoch and is also
 * turned into a Calendar for the entity.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltalor.mysimplealarm.entity.ClockSetting;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class ClockSettingCursorWrapper extends CursorWrapper {
    public ClockSettingCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * The cursor must sit on a valid row. alarmId is parsed with UUID.fromString, which throws on
     * malformed or null text; the other columns are read without checks.
     */
    public ClockSetting getClockSetting(){
        String alarmId = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.ALARMID));
        int type = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.TYPE));
        String alarmTime = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.ALARMTIME));
        String previousAlarmTime = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.PREVIOUSALARMTIME));
        long startTime = getLong(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.STARTTIME));
        int startDay = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.STARTDAY));
        int intervalDay = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.INTERVALDAY));
        int intervalHour= getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.INTERVALHOUR));
        int intervalMinute = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.INTERVALMINUTE));
        long intervalTime_ms = getLong(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.INTERVAL_MS));
        String uri = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.URI));
        // Builds a Calendar in the default time zone set to the startTime instant; for example, a
        // startTime of 0 gives the epoch instant.
        Date date = new Date(startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Any non-zero value becomes true when converted below; the same holds for isRing.
        int isVibrate = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.ISVIBRATE)); // 0/1
        int isRing = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.ISRING)); // 0/1
        int ringTime = getInt(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.RINGTIME));
        String alarmTitle = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.ALARMTITLE));
        String createdAt = getString(getColumnIndex(AlarmDbSchema.ClockSettingTable.Cols.CREATEDAT));

        ClockSetting clockSetting = new ClockSetting();
        clockSetting.setAlarmClockSettingId(UUID.fromString(alarmId));
        clockSetting.setType(type);
        clockSetting.setAlarmTime(alarmTime);
        clockSetting.setPreviousAlarmTime(previousAlarmTime);
        clockSetting.setStartTime(startTime);
        clockSetting.setStartDay(startDay);
        clockSetting.setIntervalDay(intervalDay);
        clockSetting.setIntervalHour(intervalHour);
        clockSetting.setIntervalMinute(intervalMinute);
        clockSetting.setIntervalTime_ms(intervalTime_ms);
        // The Calendar and the startTime setter both come from the same column, so they describe
        // the same instant.
        clockSetting.setClockCalendar(calendar);
        clockSetting.setUri(uri);
        clockSetting.setVibrate(isVibrate != 0);
        clockSetting.setRing(isRing != 0);
        clockSetting.setRingTime(ringTime);
        clockSetting.setAlarmTitle(alarmTitle);
        clockSetting.setCreatedAt(createdAt);
        return clockSetting;
    }
}
