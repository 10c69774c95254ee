/*
 * Stops AlarmService whenever this broadcast arrives; the intent's contents are not read, so every
 * broadcast delivered here has the same effect.
 */
package com.meltalor.mysimplealarm.AlarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltalor.mysimplealarm.AlarmService.AlarmService;
import com.meltalor.mysimplealarm.entity.MyLog;

public class CloseAlarmNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.d("debug","close alarm notification");
        Intent serviceIntent=new Intent(context, AlarmService.class);
        context.stopService(serviceIntent);   //停止闹钟服务
    }
}
