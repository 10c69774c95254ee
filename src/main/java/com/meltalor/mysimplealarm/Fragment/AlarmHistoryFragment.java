/*
 * Shows every stored alarm as a list row with its start time or time range, its repeat rule and
 * how many history entries it has, and lets the user clear those histories. The alarm list is
 * loaded from the Room database on an IO thread and delivered on the main thread to updateUI,
 * which creates or refreshes the adapter. A long press starts an action mode in which taps toggle
 * row selection. Confirming the delete resets the history of the selected alarms, writes them back
 * and reloads the list. The action mode, the adapter and the debug flag are fragment state shared
 * with the inner holder and adapter classes.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Activity.AboutActivity;
import com.meltalor.mysimplealarm.Activity.AlarmHistoryDetailsActivity;
import com.meltalor.mysimplealarm.Activity.SettingActivity;
import com.meltalor.mysimplealarm.Adapter.SelectableAdapter;
import com.meltalor.mysimplealarm.Interface.ActionModeClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ActionModeClickListener that every row holder is given, so row taps and long presses
 * come back here to drive selection.
 */
public class AlarmHistoryFragment extends Fragment implements ActionModeClickListener{

    private final String TAG = AlarmHistoryFragment.class.getSimpleName();

    /**
     * Empty-state picture and label, shown only when the database returns no alarms.
     */
    private ImageView alarmImg;
    private TextView alarmSign;

    private MaterialToolbar topAppBar;

    /**
     * Filled from the arguments bundle in onCreate; nothing else in this class reads them.
     */
    private String mParam1;
    private String mParam2;

    private RecyclerView mAlarmRecyclerView;
    private AlarmHistoryAdapter mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Non-null exactly while a selection is in progress; row taps check it to choose between
     * selecting and opening the details screen.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback = new ActionModeCallback();

    /**
     * Stays false until the asynchronous settings query returns, so rows bound before that show no
     * debug fields.
     */
    private Boolean debugMode = false;

    /**
     * Holds the list-query subscriptions so onDestroyView can cancel them before the views they
     * write to are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Puts both strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, where onCreate
     * reads them back.
     */
    public static AlarmHistoryFragment newInstance(String param1, String param2) {
        AlarmHistoryFragment fragment = new AlarmHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // 是否是调试模式
        ClockAlarmDataBase.getDataBase(getActivity()).globalSettingDao().getGlobalSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GlobalSetting>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GlobalSetting globalSetting) {
                        // Only stores the flag; rows already on screen update at their next bind,
                        // and the same value is passed on to the details screen.
                        debugMode = globalSetting.getDebugMode();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_alarm_history, container, false);

        alarmImg = (ImageView) view.findViewById(R.id.alarmImg);

        alarmSign = (TextView) view.findViewById(R.id.alarmSign);

