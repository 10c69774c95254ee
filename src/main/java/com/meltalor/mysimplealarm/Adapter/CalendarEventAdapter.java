/*
 * Binds alarm clock cards. Each row pairs a ClockAlarmManager with the AuxClockSetting at the same
 * index and shows the clock's color, title, time, repeat rule, on/off switch and a label loaded
 * from the database. onBindViewHolder calls the holder's bind, which stores both objects and calls
 * initViewState; that method collapses the expandable area, then fills the label, the nested list
 * of alarm times, the time and repeat text, and the switch. The expand button toggles that area
 * and, when the one-day model is not type 1, the nested list built with AlarmTimeListAdapter. A
 * tap on the card reports the clock's UUID to the ClickListener.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.databinding.EventItemViewBinding;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventAdapter.CalendarEventViewHolder> {
    /**
     * Both lists start empty, so getItemCount returns 0 before any setter is called.
     */
    private List<ClockAlarmManager> clockAlarmManagers = new ArrayList<>();
    private List<AuxClockSetting> auxClockSettings = new ArrayList<>();
    private ClickListener clickListener;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public interface ClickListener {
        void clickListener(UUID Id);
    }


    public CalendarEventAdapter(ClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        // The preference store later read for the startOfWeek setting when weekdays are listed.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "mySimpleAlarm");
    }

    public List<ClockAlarmManager> getClockAlarmManagers() {
        return clockAlarmManagers;
    }

    /**
     * Replaces the reference only. The caller must notify the adapter after this and after
     * setAuxClockSettings, and both lists must be kept in the same order.
     */
    public void setClockAlarmManagers(List<ClockAlarmManager> clockAlarmManagers) {
        this.clockAlarmManagers = clockAlarmManagers;
    }

    public List<AuxClockSetting> getAuxClockSettings() {
        return auxClockSettings;
    }

    public void setAuxClockSettings(List<AuxClockSetting> auxClockSettings) {
        this.auxClockSettings = auxClockSettings;
    }

    @NonNull
    @Override
    public CalendarEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        EventItemViewBinding eventItemViewBinding = EventItemViewBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CalendarEventViewHolder(eventItemViewBinding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarEventViewHolder holder, int position) {
        // Positions are matched across the two lists, so auxClockSettings needs at least as many
        // entries as clockAlarmManagers or get throws IndexOutOfBoundsException.
        holder.bind(clockAlarmManagers.get(position), auxClockSettings.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes from clockAlarmManagers alone.
        return clockAlarmManagers.size();
    }

    /**
     * Keeps the last bound manager and aux setting in fields so the click handlers, created once
     * per holder, read the item currently shown.
     */
    public class CalendarEventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private final EventItemViewBinding binding;
        private SwitchMaterial mAlarmSwitch;
        private AuxClockSetting auxClockSetting;
        private ClockAlarmManager mClockAlarmManager;
        private ClockSetting clockSetting;
        private MaterialTextView alarmTitleText;//闹钟名称
        private MaterialTextView alarmClockId;//时钟Id
        private MaterialTextView alarm_time;//闹钟时间
        private MaterialTextView repeatedInfoText;//闹钟重复信息设置
        private MaterialTextView interval_time_text;//间隔时间
        private ImageView expand_more;
        private LinearLayout expand_more_layout;
        private LinearLayout alarmTimeListLayout;
        private MaterialTextView nextAlarmTime;
        private MaterialTextView tv_ringTimeList;
        private TextView labelTitle;
        private MaterialCardView clockCard;
        private MaterialTextView textNormal;//常规时钟显示
        private MaterialTextView clockType;//时钟类型
        private LinearLayout nextAlarmLayout;
        private LinearLayout labelLayout;
        private RecyclerView alarmTimeListRecycler;
        /**
         * Subscription of the label lookup still in flight, kept so the next bind can dispose it.
         */
        private Disposable labelDisposable;

        public CalendarEventViewHolder(EventItemViewBinding binding, Context context) {
            super(binding.getRoot());
            // This context is used for drawables, the nested list's layout manager and the
            // database lookup.
            this.context = context;
            this.binding = binding;

            initView();//绑定控件
            initClickListener(context);//点击事件绑定
        }



        private void initClickListener(Context context) {
            itemView.setOnClickListener(this);
            expand_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The one-day model type is read at click time from the currently bound clock;
                    // type 1 has no nested time list to reveal.
                    int clockSettingType= mClockAlarmManager.getClockSetting().getOneDayRepeatedModel().getType();
                    // Collapsing hides both areas and sets the "more" arrow. Expanding shows the
                    // extra area, sets the "less" arrow and shows the time list unless the type is
                    // 1.
                    if (expand_more_layout.getVisibility() == View.VISIBLE) {
                        expand_more_layout.setVisibility(View.GONE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_more_img));
                        alarmTimeListLayout.setVisibility(View.GONE);
                    } else {
                        expand_more_layout.setVisibility(View.VISIBLE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_less_img));
                        if (clockSettingType!=1){
                            alarmTimeListLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }

        private void initView() {
            alarmTitleText=binding.alarmTitleText;
            clockType=binding.clockType;
            alarm_time=binding.alarmTime;
            interval_time_text=binding.intervalTimeText;
            repeatedInfoText=binding.repeatedInfoText;
            alarmClockId=binding.alarmClockId;
            expand_more=binding.expandMore;
            expand_more_layout=binding.expandMoreLayout;
            alarmTimeListLayout=binding.alarmTimeListLayout;
            alarmTimeListRecycler=binding.alarmTimeListRecycler;
            nextAlarmLayout=binding.nextAlarmLayout;
            labelLayout=binding.labelLayout;
            mAlarmSwitch=binding.alarmSwitch;
            nextAlarmTime=binding.nextAlarmTime;
            labelTitle=binding.labelTitle;
            clockCard=binding.clockCard;
            tv_ringTimeList=binding.tvRingTimeList;
            textNormal=binding.textNormal;
            // The nested list gets its layout manager and divider once per holder;
            // setAlarmListRecycler swaps only its adapter on each bind.
            alarmTimeListRecycler.setLayoutManager(new LinearLayoutManager(context));
            alarmTimeListRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }

        public void bind(ClockAlarmManager clockAlarmManager, AuxClockSetting auxClockSetting) {
            this.auxClockSetting = auxClockSetting;
            this.mClockAlarmManager = clockAlarmManager;
            // Both fields must be set before initViewState, because every step in it reads
            // mClockAlarmManager or auxClockSetting.
            initViewState();
        }

        private void initViewState() {

            // Collapses on every bind, because a recycled holder may still be expanded from the
            // item it showed before.
            expand_more_layout.setVisibility(View.GONE);
            alarmTimeListLayout.setVisibility(View.GONE);
            expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_more_img));

            // setCardBackgroundColor takes a color int, so getClockColor must return a resolved
            // color and not a resource id.
            clockCard.setCardBackgroundColor(mClockAlarmManager.getClockColor());

            setLabelTitle();//设置标签内容
            ClockSetting clockSetting = mClockAlarmManager.getClockSetting();

            setAlarmListRecycler(clockSetting);//设置时钟闹钟recycler

            setAlarmTimeAndRepeatedInfo(clockSetting);//设置时间和重复模式

            alarmTitleText.setText(clockSetting.getAlarmTitle());//设置时钟标题
            mAlarmSwitch.setChecked(mClockAlarmManager.isOpened());//设置开关状态
            nextAlarmTime.setText(clockSetting.getAlarmTime());//设置下次响铃时间

        }

        private void setAlarmTimeAndRepeatedInfo(ClockSetting clockSetting) {
            OneDayRepeatedModel oneDayRepeatedModel = clockSetting.getOneDayRepeatedModel();
            // Two type codes drive this method: the clock's own type picks the outer branch, and
            // for types 0 and 1 the one-day model's type picks how the time text is built.
            int clockSettingType = clockSetting.getType();
            if (clockSettingType == 0 ||
                    clockSettingType == 1
            ) {//常规或自定义闹钟的时间和重复信息
                if (oneDayRepeatedModel.getType() == 1) {//精准时间
                    // The exact time is formatted from getStartTime in 24-hour HH:mm form; for
                    // example, 7:05 pm shows as "19:05".
                    String showTime = new SimpleDateFormat("HH:mm").format(clockSetting.getStartTime());
                    alarm_time.setText(showTime);
                    displayRepeatedInfo(clockSetting);
                } else if (oneDayRepeatedModel.getType() == 2) {//重复间隔类型
                    String startAlarmTime = oneDayRepeatedModel.getStartAlarmTime();
                    String stopAlarmTime = oneDayRepeatedModel.getStopAlarmTime();
                    // For example, start "08:00" and stop "10:00" show as "08:00~10:00".
                    String showTime = startAlarmTime + "~" + stopAlarmTime;
                    alarm_time.setText(showTime);
                    displayRepeatedInfo(clockSetting);
                } else {//自定义时钟列表类型
                    List<String> alarmTimeList = oneDayRepeatedModel.getCustomAlarmTime();
                    // Only the first two entries are shown, followed by an ellipsis:
                    // ["07:00","12:30","18:00"] shows "07:00,12:30...". The list must therefore
                    // hold at least two entries.
                    String showTime = alarmTimeList.get(0) + "," + alarmTimeList.get(1) + "...";
                    alarm_time.setText(showTime);
                    displayRepeatedInfo(clockSetting);
                }
            } else {//其他类型：循环时钟和定期时钟
                if (clockSettingType == 2) {//循环时钟
                    String aboutTime = new SimpleDateFormat("HH:mm").format(clockSetting.getStartTime());
                    alarm_time.setText(aboutTime);
                    List<Boolean> mbInterval = auxClockSetting.getIsTimeOpened();
                    int totalDays = auxClockSetting.getCircular_day();
                    // Counts the enabled days among the first circular_day entries of the cycle.
                    // For example, circular_day 4 with [true,true,false,false] gives "重复:4天2班".
                    // isTimeOpened must hold at least circular_day entries.
                    int workDays = 0;
                    for (int i = 0; i < totalDays; i++) {
                        if (mbInterval.get(i)) {
                            workDays++;
                        }
                    }
                    String text = String.valueOf(totalDays) + "天" + String.valueOf(workDays) + "班";
                    repeatedInfoText.setText("重复:" + text);
                } else if (clockSettingType == 3) {//定期时钟

                    String aboutTime = new SimpleDateFormat("HH:mm").format(clockSetting.getStartTime());
                    alarm_time.setText(aboutTime);
                    // Periodic clocks show a fixed monthly text, and no day detail is read.
                    repeatedInfoText.setText("重复:每月重复");
                }
            }
        }

        /**
         * The one-day model type selects the nested list. Type 2 builds it from interval times,
         * each row using the clock's own title. Type 3 pairs custom titles and times by index. Any
         * other type removes the adapter and hides the expand button.
         */
        private void setAlarmListRecycler(ClockSetting clockSetting) {
            int oneDayRepeatedModelType = clockSetting.getOneDayRepeatedModel().getType();
            if (oneDayRepeatedModelType == 2) {
                //间隔时间类型
                expand_more.setVisibility(View.VISIBLE);
                List<CustomAlarmClockModel> alarmTimeListData = new ArrayList<>();
                List<String> alarmTimes = clockSetting.getOneDayRepeatedModel().getIntervalAlarmTime();
                int size = alarmTimes.size();
                MyLog.d("debug", "alarmTimes size:" + String.valueOf(size));
                for (int i = 0; i < size; i++) {
                    CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                    customAlarmClockModel.setAlarmTitle(clockSetting.getAlarmTitle());
                    customAlarmClockModel.setAlarmTime(alarmTimes.get(i));
                    // The order text is 1-based, so index 0 becomes "第1次".
                    customAlarmClockModel.setAlarmOrder("第" + String.valueOf(i + 1) + "次");
                    alarmTimeListData.add(customAlarmClockModel);
                }
                // Titles are hidden here because every interval row carries the same clock title.
                AlarmTimeListAdapter alarmTimeListAdapter = new AlarmTimeListAdapter(alarmTimeListData, false);
                alarmTimeListRecycler.setAdapter(alarmTimeListAdapter);
            } else if (oneDayRepeatedModelType == 3) {
                //自定义时间类型
                MyLog.d("debug", "OneDayRepeatedModelType_RepeatedCustom");
                expand_more.setVisibility(View.VISIBLE);
                List<String> alarmTittles = clockSetting.getOneDayRepeatedModel().getCustomAlarmTitle();
                List<String> alarmTimes = clockSetting.getOneDayRepeatedModel().getCustomAlarmTime();
                List<CustomAlarmClockModel> alarmTimeListData = new ArrayList<>();
                int size = alarmTimes.size();
                MyLog.d("debug", "alarmTimes size:" + String.valueOf(size));

                for (int i = 0; i < size; i++) {
                    CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                    // Titles are read at the same index as times, so customAlarmTitle needs at
                    // least as many entries as customAlarmTime.
                    customAlarmClockModel.setAlarmTitle(alarmTittles.get(i));
                    customAlarmClockModel.setAlarmTime(alarmTimes.get(i));
                    customAlarmClockModel.setAlarmOrder("第" + String.valueOf(i + 1) + "次");
                    alarmTimeListData.add(customAlarmClockModel);
                }
                AlarmTimeListAdapter alarmTimeListAdapter = new AlarmTimeListAdapter(alarmTimeListData, true);
                alarmTimeListRecycler.setAdapter(alarmTimeListAdapter);
            } else {
                expand_more.setVisibility(View.GONE);
                // Clearing the adapter keeps a recycled holder from showing the previous clock's
                // time list.
                alarmTimeListRecycler.setAdapter(null);
            }
        }

        /**
         * Only called for clock types 0 and 1, so the else branch below handles type 1 with the
         * weekly model.
         */
        private void displayRepeatedInfo(ClockSetting clockSetting) {//设置重复信息
            RepeatedBetweenDaysModel repeatedBetweenDaysModel = clockSetting.getRepeatedBetweenDaysModel();
            RepeatedInWeekModel repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();
            if (clockSetting.getType() == 0) {//基于间隔天数的重复模式
                if (repeatedBetweenDaysModel.getType() == 0) {
                    repeatedInfoText.setText("不重复");
                } else {
                    int intervalDay = repeatedBetweenDaysModel.getIntervalDay();
                    repeatedInfoText.setText("重复：间隔" + String.valueOf(intervalDay) + "天");
                }
            } else {//基于固定星期的重复模式
                if (repeatedInWeekModel.getType() == 0) {
                    repeatedInfoText.setText("不重复");
                } else {
                    // Seven repeated days collapse to a single "every day" text instead of a list
                    // of days.
                    if (repeatedInWeekModel.getTotalRepeatedDays() == 7) {
                        repeatedInfoText.setText("重复：每天");
                    } else {

                        // Index 0 is Sunday and indexes 1 to 6 are Monday to Saturday. Sunday goes
                        // first or last depending on startOfWeek, which defaults to 1. For
                        // example, [true,true,false,false,false,false,true] with the default gives
                        // "重复: 周一 周六 周日 ".
                        List<Boolean> bWeekData = repeatedInWeekModel.getbWeekData();
                        String strRepeatedWeek = "";
                        // startOfWeek 0: Sunday is listed first, 1: Sunday is listed last
                        if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0) &&
                                bWeekData.get(0)
                        ) {
                            strRepeatedWeek = strRepeatedWeek + "周日 ";
                        }
                        if (bWeekData.get(1)) {
                            strRepeatedWeek = strRepeatedWeek + "周一 ";
                        }
                        if (bWeekData.get(2)) {
                            strRepeatedWeek = strRepeatedWeek + "周二 ";
                        }
                        if (bWeekData.get(3)) {
                            strRepeatedWeek = strRepeatedWeek + "周三 ";
                        }
                        if (bWeekData.get(4)) {
                            strRepeatedWeek = strRepeatedWeek + "周四 ";
                        }
                        if (bWeekData.get(5)) {
                            strRepeatedWeek = strRepeatedWeek + "周五 ";
                        }
                        if (bWeekData.get(6)) {
                            strRepeatedWeek = strRepeatedWeek + "周六 ";
                        }
                        if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1) &&
                                bWeekData.get(0)
                        ) {
                            strRepeatedWeek = strRepeatedWeek + "周日 ";
                        }
                        repeatedInfoText.setText("重复: " + strRepeatedWeek);
                    }
                }
            }
        }

        private void setLabelTitle() {
            // The label lookup runs on the io scheduler and the text is set on the main thread.
            // The text is cleared first; only success sets a label, errors are dropped.
            if (labelDisposable != null) {
                // Disposing the previous lookup keeps a late result for the item this holder
                // showed before from overwriting the new label.
                labelDisposable.dispose();
            }
            labelTitle.setText("");
            ClockAlarmDataBase.getDataBase(context).labelDao().getLabel(mClockAlarmManager.getLabelId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Label>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored as soon as the subscription starts, before any result
                            // arrives, so a rebind in the meantime can cancel it.
                            labelDisposable = d;
                        }

                        @Override
                        public void onSuccess(Label label) {
                            labelTitle.setText(label.getTitle());
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }

        @Override
        public void onClick(View v) {
            // Reports the id of the clock bound most recently, read at tap time rather than
            // captured at bind time.
            clickListener.clickListener(mClockAlarmManager.getId());
        }
    }
}
