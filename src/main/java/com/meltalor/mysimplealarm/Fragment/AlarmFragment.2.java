package com.meltalor.mysimplealarm.Fragment;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Adapter.CircularDayAdapter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.ExpandableList.AlarmGroup;
import com.meltalor.mysimplealarm.ExpandableList.CustomExpandableListView;
import com.meltalor.mysimplealarm.ExpandableList.MyBaseExpandableListAdapter;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;
import com.meltalor.mysimplealarm.utils.MyColorUtils;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Shows one stored alarm's settings: the alarm named by the "alarm_id" argument, together with its
 * auxiliary shift and month settings. Day rows in the shift list report clicks back here through
 * CircularDayItemClickListener.
 */
public class AlarmFragment extends Fragment implements CircularDayItemClickListener {
    private static String TAG = "AlarmFragment";

    private ClockAlarmManager mClockAlarmManager;
    private UUID id;
    private boolean isRing;
    private boolean isVibrate;
    private int ringTime;
    private int hour;
    private int minute;
    private String alarmTitle;
    private Uri uri;
    private String firstAlarmTime;

    private MaterialTextView ringname;
    private MaterialTextView alarmTitleText;
    private MaterialTextView ringTimeText;
    private LinearLayout setAlarmTime;//设置单次闹钟的时间的布局
    private LinearLayout setRangeAlarmTimeLayout;//区间闹钟
    private LinearLayout chooseDateToExecuteLayout;//选择日期执行闹钟的按钮
    private  MaterialTextView alarmTimeText;//单次闹钟的时间
    private MaterialTextView rangeAlarmTimeTextView;//区间闹钟的时间
    private MaterialTextView dateToExecuteText;
    private SwitchMaterial vibrateSwitch;//是否震动
    private SwitchMaterial ringSwitch;//是否提示音
    private MaterialTextView createdAtTimeText;//创建时间
    private MaterialTextView oneDayRepeatedText;//一天之内重复的信息

    private LinearLayout repeatedInWeekLayout;//设置闹钟一周内重复的日子
    private MaterialTextView repeatedInWeekText;

    private LinearLayout repeatedBetweenDaysLayout;//设置闹钟天与天之间重复的布局
    private MaterialTextView repeatedBetweenDaysText;

    private SwitchMaterial speechSwitch;
    private CheckBox cb_speechTitle;
    private CheckBox cb_speechDate;

    private TextView tv_labelTitle;//显示闹钟标签
    private Spinner labels_spinner;
    private EditText ed_ClockColor;
    private AutoCompleteTextView autoCompleteTextView;

    private LinearLayout monthAlarmLayout;
    private  MaterialTextView tv_monthAlarmTime; //选择时间的button
    private  MaterialTextView tv_monthAlarmDate; //选择哪天的button（每月第几天）
    private MaterialTextView tv_repeatedMonth;

    private LinearLayout circular_alarm_layout;
    private RecyclerView circular_recycler ;
    private MaterialTextView tv_circular_day;
    /**
     * Shift cycle length in days. This default is replaced by the stored auxiliary setting once
     * loading finishes.
     */
    private int circular_day = 8;
    private MaterialTextView tv_circular_which_day_today;
    /**
     * One-based position of today in the shift cycle, ranging from 1 to circular_day.
     */
    private int circular_which_day_today = 1;
    private Spinner circular_spinner;
    private Spinner circular_which_day_today_spinner;
    private ArrayList<Integer> circular_list = new ArrayList<Integer>();
    private ArrayList<Integer> circular_which_day_list = new ArrayList<Integer>();

    private List<CircularAlarmDay> circularAlarmDays = new ArrayList();
    private CircularDayAdapter circularDayAdapter;


    private LinearLayout interval_week_alarm_layout;

    private List<String> monthAlarmTimeList = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedMonth = new ArrayList<>();
    private List<Label> labels;
    /**
     * 0 means the last day of every month; any other value means the days picked in
     * monthAlarmSelectedDates.
     */
    private  int monthAlarmType = 0;
    /**
     * 12 means every month; any smaller value means only the months flagged in
     * monthAlarmSelectedMonth.
     */
    private int totalMonth = 12;

