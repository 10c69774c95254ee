/*
 * Cancels all of this app's notifications whenever the broadcast arrives, without reading the
 * intent, so every broadcast delivered here clears them all at once.
 */
package com.meltalor.mysimplealarm.AlarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.meltalor.mysimplealarm.entity.MyLog;

public class CloseNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.d("debug","close  notification");

        // 关闭所有通知
        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(context);
        notificationManagerCompat.cancelAll();
    }
}
