/*
 * Declares the Room queries on the r_clock alarm table. Each one returns an RxJava Completable or
 * Single that does nothing until it is subscribed. Writes go through the entity insert, update and
 * delete methods, which match rows by primary key, or through the delete by label id. Reads select
 * alarms by id, by label, by a LIKE pattern on r_alarmTime, by open state, or through a raw query
 * the caller builds.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.IdDateSeq;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ClockAlarmDao {
    /**
     * IGNORE skips an alarm whose primary key is already stored, and the call still completes, so
     * this cannot overwrite a stored alarm; updateAlarm does that.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable addAlarm(ClockAlarmManager clockAlarmManager);

    @Update
    Completable updateAlarm(ClockAlarmManager clockAlarmManager);

    /**
     * Rows are matched by primary key, and list entries with no stored row are passed over without
     * error.
     */
    @Update
    Completable updateAlarms(List<ClockAlarmManager> clockAlarmManagers);

    @Delete
    Completable deleteAlarm(ClockAlarmManager clockAlarmManager);
    
    @Delete
    Completable deleteAlarms(List<ClockAlarmManager> clockAlarmManagers);

    /**
     * This filters on the r_labelId column, as getAlarms(long) does; getAlarm(String) filters on r_id.
     */
    @Query("DELETE from r_clock where r_labelId= :id ")
    Completable deleteAlarms(long id);

    /**
     * The Single fails with EmptyResultSetException when no row has this r_id, rather than
     * emitting null.
     */
    @Query("SELECT * From r_clock where r_id= :id")
    Single<ClockAlarmManager> getAlarm(String id);

    @Query("SELECT * From r_clock where r_labelId= :id")
    Single<List<ClockAlarmManager>> getAlarms(long id);

    /**
     * date is used as the LIKE pattern exactly as given, so the caller must add any % wildcards;
     * without them only rows whose r_alarmTime matches exactly are returned.
     */
    @Query("SELECT * From r_clock where r_alarmTime like :date")
    Single<List<ClockAlarmManager>> getAlarmsWithDate(String date);

    @Query("SELECT * From r_clock where r_alarmTime like :date order by r_alarmTime")
    Single<List<ClockAlarmManager>> getAlarmsWithDateOrderedByTime(String date);

    @Query("SELECT * From r_clock where r_alarmTime like :date and r_isOpened= 1 order by r_alarmTime ")
    Single<List<ClockAlarmManager>> getOpenedAlarmsWithDateOrderedByTime(String date);

    /**
     * Runs the same SQL as getAlarmsWithDateOrderedByTime.
     */
    @Query("SELECT * From r_clock where r_alarmTime like :date order by r_alarmTime")
    Single<List<ClockAlarmManager>> getAlarmsWithDateOrderByAlarmTime(String date);

    /**
     * Unlike getOpenedAlarmsWithDateOrderedByTime, which fixes r_isOpened at 1, this takes the
     * wanted state as an argument, so passing 0 selects rows with r_isOpened 0.
     */
    @Query("SELECT * From r_clock where r_isOpened= :isOpened order by r_alarmTime")
    Single<List<ClockAlarmManager>> getOpenedAlarms(int isOpened);

    /**
     * The caller supplies the SQL, which must select r_clock columns that map onto
     * ClockAlarmManager; observedEntities ties the query to that table.
     */
    @RawQuery(observedEntities = ClockAlarmManager.class)
    Single<List<ClockAlarmManager>> getAlarms(SupportSQLiteQuery supportSQLiteQuery);

    @Query("SELECT * From r_clock")
    Single<List<ClockAlarmManager>> getAlarms();

    @Query("SELECT * From r_clock order by r_startTime ")
    Single<List<ClockAlarmManager>> getAlarmsOrderByExecutionTime();

    /**
     * Only these five columns are read, so IdDateSeq values are filled without loading whole
     * alarms.
     */
    @Query("SELECT r_id,r_alarmTime,r_dateSeq,r_firstAlarmTime,r_requestCode from r_clock")
    Single<List<IdDateSeq>> getIdDateSeq();

    @Query("SELECT r_requestCode From r_clock")
    Single<List<Integer>> getRequestCodes();


}
