/*
 * Edits a single stored alarm: it loads the alarm row and its auxiliary setting by UUID, shows one
 * of four alarm kinds (interval, weekly, shift cycle, monthly), and on save computes the first
 * ring time and a year of ring dates before writing both rows back. Edits arrive three ways:
 * fragment-result listeners registered in onCreate, EventBus events handled by the onMessageEvent
 * overloads, and direct view listeners set in initListener; each path updates fields such as
 * oneDayRepeatedModel, circularAlarmDays or monthAlarmSelectedMonth that completeClockSetting
 * later reads. The isEdited flag, set by most row clicks, decides whether back and cancel ask
 * before discarding. onCreateView starts the database load asynchronously, so mClockAlarmManager,
 * clockSetting and auxClockSetting stay null until its onSuccess runs, and the save, cancel and
 * back paths all dereference them. A new alarm is already stored before this screen opens, so
 * discarding it deletes both rows.
 */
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Activity.AlarmListActivity;
import com.meltalor.mysimplealarm.Activity.ClockHistoryActivity;
import com.meltalor.mysimplealarm.Adapter.CircularDayAdapter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.Dialog.AddMoreTimeDialog;
import com.meltalor.mysimplealarm.Dialog.AlarmDateToExecuteFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmIntervalTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmOneDayRepeatedFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedBetweenDaysFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRingTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmTitleEditFragment;
import com.meltalor.mysimplealarm.Dialog.DayOfMonthSelectorFragment;
import com.meltalor.mysimplealarm.Dialog.MonthAlarmSelectMonthDialog;
import com.meltalor.mysimplealarm.Dialog.MonthAlarmTimeDialog;
import com.meltalor.mysimplealarm.Dialog.TimePickerFragment;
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
import com.meltalor.mysimplealarm.entity.SelectedDatesOfMonthAlarm;
import com.meltalor.mysimplealarm.utils.MyColorUtils;
import com.meltalor.mysimplealarm.utils.MyTimeUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.DeviceRingtonePicker;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.Settings;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.SystemRingtonePicker;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.SystemRingtonePicker.CustomSection;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.SystemRingtonePicker.DefaultSection;

/**
 * Editor for one alarm: type, repeat rules, ring and vibrate, speech, colour, label and ringtone.
 * Cancel and delete remove both the alarm row and its auxiliary setting.
 * Day rows in the shift list report clicks back here through
 * CircularDayItemClickListener.
 */
public class AlarmFragment extends Fragment implements CircularDayItemClickListener{
    //传过来的id
    private UUID id;
    //私有TAG
    private static String TAG = "AlarmFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle key shared by newInstance, which stores the alarm's UUID under it, and onCreateView,
     * which reads it back before the database load.
     */
    private static  final String ARG_ALARM_ID = "alarm_id";
    /**
     * Result key for the time picker. Its listener is registered on the child fragment manager in
     * onCreate, which matches setAlarmTime's click handler showing TimePickerFragment through
     * getChildFragmentManager; the other request keys below are registered on the parent manager
     * instead.
     */
    public static final String REQUEST_TIME = "alarm time";
    /**
     * Result keys for the title, ring-duration, delay-day and interval dialogs; onCreate registers
     * a parent-manager listener for each, and each listener copies the returned values into fields
     * and their text views.
     */
    public static final String REQUEST_ALARMTITLE = "alarm title";
    public static final String REQUEST_ALARMRINGTIME = "alarm ring time";
    public static final String REQUEST_ALARMDELAYDAY = "alarm delay day";
    public static final String REQUEST_ALARMINTERVALTIME = "alarm interval time";

    /**
     * Tags passed to DialogFragment.show for the dialogs opened from this screen; the
     * FragmentManager uses them to identify the shown dialog.
     */
    private static final String AlarmRingTime_Dialog = "AlarmRingTime";
    private static final String AlarmTitle_Dialog = "AlarmTitle";
    private static final String AlarmDelayDay_Dialog = "AlarmDelayDay";
    private static final String AlarmIntervalTime_Dialog = "AlarmIntervalTime";
    private static final String AlarmOneDayRepeated_Dialog = "AlarmOneDayRepeated";

    public static boolean HIDE_CLOCK_HISTORY = true;
    /**
     * Tag for the time picker, which is shown on the child fragment manager so its REQUEST_TIME
     * result reaches the child-manager listener.
     */
    private static String TimePicker_Dialog = "timePicker";

    private String mParam1;
    private String mParam2;
    /**
     * Alarm row loaded in onCreateView's zip; null until that load succeeds. The back, cancel,
     * delete, label and save paths all dereference it, and save writes it back through
     * clockAlarmDao().updateAlarm.
     */
    private ClockAlarmManager mClockAlarmManager;
    /**
     * Expandable list that shows the custom time points of a one-day-repeated alarm as one group;
     * visible only when the one-day mode is custom.
     */
    private CustomExpandableListView customExpandableListView;
    private MyBaseExpandableListAdapter myBaseExpandableListAdapter = null;
    /**
     * One-day, start-date, weekly and between-days repeat models, taken from clockSetting on load.
     * Dialogs receive clones made with myClone; after load, edits reach these fields through the
     * matching onMessageEvent handlers, which store clones of the event's model, while
     * completeClockSetting adjusts some of them in place when it moves a start date.
     */
    private OneDayRepeatedModel oneDayRepeatedModel = null;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;//间隔天数相同时间，的这种类型的闹钟的实现
    //int 型变量，记录该用户点击的是哪种类型的闹钟
    private int type = 0;
    //是否修改过闹钟设置
    private boolean isEdited = false;

    /**
     * Created in onResume, not onCreate; the weekly-repeat text in the load callback and in the
     * RepeatedInWeekModel handler reads the startOfWeek preference through it, so those paths rely
     * on onResume having run first.
     */
    SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Auxiliary setting with the same UUID, holding shift-cycle and monthly data. It is assigned
     * inside the zip's combiner on the io thread, before the alarm is delivered to onSuccess, and
     * it is deleted together with the alarm row by the discard and delete paths.
     */
    private AuxClockSetting auxClockSetting;
    /**
     * ClockSetting taken out of mClockAlarmManager on load. completeClockSetting mutates it in
     * place and then sets it back on the manager before the update is written.
     */
    private ClockSetting clockSetting;//对于旧的闹钟而言

    private LinearLayout repeatedInWeekLayout;
    private LinearLayout oneDayRepeatedLayout;//一天内重复，包括单次闹钟（不重复，设置定时器）、指定间隔时间循环、指定次数循环
    private LinearLayout chooseDateToExecuteLayout;//指定执行日期
    private LinearLayout setClockColorLayout;
    private LinearLayout speechLayout;//是否语音播报待办事项和时间
    private LinearLayout circular_alarm_layout;//循环的长间隔闹钟的控件布局。无数次长间隔闹钟
    private LinearLayout monthAlarmLayout;//每月几号的长间隔闹钟
    /**
     * Container for the interval and weekly alarm rows. One of this, circular_alarm_layout and
     * monthAlarmLayout is made visible by alarm type: 0 and 1 show this one, 2 the shift-cycle
     * layout, and any other value the monthly layout; the load callback and the type dropdown
     * apply the same mapping.
     */
    private LinearLayout interval_week_alarm_layout;//每周几提醒循环闹钟

    private MaterialTextView repeatedInWeekText;

    private MaterialTextView oneDayRepeatedText;
    /**
     * Back-press handler created in onCreate and tied to this fragment's lifecycle; it disables
     * itself before finishing so the dispatcher stops routing back presses to it.
     */
    private OnBackPressedCallback callback;
    private MaterialButton cancelClockSettingBtn;
    private MaterialButton saveClockSettingBtn;
    private MaterialToolbar topAppBar;//修改闹钟信息

    private LinearLayout setRingTimeLayout;
    private LinearLayout setAlarmTitleLayout;

    private LinearLayout setAlarmTime;

    MaterialTextView delay_day_text;

    /**
     * Show the interval day, hour and minute returned by the interval dialog; the matching int
     * fields are what the dialog is reopened with.
     */
    MaterialTextView interval_day_text;
    MaterialTextView interval_hour_text;
    MaterialTextView interval_min_text;

    private MaterialTextView ringTimeText;
    private MaterialTextView alarmTitleText;
    /**
     * Current title; the title result listener replaces an empty result with a default title, and
     * save copies this value into clockSetting.
     */
    private String alarmTitle;

    private MaterialTextView alarmTimeText;
    /**
     * Text of the first ring time in zero-padded HH:mm form; written by the time-picker listener,
     * the load callback and the OneDayRepeatedModel handler, and copied into clockSetting on save.
     */
    private String firstAlarmTime;
    private TextView tv_labelTitle;

    /**
     * Alarm-type dropdown. Its four items are in type order, so a clicked position 0 to 3 becomes
     * the type field directly in its item-click listener.
     */
    private AutoCompleteTextView autoCompleteTextView;
    private CheckBox cb_speechDate;
    private CheckBox cb_speechTitle;
    /**
     * Holds the colour as '#' followed by a hex code, written by load, the colour picker and the
     * reset row; completeClockSetting parses this text with Color.parseColor, so it has to stay in
     * that form.
     */
    private EditText ed_ClockColor;
    private MaterialTextView tv_ClockColor;
    private ImageView img_setClockColor;
    private LinearLayout resetClockColor;
    //布局
    private LinearLayout ringLayout;
    private MaterialTextView ringname;
    /**
     * Selected ringtone. Set on load from clockSetting's stored string and replaced by the
     * ringtone picker or the result launcher; save stores uri.toString(), so it has to be non-null
     * by then.
     */
    private Uri uri;
    private SwitchMaterial vibrateSwitch;
    private SwitchMaterial speechSwitch;

    private LinearLayout choosering;
    private LinearLayout vibrateLayout;

    private SwitchMaterial ringSwitch;
    private SwitchMaterial onlyOnceSwitch;
    /**
     * Mirrors of the ring and vibrate switches, copied from clockSetting on load and toggled by
     * the row and switch listeners; save writes these fields, not the switch states.
     */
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
    /**
     * Cycle lengths offered by circular_spinner, filled with 2 through 100 in onCreate; spinner
     * position p therefore means a cycle of p + 2 days.
     */
    private ArrayList<Integer> circular_list = new ArrayList<>();
    /**
     * Choices for which day of the cycle today is, holding 1 through circular_day; rebuilt on load
     * and whenever the cycle-length spinner reports a value.
     */
    private ArrayList<Integer> circular_which_day_list = new ArrayList<>();
    /**
     * Adapter for the per-day rows; created in the load callback, so the REQUEST_TIME_LIST
     * listener and both spinner listeners rely on the load having finished.
     */
    private CircularDayAdapter circularDayAdapter;

    /**
     * One entry per day of the shift cycle, numbered from 1 by numberOrder, carrying that day's
     * time list and an open flag; save copies these into the auxiliary setting in list order.
     */
    private List<CircularAlarmDay> circularAlarmDays = new ArrayList<>();

    /**
     * Length of the shift cycle in days; the starting 8 is replaced by the stored value on load
     * and by circular_spinner afterwards.
     */
    private int circular_day = 8;
    /**
     * Interval values returned by the interval dialog and passed back to it when it is reopened.
     */
    private int intervalDay;
    private int intervalHour;
    /**
     * Delay in days from the delay-day result; completeClockSetting sets it to 1 when a custom
     * one-day alarm has no time left today.
     */
    private int startDay;
    private int intervalMinute;
    /**
     * Ring duration, loaded from clockSetting, replaced by the ring-time dialog result and written
     * back on save.
     */
    private int ringTime;
    /**
     * Reused by the single-time and weekly branches of completeClockSetting to build the first
     * ring time.
     */
    private Calendar calendar;
    /**
     * Hour and minute of the single ring time, from the stored clock calendar or the time picker;
     * the single-time branches of completeClockSetting and the OneDayRepeatedModel handler build
     * times from them.
     */
    private int hour;
    private int minute;

    /**
     * Label id of the alarm as loaded; a negative value shows the uncategorised title. The label
     * spinner writes a new id straight onto mClockAlarmManager rather than into this field.
     */
    private long lableId;
    /**
     * Labels in the order the label spinner lists their titles, so a spinner position indexes this
     * list directly.
     */
    private List<Label> labels;//所有的标签
    /**
     * Holds the load subscriptions; cleared in onDestroyView so pending queries stop delivering to
     * a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Spinner labels_spinner;
    private LinearLayout setRangeAlarmTimeLayout;
    private MaterialTextView rangeAlarmTimeTextView;

    private MaterialTextView tv_circular_which_day_today;//展示是第几天

    /** 循环几天重复 */
    private Spinner circular_which_day_today_spinner;//是第几天
    /**
     * Position of today in the shift cycle, 1-based. On load it is advanced by the days since it
     * was saved; the today spinner sets it, and save stores it together with today's date.
     */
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
    /**
     * Flags for days of the month, index 0 being the 1st and index 30 the 31st. Replaced by the
     * auxiliary setting on load and by the SelectedDatesOfMonthAlarm event.
     */
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    /**
     * Twelve flags for months, index 0 being January; the month result listener and the date event
     * handler update entries in place with set.
     */
    private List<Boolean> monthAlarmSelectedMonth = new ArrayList<>();
    /**
     * Monthly mode: 0 means the last day of each selected month, any other value means the custom
     * dates in monthAlarmSelectedDates.
     */
    private int monthAlarmType = 0;

    /**
     * Starts at 12, matching the "每月" display when every month is selected; the month result
     * listener overwrites it.
     * 12 means every month; any smaller value means only the months flagged in
     * monthAlarmSelectedMonth.
     */
    private int totalMonth = 12;

    /** 展示历史记录 */
    private LinearLayout clockHistoryLayout;//历史记录

