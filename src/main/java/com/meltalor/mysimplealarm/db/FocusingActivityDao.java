/*
 * Declares Room access to r_focusingActivity: inserts that replace rows with the same key, updates
 * and deletes matched by primary key, lookup and deletion by id, and reads of every row as full
 * entities, as FocusingActivityModel values, or as titles only.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface FocusingActivityDao {

    /**
     * REPLACE overwrites a stored activity that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    Completable addFocusingActivity(FocusingActivity focusingActivity);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addFocusingActivities(List<FocusingActivity>focusingActivityList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateFocusingActivities(List<FocusingActivity>focusingActivityList);
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateFocusingActivity(FocusingActivity focusingActivity);

    @Delete
    Completable deleteFocusingActivities(List<FocusingActivity>focusingActivityList);
    @Delete
    Completable deleteFocusingActivity(FocusingActivity focusingActivity);

    /**
     * Room makes this Single fail with EmptyResultSetException when no row has the id.
     */
    @Query("SELECT * from r_focusingActivity where id= :id")
    Single<FocusingActivity> getFocusingActivity(long id);

    @Query("DELETE from r_focusingActivity where id= :id")
    Completable deleteFocusingActivityWithId(long id);

    @Query("SELECT * from r_focusingActivity")
    Single<List<FocusingActivity>>getFocusingActivities();

    /**
     * Runs the same SELECT * as getFocusingActivities but fills FocusingActivityModel, with
     * columns matched to its fields by name.
     */
    @Query("SELECT * from r_focusingActivity")
    Single<List<FocusingActivityModel>> getFocusingActivityModels();

    @Query("SELECT r_focusingTitle from r_focusingActivity")
    Single<List<String>>getFocusingTitles();
}
