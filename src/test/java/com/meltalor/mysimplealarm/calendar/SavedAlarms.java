package com.meltalor.mysimplealarm.calendar;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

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

    /** Shows the fragment in MainActivity's nav host as a destination of the nav graph would be. */
    public static void navigateTo(Activity mainActivity, Class<? extends Fragment> fragment) {
        NavController nav = Navigation.findNavController(mainActivity, R.id.nav_host_fragment_activity_main);
        FragmentNavigator.Destination destination = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class)
                .createDestination();
        destination.setId(View.generateViewId());
        destination.setClassName(fragment.getName());
        nav.getGraph().addDestination(destination);
        nav.navigate(destination.getId());
    }
}
