/*
 * Serializable holder for a public long id and a notification id that starts at 2.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;

public class NotificationId implements Serializable {
    public long id;
    private int notificationId = 2; // 通知的id

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
