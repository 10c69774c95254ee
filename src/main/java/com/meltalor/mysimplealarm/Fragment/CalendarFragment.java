/*
 * Shows a month calendar whose header gives the year, the month, lunar text, the week of the year
 * and the offset from today. Below it, the fragment lists the alarms the database returns for the
 * selected day, and it marks every day that appears in any alarm's date sequence. onAttach creates
 * the preferences helper and onCreateView creates the lunar helper before initView runs, because
 * initView reads both. Selecting a day runs onCalendarSelect, which rewrites the header, stores
 * selectedDate and queries that day's alarms again. onResume repeats that query and rebuilds the
 * day markers. Each database read runs on the io scheduler and delivers its result on the main
 * thread, where it writes to the adapter, to set and to map.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Adapter.CalendarEventAdapter;
import com.meltalor.mysimplealarm.Adapter.EventAdapter2;
import com.meltalor.mysimplealarm.Converters.ListLocalDateConverter;
import com.meltalor.mysimplealarm.GroupRecyclerView;
import com.meltalor.mysimplealarm.LunarCalender2;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.IdDateSeq;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.temporal.TemporalField;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CalendarFragment extends Fragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener, EventAdapter2.ClickListener, CalendarEventAdapter.ClickListener {

    private static final String TAG = "CalendarFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static boolean isMiUi;

    private static final String[] weekOfChinese_startWithSunday = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] weekOfChinese_startWithMonday = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private List<AuxClockSetting> auxClockSettings;
    /**
     * Holds the subscription of the latest selected-day query, so that a newer query or
     * onDestroyView can dispose of it.
     */
    private Disposable selectedDateAlarmsDisposable;


    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;

    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    CalendarLayout mCalendarLayout;

    GroupRecyclerView mRecyclerView;
    private EventAdapter2 eventsAdapter;
    private CalendarEventAdapter calendarEventAdapter;

    private LunarCalender2 lunarCalender2;

    private SharedPreferencesHelper sharedPreferencesHelper;

    private TextView mTextWeekOfYear;

    private RecyclerView recycler;
    private FloatingActionButton floatingActionButton;
    private LinearLayout characterLayout;

    private int mYear;

    /**
     * Reassigned in onResume after the queries and the marker rebuild have started. selectedDate
     * starts out equal to it, so the first load shows the current day.
     */
    private LocalDate today = LocalDate.now();
    private LocalDate selectedDate = today;
    /**
     * Union of the dates found in every alarm's date sequence; a day shared by several alarms is
     * kept once. It is cleared and rebuilt on each marker refresh.
     */
    private final Set<LocalDate> set = new HashSet<>();
    private Boolean debugMode = false;

    /**
     * 仅作为{@link CalendarView#setSchemeDate(Map)}的参数
     */
    Map<String, Calendar> map = new HashMap<>();

    /**
     * Day-of-week field of the China locale's week definition; the values 1 to 7 step through that
     * locale's week order.
     */
    TemporalField field = WeekFields.of(Locale.CHINA).dayOfWeek();


    /**
     * Returns the seven days of the week that contains localDate, in the order set by field, by
     * setting the day-of-week value to 1 through 7 on the same date.
     */
    private List<LocalDate> getDateSequenceOfWeek(LocalDate localDate){
        List<LocalDate> list = new ArrayList<>();
        for (int i=1;i<=7;i++){
            list.add(localDate.with(field, i));
        }
        return list;
    }


    public CalendarFragment() {
        // Required empty public constructor
    }

    public static CalendarFragment newInstance(String param1, String param2) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MyLog.d(TAG, "onAttach()");

        sharedPreferencesHelper = new SharedPreferencesHelper(
                context,
                "mySimpleAlarm"
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLog.d(TAG, "onCreate()");

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // Must exist before initView, because initView calls showDateDetailsInfo, which reaches
        // setLunarText.
        lunarCalender2 = new LunarCalender2();

        MyLog.d(TAG, "onCreateView()");
        initView(view);
        return view;
    }


    /**
     * Fetches the alarms for date off the main thread and only logs each one; the UI is not
     * touched and errors are ignored.
     */
    private void queryAlarmClockWithDate(String date){

        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(
                getActivity());

        dataBase.clockAlarmDao().getAlarmsWithDate(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ClockAlarmManager> clockAlarmManagers) {
                        MyLog.d(TAG, "query alarm clock with date:"+date);
                        for (ClockAlarmManager entity:clockAlarmManagers){
                            MyLog.d(TAG, entity.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    @SuppressLint("SetTextI18n")
    protected void initView(View view) {
        mTextMonthDay = view.findViewById(R.id.month_day);
        mTextYear = view.findViewById(R.id.tv_year);
        mTextLunar = view.findViewById(R.id.tv_lunar);
        mRelativeTool = view.findViewById(R.id.rl_tool);
        mCalendarView = view.findViewById(R.id.calendarView);
        mTextCurrentDay = view.findViewById(R.id.tv_current_day);
        mTextWeekOfYear = view.findViewById(R.id.tv_weekOfYear);

        recycler = view.findViewById(R.id.recycler);

        floatingActionButton = view.findViewById(R.id.actionBtn);
        characterLayout = view.findViewById(R.id.characterLayout);


        eventsAdapter = new EventAdapter2(debugMode, this);

        calendarEventAdapter = new CalendarEventAdapter(this,getActivity());


        // startOfWeek defaults to 1 when absent. A value of 1 selects Monday first and 0 selects
        // Sunday first, and any other stored value leaves the calendar view's own setting. The
        // stored value is compared with boxed Integer values through equals.
        if (sharedPreferencesHelper.getSharedPreference(
                "startOfWeek", 1)
                .equals(1)){
            mCalendarView.setWeekStarWithMon();
        }else if (sharedPreferencesHelper.getSharedPreference(
                "startOfWeek", 1)
                .equals(0)){
            mCalendarView.setWeekStarWithSun();
        }

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the new-alarm screen from the intent built by AlarmListFragment.
                Intent intent = AlarmListFragment.newAlarmIntent(getActivity());
                startActivity(intent);
            }
        });


        view.findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();

            }
        });

        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.closeYearSelectLayout();

        // Until a day is selected, the header shows the calendar view's current year, month and
        // day, and showDateDetailsInfo fills the lunar and week text from the today field.
        mTextYear.setText(mCalendarView.getCurYear() + "年");
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月");

        showDateDetailsInfo();
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        // 设置RecyclerView
        recycler.setAdapter(calendarEventAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false));
    }

    /**
     * Builds a library Calendar for today with a one-based month, as LocalDate.getMonthValue gives
     * it, and fills the lunar and week lines from it.
     */
    private void showDateDetailsInfo() {
        Calendar todayCal = new Calendar();
        todayCal.setYear(today.getYear());
        todayCal.setMonth(today.getMonthValue());
        todayCal.setDay(today.getDayOfMonth());
        setLunarText(todayCal);
        setWeekOfYearText(todayCal);
    }

    private void setWeekOfYearText(Calendar cal) {
        // getInstance starts from the current moment and only year, month and day are overwritten,
        // so the time of day does not change the week values read below.
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(java.util.Calendar.YEAR, cal.getYear());
        date.set(java.util.Calendar.MONTH, cal.getMonth()-1);
        date.set(java.util.Calendar.DATE, cal.getDay());
        /**
         * Calendar对象的SET方法:Field 属性值从 0 开始计量。
         * （源码解析见java.util.Calendar .getWeekOfYear()).
         * 因此月份需要-1.
         * 若不-1,7月会被算成8月,9月会被算成10月...
         */
        if (sharedPreferencesHelper.getSharedPreference(
                        "startOfWeek", 1)
                .equals(1)){
            date.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        }else if (sharedPreferencesHelper.getSharedPreference(
                        "startOfWeek", 1)
                .equals(0)){
            date.setFirstDayOfWeek(java.util.Calendar.SUNDAY);
        }


        // WEEK_OF_YEAR depends on the first day of week set above. With Monday first, a Sunday
        // belongs to the week that began the Monday before, so its number can be one lower than
        // with Sunday first.
        String weekOfYearString = "第" + date.get(java.util.Calendar.WEEK_OF_YEAR) + "周";
        String todayOffSetWeekString;

        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, whatever the first day of week is,
        // so the Sunday-first label table always fits. For example, a Wednesday gives 4, which is
        // index 3.
        int weekOfWeekFromMon = date.get(java.util.Calendar.DAY_OF_WEEK);
        String weekOfChineseString;
        weekOfChineseString = weekOfChinese_startWithSunday[weekOfWeekFromMon - 1];

        /**
         * 另一种求differ的方法:LocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
         */
        Calendar todayCal = new Calendar();
        todayCal.setYear(today.getYear());
        todayCal.setMonth(today.getMonthValue());
        todayCal.setDay(today.getDayOfMonth());
        // A differ of zero gets the today label and a positive value gets the days-remaining
        // label. A negative value gets the days-passed label with its absolute value, so -3 is
        // shown as 3.
        int differ = cal.differ(todayCal);
        if (differ == 0) {
            todayOffSetWeekString = "今日";
        } else if (differ > 0) {
            todayOffSetWeekString = "距今还有 " + differ + "天";
        } else {
            todayOffSetWeekString = "距今已过 " + Math.abs(differ) + "天";
        }
        mTextWeekOfYear.setText(weekOfYearString + " " + weekOfChineseString + " " + todayOffSetWeekString);
    }

    protected void initData() {
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
    }

    private void updateCalendarEventMarker() {
        getDateSeqFromAllAlarmsAndMarkEvent();
    }

    /**
     * Loads the id and date-sequence rows of all alarms and marks every date found on the calendar
     * view. An error is ignored and the existing markers stay.
     */
    private void getDateSeqFromAllAlarmsAndMarkEvent(){
        ClockAlarmDataBase.getDataBase(
                getActivity()).clockAlarmDao()
                .getIdDateSeq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IdDateSeq>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<IdDateSeq> idDateSeqs) {
                        MyLog.d(TAG, "update calendar event marker");
                        set.clear();
                        List<LocalDate> list;
                        for (int i = 0, l = idDateSeqs.size();i < l;i++){
                            // Each row's dateSeq text is converted to a list of dates; a date
                            // repeated across rows is stored once in set.
                            list = ListLocalDateConverter.StringToListLocalDate(idDateSeqs.get(i).dateSeq);
                            set.addAll(list);
                        }
                        MyLog.d(TAG, set);
                        // Clearing both the map and the view's scheme dates before setting new
                        // ones removes the marker from a day that no longer has alarms.
                        map.clear();
                        mCalendarView.clearSchemeDate();
                        for (LocalDate date:set) {
                            // Each marked day gets a Calendar carrying one empty Scheme, keyed by
                            // that Calendar's string form; the two calls build two objects with
                            // the same year, month and day.
                            map.put(mygetSchemeCalendar(date).toString(), mygetSchemeCalendar(date));
                        }
                        mCalendarView.setSchemeDate(map);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void getSelectedDateAlarms(){

        // Reads every auxiliary setting, not only those of the selected day; apply does the
        // matching.
        Single<List<AuxClockSetting>> singleAuxClockSettings = ClockAlarmDataBase.getDataBase(
                getActivity()).auxClockSettingDao().getAuxClockSettings()
                .subscribeOn(Schedulers.io());

        Single<List<ClockAlarmManager>> singleClockAlarmManagers = ClockAlarmDataBase.getDataBase(
                getActivity()).clockAlarmDao()
                .getOpenedAlarmsWithDateOrderedByTime(selectedDate.toString()+"%")
                .subscribeOn(Schedulers.io());


        // Both queries run on the io scheduler, and apply runs once both have finished. It returns
        // the matching settings together with the alarms, and onSuccess stores them in
        // auxClockSettings on the main thread.
        Single.zip(singleAuxClockSettings, singleClockAlarmManagers, new BiFunction<List<AuxClockSetting>, List<ClockAlarmManager>, Pair<List<ClockAlarmManager>, List<AuxClockSetting>>>() {
            @Override
            public Pair<List<ClockAlarmManager>, List<AuxClockSetting>> apply(List<AuxClockSetting> m_auxClockSettings, List<ClockAlarmManager> clockAlarmManagers) throws Exception {
                /**
                 * 按闹钟列表挑出对应的配置，闹钟列表原样返回
                 */
                List<AuxClockSetting> newConfigsList = new ArrayList<>();
                // For each alarm, in query order, the first setting whose aux id equals the alarm
                // id is added. An alarm with no match adds nothing, so the settings list can be
                // shorter than the alarm list and need not line up with it by index. The cost
                // grows with alarms times settings.
                for (ClockAlarmManager clockAlarm : clockAlarmManagers) {
                    UUID id = clockAlarm.getId();
                        for (AuxClockSetting auxClockSetting : m_auxClockSettings) {
                        if (auxClockSetting.getAlarmAuxId().equals(id)) {
                            //找到一个配置后跳出这个内循环,跳过多余的配置项,以节省低效的查询时间.
                            newConfigsList.add(auxClockSetting);
                            break;
                        }
                    }
                }
                return new Pair<>(clockAlarmManagers, newConfigsList);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<List<ClockAlarmManager>, List<AuxClockSetting>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing of the previous request means that when days are selected
                        // quickly, only the latest query's result reaches the adapter.
                        if (selectedDateAlarmsDisposable != null) {
                            selectedDateAlarmsDisposable.dispose();
                        }
                        selectedDateAlarmsDisposable = d;
                    }

                    @Override
                    public void onSuccess(Pair<List<ClockAlarmManager>, List<AuxClockSetting>> result) {
                        List<ClockAlarmManager> clockAlarmManagers = result.first;
                        auxClockSettings = result.second;
                        // characterLayout is visible only when the selected day has no alarms.
                        if (clockAlarmManagers.size() > 0){
                            characterLayout.setVisibility(View.GONE);
                        }else {
                            characterLayout.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets both lists and then a full redraw.
                        calendarEventAdapter.setClockAlarmManagers(clockAlarmManagers);
                        calendarEventAdapter.setAuxClockSettings(auxClockSettings);
                        calendarEventAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 自定义日程显示标签
     * @param date 日期
     */
    private Calendar mygetSchemeCalendar(LocalDate date) {
        // The month is one-based, matching LocalDate.getMonthValue, and the day carries one empty
        // Scheme.
        Calendar calendar = new Calendar();
        calendar.setYear(date.getYear());
        calendar.setMonth(date.getMonthValue());
        calendar.setDay(date.getDayOfMonth());
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 自定义日程显示标签
     *
     * @param year   日期-年
     * @param month  日期-月
     * @param day    日期-日
     * @param color  标签颜色
     * @param scheme 标签文本
     */
    @SuppressLint("StringFormatInvalid")
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        // Like mygetSchemeCalendar, but it also sets a colour for this one day's scheme.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The lunar and year text are made visible again on every selection.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()) + "年");

        setLunarText(calendar);

        setWeekOfYearText(calendar);

        mYear = calendar.getYear();

        // selectedDate must be assigned before updateAdapterForDate, because the query reads this
        // field and not the argument.
        selectedDate = LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        updateAdapterForDate(selectedDate);

        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "  --   " + calendar.getScheme());
    }

    private void setLunarText(Calendar calendar) {
        // Spaces are stripped from the lunar string, and the library's solar term is appended
        // after one space when the day has one.
        String lunarString = lunarCalender2.getLunarString(calendar.getYear(), calendar.getMonth(), calendar.getDay()).replace(" ", "");
        String solarTerm = calendar.getSolarTerm();
        if (solarTerm != null){
            mTextLunar.setText(lunarString + " " + solarTerm);
        }else{
            mTextLunar.setText(lunarString);
        }
    }

    @Override
    public void onYearChange(int year) {
        mTextYear.setText(String.valueOf(year) + "年");
    }

    @Override
    public void clickListener(UUID id) {
        // An item click from an adapter opens AlarmActivity for the alarm with that id.
        startActivity(AlarmActivity.newIntent(getActivity(), id));
    }

    private void updateAdapterForDate(LocalDate date) {
        getSelectedDateAlarms();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d(TAG, "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();

        MyLog.d(TAG, "onResume()");
        /**
         * 每次重新启动该Fragment时，都更新：
         * 1.根据 selectedDate 的日事件
         * 2.日历上的标记
         */
        updateAdapterForDate(selectedDate);
        updateCalendarEventMarker();

        // After the calendar view updates its current date, the day-number label is read from it
        // again and today is reset, so later week-text offsets count from the new day.
        mCalendarView.updateCurrentDate();

        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        today = LocalDate.now();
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
        super.onDestroyView();
        // Disposing here stops a pending selected-day query from writing to the adapter and the
        // layout after the view is gone.
        if (selectedDateAlarmsDisposable != null) {
            selectedDateAlarmsDisposable.dispose();
        }

        MyLog.d(TAG, "onDestroyView()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MyLog.d(TAG, "onDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        MyLog.d(TAG, "onDetach()");
    }
}
