/*
 * Handles an alarm broadcast. It takes the alarm's UUID from the intent, loads the alarm and its
 * auxiliary setting from the database in parallel, picks the title to show, schedules the next
 * firing, and rebuilds the list of firing dates up to the end of the year when the start year is
 * later than the last year generated. Both records are then written back. When the alarm update
 * completes, it notifies a running alarm list screen over EventBus, starts AlarmService in the
 * foreground with the id and title, and finishes the goAsync result. The fields id, alarmTitle and
 * auxClockSetting carry state from onReceive into these asynchronous callbacks.
 */
package com.meltalor.mysimplealarm.AlarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meltalor.mysimplealarm.AlarmService.AlarmService;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.Fragment.AlarmFragment;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.Message;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set by the zip combiner before onSuccess runs, and used there for scheduling, for the cycle
     * and month date lists, and for the write-back.
     */
    private AuxClockSetting auxClockSetting;
    public static final String CHANNEL_ID = "AlarmReceiver";
    /**
     * Chosen in onSuccess and passed to the service; it stays empty if the alarm type matches none
     * of the title cases.
     */
    private String alarmTitle="";
    public static final String TAG="mysimpleAlarm";

    private Message message;  //发送的消息类型

    /**
     * Set at the start of each broadcast and read later by the callbacks and by startAlarmService.
     */
    private UUID id;     //对象id

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.d("debug","receiver");

        // 接收到此闹钟的id
        Bundle bundle=intent.getBundleExtra("AlarmClockData");
        // The intent must carry an AlarmClockData bundle that holds the alarm's UUID under
        // AlarmClock; this is read before goAsync is called.
        id=(UUID) bundle.get("AlarmClock");
        // Keeps the broadcast alive until the async work below has started the service.
        final PendingResult pendingResult=goAsync();

        // 给数据库闹钟插入下一个闹钟
        // 1.先在数据库查询出来这条闹钟
        Single.zip(ClockAlarmDataBase.getDataBase(context).auxClockSettingDao().getAuxClockSetting(id.toString()).subscribeOn(Schedulers.io()),
                ClockAlarmDataBase.getDataBase(context).clockAlarmDao().getAlarm(id.toString()).subscribeOn(Schedulers.io()),
                new BiFunction<AuxClockSetting, ClockAlarmManager, ClockAlarmManager>() {
                    // zip waits for both queries and passes only the alarm on, after storing the
                    // auxiliary setting in a field; if either query fails, onError below finishes
                    // the broadcast without scheduling anything.
                    @Override
                    public ClockAlarmManager apply(AuxClockSetting auxClockSetting, ClockAlarmManager clockAlarmManager) throws Exception {
                        AlarmReceiver.this.auxClockSetting=auxClockSetting;
                        return clockAlarmManager;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SingleObserver<ClockAlarmManager>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(ClockAlarmManager clockAlarmManager) {
                                //拿出来标题
                                int type=clockAlarmManager.getClockSetting().getType();
                                // For types 0 and 1, when the one-day model is of type 3, the
                                // title comes from the custom title list at index
                                // getWhichAlarmTimeInOneDay, so index 1 gives the second custom
                                // title. Each other listed case uses the single alarm title, and
                                // any other type keeps the previous alarmTitle.
                                switch(type){
                                    case 0:
                                    case 1:
                                        final OneDayRepeatedModel oneDayRepeatedModel=clockAlarmManager.getClockSetting().getOneDayRepeatedModel();
                                        if(oneDayRepeatedModel.getType()!=3){
                                            alarmTitle=clockAlarmManager.getClockSetting().getAlarmTitle();
                                        }else{
                                            alarmTitle=clockAlarmManager.getClockSetting().getOneDayRepeatedModel().getCustomAlarmTitle().get(oneDayRepeatedModel.getWhichAlarmTimeInOneDay());
                                        }
                                        break;
                                    case 2:
                                        alarmTitle=clockAlarmManager.getClockSetting().getAlarmTitle();
                                        break;
                                    case 3:
                                        alarmTitle=clockAlarmManager.getClockSetting().getAlarmTitle();
                                        break;
                                }

                                // 存入全局的闹钟标题
                                ((App)context.getApplicationContext()).setAlarmTitle(alarmTitle);

                                String isOpened=" opened ";
                                if(!clockAlarmManager.isOpened()){
                                    isOpened=" closed ";
                                }
                                MyLog.d("Receiver",id.toString()+" alarm clock received status: "+ isOpened +clockAlarmManager.getClockSetting().toString());

                                // Runs before the start time is read below, so the year check uses
                                // the setting as this call leaves it.
                                clockAlarmManager.setNextClockAlarm(context, auxClockSetting);
                                ClockSetting cs=clockAlarmManager.getClockSetting();

                                long cs_start=cs.getStartTime();
                                Calendar c=Calendar.getInstance();
                                c.setTimeInMillis(cs_start);
                                int year=c.get(Calendar.YEAR);

                                // 查询并存入当前年份的闹钟列表
                                if(year>clockAlarmManager.getGeneratedSeqYear()){
                                    clockAlarmManager.setGeneratedSeqYear(year);

                                    int month=c.get(Calendar.MONTH);
                                    int day=c.get(Calendar.DATE);
                                    // Calendar counts months from 0 and LocalDate counts them from
                                    // 1, hence month+1.
                                    LocalDate ld_start=LocalDate.of(year, month+1,day);
                                    List<LocalDate> dateList=new ArrayList<>();
                                    // Every list built below runs from the start date through the
                                    // last day of that year, both inclusive.
                                    LocalDate ld_end=ld_start.with(TemporalAdjusters.lastDayOfYear());
                                    switch (cs.getType()){
                                        case 0:
                                            int betweenDaysType=cs.getRepeatedBetweenDaysModel().getType();
                                            if(betweenDaysType==1){
                                                // 间隔一段天数
                                                int intervalDay=cs.getRepeatedBetweenDaysModel().getIntervalDay();
                                                // Adds every intervalDay-th date: a start 11 days
                                                // before year end with an interval of 5 gives that
                                                // day, +5 and +10, while +15 passes the year end and
                                                // stops the loop.
                                                while(ld_start.isBefore(ld_end)||ld_start.isEqual(ld_end)){
                                                    dateList.add(ld_start);
                                                    ld_start=ld_start.plusDays(intervalDay);
                                                }
                                            }
                                            break;
                                        case 1:
                                            if(cs.getRepeatedInWeekModel().getType()==1){
                                                // 重复在每周的某几天
                                                DateTimeFormatter formatter=DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                                String startDayStr=ld_start.format(formatter);
                                                String endDayStr=ld_end.format(formatter);
                                                List<Boolean> days=cs.getRepeatedInWeekModel().bWeekData;
                                                // week runs from 0 to 6 as an index into bWeekData
                                                // and is passed unchanged to the helper, which maps
                                                // each index to a weekday.
                                                int week=0;
                                                while(week<7){
                                                    if(days.get(week)){
                                                        // 查询从startDayStr到endDayStr时间段内所有的week日期
                                                        List<LocalDate> localDateList=AlarmFragment.mygetDayOfWeekWithinDateInterval(startDayStr,endDayStr,week);
                                                        dateList.addAll(localDateList);
                                                    }
                                                    week++;
                                                }
                                                // Dates are appended weekday by weekday, so sorting
                                                // is needed to put them in calendar order.
                                                Collections.sort(dateList);
                                            }
                                            break;
                                        case 2:
                                            // 重复在一段循环天数
                                            List<Boolean> isTimeOpened=auxClockSetting.getIsTimeOpened();
                                            int circular_day=auxClockSetting.getCircular_day();
                                            int whichDay=auxClockSetting.getWhichDay();
                                            // Steps one day at a time, with whichDay as a 1-based
                                            // position in a cycle of circular_day days, and takes
                                            // a date when isTimeOpened at whichDay-1 is set; a
                                            // cycle of 3 starting at day 2 visits 2, 3, 1, 2 and
                                            // so on.
                                            while(ld_start.isBefore(ld_end)||ld_start.isEqual(ld_end)){
                                                if(isTimeOpened.get(whichDay-1)){
                                                    dateList.add(ld_start);
                                                }
                                                ld_start=ld_start.plusDays(1);
                                                if(whichDay==circular_day){
                                                    whichDay=1;
                                                }else{
                                                    whichDay++;
                                                }
                                            }
                                            break;
                                        case 3:
                                            // 重复在一个月的某几天
                                            int lastDay_custom_date=auxClockSetting.getMonthAlarm_lastDay_or_custom();
                                            List<Boolean> selectedDates=auxClockSetting.getMonthAlarm_selectedDates();
                                            List<Boolean> selectMonths=auxClockSetting.getMonthAlarm_selectedMonths();
                                            if(lastDay_custom_date==0){
                                                // 每个月的最后一天
                                                for(int month_i=ld_start.getMonthValue()-1;month_i<12;month_i++){
                                                    if(selectMonths.get(month_i)){
                                                        LocalDate localDate= LocalDate.of(ld_start.getYear(), month_i+1,1);
                                                        int totalDayOfMonth=localDate.lengthOfMonth();
                                                        localDate=LocalDate.of(ld_start.getYear(), month_i+1,totalDayOfMonth);
                                                        dateList.add(localDate);
                                                    }
                                                }
                                            }else{
                                                // 每个月的某几天
                                                for(int month_i=ld_start.getMonthValue()-1;month_i<12;month_i++){
                                                    if(selectMonths.get(month_i)){
                                                        LocalDate localDate= LocalDate.of(ld_start.getYear(), month_i+1,1);
                                                        int totalDayOfMonth=localDate.lengthOfMonth();
                                                        for(int dayOfMonth_i=0;dayOfMonth_i<totalDayOfMonth;dayOfMonth_i++){
                                                            // selectedDates is indexed by day minus one, and
                                                            // only days that exist in the month are checked, so
                                                            // a selected 31st is skipped in 30-day months; in
                                                            // the start month, days before the start date are
                                                            // dropped.
                                                            if(selectedDates.get(dayOfMonth_i)&&!LocalDate.of(ld_start.getYear(), month_i+1,dayOfMonth_i+1).isBefore(ld_start)){
                                                                localDate=LocalDate.of(ld_start.getYear(), month_i+1,dayOfMonth_i+1);
                                                                dateList.add(localDate);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                    // Stored on the alarm so that the update below saves it
                                    // together with the new generated year.
                                    clockAlarmManager.setDateSeq(dateList);
                                }

                                // 更新数据库
                                ClockAlarmDataBase.getDataBase(context).auxClockSettingDao().updateAuxClockSetting(auxClockSetting)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                                // The auxiliary update is fire-and-forget; only the completion of
                                // this alarm update starts the service and finishes the broadcast.
                                ClockAlarmDataBase.getDataBase(context).clockAlarmDao().updateAlarm(clockAlarmManager)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                // Posts this alarm's id only while the app reports
                                                // the alarm list fragment as running.
                                                if(((App)context.getApplicationContext()).getAlarmListFragmentRunning()){
                                                    MyLog.d("AlarmReceiver","AlarmListFragment is running");
                                                    EventBus.getDefault().post(new Message("alarmId",id));
                                                }
                                                // 启动闹钟服务
                                                startAlarmService(context);
                                                // finish comes after the service start so the
                                                // receiver stays alive until that request is made;
                                                // on error, the broadcast is finished without
                                                // starting the service.
                                                pendingResult.finish();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                pendingResult.finish();
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed load skips the title, the scheduling, the write-back
                                // and the service.
                                pendingResult.finish();
                            }

                        });

    }


    /**
     * Sends the id as a string and the chosen title; a service started with startForegroundService
     * must call startForeground shortly after it starts.
     */
    private void startAlarmService(Context context){
        Intent serviceIntent=new Intent(context, AlarmService.class);
        serviceIntent.putExtra("AlarmId",id.toString());
        serviceIntent.putExtra("alarmTitle",alarmTitle);
        context.startForegroundService(serviceIntent);

    }



}
