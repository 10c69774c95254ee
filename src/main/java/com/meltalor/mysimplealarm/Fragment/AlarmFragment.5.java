package com.meltalor.mysimplealarm.Fragment;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;
import com.meltalor.mysimplealarm.utils.MyTimeUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Edits one alarm: fields hold the user's choices, and completeClockSetting computes the first
 * trigger time and saves it.
 */
public class AlarmFragment extends Fragment implements CircularDayItemClickListener {
    private static String TAG = "AlarmFragment";
    private LinearLayout setAlarmTime;
    private ClockAlarmManager mClockAlarmManager;
    private ClockSetting clockSetting;
    private AuxClockSetting auxClockSetting;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;
    /**
     * The models for the chosen type start null and must be assigned before completeClockSetting
     * reads them.
     */
    private OneDayRepeatedModel oneDayRepeatedModel = null;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;
    private Calendar calendar;
    private Uri uri;
    private String alarmTitle;
    private String firstAlarmTime;
    private int hour;
    private int minute;
    private int intervalHour;
    private int ringTime;
    private int startDay;
    private boolean isRing;
    private boolean isVibrate;
    private int type = 0;  // 0 interval, 1 week, 2 circular, 3 monthly
    private CheckBox cb_speechTitle,cb_speechDate;
    private EditText ed_ClockColor;
    private SwitchMaterial speechSwitch;
    /**
     * One entry per cycle day, index 0 being day 1.
     */
    private List<CircularAlarmDay> circularAlarmDays = new ArrayList<>();

    // circular clock
    private int circular_day = 8;   //default 8
    /**
     * 1-based position of today in the cycle of circular_day days; list indexes use this value
     * minus 1.
     */
    private int circular_which_day_today = 1;   //default 1

    // monthly clock
    private List<String> monthAlarmTimeList = new ArrayList<>();
    /**
     * 31 flags, index 0 being the 1st of the month.
     */
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    /**
     * 12 flags, index 0 being January.
     */
    private List<Boolean> monthAlarmSelectedMonth = new ArrayList<>();
    /**
     * 0 selects the last day of each selected month; any other value uses monthAlarmSelectedDates.
     */
    private int monthAlarmType = 0;
    /**
     * Only passed on to auxClockSetting.
     */
    private int totalMonth = 12;

