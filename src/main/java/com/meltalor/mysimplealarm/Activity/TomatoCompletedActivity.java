/*
 * Shows the screen that appears when a tomato focus session ends, over the lock screen and with
 * the screen kept on, and reports the user's choice back to the starting activity. onCreate sets
 * the window flags and theme, inflates the layout, then wires views, title text, a pulsing image
 * animation, button listeners and a back handler in that order, because the later steps use the
 * view fields found first. Each button and the back key put an ActionType under "action_type" in a
 * RESULT_OK intent. Once settings are loaded, playRingAndVibrate runs a looping ring and vibration
 * for a set number of seconds. onDestroy stops anything still running.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.meltalor.mysimplealarm.LoopMediaPlayer;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.TomatoSetting;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TomatoCompletedActivity extends AppCompatActivity {

    /**
     * Choice passed back to the caller as a Serializable extra, which the caller reads under the
     * key "action_type".
     */
    public enum ActionType{
        START_FOCUSING,
        START_RESTING,
        SKIP_RESTING,
        EXIT
    }

    private TomatoSetting tomatoSetting;

    private TextView tv_completedTomatoTitle;

    private Button startRestingBtn;

    private Button exitScreenBtn;

    private Button skipRestingBtn;

    /**
     * Value returned when the user leaves with the back key; it stays EXIT unless a button handler
     * has changed it first.
     */
    private ActionType actionType = ActionType.EXIT;

    private ImageView tomatoImg;

    private Animation animation;

    private OnBackPressedCallback callback;

    /**
     * Null until playRingAndVibrate creates it, so onDestroy checks it before cancelling.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Holds the looping ending ring. It is null when nothing is playing or the saved ring string
     * is empty, and resetLoopMediaPlayer2 relies on that.
     */
    private LoopMediaPlayer loopMediaPlayer2;

    private Vibrator vibrator;

    /**
     * Amplitude for each waveform segment, paired index by index with mVibratePattern;
     * createWaveform needs both arrays to have the same length.
     */
    private int[] mAmplitudes;

    private long[] mVibratePattern;

    //Notification
    private NotificationManagerCompat notificationManagerCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loopMediaPlayer2 = null;

        // 8.1以上系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            MyLog.d("debug","高于android8.1系统");
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1){
            MyLog.d("debug","低于android8.1系统");
            //在系统中显示该activity
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏标题栏和状态栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setTheme(ThemeConfig.getSavedTheme(this));

        setContentView(R.layout.activity_tomato_completed);

        // Kept so onDestroy can clear the app's notifications once this screen goes away.
        notificationManagerCompat = NotificationManagerCompat.from(this);

        initView();

        initViewState();

        initAnimation();

        initClickListener();

        initCallBack();

    }

    /**
     * Each button records its ActionType, returns it under "action_type" with RESULT_OK and
     * finishes, so each click produces a single result.
     */
    private void initClickListener(){
        skipRestingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                actionType = ActionType.SKIP_RESTING;
                bundle.putSerializable("action_type",actionType);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        exitScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                actionType = ActionType.EXIT;
                bundle.putSerializable("action_type",actionType);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        startRestingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                actionType = ActionType.START_RESTING;
                bundle.putSerializable("action_type",actionType);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initAnimation(){
        // Fades the image between full and half opacity over one second each way; REVERSE with
        // INFINITE repeats makes it pulse until onDestroy cancels it.
        animation = new AlphaAnimation(1.0f,0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        tomatoImg.setAnimation(animation);
    }

    private void initView(){
        tomatoImg = (ImageView)findViewById(R.id.tomatoImg);
        startRestingBtn = (Button)findViewById(R.id.startRestingBtn);
        exitScreenBtn = (Button)findViewById(R.id.exitScreenBtn);
        tv_completedTomatoTitle = (TextView)findViewById(R.id.tv_completedTomatoTitle);
        skipRestingBtn = (Button)findViewById(R.id.skipRestingBtn);
    }

    private void initViewState(){
        // A missing extra counts as one completed tomato. A value of zero or less matches neither
        // branch and leaves the layout's own text in place.
        int countOfContinuedTomato = getIntent().getIntExtra("countOfContinuedTomato",1);
        if(countOfContinuedTomato == 1){
            tv_completedTomatoTitle.setText("你已经完成1个番茄专注");
        }else if(countOfContinuedTomato > 1){
            tv_completedTomatoTitle.setText("你已经连续完成"+String.valueOf(countOfContinuedTomato)+"个番茄专注");
        }

    }

    private void initCallBack(){
        // Returns the current actionType with RESULT_OK. It then disables itself before
        // re-dispatching the back press, so the default handling finishes the activity instead of
        // this callback running again in a loop.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("action_type",actionType);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                setEnabled(false);//取消回调
                getOnBackPressedDispatcher().onBackPressed();//执行返回函数
            }
        };
        getOnBackPressedDispatcher().addCallback(this,callback);
    }

    /**
     * Reads the tomato settings on the io scheduler and handles them on the main thread. On
     * success it stores them, re-registers the button listeners and starts the ring and vibration;
     * errors are ignored.
     */
    private void initDataFromDB(){
        ClockAlarmDataBase.getDataBase(this)
                .tomatoSettingDao().getTomatoSetting().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SingleObserver<TomatoSetting>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TomatoSetting _tomatoSetting) {
                        tomatoSetting = _tomatoSetting;
                        initClickListener();
                        playRingAndVibrate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }
    private void startVibrator() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setFlags(4);

        // Repeat index 0 makes the waveform restart from its first segment after the last, so
        // vibration continues until resetVibrator cancels it.
        vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, 0),builder.build());
    }

    private void resetVibrator() {
        if(vibrator !=null){
            vibrator.cancel();
        }
    }

    private void initVibrator() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Each amplitude applies to the duration at the same index: 0 is off and 255 is full
        // strength, so every odd segment vibrates.
        mAmplitudes = new int[]{
                0,
                255,
                0,
                255,
                0,
                255,
                0,
                255
        };
        // One cycle is off 0, on 400, off 800, on 600, off 800, on 800, off 800, on 2000 ms, which
        // totals 6200 ms before it repeats.
        mVibratePattern = new long[]{
                0,
                400,//第一段震动维持的时间为 400毫秒
                800,
                600,//第二段震动维持的时间为 600毫秒
                800,
                800,
                800,
                2000,

        };
    }

    /**
     * Requires tomatoSetting and the vibrator fields to be set first. The timer's interval equals
     * its whole length, so nothing happens in between and only onFinish matters: with a vibrate
     * time of 30 seconds, the ring and vibration stop after 30000 ms.
     */
    public void playRingAndVibrate() {
        startVibrator();
        // An empty ring string means no sound, and only the vibration runs.
        if (tomatoSetting.getTomatoEndingRing().length() > 0) {
            loopMediaPlayer2 = new LoopMediaPlayer(this, Uri.parse(tomatoSetting.getTomatoEndingRing()));
        }
        countDownTimer = new CountDownTimer(tomatoSetting.getVibrateTime() * 1000L, tomatoSetting.getVibrateTime() * 1000L) {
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
     * Stops and frees the player, then clears the field so later calls from onFinish or onDestroy
     * do nothing.
     */
    private void resetLoopMediaPlayer2(){
        if(loopMediaPlayer2!=null){
            loopMediaPlayer2.stop();
            loopMediaPlayer2.reset();
            loopMediaPlayer2.release();
            loopMediaPlayer2 = null;
        }
    }
    /**
     * Stops the animation, vibration, ring and timer that may still be active, and cancels all of
     * the app's notifications.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(animation!=null){
            animation.cancel();
        }
        resetVibrator();
        resetLoopMediaPlayer2();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(notificationManagerCompat!=null){
            notificationManagerCompat.cancelAll();
        }
    }
}
