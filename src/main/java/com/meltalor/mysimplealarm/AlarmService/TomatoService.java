/*
 * Runs a bound service that plays a looping background noise from bundled audio assets during a
 * tomato session. At a state change it also vibrates and may play a ring for a set time. Settings
 * are read once from the Room database in onCreate on an IO thread and assigned on the main
 * thread; until they arrive, the default TomatoSetting drives every choice. Clients bind, get the
 * service through MyBinder, then call the start, pause, continue and stop methods for the noise
 * and playRingAndVibrate or resetPlayRingAndVibrate for the ring. Noise and ring use separate
 * players; onDestroy releases both and closes the asset descriptor.
 */
package com.meltalor.mysimplealarm.AlarmService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.meltalor.mysimplealarm.Fragment.tomatoFragment;
import com.meltalor.mysimplealarm.LoopMediaPlayer;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class TomatoService extends Service {

    private static final String TAG="TomatoService";

    // 播放背景噪声
    private LoopMediaPlayer loopMediaPlayer,loopMediaPlayer2=null;
    /**
     * Descriptor of the current noise asset, which loopMediaPlayer reads from; it is closed before
     * a new one replaces it and again in onDestroy.
     */
    private AssetFileDescriptor afd;
    private Vibrator vibrator;
    /**
     * Timings in milliseconds, read pairwise with mAmplitudes by index.
     */
    private long[] mVibratePattern;
    /**
     * 0 means motor off and 255 full strength, so the pattern alternates pauses and buzzes.
     */
    private int[] mAmplitudes;
    /**
     * Holds defaults until the database read in onCreate delivers. Any method called before
     * then works from these defaults.
     */
    private TomatoSetting tomatoSetting=new TomatoSetting();

    // 定时器
    private CountDownTimer countDownTimer=null;

    public TomatoService() {
    }

    @Override
    public void onCreate() {
        // The query's onError is empty, so a failed read leaves the defaults in use for the whole
        // life of the service.
        super.onCreate();
        // 创建 Service 时从数据库读取 tomato 设置
        ClockAlarmDataBase.getDataBase(this).tomatoSettingDao().getTomatoSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new SingleObserver<TomatoSetting>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onSuccess(@NonNull TomatoSetting _tomatoSetting) {
                                // Players built before this assignment keep the noise chosen from
                                // the defaults until they are released and rebuilt.
                                tomatoSetting=_tomatoSetting;
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        }
                );
    }

    /**
     * Builds the noise player on the first call and restarts an existing one otherwise, then stops
     * any ring and vibration left from the previous state change.
     */
    public void startBackgroundNoise(){
        // With NONE selected no player is built, so loopMediaPlayer stays null and every later
        // call comes back here.
        if (loopMediaPlayer == null) {
            initLoopMediaPLayer();
        } else {
            loopMediaPlayer.start();
        }
        resetPlayRingAndVibrate();
    }
    /**
     * Does nothing when no player exists, for example when the noise is NONE.
     */
    public void pauseBackgroundNoise(){
        if (loopMediaPlayer != null) {
            loopMediaPlayer.pause();
        }
    }
    public void continuePlayBackgroundNoise(){
        if(loopMediaPlayer!=null){
            loopMediaPlayer.start();
        }
    }
    /**
     * The player is released and nulled, so the next startBackgroundNoise builds a fresh one from
     * the current setting.
     */
    public void stopBackgroundNoise(){
        resetLoopMediaPlayer();
    }
    /**
     * Maps the selected noise to a file under audio/ in the assets, opens it and builds the
     * looping player on that descriptor.
     */
    private void initLoopMediaPLayer() {
        String fileName = "";

        switch(tomatoSetting.getSelectedNoise()){
            case OCEAN:
                fileName="ocean.mp3";
                break;
            case HEAVY_RAIN:
                fileName="heavyrain_optimized.mp3";
                break;
            case FIRE:
                fileName="fire.mp3";
                break;
            case BIRDS_SIGNING:
                fileName="bird.mp3";
                break;
            case WATERFALL:
                fileName="waterfall_optimized.mp3";
                break;
            // Returns before any asset is opened, which is what keeps loopMediaPlayer null for
            // NONE.
            case NONE:
                return;
        }

        // 从assets文件夹读取指定的音频文件的路径
        String filePath="audio/"+fileName;
        try {
            // Closes the descriptor left by an earlier player before opening the new one.
            if (afd != null) {
                afd.close();
            }
            afd = getAssets().openFd(filePath);
        } catch (IOException e) {
            // An asset that cannot be opened surfaces to the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
        // 初始化 LoopMediaPlayer 准备一直播放该音频文件
        loopMediaPlayer = new LoopMediaPlayer(this, afd);
    }
    /**
     * Stops, resets and releases in that order, then clears the field so the null checks elsewhere
     * treat the noise as stopped.
     */
    private void resetLoopMediaPlayer() {
        if (loopMediaPlayer != null) {
            loopMediaPlayer.stop();
            loopMediaPlayer.reset();
            // 释放所占用的资源
            loopMediaPlayer.release();
            loopMediaPlayer = null;
        }
    }
    /**
     * Runs on every playRingAndVibrate. Pairing the arrays by index: entry 1 buzzes at 255 for 400
     * ms, entry 2 pauses for 800 ms, entry 7 buzzes for 2000 ms.
     */
    private void initVibrator() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        mAmplitudes = new int[]{0, 255, 0, 255, 0, 255, 0, 255};
        mVibratePattern = new long[]{0, 400, 800, 600, 800, 800, 800, 2000};
    }
    private void startVibrator() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setFlags(4);
        // Repeat index 0 loops the whole waveform until cancel is called by the timer or by
        // resetVibrator.
        vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, 0),builder.build());
    }
    private void resetVibrator() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
    /**
     * Starts vibration, builds a ring player for the state being entered, and schedules both to
     * stop after getVibrateTime seconds.
     */
    public void playRingAndVibrate(tomatoFragment.TomatoState currentTomatoState){
        initVibrator();
        startVibrator();
        // This test reads the ring that matches the current state. An empty value skips the ring,
        // leaving vibration only.
        if ((currentTomatoState== tomatoFragment.TomatoState.TO_FOCUSING ? tomatoSetting.getTomatoEndingRing() : tomatoSetting.getRestEndingRing()).length()>0){
            // TO_FOCUSING takes the focus-ending ring; any other state takes the rest-ending ring.
            if (currentTomatoState== tomatoFragment.TomatoState.TO_FOCUSING){
                loopMediaPlayer2=new LoopMediaPlayer(this,Uri.parse(tomatoSetting.getTomatoEndingRing()));
            }else{
                loopMediaPlayer2=new LoopMediaPlayer(this,Uri.parse(tomatoSetting.getRestEndingRing()));
            }
        }
        // 开启定时器
        countDownTimer=new CountDownTimer(tomatoSetting.getVibrateTime()*1000L,
                tomatoSetting.getVibrateTime()*1000L)
        {
            // The interval equals the total time, so ticks do no work and only onFinish matters.
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // With a vibrate time of 5, the ring is released and the vibration cancelled after
                // 5 * 1000 = 5000 ms.
                resetLoopMediaPlayer2();
                resetVibrator();
            }
        }.start();
    }

    /**
     * Cancelling the timer keeps its onFinish from later releasing a ring started after this
     * reset.
     */
    public void resetPlayRingAndVibrate(){
        resetVibrator();
        resetLoopMediaPlayer2();
        // 关闭定时器
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
    /**
     * Same stop, reset, release and null sequence as for the noise player, applied to the ring
     * player.
     */
    private void resetLoopMediaPlayer2() {
        if (loopMediaPlayer2 != null) {
            loopMediaPlayer2.stop();
            loopMediaPlayer2.reset();
            // 释放所占用的资源
            loopMediaPlayer2.release();
            loopMediaPlayer2 = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same MyBinder instance.
        return binder;
    }
    public MyBinder binder = new MyBinder();

    // 自定义 Binder 对象
    public class MyBinder extends Binder {

        // 通过 MyBinder.getService() 获取 Service 实例
        public TomatoService getService() {
            // Returns the service object itself, so a bound client calls its public methods
            // directly.
            return TomatoService.this;
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.d(TAG,"onDestroy()");
        // Releases the noise player first, then the ring, vibration and timer, and only then
        // closes the descriptor the noise player read from.
        resetLoopMediaPlayer();
        resetPlayRingAndVibrate();
        if (afd!=null){
            try {
                afd.close();
            } catch (IOException e) {
                // A failed close is rethrown as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }
}
