/*
 * Declares the operations on the r_tomatoSetting table: add replaces a conflicting row, update
 * aborts on a constraint conflict, and the read returns one setting as a Single, with
 * TomatoSettingDao_Impl supplying the implementation.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface TomatoSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addTomatoSetting(TomatoSetting tomatoSetting);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateTomatoSetting(TomatoSetting tomatoSetting);

    @Query("SELECT * from r_tomatoSetting")
    Single<TomatoSetting> getTomatoSetting();
}
