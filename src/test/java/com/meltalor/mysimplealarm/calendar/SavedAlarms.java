package com.meltalor.mysimplealarm.calendar;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;


import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;

import org.robolectric.shadows.ShadowAlarmManager;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** Saved alarms made as the app makes them, rings delivered as AlarmManager delivers them. */
public class SavedAlarms {

    /**
     * A new alarm (AlarmListFragment.newAlarmIntent) saved as AlarmFragment.completeClockSetting saves a
     * one-time alarm (or one repeated every repeatDays days) at the given time, then armed.
     */
    public static UUID save(Context context, LocalDateTime at, String title, int repeatDays) {
        Intent intent = AlarmListFragment.newAlarmIntent(context);
        UUID id = (UUID) intent.getSerializableExtra(intent.getExtras().keySet().iterator().next());
        ClockAlarmDataBase db = ClockAlarmDataBase.getDataBase(context);
        ClockAlarmManager alarm = db.clockAlarmDao().getAlarm(id.toString()).subscribeOn(Schedulers.io()).blockingGet();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Date.from(at.atZone(ZoneId.systemDefault()).toInstant()));
        ClockSetting setting = alarm.getClockSetting();
        setting.setAlarmTitle(title);
        setting.setFirstAlarmTime(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
        setting.setClockCalendar(calendar);
        setting.setStartTime(calendar.getTimeInMillis());
        setting.setAlarmTime(new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(calendar.getTime()));
        if (repeatDays > 0) {
            setting.getRepeatedBetweenDaysModel().setType(1);
            setting.getRepeatedBetweenDaysModel().setIntervalDay(repeatDays);
        }
        alarm.setDateSeq(Collections.singletonList(at.toLocalDate()));
        alarm.setNew(false);
        db.clockAlarmDao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();
        alarm.initClockAlarm(context);
        return id;
    }

    /** Rings the alarm when AlarmManager fires its scheduled ring, as the system does; the receiver finishes. */
    public static void ring(Context context, UUID id) {
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (id.equals(intent.getBundleExtra("AlarmClockData").getSerializable("AlarmClock"))) {
                alarms.fireAlarm(alarm);
                Background.settle();
                return;
            }
        }
        throw new AssertionError("alarm " + id + " is not scheduled");
    }

    /** Opens a screen from the alarm list's toolbar menu, as a user does (the item's id is its destination's). */
    public static void openFromListMenu(Activity mainActivity, int itemId) {
        Toolbar bar = mainActivity.findViewById(R.id.topAppBar);
        bar.getMenu().performIdentifierAction(itemId, 0);
    }
}
