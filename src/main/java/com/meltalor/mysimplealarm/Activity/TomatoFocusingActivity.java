/*
 * Runs a full-screen focus and rest countdown cycle on top of a TomatoClockView, with background
 * noise, ringing and notifications handled through a bound TomatoService. The activity-scoped view
 * model holds the idle, started and paused flags, the orientation, music and colour choices and
 * the current phase, so they outlive recreation on rotation. Settings arrive asynchronously from
 * the database, and only then are the clock's duration and the ongoing notification prepared. The
 * clock view calls back into completed() and updateEverySecond() through TimerDoSomething.
 * completed() records a finished focus session, advances the long or short rest count, flips the
 * phase and loads the next duration.
 */
package com.meltalor.mysimplealarm.Activity;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.meltalor.mysimplealarm.AlarmService.TomatoService;
import com.meltalor.mysimplealarm.Colorpicker.ColorListener;
import com.meltalor.mysimplealarm.Colorpicker.ColorShape;
import com.meltalor.mysimplealarm.Colorpicker.MaterialColorPickerDialog;
import com.meltalor.mysimplealarm.Fragment.tomatoFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.TimerDoSomething;
import com.meltalor.mysimplealarm.TomatoClockView;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.TomatoFocusingActivityViewModel;
import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/*
* The task of this activity:
*        received intent contains: 1. title of Activity 2. id of current Activity
* */

public class TomatoFocusingActivity extends AppCompatActivity implements TimerDoSomething {

    private final static String TAG = "TomatoFocusingActivity";
    private TextView textView4;
    private ImageView img_land_portrait;
    private TextView tv_focusingTitle;
    private ImageView img_focusingStart;
    private ImageView img_focusingPause;
    private ImageView img_focusingStop;
    private ImageView img_music_on_off;
    private ImageView img_color_bg;
    private ConstraintLayout root;
    private TomatoClockView tomatoClockView;

