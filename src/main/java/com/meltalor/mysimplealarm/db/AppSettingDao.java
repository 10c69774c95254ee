/*
 * Room reads and writes the stored app setting through RxJava types; each call does its database
 * work only when subscribed.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.AppSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface AppSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addAppSetting(AppSetting appSetting);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateAppSetting(AppSetting appSetting);

    /**
     * With no row, the Single fails with Room's EmptyResultSetException.
     */
    @Query("SELECT * from r_AppSetting")
    Single<AppSetting> getAppSetting();
}
