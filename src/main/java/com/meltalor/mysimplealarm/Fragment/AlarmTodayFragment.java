/*
 * Shows the enabled alarms whose start time falls on the current calendar day as a vertical list.
 * When the view is created and again on every resume, updateUI runs a database query on an IO
 * thread through RxJava, filters the results on the main thread, and then either builds the
 * adapter or swaps its list. The adapter creates holders that show each alarm's time, interval,
 * title, repeat rule and next ring time. Each query's subscription goes into a CompositeDisposable
 * that onDestroyView clears, and that method also drops the adapter so a recreated view gets a
 * fresh one.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmTodayFragment extends Fragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private RecyclerView mAlarmRecyclerViewToday;
    private AlarmTodayAdapter mAdapter;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public AlarmTodayFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments Bundle rather than into fields, so the framework
     * keeps them when it recreates the fragment; onCreate reads them back.
     */
    public static AlarmTodayFragment newInstance(String param1, String param2) {
        AlarmTodayFragment fragment = new AlarmTodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance, and in that case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_today, container, false);

        mAlarmRecyclerViewToday = (RecyclerView) view.findViewById(R.id.alarm_recycle_view_today);
        mAlarmRecyclerViewToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Together with the call in onResume, a newly shown view starts two queries. The first
        // result creates the adapter and the second finds mAdapter set and only refreshes it.
        updateUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes any query still running, so onSuccess cannot touch the views of the
        // destroyed layout. Unlike dispose, it leaves the composite able to accept subscriptions
        // for the next view.
        mDisposables.clear();
        // Without this reset, the next onCreateView would reuse the old adapter through setAlarms,
        // and the new RecyclerView would never have setAdapter called on it.
        mAdapter = null;
    }

    private void updateUI(){
        // The query is a Single, so each observer gets exactly one onSuccess or onError.
        // subscribeOn moves the database read off the main thread, and observeOn brings the result
        // back to it so the views can be changed.
        ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao()
                .getOpenedAlarms(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets onDestroyView cancel this query.
                        mDisposables.add(d);

                    }

                    @Override
                    public void onSuccess(List<ClockAlarmManager> clockAlarmManagers) {
                        //对比闹钟时间与现在的时间,选出今天要触发的闹钟
                        List<ClockAlarmManager> todayAlarms =new ArrayList<>();
                        // Both calendars use the device's default time zone. An alarm at 23:30
                        // today is kept, while one at 00:10 tomorrow is dropped even if it rings
                        // sooner than some of today's alarms.
                        Calendar nowCalendar = Calendar.getInstance();
                        //获得当前的年，这年中的月，这年中的日
                        int nowYear = nowCalendar.get(Calendar.YEAR);
                        int nowMonth = nowCalendar.get(Calendar.MONTH);
                        int nowDayInYear = nowCalendar.get(Calendar.DAY_OF_YEAR);
                        int alarmCounts = clockAlarmManagers.size();
                        // One Calendar is reused for every alarm, and setTimeInMillis overwrites
                        // all of its fields on each pass.
                        Calendar calendar = Calendar.getInstance();
                        for (int i = 0; i < alarmCounts; i++) {
                            ClockAlarmManager managerItem = clockAlarmManagers.get(i);
                            //获得闹钟时间，单位是毫秒，需要转化为日期时间
                            long clockTimeLong = managerItem.getClockSetting().getStartTime();
                            calendar.setTimeInMillis(clockTimeLong);
                            int clockYear = calendar.get(Calendar.YEAR);
                            int clockMonth = calendar.get(Calendar.MONTH);
                            int clockDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
                            //判断闹钟当天时间是否等于现在的时间
                            if (nowYear == clockYear && nowMonth == clockMonth && nowDayInYear ==clockDayInYear){
                                MyLog.d("debug", "nowTime & clockTime equals");
                                todayAlarms.add(managerItem);
                            }
                        }
                        // The first result builds the adapter and attaches it. Later results
                        // replace its list, and notifyDataSetChanged then redraws every row.
                        if (mAdapter == null ){
                            mAdapter = new AlarmTodayAdapter(todayAlarms);
                            mAlarmRecyclerViewToday.setAdapter(mAdapter);
                        }else {
                            mAdapter.setAlarms(todayAlarms);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps whatever it showed before, and the error is
                        // only logged.
                        Log.e("AlarmTodayFragment", "Failed to load today's alarms", e);

                    }
                });
    }

    /**
     * Binds one alarm row. The view lookups happen once in the constructor, and bind refills the
     * same views each time RecyclerView reuses the row.
     */
    private class AlarmTodayHolder extends RecyclerView.ViewHolder{
        private MaterialTextView mTimeView;
        private MaterialTextView mIntervalView;
        private MaterialTextView alarmTitleText;
        private MaterialTextView repeatedInfoText;
        private MaterialTextView nextAlarmTime;
        private MaterialTextView textNormal;
        private MaterialTextView clockType;
        private ClockAlarmManager mClockAlarmManager;
        private ClockSetting clockSetting;

        public AlarmTodayHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.list_item_alarm_today, parent, false));
            mTimeView = (MaterialTextView) itemView.findViewById(R.id.alarm_time);
            mIntervalView = (MaterialTextView) itemView.findViewById(R.id.interval_time_text);
            alarmTitleText = (MaterialTextView) itemView.findViewById(R.id.alarmTitleText);
            repeatedInfoText = (MaterialTextView) itemView.findViewById(R.id.repeatedInfoText);
            nextAlarmTime = (MaterialTextView) itemView.findViewById(R.id.nextAlarmTime);
            textNormal = (MaterialTextView) itemView.findViewById(R.id.textNormal);
            clockType = (MaterialTextView) itemView.findViewById(R.id.clockType);
        }

        public void bind(ClockAlarmManager clockAlarmManager){
            mClockAlarmManager = clockAlarmManager;
            ClockSetting clockSetting = mClockAlarmManager.getClockSetting();
            // A clock type of 0 is labelled as an interval alarm and 1 as a weekly alarm.
            // displayRepeatedInfo uses the same split.
            if (clockSetting.getType() == 0){
                clockType.setText("间隔闹钟");
            }else if (clockSetting.getType() == 1){
                clockType.setText("周闹钟");
            }
            OneDayRepeatedModel oneDayRepeatedModel = clockSetting.getOneDayRepeatedModel();
            // The one-day model decides the time text. Type 1 shows a single HH:mm time, type 2
            // shows a start--stop range plus the interval, and any other type shows the first two
            // custom times.
            if (oneDayRepeatedModel.getType() == 1){
                // DateFormat.format(Object) treats a Number as epoch milliseconds, so the long
                // start time is formatted directly.
                String clockTime = new SimpleDateFormat("HH:mm").format(clockSetting.getStartTime());
                mTimeView.setText(clockTime);
                mIntervalView.setVisibility(View.GONE);
                //显示钟表重复周期
                displayRepeatedInfo(clockSetting);
            }else if (oneDayRepeatedModel.getType() == 2){
                String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                mTimeView.setText(startAlarmTime + "--" +stopAlarmTime);
                int hour = oneDayRepeatedModel.getIntervalHour();
                int minute = oneDayRepeatedModel.getIntervalMin();
                String hourText = "", minuteText = "";
                hourText = String.valueOf(hour) + "小时";
                minuteText = String.valueOf(minute) + "分钟";
                String intervalText = "";
                //显示间隔时间的小时数和分钟数
                //时单位为0时，不显示小时;分钟同理
                intervalText = "间隔时间：" + (hour == 0 ? "" : hourText) + (minute == 0 ? "" : minuteText);
                mIntervalView.setText(intervalText);
                mIntervalView.setVisibility(View.VISIBLE);
                //显示钟表重复周期
                displayRepeatedInfo(clockSetting);
            }else {
                // get(1) throws IndexOutOfBoundsException unless the custom time list has at least
                // two entries.
                List<String> list = oneDayRepeatedModel.getCustomAlarmTime();
                String timeText1 = list.get(0);
                String timeText2 = list.get(1);
                String timeTextAll = timeText1+","+timeText2+"...";
                mTimeView.setText(timeTextAll);
                mIntervalView.setVisibility(View.GONE);
                //显示钟表重复周期
                displayRepeatedInfo(clockSetting);
            }
            //显示闹钟标题
            if (oneDayRepeatedModel.getType() == 3){
                //一天内的第几个闹钟
                int whichAlarm = oneDayRepeatedModel.getWhichAlarmTimeInOneDay();
                // The custom titles are indexed by the current alarm's position within the day, so
                // that index has to be within the title list.
                String currentAlarmTitle = oneDayRepeatedModel.getCustomAlarmTitle().get(whichAlarm);
                alarmTitleText.setText(currentAlarmTitle);
            }else{
                alarmTitleText.setText(clockSetting.getAlarmTitle());
            }
            //显示下次响铃时间
            String nextAlarmTimeValue = new SimpleDateFormat("HH:mm")
                    .format(clockSetting.getStartTime());
            nextAlarmTime.setText(nextAlarmTimeValue);
        }

        /**
         * Writes the repeat description. A clock type of 0 reads the between-days model, and every
         * other type reads the weekly model.
         */
        private void displayRepeatedInfo(ClockSetting clockSetting){
            clockSetting.getOneDayRepeatedModel();
            RepeatedBetweenDaysModel repeatedBetweenDays = clockSetting.getRepeatedBetweenDaysModel();
            RepeatedInWeekModel repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();

            if (clockSetting.getType() == 0){
                //间隔闹钟
                if (repeatedBetweenDays.getType() == 0){
                    //间隔时间不重复
                    repeatedInfoText.setText("间隔重复：不重复");
                }else{
                    //间隔时间重复
                    int whichDay = repeatedBetweenDays.getIntervalDay();
                    String day = String.valueOf(whichDay);
                    repeatedInfoText.setText("间隔重复：间隔"+day+"天");
                }
            }else {
                //周闹钟
                if (repeatedInWeekModel.getType() == 0){
                    repeatedInfoText.setText("一周内重复：不重复");
                }else{
                    //判断一星期中所有的重复天数，是否等于7
                    if (repeatedInWeekModel.getTotalRepeatedDays() == 7){
                        repeatedInfoText.setText("一周内重复：每天");
                    }else{
                    //显示所有的周期重复的天
                    List<Boolean> week = repeatedInWeekModel.getbWeekData();
                    String weekSun, weekMon,weekTue,weekWed,weekThu,weekFri,weekSat;
                    weekSun = weekMon = weekTue = weekWed = weekThu = weekFri = weekSat = "";
                    String weekAll = "";

                    if (week.get(0)){
                        weekSun = "周日 ";
                        weekAll += weekSun;
                    }
                    if (week.get(1)){
                        weekMon = "周一 ";
                        weekAll += weekMon;
                    }
                    if (week.get(2)){
                        weekTue = "周二 ";
                        weekAll += weekTue;
                    }
                    if (week.get(3)){
                        weekWed = "周三 ";
                        weekAll += weekWed;
                    }
                    if (week.get(4)){
                        weekThu = "周四 ";
                        weekAll += weekThu;
                    }
                    if (week.get(5)){
                        weekFri = "周五 ";
                        weekAll += weekFri;
                    }
                    if (week.get(6)){
                        weekSat = "周六";
                        weekAll += weekSat;
                    }
                    repeatedInfoText.setText("一周内重复: "+weekAll);
                    }
                }
            }
        }
    }

    /**
     * Uses the generic ViewHolder type, so onBindViewHolder has to cast to AlarmTodayHolder.
     */
    private class AlarmTodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<ClockAlarmManager> mAlarms;

        public AlarmTodayAdapter(List<ClockAlarmManager> todayAlarms) {
            // Keeps the caller's list reference as it is, so the rows reflect that list's
            // contents.
            mAlarms = todayAlarms;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the host activity's inflater, so this needs the fragment to be
            // attached.
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new AlarmTodayHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClockAlarmManager clockAlarmManager;
            // The cast holds because onCreateViewHolder only ever returns AlarmTodayHolder.
            clockAlarmManager = mAlarms.get(position);
            ((AlarmTodayHolder) holder).bind(clockAlarmManager);
        }

        @Override
        public int getItemCount() {
            return mAlarms.size();
        }

        /**
         * Only swaps the list reference. The caller has to notify the adapter afterwards, as
         * onSuccess does, before the rows change.
         */
        public void setAlarms(List<ClockAlarmManager> alarms) {
            mAlarms = alarms;
        }
    }
}
