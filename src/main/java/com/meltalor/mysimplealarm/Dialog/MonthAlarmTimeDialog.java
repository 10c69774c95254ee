/*
 * Edits an ordered list of alarm times in "HH:mm" form and returns it as a fragment result.
 * Entries are AddMoreTimeModel objects shown by AddMoreTimeAdapter, and both adapter callbacks
 * treat pos as an entry's numOrder rather than its list position, because positions shift after
 * deletions. Tapping an entry opens a TimePickerFragment. Its "alarm time" result is kept only if
 * the new time falls between the neighbouring entries. The add button appends the last time plus
 * one hour under the same ordering rule, and OK sends all times in list order under
 * REQUEST_MONTH_ALARM_TIME_LIST.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Adapter.AddMoreTimeAdapter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.AddMoreTimeModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.MyTimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthAlarmTimeDialog extends DialogFragment implements AddMoreTimeAdapter.AlarmItemClickListener {
    private static final String TAG = "AddMoreTimeDialog";
    public static final String REQUEST_MONTH_ALARM_TIME_LIST = "REQUEST_MONTH_ALARM_TIME_LIST";
    private RecyclerView recycler;
    private Button btn_add_time;
    private AddMoreTimeAdapter addMoreTimeAdapter;
    /**
     * Shared by the adapter, the picker result handler, the add button, deleteTime and the OK
     * handler; its order is the order the times are checked against and returned in.
     */
    private List<AddMoreTimeModel> addMoreTimeModels = new ArrayList<>();

    public static MonthAlarmTimeDialog newInstance(){
        MonthAlarmTimeDialog monthAlarmTimeDialog=new MonthAlarmTimeDialog();
        return monthAlarmTimeDialog;
    }

    /**
     * Copies the times into an ArrayList because the Bundle stores string lists as ArrayList; note
     * the argument key "timeList" differs from the result key "time_list".
     */
    public static MonthAlarmTimeDialog newInstance(List<String> timeList){
        MonthAlarmTimeDialog monthAlarmTimeDialog=new MonthAlarmTimeDialog();
        Bundle bundle=new Bundle();
        ArrayList<String> strArr=new ArrayList<>();
        for (String time:timeList){
            strArr.add(time);
        }
        bundle.putStringArrayList("timeList",strArr);
        monthAlarmTimeDialog.setArguments(bundle);
        return monthAlarmTimeDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_more_time, null);
        // For argument times, numOrder starts equal to the list position; without arguments the
        // list starts with a single 08:00 entry whose numOrder is 0.
        if (getArguments()!=null){
            List<String> timeList=getArguments().getStringArrayList("timeList");
            int length=timeList.size();
            for (int i=0;i<length;i++){
                addMoreTimeModels.add(new AddMoreTimeModel(timeList.get(i),i));
            }
        }else{
            addMoreTimeModels.add(new AddMoreTimeModel("08:00", 0));
        }
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        btn_add_time = (Button) view.findViewById(R.id.btn_add_time);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        addMoreTimeAdapter = new AddMoreTimeAdapter(addMoreTimeModels, this);
        recycler.setAdapter(addMoreTimeAdapter);

        // Registered on the parent manager, where itemClicked shows the picker, and tied to this
        // fragment's lifecycle so results stop once it is gone.
        getParentFragmentManager().setFragmentResultListener("alarm time", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                int pos = result.getInt("id");
                MyLog.d(TAG, "get id " + String.valueOf(pos) + " from time picker");
                String alarmTime = result.getString("alarmtime");
                int totalnum = addMoreTimeModels.size();
                int i = 0;
                // i counts list positions while numOrder is matched against pos, because after
                // deletions the two no longer agree; if no entry matches, the list is left
                // unchanged and only redrawn.
                for (AddMoreTimeModel addMoreTimeModel : addMoreTimeModels) {
                    if (addMoreTimeModel.getNumOrder() != pos) {
                        i++;
                        continue;
                    }
                    // A lone entry accepts any time; otherwise the new time must compare as 1
                    // against the previous entry and -1 against the next. Example: in 08:00,
                    // 09:00, 10:00, changing 09:00 to 09:30 is kept, while 10:30 is refused and
                    // 09:00 stays.
                    if (totalnum == 1) {
                        addMoreTimeModel.setAlarmTime(alarmTime);
                    } else if (i == 0) {
                        // The first entry has no predecessor, so only the following time bounds
                        // it.
                        String laterAlarmTime = addMoreTimeModels.get(i + 1).getAlarmTime();
                        if (MyTimeUtils.compareTime(alarmTime, laterAlarmTime) == -1) {
                            addMoreTimeModel.setAlarmTime(alarmTime);
                        } else {
                            Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                        }
                    } else if (i == totalnum - 1) {
                        // The last entry has no successor, so only the preceding time bounds it.
                        String prevAlarmTime = addMoreTimeModels.get(i - 1).getAlarmTime();
                        if (MyTimeUtils.compareTime(alarmTime, prevAlarmTime) == 1) {
                            addMoreTimeModel.setAlarmTime(alarmTime);
                        } else {
                            Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        String prevAlarmTime = addMoreTimeModels.get(i - 1).getAlarmTime();
                        String laterAlarmTime = addMoreTimeModels.get(i + 1).getAlarmTime();
                        if (MyTimeUtils.compareTime(alarmTime, prevAlarmTime) == 1 && MyTimeUtils.compareTime(alarmTime, laterAlarmTime) == -1) {
                            addMoreTimeModel.setAlarmTime(alarmTime);
                        } else {
                            Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                        }
                    }
                    // numOrder values are unique, so the search stops at the first match whether
                    // or not the new time was accepted.
                    break;
                }
                addMoreTimeAdapter.setAddMoreTimeModels(addMoreTimeModels);
                addMoreTimeAdapter.notifyDataSetChanged();
            }
        });

        btn_add_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the last entry, so at least one entry must remain in the list when the
                // button is pressed.
                int index = addMoreTimeModels.size();
                String curtime = addMoreTimeModels.get(index - 1).getAlarmTime();
                DateFormat df = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    date = df.parse(curtime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Adding one hour to a time-only Date can roll past midnight: 23:30 becomes 00:30,
                // which does not compare as later than 23:30, so the entry is refused with the
                // toast.
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                date = calendar.getTime();
                String newtime = df.format(date);
                if (MyTimeUtils.compareTime(newtime, curtime) == 1) {
                    // Entries are only appended, so one more than the last numOrder is unused.
                    AddMoreTimeModel addMoreTimeModel = new AddMoreTimeModel(newtime, addMoreTimeModels.get(index - 1).getNumOrder() + 1);
                    addMoreTimeModels.add(addMoreTimeModel);
                    addMoreTimeAdapter.setAddMoreTimeModels(addMoreTimeModels);
                    addMoreTimeAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                }
                // Runs in both branches, so the view scrolls to the end whether the new entry was
                // added or the last entry blocked it.
                recycler.getLayoutManager().scrollToPosition(addMoreTimeModels.size()-1);
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(10)
                .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Times are sent in list order; edits and additions are only accepted when
                        // they keep neighbouring times ascending.
                        Bundle bundle = new Bundle();
                        ArrayList<String> timeList=new ArrayList<>();
                        for (AddMoreTimeModel addMoreTimeModel : addMoreTimeModels) {
                            timeList.add(addMoreTimeModel.getAlarmTime());
                        }
                        bundle.putStringArrayList("time_list",timeList);
                        getParentFragmentManager().setFragmentResult(REQUEST_MONTH_ALARM_TIME_LIST, bundle);
                    }
                })
                .setNegativeButton(
                        android.R.string.cancel
                        , null
                )
                .create();
    }

    @Override
    public void itemClicked(int pos) {
        // pos is passed to the picker and comes back as "id" in the "alarm time" result, where it
        // is matched against numOrder.
        TimePickerFragment timePickerFragment = new TimePickerFragment(pos);
        timePickerFragment.show(getParentFragmentManager(), "timePicker");
    }

    @Override
    public void deleteTime(int pos) {
        // Removes by numOrder, not by position, so the remaining entries keep their numOrder
        // values and later picker results still find the right entry.
        addMoreTimeModels.removeIf(addMoreTimeModel -> addMoreTimeModel.getNumOrder() == pos);
        addMoreTimeAdapter.notifyDataSetChanged();
    }
}
