/*
 * Upgrades a version-1 database to version 2 by creating the r_DateSetting and r_aux_clockSetting
 * tables. It then hands the database to ClockAlarmDataBase.MyAutoMigration_1_2, which fills them.
 * The table statements must run first, because the spec's inserts target these tables.
 */
package com.meltalor.mysimplealarm.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ClockAlarmDataBase_AutoMigration_1_2_Impl extends Migration {
    private final AutoMigrationSpec callback = new ClockAlarmDataBase.MyAutoMigration_1_2();

    public ClockAlarmDataBase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `r_DateSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_startOfWeek` INTEGER NOT NULL)");
        // Most TEXT columns here allow NULL, and the table includes both r_circular_whichDayToday
        // columns that the spec's insert fills.
        database.execSQL("CREATE TABLE IF NOT EXISTS `r_aux_clockSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_aux_id` TEXT, `r_circular_day` INTEGER NOT NULL, `r_circular_whichDayToday` INTEGER NOT NULL, `r_circular_whichDayToday_Date` TEXT, `r_circular_timeList` TEXT, `r_circular_timeNum` TEXT, `r_circular_isTimeOpened` TEXT, `r_circular_whichDay` INTEGER NOT NULL, `r_circular_whichDayTime` INTEGER NOT NULL)");
        callback.onPostMigrate(database);
    }
}
