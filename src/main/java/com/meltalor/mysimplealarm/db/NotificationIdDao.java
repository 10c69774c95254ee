/*
 * Room access to the stored notification id, with RxJava results that run on subscription.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meltalor.mysimplealarm.entity.NotificationId;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface NotificationIdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addNotificationId(NotificationId notificationId);

    /**
     * ABORT makes a constraint conflict fail the Completable with an error instead of changing the
     * row.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable updateNotificationId(NotificationId notificationId);

    @Query("SELECT * from r_clockNotification")
    Single<NotificationId> getNotificationId();
}
