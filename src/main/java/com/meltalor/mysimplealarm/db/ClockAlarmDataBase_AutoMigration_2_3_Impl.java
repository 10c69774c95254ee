/*
 * Upgrades a version-2 database to version 3 by adding eight r_monthAlarm columns to
 * r_aux_clockSetting, then calls ClockAlarmDataBase.MyAutoMigration_2_3.
 */
package com.meltalor.mysimplealarm.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ClockAlarmDataBase_AutoMigration_2_3_Impl extends Migration {
    private final AutoMigrationSpec callback = new ClockAlarmDataBase.MyAutoMigration_2_3();

    public ClockAlarmDataBase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // Rows that already exist take each column's DEFAULT, so every stored aux setting starts
        // with the same month-alarm values.
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_TimeList` TEXT DEFAULT '08:00,'");
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which is
        // why each INTEGER column here carries DEFAULT 0 or 12.
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_whichTime` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_lastDay_or_custom` INTEGER NOT NULL DEFAULT 0");
        // The default is a comma-separated list with a leading 1 followed by zeros.
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_selectedDates` TEXT DEFAULT '1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0'");
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_whichDate` INTEGER NOT NULL DEFAULT 0");
        // The default is a comma-separated list with every entry set to 1.
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_selectedMonths` TEXT DEFAULT '1,1,1,1,1,1,1,1,1,1,1,1'");
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_whichMonth` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `r_aux_clockSetting` ADD COLUMN `r_monthAlarm_totalMonth` INTEGER NOT NULL DEFAULT 12");
        // The spec runs only after all the columns exist.
        callback.onPostMigrate(database);
    }
}
