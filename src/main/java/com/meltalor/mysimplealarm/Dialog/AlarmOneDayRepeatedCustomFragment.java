/*
 * Lets the user build an ordered list of ring times within one day, each with a title, and returns
 * it inside a OneDayRepeatedModel. onCreateDialog inflates one row per time already in the model
 * and gives every row click handlers that open child time-picker and title-editor dialogs, whose
 * results come back through child fragment result listeners keyed by the row's view id. Four
 * collections share the state: ids keeps the display order, and three maps keyed by the same
 * generated id hold each row's view, time and title, while previousId tracks the last row so a new
 * row can default to one hour after it. OK rebuilds ordered lists from ids and posts the model on
 * the EventBus; Cancel, back or a tap outside sends a fragment result to the parent instead.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmOneDayRepeatedCustomFragment extends DialogFragment {

    private LinearLayout mLinearLayout;
    /**
     * Time given to a new row when no row exists; it uses the same "HH:mm" form the parsers below
     * expect.
     */
    private final String intialAlarmTime = "06:30";
    /**
     * Hours added to the last row's time to prefill the next added row.
     */
    private final int incrementHour = 1;
    /**
     * View id of the last row in ids, or -1 when there are no rows; each add and delete updates it
     * so the add button can choose between intialAlarmTime and last time plus incrementHour.
     */
    private int previousId = -1;
    /**
     * The three maps are HashMaps and keep no order, so any code that needs row order (the
     * sequence check and the OK handler) walks ids and looks each id up here.
     */
    private HashMap<Integer,View> customAlarmClockView;
    private HashMap<Integer,String> customAlarmTime;
    private HashMap<Integer,String> customAlarmTitle;
    /**
     * Generated view ids in the order rows appear on screen; every add and delete updates this
     * list and all three maps together, so they always hold the same keys.
     */
    private List<Integer> ids;
    private OneDayRepeatedModel oneDayRepeatedModel;
    private ImageView customRingTimeHelpImg;
    /**
     * Bundle key under which newInstance stores the model and onCreateDialog reads it back.
     */
    private static final String ONEDAY_REPEATEDMODEL = "onedayrepeatedmodel";
    private Window window;
    public AlarmOneDayRepeatedCustomFragment() {
        //required empty constructor
    }

    //将model对象打包准备传递
    public static AlarmOneDayRepeatedCustomFragment newInstance(OneDayRepeatedModel model){
        // The model is serialized into the arguments so the fragment manager can restore it if the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable(ONEDAY_REPEATEDMODEL,model);
        AlarmOneDayRepeatedCustomFragment fragment = new AlarmOneDayRepeatedCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reads the model stored by newInstance; building the fragment with the empty constructor
        // leaves no arguments to read.
        oneDayRepeatedModel = (OneDayRepeatedModel) (getArguments().getSerializable(ONEDAY_REPEATEDMODEL));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_onedayrepeated_custom,null);
        customRingTimeHelpImg = view.findViewById(R.id.customRingTimeHelpImg);
        // The help icon opens a text-only dialog that explains the row controls and asks for at
        // least two times in chronological order.
        customRingTimeHelpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
                materialAlertDialogBuilder.setTitle("自定义");
                materialAlertDialogBuilder.setMessage("自定义表示可以在1天内自定义多个响铃时间.\n\n" +
                        "点击闹钟标题可以修改其标题；点击时间可以修改响铃时间；点击删除标志可以删除该响铃时间；\n\n" +
                        "自定义要求至少2个响铃时间，并且响铃时间要按照时间的先后顺序进行设置.");
                materialAlertDialogBuilder.setPositiveButton("关闭",null);
                materialAlertDialogBuilder.create().show();
            }
        });
        customAlarmClockView = new HashMap<>();
        customAlarmTime = new HashMap<>();
        customAlarmTitle = new HashMap<>();
        ids = new ArrayList<>();
        MaterialButton bt = (MaterialButton)view.findViewById(R.id.bt);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        mLinearLayout = (LinearLayout)view.findViewById(R.id.widgets);
        final Handler handler = new Handler();//设置动态滚动条到最下端
        final LayoutInflater inflater =  LayoutInflater.from(getActivity());
        // Rebuilds one row per saved time; titles are read at the same index, so the title list
        // must be at least as long as the time list.
        if (oneDayRepeatedModel.getCustomAlarmTime() != null&&oneDayRepeatedModel.getCustomAlarmTime().size()!=0) {
            for (int i = 0;i<oneDayRepeatedModel.getCustomAlarmTime().size();i++) {
                View customAlarmClock = inflater.inflate(R.layout.item_custom_clock,null);
                // This id is the shared key for ids and all three maps, and it is passed to the
                // child dialogs so their results can find this row.
                final int id = View.generateViewId();//生成唯一id号
                customAlarmClock.setId(id);//设置视图id
                customAlarmClockView.put(id,customAlarmClock);//记录该custom的视图
                ids.add(id);
                MaterialTextView alarmTime = customAlarmClock.findViewById(R.id.alarm_time);
                MaterialTextView alarmTitle = customAlarmClock.findViewById(R.id.alarmTitleText);
                ImageView deleteCustomClock = customAlarmClock.findViewById(R.id.deleteClock);
                String Time = oneDayRepeatedModel.getCustomAlarmTime().get(i);
                String Title = oneDayRepeatedModel.getCustomAlarmTitle().get(i);
                alarmTime.setText(Time);
                alarmTitle.setText(Title);
                customAlarmTime.put(id, Time);
                customAlarmTitle.put(id,Title);
                // After the loop this leaves previousId on the last loaded row, so the add button
                // continues from its time.
                previousId = ids.get(ids.size()-1);
                alarmTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.d("debug","alarmTime clicked!");
                        // The picker receives the row id; the "alarm time" listener below reads it
                        // back from the result's "id" entry.
                        DialogFragment dialogFragment = new TimePickerFragment(id);
                        dialogFragment.show(getChildFragmentManager(),"timePicker");
                        MyLog.d("debug","view id = "+String.valueOf(id)+" wants to get alarm time");
                    }
                });
                alarmTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.d("debug","alarmTitle clicked!");
                        // Opens the editor prefilled with the row's current title; its answer
                        // arrives through the "alarm title" listener.
                        DialogFragment dialogFragment = AlarmTitleEditFragment.newInstance(alarmTitle.getText().toString(),id);
                        dialogFragment.show(getChildFragmentManager(),"timePicker");
                        MyLog.d("debug","view id = "+String.valueOf(id)+" wants to get alarm title");
                    }
                });
                // The listener captures this row's id and view, so each row deletes only itself.
                deleteCustomClock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.d("debug","before delete id = "+String.valueOf(id)+" alarm Clock!");
                        MyLog.d("debug","customAlarmTime = "+customAlarmTime.toString());
                        MyLog.d("debug","customAlarmTitle = "+customAlarmTitle.toString());
                        MyLog.d("debug","ids = "+ids.toString());
                        customAlarmClockView.remove(id);
                        customAlarmTime.remove(id);
                        customAlarmTitle.remove(id);
                        // indexOf returns an int, which selects the remove-by-position overload
                        // instead of removing an Integer object.
                        ids.remove(ids.indexOf(id));
                        // previousId moves to the new last row, or back to -1 so the next added
                        // row starts again at intialAlarmTime.
                        if (ids.size() == 0){
                            previousId = -1;
                        }else {
                            previousId = ids.get(ids.size() - 1);
                        }
                        mLinearLayout.removeView(customAlarmClock);
                        MyLog.d("debug","after delete id = "+String.valueOf(id)+" alarm Clock!");
                        MyLog.d("debug","customAlarmTime = "+customAlarmTime.toString());
                        MyLog.d("debug","customAlarmTitle = "+customAlarmTitle.toString());
                        MyLog.d("debug","ids = "+ids.toString());
                    }
                });
                // The second argument is an index, not layout params; MATCH_PARENT equals -1,
                // which appends the row at the end.
                mLinearLayout.addView(customAlarmClock,ViewGroup.LayoutParams.MATCH_PARENT);
                // Posting defers the scroll until after the next layout pass, so the new row's
                // height is already included.
                handler.post(new Runnable() {// 设置scrollview始终处于底端
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
        //时间选择器回传的结果响应
        getChildFragmentManager().setFragmentResultListener(
                "alarm time",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        final int id = result.getInt("id");
                        MyLog.d("debug","get id "+ String.valueOf(id) +" from time picker");
                        MaterialTextView alarmTime = customAlarmClockView.get(id).findViewById(R.id.alarm_time);
                        String resultTime = result.getString("alarmtime");
                        // The row's position in ids decides whether there is an earlier row to
                        // compare with.
                        int currentViewIndex = ids.indexOf(id);
                        if (currentViewIndex > 0){//如果不是第一个闹钟时间，那么要求设置的闹钟时间至少要比前一个闹钟时间晚
                            int previousViewId = ids.get(currentViewIndex-1);
                            String previousViewClockTime = ((MaterialTextView) customAlarmClockView.get(previousViewId)
                                    .findViewById(R.id.alarm_time))
                                    .getText()
                                    .toString();
                            // Both times are parsed with the same "HH:mm" pattern onto the same
                            // base day, so before and equals compare clock time only.
                            DateFormat df = new SimpleDateFormat("HH:mm");
                            Date previousClockTime = null;
                            Date currentClockTime = null;
                            try {
                                previousClockTime = df.parse(previousViewClockTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                currentClockTime = df.parse(resultTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Only the row directly before is checked. Example: previous 07:30,
                            // picked 07:30 is equal and is rejected with a toast, leaving the old
                            // time; picked 08:00 is accepted.
                            if (currentClockTime.before(previousClockTime) || currentClockTime.equals(previousClockTime)){//如果早于前一个闹钟或者等于，就提示错误信息
                                MyLog.d("debug","Error, the alarm times must be set in sequence");
                                Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                            }else {//否则正常进行设置
                                alarmTime.setText(result.getString("alarmtime"));
                                customAlarmTime.put(id, result.getString("alarmtime"));
                            }
                        }else {//如果是第一个闹钟时间
                            alarmTime.setText(result.getString("alarmtime"));
                            customAlarmTime.put(id, result.getString("alarmtime"));
                        }
                    }
                }
        );
        //标题编辑器回传的结果响应
        getChildFragmentManager().setFragmentResultListener("alarm title", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                int id = result.getInt("id");
                MyLog.d("debug","get id "+ String.valueOf(id) +" from title editor");
                MaterialTextView alarmTitle = customAlarmClockView.get(id).findViewById(R.id.alarmTitleText);
                String title;
                // An empty answer is replaced by a fixed default title, so no row ends up with a
                // blank title.
                if (result.getString("alarmtitle").equals("")){
                    title = "闹钟";
                }else {
                    title = result.getString("alarmtitle");
                }
                alarmTitle.setText(title);
                customAlarmTitle.put(id, title);
                MyLog.d("debug","get alarm title");
            }
        });
        // Adds a row wired exactly like the loaded ones above, with its time prefilled from the
        // last row.
        bt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View customAlarmClock = inflater.inflate(R.layout.item_custom_clock,null);
            final int id =View.generateViewId();
            customAlarmClock.setId(id);
            MyLog.d("debug","create view id = " + String.valueOf(id));
            customAlarmClockView.put(id,customAlarmClock);
            ids.add(id);
            MaterialTextView time = (MaterialTextView) customAlarmClock.findViewById(R.id.alarm_time);
            MaterialTextView title = (MaterialTextView) customAlarmClock.findViewById(R.id.alarmTitleText);
            ImageView deleteCustomClock = customAlarmClock.findViewById(R.id.deleteClock);
            if (previousId == -1){//对之前初始化的custom自定义map进行设置
                time.setText(intialAlarmTime);
                customAlarmTime.put(id, intialAlarmTime);
            }else {
                // Example: last row 06:30 gives 07:30; last row 23:30 gives 00:30, because
                // formatting as "HH:mm" drops the day that Calendar rolled into.
                String previousAlarmTime = customAlarmTime.get(previousId);
                String alarmTime = previousAlarmTime;
                DateFormat df = new SimpleDateFormat("HH:mm");
                Date mDate = null;
                try {
                    mDate = df.parse(alarmTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(mDate);
                cal.add(Calendar.HOUR_OF_DAY,incrementHour);
                Date timeTomorrow = cal.getTime();
                time.setText(df.format(timeTomorrow));
                customAlarmTime.put(id, df.format(timeTomorrow));//对该custom的时间进行设置
            }
            // previousId is set only after the new id is appended, so it points at this new row.
            previousId = ids.get(ids.size()-1);
            // The title starts as whatever text the row layout defines, and that text is stored so
            // the OK handler has a title for every row.
            customAlarmTitle.put(id,title.getText().toString());
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.d("debug","alarmTime clicked!");
                    DialogFragment dialogFragment = new TimePickerFragment(id);
                    dialogFragment.show(getChildFragmentManager(),"timePicker");
                    MyLog.d("debug","view id = " + String.valueOf(id) +" wants to get alarm time");
                }
            });
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.d("debug","alarmTitle clicked!");
                    DialogFragment dialogFragment = AlarmTitleEditFragment.newInstance(title.getText().toString(), id);
                    dialogFragment.show(getChildFragmentManager(), "timePicker");
                    MyLog.d("debug","view id = " + String.valueOf(id) +" wants to get alarm title");
                }
            });
            deleteCustomClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.d("debug","delete id = "+String.valueOf(id)+" alarm Clock!");
                    MyLog.d("debug","customAlarmTime = "+customAlarmTime.toString());
                    MyLog.d("debug","customAlarmTitle = "+customAlarmTitle.toString());
                    MyLog.d("debug","ids = "+ids.toString());
                    customAlarmClockView.remove(id);
                    customAlarmTime.remove(id);
                    customAlarmTitle.remove(id);
                    ids.remove(ids.indexOf(id));
                    if (ids.size() == 0){
                        previousId = -1;
                    }else {
                        previousId = ids.get(ids.size() - 1);
                    }
                    mLinearLayout.removeView(customAlarmClock);
                }
            });
            mLinearLayout.addView(customAlarmClock, ViewGroup.LayoutParams.MATCH_PARENT);
            handler.post(new Runnable() {//滚动至最底层
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
        });
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        // Insets of 10 on both sides narrow the gap between the dialog background and the screen
        // edges.
        builder.setBackgroundInsetStart(10);
        builder.setBackgroundInsetEnd(10);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Builds the result lists in ids order. Example: ids [a, b] gives times [time of
                // a, time of b] and titles in the same order. The size from customAlarmTime equals
                // ids.size() because every add and delete updates both.
                List<String> customAlarmTimeList = new ArrayList<>();
                List<String> customAlarmTitleList = new ArrayList<>();
                int size = customAlarmTime.size();
                for (int index=0;index<size;index++){
                    int id = ids.get(index);
                    String alarmTime = customAlarmTime.get(id);
                    String alarmTitle = customAlarmTitle.get(id);
                    customAlarmTimeList.add(alarmTime);
                    customAlarmTitleList.add(alarmTitle);
                }
                // The model object received in the arguments is changed in place, then posted
                // whole.
                oneDayRepeatedModel.setCustomAlarmTime(customAlarmTimeList);
                oneDayRepeatedModel.setCustomAlarmTitle(customAlarmTitleList);
                oneDayRepeatedModel.setType(OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedCustom);
                MyLog.d("debug","customAlarmTime = "+customAlarmTime.toString());
                MyLog.d("debug","customAlarmTitle = "+customAlarmTitle.toString());
                MyLog.d("debug","customAlarmTimeList = "+customAlarmTimeList.toString());
                MyLog.d("debug","customAlarmTitleList = "+customAlarmTitleList.toString());
                MyLog.d("debug","ids = "+ids.toString());
                // Any EventBus subscriber for OneDayRepeatedModel receives the updated model, with
                // its type set to the custom kind.
                EventBus.getDefault().post(oneDayRepeatedModel);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Tells the parent fragment the user dismissed this dialog, through the parent
                // fragment manager under the "cancel_from_interval_custom" key.
                Bundle result = new Bundle();
                result.putBoolean("cancel",true);
                MyLog.d("debug","cancel from custom dialog");
                getParentFragmentManager().setFragmentResult("cancel_from_interval_custom",result);
            }
        });
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    private String dateToStamp(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return simpleDateFormat.format(new Date(stamp));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside cancels as the Cancel button does.
        getParentFragmentManager().setFragmentResult("cancel_from_interval_custom", new Bundle());
    }
}
