package com.meltalor.mysimplealarm.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Activity.ClockHistoryActivity;
import com.meltalor.mysimplealarm.Adapter.CircularDayAdapter;
import com.meltalor.mysimplealarm.Dialog.AlarmDateToExecuteFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmIntervalTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmOneDayRepeatedFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedBetweenDaysFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRingTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmTitleEditFragment;
import com.meltalor.mysimplealarm.Dialog.DayOfMonthSelectorFragment;
import com.meltalor.mysimplealarm.Dialog.MonthAlarmTimeDialog;
import com.meltalor.mysimplealarm.Dialog.TimePickerFragment;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;
import com.meltalor.mysimplealarm.utils.MyColorUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
 */
public class AlarmFragment extends Fragment implements CircularDayItemClickListener {
    private static String TAG = "AlarmFragment";
    private UUID id;
    private ClockAlarmManager mClockAlarmManager;
    private AuxClockSetting auxClockSetting;
    private AutoCompleteTextView autoCompleteTextView;
    private OneDayRepeatedModel oneDayRepeatedModel = null;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;
    private MaterialButton saveClockSettingBtn;
    private MaterialButton cancelClockSettingBtn;
    //0、1: interval week alarm; 2: circular alarm; 3: month alarm
    private int type = 0;
    private LinearLayout interval_week_alarm_layout,
            circular_alarm_layout;
    private LinearLayout monthAlarmLayout;

    private LinearLayout oneDayRepeatedLayout;
    private LinearLayout repeatedBetweenDaysLayout;
    private MaterialTextView repeatedBetweenDaysText;
    private LinearLayout repeatedInWeekLayout;
    private MaterialTextView repeatedInWeekText;
    private LinearLayout chooseDateToExecuteLayout;
    //月份的重复，月
    private LinearLayout setMonthAlarmSelectedMonthLayout;
    //月份的重复，日期
    private LinearLayout setMonthAlarmDateLayout;
    //月份的重复，时间
    private LinearLayout setMonthAlarmTimeLayout;
    private List<String> monthAlarmTimeList = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    private int monthAlarmType = 0;

    private LinearLayout setRingTimeLayout;
    private int ringTime;
    //重复重复详细设置里面的"重复" LinearLayout
    private LinearLayout intervalTimeLayout;
    private int intervalDay;
    private int intervalHour;
    private int intervalMinute;
    //响铃
    private LinearLayout setAlarmTime;
    //标题
    private LinearLayout setAlarmTitleLayout;
    private String alarmTitle;

    private LinearLayout ringLayout;
    private LinearLayout vibrateLayout;
    private SwitchMaterial vibrateSwitch;
    private SwitchMaterial ringSwitch;
    private boolean isRing;
    private boolean isVibrate;
    private LinearLayout saveClockLayout;
    private LinearLayout deleteClockLayout;
    private LinearLayout clockHistoryLayout;
    //语音提示
    private LinearLayout speechLayout;
    private SwitchMaterial speechSwitch;
    private CheckBox cb_speechDate;
    private CheckBox cb_speechTitle;

    //标签颜色
    private EditText ed_ClockColor;
    //标签颜色：颜色选择
    private LinearLayout setClockColorLayout;
    //标签颜色：颜色重置
    private LinearLayout resetClockColor;
    /**
     * Decides whether cancel shows the save-or-discard prompt.
     */
    private boolean isEdited = false;

    //标签
    private List<Label> labels;
    private Spinner labels_spinner;
    private TextView tv_labelTitle;

    //设置 铃声
    private LinearLayout choosering;
    //  铃声名
    private MaterialTextView ringname;
    //uri路径
    private Uri uri;
    //重复设置全屏切换时的提示语
    private ImageView chooseDateToExecuteHelpImg, onedayRepeatedHelpImg,
            repeatedBetweenDaysHelpImg;


    //周期性闹钟的默认天数为8天
    private ArrayList<Integer> circular_which_day_list = new ArrayList<>();
    private List<CircularAlarmDay> circularAlarmDays = new ArrayList<>();
    private int circular_day = 8;
    /**
     * Today's day within the cycle, 1-based, kept within 1..circular_day.
     */
    private int circular_which_day_today = 1;
    private CircularDayAdapter circularDayAdapter;
    private Spinner circular_spinner;
    private MaterialTextView tv_circular_day;
    private Spinner circular_which_day_today_spinner;
    private MaterialTextView tv_circular_which_day_today;

