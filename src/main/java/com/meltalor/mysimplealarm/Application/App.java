/*
 * Sets up the application at process start. It stores itself as a static instance, creates four
 * notification channels, observes the process lifecycle for logging, installs a crash handler and
 * pre-initialises the UMConfigure analytics SDK. The SDK's full init runs only when the isAgreed
 * preference equals "1". The rest is app-wide state that other components set and read: the
 * ClockCompleted activity and whether it is running, the main activity, an alarm title, and
 * whether the alarm list fragment is running.
 */
package com.meltalor.mysimplealarm.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.meltalor.mysimplealarm.Activity.ClockCompleted;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.CrashHandler;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application implements DefaultLifecycleObserver {

    public static final String CHANNEL_ID = "MY_ALARM_SERVICE_CHANNEL";
    public static final String CHANNEL_ID_NOTIFICATION = "MY_ALARM_SERVICE_CHANNEL_NOTIFICATION";
    public static final String CHANNEL_ID_TOMATO_FOCUS = "TOMATO_FOCUS_CHANNEL";
    public static final String CHANNEL_ID_TOMATO_FOCUS_COMPLETED = "TOMATO_FOCUS_COMPLETED_CHANNEL";
    /**
     * Assigned in onCreate; getMyApplication returns null until then.
     */
    private static App instance;
    private ClockCompleted clockCompletedActivity;
    /**
     * Boxed flag that starts false, so callers reading it never get null unless null is set.
     */
    private Boolean isActivityClockCompletedRunning = false;
    private AppCompatActivity mainActivity;
    private String alarmTitle;

    private Boolean isAlarmListFragmentRunning=false;

    private final String TAG = "App";

    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getMyApplication can return the application from here on.
        instance = this;

        // Creating a channel whose id already exists does not recreate it, so this can run on
        // every start.
        createNotificationChannnel();

        // 注册 ProcessLifecycleOwner 的观察者
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // 初始化异常处理者
        CrashHandler crashHandler=CrashHandler.getInstance();
        crashHandler.init(this);

        // 初始化友盟统计 — '预初始化'
        UMConfigure.preInit(getApplicationContext()
                ,"YOUR_UMENG_APPKEY"
                ,"vivo");

        // 判断是否同意隐私协议
        sharedPreferencesHelper = new SharedPreferencesHelper(this,"mySimpleAlarm");
        // A missing key reads as the empty default, not "1", so full SDK init waits until the user
        // has agreed.
        if(sharedPreferencesHelper.getSharedPreference("isAgreed","").equals("1")) {
            // 正式初始化友盟+统计组件sdk
            UMConfigure.init(getApplicationContext(),
                    "YOUR_UMENG_APPKEY",
                    "huawei", UMConfigure.DEVICE_TYPE_PHONE,
                    "");
        }
    }

    /**
     * Called once when the process lifecycle is created; only logged.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        MyLog.d("ApplicationObserver","ApplicationObserver onCreate()");
    }

    /**
     * Called by ProcessLifecycleOwner when the app as a whole moves to the background, not per
     * activity; only logged.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        MyLog.d("ApplicationObserver","ApplicationObserver onStop()");
    }

    /**
     * Registers four channels with default importance; only the tomato focus channel has its sound
     * changed.
     */
    private void createNotificationChannnel(){
        // MY_ALARM_SERVICE_CHANNEL
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Alarm Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // NotificationManager.class 是一个系统服务类
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        // MY_ALARM_SERVICE_CHANNEL_NOTIFICATION
        NotificationChannel channel1=new NotificationChannel(
                CHANNEL_ID_NOTIFICATION,
                "Alarm Service Channel Notification",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        manager.createNotificationChannel(channel1);
        // TOMATO_FOCUS_CHANNEL
        NotificationChannel channel2=new NotificationChannel(
                CHANNEL_ID_TOMATO_FOCUS,
                "Tomato Focus Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // Null sound makes notifications on the focus channel silent.
        channel2.setSound(null,null);
        manager.createNotificationChannel(channel2);
        // TOMATO_FOCUS_COMPLETED_CHANNEL
        NotificationChannel channel3 = new NotificationChannel(
                CHANNEL_ID_TOMATO_FOCUS_COMPLETED,
                "Tomato Focus Completed Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        manager.createNotificationChannel(channel3);
    }

    public Boolean getIsActivityClockCompletedRunning() {
        return isActivityClockCompletedRunning;
    }

    public void setIsActivityClockCompletedRunning(Boolean isActivityClockCompletedRunning) {
        this.isActivityClockCompletedRunning = isActivityClockCompletedRunning;
    }
    /**
     * Stores the ClockCompleted activity, not the App; getInstance returns that activity.
     */
    public void setInstance(ClockCompleted instance) {
        this.clockCompletedActivity = instance;
    }
    public ClockCompleted getInstance() {
        return this.clockCompletedActivity;
    }
    public Boolean getAlarmListFragmentRunning() {
        return isAlarmListFragmentRunning;
    }

    public void setAlarmListFragmentRunning(Boolean alarmListFragmentRunning) {
        isAlarmListFragmentRunning = alarmListFragmentRunning;
    }

    public AppCompatActivity getMainActivity(){
        return mainActivity;
    }
    public void setMainActivity(AppCompatActivity _mainActivity){
        this.mainActivity=_mainActivity;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }
    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    /**
     * Returns the application stored in onCreate, typed as a plain Context.
     */
    public static Context getMyApplication(){
        return instance;
    }

}
