/*
 * Full-screen ringing screen shown when an alarm goes off, even over the lock screen. It reads the
 * alarm id from the launching intent, loads that alarm from the database off the main thread and
 * shows its title. When the user completes the slide control, it stops AlarmService and closes
 * itself. While in the foreground it holds a timed wake lock, and App marks it as running between
 * onStart and onDestroy. EventBus Message events switch it to another alarm id and reload the
 * title.
 */
package com.meltalor.mysimplealarm.Activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.AlarmReceiver.CloseNotification;
import com.meltalor.mysimplealarm.AlarmService.AlarmService;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.Message;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.BarUtils;
import com.ncorti.slidetoact.SlideToActView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockCompleted extends AppCompatActivity {
    /**
     * Id of the alarm being shown. It is replaced whenever a Message arrives on the event bus.
     */
    private UUID id;
    private long ringTime;
    private MaterialTextView alarmTitle;
    private TextView showAlarmTime;
    private ClockSetting clockSetting;
    /**
     * Created in acquireWakeLock and reset to null in releaseWakeLock, so each resume gets a new
     * lock.
     */
    PowerManager.WakeLock mWakelock;

    private CountDownTimer countDownTimer;
    private TextView showInfo;
    private int notificationId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android 8.1 on, showing over the lock screen and turning the screen on are activity
        // methods. Older versions need the equivalent window flags instead.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O_MR1) {
            MyLog.d("debug", "高于android8.1系统");
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            MyLog.d("debug", "低于android8.1系统");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout extends under the status and navigation bars, which are both made
        // transparent, so the ringing screen fills the display.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE //保持布局状态
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏下
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        BarUtils.transparentNavBar(this.getWindow());
        setContentView(R.layout.activity_clock_completed_new);
        // Registration is undone in onDestroy, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);

        alarmTitle=findViewById(R.id.alarmTitle);
        ((App) getApplication()).setInstance(this);
        Intent intent=getIntent();
        // The id arrives as a String extra named AlarmId, not as a UUID. A missing or malformed
        // value makes UUID.fromString throw inside onCreate.
        id=UUID.fromString(intent.getStringExtra("AlarmId"));
        MyLog.d("debug","get id: "+id.toString());
        // The query runs on an io thread and the result is delivered on the main thread, because
        // the views may only be touched there. Errors are ignored and leave the title unchanged.
        ClockAlarmDataBase.getDataBase(this).clockAlarmDao()
                .getAlarm((id).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        clockSetting=clockAlarmManager.getClockSetting();
                        alarmTitle.setText(clockSetting.getAlarmTitle());

                        App app=(App)getApplication();
                        // The database title is then overwritten with the title held by App, so
                        // the App value is what finally shows.
                        alarmTitle.setText(app.getAlarmTitle());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        SlideToActView slideToAct = (SlideToActView) findViewById(R.id.example);


        // Completing the slide stops AlarmService and then finishes the activity.
        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView view) {
                MyLog.d("debug","complete!");
                Intent intent=new Intent(ClockCompleted.this, AlarmService.class);

                stopService(intent);

                finish();

            }
        });
    }
    /**
     * Called on the main thread for each Message posted to EventBus. It switches this screen to
     * the message's alarm id and reloads its title from the database. Unlike onCreate, it keeps
     * the database title with no App override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message m){
        MyLog.d("debug","update ring screen alarm time");
        id=m.getAlarmId();
        ClockAlarmDataBase.getDataBase(this).clockAlarmDao()
                .getAlarm((id).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        clockSetting=clockAlarmManager.getClockSetting();
                        alarmTitle.setText(clockSetting.getAlarmTitle());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * Builds an alarm-category notification titled with the alarm's time as HH:mm. Its close
     * action sends a broadcast to CloseNotification.
     */
    private void sendNotification(){
            String alarmTime=getAlarmTime(id);

            Intent intent=new Intent(this, CloseNotification.class);
            PendingIntent pendingIntent= PendingIntent.getBroadcast(this,0,intent,0);
            Notification notification = new NotificationCompat.Builder(this, "MY_ALARM_SERVICE_CHANNEL_NOTIFICATION")
                    .setContentTitle(alarmTime)
                    .setContentText("闹钟已停止")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .addAction(R.drawable.close_notification,"关闭",pendingIntent)
                    .build();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            MyLog.d("debug","send notification");

    }
    private String getAlarmTime(UUID uuid){
        // A one-element array lets the anonymous observer write the result, since it can only
        // capture effectively final locals.
        String[] alarmTime={""};
        ClockAlarmDataBase.getDataBase(this).clockAlarmDao()
                .getAlarm((uuid).toString())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        clockSetting=clockAlarmManager.getClockSetting();
                        String time=clockSetting.getPreviousAlarmTime();

                        // The stored previous alarm time has the form year-month-day hour:minute
                        // weekday, and only hour and minute are kept. For example, a value whose
                        // time part is 07:30 yields "07:30".
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                        Date date=null;
                        try {
                            date=simpleDateFormat.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("HH:mm");
                        alarmTime[0] =simpleDateFormat1.format(date);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                       return alarmTime[0];
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyLog.d("debug","onResume");
        // Taken in onResume and released in onPause, so the lock is held only while this screen is
        // in the foreground.
        acquireWakeLock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.d("debug","pause");
        releaseWakeLock();
    }

    @Override
    protected void onStart() {
        // The App running flag set right after this is cleared only in onDestroy, not onStop. It
        // therefore stays true while the screen is stopped but not yet destroyed.
        super.onStart();
        ((App)getApplication()).setIsActivityClockCompletedRunning(true);
        MyLog.d("debug","start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLog.d("debug","stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ((App)getApplication()).setIsActivityClockCompletedRunning(false);
        if (countDownTimer!=null)
            countDownTimer.cancel();
        MyLog.d("debug","destroy");
    }
    private void acquireWakeLock(){
        if (null == mWakelock)
        {
            // SCREEN_DIM_WAKE_LOCK keeps the screen on at least dimmed, and ACQUIRE_CAUSES_WAKEUP
            // turns it on when the lock is acquired.
            int levelAndFlags = PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP; PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            mWakelock = pm.newWakeLock(levelAndFlags, this.getClass().getCanonicalName());
            // The timeout makes the lock release itself after 10 seconds even if onPause never
            // comes.
            mWakelock.acquire(10*1000L /*10 seconds*/);
        }
    }
    private void releaseWakeLock() {
        // isHeld is checked because the timed lock may already have expired, and releasing a lock
        // that is not held throws.
        if (null != mWakelock && mWakelock.isHeld()) {
            mWakelock.release();
        }
        // Nulled in every case so the next acquireWakeLock builds a fresh lock.
        mWakelock = null;
    }
}
