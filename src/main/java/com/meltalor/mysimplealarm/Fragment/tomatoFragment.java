/*
 * Runs a pomodoro-style timer screen. A TomatoClockView counts down a focusing period and then a
 * short or long rest, and reports back through completed() and updateEverySecond(), which this
 * class implements from TimerDoSomething. Settings are read from ClockAlarmDataBase with RxJava:
 * the query runs on an IO thread and the result arrives on the main thread. The button and menu
 * listeners are attached only after the first load succeeds. The fields currentTomatoState,
 * isLongResting and totalCountOfFocusingState are shared by the start, finish, back-press and
 * completion paths, and together they decide which duration the clock gets next. When a period
 * ends, the fragment posts a notification, rings and vibrates, and records the focus session
 * against the chosen activity. It then opens a completion screen, and the result of that screen
 * decides whether the next period starts.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Activity.FlipClockActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.TomatoAnalysisActivity;
import com.meltalor.mysimplealarm.Activity.TomatoBackgroundNoiseActivity;
import com.meltalor.mysimplealarm.Activity.TomatoCompletedActivity;
import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivities;
import com.meltalor.mysimplealarm.Activity.TomatoRestCompletedActivity;
import com.meltalor.mysimplealarm.Activity.TomatoSettingActivity;
import com.meltalor.mysimplealarm.Dialog.ActivitySelectFragment;
import com.meltalor.mysimplealarm.GenerateFocusingData;
import com.meltalor.mysimplealarm.LoopMediaPlayer;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.TimerDoSomething;
import com.meltalor.mysimplealarm.TomatoClockView;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

/**
 * initView registers this fragment as the clock view's TimerDoSomething listener, so the clock
 * view calls completed() when a countdown reaches zero and updateEverySecond() while it runs.
 */
public class tomatoFragment extends Fragment implements TimerDoSomething {

    //VIEW
    private TomatoClockView tomatoClockView = null;
    /**
     * The start, pause, continue and finish buttons are shown and hidden as a group. At any time
     * only the actions that fit the clock's current state are visible: start when idle, pause
     * while running, and continue plus finish while paused.
     */
    private Button btn_start_clock = null;
    private Button btn_pause_clock = null;
    private Button btn_continue_clock = null;
    private Button btn_finish_clock = null;
    private Button btn_full_screen = null;
    private Button btn_choose_activity = null;
    /**
     * Shows the chosen activity's name during a focusing period, in place of btn_choose_activity.
     */
    private Button btn_activity_title = null;
    /**
     * Shown in place of both activity buttons while a rest period is running or is next.
     */
    private Button btn_tomatoRestTitle = null;
    private MaterialToolbar topAppBar = null;
    private AppBarLayout appBarLayout;
    /**
     * Belongs to the host activity's layout, not to this fragment. It is hidden while a period
     * runs and shown again when the period ends, is abandoned, or when the view is destroyed.
     */
    private BottomNavigationView nav_view = null;

    //receive data from launched activities
    private ActivityResultLauncher<Intent> register;
    /**
     * Launches the screen shown after a focusing period ends. Its result can start the rest, skip
     * it, or exit to idle.
     */
    private ActivityResultLauncher<Intent> registerForTomatoCompletedScreen;
    /**
     * Launches the screen shown after a rest period ends. Only a START_FOCUSING result is acted
     * on.
     */
    private ActivityResultLauncher<Intent> registerForTomatoRestCompletedScreen;



    // states
    public enum TomatoState {
        /**
         * Names the period that is running now or that the start button will run next. completed()
         * flips it when a period ends, and the finish and exit paths put it back to TO_FOCUSING.
         */
        TO_FOCUSING,
        TO_RESTING
    }

    // data variables
    private TomatoBackgroundNoiseActivity.BackgroundNoise selectedNoise = TomatoBackgroundNoiseActivity.BackgroundNoise.NONE;
    /**
     * Stays null until initDataFromDB delivers a row. It is replaced on each onResume, so edits
     * made on the settings screen take effect when the user comes back.
     */
    private TomatoSetting tomatoSetting;
    /**
     * builder holds the ongoing countdown notification (id 10), which updateNotification edits
     * every second. builderCompleted holds the one-shot end-of-period notification (id 11).
     */
    private NotificationCompat.Builder builder, builderCompleted;
    NotificationManagerCompat notificationManagerCompat;
    /**
     * Plays the looping background noise while a period runs. A new player is created on start or
     * continue, and the player is released on pause, finish or completion.
     */
    private LoopMediaPlayer loopMediaPlayer = null;
    /**
     * Plays the ending ring started by playRingAndVibrate. It stays null when the configured ring
     * string is empty.
     */
    private LoopMediaPlayer loopMediaPlayer2 = null;

