/*
 * Declares the Room operations on table r_aux_clockSetting: add, delete and update for one setting
 * or a list, and reads of all settings or one by id. Each write returns a Completable and each
 * read a Single, so the work happens on subscription.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.AuxClockSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface AuxClockSettingDao {
    /**
     * A setting whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addAuxClockSetting(AuxClockSetting auxClockSetting);

    @Delete
    Completable deleteAuxClockSetting(AuxClockSetting auxClockSetting);

    @Delete
    Completable deleteAuxClockSettings(List<AuxClockSetting> auxClockSettings);

    /**
     * Rows are matched by primary key; a setting with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateAuxClockSetting(AuxClockSetting auxClockSetting);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateAuxClockSettings(List<AuxClockSetting> auxClockSettings);

    @Query("SELECT * from r_aux_clockSetting")
    Single<List<AuxClockSetting>> getAuxClockSettings();

    /**
     * id is the alarm's UUID as a string. The Single errors with EmptyResultSetException when no
     * row matches.
     */
    @Query("SELECT * from r_aux_clockSetting WHERE r_aux_id = :id")
    Single<AuxClockSetting> getAuxClockSetting(String id);
}