    /**
     * Obtained in onCreate before any view setup, because initViewState and every click handler
     * read their flags from it.
     */
    private TomatoFocusingActivityViewModel viewModel;
    /**
     * onCreate replaces this with the "id" extra, which falls back to 0, not -1, when the extra is
     * absent; saveFocusingDataToDb skips saving only for -1.
     */
    private long id = -1;
    private String title;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; every noise, ring and
     * vibration call goes through this field.
     */
    private TomatoService tomatoService;
    /**
     * Set to true as soon as bindService is called in onStart, and back to false after an unbind,
     * so finishFocusing and onDestroy do not both release the same binding.
     */
    private boolean serviceBound = false;
    /**
     * Stays null until the settings query in initDataFromDB succeeds; setTimeForTomatoClockView,
     * initNotification and saveFocusingDataToDb all read it.
     */
    private TomatoSetting tomatoSetting;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on TomatoService returning its MyBinder from binding; the binder
            // then exposes the service instance directly.
            TomatoService.MyBinder myBinder = (TomatoService.MyBinder) iBinder;
            tomatoService = myBinder.getService();
            // The bound flag is mirrored into the view model so it survives activity recreation.
            viewModel.setBound(true);
            // source Activity 调用在service 中的方法
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            tomatoService = null;
            viewModel.setBound(false);
        }
    };
    /**
     * Created in onCreate; startFocusing and onDestroy rebuild it if it is somehow null before
     * cancelling.
     */
    NotificationManagerCompat notificationManagerCompat;
    /**
     * The ongoing countdown notification, posted under id 10. initNotification builds it, and
     * updateNotification only swaps its text on every tick.
     */
    private NotificationCompat.Builder builder;
    /**
     * The end-of-phase notice, posted under id 11, so posting it does not replace the ongoing
     * notification slot.
     */
    private NotificationCompat.Builder builderCompleted;
    private ImageView img_focusingBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //lay out content behind the status bar
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //transparent status bar
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Called after the status-bar flags are set because it ORs its own flags onto the current
        // ones, so the flags set just above are kept.
        transparentNavBar(this.getWindow());
        setContentView(R.layout.activity_focusing);

        MyLog.d(TAG,"onCreate");
        Intent intent = getIntent();
        // Logs the marker extra that initNotification puts into the intent it builds, which shows
        // whether the launch came from the notification.
        MyLog.d(TAG,"testval="+ String.valueOf(intent.getIntExtra("hello",0)));

        // A missing extra yields 0, so a launch without "id" is treated as activity 0.
        id =intent.getLongExtra("id",0);
        title = intent.getStringExtra("title");
        MyLog.d(TAG,"get id = "+ String.valueOf(id));
        // retrieve the viewModel
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.
                getInstance(getApplication());
        // Scoping to this activity returns the same instance after a rotation, which is what lets
        // the timer flags, colour and phase survive setRequestedOrientation.
        viewModel = new
                ViewModelProvider(this, factory).get(TomatoFocusingActivityViewModel.class);// must ViewModelProvider(activity)
        MyLog.d(TAG,"id="+ String.valueOf(id)+" ,title="+title);
        MyLog.d(TAG,"isStarted="+ String.valueOf(viewModel.isStarted())+ ",isKeepScreenON="+ String.valueOf(viewModel.isKeepMusicON()));
        MyLog.d(TAG,"viewmodel"+viewModel);
        notificationManagerCompat = NotificationManagerCompat.from(TomatoFocusingActivity.this);


        // initView must run first: initViewState and initDataFromDB touch the view fields it
        // fills, and anything that needs tomatoSetting waits for the database callback.
        initView();
        initViewState();


        initDataFromDB();

        // click listener
        initCLickListener();




    }

    /**
     * Static and stateless; it changes only the window passed in.
     */
    public static void transparentNavBar(final Window window) {
        //setNavigationBarContrastEnforced is only available since Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Contrast enforcement would draw a scrim behind a transparent navigation bar, so it
            // is disabled where the API exists.
            window.setNavigationBarContrastEnforced(false);
        }

        //transparent color
        window.setNavigationBarColor(Color.TRANSPARENT);

        //lay out content behind the status bar and navigation bar
        final View view = window.getDecorView();
        // Reads the existing flags and ORs in new ones, so the fullscreen layout flags set in
        // onCreate stay in effect.
        view.setSystemUiVisibility(view.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Runs the settings query on the io scheduler and delivers the result on the main thread, so
     * onSuccess may touch views directly. Until that moment, tomatoSetting is null and no
     * notification builder exists.
     */
    private void initDataFromDB() {
        ClockAlarmDataBase.getDataBase(this).tomatoSettingDao().getTomatoSetting()
                // subscribeOn is where tasks are done( the execution of "getTomatoSetting" )
                .subscribeOn(Schedulers.io())
                // the result should put on mainThread
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new SingleObserver<TomatoSetting>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TomatoSetting tomatoSetting) {
                        // retrieve right Tomato focusing time.
                        TomatoFocusingActivity.this.tomatoSetting = tomatoSetting;
                        // Placed here because both the clock duration and the notification text
                        // need the freshly loaded settings.
                        initViewState_RelatedWithDB();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * Looks up every view once and registers this activity as the clock view's TimerDoSomething,
     * which is how completed() and updateEverySecond() get called.
     */
    private void initView() {
        img_focusingBg = this.findViewById(R.id.img_focusingBg);
        img_focusingStart = this.findViewById(R.id.img_focusingStart);
        img_focusingPause = this.findViewById(R.id.img_focusingPause);
        img_focusingStop = this.findViewById(R.id.img_focusingStop);
        img_music_on_off = this.findViewById(R.id.img_music_on_off);
        img_color_bg = this.findViewById(R.id.img_color_bg);
        root = this.findViewById(R.id.root);
        img_land_portrait = this.findViewById(R.id.img_land_portrait);
        textView4 = (TextView) this.findViewById(R.id.textView4);
        tv_focusingTitle = this.findViewById(R.id.tv_focusingTitle);
        tomatoClockView = this.findViewById(R.id.tomatoClockView);
        tomatoClockView.setTimerCompleted(this);
    }

    /**
     * When the timer is neither running nor paused, the clock gets the full duration of the
     * current phase. Otherwise the clock is left alone, and the ongoing notification is reposted
     * with its remaining time. This reposting matters after a rotation, because onDestroy cancels
     * all notifications.
     */
    private void initViewState_RelatedWithDB() {
        if(!viewModel.isStarted()&&!viewModel.isPaused())
        {
            setTimeForTomatoClockView();
        }
        // Always rebuilds the builder, even when idle, so a later startFocusing can post it
        // without another database read.
        initNotification();
        if(viewModel.isStarted()||viewModel.isPaused())
        {
            sendNotification();
        }
    }


    /**
     * Restores the title, background, music icon and button visibility from the view model; it
     * needs no database data.
     */
    private void initViewState() {
        MyLog.d(TAG,"initViewState() in onCreate()");
        setTitle();
        setBackground();

        // check orientation
        if (this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            // Only the landscape case is synced here; starting in portrait leaves the stored flag
            // as it was.
            viewModel.setLand(true);
        }
        set_img_music_on_off_State();
        set_img_focusingStart_Pause_State();
        MyLog.d(TAG,"img_focusingStart:"+ img_focusingStart.getVisibility());
        MyLog.d(TAG,"img_focusingPause:"+ img_focusingPause.getVisibility());

    }



    /**
     * The colour comes from the view model, so a colour picked before a rotation is applied again
     * on recreation.
     */
    private void setBackground() {

        // set background
        root.setBackgroundColor(viewModel.getBackgroundColor());// single color
    }

    private void set_img_music_on_off_State() {
        // Picks the icon from the stored flag rather than toggling it, so it is correct after
        // recreation too.
        if (viewModel.isKeepMusicON()) {
            img_music_on_off.setImageDrawable(getResources().getDrawable(R.drawable.baseline_music_note_32));
        } else {
            img_music_on_off.setImageDrawable(getResources().getDrawable(R.drawable.baseline_music_off_32));
        }
    }

    /**
     * Wires up the six buttons; each one updates view model flags first and then drives the clock
     * view, the service and the notifications.
     */
    private void initCLickListener() {
        img_land_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The choice depends on the stored flag, not on the current configuration.
                // Requesting a new orientation recreates the activity, and the flag set here
                // carries over through the view model.
                if (!TomatoFocusingActivity.this.viewModel.isLand())//目前为竖屏 -点击后切换为横屏
                {
                    TomatoFocusingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    TomatoFocusingActivity.this.viewModel.setLand(true);

                } else {
                    TomatoFocusingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    TomatoFocusingActivity.this.viewModel.setLand(false);
                }

            }

        });


        img_color_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] colorPrimaryHex = new String[]{
                        "#f6e58d",
                        "#ffbe76",
                        "#ff7979",
                        "#badc58",
                        "#dff9fb",
                        "#7ed6df",
                        "#e056fd",
                        "#686de0",
                        "#30336b",
                        "#95afc0"
                };

                MaterialColorPickerDialog.Builder colorPicker = new MaterialColorPickerDialog.Builder(TomatoFocusingActivity.this);
                // The palette shown comes from the themeColors resource array.
                colorPicker.setColorRes(getResources().getIntArray(R.array.themeColors));
                colorPicker.setColorShape(ColorShape.SQAURE);
                colorPicker.setColorListener(new ColorListener() {
                    @Override
                    public void onColorSelected(@ColorInt int colorRounded, @NonNull String colorValue) {
                        // Stores the packed colour int in the view model before applying it, so
                        // setBackground and later recreations use the same value.
                        viewModel.setBackgroundColor(colorRounded);
                        setBackground();
                        MyLog.d(TAG,"selected color="+colorValue);
                    }

                });

                colorPicker.setTitle("选择背景颜色");
                colorPicker.setPositiveButton("确认");
                colorPicker.setNegativeButton("取消");


                colorPicker.show();
            }
        });

        // Idle starts a fresh phase and paused resumes the current one. If the timer is already
        // started, neither branch runs, and only the flags and buttons are refreshed.
        img_focusingStart.setOnClickListener(new View.OnClickListener() {// start or continue button
            @Override
            public void onClick(View view) {
                MyLog.d(TAG,"img_focusingStart clicked");

                // 情况1。从空闲到计时。
                if (viewModel.isIdle()) {
                    // Idle is cleared before startFocusing so a second tap cannot start the phase
                    // over.
                    viewModel.setIdle(false);
                    startFocusing();
                }
                //情况2：中途暂停后的计时
                else if (viewModel.isPaused()) {
                    viewModel.setPaused(false);
                    continueFocusing();
                }
                // Set in both branches, leaving exactly one of idle, paused and started true while
                // the timer runs.
                viewModel.setStarted(true);
                set_img_focusingStart_Pause_State();
                MyLog.d(TAG,"img_focusingStart:"+ img_focusingStart.getVisibility());
                MyLog.d(TAG,"img_focusingPause:"+ img_focusingPause.getVisibility());
            }
        });
        // Acts only while started; tapping pause in any other state just re-syncs the buttons.
        img_focusingPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.d(TAG,"img_focusingPause clicked");
                // 如果是活跃状态，点击暂停转为暂停状态
                if (viewModel.isStarted()) {
                    viewModel.setStarted(false);
                    viewModel.setPaused(true);
                    pauseFocusing();
                }
                set_img_focusingStart_Pause_State();
            }
        });

        // All flags return to idle before finishFocusing ends the activity, so the view model
        // state matches a stopped timer.
        img_focusingStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.setStarted(false);
                viewModel.setPaused(false);
                viewModel.setIdle(true);
                set_img_focusingStart_Pause_State();
                finishFocusing();


            }
        });

        // The flag is flipped first. Noise then starts only if music is now on and the timer is
        // running; every other case pauses it. This covers switching music off, and also switching
        // it on while paused or idle.
        img_music_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.setKeepMusicON(!viewModel.isKeepMusicON());// 取反
                if(viewModel.isKeepMusicON()&&viewModel.isStarted())
                {
                    tomatoService.startBackgroundNoise();
                }
                else
                {
                    tomatoService.pauseBackgroundNoise();
                }

                set_img_music_on_off_State();
            }
        });


    }

    /**
     * Stops the noise and clock, removes both notifications, releases the binding and closes the
     * screen. Clearing serviceBound stops onDestroy from unbinding a second time.
     */
    private void finishFocusing() {
        tomatoService.stopBackgroundNoise();
        tomatoClockView.finish();
        notificationManagerCompat.cancelAll();
        unbindService(serviceConnection);
        serviceBound = false;
        finish();
    }

    /**
     * Noise resumes only when music is on, while the clock always resumes from where it paused.
     */
    private void continueFocusing() {
        if (viewModel.isKeepMusicON()) {
            tomatoService.continuePlayBackgroundNoise();
        }
        tomatoClockView.continueTimer();
    }

    /**
     * Noise is paused whether or not music is on; pausing silence is harmless, and it keeps resume
     * logic to one flag check.
     */
    private void pauseFocusing() {
        MyLog.d(TAG,"pauseFocusing()");
        tomatoService.pauseBackgroundNoise();
        tomatoClockView.pause();
    }

    /**
     * Clears any leftover notifications, such as the previous phase's completion notice, then
     * starts noise if wanted, loads the full phase duration, starts the clock and posts the
     * ongoing notification. It needs builder from initNotification and tomatoService from the
     * binding.
     */
    private void startFocusing() {
        MyLog.d(TAG,"startFocusing()");
        if(notificationManagerCompat != null)
        {
            notificationManagerCompat.cancelAll();
        }
        else
        {
            notificationManagerCompat =NotificationManagerCompat.from(TomatoFocusingActivity.this);
            notificationManagerCompat.cancelAll();
        }
        if(viewModel.isKeepMusicON())
        {
            tomatoService.startBackgroundNoise();
        }
        // Loading the full length here means a new phase never inherits the remainder of an
        // earlier one; for example, a 25 minute setting gives 1,500,000 ms.
        setTimeForTomatoClockView();
        tomatoClockView.start();
        sendNotification();

    }


    /**
     * Buttons are re-synced on every return to the foreground, so they match the view model after
     * a recreation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLog.d(TAG,"onResume()");
        MyLog.d(TAG,"img_focusingStart:"+ img_focusingStart.getVisibility());
        MyLog.d(TAG,"img_focusingPause:"+ img_focusingPause.getVisibility());
        set_img_focusingStart_Pause_State();
    }

    /**
     * Idle or paused shows start, and started shows pause. INVISIBLE rather than GONE keeps both
     * buttons' layout slots fixed.
     */
    private void set_img_focusingStart_Pause_State() {
        if(viewModel.isIdle()||viewModel.isPaused())
        {
            img_focusingStart.setVisibility(View.VISIBLE);
            img_focusingPause.setVisibility(View.INVISIBLE);

        }
        else
        {
            img_focusingStart.setVisibility(View.INVISIBLE);
            img_focusingPause.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Binds on every start; BIND_AUTO_CREATE creates the service if it is not running.
     * serviceBound is set before the connection callback arrives, so tomatoService can still be
     * null for a short time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MyLog.d(TAG,"onStart()");
        // bind service
        Intent intent = new Intent(this, TomatoService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
        MyLog.d(TAG,"img_focusingStart:"+ img_focusingStart.getVisibility());
        MyLog.d(TAG,"img_focusingPause:"+ img_focusingPause.getVisibility());
    }

    /**
     * The binding is deliberately kept while the screen is hidden, so the service can keep playing
     * during a running phase.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MyLog.d(TAG,"onStop");
        MyLog.d(TAG,"img_focusingStart:"+ img_focusingStart.getVisibility());
        MyLog.d(TAG,"img_focusingPause:"+ img_focusingPause.getVisibility());

    }

    /**
     * Unbinding is skipped during a configuration change, such as a rotation from the orientation
     * button. Notifications are cancelled even then, and the new instance reposts them from
     * initViewState_RelatedWithDB if the timer is active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.d(TAG,"onDestroy");
        if (serviceBound && !isChangingConfigurations()) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        if(notificationManagerCompat != null)
        {
            notificationManagerCompat.cancelAll();
        }
        else
        {
            notificationManagerCompat =NotificationManagerCompat.from(TomatoFocusingActivity.this);
            notificationManagerCompat.cancelAll();
        }

    }

    /**
     * With SINGLE_TOP, a notification tap on the visible instance lands here; the new intent's
     * extras are not read, and getIntent() still returns the original.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // called when activity is not destroyed but the intent was received.
        MyLog.d(TAG,"onNewIntent()");
    }


    /**
     * Exits without posting when the notification permission is not granted. Id 10 is shared with
     * updateNotification so that each tick replaces the same entry.
     */
    private void sendNotification() {
        // skip if the notification permission is not granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManagerCompat.notify(10,builder.build());
        MyLog.d("debug","send notification from TomatoFragment");
    }
    /**
     * Content text shows the clock's remaining time when a phase is active, and the configured
     * focus duration otherwise. The tap intent carries the same id and title, so reopening from
     * the notification restores this activity's identity.
     */
    private void initNotification() {
        String contentText = "";
        if(viewModel.isStarted()||viewModel.isPaused())
        {
            contentText = TomatoClockView.formatCountTime(tomatoClockView.getLeftTime());
        }
        else if(!viewModel.isStarted()&&!viewModel.isPaused())
        {
            // Minutes from settings are converted to milliseconds before formatting, and it reads
            // tomatoSetting, so this must run after the database load.
            contentText = TomatoClockView.formatCountTime(TomatoClockView.tomatoMinToMs(tomatoSetting.getTomatoTime()));
        }

        Intent notificationIntent = new Intent(this, TomatoFocusingActivity.class);
        notificationIntent.putExtra("hello",12);
        notificationIntent.putExtra("id", id);
        notificationIntent.putExtra("title", title);
        // A tap brings the running timer back instead of clearing the task as the stack would.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntentWithParentStack(notificationIntent);
        // Ongoing, so the user cannot swipe it away while the timer runs; it is removed only
        // through cancelAll.
        builder =
                new NotificationCompat.Builder(this, "TOMATO_FOCUS_CHANNEL").setContentTitle("番茄专注").setContentText(contentText).setSmallIcon(R.drawable.ic_stat_name).setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX).setOngoing(true).setCategory(NotificationCompat.CATEGORY_REMINDER) .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each rebuild refresh the extras of the
        // same pending intent; FLAG_IMMUTABLE is needed on Android 12 and later.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // only alert once even though defaults are set
        builder.setOnlyAlertOnce(true);
    }
    /**
     * Text is updated on the builder before the permission check, so the builder stays current
     * even while posting is blocked. Reposting id 10 with onlyAlertOnce refreshes the text without
     * alerting again.
     */
    public void updateNotification() {
        String leftTime = TomatoClockView.formatCountTime(tomatoClockView.getLeftTime());
        builder.setContentText(leftTime);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        notificationManagerCompat.notify(10, builder.build());

    }


    /**
     * Called from completed() before the phase flips, so TO_FOCUSING here means a focus period has
     * just ended, and the message invites a rest.
     */
    public void sendCompletedNotification() {
        builderCompleted =
                new NotificationCompat.Builder(this, "TOMATO_FOCUS_CHANNEL").setContentTitle("番茄专注").setSmallIcon(R.drawable.ic_stat_name).setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX).setCategory(NotificationCompat.CATEGORY_REMINDER).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING) {
            builderCompleted.setContentText("你已完成了一个番茄，休息一下吧。");
        } else {
            builderCompleted.setContentText("你的休息时间已经结束，开始专注了...");
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        notificationManagerCompat.notify(11, builderCompleted.build());
    }
    /**
     * The order matters. The notice, ring, database save and rest counting all read the phase that
     * just ended, and only then does changeTomatoWholeState flip it. The new duration and title
     * follow the new phase. The flags end as idle, so the next phase waits for the start button.
     */
    @Override
    public void completed() {
        if (notificationManagerCompat != null) {
            // Removes the ongoing countdown entry before the completion notice is posted.
            notificationManagerCompat.cancelAll();
        }

        // set state
        viewModel.setIdle(true);
        viewModel.setPaused(false);
        viewModel.setStarted(false);
        set_img_focusingStart_Pause_State();


        // Noise is stopped rather than paused, because the finished phase will not be resumed.
        tomatoService.stopBackgroundNoise();
        sendCompletedNotification();
        // 计时器结束时会响铃及震动
        tomatoService.playRingAndVibrate(viewModel.getCurrentTomatoState());


        // Must run before the phase flips, because it saves only when the ending phase was a focus
        // period.
        saveFocusingDataToDb();

        // decide whether it is in long rest state
        long_short_Resting();
        // 计时完成后需要转为另一个状态
        changeTomatoWholeState();

        // new time counting
        setTimeForTomatoClockView();
        setTitle();

    }

    /**
     * Focus phases show the activity title passed in the intent, and rest phases show a long or
     * short rest label from isLongResting.
     */
    private void setTitle() {
        tv_focusingTitle.setTextColor(getResources().getColor(R.color.white));
        if(viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING)
        {
            tv_focusingTitle.setText(title);
        }
        else if(viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_RESTING)
        {
            if(viewModel.isLongResting())
            {
                tv_focusingTitle.setText("长时休息");

            }
            else
            {
                tv_focusingTitle.setText("短时休息");

            }
        }
    }

    /**
     * The 60L factor keeps the arithmetic in long, so a large minute count cannot overflow int.
     * For example, a 5 minute short rest becomes 300,000 ms. Any other phase value leaves the
     * clock's time unchanged.
     */
    private void setTimeForTomatoClockView() {
        if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING) {
            tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000);
        } else if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_RESTING) {
            if (viewModel.isLongResting()) {
                tomatoClockView.setTime(tomatoSetting.getLongRestTime() * 60L * 1000);
            } else {
                tomatoClockView.setTime(tomatoSetting.getShortRestTime() * 60L * 1000);
            }
        }
    }

    /**
     * After each focus the counter rises; when it equals the configured number, the next rest is
     * long and the counter restarts. With a setting of 4, the 4th focus raises the count to 4,
     * sets long rest and resets the count to 0. Finishing that long rest clears the flag.
     */
    private void long_short_Resting() {
        if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING) {
            viewModel.setTotalCountOfFocusingState(viewModel.getTotalCountOfFocusingState() + 1);
            if (viewModel.getTotalCountOfFocusingState() == tomatoSetting.getNumbersOfTomatoBeforeLongRest()) {
                // 计数-- 转为长时休息
                viewModel.setLongResting(true);

                // Resetting here means the count restarts right after a long rest is scheduled,
                // not after the long rest ends.
                viewModel.setTotalCountOfFocusingState(0);// set to 0
            }
        } else if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_RESTING && viewModel.isLongResting()) {// 上一次是长时休息
            viewModel.setLongResting(false);
        }
    }

    /**
     * Toggles between the two phases; any other phase value is left as it is.
     */
    private void changeTomatoWholeState() {
        if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING) {
            viewModel.setCurrentTomatoState(tomatoFragment.TomatoState.TO_RESTING);
        } else if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_RESTING) {
            viewModel.setCurrentTomatoState(tomatoFragment.TomatoState.TO_FOCUSING);
        }
    }



    /**
     * Records a finished focus period on the activity row with this id. The date and clock time
     * are captured on the main thread at completion, before the asynchronous read. The row is
     * read, extended and written back in two chained database calls.
     */
    private void saveFocusingDataToDb() {
        if (viewModel.getCurrentTomatoState() == tomatoFragment.TomatoState.TO_FOCUSING) {

            if (id != -1) {
                LocalDate now = LocalDate.now();
                Date date = new Date();
                // Formats the time as 24-hour hours and minutes, for example 14:05.
                String time = new SimpleDateFormat("HH:mm").format(date);
                // The configured length is recorded, not the measured elapsed time, so pauses do
                // not shorten it.
                int tomatoDuration = tomatoSetting.getTomatoTime();

                ClockAlarmDataBase.getDataBase(this).focusingActivityDao().getFocusingActivity(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<FocusingActivity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FocusingActivity focusingActivity) {
                        // The three lists receive one entry each, which keeps them index-aligned:
                        // position i in each list describes the same session.
                        focusingActivity.getFocusingEndDates().add(now);
                        focusingActivity.getFocusingEndTimes().add(time);
                        focusingActivity.getFocusingTimeDuration().add(tomatoDuration);
                        // The total is kept in the same minute units as the per-session durations.
                        focusingActivity.setFocusedTotalTime(focusingActivity.getFocusedTotalTime() + tomatoDuration);
                        focusingActivity.setFocusedTotalCount(focusingActivity.getFocusedTotalCount() + 1);
                        // The update is nested in onSuccess, so the write happens only after the
                        // read has produced the row it modifies.
                        ClockAlarmDataBase.getDataBase(TomatoFocusingActivity.this).focusingActivityDao().updateFocusingActivity(focusingActivity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                MyLog.d(TAG, "update activity id =" + String.valueOf(id) + " successfully");
                            }

                            @Override
                            public void onError(Throwable e) {
                                MyLog.d(TAG, "update activity id =" + String.valueOf(id) + " failed");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.d(TAG, "read activity id =" + String.valueOf(id) + " failed: " + e);
                    }
                });
            }

        }
    }

    /**
     * Called by the clock view through the TimerDoSomething registration in initView; it only
     * refreshes the notification text and does not change view model state.
     */
    @Override
    public void updateEverySecond() {

        updateNotification();
    }
}