    //used for vibrate and cancel vibrate
    private CountDownTimer countDownTimer = null;
    private Vibrator vibrator;
    private long[] mVibratePattern;
    private int[] mAmplitudes;

    /**
     * Label of the current activity. It is replaced when the selection dialog returns a non-empty
     * title.
     */
    private String focusOnActivity = "专注";
    /**
     * Kept as a field so that initLoopMediaPLayer can close the previous asset descriptor before
     * opening the next one.
     */
    private AssetFileDescriptor afd;

    /**
     * -1 means no activity has been chosen. In that case completed() skips writing a focus record
     * to the database.
     */
    private long activityId = -1;

    // flag for different state
    private TomatoState currentTomatoState = TomatoState.TO_FOCUSING;
    /**
     * Number of focusing periods completed since the last long rest. completed() increments it and
     * sets it back to 0 when it reaches the configured count.
     */
    private int totalCountOfFocusingState = 0;
    /**
     * Set by completed() when the next rest should be the long one. startFocusing reads it and
     * clears it when it starts that rest.
     */
    private boolean isLongResting = false;

    private static final String TAG = "tomatoFragment";
    private OnBackPressedCallback callback;


    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment tomatoFragment.
     */
    public static tomatoFragment newInstance(String param1, String param2) {
        // Returns a fresh fragment whose arguments bundle is empty.
        tomatoFragment fragment = new tomatoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The vibrator and notification manager must exist before any callback
        // can use them. The result launchers must be registered here in onCreate, because
        // registerForActivityResult has to be called before the fragment reaches the STARTED
        // state.
        super.onCreate(savedInstanceState);

        MyLog.d(TAG, "onCreate()");
        initVibrator();


        notificationManagerCompat = NotificationManagerCompat.from(getActivity());
        initCallBack();
        initRegisterForActivityResult();
    }

