package com.meltalor.mysimplealarm.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Adapter.CircularDayAdapter;
import com.meltalor.mysimplealarm.Dialog.AddMoreTimeDialog;
import com.meltalor.mysimplealarm.ExpandableList.AlarmGroup;
import com.meltalor.mysimplealarm.ExpandableList.CustomExpandableListView;
import com.meltalor.mysimplealarm.ExpandableList.MyBaseExpandableListAdapter;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmFragment extends Fragment implements CircularDayItemClickListener {

    // 区间时间布局
    private LinearLayout setRangeAlarmTimeLayout;
    private MaterialTextView rangeAlarmTimeTextView;

    // 不重复布局
    private LinearLayout setAlarmTime;
    private MaterialTextView alarmTimeText;

    // 显示右侧重复的文字
    private MaterialTextView oneDayRepeatedText;

    private CustomExpandableListView customExpandableListView;

    // 圆形按钮
    private List<CircularAlarmDay> circularAlarmDays = new ArrayList<>();
    //网格适配器
    private CircularDayAdapter circularDayAdapter;

    private String firstAlarmTime;
    private int hour;
    private int minute;
    private OneDayRepeatedModel oneDayRepeatedModel = null; // 设置的闹钟重复方式


    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneDayRepeatedModel oneDayRepeatedModel) {
        // 处理一天内重复设置的结果
        if (oneDayRepeatedModel.getType() == 1) {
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

            this.oneDayRepeatedModel = oneDayRepeatedModel.myClone();
        } else if(oneDayRepeatedModel.getType() == 3) { // 如果选择自定义
            int dayTime = oneDayRepeatedModel.getCustomAlarmTime().size();
            // With fewer than two custom times only a toast is shown, and the stored model and
            // views keep their old values.
            if (dayTime >= 2) {
                // 如果用户一天内自定义的闹钟次数至少两次，才显示，否则不刷新页面
                List<AlarmGroup> list = new ArrayList<>();
                List<CustomAlarmClockModel> listItem = new ArrayList<>();

                List<String> alarmTime = oneDayRepeatedModel.getCustomAlarmTime();
                List<String> alarmTitle = oneDayRepeatedModel.getCustomAlarmTitle();

                List<Date> alarmDate = new ArrayList<>();

                // The custom times are expected as 24-hour "HH:mm" strings. Their order is
                // compared as parsed dates.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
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
                // Each time must be strictly later than the one before. One equal or earlier pair
                // rejects the whole list and leaves the previous fields and views unchanged.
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
                    // For a custom repeat, the first alarm is the earliest entry, since the list
                    // was just checked to be in ascending order.
                    firstAlarmTime = alarmTime.get(0);

                    for (int i = 0; i < dayTime; ++i) {
                        CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                        customAlarmClockModel.setAlarmTime(alarmTime.get(i));
                        // Titles are read by the same index as times, so the title list needs at
                        // least as many entries as the time list.
                        customAlarmClockModel.setAlarmTitle(alarmTitle.get(i));
                        // The order label is 1-based, for example "第1次" for the first alarm.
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
            // A zero interval is rejected here because the loop below would never advance
            // startTimeLong and would never end.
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
                // The first alarm of an interval repeat is always its start time.
                firstAlarmTime = startTime; // 第一次闹钟时间就是起始时间
                // Both calendars take today's date and only replace hour and minute, so start and
                // stop are compared on the same day. Seconds come from the current time, but only
                // hour and minute are formatted.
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

                // The long literals keep the multiplication from overflowing int. For example, 2
                // hours 30 minutes is 7,200,000 + 1,800,000 = 9,000,000 ms.
                long intervalTime = 60L * 60L * 1000L * this.oneDayRepeatedModel.getIntervalHour();   // 间隔时间的小时毫秒数，60分钟，60秒，数据类型转换
                intervalTime += 60L * 1000L * this.oneDayRepeatedModel.getIntervalMin();              // 间隔时间的分钟毫秒数，60秒，数据类型转换

                // 声明一个集合，存放后面的所有闹钟时间
                List alarmTimeList = new ArrayList();
                alarmTimeList.add(startTime);

                // 计算并输入后续的闹钟时间，直到起始时间和结束时间持平时为止
                Calendar alarmTime = Calendar.getInstance();
                // Strict "<" leaves the stop time out. For example, 08:00~09:00 every 20 minutes
                // gives 08:00, 08:20 and 08:40. If the stop time is not later than the start time
                // on the same day, only the start time is kept.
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
        // The custom lists may be null for non-custom settings, so they are only logged when both
        // exist.
        if (oneDayRepeatedModel.getCustomAlarmTime() != null && oneDayRepeatedModel.getCustomAlarmTitle() != null) {
            // 打印自定义时间和标题，debug时刻使用。
            MyLog.d("debug", "list of alarm time: " + oneDayRepeatedModel.getCustomAlarmTime().toString());
            MyLog.d("debug", "list of alarm title: " + oneDayRepeatedModel.getCustomAlarmTitle().toString());
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a destroyed fragment whose views are gone.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClicked(CircularAlarmDay circularAlarmDay) {
        // The dialog is shown with the parent fragment manager under the tag "circular".
        FragmentManager fragmentManager = getParentFragmentManager();
        AddMoreTimeDialog dialog = AddMoreTimeDialog.newInstance(circularAlarmDay);
        dialog.show(fragmentManager, "circular");

    }

    @Override
    public void onSwitchClicked(CircularAlarmDay circularAlarmDay) {
        // Finds the day in this fragment's own list by its order number and copies the adapter's
        // switch state into it. If no day matches, temp stays a new object that is not in the
        // list.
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
            temp.setIsDayOpened(1); // 设置成打开
            circularDayAdapter.setCircularAlarmDays(circularAlarmDays); // 重新setData，修改内部的Days值
            circularDayAdapter.notifyDataSetChanged(); // 刷新
        }
    }

    // 统计处于打开状态的天数
    private int isLeastOneOpened() {
        int temp = 0;
        for (int i = 0; i < circularAlarmDays.size(); ++i) {
            CircularAlarmDay circularAlarmDay = circularAlarmDays.get(i);
            if (circularAlarmDay.getIsDayOpened() == 1) temp += 1;
        }
        return temp;
    }
}
