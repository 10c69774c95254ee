/*
 * Declares Room access to r_DateSetting: an insert that replaces any row with the same id, an
 * update that aborts on a constraint conflict, and a read of the first row that fails when the
 * table is empty.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.DateSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface DateSettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addDateSetting(DateSetting dateSetting);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateDateSetting(DateSetting dateSetting);

    @Query("SELECT * from r_DateSetting")
    Single<DateSetting> getDateSetting();



}