    /**
     * Activity-result launcher registered as a field initializer, since registerForActivityResult
     * has to be called before the fragment is created. On RESULT_OK it takes the picked ringtone
     * URI from the returned intent and shows that ringtone's title.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // With no result intent, uri keeps its previous value and the title
                            // below is refreshed from it.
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
     * Factory that puts the UUID into the arguments; onCreateView reads it with getSerializable
     * and queries both tables with id.toString(), so the fragment needs to be created through
     * here.
     */
    public static AlarmFragment newInstance(UUID id) {
        AlarmFragment fragment = new AlarmFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM_ID, id);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Returns to the alarm list: FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing
     * AlarmListActivity in the task instead of stacking a new copy on top, and the current
     * activity is finished.
     */
    private void back(){
        Intent intent = new Intent(getActivity(), AlarmListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Registers with EventBus, fills the cycle-length choices, installs the fragment-result
     * listeners and the back-press callback. The listeners use this fragment as lifecycle owner,
     * so a result set while the fragment is not started is held and delivered once it is.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy; the onMessageEvent overloads receive
        // dialog results only while registered.
        EventBus.getDefault().register(this);
        /** 填充循环天数 */
        for(int i = 2;i<=100;i++){
            // Values 2 through 100; the load callback selects index circular_day - 2 to match.
            circular_list.add(i);
        }

        // Result of the month picker: a 12-entry boolean array under 'months'. The chosen months
        // are checked against the selected days of the month, January is forced on when none of
        // them can hold those days, and the result is copied into monthAlarmSelectedMonth, counted
        // into totalMonth and shown as text.
        getParentFragmentManager().setFragmentResultListener("request_select_month", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if(result != null){
                    boolean[] booleans = result.getBooleanArray("months");
                    // 进行逻辑判断 是否可以重复执行多个月
                    if(monthAlarmSelectedDates.get(30)){// 每个月的三十一号
                        // Index 30 is the 31st; indices 0, 2, 4, 6, 7, 9 and 11 are January,
                        // March, May, July, August, October and December, the months with 31 days.
                        // If none is chosen, January is forced on before counting.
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
                        // Days 29 and 30 are indices 28 and 29. Here the accepted set adds April,
                        // June, September and November, so any month except February (index 1)
                        // passes; a February-only choice gets January added.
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
                    // Example: January and June chosen gives totalSelectedMonths 2, the text
                    // '1月,6月,' and flags true only at indices 0 and 5.
                    int totalSelectedMonths = 0;
                    StringBuilder temp = new StringBuilder();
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
                    // With nothing chosen, January becomes the single selected month so the alarm
                    // keeps at least one month.
                    if(totalSelectedMonths == 0){
                        temp.append("1月,");
                        monthAlarmSelectedMonth.set(0,true);
                        totalMonth = 1;
                    }
                    // Twelve months show the every-month text; otherwise the trailing comma is
                    // cut, e.g. '1月,6月,' becomes '1月,6月'.
                    if(totalSelectedMonths == 12){
                        tv_repeatedMonth.setText("每月");
                    }else {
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
                    // The dialog's list object itself becomes monthAlarmTimeList;
                    // completeClockSetting scans it in order for the first time after now and
                    // otherwise uses entry 0.
                    List<String> temp_list = result.getStringArrayList("time_list");
                    monthAlarmTimeList = temp_list;
                    String timeListToString = ListStringConverter.ListStringToString(temp_list);
                    MyLog.d(TAG, "month alarm time list: " + timeListToString);
                    // With a single time, the last character of the converted string is dropped
                    // before display; the load callback applies the same trim to the stored list.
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
                    // Times for one shift-cycle day. num_order names the day, 1-based like
                    // CircularAlarmDay.numberOrder; the first day with that number takes the list,
                    // and an unmatched number leaves every day unchanged while the adapter is
                    // still refreshed.
                    ArrayList<String> time_list = result.getStringArrayList("time_list");
                    String timeListToString = ListStringConverter.ListStringToString(time_list);
                    MyLog.d(TAG, "time list: " + timeListToString);
                    // The value is unboxed from Bundle.get, so the result must carry an Integer
                    // under 'num_order'.
                    int num_order = (int)result.get("num_order");
                    // 根据这个重数的顺序 在对应的闹钟下标进行赋值
                    for(CircularAlarmDay item : circularAlarmDays) {
                        if(item.getNumberOrder() == num_order){
                            item.setTimeSequence(time_list);
                            break;
                        }
                    }
                    // The list object is modified in place, so handing it back to the adapter and
                    // notifying redraws every row.
                    circularDayAdapter.setCircularAlarmDays(circularAlarmDays);
                    circularDayAdapter.notifyDataSetChanged();
                }
            }
        });

        //设置监听,接收传递过来的闹钟时间
        getChildFragmentManager().setFragmentResultListener(REQUEST_TIME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Time picker result, 'alarmtime' as HH:mm plus hour and minute ints. What changes
                // depends on the one-day mode: single mode takes the time outright, interval mode
                // takes it only as a start before the stop time, and custom mode ignores it.
                String temp = result.getString("alarmtime");
                if(oneDayRepeatedModel.getType()==1)//单次模式
                {
                    alarmTimeText.setText(temp);
                    // firstAlarmTime keeps the text form; hour and minute are what
                    // completeClockSetting uses for the ring time.
                    firstAlarmTime = temp;
                    hour = result.getInt("hour");
                    minute = result.getInt("minute");
                }else if (oneDayRepeatedModel.getType() == 2){//间隔模式
                    // Interval mode: the picked time must come strictly before the stored stop
                    // time. Example: with stop 10:30, a start of 08:00 updates the text to
                    // '08:00--10:30' and the hour and minute; a start of 10:30 or later only shows
                    // a toast.
                    String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                    //判断取消闹钟的时间和开始时间的先后顺序
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date d1 = null ;
                    Date d2 = null ;

                    // A time that fails to parse leaves d1 or d2 null and the error printed.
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
                    if(d2.before(d1) || d2.equals(d1)){//结束时间早于或等于开始时间
                        MyLog.d("debug","Error, the alarm times must be set in sequence");
                        Toast.makeText(getActivity(),"闹钟时间必须按照顺序进行设置",Toast.LENGTH_LONG).show();
                    }else {
                        // Only the displayed range and hour and minute change here; firstAlarmTime
                        // keeps its value.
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
                // An empty title comes back as the default title '闹钟'.
                alarmTitle = result.getString("alarmtitle");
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
                // Ring duration from the dialog, shown as the bare number.
                ringTime = result.getInt("alarmringtime");
                ringTimeText.setText(String.valueOf(ringTime));
                MyLog.d("debug","get alarm ring time");
            }
        });

        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMDELAYDAY, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // The delay-day dialog's value is held in startDay and shown in delay_day_text.
                startDay = result.getInt("alarmdelayday");
                delay_day_text.setText(String.valueOf(startDay));
                MyLog.d("debug","get alarm delay day");
            }
        });

        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARMINTERVALTIME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // The three interval parts are stored separately and reopen the interval dialog
                // with the same values.
                intervalDay = result.getInt("alarmintervalday");
                intervalHour = result.getInt("alarmintervalhour");
                intervalMinute = result.getInt("alarmintervalmin");
                interval_day_text.setText(String.valueOf(intervalDay));
                interval_hour_text.setText(String.valueOf(intervalHour));
                interval_min_text.setText(String.valueOf(intervalMinute));
                MyLog.d("debug","get alarm interval time");
            }
        });


        // Back handling. With unsaved edits the user chooses between discarding and saving;
        // without edits the screen closes at once. Either way a discarded new alarm has its alarm
        // row and auxiliary setting deleted, because both were stored before this screen opened.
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
                                    // The two deletes are started fire-and-forget on the io
                                    // scheduler and are not awaited, so finish() runs without
                                    // waiting for them.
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
                                    // Disabling first means a later back press is no longer routed
                                    // here while the activity finishes.
                                    callback.setEnabled(false);
                                    getActivity().finish();
                                    //JUST RETURN TO PREVIOUS PAGE
                                }
                            });
                            // Saving goes through completeClockSetting, which finishes the
                            // activity after the alarm update completes.
                            dialog.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dlg, int sumthin) {
                                    //保存进数据库
                                    completeClockSetting();
                                }
                            });
                            // getButton returns the dialog's buttons only after show(), hence the
                            // order; setCancelable(false) makes the user pick one of the two
                            // buttons.
                            AlertDialog alertDialog = dialog.create();
                            alertDialog.show();
                            alertDialog.setCancelable(false);
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                            // Reaches the private mAlert controller and its mMessageView by
                            // reflection to restyle the message text; if either field is not found
                            // the dialog keeps its default style and the exception is only
                            // printed.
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
                        // Runs in both branches, so this callback handles one back press; in the
                        // edited branch the non-cancelable dialog then decides how the activity
                        // closes.
                        setEnabled(false);
                    }
                };

        // Passing this fragment as LifecycleOwner removes the callback when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        MyLog.d("debug", "AlarmFragment onCreate()");
    }

    /**
     * Inflates the layout, reads the alarm id, binds views and listeners, then loads the auxiliary
     * setting and the alarm in parallel and fills every section from them on the main thread. The
     * method returns before the data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        view=inflater.inflate(R.layout.fragment_alarm,container,false);
        // Without arguments id stays null, and the id.toString() calls below need it.
        if(getArguments()!=null){
            // getSerializable gives back the UUID stored by newInstance.
            id= (UUID) getArguments().getSerializable(ARG_ALARM_ID);
            MyLog.d("debug", "id="+id.toString());
        }

        // initView has to run first because initListener attaches to the views it finds.
        initView(view);
        initListener();

        // Both queries are subscribed on io and run concurrently; zip waits for both. The combiner
        // stores the auxiliary setting as a side effect and passes the alarm on, so onSuccess can
        // read auxClockSetting. If either query fails, onError receives it and nothing is filled
        // in.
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
                        AlarmFragment.this.auxClockSetting = auxClockSetting;
                        // The alarm continues down the chain; the setting reaches onSuccess
                        // through the field.
                        return clockAlarmManager;
                    }
                }
        );

        zip.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MyLog.d(TAG,"AlarmFragment onSubscribe");
                        // Tracked so onDestroyView can cancel a load that has not finished.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ClockAlarmManager mClockAlarmManager) {
                        // Fills every section from the loaded alarm and auxiliary setting. The
                        // repeat models are read before the texts that use them, and
                        // circularAlarmDays and its adapter are built before the labels query
                        // starts, whose result arrives later.
                        AlarmFragment.this.mClockAlarmManager = mClockAlarmManager;
                        MyLog.d(TAG, "get clockAlarmManager success!" + mClockAlarmManager.toString());
                        MyLog.d(TAG, "aha,got auxClockSetting:" + auxClockSetting.toString());

                        clockSetting = mClockAlarmManager.getClockSetting();
                        // type is read from clockSetting here and changed only by the type
                        // dropdown afterwards; save stores it back.
                        type = clockSetting.getType();
                        firstAlarmTime = clockSetting.getFirstAlarmTime();
                        // Item order must match type values 0 to 3, because the dropdown listener
                        // uses the clicked position as the type.
                        String[] items = {"间隔闹钟", "周闹钟", "轮班闹钟","月度闹钟"};
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter(getActivity(), R.layout.my_simple_dropdown_item, items);

                        // Filter-style dropdown backed by the type names, with a custom popup
                        // background.
                        autoCompleteTextView.setAdapter(stringArrayAdapter);
                        autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_spinner_dropdown_bg, null));


                        // A new alarm shows the first item regardless of its stored type, and its
                        // history row stays hidden.
                        if(mClockAlarmManager.isNew()){
                            autoCompleteTextView.setText("间隔闹钟",false);
                        }else{
                            // A saved alarm has a ring history to open.
                            clockHistoryLayout.setVisibility(View.VISIBLE);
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
                        // Container visibility by type, the same mapping the dropdown listener
                        // uses.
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
                        // The start-date row applies only to the interval type.
                        if(type == 0){
                            chooseDateToExecuteLayout.setVisibility(View.VISIBLE);
                        }else{
                            chooseDateToExecuteLayout.setVisibility(View.GONE);
                        }
                        // These models must be set before the repeat texts below are built from
                        // them.
                        oneDayRepeatedModel = clockSetting.getOneDayRepeatedModel();
                        repeatedBetweenDaysModel = clockSetting.getRepeatedBetweenDaysModel();

                        repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();

                        // Only types 0 and 1 have repeat text here; shift-cycle and monthly alarms
                        // fill their own sections further down.
                        switch (clockSetting.getType()) {
                            case 0:
                                repeatedInWeekLayout.setVisibility(View.GONE);
                                repeatedBetweenDaysLayout.setVisibility(View.VISIBLE);
                                // Between-days type 0 means no repeat; any other type shows the
                                // interval in days.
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
                                        // bWeekData holds seven flags, index 0 Sunday through
                                        // index 6 Saturday. The loop finds the first set flag; if
                                        // there is none the model's type is reset to 0 so later
                                        // code treats the alarm as non-repeating.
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
                                            repeatedInWeekModel.setType(0);
                                            repeatedInWeekText.setText("不重复");
                                        } else {//至少有一天需要循环
                                            if (i < size) {

                                                String string = "";
                                                int wholeSize = 0;//总共被选择的天的数目
                                                // Sunday, index 0, is listed before Monday when the
                                                // stored startOfWeek is 0 and after Saturday when it
                                                // is 1, the default. Example with startOfWeek 1 and
                                                // Monday, Wednesday and Sunday set: '周一 周三 周日 '.
                                                // Seven listed days collapse to '每天'.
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

                        // Start-date model: type 0 is a delay in days, 0 meaning today; type 1 is
                        // an explicit yyyy-MM-dd date string shown as is.
                        dateToExecuteModel = clockSetting.getDateToExecuteModel();
                        if (dateToExecuteModel.getType() == 0) {
                            if (dateToExecuteModel.getDelayDays() == 0) {
                                dateToExecuteText.setText("今天开始执行");
                            } else {
                                dateToExecuteText.setText(String.valueOf(dateToExecuteModel.getDelayDays()) + "天后开始执行");
                            }
                        } else if (dateToExecuteModel.getType() == 1) {
                            dateToExecuteText.setText(dateToExecuteModel.getDate());
                        }

                        // Switches are set from storage; the isRing and isVibrate fields are
                        // copied further down.
                        vibrateSwitch.setChecked(clockSetting.isVibrate());//是否震动
                        ringSwitch.setChecked(clockSetting.isRing());//是否提示音

                        ringTimeText.setText(String.valueOf(clockSetting.getRingTime()));//超时时间
                        createdAtTimeText.setText(clockSetting.getCreatedAt());//闹钟创建的时间
                        alarmTitleText.setText(clockSetting.getAlarmTitle());//设置闹钟的标题
                        // The stored ringtone string becomes the working uri; save writes it back
                        // with toString().
                        uri = Uri.parse(clockSetting.getUri());

                        if (uri != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                            // getRingtone gives null for a sound it cannot open, such as the picker's silent entry.
                            String title = ringtone == null ? "" : ringtone.getTitle(getActivity());
                            MyLog.d("ringtone",title);
                            // An empty title, including the case where getRingtone gave null,
                            // shows the silent label.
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
                        // This local calendar shadows the field; only its hour and minute are
                        // kept, as the single ring time.
                        Calendar calendar = clockSetting.getClockCalendar();//获取calendar
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);

                        // Single mode shows the zero-padded time and hides the range and custom
                        // views. Example: hour 7 and minute 5 give '07:05', which also becomes
                        // firstAlarmTime.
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
                            // The custom list is hidden because a single time has no list of
                            // points.
                            customExpandableListView.setVisibility(View.GONE);//不显示扩展栏
                            oneDayRepeatedText.setText("不重复");
                            setAlarmTime.setVisibility(View.VISIBLE);
                            setRangeAlarmTimeLayout.setVisibility(View.GONE);
                        }else if(oneDayRepeatedModel.getType() ==2){
                            // Interval mode shows 'start~stop' and the interval, leaving out zero
                            // parts: 1 hour 0 minutes shows only the hour part, 0 hours 45 minutes
                            // only the minute part.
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
                            // Custom mode rebuilds the expandable list: one group whose children
                            // pair each time with the title at the same index, labelled by 1-based
                            // order. The title list must be at least as long as the time list.
                            int count = oneDayRepeatedModel.getCustomAlarmTime().size();
                            List<AlarmGroup> groupList = new ArrayList<>();
                            List<CustomAlarmClockModel> customAlarmClockList = new ArrayList<>();
                            List<String> time = oneDayRepeatedModel.getCustomAlarmTime();
                            List<String> strTitle = oneDayRepeatedModel.getCustomAlarmTitle();
                            for(int i=0;i<count;i++){

                                final CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                                customAlarmClockModel.setAlarmTime(time.get(i));
                                customAlarmClockModel.setAlarmTitle(strTitle.get(i));
                                customAlarmClockModel.setAlarmOrder("第"+(String.valueOf(i+1))+"次");
                                customAlarmClockList.add(customAlarmClockModel);

                            }
                            final AlarmGroup alarmGroup = new AlarmGroup("闹钟时间",customAlarmClockList);
                            groupList.add(alarmGroup);

                            // The single group is expanded so its times show without a tap.
                            customExpandableListView.setAdapter(new MyBaseExpandableListAdapter(groupList,getActivity()));
                            customExpandableListView.expandGroup(0);

                            oneDayRepeatedText.setText("自定义，重复"+count+"次");
                            setAlarmTime.setVisibility(View.GONE);
                            setRangeAlarmTimeLayout.setVisibility(View.GONE);

                        }
                        // Working copies that the dialogs, switches and save use from here on.
                        isRing = clockSetting.isRing();
                        isVibrate = clockSetting.isVibrate();
                        ringTime = clockSetting.getRingTime();
                        alarmTitle = clockSetting.getAlarmTitle();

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

                        // Saved position of today in the cycle; it is advanced below by the whole
                        // days since the saved date, so it reflects today.
                        circular_which_day_today = auxClockSetting.getWhichDay_Today();

                        // Whole days from the saved date to today; a negative count, such as after
                        // the device date moves back, leaves the saved position unchanged.
                        long days = auxClockSetting.getWhichDay_Today_Date().until(LocalDate.now(), ChronoUnit.DAYS);
                        if(days >= 0){
                            //如果没有越界,当前轮班最大只能到周期长度
                            if(circular_which_day_today+days <= circular_day){
                                // Still inside the cycle: e.g. cycle 8, saved day 3, four days
                                // later gives 3 + 4 = 7.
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
                        // Both values are shown as plain numbers next to their spinners.
                        tv_circular_day.setText(String.valueOf(circular_day));
                        tv_circular_which_day_today.setText(String.valueOf(circular_which_day_today));

                        //初始化今天是轮班第几天的选择列表

                        circular_which_day_list.clear();
                        for(int i=1;i<=circular_day;i++){
                            circular_which_day_list.add(i);
                        }
                        // The today spinner lists 1 through circular_day; its selection index is
                        // the day minus one.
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
                        // The cycle-length list starts at 2, so the stored length sits at index
                        // circular_day - 2. If the length spinner's listener reports this same
                        // value, it keeps the loaded days because it rebuilds them only when the
                        // length changes.
                        circular_spinner.setSelection(circular_day-2);//2天轮班

                        //挑出需要显示的用户时间
                        List<List<String>> listAllAlarm = auxClockSetting.getTimeList();
                        // Builds one CircularAlarmDay per cycle day, numbered from 1, from the
                        // stored time lists and open flags; both stored lists need at least
                        // circular_day entries.
                        for(int i=0;i<circular_day;i++){
                            CircularAlarmDay circularAlarmDay = new CircularAlarmDay(i+1);
                            circularAlarmDay.setTimeSequence(listAllAlarm.get(i));
                            circularAlarmDay.setIsDayOpened(auxClockSetting.getIsTimeOpened().get(i)?1:0);
                            circularAlarmDays.add(circularAlarmDay);
                        }

                        // Passing this fragment as the adapter's listener routes row taps to
                        // onItemClicked and switch taps to onSwitchClicked.
                        circularDayAdapter = new CircularDayAdapter(circularAlarmDays,AlarmFragment.this);
                        // The adapter is told today's position so it can mark that row.
                        circularDayAdapter.setWhichDay_Today(circular_which_day_today);

                        circular_recycler.setAdapter(circularDayAdapter);

                        //设置月度闹钟
                        monthAlarmTimeList = auxClockSetting.getMonthAlarmTimeList();
                        // Monthly times are shown through the same converter as the time-list
                        // listener, with the same single-entry trim.
                        String listString = ListStringConverter.ListStringToString(monthAlarmTimeList);
                        if(monthAlarmTimeList.size() == 1) {
                            listString = listString.substring(0, listString.length()-1 );
                        }

                        tv_monthAlarmTime.setText(listString);
                        //月闹钟日设定
                        monthAlarmType = auxClockSetting.getMonthAlarm_lastDay_or_custom();
                        // These lists are the auxiliary setting's own objects; later edits with
                        // set() change them in place, and save writes them back.
                        monthAlarmSelectedDates = auxClockSetting.getMonthAlarm_selectedDates();
                        monthAlarmSelectedMonth = auxClockSetting.getMonthAlarm_selectedMonths();

                        // Type 0 shows the last-day text; otherwise the selected days are listed
                        // 1-based, e.g. flags at indices 0 and 14 show '每月第1,15天'.
                        if(monthAlarmType == 0){
                            tv_monthAlarmDate.setText("每月最后1天");

                        }else{
                            List<Boolean> booleanList =  auxClockSetting.getMonthAlarm_selectedDates();
                            int index = booleanList.size();
                            StringBuilder sb = new StringBuilder();
                            for(int i=0;i<index;i++){
                                if(booleanList.get(i)){
                                    sb.append(String.valueOf(i+1)).append(",");
                                }
                            }
                            // Cuts the trailing comma left by the loop.
                            sb = new StringBuilder(sb.substring(0, sb.length()-1));
                            tv_monthAlarmDate.setText("每月第"+ sb + "天");
                        }

                        // totalMonth of 12 shows the every-month text; fewer lists the chosen
                        // months, e.g. indices 2 and 8 give '3月,9月'.
                        totalMonth = auxClockSetting.getMonthAlarm_totalMonth();
                        if(totalMonth == 12){
                            tv_repeatedMonth.setText("每月");
                        }else{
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
                                .doOnSubscribe(disposables::add)
                                .subscribe(new SingleObserver<List<Label>>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(List<Label> mlabels) {
                                        MyLog.d(TAG, "get labels from db successfully");
                                        // Labels arrive after the alarm, in the order they will
                                        // appear in the spinner. The loop records the position of
                                        // the label whose id equals the alarm's label id, leaving
                                        // index at -1 when none matches.
                                        labels = mlabels;
                                        //根据labels设置下拉选择框的内容
                                        List<String> strings = new ArrayList<>();
                                        //在这里进行闹钟初始化的时候的标签设置
                                        int index = -1;
                                        int i = 0;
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
                                            // A negative label id means no label; otherwise the
                                            // title comes from the matched position.
                                            tv_labelTitle.setText("未分类");
                                        }else{
                                            // labels.get(index) needs index to be a real position,
                                            // that is, the loop found the id.
                                            tv_labelTitle.setText(labels.get(index).getTitle());
                                        }

                                        MyLog.d(TAG, "strings=" + strings.toString());
                                        ArrayAdapter adapterLabel = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_select, strings);
                                        adapterLabel.setDropDownViewResource(R.layout.item_spinner_drop);
                                        labels_spinner.setDropDownHorizontalOffset(-200);
                                        labels_spinner.setPopupBackgroundResource(R.drawable.bg_spinner);
                                        labels_spinner.setAdapter(adapterLabel);
                                        // A matched position above 0 is selected; any other index
                                        // selects the first label.
                                        if(index>0){
                                            labels_spinner.setSelection(index);
                                        }else{
                                            labels_spinner.setSelection(0);
                                        }
                                        // The colour is shown with a leading '#', the form
                                        // completeClockSetting parses on save. It is set here,
                                        // inside the labels callback, so it appears only after
                                        // both queries return.
                                        String hexCode = MyColorUtils.getHexCode(mClockAlarmManager.getClockColor());
                                        ed_ClockColor.setText("#"+hexCode);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged; the fields stay null and nothing is filled
                        // in.
                        MyLog.d("debug","onError");
                        MyLog.d("debug","failed "+e.toString());
                        MyLog.d("debug",e.getMessage());
                        MyLog.d("debug",e.fillInStackTrace());
                        MyLog.d("debug",e.getStackTrace());
                        e.printStackTrace();
                    }
                });
        MyLog.d("debug", "AlarmFragment onCreate()");
        return view;
    }

    /**
     * Looks up every view once. The history row starts hidden and is shown by the load callback
     * for saved alarms only.
     */
    private void initView(View v){
        cancelClockSettingBtn = v.findViewById(R.id.cancelClockSettingBtn);
        saveClockSettingBtn = v.findViewById(R.id.saveClockSettingBtn);

        autoCompleteTextView = v.findViewById(R.id.autoCompleteTextView);

        customExpandableListView = v.findViewById(R.id.expand_list);

        oneDayRepeatedText = v.findViewById(R.id.oneDayRepeatedText);

        setRangeAlarmTimeLayout = v.findViewById(R.id.setRangeAlarmTimeLayout);

        rangeAlarmTimeTextView = v.findViewById(R.id.rangeAlarmTimeTextView);

        repeatedBetweenDaysLayout = v.findViewById(R.id.repeatedBetweenDaysLayout);

        repeatedBetweenDaysText = v.findViewById(R.id.repeatedBetweenDaysText);

        repeatedInWeekLayout = v.findViewById(R.id.repeatedInWeekLayout);

        repeatedInWeekText = v.findViewById(R.id.repeatedInWeekText);

        chooseDateToExecuteLayout = v.findViewById(R.id.chooseDateToExecuteLayout);

        dateToExecuteText = v.findViewById(R.id.dateToExecuteText);

        setAlarmTime = v.findViewById(R.id.setAlarmTime);

        alarmTimeText = v.findViewById(R.id.textview);

        interval_day_text = v.findViewById(R.id.interval_day_text);

        interval_hour_text = v.findViewById(R.id.interval_hour_text);

        interval_min_text = v.findViewById(R.id.interval_min_text);

        choosering = v.findViewById(R.id.choosering);

        ringname = v.findViewById(R.id.ringname);

        intervalTimeLayout = v.findViewById(R.id.intervalTimeLayout);

        setRingTimeLayout = v.findViewById(R.id.setRingTimeLayout);

        ringTimeText = v.findViewById(R.id.ringTimeText);

        vibrateSwitch = v.findViewById(R.id.vibrateSwitch);

        ringSwitch = v.findViewById(R.id.ringSwitch);

        createdAtTimeText = v.findViewById(R.id.createdAtTimeText);

        alarmTitleText = v.findViewById(R.id.alarmTitleText);

        setAlarmTitleLayout = v.findViewById(R.id.setAlarmTitleLayout);

        oneDayRepeatedLayout = v.findViewById(R.id.oneDayRepeatedLayout);

        labels_spinner = v.findViewById(R.id.labels_spinner);

        tv_labelTitle = v.findViewById(R.id.tv_labelTitle);

        setClockColorLayout = v.findViewById(R.id.setClockColorLayout);

        resetClockColor = v.findViewById(R.id.resetClockColor);

        ed_ClockColor = v.findViewById(R.id.ed_ClockColor);

        img_setClockColor  = v.findViewById(R.id.img_setClockColor);

        saveClockLayout = v.findViewById(R.id.saveClockLayout);

        deleteClockLayout = v.findViewById(R.id.deleteClockLayout);

        speechSwitch = v.findViewById(R.id.speechSwitch);

        cb_speechTitle = v.findViewById(R.id.cb_speechTitle);

        cb_speechDate = v.findViewById(R.id.cb_speechDate);

        onedayRepeatedHelpImg = v.findViewById(R.id.onedayRepeatedHelpImg);

        repeatedBetweenDaysHelpImg = v.findViewById(R.id.repeatedBetweenDaysHelpImg);

        chooseDateToExecuteHelpImg = v.findViewById(R.id.chooseDateToExecuteHelpImg);

        vibrateLayout = v.findViewById(R.id.vibrateLayout);

        ringLayout = v.findViewById(R.id.ringLayout);

        speechLayout = v.findViewById(R.id.speechLayout);

        circular_spinner = v.findViewById(R.id.circular_spinner);

        circular_which_day_today_spinner = v.findViewById(R.id.circular_which_day_spinner);

        tv_circular_day = v.findViewById(R.id.tv_circular_day);

        tv_circular_which_day_today = v.findViewById(R.id.tv_circular_which_day_today);

        circular_alarm_layout = v.findViewById(R.id.circular_alarm_layout);

        circular_day_layout = v.findViewById(R.id.circular_day_layout);

        circular_recycler = v.findViewById(R.id.circular_recycler);
        // The per-day list needs a layout manager before an adapter is attached in the load
        // callback.
        circular_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        interval_week_alarm_layout = v.findViewById(R.id.interval_week_alarm_layout);

        clockHistoryLayout = v.findViewById(R.id.clockHistoryLayout);
        clockHistoryLayout.setVisibility(View.GONE);

        //每月闹钟
        monthAlarmLayout = v.findViewById(R.id.monthAlarmLayout);
        setMonthAlarmTimeLayout = v.findViewById(R.id.setMonthAlarmTimeLayout);
        setMonthAlarmDateLayout = v.findViewById(R.id.setMonthAlarmDateLayout);
        setMonthAlarmSelectedMonthLayout = v.findViewById(R.id.setMonthAlarmSelectedMonthLayout);
        tv_monthAlarmTime = v.findViewById(R.id.tv_monthAlarmTime);
        tv_monthAlarmDate = v.findViewById(R.id.tv_monthAlarmDate);
        tv_repeatedMonth = v.findViewById(R.id.tv_repeatedMonth);
    }

    private void initListener() {

        //闹钟 历史记录按钮
        clockHistoryLayout.setOnClickListener((v) -> {
            // The history screen receives the alarm UUID as a Serializable extra under 'id'.
            Intent intent = new Intent(getActivity(), ClockHistoryActivity.class);
            intent.putExtra("id", id);

            startActivity(intent);
        });

        //------------------------------------

        setMonthAlarmSelectedMonthLayout.setOnClickListener((v) -> {
            // The month dialog gets the live month flags; its answer comes back through the
            // 'request_select_month' listener in onCreate.
            FragmentManager fm = getParentFragmentManager();
            MonthAlarmSelectMonthDialog dialog = MonthAlarmSelectMonthDialog.newInstance(monthAlarmSelectedMonth);
            dialog.show(fm, "month");
        });

        setMonthAlarmDateLayout.setOnClickListener((v) -> {
            FragmentManager fm = getParentFragmentManager();
            // The day picker gets the current mode and day flags; the SelectedDatesOfMonthAlarm
            // handler below logs this dialog's name when its result arrives.
            DayOfMonthSelectorFragment dialog = DayOfMonthSelectorFragment.newInstance(monthAlarmType, monthAlarmSelectedDates);
            dialog.show(fm, "date");

        });
        setMonthAlarmTimeLayout.setOnClickListener((v) -> {
            FragmentManager fm = getParentFragmentManager();
            // The time dialog gets the current list; the REQUEST_MONTH_ALARM_TIME_LIST listener
            // stores its answer.
            MonthAlarmTimeDialog dialog = MonthAlarmTimeDialog.newInstance(monthAlarmTimeList);
            dialog.show(fm, "time");
        });

        //周期性闹钟的剩余天数
        circular_which_day_today_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are 1 through circular_day, so the value is position + 1; the adapter is
                // told which row is today so it can redraw.
                int val = (int) circular_which_day_today_spinner.getAdapter().getItem(position);
                MyLog.d(TAG, "circular_which_day_today_spinner val:" + String.valueOf(val) + " pos: " + String.valueOf(position));
                //设置天数
                circular_which_day_today = val;
                //设置天数标签
                tv_circular_which_day_today.setText(String.valueOf(circular_which_day_today));


                circularDayAdapter.setWhichDay_Today(circular_which_day_today);
                circularDayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        circular_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MyLog.d(TAG, "item position:" + String.valueOf(position) + "item value=" + circular_spinner.getAdapter().getItem(position));
                // Changing the cycle length clears every day and rebuilds them empty, numbered
                // from 1, then rebuilds the today choices. Example: length 8 with today at 6,
                // changed to 4, gives choices 1 to 4, and since 6 is above 4 the today spinner
                // resets to day 1.
                int d = (int) circular_spinner.getAdapter().getItem(position);

                tv_circular_day.setText(String.valueOf(d));
                // Only a real change rebuilds the days, so a report of the length already held
                // keeps the loaded times and flags.
                if (circular_day != d) {
                    circular_day = d;
                    circularAlarmDays.clear();
                    for (int i = 0; i < circular_day; i++) {
                        //id start in 1
                        circularAlarmDays.add(new CircularAlarmDay(i + 1));
                    }

                    // The new empty days replace the old list in the adapter; their times and open
                    // flags start at CircularAlarmDay's defaults.
                    circularDayAdapter.setCircularAlarmDays(circularAlarmDays);
                    circularDayAdapter.notifyDataSetChanged();
                }
                //更新剩余天数的数据列表，更改时可能有相同的，也可能越界
                circular_which_day_list.clear();
                for (int i = 0; i < circular_day; i++) {
                    circular_which_day_list.add(i + 1);
                }
                ArrayAdapter<Integer> spinnerAdapter1 =
                        new ArrayAdapter<>(getActivity(), R.layout.item_spinner_select, circular_which_day_list);

                spinnerAdapter1.setDropDownViewResource(R.layout.item_spinner_drop);
                // A fresh adapter is needed because the choice count changed; the today spinner's
                // own listener then copies its selected value into circular_which_day_today.
                circular_which_day_today_spinner.setAdapter(spinnerAdapter1);

                //当前天数超出周期天数时，重置为第1天
                if (circular_which_day_today > circular_which_day_list.get(circular_which_day_list.size() - 1)) {
                    // The last choice equals circular_day, so a today position above it resets to
                    // day 1, otherwise the same day stays selected.
                    circular_which_day_today_spinner.setSelection(0);
                } else {
                    circular_which_day_today_spinner.setSelection(circular_which_day_today - 1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The three help icons each show a static explanation in a dialog with a close button and
        // no action.
        chooseDateToExecuteHelpImg.setOnClickListener((v) -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            builder.setTitle("执行日期");
            builder.setMessage("执行日期表示闹钟在哪一天开始执行，有两种选择，可以选择延迟一定的天数后闹钟开始响铃；也可以选择具体的日期，在选定的日期闹钟开始响铃.\n" +
                    "\n" +
                    "选择延迟天数可以使闹钟在延迟一定的天数之后再开始执行；\n" +
                    "\n" +
                    "选择执行日期可以使闹钟在选定的日期开始执行.");
            builder.setPositiveButton(
                    "关闭", null
            );
            AlertDialog dialog = builder.create();
            dialog.show();


        });

        repeatedBetweenDaysHelpImg.setOnClickListener((v) -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            builder.setTitle("隔天重复");
            builder.setMessage("隔天重复表示闹钟是否在接下来的天数中按照固定间隔天数进行重复.\n" +
                    "\n" +
                    "设置为不重复，表示闹钟只会在设置的某一天当中响铃；\n" +
                    "\n" +
                    "设置为固定间隔天数，闹钟则会按照间隔天数重复的响铃.");
            builder.setPositiveButton(
                    "关闭", null
            );
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        onedayRepeatedHelpImg.setOnClickListener((v) -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            builder.setTitle("1天内重复");
            builder.setMessage("1天内重复表示闹钟可以设置在1天内响铃多次，也可以设置为1天只响铃1次.\n" +
                    "\n" +
                    "设置为不重复，表示1天内只响铃1次；\n" +
                    "\n" +
                    "设置为固定间隔时间，例如设置时间范围 8:00-10:30，间隔时间为30分钟，闹钟则会在 8:00,8:30,9:00,9:30,10:00 响铃；\n" +
                    "\n" +
                    "设置为自定义，例如自定义响铃时间为 9:00，9:20，11:30，15:15，闹钟则会在这4个时间点响铃.");
            builder.setPositiveButton(
                    "关闭", null
            );
            AlertDialog dialog = builder.create();
            dialog.show();
        });


        // setChecked does not invoke the switch's OnClickListener, so the row marks the edit
        // itself; speech settings are read from the views at save time.
        speechLayout.setOnClickListener(v -> {
            isEdited = true;
            speechSwitch.setChecked(!speechSwitch.isChecked());
        });
        speechSwitch.setOnClickListener(v -> {
            isEdited = true;
            MyLog.d(TAG, "speechSwitch clicked");
        });
        cb_speechDate.setOnClickListener((v) -> {
            isEdited = true;
            MyLog.d(TAG, "cb_speechDate clicked");
        });
        cb_speechTitle.setOnClickListener((v) -> {
            isEdited = true;
            MyLog.d(TAG, "cb_speechTitle  clicked");
        });

        // Saving from the bottom row and from the top button take the same path.
        saveClockLayout.setOnClickListener((v) -> {
            completeClockSetting();
        });

        // Delete after confirmation: the scheduled alarm is cancelled, then the alarm row is
        // deleted, and only when that completes is the auxiliary setting deleted and the activity
        // finished. Unlike the discard paths, these steps are chained and awaited.
        deleteClockLayout.setOnClickListener((v) -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

            builder.setTitle("提醒");
            builder.setMessage("删除闹钟?");
            builder.setPositiveButton(
                    "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancelClockAlarm runs first, while the in-memory alarm still holds
                            // its data.
                            mClockAlarmManager.cancelClockAlarm(getActivity());
                            ClockAlarmDataBase clockAlarmDataBase = ClockAlarmDataBase.getDataBase(getActivity());
                            //首先删除闹钟，然后删除该闹钟对应的设置
                            clockAlarmDataBase.clockAlarmDao().deleteAlarm(mClockAlarmManager).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onComplete() {
                                    MyLog.d(TAG, "delete clock successfully");
                                    //删除闹钟对应的辅助设置
                                    ClockAlarmDataBase.getDataBase(getActivity()).auxClockSettingDao().deleteAuxClockSetting(auxClockSetting).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onComplete() {
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    });

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                        }
                    }
            );
            builder.setNegativeButton("取消", null);
            AlertDialog dialog = builder.create();

            dialog.show();
            // Buttons exist only after show(); the destructive button is coloured red.
            Button btn_positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btn_positive.setTextColor(Color.RED);
            //通过反射修改消息文字的样式
            Class<?> clazz;
            // Same reflective restyle as the back dialog, but a missing field here is rethrown as
            // a RuntimeException rather than printed.
            try {
                clazz = AlertDialog.class;
                Field field = clazz.getDeclaredField("mAlert");
                field.setAccessible(true);
                Object obj = field.get(dialog);
                field = obj.getClass().getDeclaredField("mMessageView");
                field.setAccessible(true);
                TextView tv_message = (TextView) field.get(obj);

                //设置Message字体的颜色
                if (tv_message != null) {
                    tv_message.setTextColor(Color.BLACK);
                    tv_message.setTextSize(16);
                }
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }


        });

        setClockColorLayout.setOnClickListener((v) -> {
            isEdited = true;
            // Colour picker with a fading bubble flag and alpha and brightness bars; confirming
            // writes '#' plus the picked hex into ed_ClockColor, and the colour reaches the alarm
            // only when the screen is saved.
            BubbleFlag bubbleFlag = new BubbleFlag(getActivity());
            bubbleFlag.setFlagMode(FlagMode.FADE);
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getActivity());
            builder.getColorPickerView().setFlagView(bubbleFlag);

            AlertDialog dialog = builder.setTitle("选择颜色")
                    .setPreferenceName("MyColorPickerDialog")
                    .setPositiveButton("确认",
                            new ColorEnvelopeListener() {
                                @Override
                                public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                    //设置颜色
                                    ed_ClockColor.setText("#" + envelope.getHexCode());
                                    MyLog.d(TAG, "selected color=" + String.valueOf(envelope.getColor()));
                                    MyLog.d(TAG, "selected color=" + envelope.getHexCode());
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                    .attachAlphaSlideBar(true) // show the AlphaSlideBar.
                    .attachBrightnessSlideBar(true)  // show the BrightnessSlideBar.
                    .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                    .create();

            // The window background is replaced before show() so the dialog uses the rounded
            // drawable.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
            dialog.show();


        });
        //颜色重置
        resetClockColor.setOnClickListener(v -> {
            isEdited = true;

            // -1 is the ARGB int 0xFFFFFFFF, the value of Color.WHITE; it goes through the same
            // hex helper the load uses.
            ed_ClockColor.setText("#" + MyColorUtils.getHexCode(-1));

        });


        labels_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MyLog.d(TAG, "spinner select item pos:" + String.valueOf(position));
                MyLog.d(TAG, "spinner select item = " + labels_spinner.getAdapter().getItem(position).toString());
                // Spinner position indexes labels directly because the spinner strings were built
                // in label order; the chosen label's id goes straight onto mClockAlarmManager and
                // is persisted on save.
                Label tmp = labels.get(position);

                MyLog.d(TAG, "spinner select label= " + tmp.toString());
                mClockAlarmManager.setLabelId(tmp.id);
                tv_labelTitle.setText(tmp.getTitle());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Cancel mirrors the back handler: with edits it offers discard or save, without edits it
        // closes, and a new alarm's two rows are deleted on discard.
        cancelClockSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdited) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

                    builder.setTitle("提醒");
                    builder.setMessage("是否保存更改?");
                    builder.setNegativeButton(
                            "放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //如果是新闹钟，取消设置则删除闹钟！！！
                                    if (mClockAlarmManager.isNew()) {
                                        // Same fire-and-forget deletes as the back handler;
                                        // finish() does not wait for them.
                                        ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao().deleteAlarm(mClockAlarmManager).subscribeOn(Schedulers.io()).subscribe();
                                        ClockAlarmDataBase.getDataBase(getActivity()).auxClockSettingDao().deleteAuxClockSetting(auxClockSetting).subscribeOn(Schedulers.io()).subscribe();
                                        MyLog.d("debug", "cancel adding alarm!");
                                    }
                                    getActivity().finish();
                                    MyLog.d("debug", "back from cancel button");
                                }
                            }
                    );
                    builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            completeClockSetting();

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.setCancelable(false);
                    // Buttons exist only after show(); the discard button is coloured red.
                    Button btn_negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btn_negative.setTextColor(Color.RED);
                    //通过反射修改消息文字的样式
                    Class<?> clazz;
                    // Reflective restyle of the message; failures are printed and the dialog keeps
                    // its default look.
                    try {
                        clazz = AlertDialog.class;
                        Field field = clazz.getDeclaredField("mAlert");
                        field.setAccessible(true);
                        Object obj = field.get(dialog);
                        field = obj.getClass().getDeclaredField("mMessageView");
                        field.setAccessible(true);
                        TextView tv_message = (TextView) field.get(obj);

                        //设置Message字体的颜色
                        tv_message.setTextColor(Color.BLACK);
                        tv_message.setTextSize(16);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    //如果是新闹钟，取消设置则删除闹钟！！！
                    if (mClockAlarmManager.isNew()) {
                        ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao().deleteAlarm(mClockAlarmManager).subscribeOn(Schedulers.io()).subscribe();
                        ClockAlarmDataBase.getDataBase(getActivity()).auxClockSettingDao().deleteAuxClockSetting(auxClockSetting).subscribeOn(Schedulers.io()).subscribe();
                        MyLog.d("debug", "cancel adding alarm!");
                    }
                    getActivity().finish();
                    MyLog.d("debug", "back from cancel button");
                }
            }
        });


        saveClockSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeClockSetting();
            }
        });


        // The clicked position becomes the type and the matching container is shown. For types 0
        // and 1 the repeat text is rebuilt from the current models, so switching back and forth
        // shows their latest state.
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //用于调试
                MyLog.d("debug", "i=" + String.valueOf(position));
                MyLog.d("debug", "l=" + String.valueOf(id));
                isEdited = true;
                if (position == 0) {
                    interval_week_alarm_layout.setVisibility(View.VISIBLE);
                    circular_alarm_layout.setVisibility(View.GONE);
                    monthAlarmLayout.setVisibility(View.GONE);
                    // Type 0 is the interval alarm: the start-date and between-days rows apply to
                    // it.
                    type = 0;
                    chooseDateToExecuteLayout.setVisibility(View.VISIBLE);
                    repeatedBetweenDaysLayout.setVisibility(View.VISIBLE);
                    repeatedInWeekLayout.setVisibility(View.GONE);
                    //判断隔天重复类型
                    if (repeatedBetweenDaysModel.getType() == 0) {
                        repeatedBetweenDaysText.setText("不重复");
                    } else {
                        repeatedBetweenDaysText.setText("间隔天数：" + String.valueOf(repeatedBetweenDaysModel.getIntervalDay()) + "天");
                    }
                } else if (position == 1) {
                    interval_week_alarm_layout.setVisibility(View.VISIBLE);
                    circular_alarm_layout.setVisibility(View.GONE);
                    monthAlarmLayout.setVisibility(View.GONE);
                    // Type 1 is the weekly alarm: the start-date and between-days rows are hidden
                    // and the weekday row shown.
                    type = 1;
                    chooseDateToExecuteLayout.setVisibility(View.GONE);
                    repeatedBetweenDaysLayout.setVisibility(View.GONE);
                    repeatedInWeekLayout.setVisibility(View.VISIBLE);
                    // This rendering lists Sunday first without consulting the startOfWeek
                    // preference, and like the load path it resets an all-false week to type 0.
                    if (repeatedInWeekModel.getType() == 0) {
                        repeatedInWeekText.setText("不重复");
                    } else if (repeatedInWeekModel.getType() == 1) {
                        List<Boolean> isRepeatInWeek = repeatedInWeekModel.getbWeekData();
                        int day_nums = isRepeatInWeek.size();
                        int i = 0;
                        // Empty-bodied loop: it stops at the first set flag or at the end.
                        for (i = 0; i < day_nums && !isRepeatInWeek.get(i); i++) {
                        }
                        if (i == day_nums) {
                            //全部为false，不重复
                            repeatedInWeekModel.setType(0);
                            repeatedInWeekText.setText("不重复");
                        } else if (i < day_nums) {
                            String checked_day = "";
                            //周日
                            int check_num = 0;
                            if (isRepeatInWeek.get(0)) {
                                checked_day += "周日 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(1)) {
                                checked_day += "周一 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(2)) {
                                checked_day += "周二 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(3)) {
                                checked_day += "周三 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(4)) {
                                checked_day += "周四 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(5)) {
                                checked_day += "周五 ";
                                check_num++;
                            }
                            if (isRepeatInWeek.get(6)) {
                                checked_day += "周六";
                                check_num++;
                            }
                            if (check_num == 7) {
                                checked_day = "每天";
                            }
                            repeatedInWeekText.setText(checked_day);
                        }
                    }
                } else if (position == 2) {
                    // Shift-cycle and monthly types only switch containers; their sections were
                    // filled on load.
                    type = 2;
                    interval_week_alarm_layout.setVisibility(View.GONE);
                    circular_alarm_layout.setVisibility(View.VISIBLE);
                    monthAlarmLayout.setVisibility(View.GONE);
                } else if (position == 3) {
                    type = 3;
                    interval_week_alarm_layout.setVisibility(View.GONE);
                    circular_alarm_layout.setVisibility(View.GONE);
                    monthAlarmLayout.setVisibility(View.VISIBLE);

                }

            }
        });
        repeatedBetweenDaysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // The dialog edits a clone; repeatedBetweenDaysModel is replaced only when a
                // RepeatedBetweenDaysModel event reaches the handler below.
                AlarmRepeatedBetweenDaysFragment dialog = AlarmRepeatedBetweenDaysFragment.newInstance(repeatedBetweenDaysModel.myClone());
                dialog.show(manager, "tag");

            }
        });

        repeatedInWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // Same clone pattern: the field changes in the RepeatedInWeekModel handler, which
                // also recounts the selected days.
                AlarmRepeatedInWeekFragment dialog = AlarmRepeatedInWeekFragment.newInstance(repeatedInWeekModel.myClone());

                dialog.show(manager, "tag");

            }
        });
        chooseDateToExecuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // Clone again; the DateToExecuteModel handler stores the edited copy and redraws
                // the start-date text.
                AlarmDateToExecuteFragment dialog = AlarmDateToExecuteFragment.newInstance(dateToExecuteModel.myClone());
                dialog.show(manager, "tag");

            }
        });

        intervalTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // Reopens the interval dialog with the values last returned through
                // REQUEST_ALARMINTERVALTIME.
                AlarmIntervalTimeFragment dialog = AlarmIntervalTimeFragment.newInstance(intervalDay, intervalHour, intervalMinute);
                dialog.show(manager, AlarmIntervalTime_Dialog);

            }
        });

        setRingTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // The current ring duration seeds the dialog; the REQUEST_ALARMRINGTIME listener
                // stores the answer.
                AlarmRingTimeFragment dialog = AlarmRingTimeFragment.newInstance(ringTime);
                dialog.show(manager, AlarmRingTime_Dialog);

            }
        });


        vibrateLayout.setOnClickListener((v) -> {
            isEdited = true;
            // The new state is computed from the switch before it is flipped, so isVibrate ends
            // equal to the switch's new checked state.
            isVibrate = !vibrateSwitch.isChecked();
            vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
        });
        vibrateSwitch.setOnClickListener((v) -> {
            isEdited = true;
            // A direct switch tap has already flipped the switch, so isVibrate simply follows
            // isChecked().
            if (vibrateSwitch.isChecked()) {
                isVibrate = true;
            } else {
                isVibrate = false;
                if (!isRing)
                    isVibrate = false;
            }
        });

        ringLayout.setOnClickListener((v) -> {
            isEdited = true;
            // Same pattern as vibrate: the field is set to the state the switch is about to take.
            isRing = !ringSwitch.isChecked();
            ringSwitch.setChecked(!ringSwitch.isChecked());
        });

        ringSwitch.setOnClickListener((v) -> {
            isEdited = true;
            // isRing follows the switch after a direct tap.
            if (ringSwitch.isChecked()) {
                isRing = true;
            } else {
                isRing = false;
                if (!isVibrate)
                    isVibrate = false;
            }
        });

        setAlarmTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                // The current title seeds the dialog; the REQUEST_ALARMTITLE listener stores the
                // answer.
                AlarmTitleEditFragment dialog = AlarmTitleEditFragment.newInstance(alarmTitle);
                dialog.show(manager, AlarmTitle_Dialog);
            }
        });

        oneDayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isEdited = true;
                // A clone goes to the dialog; the OneDayRepeatedModel handler validates the result
                // and replaces the field only when it passes.
                OneDayRepeatedModel modelPasser = oneDayRepeatedModel.myClone();

                FragmentManager manager = getParentFragmentManager();
                AlarmOneDayRepeatedFragment dialog = AlarmOneDayRepeatedFragment
                        .newInstance(modelPasser);
                MyLog.d("debug", "in alarm fragment, oneDayRepeatedModel = " + oneDayRepeatedModel.toString());

                dialog.show(manager, AlarmOneDayRepeated_Dialog);


            }
        });

        setAlarmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                MyLog.d("debug", "click linearlayout");
                // Shown on the child manager because the REQUEST_TIME listener is registered
                // there, not on the parent.
                FragmentManager manager = getChildFragmentManager();
                TimePickerFragment dialog = new TimePickerFragment();
                dialog.show(manager, TimePicker_Dialog);

            }
        });

        UltimateRingtonePicker.RingtonePickerListener listener = new UltimateRingtonePicker.RingtonePickerListener() {
            @Override
            public void onRingtonePicked(@NonNull List<UltimateRingtonePicker.RingtoneEntry> ringtoneEntries) {
                // Only the first picked entry is used; an empty pick leaves uri and the shown name
                // as they were.
                if (ringtoneEntries.size() != 0) {
                    uri = ringtoneEntries.get(0).getUri();
                    ringname.setText(ringtoneEntries.get(0).getName());
                    MyLog.d(TAG, "uri to string= " + uri.toString());
                }

                MyLog.d(TAG, "ringtone picker");
                MyLog.d(TAG, ringtoneEntries.toString());
            }
        };

        choosering.setOnClickListener((v) -> {
            isEdited = true;

            // Picker settings: the system section covers ringtone, notification and alarm sounds,
            // and the device section groups files by all, artist, album and folder. No URI is
            // preselected.
            CustomSection customSection = new CustomSection();
            DefaultSection defaultSection = new DefaultSection();
            List<Integer> ringList = new ArrayList<>();
            ringList.add(RingtoneManager.TYPE_RINGTONE);
            ringList.add(RingtoneManager.TYPE_NOTIFICATION);
            ringList.add(RingtoneManager.TYPE_ALARM);
            SystemRingtonePicker systemRingtonePicker = new SystemRingtonePicker(customSection, defaultSection, ringList);
            List<RingtoneCategoryType> categoryList = new ArrayList<>();
            categoryList.add(RingtoneCategoryType.All);
            categoryList.add(RingtoneCategoryType.Artist);
            categoryList.add(RingtoneCategoryType.Album);
            categoryList.add(RingtoneCategoryType.Folder);


            DeviceRingtonePicker deviceRingtonePicker = new DeviceRingtonePicker(categoryList, false);

            List selectedUris = new ArrayList<>();
            Settings settings = new Settings(selectedUris, false, true, 3, systemRingtonePicker, deviceRingtonePicker);
            // The result goes to the listener above rather than through a fragment result.
            RingtonePickerDialog dialog = RingtonePickerDialog.createEphemeralInstance(settings, "选择铃声", listener
            );
            // Shown on the parent manager under the tag 'ringtone'.
            dialog.show(getParentFragmentManager(), "ringtone");

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume from the 'mySimpleAlarm' preferences; the week texts read
        // startOfWeek through it.
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "mySimpleAlarm");

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Copies the screen into clockSetting, computes the first ring time for the current type,
     * stores the models and shift-cycle and monthly data, builds this year's date list, then
     * writes the auxiliary setting and the alarm. Each branch sets the clock calendar, startTime
     * in epoch milliseconds and the display alarmTime formatted 'yyyy-MM-dd HH:mm E'. Shift-cycle
     * and monthly branches also record which day, time and month they chose in auxClockSetting.
     * The activity finishes once the alarm update completes and the alarm has been initialised.
     */
    private void completeClockSetting(){
        /**
         * record information about the alarm clock in the clock alarm settings, mainly calculating when the alarm clock should be set.
         */
        boolean isOK = false;
        // Clearing the new flag means the discard paths no longer treat this alarm as a draft to
        // delete.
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
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so the colour
        // field must keep its '#' plus hex form.
        int colorInteger = Color.parseColor(s);
        MyLog.d(TAG,"s="+s+",convert to integer,"+String.valueOf(colorInteger));
        mClockAlarmManager.setClockColor(colorInteger);
        // Interval type. The branch depends on the one-day mode (1 single time, 2 fixed interval,
        // else custom) and on the start-date model (type 0 delay days, type 1 explicit date).
        if(type == 0){
            //单天闹钟或区间闹钟
            if(oneDayRepeatedModel.getType() == 1) {
                //单天定时闹钟,只需要考虑年月日以及小时分钟，秒钟一定是0
                calendar = Calendar.getInstance();
                // Single time: today with the chosen hour and minute and seconds zeroed.
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                // Delay mode. With no delay and a time already past, the delay becomes 1 and is
                // saved in the model. Example: at 14:00 an alarm for 09:30 with delay 0 is set for
                // 09:30 tomorrow; with delay 3 it is set three days from today at 09:30.
                if(dateToExecuteModel.getType() == 0){
                    if(dateToExecuteModel.getDelayDays() == 0) {
                        long s1 = calendar.getTimeInMillis();
                        long s2 = System.currentTimeMillis();
                        if (s1 < s2) {
                            //如果当前时间大于设定时间，那么往后延一天
                            dateToExecuteModel.setDelayDays(1);
                            MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_DelayDays,case1");
                        }
                    }
                    // Adds the delay, possibly just raised to 1, to today's date with the time
                    // set.
                    calendar.add(Calendar.DAY_OF_YEAR,dateToExecuteModel.getDelayDays());
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_DelayDays,case2");
                }
                else if(dateToExecuteModel.getType() == 1){
                    // Date mode. Both today and the chosen date are formatted and parsed as
                    // yyyy-MM-dd so the comparison ignores time of day. When the chosen date is
                    // today or earlier and the time today has passed, the date moves to tomorrow
                    // and is written back into the model; the calendar is then rebuilt from the
                    // model's date with the chosen hour and minute.
                    @SuppressLint("SimpleDateFormat")  SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = dfs.format(calendar.getTime());
                    Date date = null;
                    try { date = dfs.parse(formattedDate); } catch (ParseException e) { e.printStackTrace(); }
                    MyLog.d("debug","date:"+date.toString());
                    Date date1 = null;
                    try { date1 = dfs.parse(dateToExecuteModel.getDate());} catch (ParseException e) { e.printStackTrace(); }
                    MyLog.d("debug","date1:"+date1.toString());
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
                    // Rebuilding from the model's date puts the day back to the stored date
                    // whether or not it moved, then reapplies hour and minute.
                    calendar.setTime(date1);
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,DateToExecuteModel_Date,case4");
                }
                // A single-time alarm needs only the calendar, startTime and display text.
                clockSetting.setClockCalendar(calendar);
                // 单天闹钟只需要设置开始时间
                clockSetting.setStartTime(calendar.getTimeInMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                Date date = new Date(calendar.getTimeInMillis());
                clockSetting.setAlarmTime(sdf.format(date));
                MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_NoRepeated,case5");
                /**
                 * 如果只设置单天闹钟,那么只要设置开始时间(clockSetting.setStartTime())和calendar(clockSetting.setClockCalendar)两个字段,时间戳
                 */
            }
            else if(oneDayRepeatedModel.getType() == 2){

                // step becomes 1 when the start day is today or earlier: delay 0, or a chosen date
                // not after today. Then a slot later today is looked for; otherwise the first slot
                // of the start day is used.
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
                    // Day-precision comparison: a chosen date of today or earlier counts as
                    // starting now.
                    if(date1.before(date) || date1.equals(date))
                        step = 1;
                    MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,DateToExecuteModel_Date,case7");
                }

                if(step != 0){
                    // Slots run from the start time in steps of the interval while strictly before
                    // the stop time; the first slot strictly after now wins. Example: 08:00 to
                    // 10:30 every 30 minutes, checked at 09:10, tries 08:00, 08:30, 09:00 and
                    // takes 09:30. The OneDayRepeatedModel handler rejects a zero interval, which
                    // keeps the step positive.
                    long realTime = System.currentTimeMillis();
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
                    // Milliseconds in the interval, e.g. 1 hour 30 minutes gives 5,400,000.
                    long timeInterval = h*60L*60L*1000L + min*60L*1000L;
                    long fromTime = 0;
                    boolean ok = false;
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
                        // startTime is the epoch milliseconds of the slot; the calendar carries
                        // the same instant.
                        clockSetting.setStartTime(fromTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar2.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedFixedInterval,case8");
                    }
                    else{
                        //今天已没有可设置的时间，那么把闹钟设置在第二天
                        if(dateToExecuteModel.getType() == 0) {
                            // No slot left today: calendar1 still holds today at the start time,
                            // since the loop advanced only the long value, so it is moved one day.
                            // The start-date model is updated to match, delay 1 or tomorrow's
                            // date.
                            dateToExecuteModel.setDelayDays(1);
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                        }
                        else if(dateToExecuteModel.getType() == 1){
                            calendar1.add(Calendar.DAY_OF_YEAR,1);
                            Date newDate = new Date(calendar1.getTimeInMillis());
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String formattedNewDate = df.format(newDate);
                            Date date1 = null;
                            // Formatting, parsing and formatting again yields the same yyyy-MM-dd
                            // string as formattedNewDate.
                            try { date1 = df.parse(formattedNewDate); } catch (ParseException e) { e.printStackTrace(); }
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
                    // Start day in the future: the first slot, the start time, on that day, i.e.
                    // today plus the delay or the chosen date.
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
                // Custom times follow the same step rule as the interval branch.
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
                    // Takes the first custom time strictly after now and records its index.
                    // Example from the help text, times 09:00, 09:20, 11:30, 15:15 checked at
                    // 10:00: index 2, 11:30 today. The list is expected in ascending order, which
                    // the OneDayRepeatedModel handler checks.
                    int size = oneDayRepeatedModel.getCustomAlarmTime().size();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(registerTime);
                    for(int i = 0; i< size;i++){
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
                        if(calendar1.getTimeInMillis()>registerTime){
                            isOK = true;
                            // The index of the chosen time within the day is saved on the model
                            // for the next ring.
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

                        // Nothing left today: the first custom time tomorrow, with the start-date
                        // model moved to tomorrow and startDay set to 1; seconds are already zero
                        // from the loop.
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
                        // Index 0 marks the first custom time as the one scheduled.
                        oneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar1.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("clocksetting", "clockSettingType_IntervalClock,OneDayRepeatedModelType_RepeatedCustom,case18");
                    }
                }
                else{
                    // Start day in the future: the first custom time on that day, index 0.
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
                // Weekly, single time, no weekday repeat: today at the time if still ahead,
                // otherwise tomorrow.
                if(repeatedInWeekModel.getType() == 0){
                    //不是重复闹钟，只需考虑时间即可
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    // <= treats a time equal to now as passed.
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
                    // DAY_OF_WEEK runs Sunday 1 to Saturday 7 regardless of the first day of week,
                    // so minus one gives the bWeekData index, Sunday 0.
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                    int todayWeekData = calendar.get(Calendar.DAY_OF_WEEK) - 1; //周日是0，周六是6
                    List<Boolean> weekData = repeatedInWeekModel.getbWeekData();
                    int diffDay = -1;
                    int tempWeekDate = todayWeekData;
                    // Walks forward from today, wrapping Saturday to Sunday, to the first flagged
                    // day. It needs at least one flag set; the week handlers reset the type to 0
                    // when none is set.
                    while(!weekData.get(tempWeekDate)){
                        // 从今天开始找第一个被选中的一天
                        if(tempWeekDate == 6)
                            tempWeekDate = 0;
                        else
                            tempWeekDate ++;
                    }
                    // Days ahead of today, wrapping the week. Example: today Thursday (4), next
                    // flagged Monday (1): 7 - 4 + 1 = 4.
                    if(tempWeekDate > todayWeekData){
                        diffDay = tempWeekDate - todayWeekData;
                    }
                    else if(tempWeekDate < todayWeekData){
                        diffDay = 7 - todayWeekData + tempWeekDate;
                    }
                    else if(tempWeekDate == todayWeekData){
                        diffDay = 0;
                    }
                    // Today is flagged: if its time has passed, a single flagged day moves a full
                    // week ahead, otherwise the search restarts from tomorrow for the next flagged
                    // day.
                    if(diffDay == 0) {
                        //今天被选中，再看时间是否已过
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                            // getTotalRepeatedDays is set by the RepeatedInWeekModel handler from
                            // the days it listed.
                            if(repeatedInWeekModel.getTotalRepeatedDays() == 1) {
                                //如果只选了一天，而且时间已过，那么需要把闹钟设置在一星期之后的那一天
                                MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case24");
                                // A single flagged day that has passed today is seven days ahead.
                                diffDay = 7;
                            }
                            else{
                                // Search from tomorrow, wrapping; with two or more flags it stops
                                // at another weekday.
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
                            calendar.add(Calendar.DAY_OF_YEAR,diffDay);
                            MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case26");
                        }
                        clockSetting.setClockCalendar(calendar);
                        clockSetting.setStartTime(calendar.getTimeInMillis());
                        // Stores the flag index of the chosen weekday for later scheduling.
                        repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case27");
                    }
                    else {
                        // Today not flagged: the next flagged day at the chosen time.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.add(Calendar.DAY_OF_YEAR,diffDay);
                        clockSetting.setClockCalendar(calendar);
                        clockSetting.setStartTime(calendar.getTimeInMillis());
                        // The weekday index is stored so the next ring can continue from it.
                        repeatedInWeekModel.setWhichRepeatedDayInWeek(tempWeekDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm E");// 设置时间和日期格式
                        Date date = new Date(calendar.getTimeInMillis());
                        clockSetting.setAlarmTime(sdf.format(date));
                        MyLog.d("debug", "clockSettingType_WeekClock,OneDayRepeatedModelType_NoRepeated,RepeatedInWeekModel_Repeated,case28");
                    }
                }
            }
            else if(oneDayRepeatedModel.getType() == 2){
                // Weekly, fixed interval, no weekday repeat: the same slot scan as the interval
                // type, else tomorrow at the start time.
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
                        // calendar1 still holds today's start time; moving it one day gives
                        // tomorrow's first slot.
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
                    // Weekly, fixed interval, repeating: find the next flagged weekday as in the
                    // single-time branch, and on today scan for a slot after now.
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
                    // Today is flagged: scan today's slots; if none is left, a single flagged day
                    // moves a week ahead, otherwise the next flagged weekday gets its first slot.
                    if(diffDay == 0) {
                        // 说明该一次闹钟是今天的闹钟
                        long registerTime = System.currentTimeMillis();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTimeInMillis(System.currentTimeMillis());
                        String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                        String[] arr = startAlarmTime.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND, 0);
                        long startTimeInSeconds = calendar1.getTimeInMillis();

                        String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                        arr = stopAlarmTime.split(":");
                        MyLog.d("debug", "arr[0]= " + Integer.parseInt(arr[0]));
                        MyLog.d("debug", "arr[1]= " + Integer.parseInt(arr[1]));
                        Calendar calendarStop = Calendar.getInstance();
                        calendarStop.setTimeInMillis(System.currentTimeMillis());
                        calendarStop.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendarStop.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        calendarStop.set(Calendar.SECOND, 0);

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
                            // Same single-day rule as the single-time weekly branch.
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
                            // calendar1 holds today at the start time, so adding diffDay lands on
                            // the chosen weekday's first slot.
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
                        // Next flagged day is not today: its first slot.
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
                // Weekly, custom times, no weekday repeat: the first custom time after now today,
                // else the first custom time tomorrow.
                if(repeatedInWeekModel.getType() == 0){
                    //如果能在今天设置, 就在今天设置
                    long registerTime = System.currentTimeMillis();
                    int size = oneDayRepeatedModel.getCustomAlarmTime().size();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(registerTime);
                    for(int i = 0; i< size;i++){
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                        String[] arr = item.split(":");
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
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
                    // Weekly, custom times, repeating: on a flagged today, the next custom time
                    // after now; otherwise the first custom time on the next flagged day, a week
                    // ahead when only one day is flagged.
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
                        for(int i = 0; i< size;i++){
                            String item = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                            String[] arr = item.split(":");
                            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                            calendar1.set(Calendar.SECOND,0);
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
                            // calendar2 starts from now, so hour and minute are replaced and the
                            // seconds zeroed before shifting diffDay days.
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            calendar2.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                            calendar2.set(Calendar.SECOND,0);
                            // Moves the first custom time to the chosen day.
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
                        // Next flagged day is not today: the first custom time there.
                        String item = oneDayRepeatedModel.getCustomAlarmTime().get(0);
                        String[] arr = item.split(":");
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        calendar1.set(Calendar.MINUTE,Integer.parseInt(arr[1]));
                        calendar1.set(Calendar.SECOND,0);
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

            // Shift-cycle type. Day d of the cycle is index d - 1 in the lists built below, and
            // circular_which_day_today is today's position. The branch finds the next open day
            // with a time after now and records in auxClockSetting today's position
            // (whichDay_Today), the ring day's position (whichDay) and the 1-based time index
            // (whichDayTime).
            MyLog.d(TAG,"circular clock");
            // Snapshot of the days in cycle order; the same lists are rebuilt for the auxiliary
            // setting after the branches.
            List<List<String>> timeList = new ArrayList<>();
            List<Boolean> isTimeOpened = new ArrayList<>();
            List<Integer> timeNum = new ArrayList<>();
            for(CircularAlarmDay item : circularAlarmDays){
                timeList.add(item.getTimeSequence());
                isTimeOpened.add((item.getIsDayOpened() == 1));
                timeNum.add(item.getTimeSequence().size());
            }

            // Today's open flag, at index today - 1.
            Boolean checkNextDay_first = isTimeOpened.get(circular_which_day_today-1);
            if(checkNextDay_first == true){
                // 如果当天被选中，再看时间
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 设置时间和日期格式
                List<String> list_current = timeList.get(circular_which_day_today-1);
                Date currentDate = Calendar.getInstance().getTime();
                String currentDateString = sdf.format(currentDate);
                // 1-based index of the first time after now, compared as HH:mm strings, where
                // compareTime returning 1 is taken as later. Example: times 07:00 and 19:00 at
                // 12:00 give index 2, 19:00 today.
                int which_todayTime = 1;
                boolean isNext = false;
                String nextTodayTime = "";
                for(String timeItem : list_current){
                    int r = MyTimeUtils.compareTime(timeItem,currentDateString);
                    if(r == 1){
                        // 如果大于现在的时间
                        isNext = true;
                        nextTodayTime = timeItem;
                        break;
                    }
                    which_todayTime = which_todayTime + 1;
                }
                // Today still has a time ahead: ring today at it, with whichDay equal to today.
                if(isNext){
                    // 说明今天有闹钟可以设置
                    auxClockSetting.setWhichDay_Today(circular_which_day_today);
                    auxClockSetting.setWhichDay(circular_which_day_today);
                    auxClockSetting.setWhichDayTime(which_todayTime);

                    Calendar c = Calendar.getInstance();
                    String[] item = nextTodayTime.split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                    c.set(Calendar.SECOND,0);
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
                    // Today is open but its times have passed. find_day starts at today's
                    // position, which is the 0-based index of the next day, and walks toward the
                    // cycle end counting days ahead. Example: cycle 5, today 2, day 3 closed, day
                    // 4 open: ring in 2 days on day 4 at its first time.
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
                        // Adds the days ahead before setting the time, so the date moves and the
                        // time comes from that day's first entry.
                        c.add(Calendar.DAY_OF_YEAR, diffDay);
                        List<String> tmp = timeList.get(find_day);
                        String[] item = tmp.get(0).split(":");
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        c.set(Calendar.SECOND,0);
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
                            // Today is day 1 and no later day is open, so day 1 is the only open
                            // day: ring a full cycle ahead.
                            auxClockSetting.setWhichDay(circular_which_day_today);
                            auxClockSetting.setWhichDayTime(1);

                            Calendar c = Calendar.getInstance();
                            c.add(Calendar.DAY_OF_YEAR, circular_day);
                            List<String> tmp = timeList.get(0);
                            String[] item = tmp.get(0).split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            c.set(Calendar.SECOND,0);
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
                            // Today is the last day: search days 1 to n - 1 from the start; day f
                            // + 1 is f + 1 days ahead. Example: cycle 6, today 6, day 2 first
                            // open: 2 days ahead.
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
                                // f + 1 days reaches day f + 1 of the next cycle from the last
                                // day.
                                c.add(Calendar.DAY_OF_YEAR, find_day_1+1);
                                List<String> tmp = timeList.get(find_day_1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                                // Only the last day, today, is open: a full cycle ahead.
                                auxClockSetting.setWhichDay(circular_day);
                                auxClockSetting.setWhichDayTime(1);

                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.DAY_OF_YEAR, circular_day);
                                List<String> tmp = timeList.get(circular_day-1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                            // Today is in the middle with nothing open after it: search from day 1
                            // up to yesterday. Days ahead are the rest of the cycle plus the found
                            // position, circular_day - today + f + 1. Example: cycle 6, today 4,
                            // day 2 open (f = 1): 6 - 4 + 1 + 1 = 4.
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
                                // Days left in this cycle plus the position of the found day.
                                c.add(Calendar.DAY_OF_YEAR, circular_day-circular_which_day_today+find_day_2+1);
                                List<String> tmp = timeList.get(find_day_2);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                                // Only today is open: the same day of the next cycle.
                                auxClockSetting.setWhichDay(circular_which_day_today);
                                auxClockSetting.setWhichDayTime(1);

                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.DAY_OF_YEAR, circular_day);
                                List<String> tmp = timeList.get(circular_which_day_today-1);
                                String[] item = tmp.get(0).split(":");
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                    // Today (day 1) is closed: the next open day at index x is x days ahead.
                    // onSwitchClicked turns a day back on when a tap would leave none open.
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
                    c.set(Calendar.SECOND,0);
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
                    // Today is the last day and closed: the first open day from day 1, index y, is
                    // y + 1 days ahead.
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
                    // Day y + 1 of the next cycle is y + 1 days after the last day.
                    c.add(Calendar.DAY_OF_YEAR, find_day_y+1); // 变成第几天的闹钟要加上 "天"
                    List<String> tmp = timeList.get(find_day_y);
                    String[] item = tmp.get(0).split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                    c.set(Calendar.SECOND,0);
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
                    // Today is in the middle and closed: search forward first; index z is z -
                    // today + 1 days ahead. Example: cycle 7, today 3, day 5 (index 4) open: 2
                    // days ahead.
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
                        c.set(Calendar.SECOND,0);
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
                        // Nothing open later: wrap to day 1, which is circular_day - today + 1
                        // days ahead, and add one per closed day before the first open one.
                        // Example: cycle 7, today 5, days 6, 7 and 1 closed, day 2 open: 3 + 1 = 4
                        // days ahead.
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
                        c.set(Calendar.SECOND,0);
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
                    // Monthly, last-day mode, current month selected. If today is the month's last
                    // day, a time after now today is used, else a later selected month this year,
                    // else the earliest selected month next year; on any other day the alarm rings
                    // on this month's last day. whichDate and whichMonth are 0-based, so the 31st
                    // is 30 and January is 0.
                    int todayDate = LocalDate.now().getDayOfMonth();
                    int todayMonthLastDay = LocalDate.now().lengthOfMonth();
                    if(todayDate == todayMonthLastDay){
                        //今天就是可设置的月的最后一天
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");// 设置时间和日期格式
                        Date currentDate = Calendar.getInstance().getTime();
                        String currentDateString = sdf.format(currentDate);
                        // First monthly time after now, index i; i equal to size means none is
                        // left today.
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
                            // The last day as a 0-based index: a 30-day month gives 29.
                            auxClockSetting.setMonthAlarm_whichDate(todayMonthLastDay-1);
                            auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(i);
                            String[] item = monthItem.split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            c.set(Calendar.SECOND,0);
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
                            // todayMonth is 1-based, so as an index it already points at next
                            // month. Example: the last day of June (todayMonth 6) starts the scan
                            // at index 6, July.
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
                                // Days from today to the found month's last day, added to now
                                // before the time is set. Example: from the last day of a 30-day
                                // month to the end of the following 31-day month is 31 days.
                                LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),i_m+1,1);
                                LocalDate nextMonthLastDate = LocalDate.of(localDate.getYear(), i_m+1, nextLocalDate.lengthOfMonth());
                                // whichDate is the found month's last day as a 0-based index.
                                auxClockSetting.setMonthAlarm_whichDate(nextLocalDate.lengthOfMonth()-1);

                                long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                                // Next year: months from January up to this month's index, which
                                // includes this month since it is selected.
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
                                c.set(Calendar.SECOND,0);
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
                        // lengthOfMonth of today gives this month's last date.
                        LocalDate nextMonthLastDate = LocalDate.of(localDate.getYear(), todayMonth, localDate.lengthOfMonth());
                        long diffDay = ChronoUnit.DAYS.between(localDate, nextMonthLastDate);
                        auxClockSetting.setMonthAlarm_whichDate(nextMonthLastDate.lengthOfMonth()-1);

                        Calendar c = Calendar.getInstance();
                        String monthItem = monthAlarmTimeList.get(0);
                        String[] item = monthItem.split(":");
                        c.add(Calendar.DAY_OF_YEAR,(int)diffDay);
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                        c.set(Calendar.SECOND,0);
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
                    // Current month not selected: the next selected month this year, else the
                    // earliest next year, on its last day at the first time.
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
                        c.set(Calendar.SECOND,0);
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
                        // Next year: months before this one; this month is not selected here.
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
                        c.set(Calendar.SECOND,0);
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
                // Monthly custom dates. Months and days are collected as 0-based indices. The
                // search goes: a time after now today when today qualifies, then later selected
                // days this month, then later months this year, then next year, using the first
                // monthly time for any later day.
                int todayMonth = localDate.getMonthValue();
                int todayDate = localDate.getDayOfMonth();
                List<Integer> customMonths = new ArrayList<>();
                for(int i = 0; i< 12;i++){
                    if(monthAlarmSelectedMonth.get(i)==true)
                        customMonths.add(i);
                }
                List<Integer> customDates = new ArrayList<>();
                // All 31 day flags are read, so monthAlarmSelectedDates needs 31 entries.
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
                        // First time after now when both today's month and date are selected;
                        // otherwise the later searches run.
                        while(i < size){
                            int r = MyTimeUtils.compareTime(monthAlarmTimeList.get(i),currentDateString);
                            if(r == 1) break;
                            i = i + 1;
                        }
                        if(i < size){
                            //今天可设置闹钟
                            auxClockSetting.setMonthAlarm_whichTime(i);
                            // Today's date and month as 0-based indices.
                            auxClockSetting.setMonthAlarm_whichDate(todayDate-1);
                            auxClockSetting.setMonthAlarm_whichMonth(todayMonth-1);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(i);
                            String[] item = monthItem.split(":");
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            c.set(Calendar.SECOND,0);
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
                            // todayDate is 1-based, so as an index it already means tomorrow; days
                            // past this month's length are not searched. Example: today the 10th
                            // with the 15th selected: index 14, 5 days ahead.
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

                                LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),todayMonth,i_m_d+1);
                                int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, nextLocalDate);

                                Calendar c = Calendar.getInstance();
                                String monthItem = monthAlarmTimeList.get(0);
                                String[] item = monthItem.split(":");
                                c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                                // Later months this year: a selected month qualifies with a
                                // selected day within its length, so the 31st does not count in a
                                // 30-day month.
                                int new_i_d = 0;
                                boolean isFound = false;
                                while(i_m < 12){
                                    if(customMonths.contains(i_m) == true){
                                        // Month length uses this year, which matters for February.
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
                                    // Days from today to the found date; the first monthly time is
                                    // set after adding them.
                                    int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, newLocalDate);

                                    Calendar c = Calendar.getInstance();
                                    String monthItem = monthAlarmTimeList.get(0);
                                    String[] item = monthItem.split(":");
                                    c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                    c.set(Calendar.SECOND,0);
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
                                    // Next year: months from January up to this month, with
                                    // lengths taken for next year.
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
                                        c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                        c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                        c.set(Calendar.SECOND,0);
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
                        // Today's date is not selected: the same search, starting with later days
                        // this month.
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

                            LocalDate nextLocalDate = LocalDate.of(localDate.getYear(),todayMonth,i_m_d+1);
                            int again_diffDay = (int)ChronoUnit.DAYS.between(localDate, nextLocalDate);

                            Calendar c = Calendar.getInstance();
                            String monthItem = monthAlarmTimeList.get(0);
                            String[] item = monthItem.split(":");
                            c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            c.set(Calendar.SECOND,0);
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
                                c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                c.set(Calendar.SECOND,0);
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
                                    c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                                    c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                                    c.set(Calendar.SECOND,0);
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
                    // This month is not selected: later months this year, then next year.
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
                        c.set(Calendar.SECOND,0);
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
                            c.add(Calendar.DAY_OF_YEAR,again_diffDay);
                            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item[0]));
                            c.set(Calendar.MINUTE,Integer.parseInt(item[1]));
                            c.set(Calendar.SECOND,0);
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

        // The local named type holds the one-day mode and shadows the field, so the alarm type is
        // stored through this.type.
        int type = oneDayRepeatedModel.getType();
        clockSetting.setType(this.type);
        // The ringtone is stored as its string form.
        clockSetting.setUri(uri.toString());
        clockSetting.setOneDayRepeatedModel(oneDayRepeatedModel);
        clockSetting.setRepeatedBetweenDaysModel(repeatedBetweenDaysModel);
        clockSetting.setDateToExecuteModel(dateToExecuteModel);
        clockSetting.setRepeatedInWeekModel(repeatedInWeekModel);

        mClockAlarmManager.setClockSetting(clockSetting);

        // Shift-cycle data is stored whatever the type, with today's date beside today's position
        // so the next load can advance the position by the days passed.
        auxClockSetting.setCircular_day(circular_day);
        // Paired with the position above; this date is what the next load counts from.
        auxClockSetting.setWhichDay_Today_Date(LocalDate.now());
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
        // Monthly data is stored whatever the type, including totalMonth, which the load uses to
        // choose between the every-month text and a month list.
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

        // Reads the clockSetting just put on the manager and the auxiliary fields set above, so it
        // has to run after them.
        generateDateSeq();

        // The two writes run independently; only the alarm update's completion initialises the
        // alarm and finishes the activity, without waiting for this one.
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
                        // Scheduling starts only after the row is updated.
                        mClockAlarmManager.initClockAlarm(getContext());


                        String clockStatus = "";
                        if (mClockAlarmManager.isOpened())
                            clockStatus = " opened ";
                        else
                            clockStatus = " closed ";
                        MyLog.d("setting alarm clock", mClockAlarmManager.getId().toString()+"  alarm clock completed setting,   status: " + clockStatus + clockSetting.toString());
                        MyLog.d("requestCode", String.valueOf(mClockAlarmManager.getRequestCode()));
                        MyLog.d(TAG,mClockAlarmManager.toString());
                        // Closes the editor once the alarm is saved and initialised.
                        getActivity().finish();
                        MyLog.d("debug","back from complete button");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Builds the ring dates from the first ring day to the end of that day's year, by type: every
     * intervalDay days, selected weekdays, open cycle days, or monthly last or chosen days;
     * non-repeating interval and weekly alarms get just the first day. The list and its year are
     * stored on mClockAlarmManager.
     */
    private void generateDateSeq() {


        ClockSetting tempClockSetting = mClockAlarmManager.getClockSetting();

        // 安排开始执行闹钟的时间
        long startTime = tempClockSetting.getStartTime();
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(startTime);
        int year = tempCal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; LocalDate.of needs 1 to 12.
        int month = tempCal.get(Calendar.MONTH) + 1;
        int day = tempCal.get(Calendar.DAY_OF_MONTH);

        // 为mClockAlarmManager设置年份，随后取出序列
        mClockAlarmManager.setGeneratedSeqYear(year);


        LocalDate firstdayofAlarm = LocalDate.of(year, month, day);
        MyLog.d("debug", "firstdayofAlarm:" + firstdayofAlarm.toString());

        // 生成当年时间列表
        List<LocalDate> dates = new ArrayList<>();

        LocalDate lastdayofYear;
        LocalDate currentDate;

        int clockType = tempClockSetting.getType();

        currentDate = LocalDate.now();
        // Last day of the first ring day's year; the loops include it.
        lastdayofYear = firstdayofAlarm.with(TemporalAdjusters.lastDayOfYear());
        MyLog.d("debug", "lastdayofYear:" + lastdayofYear.toString());
        MyLog.d("debug", "days:" + String.valueOf(firstdayofAlarm.until(lastdayofYear, ChronoUnit.DAYS)));

        if (clockType == 0) {

            // Between-days repeat steps by intervalDay. Example: first day is day 360 of a 365-day
            // year with interval 3: days 360 and 363.
            boolean bBetweenDays = tempClockSetting.getRepeatedBetweenDaysModel().getType() == 1;
            if (bBetweenDays) {
                // 隔日模式


                int intervalDay = tempClockSetting.getRepeatedBetweenDaysModel().getIntervalDay();

                // Includes the year's last day when a step lands on it.
                while (firstdayofAlarm.isBefore(lastdayofYear) || firstdayofAlarm.isEqual(lastdayofYear)) {
                    dates.add(firstdayofAlarm);
                    firstdayofAlarm = firstdayofAlarm.plusDays(intervalDay);
                }
            } else {
                // 不重复
                dates.add(firstdayofAlarm);
            }

        } else if (clockType == 1) {

            // Weekly repeat collects each flagged weekday's dates in the range and then sorts,
            // since they are gathered weekday by weekday.
            boolean bInWeek = tempClockSetting.getRepeatedInWeekModel().getType() == 1;
            // 周模式

            if (bInWeek) {


                String beginData;
                String endData;

                // 使用java 8 DateTimeFormatter方法来将localDate转换为string
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                beginData = firstdayofAlarm.format(formatter);
                endData = lastdayofYear.format(formatter);

                List<Boolean> bWeekData = tempClockSetting.getRepeatedInWeekModel().bWeekData;

                for (int i = 0; i < 7; i++) {


                    // 如果当前日期为选中的，则将该日期接到时间列表后
                    if (bWeekData.get(i)) {
                        // Dates from the first ring day to year end that fall on weekday i, Sunday
                        // 0.
                        List<LocalDate> localDates = mygetDayOfWeekWithinDateInterval(beginData, endData, i);
                        dates.addAll(localDates);
                    }
                }

                Collections.sort(dates);


            } else {
                // 不重复
                dates.add(firstdayofAlarm);
            }

        } else if (clockType == 2) {
            // 循环模式
            List<Boolean> weekDays = auxClockSetting.getIsTimeOpened();
            // Shift cycle: walks day by day, starting at the cycle position of the first ring day
            // (whichDay, set by completeClockSetting), and adds the dates whose position is open.
            // Example: cycle 3 with days 1 and 3 open, first day at position 3: positions 3, 1, 2,
            // 3 give the first, second and fourth day, and so on.
            int currentDay = auxClockSetting.getWhichDay();


            while (firstdayofAlarm.isBefore(lastdayofYear) || firstdayofAlarm.isEqual(lastdayofYear)) {
                // 循环中的第currentDay天开启时加入该日期
                if (weekDays.get(currentDay - 1)) {
                    dates.add(firstdayofAlarm);
                }
                firstdayofAlarm = firstdayofAlarm.plusDays(1);
                // The position wraps from circular_day back to 1.
                if (currentDay == circular_day) {
                    currentDay = 1;
                } else {
                    currentDay++;
                }
            }

        } else if (clockType == 3) {
            // 月模式

            int aMonth = auxClockSetting.getMonthAlarm_lastDay_or_custom();

            // Monthly: the month flags decide which months from the first ring month to December
            // count.
            List<Boolean> dayBooleanList = auxClockSetting.getMonthAlarm_selectedDates();
            List<Boolean> monthList = auxClockSetting.getMonthAlarm_selectedMonths();

            // Last-day mode: each selected month's last day.
            if (aMonth == 0) {
                // 所选月份的最后一天

                for (int i = firstdayofAlarm.getMonthValue() - 1; i < 12; i++) {

                    if (monthList.get(i)) {

                        int lengthOfMonth = LocalDate.of(firstdayofAlarm.getYear(), i + 1, 1).lengthOfMonth();
                        LocalDate tempLocalDate = LocalDate.of(firstdayofAlarm.getYear(), i + 1, lengthOfMonth);
                        dates.add(tempLocalDate);
                    }

                }


            } else {
                // 所选月份中的所选日期

                for (int i = firstdayofAlarm.getMonthValue() - 1; i < 12; i++) {

                    if (monthList.get(i)) {

                        int lengthOfMonth = LocalDate.of(firstdayofAlarm.getYear(), i + 1, 1).lengthOfMonth();
                        // Custom mode: selected days that exist in the month; the 31st is skipped
                        // in shorter months because j stops at the month length.
                        for (int j = 0; j < lengthOfMonth; j++) {

                            if (dayBooleanList.get(j)) {
                                LocalDate tempLocalDate = LocalDate.of(firstdayofAlarm.getYear(), i + 1, j + 1);

                                // Dates earlier than the first ring day in its own month are left
                                // out.
                                if (!tempLocalDate.isBefore(firstdayofAlarm)) {
                                    dates.add(tempLocalDate);
                                }
                            }


                        }
                    }

                }


            }
        }

        // 设置当前年的时间列表
        mClockAlarmManager.setDateSeq(dates);
        MyLog.d("debug", "dates size: " + String.valueOf(dates.size()));
        MyLog.d("debug", dates.toString());

        // The string round trip is only logged.
        String datesLocalDateString = ListLocalDateToString(dates);
        MyLog.d("debug", "myLocalDates To String: " + datesLocalDateString);
        MyLog.d("debug", "convert string to list localdate:" + StringToListLocalDate(datesLocalDateString).toString());

    }


    // 返回区间内星期序号为weekDay（0为周日）的所有日期
    public static List<LocalDate> mygetDayOfWeekWithinDateInterval(String begin, String end, int weekDay) {

        // Parses begin and end by splitting on non-digits, so yyyy-MM-dd gives year, month and
        // day; month minus one suits Calendar. Both ends keep the calendar's current time of day,
        // which lets the <= test include the end day. Each day's DAY_OF_WEEK minus one is compared
        // with weekDay, Sunday 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<LocalDate> result = new ArrayList<>();
        Date d2;
        Date d1[] = new Date[2];
        Calendar cd = Calendar.getInstance();
        String[] bE = {begin, end};
        for (int d = 0; d < 2; d++) {
            String[] s = bE[d].split("[^\\d]+");
            cd.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            Date k = cd.getTime();
            d1[d] = k;
        }

        d2 = d1[0];

        // compareTo <= keeps the end day in the walk.
        while (d2.compareTo(d1[1]) <= 0) {
            cd.setTime(d2);
            if (cd.get(Calendar.DAY_OF_WEEK) - 1 == weekDay) {
                result.add(LocalDate.parse(sdf.format(d2)));
            }
            cd.add(Calendar.DAY_OF_MONTH, 1);
            d2 = cd.getTime();
        }

        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateToExecuteModel _dateToExecuteModel) {
        MyLog.d("debug", "_dateToExecuteModel:" + _dateToExecuteModel.toString());
        // Stores a clone of the event's model and redraws the start-date text: no delay, N days of
        // delay, or the explicit date.
        dateToExecuteModel = _dateToExecuteModel.myClone();
        if (dateToExecuteModel.getType() == 0) {
            //今天开始执行
            if (dateToExecuteModel.getDelayDays() == 0) {
                dateToExecuteText.setText("今天开始执行");
            }

            //delay
            else {
                dateToExecuteText.setText(dateToExecuteModel.getDelayDays() + "天后开始执行");
            }
        } else if (dateToExecuteModel.getType() == 1) {
            //custom
            dateToExecuteText.setText(dateToExecuteModel.getDate());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedBetweenDaysModel _repeatedBetweenDaysModel) {

        MyLog.d("debug", "repeatedBetweenDaysModel:" + repeatedBetweenDaysModel.toString());
        MyLog.d("debug", "_repeatedBetweenDaysModel:" + _repeatedBetweenDaysModel.toString());
        // Redraws the between-days text from the event's model, then keeps a clone of it.
        if (_repeatedBetweenDaysModel.getType() == 0) {
            //不重复
            repeatedBetweenDaysText.setText("不重复");
        } else {
            //间隔天数
            repeatedBetweenDaysText.setText("间隔天数：" + _repeatedBetweenDaysModel.getIntervalDay() + "天");
        }
        repeatedBetweenDaysModel = _repeatedBetweenDaysModel.myClone();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedInWeekModel _repeatedInWeekModel) {

        MyLog.d("debug", "repeatedInWeekModel:" + repeatedInWeekModel.toString());
        MyLog.d("debug", "_repeatedInWeekModel:" + _repeatedInWeekModel.toString());
        // Weekly repeat result. An all-false week turns into type 0. Otherwise the days are listed
        // with Sunday placed by startOfWeek, seven become '每天', and the count is stored as
        // totalRepeatedDays before the clone is kept; completeClockSetting uses that count to push
        // a single weekday a week ahead.
        if (_repeatedInWeekModel.getType() == 0) {
            //0不重复 1周模式
            repeatedInWeekText.setText("不重复");
        } else if (_repeatedInWeekModel.getType() == 1) {

            // 周模式
            List<Boolean> bWeeks = _repeatedInWeekModel.getbWeekData();
            int bWeeksSize = bWeeks.size();
            int j;
            // 检查是否有真
            for (j = 0; j < bWeeksSize; j++) {
                if (bWeeks.get(j)) {
                    break;
                }
            }


            // 全假模式，type=0
            if (j == bWeeksSize) {
                // An all-false week is stored as no repeat, matching the text shown.
                _repeatedInWeekModel.setType(0);
                repeatedInWeekText.setText("不重复");
            } else if (j < bWeeksSize) {
                String tempString = "";
                int tempRepeatedDays = 0;

                // 周日被设置为每周的第一天时，周日排在最前
                if (!sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0) || !bWeeks.get(0)) {
                } else {
                    // The empty then-branch inverts the test: Sunday is listed first only when
                    // startOfWeek is 0 and Sunday is set.
                    tempString += "周日 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(1)) {
                    tempString += "周一 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(2)) {
                    tempString += "周二 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(3)) {
                    tempString += "周三 ";
                    tempRepeatedDays++;
                }
                if (bWeeks.get(4)) {
                    tempString += "周四 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(5)) {
                    tempString += "周五 ";
                    tempRepeatedDays++;
                }
                if (bWeeks.get(6)) {
                    tempString += "周六 ";
                    tempRepeatedDays++;
                }


                // 周一被设置为每周的第一天时，周日排在最后
                if (!sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1) || !bWeeks.get(0)) {

                } else {
                    // Likewise Sunday goes last only when startOfWeek is 1 and Sunday is set.
                    tempString += "周日 ";
                    tempRepeatedDays++;
                }

                if (tempRepeatedDays == 7) {
                    tempString = "每天";
                }
                repeatedInWeekText.setText(tempString);


                // The count is set on the incoming model, so the clone below carries it.
                _repeatedInWeekModel.setTotalRepeatedDays(tempRepeatedDays);
            }
        }
        repeatedInWeekModel = _repeatedInWeekModel.myClone();

        MyLog.d("debug", "repeatedInWeekModel:" + repeatedInWeekModel.toString());
    }


    /**
     * Joins dates in ISO form with commas; null or empty gives ''. Three dates give 'a,b,c'; a
     * single date comes out with a trailing comma, 'a,', which StringToListLocalDate still reads
     * as one date because split drops trailing empty strings.
     */
    public static String ListLocalDateToString(List<LocalDate> myLocalDates) {
        if (myLocalDates != null) {
            int size = myLocalDates.size();
            StringBuilder stringBuilder = null;
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    stringBuilder = new StringBuilder(myLocalDates.get(0).toString() + ",");
                } else if (i != size - 1) {
                    stringBuilder.append(myLocalDates.get(i).toString()).append(",");
                } else {
                    stringBuilder.append(myLocalDates.get(i).toString());
                }

            }

            if (stringBuilder == null) {
                return "";
            }
            return String.valueOf(stringBuilder);

        } else {
            return "";
        }

    }

    public static List<LocalDate> StringToListLocalDate(String myLocalDates) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


        List<LocalDate> temp = new ArrayList<>();
        // An empty string gives an empty list; otherwise each comma-separated piece is parsed as
        // an ISO date.
        if (myLocalDates.equals("")) {
            return temp;
        } else {
            String[] StringDates = myLocalDates.split(",");
            LocalDate temp_dateTime;
            for (String date : StringDates) {
                temp_dateTime = LocalDate.parse(date);
                temp.add(temp_dateTime);
            }
            return temp;
        }
    }


    /**
     * Same walk as mygetDayOfWeekWithinDateInterval, returning yyyy-MM-dd strings instead of
     * LocalDate values.
     */
    public static List<String> getDayOfWeekWithinDateInterval(String begin, String end, int weekDay) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<String> result = new ArrayList<String>();
        Date d2;
        Date d1[] = new Date[2];
        Calendar cd = Calendar.getInstance();
        String[] bE = {begin, end};
        for (int d = 0; d < 2; d++) {
            String[] s = bE[d].split("[^\\d]+");
            cd.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            Date k = cd.getTime();
            d1[d] = k;
        }

        d2 = d1[0];

        while (d2.compareTo(d1[1]) <= 0) {
            cd.setTime(d2);
            if (cd.get(Calendar.DAY_OF_WEEK) - 1 == weekDay) {
                result.add(sdf.format(d2).toString());
            }
            cd.add(Calendar.DAY_OF_MONTH, 1);
            d2 = cd.getTime();
        }

        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMessageEvent(SelectedDatesOfMonthAlarm selectedDatesOfMonthAlarm) {
        // 点击了某日选择器的关闭dialog按钮
        MyLog.d(TAG, "close DayOfMonthSelectorFragment or DayOfMonthFragment dialog");
        MyLog.d(TAG, "selectedDatesOfMonthAlarm:" + selectedDatesOfMonthAlarm.toString());
        // Day picker result: mode and day flags replace the fields. Last-day mode only updates the
        // text. Custom mode lists the days, selects the 1st when none is chosen, and applies the
        // same 31st and 29th/30th month checks as the month listener, adding January and
        // recounting totalMonth when the chosen months cannot hold the days.
        monthAlarmType = selectedDatesOfMonthAlarm.getTypeOfMonthAlarmDate();
        monthAlarmSelectedDates = selectedDatesOfMonthAlarm.getSelectedDates();


        // 如果存在将闹钟设置为月末执行的情况则不主动调整月闹钟的月份所选
        if (monthAlarmType == 0) {
            tv_monthAlarmDate.setText("每月最后1天");
        } else {


            // 显示列表
            int tempSize = monthAlarmSelectedDates.size();

            StringBuilder tempString = new StringBuilder();

            for (int i = 0; i < tempSize; i++) {

                // 如果是选中的 就把data加入下方显示的string

                if (monthAlarmSelectedDates.get(i)) {

                    tempString.append(String.valueOf(i + 1)).append(",");
                }

            }
            // 不能设为0天，必须最少执行1天
            // 没有一天是真的情况
            if (tempString.length() == 0) {
                // No day chosen: the 1st is selected so the alarm keeps at least one day.
                tempString.append("1,");
                monthAlarmSelectedDates.set(0, true);
            }

            // 去掉最后一个逗号
            tempString = new StringBuilder(tempString.substring(0, tempString.length() - 1));
            // Shown 1-based, e.g. indices 0 and 14 give '每月第1,15天'.
            tv_monthAlarmDate.setText("每月第" + tempString + "天");


            // 所选日期在所选月份中都不存在时，自动选上1月
            boolean bAdjustSet;
            // Index 30 is the 31st; indices 0, 2, 4, 6, 7, 9 and 11 are the 31-day months. For the
            // 29th or 30th, any month but February passes.
            if (monthAlarmSelectedDates.get(30)) {
                // 特殊日期31 周期为 1 3 5 7 8 10 12
                if (!monthAlarmSelectedMonth.get(0) && !monthAlarmSelectedMonth.get(2) && !monthAlarmSelectedMonth.get(4) &&
                        !monthAlarmSelectedMonth.get(6) && !monthAlarmSelectedMonth.get(7) && !monthAlarmSelectedMonth.get(9) && !monthAlarmSelectedMonth.get(11)) {
                    bAdjustSet = true;
                    MyLog.d(TAG, "month alarm selected dates can't be executed in selected month!!");
                } else {
                    bAdjustSet = false;
                    MyLog.d(TAG, "month alarm selected dates are ok");
                }
            } else if (monthAlarmSelectedDates.get(29) || monthAlarmSelectedDates.get(28)) {
                // 特殊日期30，29 周期为除2月外的月份
                if (!monthAlarmSelectedMonth.get(0) && !monthAlarmSelectedMonth.get(2) && !monthAlarmSelectedMonth.get(4) &&
                        !monthAlarmSelectedMonth.get(6) && !monthAlarmSelectedMonth.get(7) && !monthAlarmSelectedMonth.get(9) && !monthAlarmSelectedMonth.get(11) &&
                        !monthAlarmSelectedMonth.get(3) && !monthAlarmSelectedMonth.get(5) && !monthAlarmSelectedMonth.get(8) && !monthAlarmSelectedMonth.get(10)) {
                    // 这个经过判断是需要调整的时候
                    bAdjustSet = true;
                    MyLog.d(TAG, "month alarm selected dates can't be executed in selected month!!");
                } else {
                    bAdjustSet = false;
                    MyLog.d(TAG, "month alarm selected dates are ok");
                }
            } else {
                bAdjustSet = false;
            }

            if (bAdjustSet) {
                monthAlarmSelectedMonth.set(0, true);
            }


            // After forcing January the months are recounted, e.g. a February-only choice with the
            // 30th selected becomes '1月,2月' with totalMonth 2.
            if (bAdjustSet) {
                tempString = new StringBuilder();

                int adjustNum = 0;
                for (int i = 0; i < 12; i++) {

                    if (monthAlarmSelectedMonth.get(i)) {
                        tempString.append(String.valueOf(i + 1) + "月").append(",");
                        adjustNum++;
                    }

                }
                totalMonth = adjustNum;
                if (totalMonth == 12) {
                    tv_repeatedMonth.setText("每月");
                } else {
                    tempString = new StringBuilder(tempString.substring(0, tempString.length() - 1));
                    tv_repeatedMonth.setText(tempString);
                }

            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneDayRepeatedModel oneDayRepeatedModel) {
        // 处理一天内重复设置的结果
        if (oneDayRepeatedModel.getType() == 1) {
            // Single mode: the text is built from the current hour and minute, which also become
            // firstAlarmTime.
            oneDayRepeatedText.setText("不重复");
            String hourText, minText;
            // 得到设置的不重复闹钟时间
            if(hour < 10) hourText = "0" + String.valueOf(hour);
            else hourText = String.valueOf(hour);
            if(minute < 10) minText = "0" + String.valueOf(minute);
            else minText = String.valueOf(minute);
            String timeText = hourText + ":" + minText;

            alarmTimeText.setText(timeText);
            firstAlarmTime = timeText;

            setAlarmTime.setVisibility(View.VISIBLE);
            setRangeAlarmTimeLayout.setVisibility(View.GONE);
            customExpandableListView.setVisibility(View.GONE);

            // The clone is stored after the text and views are updated for single mode.
            this.oneDayRepeatedModel = oneDayRepeatedModel.myClone();
        } else if(oneDayRepeatedModel.getType() == 3) { // 如果选择自定义
            // Custom mode needs at least two times in strictly ascending order; otherwise a toast
            // shows and the field keeps its previous model.
            int dayTime = oneDayRepeatedModel.getCustomAlarmTime().size();
            if (dayTime >= 2) {
                // 如果用户一天内自定义的闹钟次数至少两次，才显示，否则不刷新页面
                List<AlarmGroup> list = new ArrayList<>();
                List<CustomAlarmClockModel> listItem = new ArrayList<>();

                List<String> alarmTime = oneDayRepeatedModel.getCustomAlarmTime();
                List<String> alarmTitle = oneDayRepeatedModel.getCustomAlarmTitle();

                List<Date> alarmDate = new ArrayList<>();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                // Times are parsed as HH:mm; one that fails becomes null.
                for (int i = 0; i < dayTime; ++i) {
                    Date date;
                    String timeTemp = alarmTime.get(i);
                    try {
                        date = simpleDateFormat.parse(timeTemp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                    alarmDate.add(date);
                }
                MyLog.d("debug", "alarm date: " + alarmDate.toString());

                Boolean isSetAlarmTimeCorrectly = true;
                // Checks each neighbouring pair; e.g. 09:00, 09:20, 09:20 fails on the equal pair.
                for (int i = 0; i < dayTime - 1; ++i) {
                    Date timeTemp1 = alarmDate.get(i);
                    Date timeTemp2 = alarmDate.get(i + 1);

                    // 如果设置闹钟时间不正确
                    if (timeTemp2.before(timeTemp1) || timeTemp2.equals(timeTemp1)) {
                        isSetAlarmTimeCorrectly = false;
                        Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                        MyLog.d("debug", "Error, the alarm times must be set in sequence");
                        break;
                    }
                }
                if (isSetAlarmTimeCorrectly) {
                    firstAlarmTime = alarmTime.get(0);

                    for (int i = 0; i < dayTime; ++i) {
                        CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                        customAlarmClockModel.setAlarmTime(alarmTime.get(i));
                        customAlarmClockModel.setAlarmTitle(alarmTitle.get(i));
                        customAlarmClockModel.setAlarmOrder("第"+String.valueOf(i+1)+"次");
                        listItem.add(customAlarmClockModel);
                    }
                    list.add(new AlarmGroup("闹钟时间", listItem));

                    // 设置ListView的数据
                    customExpandableListView.setAdapter(new MyBaseExpandableListAdapter(list, getActivity()));
                    // 设置展开
                    customExpandableListView.expandGroup(0);

                    // 显示右侧重复信息
                    oneDayRepeatedText.setText("自定义，重复" + dayTime + "次");

                    // The field is replaced only when the custom times passed the order check.
                    this.oneDayRepeatedModel = oneDayRepeatedModel.myClone();

                    setAlarmTime.setVisibility(View.GONE);
                    setRangeAlarmTimeLayout.setVisibility(View.GONE);
                    customExpandableListView.setVisibility(View.VISIBLE);
                }

            } else {
                MyLog.d("debug", "Error, the number of user-defined alarms must be greater than 2 ");
                Toast.makeText(getActivity(), "用户自定义一天内的重复闹钟数量至少有2个闹钟", Toast.LENGTH_LONG).show();
            }
        }else  {    // 用户选择区间重复的时间
            // Interval mode rejects a zero interval with a toast, keeping the previous model.
            if(oneDayRepeatedModel.getIntervalHour() == 0 && oneDayRepeatedModel.getIntervalMin() == 0) {
                Toast.makeText(getActivity(), "闹钟间隔时间不能为0", Toast.LENGTH_LONG).show();
                MyLog.d("debug", "Error, interval time has to be greater than 0");
            } else {    // 正常的情况
                setAlarmTime.setVisibility(View.GONE);
                setRangeAlarmTimeLayout.setVisibility(View.VISIBLE);
                customExpandableListView.setVisibility(View.GONE);

                rangeAlarmTimeTextView.setText(
                        oneDayRepeatedModel.getStartAlarmTime()+"~"+oneDayRepeatedModel.getStopAlarmTime()
                );

                String interHourText = "", interMinText = "";    // 间隔时间文字
                if(oneDayRepeatedModel.getIntervalHour() != 0) {
                    interHourText =  String.valueOf(oneDayRepeatedModel.getIntervalHour())+"小时";
                }
                if(oneDayRepeatedModel.getIntervalMin() != 0) {
                    interMinText = String.valueOf(oneDayRepeatedModel.getIntervalMin())+"分钟";
                }
                oneDayRepeatedText.setText("间隔时间:" + interHourText + interMinText);


                // 设置oneDayRepeatedModel类对象，按照间隔时间复制并产生所有闹钟时间，方便后续查询
                this.oneDayRepeatedModel = oneDayRepeatedModel.myClone();

                // 给oneDayRepeatedModel类对象中间隔时间赋值
                String startTime = this.oneDayRepeatedModel.getStartAlarmTime(); // 获取起始时间
                String stopTime = this.oneDayRepeatedModel.getStopAlarmTime();   // 获取结束时间
                // The first slot is the start time itself.
                firstAlarmTime = startTime; // 第一次闹钟时间就是起始时间
                Calendar startTimeCal = Calendar.getInstance();
                startTimeCal.setTimeInMillis(System.currentTimeMillis());  // 时间戳，毫秒级别，即当前时间
                String[] startTimeArray = startTime.split(":");
                startTimeCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeArray[0])); // 设置小时
                startTimeCal.set(Calendar.MINUTE, Integer.parseInt(startTimeArray[1]));      // 设置分钟
                long startTimeLong = startTimeCal.getTimeInMillis(); // 起始时间的时间戳，单位为毫秒
                String[] stopTimeArray = stopTime.split(":");
                Calendar stopTimeCal = Calendar.getInstance();
                stopTimeCal.setTimeInMillis(System.currentTimeMillis());  // 时间戳，毫秒级别，即当前时间
                stopTimeCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(stopTimeArray[0])); // 设置小时
                stopTimeCal.set(Calendar.MINUTE, Integer.parseInt(stopTimeArray[1]));      // 设置分钟
                long stopTimeLong = stopTimeCal.getTimeInMillis(); // 结束时间的时间戳，单位为毫秒

                long intervalTime = 60L * 60L * 1000L * this.oneDayRepeatedModel.getIntervalHour();   // 间隔时间的小时毫秒数，60分钟，60秒，数据类型转换
                intervalTime += 60L * 1000L * this.oneDayRepeatedModel.getIntervalMin();              // 间隔时间的分钟毫秒数，60秒，数据类型转换

                // 声明一个集合，存放后面的所有闹钟时间
                List alarmTimeList = new ArrayList();
                // Lists every slot from the start, stepping the interval while strictly before the
                // stop. Example from the help text: 08:00 to 10:30 every 30 minutes gives 08:00,
                // 08:30, 09:00, 09:30, 10:00; the list is stored as the model's interval times.
                alarmTimeList.add(startTime);

                // 计算并输入后续的闹钟时间，直到起始时间和结束时间持平时为止
                Calendar alarmTime = Calendar.getInstance();
                while(startTimeLong < stopTimeLong) {
                    startTimeLong += intervalTime;  // 在起始时间内，增加间隔时间，计算出后续的闹钟时间戳
                    // 如果闹钟时间戳小于结束时间才进入，否则不执行函数主体
                    if(startTimeLong < stopTimeLong) {
                        alarmTime.setTimeInMillis(startTimeLong);
                        int alarmHour = alarmTime.get(Calendar.HOUR_OF_DAY);
                        int alarmMin = alarmTime.get(Calendar.MINUTE);
                        String alarmHourText, alarmMinText;
                        if(alarmHour < 10) alarmHourText = "0"+String.valueOf(alarmHour);
                        else alarmHourText = String.valueOf(alarmHour);
                        if(alarmMin < 10) alarmMinText = "0"+String.valueOf(alarmMin);
                        else alarmMinText = String.valueOf(alarmMin);

                        // 集合添加时间
                        alarmTimeList.add(alarmHourText+":"+alarmMinText);
                    }
                }

                // 设置新的集合指向参数
                this.oneDayRepeatedModel.setIntervalAlarmTime(alarmTimeList);

            }
        }

        // 测试得到OneDayRepeatedModel是否接收成功
        MyLog.d("debug", "get setting from AlarmOneDayRepeatedFragment dialog " + oneDayRepeatedModel.toString());
        // Only logging; both lists are checked for null before printing.
        if (oneDayRepeatedModel.getCustomAlarmTime() != null && oneDayRepeatedModel.getCustomAlarmTitle() != null) {
            // 打印自定义时间和标题，debug时刻使用。
            MyLog.d("debug", "list of alarm time: " + oneDayRepeatedModel.getCustomAlarmTime().toString());
            MyLog.d("debug", "list of alarm title: " + oneDayRepeatedModel.getCustomAlarmTitle().toString());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending load subscriptions when the view goes away.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        // Unregisters in the callback paired with the register in onCreate.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClicked(CircularAlarmDay circularAlarmDay) {
        // Opens the time dialog for one cycle day; the REQUEST_TIME_LIST listener in onCreate
        // matches its answer to the day by num_order.
        FragmentManager fragmentManager = getParentFragmentManager();
        AddMoreTimeDialog dialog = AddMoreTimeDialog.newInstance(circularAlarmDay);
        dialog.show(fragmentManager, "circular");

    }

    @Override
    public void onSwitchClicked(CircularAlarmDay circularAlarmDay) {
        // Copies the tapped day's switch state onto the matching entry in circularAlarmDays by
        // numberOrder. If that leaves no day open, the same day is switched back on with a toast
        // and the adapter redrawn; the shift-cycle branches of completeClockSetting search for an
        // open day.
        int orderOfDay = circularAlarmDay.getNumberOrder(); // 获取适配器每日的顺序
        CircularAlarmDay temp = new CircularAlarmDay();
        for (CircularAlarmDay circularDay : circularAlarmDays) {
            if (circularDay.getNumberOrder() == orderOfDay) {
                // 当找到原集合对应的Day（CircularAlarmDay对象）时
                circularDay.setIsDayOpened(circularAlarmDay.getIsDayOpened()); // 把适配器对应天数的switch状态赋给原集合对应天数switch状
                temp = circularDay;
                break;
            }
        }

        // 还的保留至少开一天的闹钟，判断circularAlarmDays中是否都是非被开状态
        if (isLeastOneOpened() == 0) {
            Toast.makeText(getActivity(), "至少有1天闹钟是打开的", Toast.LENGTH_LONG).show();
            // temp is the matching entry found above, so the tapped day is the one turned back on.
            temp.setIsDayOpened(1); // 设置成打开
            circularDayAdapter.setCircularAlarmDays(circularAlarmDays); // 重新setData，修改内部的Days值
            circularDayAdapter.notifyDataSetChanged(); // 刷新
        }
    }

    // 统计处于打开状态的天数
    private int isLeastOneOpened() {
        // Returns the number of open days rather than a boolean; the caller tests for 0.
        int temp = 0;
        for (int i = 0; i < circularAlarmDays.size(); ++i) {
            CircularAlarmDay circularAlarmDay = circularAlarmDays.get(i);
            if (circularAlarmDay.getIsDayOpened() == 1) temp += 1;
        }
        return temp;
    }
}