    SharedPreferencesHelper sharedPreferencesHelper;


    /**
     * Wires every row, switch and spinner. All view fields and the models they read must already
     * be set, since every listener dereferences them without checks.
     */
    private void initListener() {

        //闹钟 历史记录按钮
        clockHistoryLayout.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), ClockHistoryActivity.class);
            // UUID is Serializable, so it travels in the intent under the key "id".
            intent.putExtra("id", id);

            startActivity(intent);
        });

        //------------------------------------

        setMonthAlarmSelectedMonthLayout.setOnClickListener((v) -> {
        });

        setMonthAlarmDateLayout.setOnClickListener((v) -> {
            FragmentManager fm = getParentFragmentManager();
            // The dialog gets the current month-alarm mode and the list of selected dates.
            DayOfMonthSelectorFragment dialog = DayOfMonthSelectorFragment.newInstance(monthAlarmType, monthAlarmSelectedDates);
            dialog.show(fm, "date");

        });
        setMonthAlarmTimeLayout.setOnClickListener((v) -> {
            FragmentManager fm = getParentFragmentManager();
            // The dialog is given the fragment's list of month-alarm times.
            MonthAlarmTimeDialog dialog = MonthAlarmTimeDialog.newInstance(monthAlarmTimeList);
            dialog.show(fm, "time");
        });

        //周期性闹钟的剩余天数
        circular_which_day_today_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner is backed by circular_which_day_list of Integers, so the item
                // unboxes to its day number, which is position + 1.
                int val = (int) circular_which_day_today_spinner.getAdapter().getItem(position);
                MyLog.d(TAG, "circular_which_day_today_spinner val:" + String.valueOf(val) + " pos: " + String.valueOf(position));
                //设置天数
                circular_which_day_today = val;
                //设置天数标签
                tv_circular_which_day_today.setText(String.valueOf(circular_which_day_today));


                // The adapter needs today's day number to draw the cycle, so it is redrawn after
                // every change.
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
                // d is the chosen cycle length in days.
                int d = (int) circular_spinner.getAdapter().getItem(position);

                tv_circular_day.setText(String.valueOf(d));
                // The day list is rebuilt only when the cycle length actually changes. Reselecting
                // the same length keeps the existing CircularAlarmDay entries and their state. Day
                // ids run from 1, e.g. a length of 8 gives ids 1..8.
                if (circular_day != d) {
                    circular_day = d;
                    circularAlarmDays.clear();
                    for (int i = 0; i < circular_day; i++) {
                        //id start in 1
                        circularAlarmDays.add(new CircularAlarmDay(i + 1));
                    }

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
                // A fresh adapter replaces the old one on every cycle-length selection, so the
                // choices never exceed the current cycle.
                circular_which_day_today_spinner.setAdapter(spinnerAdapter1);

                //当前天数超出周期天数时，重置为第1天
                if (circular_which_day_today > circular_which_day_list.get(circular_which_day_list.size() - 1)) {
                    circular_which_day_today_spinner.setSelection(0);
                } else {
                    circular_which_day_today_spinner.setSelection(circular_which_day_today - 1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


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


        // The row toggles the switch with setChecked, which does not fire the switch's own click
        // listener; the edit flag is set here instead.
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

        saveClockLayout.setOnClickListener((v) -> {
            completeClockSetting();
        });

        deleteClockLayout.setOnClickListener((v) -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

            builder.setTitle("提醒");
            builder.setMessage("删除闹钟?");
            builder.setPositiveButton(
                    "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The scheduled alarm is cancelled first. Then the alarm row is
                            // deleted, and only after that completes is the auxiliary setting
                            // deleted. The activity finishes only when both deletions complete; if
                            // either fails, onError does nothing and the screen stays open.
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
            // getButton returns the button only after show() has built the dialog, so the red text
            // colour has to be applied after show().
            Button btn_positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btn_positive.setTextColor(Color.RED);
            //通过反射修改消息文字的样式
            Class<?> clazz;
            // The message view is reached through the private fields mAlert and mMessageView of
            // the AppCompat AlertDialog. Here a missing field or denied access is rethrown as a
            // RuntimeException, while the same lookup in the discard dialog only prints the stack
            // trace.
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
            BubbleFlag bubbleFlag = new BubbleFlag(getActivity());
            bubbleFlag.setFlagMode(FlagMode.FADE);
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getActivity());
            builder.getColorPickerView().setFlagView(bubbleFlag);

            // The picker persists its state under this preference name, so reopening it restores
            // the last pick.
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

            // The window exists once create() has returned, so the rounded background can be set
            // before show().
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
            dialog.show();


        });
        //颜色重置
        resetClockColor.setOnClickListener(v -> {
            isEdited = true;

            // -1 as a packed ARGB int is 0xFFFFFFFF.
            ed_ClockColor.setText("#" + MyColorUtils.getHexCode(-1));

        });


        labels_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MyLog.d(TAG, "spinner select item pos:" + String.valueOf(position));
                MyLog.d(TAG, "spinner select item = " + labels_spinner.getAdapter().getItem(position).toString());
                // Spinner positions are used directly as indexes into labels, so the spinner's
                // adapter must list labels in the same order.
                Label tmp = labels.get(position);

                MyLog.d(TAG, "spinner select label= " + tmp.toString());
                // Selecting a label immediately writes its id into the alarm being edited, before
                // any save.
                mClockAlarmManager.setLabelId(tmp.id);
                tv_labelTitle.setText(tmp.getTitle());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cancelClockSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEdited is set whenever an editor row is opened or toggled, even if the value
                // ends up unchanged. So any of those clicks makes cancel ask whether to save.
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
                    // Not cancelable, so the user must choose save or discard. Back or an outside
                    // tap cannot leave the screen half-decided.
                    dialog.setCancelable(false);
                    Button btn_negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btn_negative.setTextColor(Color.RED);
                    //通过反射修改消息文字的样式
                    Class<?> clazz;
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
                        // Same discard path as the dialog's "放弃" button, taken directly when
                        // nothing was marked as edited.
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


        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //用于调试
                MyLog.d("debug", "i=" + String.valueOf(position));
                MyLog.d("debug", "l=" + String.valueOf(id));
                isEdited = true;
                // The dropdown position becomes the alarm type: 0 is the interval-day alarm, 1 the
                // weekly alarm, 2 the circular alarm and 3 the month alarm. Types 0 and 1 share a
                // layout and differ only in which repeat row is shown.
                if (position == 0) {
                    interval_week_alarm_layout.setVisibility(View.VISIBLE);
                    circular_alarm_layout.setVisibility(View.GONE);
                    monthAlarmLayout.setVisibility(View.GONE);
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
                    type = 1;
                    chooseDateToExecuteLayout.setVisibility(View.GONE);
                    repeatedBetweenDaysLayout.setVisibility(View.GONE);
                    repeatedInWeekLayout.setVisibility(View.VISIBLE);
                    if (repeatedInWeekModel.getType() == 0) {
                        repeatedInWeekText.setText("不重复");
                    } else if (repeatedInWeekModel.getType() == 1) {
                        List<Boolean> isRepeatInWeek = repeatedInWeekModel.getbWeekData();
                        int day_nums = isRepeatInWeek.size();
                        int i = 0;
                        // Stops at the first selected weekday. If i reaches day_nums, no day is
                        // selected.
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
                            // Index 0 is Sunday through index 6 Saturday, so the list must hold at
                            // least 7 entries. When all seven are set, the text collapses to "每天".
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
                AlarmRepeatedBetweenDaysFragment dialog = AlarmRepeatedBetweenDaysFragment.newInstance(repeatedBetweenDaysModel.myClone());
                dialog.show(manager, "tag");

            }
        });

        repeatedInWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                AlarmRepeatedInWeekFragment dialog = AlarmRepeatedInWeekFragment.newInstance(repeatedInWeekModel.myClone());

                dialog.show(manager, "tag");

            }
        });
        chooseDateToExecuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                AlarmDateToExecuteFragment dialog = AlarmDateToExecuteFragment.newInstance(dateToExecuteModel.myClone());
                dialog.show(manager, "tag");

            }
        });

        intervalTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                AlarmIntervalTimeFragment dialog = AlarmIntervalTimeFragment.newInstance(intervalDay, intervalHour, intervalMinute);
                dialog.show(manager, "AlarmIntervalTime");

            }
        });

        setRingTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                FragmentManager manager = getParentFragmentManager();
                AlarmRingTimeFragment dialog = AlarmRingTimeFragment.newInstance(ringTime);
                dialog.show(manager, "AlarmRingTime");

            }
        });


        vibrateLayout.setOnClickListener((v) -> {
            isEdited = true;
            // The row click sets the switch with setChecked, which does not fire the switch's
            // OnClickListener. So isVibrate is updated here, from the state before the toggle,
            // which equals the new checked value.
            isVibrate = !vibrateSwitch.isChecked();
            vibrateSwitch.setChecked(!vibrateSwitch.isChecked());
        });
        vibrateSwitch.setOnClickListener((v) -> {
            isEdited = true;
            // The switch has already toggled itself when its click listener runs, so isChecked is
            // the new state.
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
            // Same as the vibrate row: setChecked does not fire the switch's OnClickListener, so
            // isRing is set here to the new checked value.
            isRing = !ringSwitch.isChecked();
            ringSwitch.setChecked(!ringSwitch.isChecked());
        });

        ringSwitch.setOnClickListener((v) -> {
            isEdited = true;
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
                AlarmTitleEditFragment dialog = AlarmTitleEditFragment.newInstance(alarmTitle);
                dialog.show(manager, "AlarmTitle");
            }
        });

        oneDayRepeatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isEdited = true;
                OneDayRepeatedModel modelPasser = oneDayRepeatedModel.myClone();

                FragmentManager manager = getParentFragmentManager();
                AlarmOneDayRepeatedFragment dialog = AlarmOneDayRepeatedFragment
                        .newInstance(modelPasser);
                MyLog.d("debug", "in alarm fragment, oneDayRepeatedModel = " + oneDayRepeatedModel.toString());

                dialog.show(manager, "AlarmOneDayRepeated");


            }
        });

        setAlarmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdited = true;
                MyLog.d("debug", "click linearlayout");
                // This picker is shown through the child fragment manager, unlike the other
                // editors here, which use the parent's.
                FragmentManager manager = getChildFragmentManager();
                TimePickerFragment dialog = new TimePickerFragment();
                dialog.show(manager, "timePicker");

            }
        });

        UltimateRingtonePicker.RingtonePickerListener listener = new UltimateRingtonePicker.RingtonePickerListener() {
            @Override
            public void onRingtonePicked(@NonNull List<UltimateRingtonePicker.RingtoneEntry> ringtoneEntries) {
                // An empty result leaves the previous uri and ring name untouched.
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

            CustomSection customSection = new CustomSection();
            DefaultSection defaultSection = new DefaultSection();
            List<Integer> ringList = new ArrayList<>();
            // The system section offers ringtone, notification and alarm sounds together.
            ringList.add(RingtoneManager.TYPE_RINGTONE);
            ringList.add(RingtoneManager.TYPE_NOTIFICATION);
            ringList.add(RingtoneManager.TYPE_ALARM);
            SystemRingtonePicker systemRingtonePicker = new SystemRingtonePicker(customSection, defaultSection, ringList);
            List<RingtoneCategoryType> lst = new ArrayList<>();
            // Device sounds can be browsed by all, artist, album and folder.
            lst.add(RingtoneCategoryType.All);
            lst.add(RingtoneCategoryType.Artist);
            lst.add(RingtoneCategoryType.Album);
            lst.add(RingtoneCategoryType.Folder);


            DeviceRingtonePicker deviceRingtonePicker = new DeviceRingtonePicker(lst, false);

            List ephermalLs = new ArrayList<>();
            Settings settings = new Settings(ephermalLs, false, true, 3, systemRingtonePicker, deviceRingtonePicker);
            RingtonePickerDialog dialog = RingtonePickerDialog.createEphemeralInstance(settings, "选择铃声", listener
            );
            dialog.show(getParentFragmentManager(), "ringtone");

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The preferences helper is recreated on every resume under the "mySimpleAlarm" name.
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "mySimpleAlarm");

    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
