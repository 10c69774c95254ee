/*
 * Holds the table and column name constants shared by AlarmBaseHelper, which builds its CREATE and
 * INSERT statements from them, and by the cursor wrappers, which look columns up by the same
 * strings. Each nested class gives one table's NAME and, in Cols, its column names. Because both
 * sides use these constants, a rename changes the SQL and the lookups together. An already created
 * database keeps the old names, though, and getColumnIndex returns -1 for a column it cannot find.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

public class AlarmDbSchema {
    /**
     * Table of alarms; the alarmId columns of the other tables hold values of its uuid column, and
     * clocksetting names that column in a foreign key.
     */
    public static final class AlarmTable{
        public static final String NAME = "alarms";
        public static final class Cols{
            /**
             * Stored as the UUID's text form and parsed back with UUID.fromString.
             */
            public static final String UUID = "uuid";
            public static final String ISNEW = "isNew";
            public static final String ISOPENED = "isOpened";
            public static final String REQUESTCODE = "requestCode";
        }
    }

    public static final class AlarmHistoryTable {
        public static final String NAME = "alarmhistory";

        public static final class Cols {
            /**
             * Holds the owning alarm's uuid text, which AlarmHistoryCursorWrapper parses back into
             * a UUID.
             */
            public static final String ALARMID = "alarmId";
            /*
             * 闹钟历史记录标题
             * */
            public static final String ALARMHISTORYTITLES = "alarmHistoryTitles";
            /*
             * 闹钟触发历史列表
             * */
            public static final String ALARMHISTORYTIME = "alarmHistoryTime";
            /*
             * 闹钟历史记录总数
             * */
            public static final String TOTALHISTORY = "totalHistory";

        }
    }

    /*闹钟设置Table*/
    public static final class ClockSettingTable{
        public static final String NAME = "clocksetting";
        public static final class Cols{
            public static final String ALARMID = "alarmId"; // 闹钟ID， uuid
            public static final String TYPE = "type"; // 闹钟类型
            public static final String ALARMTIME = "alarmTime"; // 闹钟触发时间
            public static final String PREVIOUSALARMTIME = "previousAlarmTime"; // 上次闹钟触发时间
            public static final String STARTTIME = "startTime"; // 开始日期
            /**
             * Read back as an int, unlike startTime, which is read as a long.
             */
            public static final String STARTDAY = "startDay";
            public static final String INTERVALDAY = "intervalDay"; // 间隔天数
            public static final String INTERVALHOUR = "intervalHour"; // 间隔小时数
            public static final String INTERVALMINUTE = "intervalMinute"; // 间隔分钟数
            public static final String INTERVAL_MS = "interval_ms"; // 闹钟触发间隔时间（毫秒）
            public static final String URI = "uri"; // 响铃文件路径地址
            public static final String ISVIBRATE = "isVibrate"; // 闹钟是否需要震动
            public static final String ISRING = "isRing"; // 闹钟是否需要响铃
            public static final String RINGTIME = "ringTime"; // 响铃时长
            public static final String ALARMTITLE = "alarmTitle"; // 闹钟标题
            public static final String CREATEDAT = "createdAt"; // 闹钟创建时间
        }
    }

    /*自定义重复模式，OneDayRepeatedModel*/
    public static final class OneDayRepeatedModelTable{
        /**
         * The repeat-mode tables use mixed-case names; SQLite matches table names regardless of
         * case.
         */
        public static final String NAME = "OneDayRepeatedModel";
        public static final class Cols{
            public static final String ALARMID = "alarmId";
            public static final String TYPE = "type";
            public static final String INTERVALHOUR = "intervalHour";
            public static final String INTERVALMIN = "intervalMin";
            public static final String STARTALARMTIME = "startAlarmTime";
            public static final String STOPALARMTIME = "stopAlarmTime";
            /**
             * Comma-joined values that are split into a list on read, so a single item must not
             * itself contain a comma; the custom title column works the same way.
             */
            public static final String CUSTOMALARMTIME = "customAlarmTime";
            public static final String CUSTOMALARMTITLE = "customAlarmTitle";
            public static final String WHICHALARMTIMEINONEDAY = "whichAlarmTimeInOneDay";
        }
    }

    /*自定义重复模式，RepeatedBetweenDays*/
    public static final class RepeatedBetweenDaysModelTable{
        public static final String NAME = "RepeatedBetweenDaysModel";
        public static final class Cols{
            public static final String ALARMID = "alarmId";
            public static final String TYPE = "type";
            public static final String INTERVALDAY = "intervalDay";
        }
    }

    /*自定义重复模式，RepeatedInWeekModel*/
    public static final class RepeatedInWeekModelTable{
        public static final String NAME = "RepeatedInWeekModel";
        public static final class Cols{
            public static final String ALARMID = "alarmId";
            public static final String TYPE = "type";
            /**
             * Comma-separated 0/1 text with one item per weekday position, decoded into seven
             * booleans on read.
             */
            public static final String BWEEKDATA = "bWeekData";
            public static final String TOTALREPEATEDDAYS = "totalRepeatedDays";
            public static final String WHICHREPEATEDDAYINWEEK = "whichRepeatedDayInWeek";
        }
    }

    /*自定义重复模式，DateToExecuteModel*/
    public static final class DateToExecuteModelTable{
        public static final String NAME = "DateToExecuteModel";
        public static final class Cols{
            public static final String ALARMID = "alarmId";
            public static final String TYPE = "type";
            public static final String DELAYDAYS = "delayDays";
            /**
             * Kept as text; DateToExecuteCursorWrapper copies it without parsing.
             */
            public static final String DATE = "date";
        }
    }

    /*全局设置表*/
    public static final class GlobalSettingTable{
        /**
         * Holds the single row seeded by AlarmBaseHelper.onCreate.
         */
        public static final String NAME = "globalsetting";
        public static final class Cols{
            /**
             * Seeded with the same string as the table name.
             */
            public static final String FLAG = "flag"; // 标志
            /**
             * Read with getInt, where any non-zero value means true.
             */
            public static final String ISUSEAlARMVOLUME = "isUseAlarmVolume";
            /**
             * Seeded from a text default and read back as an int.
             */
            public static final String VIBRATEINTENSITY = "vibrateIntensity";
            public static final String ISTIMESPEECH = "isTimeSpeech"; // 时间语音播报
            public static final String ISRINGGRADUALLY = "isRingGradually"; // 铃声是否渐变
        }
    }

}
