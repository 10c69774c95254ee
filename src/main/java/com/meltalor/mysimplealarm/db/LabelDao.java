/*
 * Declares Room access to the r_label table, where writes return a deferred RxJava Completable and
 * reads return a Single of Label rows.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.Label;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LabelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addLabel(Label label);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateLabel(Label label);

    /**
     * Room matches the row to delete by the Label's primary key.
     */
    @Delete
    Completable deleteLabel(Label label);

    @Query("SELECT * from r_label")
    Single<List<Label>> getLabels();

    /**
     * The Single errors with EmptyResultSetException when no label has this id.
     */
    @Query("SELECT * from r_label WHERE id = :id")
    Single<Label> getLabel(long id);
}