        // topAppBar
        topAppBar = (MaterialToolbar) view.findViewById(R.id.topAppBar);
        // Returning true marks the item as handled; any other id returns false so the click can be
        // handled elsewhere.
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.about:
                        MyLog.d(TAG,"clicked about");
                        Intent intent = new Intent(getActivity(), AboutActivity.class);
                        startActivity(intent);
                        return true;
                    case R.id.setting:
                        MyLog.d(TAG,"clicked setting");

                        Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(settingIntent);
                        return true;
                    default:
                        return false;
                }
            }
        });


        // 列表
        mAlarmRecyclerView = (RecyclerView) view.findViewById(R.id.alarm_recycle_view_history);

        // The layout manager is set before updateUI so the adapter attached when the query returns
        // can lay out rows at once.
        mAlarmRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each new view triggers a fresh load; since onDestroyView nulls mAdapter, this builds a
        // new adapter for the new RecyclerView.
        updateUI();

        return view;
    }

    /**
     * Outside action mode a plain tap is handled by the holder itself, which opens the details
     * screen, so nothing happens here.
     */
    @Override
    public void onItemClicked(int position) {
        if (actionMode != null) {
            toggleSelection(position);
        }

    }

    /**
     * The first long press starts action mode; later long presses only toggle the pressed row,
     * like a normal tap in action mode.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        if (actionMode == null) {
            // Assumes the host activity is an AppCompatActivity, because the support action mode
            // is started through it.
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }

        toggleSelection(position);

        return true;
    }

    /**
     * Example: with rows 0 and 2 selected, toggling 2 leaves a count of 1 and the title becomes
     * "1"; toggling 0 next leaves 0 and ends action mode.
     */
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
        int count = mAdapter.getSelectedItemCount();

        if (count == 0) {
            // Finishing calls onDestroyActionMode, which clears the selection and sets actionMode
            // back to null.
            actionMode.finish();
            MyLog.d("debug","exit actionMode");
        } else {
            actionMode.setTitle(String.valueOf(count));
            // Invalidate makes the mode call onPrepareActionMode again; it returns false, so the
            // menu stays as it is.
            actionMode.invalidate();
        }
    }

    /**
     * Supplies the selection menu and the delete handling, and resets the selection state whenever
     * the action mode ends.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        private final String TAG = ActionModeCallback.class.getSimpleName();

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.selected_menu,menu);
            // Returning true lets the action mode start with the inflated menu.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Only the remove item is handled; any other item returns false and is left to default
            // handling.
            switch (item.getItemId()) {
                case R.id.menu_remove:
                    MyLog.d(TAG,"menu_remove");

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                    builder.setMessage("是否删除闹钟历史记录?");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selected positions are read before mode.finish(), because
                            // finishing clears the adapter's selection through
                            // onDestroyActionMode.
                            mAdapter.removeAlarmHistoryAndUpdate(mAdapter.getSelectedItems());
                            mode.finish();
                        }
                    });
                    builder.setNegativeButton("取消",null);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    // The button can only be fetched once the dialog has been shown, so the red
                    // colour is applied after show().
                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.RED);

                    return true;
            }
            return false;
        }

        /**
         * Runs both for a manual exit and for finish() calls; the null check matters because
         * onDestroyView nulls the adapter before finishing the mode.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (mAdapter != null) {
                mAdapter.clearSelection();
            }
            actionMode = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the pending list queries but leaves the container usable, so a later
        // onCreateView can add new ones.
        disposables.clear();
        // Dropping the adapter forces the next updateUI to build a new one and attach it to the
        // newly inflated RecyclerView.
        mAdapter = null;
        if (actionMode != null) {
            actionMode.finish();
        }
        MyLog.d("debug","AlarmHistoryFragment onDestroyView()");
    }

    /**
     * Works both as the first load and as a refresh; it is also called from the database callback
     * thread after a delete, and observeOn moves the result back to the main thread.
     */
    private void updateUI() {

        ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao().getAlarms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription lets onDestroyView cancel a query that has
                        // not delivered yet.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<ClockAlarmManager> clockAlarms) {
                        // A wipe's refresh can come after the view is gone; onCreateView loads again.
                        if (getView() == null) {
                            return;
                        }

                        // With any alarm present the empty-state views become INVISIBLE, which
                        // keeps their space in the layout instead of removing it.
                        if (clockAlarms.size() > 0) {
                            alarmImg.setVisibility(View.INVISIBLE);
                            alarmSign.setVisibility(View.INVISIBLE);
                        } else {
                            alarmImg.setVisibility(View.VISIBLE);
                            alarmSign.setVisibility(View.VISIBLE);
                        }

                        // The adapter is built once per view and afterwards only given the new
                        // list; notifyDataSetChanged rebinds every row, since no per-item changes
                        // are computed.
                        if (mAdapter == null) {
                            mAdapter = new AlarmHistoryAdapter(clockAlarms, AlarmHistoryFragment.this);
                            mAlarmRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setAlarms(clockAlarms);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Binds one alarm to a list row and routes its clicks either to selection or to the details
     * screen, depending on whether action mode is active.
     */
    private class AlarmHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private MaterialTextView clockType;
        private MaterialTextView totalHistoryNumber;
        private MaterialTextView mTimeView;
        private MaterialTextView mIntervalView;
        private MaterialTextView alarmTitleText;
        private MaterialTextView nextAlarmTime;
        private MaterialTextView alarmClockId;
        private MaterialTextView repeatedInfoText;

        private SwitchMaterial mAlarmSwitch;

        private MaterialTextView textNormal;

        private View selectedOverlay;

        /**
         * Kept from the last bind so a tap can open the details for that alarm's id.
         */
        private ClockAlarmManager mClockAlarmManager;

        private ClockSetting clockSetting;

        private ActionModeClickListener actionModeClickListener;

        LinearLayout layout;

        /**
         * The row layout is inflated with attachToRoot false because RecyclerView attaches holder
         * views itself.
         */
        public AlarmHistoryHolder(LayoutInflater inflater, ViewGroup parent,
                                  ActionModeClickListener actionModeClickListener) {
            super(inflater.inflate(R.layout.list_item_alarm_history, parent, false));
            this.actionModeClickListener = actionModeClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            mTimeView = (MaterialTextView) itemView.findViewById(R.id.alarm_time);
            mIntervalView = (MaterialTextView) itemView.findViewById(R.id.interval_time_text);
            alarmTitleText = (MaterialTextView) itemView.findViewById(R.id.alarmTitleText);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            repeatedInfoText = (MaterialTextView) itemView.findViewById(R.id.repeatedInfoText);
            clockType = (MaterialTextView) itemView.findViewById(R.id.clockType);
            totalHistoryNumber = (MaterialTextView) itemView.findViewById(R.id.totalHistoryNumber);
            alarmClockId = (MaterialTextView) itemView.findViewById(R.id.alarmClockId);
        }

        /**
         * Fills every row field from the alarm's setting; the time display and title are chosen by
         * the one-day model type, and the repeat text by the setting type.
         */
        public void bind(ClockAlarmManager clockAlarmManager) {
            mClockAlarmManager = clockAlarmManager;

            // Debug-only fields are GONE rather than INVISIBLE so they take no space in normal
            // mode.
            if (debugMode) {
                clockType.setVisibility(View.VISIBLE);
                alarmClockId.setVisibility(View.VISIBLE);
            }else {
                clockType.setVisibility(View.GONE);
                alarmClockId.setVisibility(View.GONE);
            }

            // 设置alarmclock id

            alarmClockId.setText(mClockAlarmManager.getId().toString());


            // 设置clockType

            ClockSetting clockSetting = mClockAlarmManager.getClockSetting();
            // Only types 0 and 1 set text; any other value leaves whatever text the recycled view
            // already had.
            if (clockSetting.getType() == 0)
                clockType.setText("间隔闹钟");
            else if (clockSetting.getType() == 1)
                clockType.setText("周闹钟");

            // 设置totalHistoryNumber

            int total = clockAlarmManager.getAlarmHistory().getTotalHistory();
            totalHistoryNumber.setText(String.valueOf(total));

            // Model type 1 is a single start time, type 2 is a start-to-stop range with an
            // interval, and any other value is treated as a list of custom times.
            OneDayRepeatedModel model = clockSetting.getOneDayRepeatedModel();

            // 设置开始告警时间，以及间隔时间

            if (model.getType() == 1) {
                // Formats only the hour and minute of the start time, for example 07:05.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String dateString = dateFormat.format(clockSetting.getStartTime());
                mTimeView.setText(dateString);

                // 隐藏mIntervalView
                mIntervalView.setVisibility(View.GONE);

                // 设置重复信息
                displayRepeatedInfo(clockSetting);

            }else if(model.getType() == 2) {

                String startAlarmTime = model.getStartAlarmTime();
                String stopAlarmTime = model.getStopAlarmTime();
                mTimeView.setText(startAlarmTime + "--" + stopAlarmTime);

                int intervalHour = model.getIntervalHour();
                int intervalMin = model.getIntervalMin();

                String stringIntervalHour = String.valueOf(intervalHour) + "小时";
                String stringIntervalMin = String.valueOf(intervalMin) + "分钟";


                // A zero part is left out: 1 hour 30 minutes gives both parts, while 0 hours 15
                // minutes gives only the minutes part.
                String timeString = "间隔时间：" + (intervalHour == 0 ? "":stringIntervalHour) +
                        (intervalMin == 0 ? "":stringIntervalMin);
                mIntervalView.setText(timeString);

                mIntervalView.setVisibility(View.VISIBLE);

                // 设置重复信息
                displayRepeatedInfo(clockSetting);
            }
            else {

                // Shows the first two custom times followed by an ellipsis; the list must hold at
                // least two entries or get(1) throws.
                List<String> customAlarmTime = model.getCustomAlarmTime();
                String stringTimeView = customAlarmTime.get(0) + ","
                        + customAlarmTime.get(1)
                        + "...";
                mTimeView.setText(stringTimeView);

                // 隐藏mIntervalView
                mIntervalView.setVisibility(View.GONE);

                // 设置重复信息
                displayRepeatedInfo(clockSetting);
            }

            // 设置alarmTitleText
            if (model.getType() != 3) {
                // Only model type 3 takes its title from the custom title list; every other type
                // uses the setting's single title.
                alarmTitleText.setText(clockSetting.getAlarmTitle());
            }else {
                // The index of the current alarm time within the day picks the matching custom
                // title, so both lists must be at least that long.
                int index = model.getWhichAlarmTimeInOneDay();
                String s = model.getCustomAlarmTitle().get(index);
                alarmTitleText.setText(s);
            }

        }

        /**
         * Writes one line describing how the alarm repeats across days, taken from the model that
         * matches the setting type.
         */
        private void displayRepeatedInfo(ClockSetting clockSetting) {

            OneDayRepeatedModel repeatedModel = clockSetting.getOneDayRepeatedModel();
            RepeatedBetweenDaysModel repeatedBetweenDaysModel = clockSetting.getRepeatedBetweenDaysModel();
            RepeatedInWeekModel repeatedInWeekModel = clockSetting.getRepeatedInWeekModel();


            // Setting type 0 reads the between-days model; every other type reads the in-week
            // model.
            if (clockSetting.getType() == 0) {

                if (repeatedBetweenDaysModel.getType() == 0) {

                    repeatedInfoText.setText("间隔重复：不重复");

                }else {
                    int x = repeatedBetweenDaysModel.getIntervalDay();

                    // Example: an interval of 3 days is shown with the number 3 between the
                    // interval words.
                    repeatedInfoText.setText("间隔重复：间隔" + String.valueOf(x) + "天");
                }

            }else {

                if (repeatedInWeekModel.getType() == 0) {

                    repeatedInfoText.setText("一周内重复：不重复");

                }else {

                    // A total of 7 repeated days is shown as every day instead of naming all
                    // seven.
                    if (repeatedInWeekModel.getTotalRepeatedDays() == 7) {
                        repeatedInfoText.setText("一周内重复：每天");

                    }else {

                        // The seven flags run from Sunday at index 0 to Saturday at index 6; each
                        // set flag adds that day's label.
                        List<Boolean> bWeekData = repeatedInWeekModel.getbWeekData();
                        String output = "";

                        // Example: flags false, true, false, true, false, false, false add the
                        // Monday and Wednesday labels, each followed by a space.
                        if (bWeekData.get(0) == true)
                            output += "周日 ";
                        if (bWeekData.get(1) == true)
                            output += "周一 ";
                        if (bWeekData.get(2) == true)
                            output += "周二 ";
                        if (bWeekData.get(3) == true)
                            output += "周三 ";
                        if (bWeekData.get(4) == true)
                            output += "周四 ";
                        if (bWeekData.get(5) == true)
                            output += "周五 ";
                        if (bWeekData.get(6) == true)
                            output += "周六";

                        repeatedInfoText.setText("一周内重复: " + output);

                    }
                }

            }

        }


        @Override
        public void onClick(View v) {

            // actionMode不为空时表示正在选择闹钟历史，否则打开闹钟历史详情页

            if (actionMode != null) {
                // getPosition gives the row's adapter position, which is the same index the
                // adapter uses for selection.
                actionModeClickListener.onItemClicked(this.getPosition());
            } else {
                // Passes the alarm id and the current debug flag so the details screen can match
                // the list's display mode.
                Intent intent = AlarmHistoryDetailsActivity.newIntent(getActivity(), mClockAlarmManager.getId(),debugMode);
                startActivity(intent);
            }
        }

        /**
         * Returning the listener's result, which is true, consumes the long press so no plain
         * click follows.
         */
        @Override
        public boolean onLongClick(View v) {
            if (actionModeClickListener != null) {
                MyLog.d("debug","actionMode");
                return actionModeClickListener.onItemLongClicked(this.getPosition());
            }
            return false;
        }
    }

    /**
     * Holder for an optional header row, created only when getItemViewType reports TYPE_HEADER.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.header);
        }
    }

    /**
     * Holder for an optional footer row; onBindViewHolder hides its view.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Maps adapter positions to alarms, with room for header and footer rows before and after the
     * data; selection state comes from SelectableAdapter.
     */
    private class AlarmHistoryAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
        public static final int TYPE_HEADER = 0;  //说明是带有Header的
        public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
        public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
        /**
         * Both counts are 0 and nothing here changes them, so every position is a normal alarm
         * row.
         */
        private int mHeaderCount = 0;   //头部View个数
        private int mFooterCount = 0;   //底部View个数

        private List<ClockAlarmManager> mAlarms;

        private ActionModeClickListener actionModeClickListener;

        public AlarmHistoryAdapter(List<ClockAlarmManager> alarms, ActionModeClickListener actionModeClickListener) {
            mAlarms = alarms;
            this.actionModeClickListener = actionModeClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type from getItemViewType picks which layout and holder are created.
            if (viewType == TYPE_HEADER) {
                MyLog.d("debug","type_header");
                //如果viewType是之前我们指定的TYPE_HEADER，则我们需要加载头部布局
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header, parent, false);
                return new HeaderHolder(headerView);
            } else if (viewType == TYPE_FOOTER) {
                MyLog.d("debug","type footer");
                //如果viewType是之前我们指定的TYPE_FOOTER，则我们需要加载尾部布局
                View footerView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_footer, parent, false);
                return new FooterHolder(footerView);
            }

            MyLog.d("debug","type alarmholder");

            //如果两者都不是，我们就加载正常的布局
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Normal rows get the fragment as their listener so clicks reach the selection logic.
            return new AlarmHistoryHolder(layoutInflater, parent, actionModeClickListener);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {

            } else if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).itemView.setVisibility(View.INVISIBLE);
            } else if (holder instanceof AlarmHistoryHolder) {
                AlarmHistoryHolder alarmHolder = (AlarmHistoryHolder) holder;
                // Subtracting mHeaderCount turns an adapter position into a list index; with no
                // header, position 2 is alarm 2.
                ClockAlarmManager alarm = mAlarms.get(position - mHeaderCount);
                alarmHolder.bind(alarm);

                // The overlay shows selection; recycled holders are reset to INVISIBLE so an old
                // selection does not carry over.
                if (isSelected(position)) {
                    alarmHolder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    alarmHolder.selectedOverlay.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Example: 5 alarms with no header or footer gives 5 rows.
            return mAlarms.size() + mHeaderCount + mFooterCount;
        }

        /**
         * Only swaps the list; the caller must notify the adapter for rows to redraw.
         */
        public void setAlarms(List<ClockAlarmManager> alarms) {
            mAlarms = alarms;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer starts right after the last data row, that is at mHeaderCount plus the
            // number of alarms.
            int dataItemCount = mAlarms.size();
            if (mHeaderCount != 0 && position < mHeaderCount) {
                return TYPE_HEADER;
            } else if (mFooterCount != 0 && position >= (mHeaderCount + dataItemCount)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_NORMAL;
            }
        }

        /**
         * Clears the history of each selected alarm, saves them in one update and then reloads the
         * list through updateUI.
         */
        public void removeAlarmHistoryAndUpdate(List<Integer> selectedItems) {
            int size = selectedItems.size();
            List<ClockAlarmManager> needToUpdateList = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                // Selected positions are used directly as list indices, which matches the rows
                // while mHeaderCount is 0.
                int id = selectedItems.get(i);
                ClockAlarmManager clockAlarmManager = mAlarms.get(id);
                needToUpdateList.add(clockAlarmManager);

                AlarmHistory alarmHistory = clockAlarmManager.getAlarmHistory();
                // The in-memory alarm objects are changed in place before saving, so the list
                // already holds the reset values.
                alarmHistory.getAlarmHistoryTitles().clear();
                alarmHistory.getAlarmHistoryTime().clear();
                alarmHistory.getAlarmHistoryRealTime().clear();
                alarmHistory.getAlarmHistoryDate().clear();
                alarmHistory.setTotalHistory(0);
            }

            // There is no observeOn, so the callbacks run on the IO thread; updateUI switches back
            // to the main thread itself.
            ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao().updateAlarms(needToUpdateList)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            AlarmHistoryFragment.this.updateUI();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Re-query so the list shows what the database still holds.
                            AlarmHistoryFragment.this.updateUI();
                        }
                    });
        }
    }
}
