/*
 * Rings one alarm at a time as a started foreground service. Each start command carries an alarm
 * id and title. The service loads the global settings and that alarm's settings from the database
 * on IO threads, then on the main thread prepares the ringtone and posts a full-screen foreground
 * notification. It then either speaks the time first or goes straight to ringing and vibrating. A
 * countdown timer sized by the alarm's ring time, or a 10-second handler callback when nothing can
 * sound, later stops the service, closes the ClockCompleted screen and posts a follow-up
 * notification; loaded settings, the original volume and playback objects live in fields shared by
 * these callbacks and are undone in onDestroy.
 */
package com.meltalor.mysimplealarm.AlarmService;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.meltalor.mysimplealarm.Activity.ClockCompleted;
import com.meltalor.mysimplealarm.AlarmReceiver.CloseAlarmNotification;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.NotificationId;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AlarmService extends Service {
    private static final String TAG=AlarmService.class.getSimpleName();
    /**
     * Ring, vibrate and ring-time values are copied from the loaded ClockSetting in onSuccess;
     * onDestroy and the ring helpers read them afterwards, so they always describe the most
     * recently loaded alarm.
     */
    private boolean isRing;
    private int ringTime;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Set only in onDestroy and not reset in this class; the volume-ramp thread checks it before
     * each step and leaves its loop once it is true.
     */
    private Boolean stopThread=false;
    private Thread threadIncreaseVolume=null;
    /**
     * Stream volume read when the alarm's settings arrive, before any ramp lowers it; the ramp
     * climbs back to this value and restoreOriginalVolume writes it back.
     */
    private int originalVolume;
    boolean isVibrate;
    private Vibrator vibrator;
    private ClockSetting clockSetting;
    private String uri;
    private CountDownTimer countDownTimer;
    /**
     * Together with clockSetting and alarmTitle, a non-null id tells onStartCommand that an
     * earlier alarm is still being handled by this instance.
     */
    private UUID id;
    private String title;
    private Runnable runnableHandleVibrate;
    private Runnable runnable_handle_no_vibrate_ring;
    private Handler handler;
    private TextToSpeech textToSpeech;
    private String alarmTitle;
    private GlobalSetting globalSetting;
    /**
     * Waveform timings and per-segment amplitudes filled by the vibrate runnable; segments with
     * amplitude 0 are silent gaps.
     */
    long mVibratePattern[];
    int mAmplitudes[];

    @Override
    public void onCreate() {
        super.onCreate();
        vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        // Created once per service instance and reused by every start command; onSuccess resets it
        // before setting a new data source, and onDestroy releases it.
        mediaPlayer=new MediaPlayer();
        audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
        MyLog.d(TAG,"onCreate()");

        // Posted 2 seconds after ringing begins. The pattern alternates off and on segments
        // (amplitude 0 then 255), totalling 0+400+800+600+800+800+800+2000 = 6200 ms per cycle,
        // and repeat index 0 makes the waveform loop from its start until vibrator.cancel() is
        // called.
        runnableHandleVibrate=new Runnable() {
            @Override
            public void run() {
                if(vibrator.hasVibrator()){
                    AudioAttributes.Builder builder=new AudioAttributes.Builder();
                    builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(4);;
                    MyLog.d("debug","vibrator does not have amplitudeControl");
                    mAmplitudes = new int[] {0,255,0,255,0,255,0,255};
                    mVibratePattern = new long[] { 0, 400, 800, 600, 800, 800, 800, 2000};
                    vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, mAmplitudes,0),builder.build());
                }

            }
        };
        handler=new Handler();
        // Fallback shutdown for an alarm with nothing to play: scheduled 10 seconds out, it stops
        // the service, closes the ClockCompleted screen if it is showing and posts the follow-up
        // notification, the same steps the countdown timer takes when ring time runs out.
        runnable_handle_no_vibrate_ring=new Runnable() {
            @Override
            public void run() {
                stopSelf();
                if(isClockCompletedActivityActive()){
                    getClockCompletedActivity().finish();
                }
                sendNotification();
                MyLog.d(TAG,"try to stop AlarmService");
            }
        };



    }



    // 检查ClockCompleted activity是否存活
    private Boolean isClockCompletedActivityActive() {
        // Both the running flag and a stored instance must be present; callers pair this check
        // with getClockCompletedActivity so that finish() is called on a non-null activity.
        App app = ((App)getApplication());
        Boolean isRunning=app.getIsActivityClockCompletedRunning();
        if(isRunning&&app.getInstance()!=null){
            return true;
        }else{
            return false;
        }
    }

    // 获取存活的ClockCompleted activity
    private ClockCompleted getClockCompletedActivity() {
        // Repeats the same two-part test and returns null when either part fails.
        App app = ((App)getApplication());
        Boolean isRunning=app.getIsActivityClockCompletedRunning();
        if(isRunning&&app.getInstance()!=null){
            return app.getInstance();
        }else{
            return null;
        }
    }

    /**
     * Posts a separate, non-foreground notification after an alarm ends or is replaced. Its id
     * comes from a database row and advances by one on each post, wrapping to 2 once it passes
     * 10000: a stored 10000 is used, then 10001 is replaced by 2 before saving. Needs clockSetting
     * to have been loaded by an earlier start.
     */
    private void sendNotification(){
        String alarmTime=getAlarmTime(id);
        OneDayRepeatedModel oneDayRepeatedModel=clockSetting.getOneDayRepeatedModel();
        String notificationTitle="";
        // Type 3 takes the title from the custom title list at the index of the current occurrence
        // within the day; any other type uses the single alarm title.
        if(oneDayRepeatedModel.getType()!=3){
            notificationTitle=clockSetting.getAlarmTitle();
        }else{
            List<String> titleList=oneDayRepeatedModel.getCustomAlarmTitle();
            int whichAlarmTimeInOneDay=oneDayRepeatedModel.getWhichAlarmTimeInOneDay();
            notificationTitle=titleList.get(whichAlarmTimeInOneDay);
        }
        Notification notification=new NotificationCompat.Builder(this,"MY_ALARM_SERVICE_CHANNEL_NOTIFICATION").
                setContentTitle(alarmTime).setContentText(alarmTitle).setSmallIcon(R.drawable.ic_stat_name)
                .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_ALARM)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build();
        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(AlarmService.this);

        ClockAlarmDataBase clockAlarmDataBase=ClockAlarmDataBase.getDataBase(AlarmService.this);
        // The id lookup runs on an IO thread and the post happens on the main thread; the
        // incremented id is written back by a separate IO subscription that nothing waits on.
        clockAlarmDataBase.notificationIdDao().getNotificationId().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<NotificationId>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull NotificationId notificationId) {
                int id=notificationId.getNotificationId();
                // Without notification permission the post is skipped and the stored id is not
                // advanced.
                if (ActivityCompat.checkSelfPermission(AlarmService.this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Consider calling
                    //    ActivityCompat#requestPermissions
                    // here to request the missing permissions, and then overriding
                    //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                    //                                          int[] grantResults)
                    // to handle the case where the user grants the permission. See the documentation
                    // for ActivityCompat#requestPermissions for more details.
                    return;
                }
                notificationManagerCompat.notify(id,notification);
                MyLog.d("debug","send notification from service");
                id+=1;
                if(id<=10000){
                    notificationId.setNotificationId(id);
                }else{
                    notificationId.setNotificationId(2);
                }
                clockAlarmDataBase.notificationIdDao().updateNotificationId(notificationId).subscribeOn(Schedulers.io()).subscribe();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Cuts the alarm's previous trigger time, stored as "yyyy-MM-dd HH:mm E", down to HH:mm, so a
     * stored value whose time is 07:30 becomes "07:30". If parsing fails the stored text is
     * returned unchanged. The weekday field is parsed with the default locale, so stored text must
     * use that locale's day names.
     */
    private String getAlarmTime(UUID id) {
        String previousAlarmTime=clockSetting.getPreviousAlarmTime();
        MyLog.d("debug","previousAlarmTime: "+clockSetting.getPreviousAlarmTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
        Date date = null;
        try {
            date = format.parse(previousAlarmTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return previousAlarmTime;
        }
        SimpleDateFormat format2=new SimpleDateFormat("HH:mm");
        String time=format2.format(date);
        return time;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLog.d(TAG,"onStartCommand()");
        // A second start while an alarm is active ends the old one first: its screen is closed, a
        // notification for it is posted, the ramped volume is restored and vibration is stopped,
        // all before the fields are overwritten below.
        if(id!=null&&clockSetting!=null&&alarmTitle!=null){
            // 之前的闹钟还没有结束
            MyLog.d(TAG,"previous alarm clock is not ended");
            // 关闭ClockCompleted
            if(isClockCompletedActivityActive()){ getClockCompletedActivity().finish(); }
            // 发送通知
            sendNotification();
            // 恢复原始音量
            if(globalSetting!=null){ restoreOriginalVolume(); }
            // 取消原震动
            if(vibrator!=null){ vibrator.cancel(); }
        }
        // Any speech engine left from a previous alarm is stopped and released before initTTS may
        // create a new one.
        if(textToSpeech!=null){ textToSpeech.stop(); textToSpeech.shutdown(); textToSpeech=null; }
        // The system restarts this START_STICKY service with a null intent after killing it; with
        // no alarm id there is nothing to ring, so the service stops and asks not to be restarted.
        if(intent==null){ stopSelf(); return START_NOT_STICKY; }
        // The AlarmId extra must hold a UUID string, since UUID.fromString throws for anything
        // else.
        id=UUID.fromString(intent.getStringExtra("AlarmId"));
        alarmTitle=intent.getStringExtra("alarmTitle");
        Single<GlobalSetting> singleGlobalSetting=ClockAlarmDataBase.getDataBase(this).globalSettingDao().getGlobalSetting().subscribeOn(Schedulers.io());
        Single<ClockAlarmManager> singleClockAlarmManager=ClockAlarmDataBase.getDataBase(this).clockAlarmDao().getAlarm(id.toString()).subscribeOn(Schedulers.io());
        // The zip function stores the global settings as a side effect, so globalSetting is set
        // before onSuccess runs; getStreamType, setUseAlarmVolume and the ramp all depend on that
        // order.
        BiFunction<GlobalSetting,ClockAlarmManager,ClockAlarmManager> zip=new BiFunction<GlobalSetting, ClockAlarmManager, ClockAlarmManager>() {
            @Override
            public ClockAlarmManager apply(@NonNull GlobalSetting g, @NonNull ClockAlarmManager clockAlarmManager) throws Exception {
                globalSetting=g;
                MyLog.d(TAG,"globalSetting:"+globalSetting);
                return clockAlarmManager;
            }
        };
        // Both queries run on IO threads and the combined result is observed on the main thread,
        // where the handler, timer and player are driven. If either query fails, onError only
        // logs, and the service stays started without ringing.
        Single.zip(singleGlobalSetting,singleClockAlarmManager,zip).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MyLog.d(TAG,"onSubscribe()");
                    }
                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        MyLog.d(TAG,"onSuccess()");
                        // Read before any ramp lowers the volume, so it records the level the user
                        // had set.
                        originalVolume = audioManager.getStreamVolume(getStreamType());
                        clockSetting=clockAlarmManager.getClockSetting();
                        MyLog.d(TAG,"in alarm service,clocksetting: "+clockSetting.toString());
                        uri=clockSetting.getUri();
                        isVibrate=clockSetting.isVibrate();
                        isRing=clockSetting.isRing();
                        ringTime=clockSetting.getRingTime();
                        title=clockSetting.getAlarmTitle();
                        MyLog.d(TAG,"alarm service music uri = "+uri);
                        // A timer or ramp thread from an earlier alarm is stopped before new ones
                        // are created.
                        if(countDownTimer!=null){
                            countDownTimer.cancel();
                            countDownTimer=null;
                        }
                        if(threadIncreaseVolume!=null){ threadIncreaseVolume.interrupt(); }
                        // The timer is created only when something will sound, and the same
                        // condition guards countDownTimer.start() later. Its interval equals its
                        // length and onTick does nothing, so only onFinish matters: ringTime 5
                        // gives 5*60*1000 = 300000 ms.
                        if((isRing&&uri.length()>0)||isVibrate){
                            countDownTimer=new CountDownTimer(ringTime*60L*1000L,ringTime*60L*1000L) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }
                                @Override
                                public void onFinish() {
                                    stopSelf();
                                    if (isClockCompletedActivityActive()) {
                                        getClockCompletedActivity().finish();
                                    }
                                    sendNotification();
                                }
                            };
                        }
                        // The reused player is reset so a new data source can be set after a
                        // previous alarm.
                        if(mediaPlayer!=null){mediaPlayer.reset();}
                        if(uri.length()>0) {
                            MyLog.d(TAG,"uri length is not zero");
                            try {
                                mediaPlayer.setAudioAttributes(setUseAlarmVolume());
                                mediaPlayer.setDataSource(AlarmService.this, Uri.parse(uri));
                                mediaPlayer.prepare();
                                mediaPlayer.setLooping(true);
                            } catch (IOException e) {
                                // If the ringtone cannot be loaded, uri is cleared. Later checks
                                // then treat the alarm as having no ringtone, so without vibration
                                // it skips the timer and takes the 10-second shutdown path.
                                e.printStackTrace();
                                mediaPlayer.reset();
                                uri="";
                            }
                        }else{
                            MyLog.d(TAG,"uri length is zero");
                        }
                        // 前台service设定
                        int notificationId=(int)(Math.random()*Integer.MAX_VALUE+1);
                        Intent notificationIntent = new Intent(AlarmService.this, ClockCompleted.class);
                        notificationIntent.putExtra("AlarmId",id.toString());
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent fullScreenIntent=null;
                        // The full-screen intent opens ClockCompleted for this alarm id in a fresh
                        // task. Request code 0 with FLAG_UPDATE_CURRENT makes each alarm overwrite
                        // the extras of the same pending intent, and from Android S on the
                        // mutability flag must be given.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                            fullScreenIntent=PendingIntent.getActivity(AlarmService.this,0,notificationIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                        }else{
                            fullScreenIntent=PendingIntent.getActivity(AlarmService.this,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        MyLog.d("debug","send id "+id.toString());
                        OneDayRepeatedModel oneDayRepeatedModel=clockSetting.getOneDayRepeatedModel();
                        String notificationText="";
                        if(oneDayRepeatedModel.getType()!=3){
                            notificationText=clockSetting.getAlarmTitle();
                        }else{
                            List<String> titleList=oneDayRepeatedModel.getCustomAlarmTitle();
                            int whichAlarmTimeInOneDay=oneDayRepeatedModel.getWhichAlarmTimeInOneDay();
                            notificationText=titleList.get(whichAlarmTimeInOneDay);
                        }
                        // The close action's broadcast carries a random id from
                        // Math.random()*Integer.MAX_VALUE+1, which after the int cast lies between
                        // 1 and Integer.MAX_VALUE; it differs from the id given to startForeground
                        // below, which is always 1.
                        Intent service=new Intent(AlarmService.this, CloseAlarmNotification.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("notificationId",notificationId);
                        service.putExtras(bundle);
                        MyLog.d("debug","notificationId "+notificationId);
                        int flag = PendingIntent.FLAG_IMMUTABLE;
                        PendingIntent pendingIntent=PendingIntent.getBroadcast(AlarmService.this,0,service,flag);
                        String alarmTime=getAlarmTime(id);
                        Notification notification=new NotificationCompat.Builder(AlarmService.this,"MY_ALARM_SERVICE_CHANNEL").
                                setSmallIcon(R.drawable.ic_stat_name).setContentTitle(alarmTime).setContentText(alarmTitle).setDefaults(Notification.DEFAULT_ALL).
                                setPriority(NotificationCompat.PRIORITY_MAX).
                                setAutoCancel(true).setCategory(Notification.CATEGORY_ALARM).
                                setVisibility(Notification.VISIBILITY_PRIVATE)
                                .addAction(R.drawable.close_notification, "关闭", pendingIntent)
                                .setFullScreenIntent(fullScreenIntent,true).build();
                        // API 34 and above require a foreground service type; reusing id 1 means a
                        // later alarm replaces this notification.
                        if(Build.VERSION.SDK_INT>=34){
                            startForeground(1,notification,ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
                        }else{
                            startForeground(1,notification);
                        }
                        // Clears callbacks queued for an earlier alarm, so a stale vibration start
                        // or 10-second shutdown cannot fire during this one.
                        handler.removeCallbacks(runnableHandleVibrate);
                        handler.removeCallbacks(runnable_handle_no_vibrate_ring);
                        // 播放系统时间
                        if(globalSetting.getTimeSpeech()&&clockSetting.isAlarmSpeech()){
                            initTTS();
                        }else{
                            // These branches mirror playRingAndVibrate: ring if a ringtone loaded,
                            // vibrate after 2 seconds, start the timer when either is active, and
                            // otherwise schedule the 10-second shutdown.
                            if(isRing&&uri.length()>0){
                                MyLog.d(TAG,"start ringing!");
                                startPlayRingtone();
                            }
                            if(isVibrate){
                                MyLog.d(TAG,"start vibrating!");
                                handler.postDelayed(runnableHandleVibrate,2000);
                            }
                            if(isVibrate||(isRing&&uri.length()>0)){
                                MyLog.d(TAG,"countDownTimer start");
                                countDownTimer.start();
                            }
                            // The two shutdown branches cannot both match, since one needs isRing
                            // false and the other true: ring and vibrate both off matches only
                            // this one, ring on with no ringtone and vibrate off matches only the
                            // next.
                            if(!isVibrate&&!isRing){
                                MyLog.d(TAG,"ring and vibrate closed!");
                                // 取消震动和铃声，等待10秒自主关闭
                                handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
                            }
                            if(isRing&&uri.length()==0&&!isVibrate){
                                MyLog.d(TAG,"ring opened,vibrate closed,but ring length is zero!");
                                // 没有可播放的铃声, 等待10秒自主关闭
                                handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyLog.d(TAG,"onError()");
                    }
                });
        // START_STICKY lets the system restart the service after it is killed; that restart's null
        // intent is handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ramp thread at its next check and puts the volume back before the player is
        // released.
        stopThread=true;
        restoreOriginalVolume();
        MyLog.d("debug","destroy AlarmService");
        // Callbacks are removed under the same conditions that scheduled them.
        if(isVibrate){ handler.removeCallbacks(runnableHandleVibrate); }
        if(!isVibrate&&!isRing){ handler.removeCallbacks(runnable_handle_no_vibrate_ring); }
        if(isRing&&uri.length()==0&&!isVibrate){ handler.removeCallbacks(runnable_handle_no_vibrate_ring); }
        if(countDownTimer!=null){ countDownTimer.cancel(); }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if(vibrator!=null){
            vibrator.cancel();
            vibrator=null;
        }
        if(textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech=null;
        }
    }

    /**
     * Speaks the time through the configured stream, then starts ringing from onDone. Both onError
     * and a failed engine initialisation go straight to playRingAndVibrate, so the alarm still
     * sounds when speech cannot run.
     */
    private void initTTS(){
        textToSpeech=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    MyLog.d(TAG,"TTS initialize succeed!");
                    int result = textToSpeech.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        MyLog.d(TAG,"US language is not available.");
                    }
                    // The Chinese language is requested after the US one; each result is only
                    // logged, so speech goes ahead either way.
                    result = textToSpeech.setLanguage(Locale.CHINESE);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        MyLog.d(TAG,"CHINESE language is not available.");
                    }
                    textToSpeech.setAudioAttributes(setUseAlarmVolume());
                    Date date=new Date();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    String strTime=format.format(date);
                    strTime="  "+strTime;
                    // 含有上下文的闹钟标题
                    String alarmTitle2="  "+((App)getApplicationContext()).getAlarmTitle()+"  ";
                    Calendar calendar=Calendar.getInstance();
                    int year=calendar.get(Calendar.YEAR);
                    int month=calendar.get(Calendar.MONTH)+1;
                    int day=calendar.get(Calendar.DAY_OF_MONTH);
                    SimpleDateFormat format2=new SimpleDateFormat("E");
                    String week=format2.format(date);
                    String alarmDateText="  "+year+"年"+month+"月"+day+"日    ";
                    String text=""; // 要朗读的文本
                    // Title and date are each optional: title alone gives title and time, title
                    // and date gives title, date and time, date alone gives date and time, and
                    // neither gives the time only. The spoken title is read from the application
                    // object, not from the intent.
                    if(clockSetting.isAlarmSpeechTitleInfo()){
                        text=alarmTitle2+strTime;
                        if(clockSetting.isAlarmSpeechDateInfo()){ text=alarmTitle2+alarmDateText+strTime; }
                    }else{
                        if(clockSetting.isAlarmSpeechDateInfo()){ text=alarmDateText+strTime; }else{ text = strTime; }
                    }
                    MyLog.d(TAG,text);
                    textToSpeech.setSpeechRate(0.82f);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {}
                        @Override
                        public void onDone(String utteranceId) {
                            MyLog.d(TAG,"textToSpeech completed!"+utteranceId);
                            if(isRing&&uri.length()>0){
                                MyLog.d(TAG,"start ringing!");
                                startPlayRingtone();
                            }
                            if(isVibrate){
                                MyLog.d(TAG,"start vibrating!");
                                handler.postDelayed(runnableHandleVibrate,2000);
                            }
                            if(isVibrate||(isRing&&uri.length()>0)){
                                MyLog.d(TAG,"countDownTimer start");
                                countDownTimer.start();
                            }
                            if(!isVibrate&&!isRing){
                                MyLog.d(TAG,"ring and vibrate closed!");
                                // 取消震动和铃声，等待10秒自主关闭
                                handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
                            }
                            if(isRing&&uri.length()==0&&!isVibrate){
                                MyLog.d(TAG,"ring opened,vibrate closed,but ring length is zero!");
                                // 没有可播放的铃声, 等待10秒自主关闭
                                handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
                            }
                        }
                        @Override
                        public void onError(String utteranceId) {
                            MyLog.d(TAG,"TextToSpeech error!");
                            playRingAndVibrate();
                        }
                    });
                    // QUEUE_FLUSH drops anything already queued, and the utterance id is what lets
                    // the progress listener report this request.
                    textToSpeech.speak(text, textToSpeech.QUEUE_FLUSH, null,"mySimpleAlarm");
                } else {
                    MyLog.d(TAG, "Could not initialize TextToSpeech.");
                    playRingAndVibrate();
                }
            }
        });
    }

    /**
     * Shared by the speech failure paths; it runs the same branch sequence used in onSuccess and
     * onDone.
     */
    private void playRingAndVibrate(){
        if(isRing&&uri.length()>0){
            MyLog.d(TAG,"start ringing!");
            startPlayRingtone();
        }
        if(isVibrate){
            MyLog.d(TAG,"start vibrating!");
            handler.postDelayed(runnableHandleVibrate,2000);
        }
        if(isVibrate||(isRing&&uri.length()>0)){
            MyLog.d(TAG,"countDownTimer start");
            countDownTimer.start();
        }
        if(!isVibrate&&!isRing){
            MyLog.d(TAG,"ring and vibrate closed!");
            // 取消震动和铃声，等待10秒自主关闭
            handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
        }
        if(isRing&&uri.length()==0&&!isVibrate){
            MyLog.d(TAG,"ring opened,vibrate closed,but ring length is zero!");
            // 没有可播放的铃声, 等待10秒自主关闭
            handler.postDelayed(runnable_handle_no_vibrate_ring,10*1000);
        }
    }
    /**
     * Starts the prepared looping player. If gradual ringing is on and the stream is not muted, it
     * drops the volume to 1 and raises it one step every 6 seconds up to originalVolume; with
     * originalVolume 7, levels 1 to 7 are set at 0, 6, 12 and so on up to 36 seconds.
     */
    private void startPlayRingtone() {
        if(isRing){
            mediaPlayer.start();
            if(globalSetting.getRingGradually()){
                int stream_type=getStreamType();
                // A muted stream is left alone, so no ramp raises it.
                if(audioManager.getStreamVolume(stream_type)!=0){
                    MyLog.d("debug","increase ring volume gradually");
                    audioManager.setStreamVolume(stream_type,1,0);
                    threadIncreaseVolume=new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            // The loop ends at originalVolume, when onDestroy sets stopThread, or
                            // when interrupt() from a newer alarm wakes the sleep.
                            int num=1;
                            while (num<=originalVolume){
                                if(stopThread){
                                    break;
                                }
                                audioManager.setStreamVolume(stream_type,num,0);
                                ++num;
                                try {
                                    Thread.sleep(6*1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    };
                    threadIncreaseVolume.start();
                }
            }
        }
    }

    /**
     * Chooses alarm or media routing from the global setting; getStreamType makes the same choice,
     * so volume reads and writes touch the stream that playback uses.
     */
    private AudioAttributes setUseAlarmVolume(){
        AudioAttributes.Builder builder=new AudioAttributes.Builder();
        if(globalSetting.getUseAlarmVolume()){
            builder.setLegacyStreamType(AudioManager.STREAM_ALARM).setUsage(AudioAttributes.USAGE_ALARM);
        }else{
            builder.setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA);
        }
        return builder.build();
    }

    private int getStreamType(){
        return globalSetting.getUseAlarmVolume() ? AudioManager.STREAM_ALARM : AudioManager.STREAM_MUSIC;
    }

    /**
     * The volume is written back only when ringing and gradual ringing are both on, the only case
     * in which the ramp can have changed it.
     */
    private void restoreOriginalVolume(){
        if(isRing&&globalSetting.getRingGradually()){
            audioManager.setStreamVolume(getStreamType(),originalVolume,0);
        }
    }
}
