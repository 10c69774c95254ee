/*
 * Edits the list of alarm times for one CircularAlarmDay and keeps the times in strictly
 * increasing order. Rows are built from the day's time sequence and shown in a RecyclerView.
 * Tapping a row opens a TimePickerFragment, whose answer comes back through the "alarm time"
 * fragment result and is accepted only when it stays between its neighbours. The add button
 * appends a row one hour after the last one, and OK returns every time, in list order, together
 * with the day's number order under REQUEST_TIME_LIST.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Adapter.AddMoreTimeAdapter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.AddMoreTimeModel;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.MyTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddMoreTimeDialog extends DialogFragment implements AddMoreTimeAdapter.AlarmItemClickListener {
    private static final String TAG = "AddMoreTimeDialog";

    private RecyclerView recycler;
    private Button btn_add_time;

    private CircularAlarmDay circularAlarmDay;

    /**
     * Shared by the picker listener, the add button, deleteTime and the OK handler. Its list order
     * is the time order that is sent back.
     */
    private List<AddMoreTimeModel> addMoreTimeModels = new ArrayList<>();

    private AddMoreTimeAdapter addMoreTimeAdapter;

    public static final String REQUEST_TIME_LIST = "REQUEST_TIME_LIST";

    public static AddMoreTimeDialog newInstance() {

        return new AddMoreTimeDialog();
    }

    /**
     * The day is passed as a Serializable argument, so the dialog works on the instance read back
     * from the Bundle.
     */
    public static AddMoreTimeDialog newInstance(CircularAlarmDay circularAlarmDay) {
        AddMoreTimeDialog addMoreTimeDialog = new AddMoreTimeDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("circularAlarmDay", circularAlarmDay);

        addMoreTimeDialog.setArguments(bundle);
        return addMoreTimeDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_add_more_time, null);

        if (getArguments() != null) {
            circularAlarmDay = (CircularAlarmDay) getArguments().getSerializable("circularAlarmDay");
        } else {
            // Without arguments an empty day is used, so the list starts with whatever time
            // sequence a new CircularAlarmDay provides.
            circularAlarmDay = new CircularAlarmDay();
        }

        recycler = view.findViewById(R.id.recycler);
        btn_add_time = view.findViewById(R.id.btn_add_time);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // At first each row's numOrder equals its list index (0, 1, 2, …). Deletions can later
        // leave gaps, so numOrder serves as an id and not as a position.
        int i = 0;
        for (String s : circularAlarmDay.getTimeSequence()) {
            AddMoreTimeModel addMoreTimeModel = new AddMoreTimeModel(s, i);
            i++;

            addMoreTimeModels.add(addMoreTimeModel);
        }

        addMoreTimeAdapter = new AddMoreTimeAdapter(addMoreTimeModels, this);
        recycler.setAdapter(addMoreTimeAdapter);

        // The picker reports on the parent fragment manager under "alarm time". Its "id" is the
        // numOrder of the row that was tapped.
        getParentFragmentManager().setFragmentResultListener("alarm time", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                int id = result.getInt("id");
                MyLog.d(TAG, "get id " + String.valueOf(id) + " from time picker");

                String formatTime = result.getString("alarmtime");
                // i counts list positions separately from numOrder, because neighbours must be
                // found by position. For example, after row 1 is deleted the numOrders are 0 and
                // 2, and numOrder 2 sits at index 1.
                int i = 0;
                int size = addMoreTimeModels.size();
                for (AddMoreTimeModel addMoreTimeModel: addMoreTimeModels) {
                    if (addMoreTimeModel.getNumOrder() == id) {
                        // A single row has no neighbours to compare against, so any time is taken.
                        if (size == 1) {
                            addMoreTimeModel.setAlarmTime(formatTime);
                            break;
                        }

                        //时间必须按顺序：第一项最小，中间项居中，最后一项最大
                        if (i == 0) {
                            //最小
                            String nextTime = addMoreTimeModels.get(i + 1).getAlarmTime();

                            // The first row must come before the second. For example, with rows
                            // 08:00 and 09:00, picking 08:30 for the first row is kept, while
                            // picking 09:30 shows a toast and leaves 08:00.
                            if (MyTimeUtils.compareTime(formatTime, nextTime) == -1) {
                                addMoreTimeModel.setAlarmTime(formatTime);
                            } else {
                                Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                            }
                        } else if (i == size - 1) {
                            //最大
                            String previousTime = addMoreTimeModels.get(i - 1).getAlarmTime();

                            // The last row must come after the row before it.
                            if (MyTimeUtils.compareTime(formatTime, previousTime) == 1) {
                                addMoreTimeModel.setAlarmTime(formatTime);
                            } else {
                                Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();                            }
                        } else {
                            //中间
                            String previousTime = addMoreTimeModels.get(i - 1).getAlarmTime();
                            String nextTime = addMoreTimeModels.get(i + 1).getAlarmTime();

                            // A middle row must fall strictly between both neighbours. An equal
                            // time fails both checks, so duplicates are never accepted.
                            if (MyTimeUtils.compareTime(formatTime, previousTime) == 1 && MyTimeUtils.compareTime(formatTime, nextTime) == -1) {
                                addMoreTimeModel.setAlarmTime(formatTime);
                            } else {
                                Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();                            }
                        }
                        // numOrders are unique, so the search stops at the first match. If no row
                        // matches, the list is left unchanged.
                        break;
                    }
                    i++;
                }

                // Refreshes the whole list even when the time was rejected, which is harmless
                // because nothing changed.
                addMoreTimeAdapter.setAddMoreTimeModels(addMoreTimeModels);
                addMoreTimeAdapter.notifyDataSetChanged();
            }
        });

        btn_add_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int size = addMoreTimeModels.size();

                // The new time is based on the last row, which is the latest time while the order
                // rule holds.
                String nowTime = addMoreTimeModels.get(size - 1).getAlarmTime();

                String pattern = "HH:mm";

                SimpleDateFormat formatter = new SimpleDateFormat(pattern);

                Date date = null;
                try {
                    date = formatter.parse(nowTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // Adding an hour can pass midnight. For example, 23:30 becomes 00:30, which is not
                // later than 23:30, so the check below rejects it and shows the toast instead of
                // adding a row.
                calendar.add(Calendar.HOUR_OF_DAY, 1);

                Date time = calendar.getTime();
                String addTime = formatter.format(time);

                // The new row's numOrder continues from the last row's numOrder. After deletions
                // that leave orders 0 and 2, the next row gets 3, so ids never collide.
                if (MyTimeUtils.compareTime(addTime, nowTime) == 1) {
                    // The new row's numOrder is one more than the last row's numOrder.
                    AddMoreTimeModel addMoreTimeModel = new AddMoreTimeModel(addTime, addMoreTimeModels.get(size - 1).getNumOrder() + 1);

                    addMoreTimeModels.add(addMoreTimeModel);

                    addMoreTimeAdapter.setAddMoreTimeModels(addMoreTimeModels);
                    addMoreTimeAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "闹钟时间必须按照顺序进行设置", Toast.LENGTH_LONG).show();
                }

                //recycler滚到最后一项
                recycler.getLayoutManager().scrollToPosition(addMoreTimeModels.size() - 1);
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                    .setBackgroundInsetStart(10)
                    .setBackgroundInsetEnd(10)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Bundle bundle = new Bundle();

                        // Tells the receiver which day these times belong to.
                        bundle.putInt("num_order", circularAlarmDay.getNumberOrder());

                        ArrayList<String> times = new ArrayList<>();

                        // Only the time strings are sent, in list order; numOrder values are not
                        // sent.
                        for (AddMoreTimeModel item :
                                addMoreTimeModels) {
                            times.add(item.getAlarmTime());
                        }

                        bundle.putStringArrayList("time_list", times);

                        getParentFragmentManager().setFragmentResult(REQUEST_TIME_LIST, bundle);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * pos is handed to the picker, and its result comes back as "id" and is matched against
     * numOrder in the "alarm time" listener.
     */
    @Override
    public void itemClicked(int pos) {
        TimePickerFragment timePickerFragment = new TimePickerFragment(pos);
        timePickerFragment.show(getParentFragmentManager(), "timePicker");
    }

    @Override
    public void deleteTime(int pos) {
        // Removes by numOrder, not by list position. Only the adapter is notified, so the OK
        // handler and the ordering checks see the shortened list right away.
        addMoreTimeModels.removeIf(item -> item.getNumOrder() == pos);

        addMoreTimeAdapter.notifyDataSetChanged();
    }
}
