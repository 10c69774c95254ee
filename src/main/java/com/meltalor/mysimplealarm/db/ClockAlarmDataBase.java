/*
 * Defines the app's Room database at schema version 3 over nine entity tables and hands out one
 * shared instance through getDataBase. Databases at version 1 or 2 are upgraded by auto
 * migrations, and the specs declared here seed rows once the schema has changed. A brand-new
 * database is seeded instead by the onCreate callback. Type converters store list fields as text,
 * and the 1-to-2 spec calls the same converters directly when it writes rows by hand.
 */
package com.meltalor.mysimplealarm.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meltalor.mysimplealarm.Converters.ListBooleanConverter;
import com.meltalor.mysimplealarm.Converters.ListIntegerConverter;
import com.meltalor.mysimplealarm.Converters.ListListStringConverter;
import com.meltalor.mysimplealarm.entity.AppSetting;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.DateSetting;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.NotificationId;
import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*
room 数据库相关
 */
@Database(entities = {ClockAlarmManager.class, NotificationId.class, GlobalSetting.class, Label.class, FocusingActivity.class,
        AppSetting.class, TomatoSetting.class, DateSetting.class, AuxClockSetting.class}, version = 3, autoMigrations = {
        @AutoMigration(from = 1, to = 2, spec = ClockAlarmDataBase.MyAutoMigration_1_2.class),
        @AutoMigration(from = 2, to = 3, spec = ClockAlarmDataBase.MyAutoMigration_2_3.class)
})
@TypeConverters(value = {ListListStringConverter.class, ListIntegerConverter.class, ListBooleanConverter.class})
public abstract class ClockAlarmDataBase extends RoomDatabase {

    // Room implements each of these accessors, and callers reach every table through the instance
    // returned by getDataBase.
    public abstract ClockAlarmDao clockAlarmDao();
    public abstract NotificationIdDao notificationIdDao();
    public abstract GlobalSettingDao globalSettingDao();
    public abstract LabelDao labelDao();
    public abstract FocusingActivityDao focusingActivityDao();
    public abstract AppSettingDao appSettingDao();
    public abstract TomatoSettingDao tomatoSettingDao();
    public abstract DateSettingDao dateSettingDao();
    public abstract AuxClockSettingDao auxClockSettingDao();

    // 单例
    private static volatile ClockAlarmDataBase INSTANCE;
    // Tag passed to MyLog by the migration specs and by the create callback.
    private static final String TAG = ClockAlarmDataBase.class.getSimpleName();