    private OneDayRepeatedModel oneDayRepeatedModel = null;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;
    private AuxClockSetting auxClockSetting;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;

    private CustomExpandableListView customExpandableListView;
    private ClockSetting clockSetting;
    /**
     * Alarm kind: 0 is interval, 1 is weekly, 2 is shift, and any other value is monthly.
     */
    private int type = 0;
    private long lableId;
    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        view=inflater.inflate(R.layout.fragment_alarm,container,false);
        // Both queries below use id.toString(), so the fragment must be created with an "alarm_id"
        // argument.
        if(getArguments()!=null){
            id= (UUID) getArguments().getSerializable("alarm_id");
            MyLog.d("debug", "id="+id.toString());
        }

        initView(view);
        initListener();

        // Both rows are read on the io scheduler and paired, so onSuccess runs only if both reads
        // succeed. If either fails, only onError runs.
        Single<ClockAlarmManager> zip = Single.zip(
                ClockAlarmDataBase
                        .getDataBase(getActivity())
                        .auxClockSettingDao()
                        .getAuxClockSetting(id.toString())
                        .subscribeOn(Schedulers.io()),
                ClockAlarmDataBase
                        .getDataBase(getActivity())
                        .clockAlarmDao()
                        .getAlarm(id.toString())
                        .subscribeOn(Schedulers.io()),
                new BiFunction<AuxClockSetting, ClockAlarmManager, ClockAlarmManager>() {
                    @Override
                    public ClockAlarmManager apply(AuxClockSetting auxClockSetting, ClockAlarmManager clockAlarmManager) throws Exception {
                        // apply runs before onSuccess, so this field is already set when onSuccess
                        // reads auxClockSetting.
                        AlarmFragment.this.auxClockSetting = auxClockSetting;
                        return clockAlarmManager;
                    }
                }
        );

