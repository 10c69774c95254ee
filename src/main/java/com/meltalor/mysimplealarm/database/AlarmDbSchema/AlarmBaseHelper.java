/*
 * Creates and opens the app's SQLite database through SQLiteOpenHelper. It builds eight tables
 * whose names and column names come from AlarmDbSchema, and seeds the globalsetting table with one
 * row of defaults from AlarmGlobalDefaultSetting. The framework calls onCreate only when the
 * database file does not exist yet, and the tables persist after that. Apart from _id, every
 * column is declared without a type, so SQLite keeps each value in the form it was given. The
 * cursor wrappers convert those values back with getInt, getLong or getString.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 闹钟数据库
 */
public class AlarmBaseHelper extends SQLiteOpenHelper {
    /**
     * File name of the database in the app's private storage; the helper opens or creates the file
     * under this name.
     */
    private static final String DATABASE_NAME = "alarmBase.db";
    /**
     * Version passed to SQLiteOpenHelper; when an existing database has a lower version, the
     * framework calls onUpgrade instead of onCreate.
     */
    private static final int VERSION = 1;

    /**
     * Only records the name and version; the file is opened or created on the first
     * getReadableDatabase or getWritableDatabase call, and null selects the default cursor
     * factory.
     */
    public AlarmBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * The framework runs this inside one transaction when it first creates the database, so if any
     * statement throws, none of the tables or the seed row are kept. The globalsetting table must
     * be created before the insert at the end.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // One row per alarm keyed by its uuid text; isNew and isOpened are read back as integers
        // where any non-zero value means true, and requestCode is read as an int.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.AlarmTable.NAME + "(" +
                "_id integer primary key autoincrement, " +
                AlarmDbSchema.AlarmTable.Cols.UUID + ", " +
                AlarmDbSchema.AlarmTable.Cols.ISNEW + ", " +
                AlarmDbSchema.AlarmTable.Cols.ISOPENED + ", " +
                AlarmDbSchema.AlarmTable.Cols.REQUESTCODE +
                ")");
        // History per alarm: the titles and time columns each hold one comma-joined string that
        // AlarmHistoryCursorWrapper splits back into lists, and totalHistory holds a count.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.AlarmHistoryTable.NAME + "(" +
                "_id integer primary key autoincrement, " +
                AlarmDbSchema.AlarmHistoryTable.Cols.ALARMID + ", " +
                AlarmDbSchema.AlarmHistoryTable.Cols.ALARMHISTORYTITLES + ", " +
                AlarmDbSchema.AlarmHistoryTable.Cols.ALARMHISTORYTIME + ", " +
                AlarmDbSchema.AlarmHistoryTable.Cols.TOTALHISTORY +
                ")");
        // Main settings row per alarm, read by ClockSettingCursorWrapper; the table constraint
        // ties alarmId to the uuid column of alarms with cascading delete and update.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.ClockSettingTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AlarmDbSchema.ClockSettingTable.Cols.ALARMID + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.TYPE + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.ALARMTIME + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.PREVIOUSALARMTIME + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.STARTTIME + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.STARTDAY + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.INTERVALDAY + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.INTERVALHOUR + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.INTERVALMINUTE + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.INTERVAL_MS + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.URI + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.ISVIBRATE + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.ISRING + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.RINGTIME + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.ALARMTITLE + ", " +
                AlarmDbSchema.ClockSettingTable.Cols.CREATEDAT +
                ", " + " FOREIGN KEY" + " (" +
                AlarmDbSchema.ClockSettingTable.Cols.ALARMID +
                ") REFERENCES " +
                AlarmDbSchema.AlarmTable.NAME + "(" +
                AlarmDbSchema.AlarmTable.Cols.UUID + ")" +
                " on delete cascade on update cascade " +
                ")");
        // Settings for repeating several times within one day; the custom time and title columns
        // hold comma-joined strings split into lists on read.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.OneDayRepeatedModelTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.ALARMID + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.TYPE + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.INTERVALHOUR + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.INTERVALMIN + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.STARTALARMTIME + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.STOPALARMTIME + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.CUSTOMALARMTIME + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.CUSTOMALARMTITLE + ", " +
                AlarmDbSchema.OneDayRepeatedModelTable.Cols.WHICHALARMTIMEINONEDAY +
                ")");
        // Settings for repeating every intervalDay days, keyed by the alarm's uuid text.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.RepeatedBetweenDaysModelTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.ALARMID + ", " +
                AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.TYPE + ", " +
                AlarmDbSchema.RepeatedBetweenDaysModelTable.Cols.INTERVALDAY +
                ")");
        // Settings for weekday repeats; bWeekData holds comma-separated 0/1 items decoded into
        // seven booleans by RepeatedInWeekCursorWrapper.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.RepeatedInWeekModelTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AlarmDbSchema.RepeatedInWeekModelTable.Cols.ALARMID + ", " +
                AlarmDbSchema.RepeatedInWeekModelTable.Cols.TYPE + ", " +
                AlarmDbSchema.RepeatedInWeekModelTable.Cols.BWEEKDATA + ", " +
                AlarmDbSchema.RepeatedInWeekModelTable.Cols.TOTALREPEATEDDAYS + ", " +
                AlarmDbSchema.RepeatedInWeekModelTable.Cols.WHICHREPEATEDDAYINWEEK +
                ")");
        // Settings for running on a given date; the date column is kept as text and not parsed on
        // read.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.DateToExecuteModelTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AlarmDbSchema.DateToExecuteModelTable.Cols.ALARMID + ", " +
                AlarmDbSchema.DateToExecuteModelTable.Cols.TYPE + ", " +
                AlarmDbSchema.DateToExecuteModelTable.Cols.DELAYDAYS + ", " +
                AlarmDbSchema.DateToExecuteModelTable.Cols.DATE +
                ")");
        // Settings table that onCreate fills with exactly one row; the flag column marks that row.
        sqLiteDatabase.execSQL("create table " + AlarmDbSchema.GlobalSettingTable.NAME + "(" +
                "_id integer primary key autoincrement, " +
                AlarmDbSchema.GlobalSettingTable.Cols.FLAG + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISUSEAlARMVOLUME + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.VIBRATEINTENSITY + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISTIMESPEECH + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISRINGGRADUALLY +
                ")");
        // Seeds the settings row with bound arguments. The defaults are Java strings and the
        // columns have no declared type, so a value such as "255" is stored as text. SQLite
        // converts it when GlobalSettingCursorWrapper reads it with getInt, which gives 255.
        sqLiteDatabase.execSQL("insert into " + AlarmDbSchema.GlobalSettingTable.NAME + "(" +
                AlarmDbSchema.GlobalSettingTable.Cols.FLAG + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISUSEAlARMVOLUME + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.VIBRATEINTENSITY + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISTIMESPEECH + ", " +
                AlarmDbSchema.GlobalSettingTable.Cols.ISRINGGRADUALLY +
                ")" + " values(?,?,?,?,?)", new Object[]{
                AlarmGlobalDefaultSetting.DEFAULT_FLAG,
                AlarmGlobalDefaultSetting.DEFAULT_ISUSEAlARMVOLUME,
                AlarmGlobalDefaultSetting.DEFAULT_VIBRATEINTENSITY,
                AlarmGlobalDefaultSetting.DEFAULT_ISTIMESPEECH,
                AlarmGlobalDefaultSetting.DEFAULT_ISRINGGRADUALLY

        });
    }

    /**
     * Called when an existing database has a lower version than VERSION; the body does nothing, so
     * raising VERSION alone leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