    /**
     * Turns the edited fields into the first trigger time, writes it into clockSetting and
     * auxClockSetting, saves both, and only after the alarm row is saved calls initClockAlarm and
     * closes the activity. The models used by the chosen type must be assigned beforehand.
     * dateToExecuteModel, oneDayRepeatedModel and repeatedInWeekModel may be changed here so they
     * agree with the computed time.
     */
    private void completeClockSetting(){
        /**
         * record information about the alarm clock in the clock alarm settings, mainly calculating when the alarm clock should be set.
         */
        boolean isOK = false;
        // Cleared first so the row saved below is no longer flagged as new.
        if(mClockAlarmManager.isNew()) mClockAlarmManager.setNew(false);
        clockSetting.setVibrate(isVibrate);
        clockSetting.setRing(isRing);
        clockSetting.setRingTime(ringTime);
        clockSetting.setAlarmTitle(alarmTitle);
        clockSetting.setFirstAlarmTime(firstAlarmTime);
        clockSetting.setAlarmSpeech(speechSwitch.isChecked());
        clockSetting.setAlarmSpeechTitleInfo(cb_speechTitle.isChecked());
        clockSetting.setAlarmSpeechDateInfo(cb_speechDate.isChecked());
        String s = ed_ClockColor.getText().toString();
        MyLog.d(TAG,"s="+s);
        // The text must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; anything
        // else throws IllegalArgumentException before either database write.
        int colorInteger = Color.parseColor(s);
        MyLog.d(TAG,"s="+s+",convert to integer,"+String.valueOf(colorInteger));
        mClockAlarmManager.setClockColor(colorInteger);
        // Here oneDayRepeatedModel type 1 is one time per day, 2 is a fixed interval between start
        // and stop, and anything else is a custom list of times. dateToExecuteModel type 0 counts
        // delay days from today, and type 1 holds an explicit yyyy-MM-dd date.
        if(type == 0){
            //单天闹钟或区间闹钟
            if(oneDayRepeatedModel.getType() == 1) {
                //单天定时闹钟,只需要考虑年月日以及小时分钟，秒钟一定是0
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                if(dateToExecuteModel.getType() == 0){
                    if(dateToExecuteModel.getDelayDays() == 0) {
                        long s1 = calendar.getTimeInMillis();
                        long s2 = System.currentTimeMillis();
                        // Only a delay of 0 is checked against the clock; a larger delay is
                        // applied as stored. Example: now 09:00 and alarm 08:30 give delay 1, so
                        // tomorrow 08:30.
                        if (s1 < s2) {
                            //如果当前时间大于设定时间，那么往后延一天
                            dateToExecuteModel.setDelayDays(1);
                            MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_DelayDays,case1");
                        }
                    }
                    // DAY_OF_YEAR addition rolls over month and year ends, so the last day of a
                    // year plus 1 becomes the first day of the next.
                    calendar.add(Calendar.DAY_OF_YEAR,dateToExecuteModel.getDelayDays());
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_DelayDays,case2");
                }
                else if(dateToExecuteModel.getType() == 1){
                    // Formatting and re-parsing with yyyy-MM-dd drops the time of day, so the
                    // comparison below is by calendar date only.
                    @SuppressLint("SimpleDateFormat")  SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = dfs.format(calendar.getTime());
                    Date date = null;
                    try { date = dfs.parse(formattedDate); } catch (ParseException e) { e.printStackTrace(); }
                    MyLog.d("debug","date:"+date.toString());
                    Date date1 = null;
                    // getDate() must be in yyyy-MM-dd form; a parse failure is only printed,
                    // leaving date1 null, and the log line below then throws NullPointerException.
                    try { date1 = dfs.parse(dateToExecuteModel.getDate());} catch (ParseException e) { e.printStackTrace(); }
                    MyLog.d("debug","date1:"+date1.toString());
                    // A stored date of today or earlier is treated as today: the alarm keeps
                    // today's hour:minute, and if that has passed the stored date becomes
                    // tomorrow.
                    if(date1.before(date) || date1.equals(date)){
                        //如果是当前日期或之前的日期，则看时间是否小于当前时间，
                        // 如果小于则设置成之后的日期，如果大于，则不用改
                        long s1 = calendar.getTimeInMillis();
                        long s2 = System.currentTimeMillis();
                        if(s1 < s2){
                            // 日期时间都小于当前日期，所以要改日期
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String newDate = df.format(calendar.getTime());
                            dateToExecuteModel.setDate(newDate);
                            MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_Date,case3");
                        }
                    }
                    //防止改了日期被改了calendar时间，所以再设置一下时间
                    try { date1 = dfs.parse(dateToExecuteModel.getDate());} catch (ParseException e) { e.printStackTrace(); }
                    // setTime puts the clock at midnight of the stored date, so hour, minute and
                    // second are applied again.
                    calendar.setTime(date1);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_Date,case4");
                }
                // A one-time alarm stores the same instant as its calendar and its start time.
                clockSetting.setClockCalendar(calendar);
                // 单天闹钟只需要设置开始时间
                clockSetting.setStartTime(calendar.getTimeInMillis());
                // E yields the short weekday name of the default locale, so the stored alarmTime
                // text depends on the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                Date date = new Date(calendar.getTimeInMillis());
                clockSetting.setAlarmTime(sdf.format(date));
                MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,case5");
                /**
                 * 如果只设置单天闹钟,那么只要设置开始时间(clockSetting.setStartTime())和calendar(clockSetting.setClockCalendar)两个字段,时间戳
                 */
            }
            else if(oneDayRepeatedModel.getType() == 2){

                // step 1 means the first run may still fall today: a delay of 0, or an explicit
                // date that is today or already past. step 0 means a later day, where the first
                // slot is simply the start time on that day.
                int step = 0;
                if(dateToExecuteModel.getType() == 0){
                    if(dateToExecuteModel.getDelayDays() == 0) {
                        step = 1;
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,DateToExecuteModel_DelayDays,case6");
                    }
                }
                else if(dateToExecuteModel.getType() == 1){
                    Calendar calendarLocal = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = dfs.format(calendarLocal.getTime());
                    Date date = null;
                    try { date = dfs.parse(formattedDate); } catch (ParseException e) { e.printStackTrace(); }
                    Date date1 = null;
                    try { date1 = dfs.parse(dateToExecuteModel.getDate());} catch (ParseException e) { e.printStackTrace(); }
                    if(date1.before(date) || date1.equals(date))
                        step = 1;
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,DateToExecuteModel_Date,case7");
                }

                if(step != 0){
                    long realTime = System.currentTimeMillis();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(System.currentTimeMillis());
                    String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                    String[] arr = startAlarmTime.split(":");
                    calendar1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                    calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendar1.set(Calendar.SECOND,0);
                    // Despite the name, startTimeInSeconds and endTimeInSeconds hold epoch
                    // milliseconds for today's start and stop times.
                    long startTimeInSeconds = calendar1.getTimeInMillis();
                    String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                    arr = stopAlarmTime.split(":");
                    MyLog.d("debug","arr[0]= "+Integer.parseInt(arr[0]));
                    MyLog.d("debug","arr[1]= "+Integer.parseInt(arr[1]));
                    Calendar calendarStop = Calendar.getInstance();
                    calendarStop.setTimeInMillis(System.currentTimeMillis());
                    calendarStop.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                    calendarStop.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendarStop.set(Calendar.SECOND,0);
                    long endTimeInSeconds = calendarStop.getTimeInMillis();

                    int h = oneDayRepeatedModel.getIntervalHour();
                    int min = oneDayRepeatedModel.getIntervalMin();
                    // The long factors keep the product from overflowing int; 1 h 30 min gives
                    // 3,600,000 + 1,800,000 = 5,400,000 ms.
                    long timeInterval = h*60L*60L*1000L + min*60L*1000L;
                    long fromTime = 0;
                    boolean ok = false;
                    // Slots run start, start + interval, start + 2 × interval and so on, and the
                    // first one strictly after now and strictly before the stop time wins.
                    // Example: start 08:00, stop 12:00, interval 1 h 30 min, now 09:10 gives 08:00
                    // (past), then 09:30, which is chosen. A slot equal to the stop time is never
                    // used: 08:00 to 12:00 every 2 h at 10:30 finds nothing, so the else branch
                    // moves to the next day's start. A stop time earlier than the start skips the
                    // loop entirely. The interval must be positive, otherwise a start time already
                    // in the past never advances and the loop does not end.
                    while(startTimeInSeconds < endTimeInSeconds){
                        if(startTimeInSeconds > realTime){
                            fromTime = startTimeInSeconds;
                            ok = true; //已取得开始时间
                            break;  // 如果当前时间要小于计算出来的时间，那么直接退出
                        }
                        startTimeInSeconds += timeInterval;
                    }
                    if(ok){
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTimeInMillis(fromTime);
                        clockSetting.setClockCalendar(calendar2);
                        clockSetting.setStartTime(fromTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar2.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,case8");
                    }
                    else{
                        //今天已没有可设置的时间，那么把闹钟设置在第二天
                        if(dateToExecuteModel.getType() == 0) {
                            // Delay-based alarms record that the first run is tomorrow so the
                            // stored model matches; calendar1 already holds today's start time, so
                            // one day is added.
                            dateToExecuteModel.setDelayDays(1);
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                        }
                        else if(dateToExecuteModel.getType() == 1){
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                            Date newDate = new Date(calendar1.getTimeInMillis());
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String formattedNewDate = df.format(newDate);
                            Date date1 = null;
                            try { date1 = df.parse(formattedNewDate); } catch (ParseException e) { e.printStackTrace(); }
                            // The format, parse and format round trip leaves tomorrow's date in
                            // yyyy-MM-dd form in the model.
                            dateToExecuteModel.setDate(df.format(date1));
                        }
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,case9");
                    }
                }
                else{
                    // The first run is on a later day, so it is simply the start time on that day.
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(System.currentTimeMillis());
                    String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                    String[] arr = startAlarmTime.split(":");
                    calendar1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                    calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendar1.set(Calendar.SECOND,0);
                    if(dateToExecuteModel.getType() == 0){
                        calendar1.add(Calendar.DAY_OF_YEAR,dateToExecuteModel.getDelayDays());
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,DateToExecuteModel_DelayDays,case10");
                    }
                    else if(dateToExecuteModel.getType() == 1){
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try { date1 = df.parse(dateToExecuteModel.getDate()); } catch (ParseException e) { e.printStackTrace(); }
                        // setTime resets the clock to midnight of the stored date, so the start
                        // hour and minute are set again.
                        calendar1.setTime(date1);
                        calendar1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,DateToExecuteModel_Date,case11");
                    }
                    clockSetting.setClockCalendar(calendar1);
                    clockSetting.setStartTime(calendar1.getTimeInMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(calendar1.getTimeInMillis());
                    clockSetting.setAlarmTime(sdf.format(date));
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,case12");
                }
            }
            else{
                int step = 0;
                if(dateToExecuteModel.getType() == 0){
                    if(dateToExecuteModel.getDelayDays() == 0) {
                        step = 1;
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_DelayDays,case13");
                    }
                }
                else if(dateToExecuteModel.getType() == 1){

                    Calendar calendarLocal = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = dfs.format(calendarLocal.getTime());
                    Date date = null;
                    try { date = dfs.parse(formattedDate); } catch (ParseException e) { e.printStackTrace(); }
                    Date date1 = null;
                    try { date1 = dfs.parse(dateToExecuteModel.getDate());} catch (ParseException e) { e.printStackTrace(); }
                    if(date1.before(date) || date1.equals(date))
                        step = 1;
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_Date,case14");
                }
                if(step!=0){
                    //如果能在今天设置, 就在今天设置
                    long registerTime = System.currentTimeMillis();
                    // The first entry in list order that is later than now is chosen; this is the
                    // earliest only if the entries are ascending. Each entry is HH:mm.
                    int size = oneDayRepeatedModel.getCustomAlarmTime().size();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(registerTime);
                    for(int i = 0; i< size;i++){
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        if(calendar1.getTimeInMillis()>registerTime){
                            isOK = true;
                            oneDayRepeatedModel.setWhichAlarmTimeInOneDay(i);
                            break;
                        }
                    }
                    if(isOK){
                        //如果能在今天设置, 就在今天设置
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,case15");
                    }
                    else{
                        //如果今天的时间都设置不了, 那只能在明天设置
                        startDay = 1;

                        // The list must hold at least one entry: the next day begins with entry 0,
                        // and whichAlarmTimeInOneDay goes back to 0.
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        if(dateToExecuteModel.getType() == 0){
                            dateToExecuteModel.setDelayDays(1);
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                            MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_DelayDays,case16");
                        }
                        else if(dateToExecuteModel.getType() == 1){
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                            Date newDate = null;
                            newDate = new Date(calendar1.getTimeInMillis());
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String formattedNewDate = df.format(newDate);
                            Date date1 = null;
                            try { date1 = df.parse(formattedNewDate); } catch (ParseException e) { e.printStackTrace(); }
                            dateToExecuteModel.setDate(df.format(date1));
                            MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_Date,case17");
                        }

                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,case18");
                    }
                }
                else{
                    // On a later day the first custom time is the first run.
                    String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                    String[] arr = item.split(":");
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendar1.set(Calendar.SECOND,0);
                    if(dateToExecuteModel.getType() == 0){
                        calendar1.add(Calendar.DAY_OF_YEAR,dateToExecuteModel.getDelayDays());
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_DelayDays,case19");
                    }
                    else if(dateToExecuteModel.getType() == 1){
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try { date1 = df.parse(dateToExecuteModel.getDate()); } catch (ParseException e) { e.printStackTrace(); }
                        calendar1.setTime(date1);
                        calendar1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,DateToExecuteModel_Date,case20");
                    }

                    clockSetting.setClockCalendar(calendar1);
                    clockSetting.setStartTime(calendar1.getTimeInMillis());
                    oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(calendar1.getTimeInMillis());
                    clockSetting.setAlarmTime(sdf.format(date));
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,case21");
                }
            }
        }
        else if(type == 1){
            //周闹钟
            if(oneDayRepeatedModel.getType() == 1) {
                // Without a weekly repeat, the next occurrence of hour:minute from now is used.
                if(repeatedInWeekModel.getType() == 0){
                    //不是重复闹钟，只需考虑时间即可
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    // The <= means a time equal to now also moves to tomorrow.
                    if(calendar.getTimeInMillis() <= System.currentTimeMillis()){
                        //如果当前时间大于设定时间，那么隔天设置时间(当天的时间与现在一样也是不行的)
                        calendar.add(Calendar.DAY_OF_YEAR,1);
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_NoRepeated,case22");
                    }
                    clockSetting.setClockCalendar(calendar);
                    clockSetting.setStartTime(calendar.getTimeInMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(calendar.getTimeInMillis());
                    clockSetting.setAlarmTime(sdf.format(date));
                    MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_NoRepeated,case23");
                }
                else{
                    //重复闹钟，需要使用到getbWeekData
                    calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                    // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday whatever
                    // setFirstDayOfWeek says, so subtracting 1 gives 0..6, the same indexes as
                    // getbWeekData().
                    int todayWeekData = calendar.get(Calendar.DAY_OF_WEEK) - 1; //周日是0，周六是6
                    List<Boolean> weekData = repeatedInWeekModel.getbWeekData();
                    int diffDay = -1;
                    int tempWeekDate = todayWeekData;
                    // Needs seven flags with at least one true; an all-false list never leaves
                    // this loop. Starting at today means a selected today gives diffDay 0.
                    while(!weekData.get(tempWeekDate)){
                        // 从今天开始找第一个被选中的一天
                        if(tempWeekDate == 6)
                            tempWeekDate = 0;
                        else
                            tempWeekDate ++;
                    }
                    if(tempWeekDate > todayWeekData){
                        diffDay = tempWeekDate - todayWeekData;
                    }
                    else if(tempWeekDate < todayWeekData){
                        // Wraps past Saturday: today Friday (5) and first selected day Tuesday (2)
                        // give 7 - 5 + 2 = 4 days.
                        diffDay = 7 - todayWeekData + tempWeekDate;
                    }
                    else if(tempWeekDate == todayWeekData){
                        diffDay = 0;
                    }
                    if(diffDay == 0) {
                        //今天被选中，再看时间是否已过
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                            // If today is the only selected day and its time has passed, the next
                            // run is the same weekday one week on, diffDay 7, and tempWeekDate
                            // stays at today.
                            if(repeatedInWeekModel.getTotalRepeatedDays() == 1) {
                                //如果只选了一天，而且时间已过，那么需要把闹钟设置在一星期之后的那一天
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case24");
                                diffDay = 7;
                            }
                            else{
                                // The search restarts from tomorrow, wrapping Saturday (6) to
                                // Sunday (0). With more than one day selected it reaches another
                                // selected day before coming back to today, so diffDay ends
                                // between 1 and 6.
                                tempWeekDate = todayWeekData + 1;
                                if(tempWeekDate == 7)
                                    tempWeekDate = 0;
                                while(!weekData.get(tempWeekDate)){
                                    // 从明天开始找下一个被选中的一天
                                    if(tempWeekDate == 6)
                                        tempWeekDate = 0;
                                    else
                                        tempWeekDate ++;
                                }
                                if(tempWeekDate > todayWeekData){
                                    diffDay = tempWeekDate - todayWeekData;
                                }
                                else if(tempWeekDate < todayWeekData){
                                    diffDay = 7 - todayWeekData + tempWeekDate;
                                }
                                else if(tempWeekDate == todayWeekData){
                                    diffDay = 0;
                                }
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case25");
                            }
                            // calendar already holds today at hour:minute, so adding diffDay keeps
                            // that time on the target day.
                            calendar.add(Calendar.DAY_OF_YEAR,diffDay);
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case26");
                        }
                        clockSetting.setClockCalendar(calendar);
                        clockSetting.setStartTime(calendar.getTimeInMillis());
                        // Stores the weekday index of the chosen day, 0 being Sunday.
                        repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case27");
                    }
                    else {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        // Today is not selected here, so diffDay is between 1 and 6 and the first
                        // run is hour:minute on that day.
                        calendar.add(Calendar.DAY_OF_YEAR,diffDay);
                        clockSetting.setClockCalendar(calendar);
                        clockSetting.setStartTime(calendar.getTimeInMillis());
                        repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case28");
                    }
                }
            }
            else if(oneDayRepeatedModel.getType() == 2){
                if(repeatedInWeekModel.getType() == 0){
                    long registerTime = System.currentTimeMillis();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(System.currentTimeMillis());
                    String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                    String[] arr = startAlarmTime.split(":");
                    calendar1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                    calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendar1.set(Calendar.SECOND,0);
                    long startTimeInSeconds = calendar1.getTimeInMillis();
                    String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                    arr = stopAlarmTime.split(":");
                    MyLog.d("debug","arr[0]= "+Integer.parseInt(arr[0]));
                    MyLog.d("debug","arr[1]= "+Integer.parseInt(arr[1]));
                    Calendar calendarStop = Calendar.getInstance();
                    calendarStop.setTimeInMillis(System.currentTimeMillis());
                    calendarStop.set(Calendar.HOUR_OF_DAY,Integer.parseInt(arr[0]));
                    calendarStop.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                    calendarStop.set(Calendar.SECOND,0);
                    long endTimeInSeconds = calendarStop.getTimeInMillis();

                    int h = oneDayRepeatedModel.getIntervalHour();
                    int min = oneDayRepeatedModel.getIntervalMin();
                    long timeInterval = h*60L*60L*1000L + min*60L*1000L;
                    long fromTime = 0;
                    while(startTimeInSeconds < endTimeInSeconds){
                        if(startTimeInSeconds > registerTime){
                            fromTime = startTimeInSeconds;
                            isOK = true; //如果只大于现在的时间
                            break;
                        }
                        startTimeInSeconds += timeInterval;
                    }
                    if(isOK){
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTimeInMillis(fromTime);
                        clockSetting.setClockCalendar(calendar2);
                        clockSetting.setStartTime(fromTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar2.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_NoRepeated,case29");
                    }
                    else{
                        // No slot is left today: without a weekly repeat this moves to tomorrow's
                        // start time, and no model field records the shift.
                        calendar1.add(Calendar.DAY_OF_YEAR,1);
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_NoRepeated,case30");
                    }
                }
                else{
                    calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                    int todayWeekData = calendar.get(Calendar.DAY_OF_WEEK) - 1; //周日是0，周六是6
                    List<Boolean> weekData = repeatedInWeekModel.getbWeekData();
                    int diffDay = -1;
                    int tempWeekDate = todayWeekData;
                    while(!weekData.get(tempWeekDate)){
                        // 从今天开始找第一个被选中的一天
                        if(tempWeekDate == 6)
                            tempWeekDate = 0;
                        else
                            tempWeekDate ++;
                    }
                    if(tempWeekDate > todayWeekData){
                        diffDay = tempWeekDate - todayWeekData;
                    }
                    else if(tempWeekDate < todayWeekData){
                        diffDay = 7 - todayWeekData + tempWeekDate;
                    }
                    else if(tempWeekDate == todayWeekData){
                        diffDay = 0;
                    }
                    // Today is a selected day, so today's remaining interval slots are tried first
                    // with the same rule as the daily case.
                    if(diffDay == 0) {
                        // 说明该一次闹钟是今天的闹钟
                        long registerTime = System.currentTimeMillis();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTimeInMillis(System.currentTimeMillis());
                        String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                        String[] arr = startAlarmTime.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        long startTimeInSeconds = calendar1.getTimeInMillis();

                        String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                        arr = stopAlarmTime.split(":");
                        MyLog.d("debug", "arr[0]= " + Integer.parseInt(arr[0]));
                        MyLog.d("debug", "arr[1]= " + Integer.parseInt(arr[1]));
                        Calendar calendarStop = Calendar.getInstance();
                        calendarStop.setTimeInMillis(System.currentTimeMillis());
                        calendarStop.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendarStop.set(Calendar.MINUTE, Integer.parseInt(arr[1]));

                        long endTimeInSeconds = calendarStop.getTimeInMillis();
                        long timeInterval = oneDayRepeatedModel.getIntervalHour() * 60L * 60L * 1000L + oneDayRepeatedModel.getIntervalMin() * 60L * 1000L;
                        long fromTime = 0;
                        while (startTimeInSeconds < endTimeInSeconds) {
                            if (startTimeInSeconds > registerTime) {
                                fromTime = startTimeInSeconds;
                                isOK = true; //如果只大于现在的时间
                                break;
                            }
                            startTimeInSeconds += timeInterval;
                        }
                        if (isOK) {
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(fromTime);
                            clockSetting.setClockCalendar(calendar2);
                            clockSetting.setStartTime(fromTime);
                            repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(calendar2.getTimeInMillis());
                            clockSetting.setAlarmTime(sdf.format(date));
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_Repeated,case31");
                        } else {
                            // Same rule as the single-time weekly case: one selected day means a
                            // week later, otherwise the next selected day.
                            if(repeatedInWeekModel.getTotalRepeatedDays() == 1) {
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_Repeated,case32");
                                diffDay = 7;
                            }
                            else{
                                tempWeekDate = todayWeekData + 1;
                                if(tempWeekDate == 7)
                                    tempWeekDate = 0;
                                while(!weekData.get(tempWeekDate)){
                                    // 从明天开始找下一个被选中的一天
                                    if(tempWeekDate == 6)
                                        tempWeekDate = 0;
                                    else
                                        tempWeekDate ++;
                                }
                                if(tempWeekDate > todayWeekData){
                                    diffDay = tempWeekDate - todayWeekData;
                                }
                                else if(tempWeekDate < todayWeekData){
                                    diffDay = 7 - todayWeekData + tempWeekDate;
                                }
                                else if(tempWeekDate == todayWeekData){
                                    diffDay = 0;
                                }
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_Repeated,case33");
                            }
                            // calendar1 holds today's start time; diffDay moves it to the next
                            // selected day, where the first slot is the start time.
                            calendar1.add(Calendar.DAY_OF_YEAR,diffDay);
                            clockSetting.setClockCalendar(calendar1);
                            clockSetting.setStartTime(calendar1.getTimeInMillis());
                            repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(calendar1.getTimeInMillis());
                            clockSetting.setAlarmTime(sdf.format(date));
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_Repeated,case34");
                        }
                    }
                    else{
                        // A later selected day: its first slot is the start time, diffDay days
                        // ahead.
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTimeInMillis(System.currentTimeMillis());
                        String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                        String[] arr = startAlarmTime.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
                        calendar1.add(Calendar.DAY_OF_YEAR, diffDay);
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedFixedInterval,RepeatedInWeekModel_Repeated,case35");
                    }
                }
            }
            else{
                if(repeatedInWeekModel.getType() == 0){
                    //如果能在今天设置, 就在今天设置
                    long registerTime = System.currentTimeMillis();
                    int size = oneDayRepeatedModel.getCustomAlarmTime().size();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(registerTime);
                    // The first entry in list order after now is chosen; it is the earliest only
                    // if the list is ascending.
                    for(int i = 0; i< size;i++){
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        if(calendar1.getTimeInMillis()>registerTime){
                            isOK = true;
                            oneDayRepeatedModel.setWhichAlarmTimeInOneDay(i);
                            break;
                        }
                    }
                    if(isOK){
                        //如果能在今天设置, 就在今天设置
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_NoRepeated,case36");
                    }
                    else{
                        //如果今天的时间都设置不了, 那只能在明天设置
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.add(Calendar.DAY_OF_YEAR,1);
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_NoRepeated,case37");
                    }
                }
                else{
                    calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                    int todayWeekData = calendar.get(Calendar.DAY_OF_WEEK) - 1; //周日是0，周六是6
                    List<Boolean> weekData = repeatedInWeekModel.getbWeekData();
                    int diffDay = -1;
                    int tempWeekDate = todayWeekData;
                    while(!weekData.get(tempWeekDate)){
                        // 从今天开始找第一个被选中的一天
                        if(tempWeekDate == 6)
                            tempWeekDate = 0;
                        else
                            tempWeekDate ++;
                    }
                    if(tempWeekDate > todayWeekData){
                        diffDay = tempWeekDate - todayWeekData;
                    }
                    else if(tempWeekDate < todayWeekData){
                        diffDay = 7 - todayWeekData + tempWeekDate;
                    }
                    else if(tempWeekDate == todayWeekData){
                        diffDay = 0;
                    }
                    if(diffDay == 0) {
                        long registerTime = System.currentTimeMillis();
                        int size = oneDayRepeatedModel.getCustomAlarmTime().size();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTimeInMillis(registerTime);
                        // Today is selected, so today's remaining custom times are tried first.
                        for(int i = 0; i< size;i++){
                            String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                            String[] arr = item.split(":");
                            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                            if(calendar1.getTimeInMillis()>registerTime){
                                isOK = true;
                                oneDayRepeatedModel.setWhichAlarmTimeInOneDay(i);
                                break;
                            }
                        }
                        if(isOK){
                            clockSetting.setClockCalendar(calendar1);
                            clockSetting.setStartTime(calendar1.getTimeInMillis());
                            repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(calendar1.getTimeInMillis());
                            clockSetting.setAlarmTime(sdf.format(date));
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_Repeated,case38");
                        }
                        else{
                            //如果今天的时间都设置不了, 那只能在下一个被选中的一天设置
                            if(repeatedInWeekModel.getTotalRepeatedDays() == 1){
                                diffDay = 7;
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_Repeated,case39");
                            }
                            else{
                                tempWeekDate = todayWeekData + 1;
                                if(tempWeekDate == 7)
                                    tempWeekDate = 0;
                                while(!weekData.get(tempWeekDate)){
                                    // 从明天开始找下一个被选中的一天
                                    if(tempWeekDate == 6)
                                        tempWeekDate = 0;
                                    else
                                        tempWeekDate ++;
                                }
                                if(tempWeekDate > todayWeekData){
                                    diffDay = tempWeekDate - todayWeekData;
                                }
                                else if(tempWeekDate < todayWeekData){
                                    diffDay = 7 - todayWeekData + tempWeekDate;
                                }
                                else if(tempWeekDate == todayWeekData){
                                    diffDay = 0;
                                }
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_Repeated,case40");
                            }
                            String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                            String[] arr = item.split(":");
                            // calendar2 starts from now, so only hour and minute are replaced
                            // before shifting diffDay days.
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            calendar2.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                            calendar2.add(Calendar.DAY_OF_YEAR,diffDay);
                            clockSetting.setClockCalendar(calendar2);
                            clockSetting.setStartTime(calendar2.getTimeInMillis());
                            oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                            repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(calendar2.getTimeInMillis());
                            clockSetting.setAlarmTime(sdf.format(date));
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_Repeated,case41");
                        }
                    }
                    else{
                        // A later selected day starts with the first custom time, diffDay days
                        // ahead.
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                        String[] arr = item.split(":");
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.add(Calendar.DAY_OF_YEAR,diffDay);
                        clockSetting.setClockCalendar(calendar1);
                        clockSetting.setStartTime(calendar1.getTimeInMillis());
                        oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_RepeatedCustom,RepeatedInWeekModel_Repeated,case42");
                    }
                }
            }
        }
        else if(type == 2){

            MyLog.d(TAG,"circular clock");
            // One entry per cycle day, in order: index i is day i + 1, so circular_which_day_today
            // - 1 is today's index and circular_which_day_today itself is tomorrow's.
            List<List<String>> timeList = new ArrayList<>();
            List<Boolean> isTimeOpened = new ArrayList<>();
            List<Integer> timeNum = new ArrayList<>();
            for(CircularAlarmDay item : circularAlarmDays){
                timeList.add(item.getTimeSequence());
                isTimeOpened.add((item.getIsDayOpened() == 1));
                timeNum.add(item.getTimeSequence().size());
            }

            // The unboxed flag requires circular_which_day_today to be in 1..circular_day and
            // circularAlarmDays to hold circular_day entries.
            Boolean checkNextDay_first = isTimeOpened.get(circular_which_day_today-1);
            if(checkNextDay_first == true){
                // 如果当天被选中，再看时间
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 设置时间和日期格式
                List<String> list_current = timeList.get(circular_which_day_today-1);
                Date currentDate = Calendar.getInstance().getTime();
                String currentDateString = sdf.format(currentDate);
                // which_todayTime is 1-based: times [07:00, 12:00, 18:00] at 10:00 pick 12:00 with
                // which_todayTime 2.
                int which_todayTime = 1;
                boolean isNext = false;
                String nextTodayTime = "";
                for(String timeItem : list_current){
                    // r == 1 is taken to mean the entry is later than now; the first such entry in
                    // list order wins, which is the earliest only if the list is ascending.
                    int r = MyTimeUtils.compareTime(timeItem,currentDateString);
                    if(r == 1){
                        // 如果大于现在的时间
                        isNext = true;
                        nextTodayTime = timeItem;
                        break;
                    }
                    which_todayTime = which_todayTime + 1;
                }
                if(isNext){
                    // 说明今天有闹钟可以设置
                    auxClockSetting.setWhichDay_Today(circular_which_day_today);
                    auxClockSetting.setWhichDay(circular_which_day_today);
                    auxClockSetting.setWhichDayTime(which_todayTime);

                    Calendar c = Calendar.getInstance();
                    String[] item = nextTodayTime.split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                    clockSetting.setClockCalendar(c);
                    clockSetting.setStartTime(c.getTimeInMillis());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(c.getTimeInMillis());
                    clockSetting.setAlarmTime(df.format(date));
                    MyLog.d(TAG, "circular alarm case1 ");
                }
                else{
                    // 今天的时间都已过，往后找下一个被选中的一天
                    int diffDay = 1;
                    // find_day starts at tomorrow's index and diffDay counts days ahead. Cycle 8,
                    // today day 3: index 3 (day 4) closed, index 4 (day 5) open gives diffDay 2
                    // and whichDay 3 + 2 = 5.
                    int find_day = circular_which_day_today;
                    while(find_day < circular_day){
                        Boolean ifFindNext = isTimeOpened.get(find_day);
                        if(ifFindNext == false){
                            find_day = find_day + 1;
                            diffDay = diffDay + 1;
                            continue;
                        }
                        else{
                            break;
                        }
                    }
                    if(find_day < circular_day){
                        // 说明找到了
                        auxClockSetting.setWhichDay_Today(circular_which_day_today);
                        auxClockSetting.setWhichDay(circular_which_day_today + diffDay);
                        auxClockSetting.setWhichDayTime(1);

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, diffDay);
                        // Uses the first time of the found day, so every open day needs a
                        // non-empty time list.
                        List<String> tmp = timeList.get(find_day);
                        String[] item = tmp.get(0).split(":");
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG, "circular alarm case2 ");
                    }
                    else{
                        //说明没找到，要去找之前的一天
                        if(circular_which_day_today == 1){
                            // 特判只有第一天可选
                            auxClockSetting.setWhichDay_Today(circular_which_day_today);
                            auxClockSetting.setWhichDay(circular_which_day_today);
                            auxClockSetting.setWhichDayTime(1);

                            Calendar c = Calendar.getInstance();
                            // Today is day 1 and no later day is open, so the next run is day 1 of
                            // the next cycle, circular_day days on (8 with the default).
                            c.add(Calendar.DAY_OF_YEAR, circular_day);
                            List<String> tmp = timeList.get(0);
                            String[] item = tmp.get(0).split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            clockSetting.setClockCalendar(c);
                            clockSetting.setStartTime(c.getTimeInMillis());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(c.getTimeInMillis());
                            clockSetting.setAlarmTime(df.format(date));
                            MyLog.d(TAG, "circular alarm case3-1 ");
                        }
                        else if(circular_which_day_today == circular_day){
                            // 特判开始找前面一天 .
                            int find_day_1 = 0;
                            while(find_day_1 < circular_day-1){
                                Boolean ifFindNext_1 = isTimeOpened.get(find_day_1);
                                if(ifFindNext_1 == false){
                                    find_day_1 = find_day_1 + 1;
                                    continue;
                                }
                                else{
                                    break;
                                }
                            }
                            if(find_day_1 < circular_day-1){
                                auxClockSetting.setWhichDay_Today(circular_which_day_today);
                                auxClockSetting.setWhichDay(find_day_1+1);
                                auxClockSetting.setWhichDayTime(1);

                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.DAY_OF_YEAR, find_day_1+1);
                                List<String> tmp = timeList.get(find_day_1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG, "circular alarm case3-2-1 ");
                            }
                            else{
                                //说明第一天到倒数第二天全都为false
                                auxClockSetting.setWhichDay_Today(circular_which_day_today);
                                auxClockSetting.setWhichDay(circular_day);
                                auxClockSetting.setWhichDayTime(1);

                                // Only today is open in the whole cycle, so the run moves
                                // circular_day days ahead and uses today's own first time.
                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.DAY_OF_YEAR, circular_day);
                                List<String> tmp = timeList.get(circular_day-1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG, "circular alarm case3-2-2 ");
                            }
                        }
                        else{
                            //说明是[2-(n-1)], 从第一天开始找到今天之前
                            int find_day_2 = 0;
                            while(find_day_2 < circular_which_day_today-1){
                                Boolean ifFindNext_2 = isTimeOpened.get(find_day_2);
                                if(ifFindNext_2 == false){
                                    find_day_2 = find_day_2 + 1;
                                    continue;
                                }
                                else{
                                    break;
                                }
                            }
                            if(find_day_2 < circular_which_day_today-1){
                                auxClockSetting.setWhichDay_Today(circular_which_day_today);
                                auxClockSetting.setWhichDay(find_day_2+1);
                                auxClockSetting.setWhichDayTime(1);

                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.DAY_OF_YEAR, circular_day-circular_which_day_today+find_day_2+1);
                                List<String> tmp = timeList.get(find_day_2);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG, "circular alarm case3-3-1 ");
                            }
                            else{
                                //说明第一天到前一天(包括前一天)都是false, 直接选择下一圈的今天
                                auxClockSetting.setWhichDay_Today(circular_which_day_today);
                                auxClockSetting.setWhichDay(circular_which_day_today);
                                auxClockSetting.setWhichDayTime(1);

                                Calendar c = Calendar.getInstance();
                                // No other day is open, so the same cycle day comes round again
                                // after circular_day days.
                                c.add(Calendar.DAY_OF_YEAR, circular_day);
                                List<String> tmp = timeList.get(circular_which_day_today-1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG, "circular alarm case3-3-2 ");
                            }
                        }
                    }
                }
            }
            else{
                // 如果当天没有被选中，就找下一个被选中的一天
                if(circular_which_day_today == 1){
                    // 特判今天是第一天
                    int find_day_x = 1;
                    while(find_day_x < circular_day){
                        Boolean ifFindNext_s = isTimeOpened.get(find_day_x);
                        if(ifFindNext_s == false){
                            find_day_x = find_day_x + 1; //往后找
                        }
                        else{
                            break;
                        }
                    }
                    auxClockSetting.setWhichDay_Today(circular_which_day_today);
                    auxClockSetting.setWhichDay(find_day_x+1);
                    auxClockSetting.setWhichDayTime(1);

                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_YEAR, find_day_x);
                    List<String> tmp = timeList.get(find_day_x);
                    String[] item = tmp.get(0).split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                    clockSetting.setClockCalendar(c);
                    clockSetting.setStartTime(c.getTimeInMillis());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(c.getTimeInMillis());
                    clockSetting.setAlarmTime(df.format(date));
                    MyLog.d(TAG, "circular alarm case4");
                }
                else if(circular_which_day_today == circular_day){
                    // 特判开始找前面一天 .
                    int find_day_y = 0;
                    // Same rule as for an open last day: index k is day k + 1 of the next cycle, k
                    // + 1 days ahead.
                    while(find_day_y < circular_which_day_today - 1){
                        Boolean ifFindNext_y = isTimeOpened.get(find_day_y);
                        if(ifFindNext_y == false){
                            find_day_y = find_day_y + 1;
                        }
                        else{
                            break;
                        }
                    }
                    auxClockSetting.setWhichDay_Today(circular_which_day_today);
                    auxClockSetting.setWhichDay(find_day_y+1);
                    auxClockSetting.setWhichDayTime(1);

                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_YEAR, find_day_y+1); // 变成第几天的闹钟要加上 "天"
                    List<String> tmp = timeList.get(find_day_y);
                    String[] item = tmp.get(0).split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                    clockSetting.setClockCalendar(c);
                    clockSetting.setStartTime(c.getTimeInMillis());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                    Date date = new Date(c.getTimeInMillis());
                    clockSetting.setAlarmTime(df.format(date));
                    MyLog.d(TAG, "circular alarm case5");
                }
                else{
                    // [2-(circular_day-1)]
                    // 从往后找，找不到往前
                    int find_day_z = circular_which_day_today;
                    int diffDay_z = 1;
                    while(find_day_z < circular_day){
                        Boolean ifFindNext_z = isTimeOpened.get(find_day_z);
                        if(ifFindNext_z == false){
                            find_day_z = find_day_z + 1;
                            diffDay_z = diffDay_z + 1;
                        }
                        else{
                            break;
                        }
                    }
                    if(find_day_z < circular_day){
                        // 说明往后找到了
                        auxClockSetting.setWhichDay_Today(circular_which_day_today);
                        auxClockSetting.setWhichDay(find_day_z+1);
                        auxClockSetting.setWhichDayTime(1);

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, find_day_z - circular_which_day_today + 1);
                        List<String> tmp = timeList.get(find_day_z);
                        String[] item = tmp.get(0).split(":");
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG, "circular alarm case6-1");
                    }
                    else{
                        // 往后找不到,从头开始找
                        diffDay_z = circular_day - circular_which_day_today + 1;
                        int find_day_z_x = 0;
                        while(find_day_z_x < circular_which_day_today-1){
                            Boolean ifFindNext_zx = isTimeOpened.get(find_day_z_x);
                            if(ifFindNext_zx == false){
                                diffDay_z = diffDay_z + 1;
                                find_day_z_x = find_day_z_x + 1;
                            }
                            else{
                                break;
                            }
                        }
                        auxClockSetting.setWhichDay_Today(circular_which_day_today);
                        auxClockSetting.setWhichDay(find_day_z_x+1);
                        auxClockSetting.setWhichDayTime(1);

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, diffDay_z);
                        List<String> tmp = timeList.get(find_day_z_x);
                        String[] item = tmp.get(0).split(":");
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG, "circular alarm case6-2");
                    }
                }

            }
        }

        else if(type == 3){
            //月闹钟
            MyLog.d(TAG,"monthly alarm");
            //判断月份是否可设
            if(monthAlarmType == 0){
                //最后一天可设
                int todayMonth = LocalDate.now().getMonthValue();
                //今天是否可设置
                if(monthAlarmSelectedMonth.get(todayMonth-1)){
                    int todayDate = LocalDate.now().getDayOfMonth();
                    int todayMonthLastDay = LocalDate.now().lengthOfMonth();
                    if(todayDate == todayMonthLastDay){
                        //今天就是可设置的月的最后一天
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 设置时间和日期格式
                        Date currentDate = Calendar.getInstance().getTime();
                        String currentDateString = sdf.format(currentDate);
                        int size = monthAlarmTimeList.size();
                        int i = 0;
                        // i equal to size afterwards means no time is left today.
                        while(i < size){
                            int r = MyTimeUtils.compareTime(monthAlarmTimeList.get(i),currentDateString);
                            if(r == 1) break;
                            i = i + 1;
                        }
                        if(i < size){
                            //今天可设置闹钟
                            auxClockSetting.setMonthAlarm_whichTime(i);
                            // Date and month are stored 0-based: the last day of a 30-day month is
                            // 29, and January is 0.
                            auxClockSetting.setMonthAlarm_whichDate(todayMonthLastDay-1);
                            auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(i);
                            String[] item = monthItem.split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            clockSetting.setClockCalendar(c);
                            clockSetting.setStartTime(c.getTimeInMillis());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(c.getTimeInMillis());
                            clockSetting.setAlarmTime(df.format(date));
                            MyLog.d(TAG,"month alarm,type:last day of month,case1");

                        }
                        else{
                            //今天是最后一天但是没有可以设置的闹钟
                            int i_m = todayMonth;
                            // i_m starts at todayMonth, which as a 0-based index is next month,
                            // and covers the rest of this year.
                            while(i_m < 12){
                                if(monthAlarmSelectedMonth.get(i_m) == true)
                                    break;
                                else
                                    i_m = i_m + 1;
                            }
                            if(i_m < 12){
                                //说明找到了可以设置闹钟的月
                                auxClockSetting.setMonthAlarm_whichTime(0);
                                auxClockSetting.setMonthAlarm_whichMonth(i_m);

                                LocalDate localDate = LocalDate.now();
                                // LocalDate months are 1-based, hence i_m + 1.
                                LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),i_m+1,1);
                                LocalDate nextMonthLastDate = LocalDate.of(localDate.getYear(), i_m+1, nextLocalDate.lengthOfMonth());
                                auxClockSetting.setMonthAlarm_whichDate(nextLocalDate.lengthOfMonth()-1);

                                // Days from today to that month's last day: from the last day of a
                                // 30-day month to the end of the following 31-day month this is
                                // 31.
                                long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                // Days are added to now first and hour:minute set afterwards, so
                                // the chosen time lands on the target date.
                                c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG,"month alarm,type:last day of month,case2");

                            }
                            else{
                                //没找到可以设置闹钟的月，说明明年的第一个可设的月可以设置
                                int i_m_m = 0;
                                // Scans January up to and including the current month of next
                                // year; the current month is selected in this branch, so at worst
                                // the alarm lands on its last day next year.
                                while(i_m_m < todayMonth){
                                    if(monthAlarmSelectedMonth.get(i_m_m) == true)
                                        break;
                                    else
                                        i_m_m = i_m_m + 1;
                                }
                                auxClockSetting.setMonthAlarm_whichTime(0);
                                auxClockSetting.setMonthAlarm_whichMonth(i_m_m);

                                LocalDate localDate = LocalDate.now();
                                LocalDate nextLocalDate = LocalDate.of(localDate.getYear()+1,i_m_m+1,1);
                                LocalDate nextMonthLastDate = LocalDate.of(nextLocalDate.getYear(), nextLocalDate.getMonthValue(), nextLocalDate.lengthOfMonth());
                                auxClockSetting.setMonthAlarm_whichDate(nextMonthLastDate.lengthOfMonth()-1);

                                long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG,"month alarm,type:last day of month,case3");
                            }
                        }
                    }
                    else{
                        //今天的月份是可设的月，但不是那个月的最后一天
                        auxClockSetting.setMonthAlarm_whichTime(0);
                        auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                        LocalDate localDate = LocalDate.now();
                        // nextMonthLastDate is this month's own last day: from the 15th of a
                        // 30-day month diffDay is 15.
                        LocalDate nextMonthLastDate = LocalDate.of(localDate.getYear(), todayMonth, localDate.lengthOfMonth());
                        long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);
                        auxClockSetting.setMonthAlarm_whichDate(nextMonthLastDate.lengthOfMonth()-1);

                        Calendar c = Calendar.getInstance();
                        String monthItem = monthAlarmTimeList.get(0);
                        String[] item = monthItem.split(":");
                        c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG,"month alarm,type:last day of month,case4");
                    }
                }
                else{
                    //今天不是可设的月份
                    int i_m = todayMonth;
                    while(i_m < 12){
                        if(monthAlarmSelectedMonth.get(i_m) == true)
                            break;
                        else
                            i_m = i_m + 1;
                    }
                    if(i_m < 12){
                        //找到了（代表今年可设最后一天）
                        auxClockSetting.setMonthAlarm_whichTime(0);
                        auxClockSetting.setMonthAlarm_whichMonth(i_m);

                        LocalDate localDate = LocalDate.now();
                        LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),i_m+1,1);
                        LocalDate nextMonthLastDate = LocalDate.of(localDate.getYear(), i_m+1, nextLocalDate.lengthOfMonth());
                        long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);
                        auxClockSetting.setMonthAlarm_whichDate(nextMonthLastDate.lengthOfMonth()-1); //注意这里的nextMonthLastDate时间是你选取的时间

                        Calendar c = Calendar.getInstance();
                        String monthItem = monthAlarmTimeList.get(0);
                        String[] item = monthItem.split(":");
                        c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG,"month alarm,type:last day of month,case5");

                    }
                    else{
                        //没找到（代表明年可设最后一天）
                        int i_m_m = 0;
                        // The current month is not selected here, so the scan stops just before
                        // it. With no month selected at all the loop ends at todayMonth - 1 and
                        // the current month is used next year.
                        while(i_m_m < todayMonth - 1){
                            if(monthAlarmSelectedMonth.get(i_m_m) == true)
                                break;
                            else
                                i_m_m = i_m_m + 1;
                        }
                        auxClockSetting.setMonthAlarm_whichTime(0);
                        auxClockSetting.setMonthAlarm_whichMonth(i_m_m);

                        LocalDate localDate = LocalDate.now();
                        LocalDate nextLocalDate = LocalDate.of(localDate.getYear()+1,i_m_m+1,1);
                        LocalDate nextMonthLastDate = LocalDate.of(nextLocalDate.getYear(), nextLocalDate.getMonthValue(), nextLocalDate.lengthOfMonth());
                        auxClockSetting.setMonthAlarm_whichDate(nextMonthLastDate.lengthOfMonth()-1);

                        long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);

                        Calendar c = Calendar.getInstance();
                        String monthItem = monthAlarmTimeList.get(0);
                        String[] item = monthItem.split(":");
                        c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG,"month alarm,type:last day of month,case6");
                    }
                }
            }
            else{
                //自定义日期, 只要确认月份可设，再确认日期可设即可
                LocalDate localDate = LocalDate.now();
                int todayMonth = localDate.getMonthValue();
                int todayDate = localDate.getDayOfMonth();
                List<Integer> customMonths = new ArrayList<>();
                for(int i = 0; i< 12;i++){
                    // Expects 12 month flags and 31 date flags; each list keeps the selected
                    // 0-based indexes, so the 15th is 14.
                    if(monthAlarmSelectedMonth.get(i)==true)
                        customMonths.add(i);
                }
                List<Integer> customDates = new ArrayList<>();
                for(int i = 0;i < 31;i ++){
                    if(monthAlarmSelectedDates.get(i)==true)
                        customDates.add(i);
                }
                //月份是否可设置
                if(customMonths.contains(todayMonth-1)) {
                    //当前月份可设置
                    if(customDates.contains(todayDate-1)){
                        //当前日期月份都可设置
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 设置时间和日期格式
                        Date currentDate = Calendar.getInstance().getTime();
                        String currentDateString = sdf.format(currentDate);
                        int size = monthAlarmTimeList.size();
                        int i = 0;
                        while(i < size){
                            int r = MyTimeUtils.compareTime(monthAlarmTimeList.get(i),currentDateString);
                            if(r == 1) break;
                            i = i + 1;
                        }
                        if(i < size){
                            //今天可设置闹钟
                            auxClockSetting.setMonthAlarm_whichTime(i);
                            auxClockSetting.setMonthAlarm_whichDate(todayDate-1);
                            auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(i);
                            String[] item = monthItem.split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            clockSetting.setClockCalendar(c);
                            clockSetting.setStartTime(c.getTimeInMillis());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(c.getTimeInMillis());
                            clockSetting.setAlarmTime(df.format(date));
                            MyLog.d(TAG,"month alarm,type:custom date,case1");
                        }
                        else{
                            //今天没有可设置的闹钟
                            int todayMonthLastDate = localDate.lengthOfMonth();
                            // i_m_d starts at todayDate, the 0-based index of tomorrow, and stops
                            // before the month length.
                            int i_m_d = todayDate;
                            while(i_m_d < todayMonthLastDate){
                                if(customDates.contains(i_m_d))
                                    break;
                                else
                                    i_m_d = i_m_d + 1;
                            }
                            if(i_m_d < todayMonthLastDate){
                                //本月还有可设置的日期
                                auxClockSetting.setMonthAlarm_whichTime(0);
                                auxClockSetting.setMonthAlarm_whichDate(i_m_d);
                                auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                                // From the 10th with the 15th selected (index 14) this is 5 days.
                                LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),todayMonth,i_m_d+1);
                                int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, nextLocalDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG,"month alarm,type:custom date,case2");
                            }
                            else{
                                //本月不存在可设置的日期，往后找下一个有可设置日期的月
                                int i_m = todayMonth;
                                // new_i_d carries over from one month to the next. Every month
                                // shares the same date set, so a date missed only because a month
                                // is too short, such as the 31st in a 30-day month, is found in
                                // the next longer selected month.
                                int new_i_d = 0;
                                boolean isFound = false;
                                while(i_m < 12){
                                    if(customMonths.contains(i_m) == true){
                                        int monthLength = LocalDate.of(localDate.getYear(),i_m+1,1).lengthOfMonth();
                                        while(new_i_d < monthLength){
                                            if(customDates.contains(new_i_d) == true){
                                                isFound = true;
                                                break;
                                            }
                                            else
                                                new_i_d = new_i_d + 1;
                                        }
                                    }
                                    if(isFound)
                                        break;
                                    else
                                        i_m = i_m + 1;
                                }
                                if(isFound){
                                    //找到了（代表今年可设）
                                    auxClockSetting.setMonthAlarm_whichTime(0);
                                    auxClockSetting.setMonthAlarm_whichDate(new_i_d);
                                    auxClockSetting.setMonthAlarm_whichMonth(i_m);

                                    LocalDate newLocalDate = LocalDate.of(localDate.getYear(),i_m+1,new_i_d+1);
                                    int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                                    Calendar c = Calendar.getInstance();
                                    String monthItem = monthAlarmTimeList.get(0);
                                    String[] item = monthItem.split(":");
                                    c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                    clockSetting.setClockCalendar(c);
                                    clockSetting.setStartTime(c.getTimeInMillis());
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                    Date date = new Date(c.getTimeInMillis());
                                    clockSetting.setAlarmTime(df.format(date));
                                    MyLog.d(TAG,"month alarm,type:custom date,case3");
                                }
                                else{
                                    //没找到（代表明年可设）
                                    int i_m_m = 0;
                                    int next_i_d = 0;
                                    boolean isFoundNextYear = false;
                                    // The scan runs up to todayMonth exclusive, which as a 0-based
                                    // index includes the current month of next year.
                                    while(i_m_m < todayMonth){
                                        if(customMonths.contains(i_m_m) == true){
                                            int monthLength = LocalDate.of(localDate.getYear()+1,i_m_m+1,1).lengthOfMonth();
                                            while(next_i_d < monthLength){
                                                if(customDates.contains(next_i_d) == true){
                                                    isFoundNextYear = true;
                                                    break;
                                                }
                                                else
                                                    next_i_d = next_i_d + 1;
                                            }
                                        }
                                        if(isFoundNextYear)
                                            break;
                                        else
                                            i_m_m = i_m_m + 1;
                                    }
                                    // If no selected month holds a selected date, nothing is
                                    // written and clockSetting keeps the start time it had before.
                                    if(isFoundNextYear){
                                        auxClockSetting.setMonthAlarm_whichTime(0);
                                        auxClockSetting.setMonthAlarm_whichDate(next_i_d);
                                        auxClockSetting.setMonthAlarm_whichMonth(i_m_m);

                                        LocalDate newLocalDate = LocalDate.of(localDate.getYear()+1,i_m_m+1,next_i_d+1);
                                        int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                                        Calendar c = Calendar.getInstance();
                                        String monthItem = monthAlarmTimeList.get(0);
                                        String[] item = monthItem.split(":");
                                        c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                        clockSetting.setClockCalendar(c);
                                        clockSetting.setStartTime(c.getTimeInMillis());
                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                        Date date = new Date(c.getTimeInMillis());
                                        clockSetting.setAlarmTime(df.format(date));
                                        MyLog.d(TAG,"month alarm,type:custom date,case4");
                                    }
                                }
                            }
                        }
                    }
                    else{
                        //日期不可设置
                        int todayMonthLastDate = localDate.lengthOfMonth();
                        int i_m_d = todayDate;
                        // Today's date is not selected, so the search begins with tomorrow's
                        // index.
                        while(i_m_d < todayMonthLastDate){
                            if(customDates.contains(i_m_d))
                                break;
                            else
                                i_m_d = i_m_d + 1;
                        }
                        if(i_m_d < todayMonthLastDate){
                            //本月还有可设置的日期
                            auxClockSetting.setMonthAlarm_whichTime(0);
                            auxClockSetting.setMonthAlarm_whichDate(i_m_d);
                            auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                            LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),todayMonth,i_m_d+1);
                            int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, nextLocalDate);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(0);
                            String[] item = monthItem.split(":");
                            c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            clockSetting.setClockCalendar(c);
                            clockSetting.setStartTime(c.getTimeInMillis());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(c.getTimeInMillis());
                            clockSetting.setAlarmTime(df.format(date));
                            MyLog.d(TAG,"month alarm,type:custom date,case5");
                        }
                        else{
                            //本月不存在可设置的日期，往后找下一个有可设置日期的月
                            int i_m = todayMonth;
                            int new_i_d = 0;
                            boolean isFound = false;
                            while(i_m < 12){
                                if(customMonths.contains(i_m) == true){
                                    int monthLength = LocalDate.of(localDate.getYear(),i_m+1,1).lengthOfMonth();
                                    while(new_i_d < monthLength){
                                        if(customDates.contains(new_i_d) == true){
                                            isFound = true;
                                            break;
                                        }
                                        else
                                            new_i_d = new_i_d + 1;
                                    }
                                }
                                if(isFound)
                                    break;
                                else
                                    i_m = i_m + 1;
                            }
                            if(isFound){
                                //找到了（代表今年可设）
                                auxClockSetting.setMonthAlarm_whichTime(0);
                                auxClockSetting.setMonthAlarm_whichDate(new_i_d);
                                auxClockSetting.setMonthAlarm_whichMonth(i_m);

                                LocalDate newLocalDate = LocalDate.of(localDate.getYear(),i_m+1,new_i_d+1);
                                int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                clockSetting.setClockCalendar(c);
                                clockSetting.setStartTime(c.getTimeInMillis());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                Date date = new Date(c.getTimeInMillis());
                                clockSetting.setAlarmTime(df.format(date));
                                MyLog.d(TAG,"month alarm,type:custom date,case6");
                            }
                            else{
                                //没找到（代表明年可设）
                                int i_m_m = 0;
                                int next_i_d = 0;
                                boolean isFoundNextYear = false;
                                while(i_m_m < todayMonth){
                                    if(customMonths.contains(i_m_m) == true){
                                        int monthLength = LocalDate.of(localDate.getYear()+1,i_m_m+1,1).lengthOfMonth();
                                        while(next_i_d < monthLength){
                                            if(customDates.contains(next_i_d) == true){
                                                isFoundNextYear = true;
                                                break;
                                            }
                                            else
                                                next_i_d = next_i_d + 1;
                                        }
                                    }
                                    if(isFoundNextYear)
                                        break;
                                    else
                                        i_m_m = i_m_m + 1;
                                }
                                if(isFoundNextYear){
                                    auxClockSetting.setMonthAlarm_whichTime(0);
                                    auxClockSetting.setMonthAlarm_whichDate(next_i_d);
                                    auxClockSetting.setMonthAlarm_whichMonth(i_m_m);

                                    LocalDate newLocalDate = LocalDate.of(localDate.getYear()+1,i_m_m+1,next_i_d+1);
                                    int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                                    Calendar c = Calendar.getInstance();
                                    String monthItem = monthAlarmTimeList.get(0);
                                    String[] item = monthItem.split(":");
                                    c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                    clockSetting.setClockCalendar(c);
                                    clockSetting.setStartTime(c.getTimeInMillis());
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                                    Date date = new Date(c.getTimeInMillis());
                                    clockSetting.setAlarmTime(df.format(date));
                                    MyLog.d(TAG,"month alarm,type:custom date,case7");
                                }
                            }
                        }
                    }
                }
                else{
                    //月份不可设置(要找到下一个有可设置日期的月)
                    int i_m = todayMonth;
                    int new_i_d = 0;
                    boolean isFound = false;
                    while(i_m < 12){
                        if(customMonths.contains(i_m) == true){
                            int monthLength = LocalDate.of(localDate.getYear(),i_m+1,1).lengthOfMonth();
                            while(new_i_d < monthLength){
                                if(customDates.contains(new_i_d) == true){
                                    isFound = true;
                                    break;
                                }
                                else
                                    new_i_d = new_i_d + 1;
                            }
                        }
                        if(isFound)
                            break;
                        else
                            i_m = i_m + 1;
                    }
                    if(isFound){
                        //找到了（代表今年可设）
                        auxClockSetting.setMonthAlarm_whichTime(0);
                        auxClockSetting.setMonthAlarm_whichDate(new_i_d);
                        auxClockSetting.setMonthAlarm_whichMonth(i_m);

                        LocalDate newLocalDate = LocalDate.of(localDate.getYear(),i_m+1,new_i_d+1);
                        long again_diffDay = ChronoUnit.DAYS.between(localDate, newLocalDate);

                        Calendar c = Calendar.getInstance();
                        String monthItem = monthAlarmTimeList.get(0);
                        String[] item = monthItem.split(":");
                        c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        clockSetting.setClockCalendar(c);
                        clockSetting.setStartTime(c.getTimeInMillis());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(c.getTimeInMillis());
                        clockSetting.setAlarmTime(df.format(date));
                        MyLog.d(TAG,"month alarm,type:custom date,case8");
                    }
                    else{
                        //没找到（代表明年可设）
                        int i_m_m = 0;
                        int next_i_d = 0;
                        boolean isFoundNextYear = false;
                        while(i_m_m < todayMonth){
                            if(customMonths.contains(i_m_m) == true){
                                int monthLength = LocalDate.of(localDate.getYear()+1,i_m_m+1,1).lengthOfMonth();
                                while(next_i_d < monthLength){
                                    if(customDates.contains(next_i_d) == true){
                                        isFoundNextYear = true;
                                        break;
                                    }
                                    else
                                        next_i_d = next_i_d + 1;
                                }
                            }
                            if(isFoundNextYear)
                                break;
                            else
                                i_m_m = i_m_m + 1;
                        }
                        if(isFoundNextYear){
                            auxClockSetting.setMonthAlarm_whichTime(0);
                            auxClockSetting.setMonthAlarm_whichDate(next_i_d);
                            auxClockSetting.setMonthAlarm_whichMonth(i_m_m);

                            LocalDate newLocalDate = LocalDate.of(localDate.getYear()+1,i_m_m+1,next_i_d+1);
                            int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(0);
                            String[] item = monthItem.split(":");
                            c.add(Calendar.DAY_OF_YEAR,(int)again_diffDay);
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            clockSetting.setClockCalendar(c);
                            clockSetting.setStartTime(c.getTimeInMillis());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                            Date date = new Date(c.getTimeInMillis());
                            clockSetting.setAlarmTime(df.format(date));
                            MyLog.d(TAG,"month alarm,type:custom date,case9");
                        }
                    }
                }
            }

        }

        int type = oneDayRepeatedModel.getType();
        // Stores the alarm kind 0 to 3 taken from the field.
        clockSetting.setType(this.type);
        // uri must be set before this method runs; calling toString on null throws.
        clockSetting.setUri(uri.toString());
        clockSetting.setOneDayRepeatedModel(oneDayRepeatedModel);
        clockSetting.setRepeatedBetweenDaysModel(repeatedBetweenDaysModel);
        clockSetting.setDateToExecuteModel(dateToExecuteModel);
        clockSetting.setRepeatedInWeekModel(repeatedInWeekModel);

        mClockAlarmManager.setClockSetting(clockSetting);

        // Circular and monthly data are stored for every alarm kind, not only the matching one.
        auxClockSetting.setCircular_day(circular_day);
        auxClockSetting.setWhichDay_Today_Date(LocalDate.now());
        // Rebuilt from circularAlarmDays in cycle order, index i being day i + 1.
        List<List<String>> timeList = new ArrayList<>();
        List<Boolean> isTimeOpened = new ArrayList<>();
        List<Integer> timeNum = new ArrayList<>();
        for(CircularAlarmDay item : circularAlarmDays){
            timeList.add(item.getTimeSequence());
            isTimeOpened.add((item.getIsDayOpened() == 1));
            timeNum.add(item.getTimeSequence().size());
        }
        auxClockSetting.setTimeList(timeList);
        auxClockSetting.setIsTimeOpened(isTimeOpened);
        auxClockSetting.setTimeNum(timeNum);

        // 月闹钟
        auxClockSetting.setMonthAlarmTimeList(monthAlarmTimeList);
        auxClockSetting.setMonthAlarm_lastDay_or_custom(monthAlarmType);
        auxClockSetting.setMonthAlarm_selectedDates(monthAlarmSelectedDates);
        auxClockSetting.setMonthAlarm_selectedMonths(monthAlarmSelectedMonth);
        auxClockSetting.setMonthAlarm_totalMonth(totalMonth);

        // the alarm clock has been set and is ready to start.
        if(!mClockAlarmManager.isOpened()) mClockAlarmManager.setOpened(true);
        if( oneDayRepeatedModel.getType() == 1 )
            MyLog.d("debug","complete alarm clock editing, no repeated type, clock setting: "+clockSetting.toString());
        else if( oneDayRepeatedModel.getType() == 2 )
            MyLog.d("debug","complete alarm clock editing, fixed interval type, clock setting: "+clockSetting.toString());
        else
            MyLog.d("debug","complete alarm clock editing, custom type, clock setting: "+clockSetting.toString());

        MyLog.d("debug","initial alarm time, alarm time: "+clockSetting.getAlarmTime());
        MyLog.d("debug","initial alarm time, start time: "+new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(new Date(clockSetting.getStartTime())));

        generateDateSeq();

        // The two writes run independently on the io scheduler with callbacks on the main thread;
        // the activity is closed only from the alarm update's onComplete, which does not wait for
        // this one.
        ClockAlarmDataBase.getDataBase(getActivity())
                .auxClockSettingDao()
                .updateAuxClockSetting(auxClockSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        MyLog.d(TAG,auxClockSetting.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        ClockAlarmDataBase.getDataBase(getActivity())
                .clockAlarmDao()
                .updateAlarm(mClockAlarmManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onComplete() {
                        // Called only once updateAlarm has completed.
                        mClockAlarmManager.initClockAlarm(getContext());


                        String clockStatus = "";
                        if (mClockAlarmManager.isOpened())
                            clockStatus = " opened ";
                        else
                            clockStatus = " closed ";
                        MyLog.d("setting alarm clock", mClockAlarmManager.getId().toString()+"  alarm clock completed setting,   status: " + clockStatus + clockSetting.toString());
                        MyLog.d("requestCode", String.valueOf(mClockAlarmManager.getRequestCode()));
                        MyLog.d(TAG,mClockAlarmManager.toString());
                        getActivity().finish();
                        MyLog.d("debug","back from complete button");
                    }

                    // A failed update does nothing here: initClockAlarm is not called and the
                    // activity stays open.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


}