    // initialize the data callback
    private void initRegisterForActivityResult() {
        // Handles the result of the settings screen. When that screen returns RESULT_OK with data,
        // the "noise_type" extra is stored in selectedNoise. The Chinese label chosen in the
        // switch is only logged.
        register = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Log.i(TAG, "onActivityResult: _____" + result);
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // success return state OK , while cancel return state CANCEL
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            TomatoBackgroundNoiseActivity.BackgroundNoise noise = (TomatoBackgroundNoiseActivity.BackgroundNoise) data.getExtras().getSerializable("noise_type");
                            MyLog.d(TAG, String.valueOf(noise.toString()));
                            String text = "";
                            if (noise != null) {
                                switch (noise) {
                                    case WATERFALL:
                                        text = "瀑布";
                                        break;
                                    case BIRDS_SIGNING:
                                        text = "溪边鸟鸣";
                                        break;
                                    case FIRE:
                                        text = "风";
                                        break;
                                    case HEAVY_RAIN:
                                        text = "大雨";
                                        break;
                                    case NONE:
                                        text = "无";
                                        break;

                                }
                                selectedNoise = noise;
                                Log.d(TAG, text);
                            }
                        }
                    }
                }
            }
        });
        // Handles the focus-completed screen. By the time it returns, completed() has already set
        // currentTomatoState to TO_RESTING. So START_RESTING simply calls startFocusing, which
        // then runs a rest period: the long rest if isLongResting is set, otherwise the short one.
        registerForTomatoCompletedScreen  = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Log.i(TAG, "registerForTomatoCompletedScreen onActivityResult: _____" + result);
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // success return state OK , while cancel return state CANCEL
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            TomatoCompletedActivity.ActionType actionType = (TomatoCompletedActivity.ActionType)data.getExtras().getSerializable("action_type");
                            // The ring, the vibration and their limiting timer are stopped first
                            // for every action, because the user can answer before the vibrate
                            // time runs out.
                            resetLoopMediaPlayer2();
                            resetVibrator();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            switch (actionType) {
                                case START_RESTING: //stop the ring, start the timer and set state as to_resting state
                                    if (tomatoSetting != null) {
                                        MyLog.d(TAG, "tomatoSetting is not null");
                                        startFocusing();

                                    } else {
                                        MyLog.d(TAG, "tomatoSetting is null ");
                                    }
                                    break;
                                // EXIT leaves the fragment idle in the focusing state with the
                                // full tomato time loaded. For example, a 25-minute setting gives
                                // 25 × 60 × 1000 = 1,500,000 ms. It also clears a pending long
                                // rest.
                                case EXIT: // exit the timer and reset the timer, set the state as to_focusing state
                                    currentTomatoState = TomatoState.TO_FOCUSING;
                                    if (tomatoSetting != null) {
                                        tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
                                        if (isLongResting) {
                                            isLongResting = false;
                                        }
                                    }
                                    btn_choose_activity.setVisibility(View.VISIBLE);
                                    btn_activity_title.setVisibility(View.INVISIBLE);
                                    btn_tomatoRestTitle.setVisibility(View.INVISIBLE);
                                    break;
                                case SKIP_RESTING:
                                        // SKIP_RESTING switches back to TO_FOCUSING before calling
                                        // startFocusing, so that startFocusing runs a focus period
                                        // instead of the rest. A pending long rest is dropped.
                                        currentTomatoState = TomatoState.TO_FOCUSING;
                                        if (tomatoSetting != null) {
                                            if (isLongResting) {
                                                isLongResting = false;
                                            }
                                            startFocusing();
                                        }
                                    break;
                            }

                        }
                    }
                }
            }
        });

        // Handles the rest-completed screen. completed() has already set TO_FOCUSING, so
        // START_FOCUSING makes startFocusing begin a new focus period at the full tomato time. Any
        // other action type falls through the switch with only the ring and vibration stopped.
        registerForTomatoRestCompletedScreen = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Log.i(TAG, "registerForTomatoRestCompletedScreen onActivityResult: _____" + result);
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // success return state OK , while cancel return state CANCEL
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            TomatoCompletedActivity.ActionType actionType = (TomatoCompletedActivity.ActionType)data.getExtras().getSerializable("action_type");
                            resetLoopMediaPlayer2();
                            resetVibrator();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            switch (actionType) {
                                case START_FOCUSING:
                                    if (tomatoSetting != null) {
                                        MyLog.d(TAG, "tomatoSetting is not null");
                                        startFocusing();

                                    } else {
                                        MyLog.d(TAG, "tomatoSetting is null ");
                                    }
                                    break;

                            }

                        }
                    }
                }
            }
        });
    }



    // initialize the back button callback
    private void initCallBack() {
        // Enabled from creation. While the clock is started, a back press during focusing asks for
        // confirmation, and a back press during resting ends the rest at once. While the clock is
        // idle, the callback disables itself and re-sends the press to the activity, so the
        // dispatcher hands it to the next handler instead of calling this one again.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                MyLog.d(TAG, "back navigation event ");
                // while the clock is running, handle the back press here
                if (tomatoClockView.isStarted()) {
                    callback.setEnabled(true);
                    if (currentTomatoState == TomatoState.TO_FOCUSING) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                        builder.setTitle("提醒");
                        builder.setMessage("退出专注, 当前专注时间将不会被记录");
                        builder.setNegativeButton("继续专注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Continue" only resumes the clock if it is paused. A clock that
                                // is still running is left running.
                                if (tomatoClockView.getmState() == TomatoClockView.ClockState.PAUSED) {
                                    continueFocusing();
                                }
                            }
                        });
                        builder.setPositiveButton("退出专注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Abandons the focus period without recording it. It stops the
                                // clock, reloads the full tomato time, restores the idle buttons
                                // and the bars, cancels all notifications, and releases the noise
                                // player.
                                tomatoClockView.finish();
                                tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
                                btn_pause_clock.setVisibility(View.INVISIBLE);
                                btn_finish_clock.setVisibility(View.INVISIBLE);
                                btn_continue_clock.setVisibility(View.INVISIBLE);
                                btn_start_clock.setVisibility(View.VISIBLE);

                                // nav_view can be null if the lookup in initView found nothing. In
                                // that case the view is fetched again from the host activity.
                                if (nav_view == null) {
                                    getActivity().findViewById(R.id.nav_view).setVisibility(View.VISIBLE);
                                } else {
                                    nav_view.setVisibility(View.VISIBLE);
                                }
                                topAppBar.setVisibility(View.VISIBLE);
                                appBarLayout.setVisibility(View.VISIBLE);
                                btn_tomatoRestTitle.setVisibility(View.INVISIBLE);
                                currentTomatoState = TomatoState.TO_FOCUSING;
                                btn_choose_activity.setVisibility(View.VISIBLE);
                                btn_activity_title.setVisibility(View.INVISIBLE);
                                notificationManagerCompat.cancelAll();
                                resetLoopMediaPlayer();

                            }
                        });
                        builder.create().show();
                    } else if (currentTomatoState == TomatoState.TO_RESTING) {
                        finishFocusing();
                    }
                } else {
                    // idle: let the activity handle the back press
                    setEnabled(false);
                    getActivity().onBackPressed();

                }
            }
        };
        //activate the callback to the fragment
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // using the vibrator of the mobile to vibrate the mobile
    private void startVibrator() {
        // Plays the waveform set up in initVibrator. The repeat index 0 makes it loop from the
        // start until resetVibrator cancels it, which happens in the CountDownTimer from
        // playRingAndVibrate or in a completion-screen handler.
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
        // Indicate that it's sonification.
        audioAttributes.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // Now for the flags...
        audioAttributes.setFlags(4);

        vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, 0), audioAttributes.build());
    }

    // reset and stop the vibrate of the mobile
    private void resetVibrator() {
        // The vibrator is null if the system service lookup returned nothing. The check lets the
        // method be called at any time.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    // init the vibration pattern if the vibrator
    private void initVibrator() {
        // For VibrationEffect.createWaveform, the timings alternate between off and on segments,
        // and the amplitudes give each segment's strength, with 0 meaning silent and 255 meaning
        // full strength. One cycle here lasts 0+400+800+600+800+800+800+2000 = 6200 ms: four
        // buzzes of growing length, separated by 800 ms pauses.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        int[] _mAmplitudes = {0, 255, 0, 255, 0, 255, 0, 255};
        long[] _mVibratePattern = {0, 400, 800, 600, 800, 800, 800, 2000};
        mAmplitudes = _mAmplitudes;
        mVibratePattern = _mVibratePattern;
    }


    // init the callback of choose activity fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view  = inflater.inflate(R.layout.fragment_tomato, container, false);
        MyLog.d(TAG, "onCreateView()");

        // The listener is registered on the parent fragment manager, which is the same manager
        // btn_choose_activity shows the selection dialog on, so the result posted under
        // "ActivityTitle" reaches this fragment. Binding the listener to this fragment's lifecycle
        // means results are delivered only while it is started.
        getParentFragmentManager().setFragmentResultListener("ActivityTitle", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String title = result.getString("ActivityTitle");
                MyLog.d(TAG, "get id=" +  String.valueOf(result.getLong("id")));
                MyLog.d(TAG, "get title:" + title);
                // An empty title keeps the previous label, focusOnActivity and activityId.
                if (title.length() > 0) {
                    activityId = result.getLong("id");
                    focusOnActivity = title;
                    btn_choose_activity.setText(title);
                    btn_activity_title.setText(title);
                }
            }
        });

        // initView must run before initDataFromDB, because the load's onSuccess writes to
        // tomatoClockView and attaches listeners to the buttons found here.
        initView(view);
        initDataFromDB();


        return view;
    }

    /**
     * Triggered from the menu. It writes the list from GenerateFocusingData through the
     * focusing-activity DAO on an IO thread, and logs success on the main thread.
     */
    private void insertGeneratedData() {
        List<FocusingActivity> list = GenerateFocusingData.generateData();

        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().addFocusingActivities(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        MyLog.d(TAG, "insert generated data successfully");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    // init the view components
    private void initView(View view) {
        tomatoClockView = view.findViewById(R.id.m_view);
        btn_start_clock = view.findViewById(R.id.btn_start_clock);
        btn_pause_clock = view.findViewById(R.id.btn_pause_clock);
        btn_continue_clock = view.findViewById(R.id.btn_continue_clock);
        btn_finish_clock = view.findViewById(R.id.btn_finish_clock);
        topAppBar = view.findViewById(R.id.topAppBar);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        // nav_view is outside this fragment's layout, so it is looked up on the host activity.
        nav_view = getActivity().findViewById(R.id.nav_view);
        btn_full_screen = view.findViewById(R.id.btn_full_screen);
        btn_choose_activity = view.findViewById(R.id.btn_choose_activity);
        btn_activity_title = view.findViewById(R.id.btn_activity_title);
        btn_tomatoRestTitle = view.findViewById(R.id.btn_tomatoRestTitle);

        // Sets the idle layout: only start is offered, and the activity picker is shown instead of
        // the activity title.
        btn_start_clock.setVisibility(View.VISIBLE);
        btn_pause_clock.setVisibility(View.INVISIBLE);
        btn_continue_clock.setVisibility(View.INVISIBLE);
        btn_finish_clock.setVisibility(View.INVISIBLE);
        btn_activity_title.setVisibility(View.INVISIBLE);

        tomatoClockView.setTimerCompleted(this);

    }

    // init the data of app setting
    private void initDataFromDB() {
        // Loads the single TomatoSetting row. The clock gets the tomato time converted from
        // minutes to milliseconds (for example, 30 becomes 1,800,000). Click listeners are
        // attached only here, so the start, pause, continue, finish and menu handlers never run
        // before tomatoSetting is set.
        ClockAlarmDataBase.getDataBase(getActivity()).tomatoSettingDao().getTomatoSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TomatoSetting>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TomatoSetting _tomatoSetting) {
                        tomatoSetting = _tomatoSetting;
                        tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
                        initClickListener();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Called from onResume to pick up edits made on the settings screen. The clock time is
     * reloaded only when the clock is IDLE, so a running or paused period keeps its remaining
     * time. The duration is chosen the same way startFocusing chooses it: tomato time when
     * focusing next, otherwise long or short rest time depending on isLongResting.
     */
    private void updateDataFromDB() {
        ClockAlarmDataBase.getDataBase(getActivity()).tomatoSettingDao().getTomatoSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TomatoSetting>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TomatoSetting _tomatoSetting) {
                        tomatoSetting = _tomatoSetting;
                        if (currentTomatoState == TomatoState.TO_FOCUSING) {
                            if (tomatoClockView.getmState() == TomatoClockView.ClockState.IDLE) {
                                tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
                            }
                        } else {
                            if (isLongResting) {
                                if (tomatoClockView.getmState() == TomatoClockView.ClockState.IDLE) {
                                    tomatoClockView.setTime(tomatoSetting.getLongRestTime() * 60L * 1000L);
                                }
                            } else {
                                if (tomatoClockView.getmState() == TomatoClockView.ClockState.IDLE) {
                                    tomatoClockView.setTime(tomatoSetting.getShortRestTime() * 60L * 1000L);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    // set the listener of view component
    private void initClickListener() {
        // The settings screen is launched through register so that its noise result comes back.
        // The activities list and analysis screens are started without expecting a result.
        // Returning true marks every menu click as handled.
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tomatoSetting: // launch the setting activity for result
                        Intent settingIntent = new Intent(getActivity(), TomatoSettingActivity.class);
                        register.launch(settingIntent);

                        break;
                    case R.id.tomatoActivities: // launch the activities info activity
                        Intent intent = new Intent(getActivity(), TomatoFocusingActivities.class);
                        startActivity(intent);
                        break;
                    case R.id.analysis:
                        Intent intent2 = new Intent(getActivity(), TomatoAnalysisActivity.class);
                        startActivity(intent2);
                        break;
                    case R.id.generateTestData:
                        insertGeneratedData();
                        break;
                }

                return true;
            }
        });
        btn_start_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFocusing();
            }
        });

        btn_pause_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseFocusing();
            }
        });

        btn_continue_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueFocusing();
            }
        });

        btn_finish_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the current state is to_focusing, then a focusing state is not finished, so it will be canceled
                if (currentTomatoState == TomatoState.TO_FOCUSING) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                    builder.setTitle("提醒");
                    builder.setMessage("退出专注, 当前专注时间将不会被记录");
                    builder.setNegativeButton("继续专注", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (tomatoClockView.getmState() == TomatoClockView.ClockState.PAUSED) {
                                continueFocusing();
                            }
                        }
                    });
                    builder.setPositiveButton("退出专注", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishFocusing();
                        }
                    });
                    builder.create().show();
                } else if (currentTomatoState == TomatoState.TO_RESTING) {
                    // if the current state is to_resting, then we can finish the resting state directly
                    finishFocusing();
                }
            }
        });


        // Opens the full-screen flip clock. The countdown here keeps its own state.
        btn_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FlipClockActivity.class);

                startActivity(intent);
            }
        });

        btn_choose_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown on the parent fragment manager so that its "ActivityTitle"
                // result reaches the listener registered in onCreateView.
                FragmentManager fm = getParentFragmentManager();
                ActivitySelectFragment activitySelectFragment = ActivitySelectFragment.newInstance();
                activitySelectFragment.show(fm, "select_activity");
            }
        });

    }

    /**
     * Abandons whichever period is running, focus or rest, without recording it. It returns to the
     * idle focusing state with the full tomato time loaded, shows the bars again, cancels all
     * notifications and releases the noise player. totalCountOfFocusingState and isLongResting are
     * not touched here.
     */
    private void finishFocusing() {
        btn_choose_activity.setVisibility(View.VISIBLE);
        btn_activity_title.setVisibility(View.INVISIBLE);
        btn_tomatoRestTitle.setVisibility(View.INVISIBLE);
        currentTomatoState = TomatoState.TO_FOCUSING;
        tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
        tomatoClockView.finish();
        btn_finish_clock.setVisibility(View.INVISIBLE);
        btn_continue_clock.setVisibility(View.INVISIBLE);
        btn_pause_clock.setVisibility(View.INVISIBLE);
        btn_start_clock.setVisibility(View.VISIBLE);

        if (nav_view == null) {
            getActivity().findViewById(R.id.nav_view).setVisibility(View.VISIBLE);
        } else {
            nav_view.setVisibility(View.VISIBLE);
        }

        topAppBar.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        btn_choose_activity.setVisibility(View.VISIBLE);
        btn_activity_title.setVisibility(View.INVISIBLE);

        notificationManagerCompat.cancelAll();
        resetLoopMediaPlayer();
    }


    /**
     * Resumes the paused clock. A new noise player is built, because pauseFocusing released the
     * old one.
     */
    private void continueFocusing() {
        tomatoClockView.continueTimer();
        btn_continue_clock.setVisibility(View.INVISIBLE);
        btn_finish_clock.setVisibility(View.INVISIBLE);
        btn_pause_clock.setVisibility(View.VISIBLE);
        initLoopMediaPLayer();

    }

    /**
     * Freezes the clock and offers continue or finish. The noise player is released completely,
     * not just paused.
     */
    private void pauseFocusing() {
        tomatoClockView.pause();
        btn_pause_clock.setVisibility(View.INVISIBLE);
        btn_continue_clock.setVisibility(View.VISIBLE);
        btn_finish_clock.setVisibility(View.VISIBLE);
        resetLoopMediaPlayer();

    }

    /**
     * Starts the period named by currentTomatoState. Old notifications, including a completion
     * notification with id 11, are cleared first. The notification manager is re-created if it is
     * missing.
     */
    private void startFocusing() {
        if (notificationManagerCompat != null) {
            notificationManagerCompat.cancelAll();
        } else {
            notificationManagerCompat = NotificationManagerCompat.from(getActivity());
            notificationManagerCompat.cancelAll();
        }
        // A focus period always restarts from the full tomato time and shows the activity title.
        // Any time left over from an earlier period is discarded.
        if (currentTomatoState == TomatoState.TO_FOCUSING) {
            tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
            btn_choose_activity.setVisibility(View.INVISIBLE);
            btn_activity_title.setVisibility(View.VISIBLE);
            btn_tomatoRestTitle.setVisibility(View.INVISIBLE);
        } else {
            btn_choose_activity.setVisibility(View.INVISIBLE);
            btn_activity_title.setVisibility(View.INVISIBLE);
            btn_tomatoRestTitle.setVisibility(View.VISIBLE);
            // The long-rest flag is consumed here, so the following rest is short unless
            // completed() sets the flag again. For example, with 4 tomatoes before a long rest and
            // a long rest of 15 minutes, the rest after the fourth focus gets 900,000 ms.
            if (isLongResting) {
                isLongResting = false;
                tomatoClockView.setTime(tomatoSetting.getLongRestTime() * 60L * 1000L);
            } else {
                tomatoClockView.setTime(tomatoSetting.getShortRestTime() * 60L * 1000L);
            }
        }
        // Once the clock runs, only pause is offered. The bottom navigation and app bar are
        // hidden, the noise starts, and the ongoing notification (id 10) is posted, which
        // updateEverySecond then refreshes.
        tomatoClockView.start();
        btn_start_clock.setVisibility(View.INVISIBLE);
        btn_pause_clock.setVisibility(View.VISIBLE);
        if (nav_view == null) {
            getActivity().findViewById(R.id.nav_view).setVisibility(View.INVISIBLE);
        } else {
            nav_view.setVisibility(View.INVISIBLE);
        }
        appBarLayout.setVisibility(View.INVISIBLE);
        initLoopMediaPLayer();
        sendNotification();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d(TAG, "onStart()");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.d(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.d(TAG, "onStop()");
    }

    @Override
    public void onDestroyView() {
        // The noise is released and the bottom navigation is shown again, because the view can be
        // destroyed while a running period has it hidden.
        super.onDestroyView();
        resetLoopMediaPlayer();
        if (nav_view == null) {
            getActivity().findViewById(R.id.nav_view).setVisibility(View.VISIBLE);
        } else {
            nav_view.setVisibility(View.VISIBLE);
        }
        MyLog.d(TAG, "onDestroyView()");

    }

    @Override
    public void onResume() {
        super.onResume();

        MyLog.d(TAG, "onResume()");

        //we should have init the nav_view already,here we take precaution
        if (nav_view == null) {
            nav_view = getActivity().findViewById(R.id.nav_view);
        }

        // keep the screen in portrait while this fragment is shown
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs on every resume, including the first one. On the first resume, the load started in
        // onCreateView may still be pending.
        updateDataFromDB();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the clock view's countdown so it does not keep calling back into a destroyed
        // fragment.
        tomatoClockView.finish();
        MyLog.d(TAG, "onDestroy()");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the portrait lock set in onResume, giving orientation back to the user's
        // preference.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Maps the noise chosen in tomatoSetting to an mp3 under the "audio/" asset folder. NONE
     * returns early without creating a player. The previous asset descriptor is closed before the
     * new one is opened, and an IOException from openFd is rethrown as an unchecked
     * RuntimeException.
     */
    private void initLoopMediaPLayer() {

        String fileName = "";
        switch (tomatoSetting.getSelectedNoise()) {
            case NONE: // if there is no noise selected -> return from the initLoopAudio function
                return;
            case HEAVY_RAIN:
                fileName = "heavyrain_optimized.mp3";
                break;
            case BIRDS_SIGNING:
                fileName = "bird.mp3";
                break;
            case OCEAN:
                fileName = "ocean.mp3";
                break;
            case FIRE:
                fileName = "fire.mp3";
                break;
            case WATERFALL:
                fileName = "waterfall_optimized.mp3";
                break;
        }
        String path = "audio/" + fileName;
        try {
            if (afd != null) {
                afd.close();
            }
            afd = getActivity().getAssets().openFd(path);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        loopMediaPlayer = new LoopMediaPlayer(getActivity(), afd);
    }

    /**
     * Stops, resets and releases the player, then sets the field to null. The null check makes
     * repeat calls from pause, finish, completion and onDestroyView do nothing.
     */
    private void resetLoopMediaPlayer() {
        if (loopMediaPlayer != null) {
            loopMediaPlayer.stop();
            loopMediaPlayer.reset();
            loopMediaPlayer.release();
            loopMediaPlayer = null;
        }
    }

    // stop the ring
    private void resetLoopMediaPlayer2() {
        // Same teardown as resetLoopMediaPlayer, applied to the ending-ring player.
        if (loopMediaPlayer2 != null) {
            loopMediaPlayer2.stop();
            loopMediaPlayer2.reset();
            loopMediaPlayer2.release();
            loopMediaPlayer2 = null;
        }
    }

    // send notification when changing state
    private void sendNotification () {
        // Builds the ongoing countdown notification and keeps its builder in a field so
        // updateNotification can edit it. The first text shows the full tomato time, formatted by
        // TomatoClockView.
        String title = "番茄专注";
        String timeText = TomatoClockView.formatCountTime(TomatoClockView.tomatoMinToMs(tomatoSetting.getTomatoTime()));

        builder = new NotificationCompat.Builder(getActivity(), "TOMATO_FOCUS_CHANNEL")
                .setContentTitle(title)
                .setContentText(timeText)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        ;

        // The notification is re-posted every second under the same id 10. setOnlyAlertOnce keeps
        // those updates silent after the first alert.
        builder.setOnlyAlertOnce(true);
        // A tap brings the app's running task to the front, as its launcher icon does.
        builder.setContentIntent(PendingIntent.getActivity(getActivity(), 0, new Intent(getActivity(), MainActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE));

        // On API 33 and above, POST_NOTIFICATIONS must be granted at runtime. Without it nothing
        // is posted, and builder is still kept for updateNotification.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(10, builder.build());
        } else {
            return;
        }
        MyLog.d("debug", "send notification from TomatoFragment");


    }

    // update the notification each second
    public void updateNotification() {
        // Reuses the builder created by sendNotification, so it needs startFocusing to have run
        // first. Posting under id 10 again replaces the notification's text with the time left on
        // the clock.
        String timeText = TomatoClockView.formatCountTime(tomatoClockView.getLeftTime());
        builder.setContentText(timeText);

        // Show status bar icons.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(10, builder.build());

        } else {

            return;
        }
    }

    // send notification when the focusing state or the resting state is completed
    public void sendCompletedNotification() {
        // Uses id 11, so it does not replace the countdown notification. It is not marked ongoing,
        // so the user can dismiss it.
        builderCompleted = new NotificationCompat.Builder(getActivity(), "TOMATO_FOCUS_CHANNEL")
                .setContentTitle("番茄专注")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // completed() calls this before it flips currentTomatoState, so TO_FOCUSING here means a
        // focus period has just ended.
        if (currentTomatoState == TomatoState.TO_FOCUSING) {
            builderCompleted.setContentText("你已完成了一个番茄，休息一下吧。");
        } else {
            builderCompleted.setContentText("你的休息时间已经结束，开始专注了...");

        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(11, builderCompleted.build());

        } else {

            return;
        }
    }

    public void playRingAndVibrate() {

        // Vibration always starts. The ring is chosen by the state before completed() flips it:
        // the tomato ending ring after focus, the rest ending ring after a rest. An empty ring
        // string means vibration only.
        startVibrator();

        String ring = currentTomatoState == TomatoState.TO_FOCUSING ? tomatoSetting.getTomatoEndingRing() : tomatoSetting.getRestEndingRing();
        if (ring.length() > 0) {
            loopMediaPlayer2 = new LoopMediaPlayer(getActivity(), Uri.parse(ring));
        }

        // Both the total time and the tick interval are the vibrate time, so the timer simply
        // waits once and then stops the ring and the vibration. For example, a vibrate time of 10
        // seconds stops both after 10,000 ms.
        countDownTimer = new CountDownTimer(tomatoSetting.getVibrateTime()*1000L, tomatoSetting.getVibrateTime()*1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                resetLoopMediaPlayer2();
                resetVibrator();
            }
        };
        countDownTimer.start();
    }

    /**
     * The completion screen receives how many focus periods have been completed in the current
     * cycle.
     */
    private void startTomatoCompletedScreen(int countOfContinuedTomato) {
        Intent intent = new Intent(getActivity(), TomatoCompletedActivity.class);
        intent.putExtra("countOfContinuedTomato", countOfContinuedTomato);
        registerForTomatoCompletedScreen.launch(intent);
    }

    private void startTomatoRestCompletedScreen() {
        Intent intent = new Intent(getActivity(), TomatoRestCompletedActivity.class);
        registerForTomatoRestCompletedScreen.launch(intent);
    }

    // a timer completed (focusing or resting)
    @Override
    public void completed() {
        MyLog.d(TAG, "timer completed");
        btn_pause_clock.setVisibility(View.INVISIBLE);
        btn_start_clock.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        if (nav_view == null) {
            getActivity().findViewById(R.id.nav_view).setVisibility(View.VISIBLE);
        } else {
            nav_view.setVisibility(View.VISIBLE);
        }
        if (notificationManagerCompat != null) {
            notificationManagerCompat.cancelAll();
        }
        resetLoopMediaPlayer();


        // send notification
        sendCompletedNotification();

        // vibrate and ring
        playRingAndVibrate();


        if (currentTomatoState == TomatoState.TO_FOCUSING) {

            //把专注记录给添加到数据库中。
            if (activityId != -1) {
                // The date and the "HH:mm" time are captured now, before the asynchronous lookup,
                // so the stored record gives the moment the period finished.
                LocalDate date = LocalDate.now();
                //记住这里的设置, SimpleDateFormat主要用来设置显示格式, 这里的Date主要是String类型和Date类型的互相转换
                Date date1 = new Date();
                String text1 = new SimpleDateFormat("HH:mm").format(date1);
                int duration = tomatoSetting.getTomatoTime();
                ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().getFocusingActivity(activityId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<FocusingActivity>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(FocusingActivity focusingActivity) {
                                // Appends one session to the activity's date, time and duration
                                // lists. It adds the tomato minutes to the total time and 1 to the
                                // total count, then writes the row back. Failures are only logged.
                                focusingActivity.getFocusingEndDates().add(date);
                                focusingActivity.getFocusingEndTimes().add(text1);
                                focusingActivity.getFocusingTimeDuration().add(duration);
                                focusingActivity.setFocusedTotalTime(focusingActivity.getFocusedTotalTime() + duration);
                                focusingActivity.setFocusedTotalCount(focusingActivity.getFocusedTotalCount() + 1L);

                                ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().updateFocusingActivity(focusingActivity)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                MyLog.d(TAG, "update activity id =" +  String.valueOf(activityId) + " successfully");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                MyLog.d(TAG, "update activity id =" +  String.valueOf(activityId) + " failed");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                MyLog.d(TAG, "get activity id =" +  String.valueOf(activityId) + " failed");
                            }
                        });

            }

            // The pre-increment passes the new count to the screen. With 4 tomatoes before a long
            // rest, counts 1 to 3 give a short rest. Count 4 sets isLongResting and resets the
            // counter to 0.
            startTomatoCompletedScreen(++totalCountOfFocusingState);


            // set the resting state (short resting or long resting)
            if (totalCountOfFocusingState == tomatoSetting.getNumbersOfTomatoBeforeLongRest()) {
                isLongResting = true;
                totalCountOfFocusingState = 0;
                // Loads the rest duration into the idle clock so it shows on screen. startFocusing
                // sets the same duration again when the rest actually starts.
                tomatoClockView.setTime(tomatoSetting.getLongRestTime() * 60L * 1000L);

            } else {
                tomatoClockView.setTime(tomatoSetting.getShortRestTime() * 60L * 1000L);
            }

            //change the state and the ui
            currentTomatoState = TomatoState.TO_RESTING;
            btn_choose_activity.setVisibility(View.INVISIBLE);
            btn_activity_title.setVisibility(View.INVISIBLE);
            btn_tomatoRestTitle.setVisibility(View.VISIBLE);
        } else {

           // A rest has ended. The screen opens first, and the fragment then sets itself up for a
           // new focus period with the full tomato time and the activity picker visible.
           startTomatoRestCompletedScreen();

            //change the state and the ui
            tomatoClockView.setTime(tomatoSetting.getTomatoTime() * 60L * 1000L);
            currentTomatoState = TomatoState.TO_FOCUSING;
            btn_choose_activity.setVisibility(View.VISIBLE);
            btn_activity_title.setVisibility(View.INVISIBLE);
            btn_tomatoRestTitle.setVisibility(View.INVISIBLE);
        }
    }

    // execute per second
    @Override
    public void updateEverySecond() {
        // The clock view calls this once per second while it is counting, and the remaining time
        // is copied into the ongoing notification.
        updateNotification();
    }
}