    /*
    1-2版本
     */
    static final Migration MIGRATION_1_2 = new Migration(1,2) {
        // Creates the two version-2 tables and seeds one DateSetting row with the default start of
        // week. IF NOT EXISTS makes the table steps harmless on a second run, but the INSERT adds
        // another row each time it runs.
        @Override
        public void migrate( SupportSQLiteDatabase database) {

            //r_DateSetting表
            database.execSQL("CREATE TABLE IF NOT EXISTS `r_DateSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + "`r_startOfWeek` INTEGER NOT NULL)");
            // 完成对 DateSetting 表的记录初始化
            database.execSQL("INSERT INTO `r_DateSetting` (`r_startOfWeek`) VALUES(?)",new Object[]{
                    new DateSetting().getStartOfWeek()
            });
            //r_aux_clockSetting 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `r_aux_clockSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + "`r_aux_id` TEXT NOT NULL,"
                    + "`r_circular_day` INTEGER NOT NULL,"
                    + "`r_circular_timeList` TEXT NOT NULL,"
                    + "`r_circular_timeNum` TEXT NOT NULL,"
                    + "`r_circular_isTimeOpened` TEXT NOT NULL,"
                    + "`r_circular_whichDay` INTEGER NOT NULL,"
                    +"`r_circular_whichDayTime` INTEGER NOT NULL )");

        }
    };

    // Runs after the 1 to 2 upgrade has created r_DateSetting and r_aux_clockSetting. It seeds the
    // one DateSetting row a fresh install has, and gives every existing alarm one AuxClockSetting
    // row with default values, keyed by that alarm's r_id.
    static class MyAutoMigration_1_2 implements AutoMigrationSpec{
        /**
         * Room calls this after the 1-to-2 schema changes, so both new tables exist by the time
         * the inserts below run.
         */
        @Override
        public void onPostMigrate( SupportSQLiteDatabase db) {
            AutoMigrationSpec.super.onPostMigrate(db);
            // 完成对 DateSetting 表的记录初始化
            db.execSQL("INSERT INTO `r_DateSetting` (`r_startOfWeek`) VALUES(?)",new Object[]{
                    new DateSetting().getStartOfWeek()
            });
            // 完成对 AuxClockSetting 表的记录初始化
            Cursor cursor=db.query("SELECT `r_id` FROM `r_clock`");
            // Every alarm id is collected and the cursor closed before any insert into the other
            // table is issued.
            List<String>list=new ArrayList<>();
            // moveToFirst returns false when r_clock is empty, so no ids are collected and the
            // loop below inserts nothing.
            if(cursor.moveToFirst()){
                while (!cursor.isAfterLast()){
                    list.add(cursor.getString(cursor.getColumnIndex("r_id")));
                    cursor.moveToNext();
                }
            }
            cursor.close();

            final int size=list.size();
            for(int index=0;index<size;index++){
                AuxClockSetting setting=new AuxClockSetting();
                // Each r_id must be UUID text; otherwise UUID.fromString throws
                // IllegalArgumentException, which propagates out of the migration.
                setting.setAlarmAuxId(UUID.fromString(list.get(index)));
                // List fields are written as strings through the same converters the database
                // registers, so they are stored in the form Room uses for those fields.
                db.execSQL("INSERT INTO `r_aux_clockSetting` (`r_aux_id`,`r_circular_day`,`r_circular_whichDayToday`,`r_circular_whichDayToday_Date`," +
                        "`r_circular_timeList`,`r_circular_timeNum`,`r_circular_isTimeOpened`,`r_circular_whichDay`,`r_circular_whichDayTime`) VALUES(?,?,?,?,?,?,?,?,?)"
                        ,new Object[]{
                                setting.getAlarmAuxId().toString(),
                                setting.getCircular_day(),
                                setting.getWhichDay_Today(),
                                setting.getWhichDay_Today_Date(),
                                ListListStringConverter.ListListStringToString(setting.getTimeList()),
                                ListIntegerConverter.ListIntegerToString(setting.getTimeNum()),
                                ListBooleanConverter.ListBooleanToString(setting.getIsTimeOpened()),
                                setting.getWhichDay(),
                                setting.getWhichDayTime()
                        });
            }

            MyLog.d(TAG,"auto migration completed");
        }
    }
    // All 2-to-3 column additions are made before this spec is called, and its hook only logs.
    static class MyAutoMigration_2_3 implements AutoMigrationSpec{
        @Override
        public void onPostMigrate( SupportSQLiteDatabase db) {
            AutoMigrationSpec.super.onPostMigrate(db);

            MyLog.d(TAG,"auto migration 2-->3 completed");
        }
    }


    // Double-checked locking. The unsynchronized check skips the lock once INSTANCE is set, and
    // the check inside the lock stops two threads that both saw null from building two databases.
    // volatile makes the finished instance visible to other threads.
    public static ClockAlarmDataBase getDataBase(final Context context){

        if(INSTANCE==null){
            synchronized (ClockAlarmDataBase.class){
                if(INSTANCE==null){
                    // The application context is used so the singleton does not hold on to an
                    // Activity passed in as the context.
                    INSTANCE= Room.databaseBuilder(context.getApplicationContext(), ClockAlarmDataBase.class,"clockAlarm_DataBase")
                            .addCallback(new Callback() {
                                // Runs only when the database file is first created, not on
                                // upgrade, so upgraded databases get their rows from the
                                // migrations instead. Each insert below is subscribed on the IO
                                // scheduler and not awaited, so the inserts run independently of
                                // one another and of the caller.
                                @Override
                                public void onCreate( SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                    MyLog.d(TAG,"onCreate()");
                                    INSTANCE.globalSettingDao().addGlobalSetting(new GlobalSetting())
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    INSTANCE.notificationIdDao().addNotificationId(new NotificationId())
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    INSTANCE.appSettingDao().addAppSetting(new AppSetting())
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    INSTANCE.tomatoSettingDao().addTomatoSetting(new TomatoSetting())
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    //默认focusingTitle
                                    FocusingActivity focusingActivity=new FocusingActivity();
                                    // Seeds one focusing activity whose title is fixed here.
                                    focusingActivity.setFocusingTitle("默认");
                                    INSTANCE.focusingActivityDao().addFocusingActivity(focusingActivity)
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    Label label=new Label("未分类");
                                    label.setCanBeDeleted(false);
                                    INSTANCE.labelDao().addLabel(label)
                                            .subscribeOn(Schedulers.io()).subscribe();
                                    INSTANCE.dateSettingDao().addDateSetting(new DateSetting())
                                            .subscribeOn(Schedulers.io()).subscribe();
                                }
                            })
                            .build();
                }
            }
        }

        return INSTANCE;
    }
}
