/*
 * Room access to the global setting row; the Completable and Single returned run nothing until
 * subscribed.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.GlobalSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface GlobalSettingDao {
    /**
     * A row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addGlobalSetting(GlobalSetting globalSetting);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateGlobalSetting(GlobalSetting globalSetting);

    /**
     * Only the first row becomes the Single's value.
     */
    @Query("SELECT * from r_GlobalSetting")
    Single<GlobalSetting> getGlobalSetting();
}
