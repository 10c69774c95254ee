package com.meltalor.mysimplealarm.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Activity.AlarmListActivity;
import com.meltalor.mysimplealarm.Adapter.CircularDayAdapter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.ExpandableList.CustomExpandableListView;
import com.meltalor.mysimplealarm.ExpandableList.MyBaseExpandableListAdapter;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AlarmFragment extends Fragment implements CircularDayItemClickListener{
    //传过来的id
    private UUID id;
    //私有TAG
    private static String TAG = "AlarmFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static  final String ARG_ALARM_ID = "alarm_id";
    public static final String REQUEST_TIME = "alarm time";
    public static final String REQUEST_ALARMTITLE = "alarm title";
    public static final String REQUEST_ALARMRINGTIME = "alarm ring time";
    public static final String REQUEST_ALARMDELAYDAY = "alarm delay day";
    public static final String REQUEST_ALARMINTERVALTIME = "alarm interval time";

    private static final String AlarmRingTime_Dialog = "AlarmRingTime";
    private static final String AlarmTitle_Dialog = "AlarmTitle";
    private static final String AlarmDelayDay_Dialog = "AlarmDelayDay";
    private static final String AlarmIntervalTime_Dialog = "AlarmIntervalTime";
    private static final String AlarmOneDayRepeated_Dialog = "AlarmOneDayRepeated";

    /**
     * Static, so the value is shared by every instance and kept across screens within the process.
     */
    public static boolean HIDE_CLOCK_HISTORY = true;
    private static String TAG1 = "timePicker";

    private String mParam1;
    private String mParam2;
    private ClockAlarmManager mClockAlarmManager;
    private CustomExpandableListView customExpandableListView;
    private MyBaseExpandableListAdapter myBaseExpandableListAdapter = null;
    private OneDayRepeatedModel oneDayRepeatedModel = null;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;//间隔天数相同时间，的这种类型的闹钟的实现
    //int 型变量，记录该用户点击的是哪种类型的闹钟
    private int type = 0;
    //是否修改过闹钟设置
    private boolean isEdited = false;

    SharedPreferencesHelper sharedPreferencesHelper;

    private AuxClockSetting auxClockSetting;
    private ClockSetting clockSetting;//对于旧的闹钟而言

    private LinearLayout repeatedInWeekLayout;
    private LinearLayout oneDayRepeatedLayout;//一天内重复，包括单次闹钟（不重复，设置定时器）、指定间隔时间循环、指定次数循环
    private LinearLayout chooseDateToExecuteLayout;//指定执行日期
    private LinearLayout setClockColorLayout;
    private LinearLayout speechLayout;//是否语音播报待办事项和时间
    private LinearLayout circular_alarm_layout;//循环的长间隔闹钟的控件布局。无数次长间隔闹钟
    private LinearLayout monthAlarmLayout;//每月几号的长间隔闹钟
    private LinearLayout interval_week_alarm_layout;//每周几提醒循环闹钟

    private MaterialTextView repeatedInWeekText;

    private MaterialTextView oneDayRepeatedText;
    private OnBackPressedCallback callback;
    private MaterialButton cancelClockSettingBtn;
    private MaterialButton saveClockSettingBtn;
    private MaterialToolbar topAppBar;//修改闹钟信息

    private LinearLayout setRingTimeLayout;
    private LinearLayout setAlarmTitleLayout;

    private LinearLayout setAlarmTime;

    MaterialTextView delay_day_text;

    MaterialTextView interval_day_text;
    MaterialTextView interval_hour_text;
    MaterialTextView interval_min_text;

    private MaterialTextView ringTimeText;
    private MaterialTextView alarmTitleText;
    private String alarmTitle;

    private MaterialTextView alarmTimeText;
    private String firstAlarmTime;
    private TextView tv_labelTitle;

    private AutoCompleteTextView autoCompleteTextView;
    private CheckBox cb_speechDate;
    private CheckBox cb_speechTitle;
    private EditText ed_ClockColor;
    private MaterialTextView tv_ClockColor;
    private ImageView img_setClockColor;
    private LinearLayout resetClockColor;
    //布局
    private LinearLayout ringLayout;
    private MaterialTextView ringname;
    private Uri uri;
    private SwitchMaterial vibrateSwitch;
    private SwitchMaterial speechSwitch;

    private LinearLayout choosering;
    private LinearLayout vibrateLayout;

    private SwitchMaterial ringSwitch;
    private SwitchMaterial onlyOnceSwitch;
    private boolean isRing;
    private boolean isVibrate;

    private ImageView chooseDateToExecuteHelpImg;
    private ImageView repeatedBetweenDaysHelpImg;
    private ImageView onedayRepeatedHelpImg;

    private MaterialTextView dateToExecuteText;
    private MaterialTextView createdAtTimeText;
    private MaterialTextView repeatedBetweenDaysText;

    private LinearLayout repeatedBetweenDaysLayout;//间隔天数相同时间
    private LinearLayout delayDayLayout;//延迟天数
    private LinearLayout intervalTimeLayout;//间隔时间点
    private LinearLayout saveClockLayout;
    private LinearLayout deleteClockLayout;

    /** 循环天数长间隔闹钟 */
    private Spinner circular_spinner;
    private LinearLayout circular_day_layout;
    private MaterialTextView tv_circular_day;
    private RecyclerView circular_recycler;
    private ArrayList<Integer> circular_list = new ArrayList<>();
    private ArrayList<Integer> circular_which_day_list = new ArrayList<>();
    private CircularDayAdapter circularDayAdapter;

    private List<CircularAlarmDay> circularAlarmDays = new ArrayList<>();

    private int circular_day = 8;
    private int intervalDay;
    private int intervalHour;
    private int startDay;
    private int intervalMinute;
    private int ringTime;
    private Calendar calendar;
    private int hour;
    private int minute;

    private long lableId;
    private List<Label> labels;//所有的标签
    private Spinner labels_spinner;
    private LinearLayout setRangeAlarmTimeLayout;
    private MaterialTextView rangeAlarmTimeTextView;

    private MaterialTextView tv_circular_which_day_today;//展示是第几天

    /** 循环几天重复 */
    private Spinner circular_which_day_today_spinner;//是第几天
    private int circular_which_day_today = 1;
    private int circular_which_day = 1;

    /** 每月多少号 */
    private LinearLayout setMonthAlarmDateLayout;//月份日期
    private LinearLayout setMonthAlarmTimeLayout;//月份内时间
    private LinearLayout setMonthAlarmSelectedMonthLayout;//月份
    private MaterialTextView tv_monthAlarmDate;//月份日期展示
    private MaterialTextView tv_monthAlarmTime;//月份的时间展示
    private MaterialTextView tv_repeatedMonth;//重复循环月份
    //    关于月份的长闹钟
    private List<String> monthAlarmTimeList = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedMonth = new ArrayList<>();
    private int monthAlarmType = 0;

    /**
     * Starts at 12, matching the "每月" display when every month is selected; the month result
     * listener overwrites it.
     */
    private int totalMonth = 12;

    /** 展示历史记录 */
    private LinearLayout clockHistoryLayout;//历史记录

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment is started. Registering later, such as in a click handler, throws.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // If the picker returns no data, uri keeps its previous value, so the
                            // earlier ringtone name stays displayed.
                            uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        }
                        if (uri != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                            ringname.setText(ringtone.getTitle(getActivity()));
                        }
                        MyLog.d("test", "this is a test");
                    }
                }
            }
    );

    /**
     * The id is stored as a Serializable argument under ARG_ALARM_ID, so it survives fragment
     * recreation.
     */
    public static AlarmFragment newInstance(UUID id) {
        AlarmFragment fragment = new AlarmFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM_ID, id);
        fragment.setArguments(args);
        return fragment;
    }
    private void back(){
        // CLEAR_TOP reuses an existing AlarmListActivity in the task and removes the activities
        // above it, and the host activity is then finished as well.
        Intent intent = new Intent(getActivity(), AlarmListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus needs at least one subscriber method on this class to register. A matching
        // unregister is needed in a later lifecycle callback, or the bus keeps holding this
        // fragment.
        EventBus.getDefault().register(this);
        /** 填充循环天数 */
        for(int i = 2;i<=100;i++){
            circular_list.add(i);
        }

        // Listeners are tied to this fragment's lifecycle, so results arrive only while it is at
        // least started. Registering again for the same key replaces the earlier listener.
        getParentFragmentManager().setFragmentResultListener("request_select_month", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if(result != null){
                    boolean[] booleans = result.getBooleanArray("months");
                    // 进行逻辑判断 是否可以重复执行多个月
                    if(monthAlarmSelectedDates.get(30)){// 每个月的三十一号
                        if(booleans[0] || booleans[2] || booleans[4] || booleans[6] || booleans[7] || booleans[9] || booleans[11]){
                            //三十一号可以执行
                            MyLog.d(TAG,"month alarm selected dates are ok");
                        }else {
                            //三十一号不可以执行
                            MyLog.d(TAG,"month alarm selected dates can't be executed in selected month!!");
                            //可以提示一下
                            booleans[0] = true;//强制选中一月
                        }
                    }else if(monthAlarmSelectedDates.get(29) || monthAlarmSelectedDates.get(28)){
                        if(booleans[0] || booleans[2] || booleans[4] || booleans[6] || booleans[7] || booleans[9] || booleans[11]
                        || booleans[3] || booleans[5] || booleans[8] || booleans[10]){
                            MyLog.d(TAG,"month alarm selected dates are ok");
                        }else {
                            //所选日期不可以执行
                            MyLog.d(TAG,"month alarm selected dates can't be executed in selected month!!");
                            //可以提示一下
                            booleans[0] = true;//强制选中一月
                        }
                    }
                    int totalSelectedMonths = 0;
                    StringBuilder temp = new StringBuilder();
                    // monthAlarmSelectedMonth must already hold 12 entries, because set(j) fails
                    // on a shorter list. For example, booleans true at 0 and 2 builds "1月,3月," and
                    // sets totalMonth to 2.
                    for(int j = 0;j<12;j++){
                        if(booleans[j]){
                            totalSelectedMonths++;
                            temp.append(String.valueOf(j+1) + "月").append(",");
                            monthAlarmSelectedMonth.set(j,true);
                        }else {
                            monthAlarmSelectedMonth.set(j,false);
                        }
                    }
                    totalMonth = totalSelectedMonths;
                    // With nothing selected, the alarm falls back to January only, so totalMonth
                    // never stays at 0.
                    if(totalSelectedMonths == 0){
                        temp.append("1月,");
                        monthAlarmSelectedMonth.set(0,true);
                        totalMonth = 1;
                    }
                    if(totalSelectedMonths == 12){
                        tv_repeatedMonth.setText("每月");
                    }else {
                        // Drops the trailing comma, so "1月,3月," is shown as "1月,3月". temp is never
                        // empty here, because the zero case above has already appended "1月,".
                        StringBuilder tempx = new StringBuilder(temp.substring(0,temp.length()-1));
                        tv_repeatedMonth.setText(tempx);
                    }
                    ;
                }
            }
        });
        //月份长闹钟：设置某个月的时间
        getParentFragmentManager().setFragmentResultListener("REQUEST_MONTH_ALARM_TIME_LIST", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if(result != null){
                    List<String> temp_list = result.getStringArrayList("time_list");
                    // Keeps the list received in the bundle rather than a copy.
                    monthAlarmTimeList = temp_list;
                    String timeListToString = ListStringConverter.ListStringToString(temp_list);
                    MyLog.d(TAG, "month alarm time list: " + timeListToString);
                    // For a single time, the last character of the converted string is dropped
                    // before display; longer lists are shown exactly as converted.
                    if(temp_list.size() == 1){
                        timeListToString = timeListToString.substring(0,timeListToString.length() - 1);
                    }
                    tv_monthAlarmTime.setText(timeListToString);
                }
            }
        });

        getParentFragmentManager().setFragmentResultListener("REQUEST_TIME_LIST", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if(result != null){
                    ArrayList<String> time_list = result.getStringArrayList("time_list");
                    String timeListToString = ListStringConverter.ListStringToString(time_list);
                    MyLog.d(TAG, "time list: " + timeListToString);
                    // Unboxed from the bundle, so "num_order" must be present as an Integer.
                    int num_order = (int)result.get("num_order");
                    // 根据这个重数的顺序 在对应的闹钟下标进行赋值
                    for(CircularAlarmDay item : circularAlarmDays) {
                        if(item.getNumberOrder() == num_order){
                            item.setTimeSequence(time_list);
                            break;
                        }
                    }
                    circularDayAdapter.setCircularAlarmDays(circularAlarmDays);
                    circularDayAdapter.notifyDataSetChanged();
                }
            }
        });

        //设置监听,接收传递过来的闹钟时间
        getChildFragmentManager().setFragmentResultListener(REQUEST_TIME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String temp = result.getString("alarmtime");
                // Only types 1 and 2 are handled; for any other type the picked time is ignored.
                // firstAlarmTime is updated only in single mode.
                if(oneDayRepeatedModel.getType()==1)//单次模式
                {
                    alarmTimeText.setText(temp);
                    firstAlarmTime = temp;
                    hour = result.getInt("hour");
                    minute = result.getInt("minute");
                }else if (oneDayRepeatedModel.getType() == 2){//间隔模式
                    String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                    //判断取消闹钟的时间和开始时间的先后顺序
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date d1 = null ;
                    Date d2 = null ;

                    try {
                        d1 = sdf.parse(temp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        d2 = sdf.parse(stopAlarmTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Both values are parsed with "HH:mm" only, so this compares time of day. The
                    // stop time must be strictly later than the start: 08:00 with stop 08:00 is
                    // rejected, 07:30 with stop 08:00 is shown as "07:30--08:00". When rejected,
                    // hour and minute keep their previous values.
                    if(d2.before(d1) || d2.equals(d1)){//结束时间早于或等于开始时间
                        MyLog.d("debug","Error, the alarm times must be set in sequence");
                        Toast.makeText(getActivity(),"闹钟时间必须按照顺序进行设置",Toast.LENGTH_LONG).show();
                    }else {
                        alarmTimeText.setText(temp+"--"+stopAlarmTime);
                        hour = result.getInt("hour");
                        minute = result.getInt("minute");
                    }
                }
            }
        });

        //设置监听,接收传递过来的闹钟名
        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMTITLE, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                alarmTitle = result.getString("alarmtitle");
                // An empty title falls back to the default "闹钟", so the label never shows blank.
                if(alarmTitle.equals("")){
                    alarmTitle = "闹钟";
                }
                alarmTitleText.setText(alarmTitle);
                MyLog.d(TAG,"get alarm title: "+alarmTitle);
            }
        });

        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMRINGTIME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                ringTime = result.getInt("alarmringtime");
                ringTimeText.setText(String.valueOf(ringTime));
                MyLog.d("debug","get alarm ring time");
            }
        });

        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMDELAYDAY, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                startDay = result.getInt("alarmdelayday");
                delay_day_text.setText(String.valueOf(startDay));
                MyLog.d("debug","get alarm delay day");
            }
        });

        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMINTERVALTIME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                intervalDay = result.getInt("alarmintervalday");
                intervalHour = result.getInt("alarmintervalhour");
                intervalMinute = result.getInt("alarmintervalmin");
                interval_day_text.setText(String.valueOf(intervalDay));
                interval_hour_text.setText(String.valueOf(intervalHour));
                interval_min_text.setText(String.valueOf(intervalMinute));
                MyLog.d("debug","get alarm interval time");
            }
        });


        // Enabled from the start, so every back press on this screen goes through this handler
        // instead of the default navigation.
        callback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        MyLog.d(TAG,"back navigation event ");
                        if(isEdited){
                            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getActivity());
                            dialog.setTitle("提醒");
                            dialog.setMessage("是否保存更改?");
                            dialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A new alarm is deleted from both tables on discard. Both
                                    // deletions run on the io scheduler with no completion or
                                    // error handling, and finish() is called without waiting for
                                    // them.
                                    if(mClockAlarmManager.isNew()){
                                        //如果数据库已经将该新闹钟进行了存储，现在用户后退，将进行删除操作
                                        ClockAlarmDataBase
                                                .getDataBase(getActivity())
                                                .clockAlarmDao()
                                                .deleteAlarm(mClockAlarmManager)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe();
                                        ClockAlarmDataBase
                                                .getDataBase(getActivity())
                                                .auxClockSettingDao()
                                                .deleteAuxClockSetting(auxClockSetting)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe();
                                        MyLog.d("debug","cancel adding alarm!");
                                    }
                                    // Disabled before finishing so the dispatcher stops routing
                                    // back presses to this callback.
                                    callback.setEnabled(false);
                                    getActivity().finish();
                                    //JUST RETURN TO PREVIOUS PAGE
                                }
                            });
                            dialog.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dlg, int sumthin) {
                                    //保存进数据库
                                    completeClockSetting();
                                }
                            });
                            AlertDialog alertDialog = dialog.create();
                            alertDialog.show();
                            // The dialog cannot be dismissed with back or an outside touch, so the
                            // user has to pick "放弃" or "保存".
                            alertDialog.setCancelable(false);
                            // getButton returns the button only after show() has created the
                            // dialog's views, so this must stay after show().
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                            // Reads the private mAlert controller and its mMessageView by
                            // reflection to restyle the message. If those field names are absent,
                            // the exceptions are caught and the dialog keeps its default look.
                            try {
                                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                                mAlert.setAccessible(true);
                                Object mAlertController = mAlert.get(alertDialog);
                                Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                                mMessage.setAccessible(true);
                                TextView mMessageView = (TextView) mMessage.get(mAlertController);
                                mMessageView.setTextColor(Color.BLACK);
                                    mMessageView.setTextSize(16);// 将message字体调大
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }else {
                            // Same cleanup as the discard button, used when nothing was edited, so
                            // no confirmation is asked.
                            if(mClockAlarmManager.isNew()){
                                //如果数据库已经将该新闹钟进行了存储，现在用户后退，将进行删除操作
                                ClockAlarmDataBase
                                        .getDataBase(getActivity())
                                        .clockAlarmDao()
                                        .deleteAlarm(mClockAlarmManager)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                                ClockAlarmDataBase
                                        .getDataBase(getActivity())
                                        .auxClockSettingDao()
                                        .deleteAuxClockSetting(auxClockSetting)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                                MyLog.d("debug","cancel adding alarm!");
                            }
                            callback.setEnabled(false);
                            getActivity().finish();
                        }
                        // Runs in both branches, including right after the dialog is shown. From
                        // here on, back presses are no longer intercepted by this callback.
                        setEnabled(false);
                    }
                };

        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        MyLog.d("debug", "AlarmFragment onCreate()");
    }
}