        // Every view update below must run on the main thread.
        zip.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MyLog.d(TAG,"AlarmFragment onSubscribe");
                    }

                    @Override
                    public void onSuccess(ClockAlarmManager mClockAlarmManager) {
                        AlarmFragment.this.mClockAlarmManager = mClockAlarmManager;
                        MyLog.d(TAG, "get clockAlarmManager success!" + mClockAlarmManager.toString());
                        MyLog.d(TAG, "aha,got auxClockSetting:" + auxClockSetting.toString());

                        clockSetting = mClockAlarmManager.getClockSetting();
                        type = clockSetting.getType();
                        firstAlarmTime = clockSetting.getFirstAlarmTime();
                        String[] items = {"间隔闹钟", "周闹钟", "轮班闹钟","月度闹钟"};
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter(getActivity(), R.layout.my_simple_dropdown_item, items);

                        autoCompleteTextView.setAdapter(stringArrayAdapter);
                        autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_spinner_dropdown_bg, null));


                        // A new alarm always starts out labelled as an interval alarm, whatever
                        // type is stored.
                        if(mClockAlarmManager.isNew()){
                            autoCompleteTextView.setText("间隔闹钟",false);
                        }else{
                            //给下拉选择框设置值
                            if(type == 0){
                                autoCompleteTextView.setText("间隔闹钟",false);
                            }else if(type == 1){
                                autoCompleteTextView.setText("周闹钟",false);
                            }else if(type == 2){
                                autoCompleteTextView.setText("轮班闹钟",false);
                            }else{
                                autoCompleteTextView.setText("月度闹钟",false);
                            }
                        }
                        // 取消原有指示器,用空drawable替代,才能显示自定义指示器
                        customExpandableListView.setGroupIndicator(null);
                        // Interval and weekly alarms share one section. Shift and monthly alarms
                        // each have their own section, and only one section is shown.
                        if(type == 0 || type == 1){
                            interval_week_alarm_layout.setVisibility(View.VISIBLE);
                            circular_alarm_layout.setVisibility(View.GONE);
                            monthAlarmLayout.setVisibility(View.GONE);
                        }else if(type == 2 ){
                            interval_week_alarm_layout.setVisibility(View.GONE);
                            circular_alarm_layout.setVisibility(View.VISIBLE);
                            monthAlarmLayout.setVisibility(View.GONE);
                        }else{
                            interval_week_alarm_layout.setVisibility(View.GONE);
                            circular_alarm_layout.setVisibility(View.GONE);
                            monthAlarmLayout.setVisibility(View.VISIBLE);
                        }
                        // A start date can only be chosen for interval alarms.
                        if(type == 0){
                            chooseDateToExecuteLayout.setVisibility(View.VISIBLE);
                        }else{
                            chooseDateToExecuteLayout.setVisibility(View.GONE);
                        }
                        oneDayRepeatedModel = clockSetting.getOneDayRepeatedModel();
                        repeatedBetweenDaysModel = clockSetting.getRepeatedBetweenDaysModel();

                        repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();

                        // Only interval and weekly alarms show repeat text here. Shift and monthly
                        // alarms leave both texts as they were.
                        switch (clockSetting.getType()) {
                            case 0:
                                repeatedInWeekLayout.setVisibility(View.GONE);
                                repeatedBetweenDaysLayout.setVisibility(View.VISIBLE);
                                switch (repeatedBetweenDaysModel.getType()){
                                    case 0:
                                        repeatedBetweenDaysText.setText("不重复");
                                        break;
                                    default:
                                        repeatedBetweenDaysText.setText("间隔天数："+String.valueOf(repeatedBetweenDaysModel.getIntervalDay())+"天");
                                        break;
                                }
                                break;
                            case 1:
                                repeatedInWeekLayout.setVisibility(View.VISIBLE);
                                repeatedBetweenDaysLayout.setVisibility(View.GONE);
                                switch (repeatedInWeekModel.getType()){
                                    case 0:
                                        repeatedInWeekText.setText("不重复");
                                        break;
                                    case 1:
                                        // bWeeks holds at least seven flags: index 0 is Sunday and
                                        // indexes 1 to 6 are Monday to Saturday.
                                        List<Boolean> bWeeks = repeatedInWeekModel.getbWeekData();
                                        int size = bWeeks.size();
                                        int i = 0;
                                        for (i = 0; i < size; i++) {
                                            if (bWeeks.get(i)) {
                                                //有一个为true,则退出循环
                                                break;
                                            }
                                        }
                                        //若没人循环程序，则i=size,即所有的数据均whei false,应该选择不重复
                                        if (i == size) {//没有任何一天需要循环
                                            // When no weekday is flagged, the model is switched to
                                            // "no repeat" in memory only. Nothing is written back
                                            // here.
                                            repeatedInWeekModel.setType(0);
                                            repeatedInWeekText.setText("不重复");
                                        } else {//至少有一天需要循环
                                            if (i < size) {

                                                String string = "";
                                                int wholeSize = 0;//总共被选择的天的数目
                                                // Sunday is listed first when startOfWeek is 0 and
                                                // last when it is 1, which is the default. For
                                                // example, Monday and Sunday flagged with
                                                // startOfWeek 1 gives "周一 周日 ".
                                                if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0)) {//如果是周日作为一周开始的第一天
                                                    //先显示出当周日
                                                    if (bWeeks.get(0)){
                                                        string += "周日 ";
                                                        wholeSize++;
                                                    }
                                                }

                                                if (bWeeks.get(1)){
                                                    string += "周一 ";
                                                    wholeSize++;
                                                }
                                                if (bWeeks.get(2)){
                                                    string += "周二 ";
                                                    wholeSize++;
                                                }
                                                if (bWeeks.get(3)){
                                                    string += "周三 ";
                                                    wholeSize++;
                                                }
                                                if (bWeeks.get(4)){
                                                    string += "周四 ";
                                                    wholeSize++;
                                                }
                                                if (bWeeks.get(5)){
                                                    string += "周五 ";
                                                    wholeSize++;
                                                }
                                                if (bWeeks.get(6)){
                                                    string += "周六 ";
                                                    wholeSize++;
                                                }

                                                //如果将周一作为一周的第一天显示
                                                if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1)) {
                                                    if (bWeeks.get(0)){
                                                        string += "周日 ";
                                                        wholeSize++;
                                                    }
                                                }

                                                // All seven days flagged collapses to "每天". This can
                                                // only happen when startOfWeek is 0 or 1, because
                                                // otherwise Sunday is never counted.
                                                if (wholeSize == 7){
                                                    string = "每天";
                                                }

                                                repeatedInWeekText.setText(string);

                                            }
                                        }
                                        break;
                                }
                                break;
                        }

                        dateToExecuteModel = clockSetting.getDateToExecuteModel();
                        // Type 0 starts after a delay in days, with 0 meaning today. Type 1 starts
                        // on a stored date string. Any other type leaves the text unchanged.
                        if (dateToExecuteModel.getType() == 0) {
                            if (dateToExecuteModel.getDelayDays() == 0) {
                                dateToExecuteText.setText("今天开始执行");
                            } else {
                                dateToExecuteText.setText(String.valueOf(dateToExecuteModel.getDelayDays()) + "天后开始执行");
                            }
                        } else if (dateToExecuteModel.getType() == 1) {
                            dateToExecuteText.setText(dateToExecuteModel.getDate());
                        }

                        vibrateSwitch.setChecked(clockSetting.isVibrate());//是否震动
                        ringSwitch.setChecked(clockSetting.isRing());//是否提示音

                        ringTimeText.setText(String.valueOf(clockSetting.getRingTime()));//超时时间
                        createdAtTimeText.setText(clockSetting.getCreatedAt());//闹钟创建的时间
                        alarmTitleText.setText(clockSetting.getAlarmTitle());//设置闹钟的标题
                        uri = Uri.parse(clockSetting.getUri());

                        if (uri != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                            MyLog.d("ringtone",ringtone.getTitle(getActivity()));
                            String title = ringtone.getTitle(getActivity());
                            // A ringtone with an empty title is shown as muted.
                            if (title.length() > 0) {
                                ringname.setText(title);
                            } else {
                                ringname.setText("静音");
                            }
                            MyLog.d(TAG, "uri is not null");
                        } else {
                            ringname.setText("静音");
                            MyLog.d(TAG, "uri is null");
                        }
                        // The hour and minute come from the stored calendar in 24-hour form.
                        Calendar calendar = clockSetting.getClockCalendar();//获取calendar
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);

                        // Type 1 is a single daily time, zero-padded. For example, 7 and 5 become
                        // "07:05", and this string also replaces firstAlarmTime.
                        if(oneDayRepeatedModel.getType() == 1){
                            String strHour;
                            String strMinute;
                            if(hour<10){
                                strHour= "0"+String.valueOf(hour);
                            }else{
                                strHour= String.valueOf(hour);
                            }
                            if(minute<10){
                                strMinute = "0"+String.valueOf(minute);
                            }else{
                                strMinute= String.valueOf(minute);
                            }
                            MyLog.d("debug",strHour+":"+strMinute);

                            String strTime = strHour + ":" + strMinute;
                            alarmTimeText.setText(strTime);//选择闹钟响铃的时间
                            firstAlarmTime = strTime;
                            customExpandableListView.setVisibility(View.GONE);//不显示扩展栏
                            oneDayRepeatedText.setText("不重复");
                            setAlarmTime.setVisibility(View.VISIBLE);
                            setRangeAlarmTimeLayout.setVisibility(View.GONE);
                        }else if(oneDayRepeatedModel.getType() ==2){
                            setAlarmTime.setVisibility(View.GONE);
                            setRangeAlarmTimeLayout.setVisibility(View.VISIBLE);
                            customExpandableListView.setVisibility(View.GONE);

                            rangeAlarmTimeTextView.setText(oneDayRepeatedModel.getStartAlarmTime()+"~"+oneDayRepeatedModel.getStopAlarmTime());

                            String hourStr ="";
                            String minuteStr="";
                            if(oneDayRepeatedModel.getIntervalHour()!=0){
                                hourStr = String.valueOf(oneDayRepeatedModel.getIntervalHour())+"小时";
                            }

                            if(oneDayRepeatedModel.getIntervalMin()!=0){
                                minuteStr = String.valueOf(oneDayRepeatedModel.getIntervalMin()) + "分钟";
                            }
                            oneDayRepeatedText.setText("间隔时间:"+hourStr+minuteStr);

                        }else{
                            // Any other type is a custom list. Times and titles are parallel
                            // lists, so the titles must have at least as many entries as the
                            // times.
                            int count = oneDayRepeatedModel.getCustomAlarmTime().size();
                            List<AlarmGroup> groupList = new ArrayList<>();
                            List<CustomAlarmClockModel> customAlarmClockList = new ArrayList<>();
                            List<String> time = oneDayRepeatedModel.getCustomAlarmTime();
                            List<String> strTitle = oneDayRepeatedModel.getCustomAlarmTitle();
                            for(int i=0;i<count;i++){

                                final CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                                customAlarmClockModel.setAlarmTime(time.get(i));
                                customAlarmClockModel.setAlarmTitle(strTitle.get(i));
                                // Entries are numbered from one in list order: "第1次", "第2次", and
                                // so on.
                                customAlarmClockModel.setAlarmOrder("第"+(String.valueOf(i+1))+"次");
                                customAlarmClockList.add(customAlarmClockModel);

                            }
                            final AlarmGroup alarmGroup = new AlarmGroup("闹钟时间",customAlarmClockList);
                            groupList.add(alarmGroup);

                            customExpandableListView.setAdapter(new MyBaseExpandableListAdapter(groupList,getActivity()));
                            // The adapter is given exactly one group, so group 0 always exists and
                            // is opened.
                            customExpandableListView.expandGroup(0);

                            oneDayRepeatedText.setText("自定义，重复"+count+"次");
                            setAlarmTime.setVisibility(View.GONE);
                            setRangeAlarmTimeLayout.setVisibility(View.GONE);

                        }
                        // These fields hold the loaded values for the rest of the fragment.
                        isRing = clockSetting.isRing();
                        isVibrate = clockSetting.isVibrate();
                        ringTime = clockSetting.getRingTime();
                        alarmTitle = clockSetting.getAlarmTitle();

                        // A negative label id means the alarm has no label.
                        lableId = mClockAlarmManager.getLabelId();
                        MyLog.d(TAG,"labelId="+String.valueOf(lableId));


                        /**
                         * 设置闹钟语音相关信息
                         * */
                        speechSwitch.setChecked(clockSetting.isAlarmSpeech());
                        cb_speechTitle.setChecked(clockSetting.isAlarmSpeechTitleInfo());
                        cb_speechDate.setChecked(clockSetting.isAlarmSpeechDateInfo());


                        //设置 轮班闹钟 相关
                        circular_day = auxClockSetting.getCircular_day();
                        MyLog.d(TAG,"circular_day:" + String.valueOf(circular_day));

                        circular_which_day_today = auxClockSetting.getWhichDay_Today();

                        // The number of whole days from the recorded date to today. A recorded
                        // date in the future gives a negative count, and the stored position is
                        // then kept as is.
                        long days = auxClockSetting.getWhichDay_Today_Date().until(LocalDate.now(), ChronoUnit.DAYS);
                        if(days >= 0){
                            //如果没有越界,当前轮班最大只能到周期长度
                            if(circular_which_day_today+days <= circular_day){
                                circular_which_day_today += days;
                            }else{
                                //如果越界,则新的天数为:原天数加上新经过的天数,然后减去总的天数,再对总天数求余数
                                //若余数为0,则代表为最后一天
                                int remain = (int)(circular_which_day_today+days - circular_day) % circular_day;

                                if(remain == 0){
                                    circular_which_day_today = circular_day;
                                }else{
                                    circular_which_day_today = remain;
                                }
                            }
                        }
                        MyLog.d(TAG,"circular_which_day_today=" +String.valueOf(circular_which_day_today));
                        tv_circular_day.setText(String.valueOf(circular_day));
                        tv_circular_which_day_today.setText(String.valueOf(circular_which_day_today));

                        //初始化今天是轮班第几天的选择列表

                        circular_which_day_list.clear();
                        // The "today" choices are 1 to circular_day. Spinner positions start at 0,
                        // so day n is position n-1.
                        for(int i=1;i<=circular_day;i++){
                            circular_which_day_list.add(i);
                        }
                        ArrayAdapter adapterTodayDay = new ArrayAdapter<Integer>(getActivity(), R.layout.item_spinner_select, circular_which_day_list);
                        adapterTodayDay.setDropDownViewResource(R.layout.item_spinner_drop);
                        circular_which_day_today_spinner.setDropDownHorizontalOffset(-200);
                        circular_which_day_today_spinner.setPopupBackgroundResource(R.drawable.bg_spinner);
                        circular_which_day_today_spinner.setAdapter(adapterTodayDay);
                        circular_which_day_today_spinner.setSelection(circular_which_day_today-1);


                        ArrayAdapter adapter = new ArrayAdapter<Integer>(getActivity(), R.layout.item_spinner_select, circular_list);
                        adapter.setDropDownViewResource(R.layout.item_spinner_drop);
                        circular_spinner.setDropDownHorizontalOffset(-200);
                        circular_spinner.setPopupBackgroundResource(R.drawable.bg_spinner);
                        circular_spinner.setAdapter(adapter);
                        // The offset treats position 0 of circular_list as a 2-day cycle. A cycle
                        // of n days is therefore position n-2.
                        circular_spinner.setSelection(circular_day-2);//2天轮班

                        //挑出需要显示的用户时间
                        List<List<String>> listAllAlarm = auxClockSetting.getTimeList();
                        // timeList and isTimeOpened must each hold at least circular_day entries.
                        // Entry i belongs to shift day i+1.
                        for(int i=0;i<circular_day;i++){
                            CircularAlarmDay circularAlarmDay = new CircularAlarmDay(i+1);
                            circularAlarmDay.setTimeSequence(listAllAlarm.get(i));
                            // The day flag is stored on each row as 1 for open and 0 for closed.
                            circularAlarmDay.setIsDayOpened(auxClockSetting.getIsTimeOpened().get(i)?1:0);
                            circularAlarmDays.add(circularAlarmDay);
                        }

                        circularDayAdapter = new CircularDayAdapter(circularAlarmDays,AlarmFragment.this);
                        // The adapter is told today's shift day, using the position just moved
                        // forward.
                        circularDayAdapter.setWhichDay_Today(circular_which_day_today);

                        circular_recycler.setAdapter(circularDayAdapter);

                        //设置月度闹钟
                        monthAlarmTimeList = auxClockSetting.getMonthAlarmTimeList();
                        String listString = ListStringConverter.ListStringToString(monthAlarmTimeList);
                        // With exactly one time, the last character of the converted text is
                        // dropped before it is shown.
                        if(monthAlarmTimeList.size() == 1) {
                            listString = listString.substring(0, listString.length()-1 );
                        }

                        tv_monthAlarmTime.setText(listString);
                        //月闹钟日设定
                        monthAlarmType = auxClockSetting.getMonthAlarm_lastDay_or_custom();
                        monthAlarmSelectedDates = auxClockSetting.getMonthAlarm_selectedDates();
                        monthAlarmSelectedMonth = auxClockSetting.getMonthAlarm_selectedMonths();

                        if(monthAlarmType == 0){
                            tv_monthAlarmDate.setText("每月最后1天");

                        }else{
                            // Flag i marks day i+1 of the month. For example, flags true, false,
                            // true give "1,3" and the text "每月第1,3天".
                            List<Boolean> booleanList =  auxClockSetting.getMonthAlarm_selectedDates();
                            int index = booleanList.size();
                            StringBuilder sb = new StringBuilder();
                            for(int i=0;i<index;i++){
                                if(booleanList.get(i)){
                                    sb.append(String.valueOf(i+1)).append(",");
                                }
                            }
                            // This drops the trailing comma, so at least one day must be flagged
                            // here.
                            sb = new StringBuilder(sb.substring(0, sb.length()-1));
                            tv_monthAlarmDate.setText("每月第"+ sb + "天");
                        }

                        totalMonth = auxClockSetting.getMonthAlarm_totalMonth();
                        if(totalMonth == 12){
                            tv_repeatedMonth.setText("每月");
                        }else{
                            // Flag i marks month i+1. For example, January and June give "1月,6月"
                            // once the last comma is dropped. At least one month must be flagged.
                            int index = monthAlarmSelectedMonth.size();
                            StringBuilder sb = new StringBuilder();
                            for(int i=0;i<index;i++){
                                if(monthAlarmSelectedMonth.get(i)){
                                    sb.append(String.valueOf(i+1)).append("月,");
                                }
                            }
                            sb = new StringBuilder(sb.substring(0, sb.length()-1));
                            tv_repeatedMonth.setText(sb);
                        }



                        /**
                         * 处理闹钟标签初始化的时候
                         * */
                        ClockAlarmDataBase.getDataBase(getActivity())
                                .labelDao()
                                .getLabels()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<List<Label>>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(List<Label> mlabels) {
                                        MyLog.d(TAG, "get labels from db successfully");
                                        labels = mlabels;
                                        //根据labels设置下拉选择框的内容
                                        List<String> strings = new ArrayList<>();
                                        //在这里进行闹钟初始化的时候的标签设置
                                        int index = -1;
                                        int i = 0;
                                        // The label list keeps database order. index is the
                                        // position of the alarm's label in that list, or -1 if
                                        // there is none.
                                        for (Label label : mlabels) {
                                            MyLog.d(TAG, "label=" + label.toString());
                                            if(label.id == lableId){
                                                index = i;
                                            }
                                            strings.add(label.getTitle());
                                            i++;
                                        }
                                        //初始化显示标签的初始化按钮信息
                                        if(lableId<0){
                                            tv_labelTitle.setText("未分类");
                                        }else{
                                            tv_labelTitle.setText(labels.get(index).getTitle());
                                        }

                                        MyLog.d(TAG, "strings=" + strings.toString());
                                        ArrayAdapter adapterLabel = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_select, strings);
                                        adapterLabel.setDropDownViewResource(R.layout.item_spinner_drop);
                                        labels_spinner.setDropDownHorizontalOffset(-200);
                                        labels_spinner.setPopupBackgroundResource(R.drawable.bg_spinner);
                                        labels_spinner.setAdapter(adapterLabel);
                                        if(index>0){
                                            labels_spinner.setSelection(index);
                                        }else{
                                            labels_spinner.setSelection(0);
                                        }
                                        // The stored color is shown as "#" followed by its hex
                                        // code.
                                        String hexCode = MyColorUtils.getHexCode(mClockAlarmManager.getClockColor());
                                        ed_ClockColor.setText("#"+hexCode);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }

                    // Load failures are only logged. The views keep whatever initView gave them.
                    @Override
                    public void onError(Throwable e) {
                        MyLog.d("debug","onError");
                        MyLog.d("debug","failed "+e.toString());
                        MyLog.d("debug",e.getMessage());
                        MyLog.d("debug",e.fillInStackTrace());
                        MyLog.d("debug",e.getStackTrace());
                        e.printStackTrace();
                    }
                });
        MyLog.d("debug", "AlarmFragment onCreate()");
        // The view is returned before the data arrives. All stored values are filled in later, on
        // the main thread.
        return view;
    }

}
