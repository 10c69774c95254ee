/*
 * Stores alarms and one app-wide settings record in SQLite, using a single shared instance that
 * callers obtain with get. Each alarm is spread over seven tables: an alarms row keyed by a uuid
 * column, plus a history row, a clock-setting row and four schedule-model rows, each keyed by an
 * alarmId column holding the same UUID text. Writes turn entity objects into ContentValues through
 * the static builders, then insert, update or delete the matching row in every one of those
 * tables. Reads run the private query helpers, whose cursor wrappers rebuild the entities, and
 * getAlarm and getAlarms stitch these back into one ClockAlarmManager. String and boolean lists
 * are flattened into comma-joined text before they are stored.
 */
package com.meltalor.mysimplealarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meltalor.mysimplealarm.database.AlarmDbSchema.AlarmBaseHelper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.AlarmCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.AlarmHistoryCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.ClockSettingCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.DateToExecuteCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.GlobalSettingCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.OneDayRepeatedModelCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.RepeatedBetweenDaysCursorWrapper;
import com.meltalor.mysimplealarm.database.AlarmDbSchema.RepeatedInWeekCursorWrapper;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.AlarmHistoryItem;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class AlarmLab {

    /**
     * Lazily created instance that every caller of get shares, so all reads and writes go through
     * one database handle.
     */
    private static AlarmLab sAlarmLab;

    /**
     * Holds the application context, so the shared instance does not keep alive whichever Activity
     * or Service first asked for it.
     */
    private Context mContext;
    /**
     * Writable handle opened once in the constructor and used by every query, insert, update and
     * delete in this class.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Builds the instance on the first call only; later calls ignore their context argument and
     * return the instance built the first time.
     */
    public static AlarmLab get(Context context) {
        if (sAlarmLab == null) {
            sAlarmLab = new AlarmLab(context);
        }

        return sAlarmLab;
    }

    private AlarmLab(Context context) {
        // createAlarm database table
        mContext = context.getApplicationContext();
        // mDatabase must be assigned before the log line below, because getGlobalSetting runs its
        // query through this handle.
        mDatabase = new AlarmBaseHelper(mContext).getWritableDatabase();

        Log.d("debug", "globalsetting = " + getGlobalSetting().toString());
    }

    /**
     * Picks a random request code that no stored alarms row uses yet, and retries until a lookup
     * on the requestCode column finds no row.
     */
    public int getRequestCode(){
        // Math.random() lies in [0,1), so the result runs from 1 up to Integer.MAX_VALUE and is
        // never zero; for example, 0.5 gives 0.5 * 2147483647 + 1 = 1073741824.5, which is
        // truncated to 1073741824.
        int ans = (int)(Math.random() * Integer.MAX_VALUE + 1);

        // search ans is in database or not?
        AlarmCursorWrapper cursor = queryAlarms(
                "requestCode = ?",
                new String[]{String.valueOf(ans)}
        );
        try {
            // The loop runs while the candidate is already taken; each old cursor is closed before
            // a new one replaces it, and the finally closes the last one, even when a query
            // throws.
            while (cursor.getCount() != 0) {
                ans = (int)(Math.random() * Integer.MAX_VALUE + 1);
                cursor.close();
                cursor = queryAlarms(
                        "requestCode = ?",
                        new String[]{String.valueOf(ans)}
                );
            }
        } finally {
            cursor.close();
        }

        return ans;
    }

    /**
     * Assigns a fresh request code, then inserts one row into each of the seven tables. Each child
     * row takes its alarmId from its own entity's id, not from the manager, so those ids must
     * equal the manager's id or getAlarm, updateAlarm and deleteAlarm will not find the rows.
     */
    public void addAlarm(ClockAlarmManager clockAlarmManager) {
        Log.d("debug", "add a alarm clock!");
        // assign a request code not used by any stored alarm
        clockAlarmManager.setRequestCode(getRequestCode());

        //default data
        ContentValues values = getAlarmContentValues(clockAlarmManager);
        // The alarms row holds the uuid, isOpened and isNew stored as 1 or 0, and the request code
        // set just above.
        mDatabase.insert("alarms", null, values);

        // alarmHistory
        AlarmHistory alarmHistory = clockAlarmManager.getAlarmHistory();
        ContentValues valuesHistory = getAlarmHistoryContentValues(alarmHistory);
        mDatabase.insert("alarmhistory", null, valuesHistory);

        // add clockSetting
        ClockSetting clockSetting = clockAlarmManager.getClockSetting();
        ContentValues valuesClockSetting = getClockSettingContentValue(clockSetting);
        mDatabase.insert("clocksetting", null, valuesClockSetting);

        // add four types
        ContentValues oneDayRepeatedModelContent = getOneDayRepeatedModelContentValue(
                clockSetting.getOneDayRepeatedModel()
        );
        mDatabase.insert("OneDayRepeatedModel", null, oneDayRepeatedModelContent);

        ContentValues repeatedBetweenDaysContent = getRepeatedBetweenDaysModelContentValue(
                clockSetting.getRepeatedBetweenDaysModel()
        );
        mDatabase.insert("RepeatedBetweenDaysModel", null, repeatedBetweenDaysContent);

        ContentValues dateToExecuteModelContent = getDateToExecuteModelContentValue(
                clockSetting.getDateToExecuteModel()
        );
        mDatabase.insert("DateToExecuteModel", null, dateToExecuteModelContent);

        ContentValues repeatedInWeekModelContent = getRepeatedInWeekModelContentValue(
                clockSetting.getRepeatedInWeekModel()
        );
        mDatabase.insert("RepeatedInWeekModel", null, repeatedInWeekModelContent);
    }

    public static void deleteRequestCode(ClockAlarmManager clockAlarmManager) {
    }

    /**
     * Rewrites every column of the alarm's existing row in all seven tables, matched on the
     * manager's UUID. An update never inserts, so a table with no row for this id stays empty. The
     * requestCode written here is whatever the object holds, so the object must still carry the
     * code that addAlarm assigned.
     */
    public void updateAlarm(ClockAlarmManager clockAlarmManager) {
        Log.d("debug", "update alarm clock state!");

        // alarm
        String id = clockAlarmManager.getId().toString();
        ContentValues values = getAlarmContentValues(clockAlarmManager);
        mDatabase.update("alarms", values, "uuid = ?", new String[]{id});

        // alarmHistory
        AlarmHistory alarmHistory = clockAlarmManager.getAlarmHistory();
        ContentValues valuesHistory = getAlarmHistoryContentValues(alarmHistory);
        // The child tables are matched on the manager's id, while the values written take alarmId
        // from each entity's own id; the two must agree for later lookups to match.
        mDatabase.update(
                "alarmhistory",
                valuesHistory,
                "alarmId = ?",
                new String[]{id}
        );

        // clock setting
        ClockSetting clockSetting = clockAlarmManager.getClockSetting();
        ContentValues valuesClockSetting = getClockSettingContentValue(clockSetting);
        // SQLite ignores the trailing space inside these where strings.
        mDatabase.update(
                "clocksetting",
                valuesClockSetting,
                "alarmId = ? ",
                new String[]{id});

        // four types
        ContentValues oneDayRepeatedModelContent = getOneDayRepeatedModelContentValue(
                clockSetting.getOneDayRepeatedModel()
        );
        mDatabase.update(
                "OneDayRepeatedModel",
                oneDayRepeatedModelContent,
                "alarmId = ? ",
                new String[]{id}
        );

        ContentValues repeatedBetweenDaysModelContent = getRepeatedBetweenDaysModelContentValue(
                clockSetting.getRepeatedBetweenDaysModel()
        );
        mDatabase.update(
                "RepeatedBetweenDaysModel",
                repeatedBetweenDaysModelContent,
                "alarmId = ? ",
                new String[]{id}
        );

        ContentValues dateToExecuteContentValue = getDateToExecuteModelContentValue(
                clockSetting.getDateToExecuteModel()
        );
        mDatabase.update(
                "DateToExecuteModel",
                dateToExecuteContentValue,
                "alarmId = ? ",
                new String[]{id}
        );

        ContentValues repeatedInWeekModelContent = getRepeatedInWeekModelContentValue(
                clockSetting.getRepeatedInWeekModel()
        );
        mDatabase.update(
                "RepeatedInWeekModel",
                repeatedInWeekModelContent,
                "alarmId = ? ",
                new String[]{id}
        );
    }

    /**
     * Removes the alarm's row from each of the seven tables, keyed the same way as addAlarm and
     * updateAlarm. An id with no rows simply affects nothing.
     */
    public void deleteAlarm(ClockAlarmManager clockAlarmManager) {
        Log.d("debug", "delete a alarm clock!");

        String id = clockAlarmManager.getId().toString();
        // alarm clock
        mDatabase.delete("alarms", "uuid = ? ",  new String[]{id});
        // alarm history
        mDatabase.delete("alarmhistory", "alarmId = ?", new String[]{id});
        // clock setting
        mDatabase.delete("clocksetting", "alarmId = ?", new String[]{id});
        // four types
        mDatabase.delete("OneDayRepeatedModel", "alarmId = ?", new String[]{id});
        mDatabase.delete("RepeatedBetweenDaysModel", "alarmId = ?", new String[]{id});
        mDatabase.delete("DateToExecuteModel", "alarmId = ?", new String[]{id});
        mDatabase.delete("RepeatedInWeekModel", "alarmId = ?", new String[]{id});
    }

    /**
     * Works in two passes. The first collects the UUIDs of rows with isOpened = 1 and closes that
     * cursor; the second loads each full alarm through getAlarm, which opens seven cursors of its
     * own for each id.
     */
    public List<ClockAlarmManager> getOpenedAlarms() {
        List<UUID> opend_id = new ArrayList<>(); // all opened settings
        List<ClockAlarmManager> alarms = new ArrayList<>();

        // get opened uuid list
        Cursor cursor = mDatabase.rawQuery(
                "select uuid from alarms where isOpened =1 ;",
                null
        );
        try {
            // On an empty result, moveToFirst leaves isAfterLast true, so the loop body never runs
            // and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String uuid_str = cursor.getString(cursor.getColumnIndex("uuid"));
                // UUID.fromString throws IllegalArgumentException if the stored text is not a
                // UUID; the finally below still closes the cursor.
                UUID uuid = UUID.fromString(uuid_str);
                opend_id.add(uuid);

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        Log.d("debug", "idList=" + opend_id.toString());

        // get opened alarms
        int size = opend_id.size();
        for (int i=0; i<size; i++) {
            ClockAlarmManager alarmManager = getAlarm(opend_id.get(i));
            alarms.add(alarmManager);
        }

        return alarms;
    }

    /**
     * Runs the same opened-id pass as getOpenedAlarms, then keeps only the alarms whose
     * clock-setting startTime falls on today's date in the device's default time zone.
     */
    public List<ClockAlarmManager> getTodayAlarms() {
        List<UUID> opened_id = new ArrayList<>(); // all opened settings
        List<ClockAlarmManager> alarms = new ArrayList<>();

        // get opened uuid list
        Cursor cursor = mDatabase.rawQuery(
                "select uuid from alarms where isOpened =1 ;",
                null
        );
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String uuid_str = cursor.getString(cursor.getColumnIndex("uuid"));
                UUID uuid = UUID.fromString(uuid_str);
                opened_id.add(uuid);

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        Log.d("debug", "idList=" + opened_id.toString());

        // get today's time
        Calendar calendar = Calendar.getInstance();
        int now_year = calendar.get(Calendar.YEAR);
        int now_month = calendar.get(Calendar.MONTH);
        int now_day = calendar.get(Calendar.DAY_OF_YEAR);

        // get opened alarms
        int size = opened_id.size();
        for (int i=0; i<size; i++) {
            ClockAlarmManager alarmManager = getAlarm(opened_id.get(i));
            long clock_now = alarmManager.getClockSetting().getStartTime();

            // set clock_now
            calendar.setTimeInMillis(clock_now);
            int clock_year = calendar.get(Calendar.YEAR);
            int clock_month = calendar.get(Calendar.MONTH);
            int clock_day = calendar.get(Calendar.DAY_OF_YEAR);

            // compare clock_now with now
            if(now_year == clock_year && now_month == clock_month && now_day == clock_day) {
                Log.d("debug", "nowTime & clockTime equals");
                alarms.add(alarmManager);
            }
        }

        return alarms;
    }

    /**
     * Rebuilds the alarm through getAlarm and pairs its history titles and times by index. The id
     * must exist, since getAlarm returns null otherwise. The count comes from the titles list, so
     * the times list must be at least as long. For example, titles [A, B] with times [t1, t2] give
     * the two items (A, t1) and (B, t2).
     */
    public List<AlarmHistoryItem> getAlarmHistory(UUID alarmId) {
        ClockAlarmManager alarmManager = getAlarm(alarmId);
        AlarmHistory alarmHistory = alarmManager.getAlarmHistory();
        List<String> alarmHistoryTitles = alarmHistory.getAlarmHistoryTitles();
        List<String> alarmHistoryTime = alarmHistory.getAlarmHistoryTime();

        int size = alarmHistoryTitles.size();
        List<AlarmHistoryItem> items = new ArrayList<>();
        for (int i=0; i<size; i++) {
            AlarmHistoryItem item = new AlarmHistoryItem();
            item.setAlarmTitle(alarmHistoryTitles.get(i));
            item.setAlarmTime(alarmHistoryTime.get(i));

            items.add(item);
        }

        return items;
    }

    /**
     * Loads every alarm by opening all seven tables without a filter and advancing the cursors in
     * lockstep, pairing the n-th row of each table. No id comparison or ORDER BY is used, so the
     * result is correct only while every table returns its rows in the same alarm order. The loop
     * stops as soon as any cursor runs out, so the list is only as long as the shortest table.
     */
    public List<ClockAlarmManager> getAlarms() {
        List<ClockAlarmManager> alarms = new ArrayList<>();
        AlarmCursorWrapper alarmCursor = queryAlarms(null, null);
        AlarmHistoryCursorWrapper alarmHistoryCursor = queryAlarmHistory(null, null);
        ClockSettingCursorWrapper clockSettingCursor = queryClockSetting(null, null);
        OneDayRepeatedModelCursorWrapper oneDayRepeatedModelCursor =
                queryOneDayRepeatedModel(null, null);
        RepeatedBetweenDaysCursorWrapper repeatedBetweenDaysCursor =
                queryRepeatedBetweenDaysModel(null, null);
        DateToExecuteCursorWrapper dateToExecuteCursor =
                queryDateToExecuteModel(null, null);
        RepeatedInWeekCursorWrapper repeatedInWeekCursor =
                queryRepeatedInWeekModel(null, null);

        try {
            alarmCursor.moveToFirst();
            alarmHistoryCursor.moveToFirst();
            clockSettingCursor.moveToFirst();
            oneDayRepeatedModelCursor.moveToFirst();
            repeatedBetweenDaysCursor.moveToFirst();
            dateToExecuteCursor.moveToFirst();
            repeatedInWeekCursor.moveToFirst();
            repeatedInWeekCursor.moveToFirst();

            while (!alarmCursor.isAfterLast() &&
                    !alarmHistoryCursor.isAfterLast() &&
                    !clockSettingCursor.isAfterLast() &&
                    !oneDayRepeatedModelCursor.isAfterLast() &&
                    !repeatedBetweenDaysCursor.isAfterLast() &&
                    !dateToExecuteCursor.isAfterLast() &&
                    !repeatedInWeekCursor.isAfterLast()) {

                ClockAlarmManager clockAlarmManager = alarmCursor.getAlarm();
                AlarmHistory alarmHistory = alarmHistoryCursor.getAlarmHistory();
                ClockSetting clockSetting = clockSettingCursor.getClockSetting();

                // The four schedule models are attached to the clock setting before that setting
                // is attached to the manager, so the manager receives a fully populated setting.
                clockSetting.setOneDayRepeatedModel(oneDayRepeatedModelCursor.getOneDayRepeatedModel());
                clockSetting.setRepeatedBetweenDaysModel(repeatedBetweenDaysCursor.getRepeatedBetweenDaysModel());
                clockSetting.setDateToExecuteModel(dateToExecuteCursor.getDateToExecuteModel());
                clockSetting.setRepeatedInWeekModel(repeatedInWeekCursor.getRepeatedInWeekModel());

                clockAlarmManager.setClockSetting(clockSetting);
                clockAlarmManager.setAlarmHistory(alarmHistory);

                alarms.add(clockAlarmManager);

                // Every cursor must advance together; if one were skipped, later alarms would be
                // paired with another alarm's rows.
                alarmCursor.moveToNext();
                alarmHistoryCursor.moveToNext();
                clockSettingCursor.moveToNext();
                oneDayRepeatedModelCursor.moveToNext();
                repeatedBetweenDaysCursor.moveToNext();
                dateToExecuteCursor.moveToNext();
                repeatedInWeekCursor.moveToNext();
            }
        } finally {
            // All seven cursors are closed even when building an entity throws partway through the
            // loop.
            alarmCursor.close();
            alarmHistoryCursor.close();
            clockSettingCursor.close();
            oneDayRepeatedModelCursor.close();
            repeatedBetweenDaysCursor.close();
            dateToExecuteCursor.close();
            repeatedInWeekCursor.close();
        }
        return alarms;
    }

    // return ClockAlarmManager
    public ClockAlarmManager getAlarm(UUID id) {
        // Opens one cursor per table, filtered by this id, before checking anything; the finally
        // therefore has to close all seven, including on the early null return.
        AlarmCursorWrapper alarmCursor = queryAlarms(
                "uuid = ?",
                new String[]{id.toString()}
        );
        AlarmHistoryCursorWrapper alarmHistoryCursor = queryAlarmHistory(
                "alarmId = ?",
                new String[]{id.toString()}
        );
        ClockSettingCursorWrapper clockSettingCursor = queryClockSetting(
                "alarmId = ?",
                new String[]{id.toString()}
        );
        OneDayRepeatedModelCursorWrapper oneDayRepeatedModelCursor = queryOneDayRepeatedModel(
                "alarmId = ?",
                new String[]{id.toString()}
        );
        RepeatedBetweenDaysCursorWrapper repeatedBetweenDaysCursor = queryRepeatedBetweenDaysModel(
                "alarmId = ?",
                new String[]{id.toString()}
        );
        DateToExecuteCursorWrapper dateToExecuteCursor = queryDateToExecuteModel(
                "alarmId = ?",
                new String[]{id.toString()}

        );
        RepeatedInWeekCursorWrapper repeatedInWeekCursor = queryRepeatedInWeekModel(
                "alarmId = ?",
                new String[]{id.toString()}
        );

        try {
            // A missing alarms row yields null. Past this check, each child table is read only at
            // its first row, so each is expected to hold exactly the row that addAlarm inserted
            // for this id.
            if (alarmCursor.getCount() == 0) {
                return null;
            }
            alarmCursor.moveToFirst();
            ClockAlarmManager clockAlarmManager = alarmCursor.getAlarm();

            alarmHistoryCursor.moveToFirst();
            AlarmHistory alarmHistory = alarmHistoryCursor.getAlarmHistory();

            clockSettingCursor.moveToFirst();
            ClockSetting clockSetting = clockSettingCursor.getClockSetting();

            oneDayRepeatedModelCursor.moveToFirst();
            clockSetting.setOneDayRepeatedModel(oneDayRepeatedModelCursor.getOneDayRepeatedModel());

            repeatedBetweenDaysCursor.moveToFirst();
            clockSetting.setRepeatedBetweenDaysModel(repeatedBetweenDaysCursor.getRepeatedBetweenDaysModel());

            dateToExecuteCursor.moveToFirst();
            clockSetting.setDateToExecuteModel(dateToExecuteCursor.getDateToExecuteModel());

            repeatedInWeekCursor.moveToFirst();
            clockSetting.setRepeatedInWeekModel(repeatedInWeekCursor.getRepeatedInWeekModel());

            clockAlarmManager.setClockSetting(clockSetting);
            clockAlarmManager.setAlarmHistory(alarmHistory);

            return clockAlarmManager;
        } finally {
            alarmCursor.close();
            alarmHistoryCursor.close();
            clockSettingCursor.close();
            oneDayRepeatedModelCursor.close();
            repeatedBetweenDaysCursor.close();
            dateToExecuteCursor.close();
            repeatedInWeekCursor.close();
        }
    }

    /**
     * Inserts the settings row tagged flag = "globalsetting"; updateGlobalSetting and
     * getGlobalSetting find it by that same tag.
     */
    public void addGlobalSetting(GlobalSetting globalSetting) {
        Log.d("debug", "add global setting!");

        ContentValues values = getGlobalSettingContentValues(globalSetting);
        mDatabase.insert("globalsetting", null, values);
    }

    /**
     * Rewrites every row tagged "globalsetting". If addGlobalSetting never ran, nothing matches
     * and nothing is written.
     */
    public void updateGlobalSetting(GlobalSetting globalSetting) {
        Log.d("debug", "update global setting!");

        ContentValues values = getGlobalSettingContentValues(globalSetting);
        mDatabase.update(
                "globalsetting",
                values,
                "flag = ?",
                new String[]{ "globalsetting" }
        );
    }

    /**
     * Returns null when no tagged row exists; otherwise it builds the setting from the first
     * tagged row. The cursor is closed on both paths.
     */
    public GlobalSetting getGlobalSetting() {
        GlobalSettingCursorWrapper cursor = queryGlobalSetting(
                "flag = ?",
                new String[]{ "globalsetting" }
        );
        try {
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            GlobalSetting setting = cursor.getGlobalSetting();
            Log.d("debug", "in getGlobalSetting(), " + setting.toString());
            return setting;
        } finally {
            cursor.close();
        }
    }


    /**
     * Query (for convenience to get cursor)
     * */
    private AlarmCursorWrapper queryAlarms(String whereClause, String[] whereArgs) {
        // Null columns select every column, and a null whereClause returns every row. No ordering
        // is requested, so rows come back in SQLite's default order, and getAlarms relies on that
        // order matching across the tables.
        Cursor cursor = mDatabase.query(
                "alarms",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        // Ownership of the open cursor passes to the caller, which must close the wrapper; every
        // caller here does so in a finally block.
        return new AlarmCursorWrapper(cursor);
    }

    private AlarmHistoryCursorWrapper queryAlarmHistory(String whereClause, String[] whereArgs) {
        // Follows the same pattern as queryAlarms, against the history table; getAlarm filters it
        // on alarmId, and getAlarms passes null to read every row.
        Cursor cursor = mDatabase.query(
                "alarmhistory",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new AlarmHistoryCursorWrapper(cursor);
    }

    private ClockSettingCursorWrapper queryClockSetting(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "clocksetting",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new ClockSettingCursorWrapper(cursor);
    }

    private OneDayRepeatedModelCursorWrapper queryOneDayRepeatedModel(String whereClause, String[] whereArgs) {
        // Same pattern for the one-day schedule table; the other schedule helpers below differ
        // only in their table name and wrapper type.
        Cursor cursor = mDatabase.query(
                "OneDayRepeatedModel",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new OneDayRepeatedModelCursorWrapper(cursor);
    }

    private RepeatedBetweenDaysCursorWrapper queryRepeatedBetweenDaysModel(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "RepeatedBetweenDaysModel",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new RepeatedBetweenDaysCursorWrapper(cursor);
    }

    private RepeatedInWeekCursorWrapper queryRepeatedInWeekModel(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "RepeatedInWeekModel",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new RepeatedInWeekCursorWrapper(cursor);
    }

    private DateToExecuteCursorWrapper queryDateToExecuteModel(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "DateToExecuteModel",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new DateToExecuteCursorWrapper(cursor);
    }

    private GlobalSettingCursorWrapper queryGlobalSetting(String whereClause, String[] whereArgs) {
        // Same pattern for the settings table, which every caller here filters on the flag column.
        Cursor cursor = mDatabase.query(
                "globalsetting",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );

        return new GlobalSettingCursorWrapper(cursor);
    }


    /**
     * get ContentValues
     * */
    private static ContentValues getAlarmContentValues(ClockAlarmManager clockAlarmManager) {
        // Column names here must match the alarms table; booleans are stored as 1 or 0, and uuid
        // is the key that the other tables' alarmId columns point at.
        ContentValues values = new ContentValues();
        values.put("uuid", clockAlarmManager.getId().toString());
        values.put("isOpened", clockAlarmManager.isOpened() ? 1 : 0);
        values.put("isNew", clockAlarmManager.isNew() ? 1 : 0);
        values.put("requestCode", clockAlarmManager.getRequestCode());

        return values;
    }

    private static ContentValues getAlarmHistoryContentValues(AlarmHistory alarmHistory) {
        ContentValues values = new ContentValues();
        // The link column takes the history's own id rather than the manager's id, so the history
        // entity must carry the alarm's UUID.
        values.put("alarmId", alarmHistory.getAlarmHistoryId().toString());
        // Titles and times are stored as two parallel comma-joined strings, and a null list is
        // stored as "".
        values.put(
                "alarmHistoryTitles",
                ListToStr(alarmHistory.getAlarmHistoryTitles())
        );
        values.put(
                "alarmHistoryTime",
                ListToStr(alarmHistory.getAlarmHistoryTime())
        );
        // Stored as given, with no check against the length of the lists above.
        values.put("totalHistory", alarmHistory.getTotalHistory());

        return values;
    }

    private static ContentValues getClockSettingContentValue(ClockSetting clockSetting) {
        ContentValues values = new ContentValues();
        // The link column again comes from the setting's own id, which must equal the owning
        // alarm's UUID.
        values.put("alarmId", clockSetting.getAlarmClockSettingId().toString());
        values.put("type", clockSetting.getType());
        values.put("alarmTime", clockSetting.getAlarmTime());
        values.put("previousAlarmTime", clockSetting.getPreviousAlarmTime());
        values.put("startTime", clockSetting.getStartTime());
        values.put("startDay", clockSetting.getStartDay());
        values.put("intervalDay", clockSetting.getIntervalDay());
        values.put("intervalHour", clockSetting.getIntervalHour());
        values.put("intervalMinute", clockSetting.getIntervalMinute());
        // The column name interval_ms differs from the getter name, so a rename on either side has
        // to keep them mapped.
        values.put("interval_ms", clockSetting.getIntervalTime_ms());
        values.put("uri", clockSetting.getUri());
        // Both flags are stored as 1 or 0, like the flags in the alarms row.
        values.put("isVibrate", clockSetting.isVibrate() ? 1 : 0);
        values.put("isRing", clockSetting.isRing() ? 1 : 0);
        values.put("ringTime", clockSetting.getRingTime());
        values.put("alarmTitle", clockSetting.getAlarmTitle());
        values.put("createdAt", clockSetting.getCreatedAt());

        return values;
    }

    private static ContentValues getOneDayRepeatedModelContentValue(
            OneDayRepeatedModel oneDayRepeatedModel) {

        ContentValues values = new ContentValues();
        values.put("alarmId", oneDayRepeatedModel.getAlarmId().toString());
        values.put("type", oneDayRepeatedModel.getType());
        values.put("intervalHour", oneDayRepeatedModel.getIntervalHour());
        values.put("intervalMin", oneDayRepeatedModel.getIntervalMin());
        values.put("startAlarmTime", oneDayRepeatedModel.getStartAlarmTime());
        values.put("stopAlarmTime", oneDayRepeatedModel.getStopAlarmTime());

        // Custom times and titles become two parallel comma-joined strings built by ListToStr, so
        // a null list is stored as "".
        String strCustomTime = ListToStr(oneDayRepeatedModel.getCustomAlarmTime());
        String strCustomTitle = ListToStr(oneDayRepeatedModel.getCustomAlarmTitle());
        values.put("customAlarmTime", strCustomTime);
        values.put("customAlarmTitle", strCustomTitle);
        values.put("whichAlarmTimeInOneDay",
                oneDayRepeatedModel.getWhichAlarmTimeInOneDay());

        return values;
    }

    private static ContentValues getRepeatedBetweenDaysModelContentValue(
            RepeatedBetweenDaysModel repeatedBetweenDaysModel) {

        ContentValues values = new ContentValues();
        values.put("alarmId", repeatedBetweenDaysModel.getAlarmId().toString());
        values.put("type", repeatedBetweenDaysModel.getType());
        values.put("intervalDay", repeatedBetweenDaysModel.getIntervalDay());

        return values;
    }

    private static ContentValues getRepeatedInWeekModelContentValue(
            RepeatedInWeekModel repeatedInWeekModel) {

        ContentValues values = new ContentValues();
        values.put("alarmId", repeatedInWeekModel.getAlarmId().toString());
        values.put("type", repeatedInWeekModel.getType());

        // boolean list to "1,0,..." string
        String strBWeekData = BooleanListToStr(repeatedInWeekModel.getbWeekData());
        // The week flags are stored as one comma-joined text column rather than one column per
        // day.
        values.put("bWeekData", strBWeekData);

        values.put(
                "totalRepeatedDays",
                repeatedInWeekModel.getTotalRepeatedDays()
        );

        values.put(
                "whichRepeatedDayInWeek",
                repeatedInWeekModel.getWhichRepeatedDayInWeek()
        );

        return values;
    }

    private static ContentValues getDateToExecuteModelContentValue(
            DateToExecuteModel dateToExecuteModel) {

        ContentValues values = new ContentValues();
        values.put("alarmId", dateToExecuteModel.getAlarmId().toString());
        values.put("type", dateToExecuteModel.getType());
        // Delay days and date are stored as the model holds them, alongside the shared alarmId and
        // type columns.
        values.put("delayDays", dateToExecuteModel.getDelayDays());
        values.put("date", dateToExecuteModel.getDate());

        return values;
    }

    private static ContentValues getGlobalSettingContentValues(GlobalSetting setting) {
        ContentValues values = new ContentValues();
        // Each write tags the row with the literal "globalsetting", the same literal that the
        // update and read lookups match.
        values.put("flag", "globalsetting");
        // The three switches are stored as 1 or 0, and vibrateIntensity is stored as given.
        values.put("isUseAlarmVolume", setting.getUseAlarmVolume() ? 1 : 0);
        values.put("vibrateIntensity", setting.getVibrateIntensity());
        values.put("isTimeSpeech", setting.getTimeSpeech() ? 1 : 0);
        values.put("isRingGradually", setting.getRingGradually() ? 1 : 0);

        return values;
    }

    /**
     * boolean list to comma separated "1"/"0" string
     * */
    private static String BooleanListToStr(List<Boolean> boolList) {
        // Builds "1"/"0" tokens joined by commas. The first element starts the builder, middle
        // elements append a value and a comma, and the last element appends only its value. For
        // example, [true, false, true] builds "1," then "1,0," then "1,0,1".
        int size = boolList.size();
        StringBuilder result = null;
        for (int i=0; i<size; i++) {
            if (i == 0) {
                if (boolList.get(0)) {
                    result = new StringBuilder("1,");
                } else {
                    result = new StringBuilder("0,");
                }
            } else if (i != size-1) {
                if (boolList.get(i)) {
                    result.append("1").append(",");
                } else {
                    result.append("0").append(",");
                }
            } else {
                if (boolList.get(i)) {
                    result.append("1");
                } else {
                    result.append("0");
                }
            }
        }

        return result.toString();
    }

    /**
     * Joins strings with commas using the same first, middle and last pattern as BooleanListToStr;
     * for example, ["a", "b", "c"] becomes "a,b,c". Elements are inserted unchanged.
     */
    private static String ListToStr(List<String> strings) {
        int size;
        StringBuilder result = null;

        // A null list returns "" before the loop starts.
        if (strings != null) {
            size = strings.size();
        } else {
            return "";
        }

        for (int i=0; i<size; i++) {
            if (i == 0) {
                result = new StringBuilder(strings.get(0) + ",");
            } else if (i != size-1) {
                result.append(strings.get(i)).append(",");
            } else {
                result.append(strings.get(i));
            }
        }
        // An empty list never enters the loop and leaves result null, so it also returns "".
        if (result == null) {
            return "";
        }

        return result.toString();
    }
}
