/*
 * Lists alarm events as cards. Each event supplies only an id; the holder uses it to load the full
 * alarm record, and then its label, from the app database on the io scheduler, and fills the card
 * on the main thread when the results arrive. From the loaded setting it sets the card colour,
 * switch, title, time text, repeat text and next-ring text. For interval and custom day models it
 * also builds a nested list of every ring time that opens behind an expand icon. A holder keeps
 * its pending queries in a CompositeDisposable and clears them on each bind, so a recycled holder
 * drops results meant for its previous event. Card taps report the loaded alarm's id to the
 * ClickListener, and the debug flag reveals the type and id views.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.EventItemViewBinding;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;
import com.meltalor.mysimplealarm.entity.Event2;
import com.meltalor.mysimplealarm.entity.Label;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class EventAdapter2 extends RecyclerView.Adapter<EventAdapter2.EventsViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setEvents. setEvents replaces the reference without
     * notifying, so the caller must trigger the refresh.
     */
    private List<Event2> events = new ArrayList<>();
    /**
     * Read on every bind to show or hide the type and id views, so a change reaches a row only
     * when that row rebinds.
     */
    private Boolean debugMode;
    private ClickListener clickListener;

    public EventAdapter2(Boolean mdebugMode, ClickListener clickListener) {
        this.debugMode = mdebugMode;
        this.clickListener = clickListener;
    }

    @Override
    public EventAdapter2.EventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventItemViewBinding binding = EventItemViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new EventsViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(EventAdapter2.EventsViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public List<Event2> getEvents() {
        return events;
    }

    public void setEvents(List<Event2> events) {
        this.events = events;
    }

    public Boolean getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Receives the id of the alarm record that was loaded for the tapped card.
     */
    public interface ClickListener{
        void clickListener(UUID alarmClockId);
    }

    public class EventsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        private final EventItemViewBinding binding;
        private MaterialTextView alarmTitleText;
        private MaterialTextView clockType;
        private MaterialTextView alarm_time;
        private MaterialTextView interval_time_text;
        private MaterialTextView repeatedInfoText;
        private MaterialTextView alarmClockId;
        private ImageView expand_more;
        private LinearLayout expand_more_layout;
        private LinearLayout alarmTimeListLayout;
        private RecyclerView alarmTimeListRecycler;
        private LinearLayout nextAlarmLayout;
        private LinearLayout labelLayout;
        private SwitchMaterial mAlarmSwitch;
        private MaterialTextView nextAlarmTime;
        private TextView labelTitle;
        private MaterialCardView clockCard;
        private MaterialTextView tv_ringTimeList;
        private MaterialTextView textNormal;
        /**
         * Holds the record loaded for the current bind. It is null from the start of each bind
         * until the query succeeds, and the click and expand handlers do nothing while it is null.
         */
        private ClockAlarmManager mClockAlarmManager;
        private ClockSetting clockSetting;
        /**
         * Collects both database subscriptions of the current bind so the next bind can cancel
         * them together.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        public EventsViewHolder(EventItemViewBinding binding, Context context) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.alarmTitleText = binding.alarmTitleText;
            this.clockType = binding.clockType;
            this.alarm_time = binding.alarmTime;
            this.interval_time_text = binding.intervalTimeText;
            this.repeatedInfoText = binding.repeatedInfoText;
            this.alarmClockId = binding.alarmClockId;
            this.expand_more = binding.expandMore;//一天内的闹钟时间列表扩展功能
            this.expand_more_layout = binding.expandMoreLayout;
            this.alarmTimeListLayout = binding.alarmTimeListLayout;
            this.alarmTimeListRecycler = binding.alarmTimeListRecycler;
            this.nextAlarmLayout = binding.nextAlarmLayout;
            this.labelLayout = binding.labelLayout;
            this.mAlarmSwitch = binding.alarmSwitch;
            this.nextAlarmTime = binding.nextAlarmTime;
            this.labelTitle = binding.labelTitle;
            this.clockCard = binding.clockCard;
            this.tv_ringTimeList = binding.tvRingTimeList;
            this.textNormal = binding.textNormal;
            // Card taps are handled by this holder's onClick at the bottom of the class.
            itemView.setOnClickListener(this);
            // Both expandable areas start hidden. bind hides them again each time, because a
            // reused holder may have been left expanded.
            expand_more_layout.setVisibility(View.GONE);
            alarmTimeListLayout.setVisibility(View.GONE);
            expand_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expand_more_layout.getVisibility() == View.VISIBLE){
                        expand_more_layout.setVisibility(View.GONE);
                        alarmTimeListLayout.setVisibility(View.GONE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_more_img));
                    }else{
                        expand_more_layout.setVisibility(View.VISIBLE);
                        alarmTimeListLayout.setVisibility(View.VISIBLE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_less_img));
                    }
                }
            });

            // The nested ring-time list is vertical with a divider between entries. It is set up
            // once per holder, and bind only swaps its adapter.
            alarmTimeListRecycler.setLayoutManager(new LinearLayoutManager(context));
            alarmTimeListRecycler.addItemDecoration(new DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL));

            // Toggles the expand area and the icon between its more and less drawables. The
            // ring-time list is shown only when the loaded day model is not type 1, and taps
            // before the record has loaded do nothing.
            expand_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClockAlarmManager == null) return;
                    int type = mClockAlarmManager.getClockSetting().getOneDayRepeatedModel().getType();
                    if (expand_more_layout.getVisibility() == View.VISIBLE) {
                        expand_more_layout.setVisibility(View.GONE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_more_img));
                        alarmTimeListLayout.setVisibility(View.GONE);
                    } else {
                        expand_more_layout.setVisibility(View.VISIBLE);
                        expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_less_img));
                        if (type != 1){
                            alarmTimeListLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        }

        public void bind(Event2 clockAlarm){
            // The event text serves as the alarm id, both for the query and for the debug id view.
            String id = clockAlarm.getText();
            alarmClockId.setText(id);
            // Cancels any query still running for the event this holder showed before, so a late
            // result cannot overwrite this row.
            disposables.clear();
            // Cleared so taps are ignored until this event's own record has arrived.
            mClockAlarmManager = null;
            expand_more_layout.setVisibility(View.GONE);
            alarmTimeListLayout.setVisibility(View.GONE);
            expand_more.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_more_img));
            if (debugMode){
                clockType.setVisibility(View.VISIBLE);
                alarmClockId.setVisibility(View.VISIBLE);
            }else{
                clockType.setVisibility(View.GONE);
                alarmClockId.setVisibility(View.GONE);
            }

            // The query runs on the io scheduler and its result is delivered on the main thread,
            // where the views can be touched. Its Disposable goes into disposables so the next
            // bind can cancel it.
            ClockAlarmDataBase.getDataBase(context).clockAlarmDao().getAlarm(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ClockAlarmManager>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(ClockAlarmManager clockAlarmManager) {
                    ClockSetting clockSetting = clockAlarmManager.getClockSetting();
                    // Stored before the other views are filled, so the click and expand handlers
                    // work from this point on.
                    mClockAlarmManager = clockAlarmManager;
                    clockCard.setCardBackgroundColor(mClockAlarmManager.getClockColor());
                    mAlarmSwitch.setChecked(mClockAlarmManager.isOpened());

                    // A second query for the label title. On error the label is cleared.
                    ClockAlarmDataBase.getDataBase(context).labelDao()
                            .getLabel(mClockAlarmManager.getLabelId()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Label>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(Label label) {
                            labelTitle.setText(label.getTitle());
                        }

                        @Override
                        public void onError(Throwable e) {
                            labelTitle.setText("");
                        }
                    });

                    // Day model types 2 and 3 get a nested ring list and a visible expand icon.
                    // Any other type hides the icon and detaches the nested adapter, so a reused
                    // holder shows no stale list.
                    int type = clockSetting.getOneDayRepeatedModel().getType();
                    if (type == 2) {
                        expand_more.setVisibility(View.VISIBLE);
                        List<CustomAlarmClockModel> alarmTimes = new ArrayList<>();//需要展示的数据
                        List<String> sourceData = clockSetting.getOneDayRepeatedModel().getIntervalAlarmTime();
                        int alarmTimesSize = sourceData.size();
                        MyLog.d("debug","alarmTimes size:" + String.valueOf(alarmTimesSize));
                        // Each interval time becomes one row that shares the alarm title, numbered
                        // from 1. For example, three times give the orders 第1次, 第2次 and 第3次.
                        for(int i = 0; i < alarmTimesSize; i++){
                            CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                            customAlarmClockModel.setAlarmTitle(clockSetting.getAlarmTitle());
                            customAlarmClockModel.setAlarmTime(sourceData.get(i));
                            customAlarmClockModel.setAlarmOrder("第" + String.valueOf(i + 1) + "次");
                            alarmTimes.add(customAlarmClockModel);
                        }
                        AlarmTimeListAdapter alarmTimeListAdapter = new AlarmTimeListAdapter(alarmTimes, false);
                        alarmTimeListRecycler.setAdapter(alarmTimeListAdapter);
                    }else if (type == 3) {
                        MyLog.d("debug","OneDayRepeatedModelType_RepeatedCustom");
                        expand_more.setVisibility(View.VISIBLE);
                        List<String> sourceDataTitle = clockSetting.getOneDayRepeatedModel().getCustomAlarmTitle();
                        List<String> sourceDataTime = clockSetting.getOneDayRepeatedModel().getCustomAlarmTime();
                        List<CustomAlarmClockModel> alarmTimes = new ArrayList<>();//需要展示的数据
                        // The row count follows the time list and each title is read at the same
                        // index, so the title list must hold at least as many entries as the time
                        // list.
                        int alarmTimesSize = sourceDataTime.size();
                        MyLog.d("debug","alarmTimes size:" + String.valueOf(alarmTimesSize));
                        for(int i = 0; i < alarmTimesSize; i++){
                            CustomAlarmClockModel customAlarmClockModel = new CustomAlarmClockModel();
                            customAlarmClockModel.setAlarmTitle(sourceDataTitle.get(i));
                            customAlarmClockModel.setAlarmTime(sourceDataTime.get(i));
                            customAlarmClockModel.setAlarmOrder("第" + String.valueOf(i + 1) + "次");
                            alarmTimes.add(customAlarmClockModel);
                        }
                        AlarmTimeListAdapter alarmTimeListAdapter = new AlarmTimeListAdapter(alarmTimes, true);
                        alarmTimeListRecycler.setAdapter(alarmTimeListAdapter);
                    } else {
                        expand_more.setVisibility(View.GONE);
                        alarmTimeListRecycler.setAdapter(null);
                    }

                    // Types 0 and 1 each get their own label. This view is visible only in debug
                    // mode.
                    if(clockSetting.getType() == 0) {
                        clockType.setText("间隔闹钟");
                    } else if(clockSetting.getType() == 1) {
                        clockType.setText("周闹钟");
                    }
                    OneDayRepeatedModel oneDayRepeatedModel = clockSetting.getOneDayRepeatedModel();
                    // Type 1 formats the start timestamp as a single HH:mm time and hides the
                    // interval line.
                    if (oneDayRepeatedModel.getType() == 1){
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        String timeText = formatter.format(clockSetting.getStartTime());
                        alarm_time.setText(timeText);
                        interval_time_text.setVisibility(View.GONE);//Interval display of the hidden view between alarms
                        displayRepeatedInfo(clockSetting);
                    } else if (oneDayRepeatedModel.getType() == 2){
                        // Type 2 shows the start and stop strings joined by ~, with the interval
                        // on its own line.
                        String startTime = oneDayRepeatedModel.getStartAlarmTime();
                        String stopTime = oneDayRepeatedModel.getStopAlarmTime();
                        String timeText = startTime + "~" + stopTime;
                        alarm_time.setText(timeText);
                        // Interval time display between displaying and hiding alarm
                        int hour = oneDayRepeatedModel.getIntervalHour();
                        int min = oneDayRepeatedModel.getIntervalMin();
                        String timeShow_hour_suffix = String.valueOf(hour) + "小时";
                        String timeShow_min_suffix = String.valueOf(min) + "分钟";
                        // Zero parts are left out. Hour 1 and min 30 give 间隔时间：1小时30分钟, while hour
                        // 0 and min 45 give 间隔时间：45分钟.
                        String timeShow = "间隔时间："
                                + (hour == 0 ? "" : timeShow_hour_suffix)
                                + (min == 0 ? "" : timeShow_min_suffix);
                        interval_time_text.setText(timeShow);
                        interval_time_text.setVisibility(View.VISIBLE);
                        displayRepeatedInfo(clockSetting);
                    } else{
                        // Any other type shows the first two custom times followed by an ellipsis,
                        // so the custom time list must hold at least two entries.
                        List<String> alarmTimes = oneDayRepeatedModel.getCustomAlarmTime();
                        String text = alarmTimes.get(0) + "," + alarmTimes.get(1) + "...";
                        alarm_time.setText(text);
                        interval_time_text.setVisibility(View.GONE);
                        displayRepeatedInfo(clockSetting);
                    }
                    // Runs for every day model type and always works from the setting's start
                    // timestamp.
                    displayNextAlarmTime(clockSetting);

                    if (oneDayRepeatedModel.getType() != 3){
                        String alarmTitle = clockSetting.getAlarmTitle();
                        alarmTitleText.setText(alarmTitle);
                    } else {
                        alarmTitleText.setText(clockSetting.getAlarmTitle());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

        /**
         * A setting of type 0 is described by its between-days model, and any other type by its
         * week model. In both models a type of 0 means the alarm does not repeat.
         */
        private void displayRepeatedInfo(ClockSetting clockSetting){
            RepeatedBetweenDaysModel repeatedBetweenDaysModel = clockSetting.getRepeatedBetweenDaysModel();
            RepeatedInWeekModel repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();
            if (clockSetting.getType() == 0){
                if (repeatedBetweenDaysModel.getType() == 0){
                    repeatedInfoText.setText("不重复");
                } else {
                    // For example, an interval of 2 gives 重复：间隔2天.
                    int interval = repeatedBetweenDaysModel.getIntervalDay();
                    String text = "重复：间隔" + String.valueOf(interval) + "天";
                    repeatedInfoText.setText(text);
                }
            } else {
                if (repeatedInWeekModel.getType() == 0){
                    repeatedInfoText.setText("不重复");
                } else if (repeatedInWeekModel.getTotalRepeatedDays() == 7){
                    repeatedInfoText.setText("重复：每天");
                } else {
                    // The list is read with index 0 as Sunday through index 6 as Saturday.
                    // Selected days are appended in that order, each followed by a space except
                    // Saturday.
                    List<Boolean> weekRepeatedInfo = repeatedInWeekModel.getbWeekData();
                    String text = "";
                    if (weekRepeatedInfo.get(0)) text += "周日 ";
                    if (weekRepeatedInfo.get(1)) text += "周一 ";
                    if (weekRepeatedInfo.get(2)) text += "周二 ";
                    if (weekRepeatedInfo.get(3)) text += "周三 ";
                    if (weekRepeatedInfo.get(4)) text += "周四 ";
                    if (weekRepeatedInfo.get(5)) text += "周五 ";
                    if (weekRepeatedInfo.get(6)) text += "周六";
                    repeatedInfoText.setText("重复: " + text);//eg: 重复: 周日 周一 周二 周六
                }
            }
        }

        /**
         * Compares the calendar date of the start timestamp with today's date. The same day gives
         * 今天 plus HH:mm, the next day gives 明天 plus the time, any other date in the current year
         * gives MM/dd HH:mm, and dates in other years also include the year.
         */
        private void displayNextAlarmTime(ClockSetting clockSetting){//Display the next alarm time or next alarm date
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DATE);

            Calendar alarmCalendar = Calendar.getInstance();
            Date date = new Date();
            date.setTime(clockSetting.getStartTime());
            alarmCalendar.setTime(date);

            int alarmYear = alarmCalendar.get(Calendar.YEAR);
            int alarmMonth = alarmCalendar.get(Calendar.MONTH) + 1; // 获得的月份下标为0，所以要加1
            int alarmDay = alarmCalendar.get(Calendar.DATE);

            LocalDate currentDate = LocalDate.now();
            // LocalDate.of expects a month from 1 to 12, hence the +1 above. Calendar.getInstance
            // and LocalDate.now both use the device's default time zone, so the two dates compare
            // consistently.
            LocalDate alarmDate = LocalDate.of(alarmYear, alarmMonth, alarmDay);

            if (alarmDate.isEqual(currentDate)){
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
                String timeShow = formatter.format(clockSetting.getStartTime());
                nextAlarmTime.setText("今天" + timeShow);
            } else if (currentDate.plusDays(1).isEqual(alarmDate)){
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm ", Locale.CHINA);
                String timeShow = formatter.format(clockSetting.getStartTime());
                nextAlarmTime.setText("明天" + timeShow);
            } else if (currentYear == alarmYear){
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
                String timeShow = formatter.format(clockSetting.getStartTime());
                nextAlarmTime.setText(timeShow);
            }else{
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
                String timeShow = formatter.format(clockSetting.getStartTime());
                nextAlarmTime.setText(timeShow);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps before this row's record has loaded are ignored, because only the loaded record
            // carries the id to report.
            if (mClockAlarmManager == null) return;
            clickListener.clickListener(mClockAlarmManager.getId());
        }
    }
}
