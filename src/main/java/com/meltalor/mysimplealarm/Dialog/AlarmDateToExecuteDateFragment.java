/*
 * Lets the user pick the date on which an alarm should run, from today up to thirty days ahead.
 * The DateToExecuteModel passed in is bound to the layout and, on OK, receives the chosen date as
 * a "yyyy-MM-dd" string. It is then posted on the default EventBus. Cancel instead sends a
 * fragment result with "cancel" set to true under "cancel from delay days date".
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.DialogDateCustomBinding;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/*
* 此fragment用于选择闹钟的执行日期
* */
public class AlarmDateToExecuteDateFragment extends DialogFragment {
    /**
     * Bundle key for the DateToExecuteModel; newInstance writes it and onCreateDialog reads it
     * back.
     */
    private static final String ARG_DATE = "alarm date";

    private Window window;

    private DateToExecuteModel dateToExecuteModel;

    /**
     * Hold the picked date and start at today. OK without touching the picker therefore yields
     * today. Month is 0-based, as both DatePicker and Calendar use it.
     */
    private int year, month, day;

    public static AlarmDateToExecuteDateFragment newInstance(DateToExecuteModel dateToExecuteModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, dateToExecuteModel);

        AlarmDateToExecuteDateFragment fragment = new AlarmDateToExecuteDateFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Arguments must have been set through newInstance. The model read here is the one later
        // updated and posted.
        dateToExecuteModel = (DateToExecuteModel) getArguments().getSerializable(ARG_DATE);

        DialogDateCustomBinding dialogDateCustomBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_date_custom, null, false);

        // Binds the model to the layout's data binding variable.
        dialogDateCustomBinding.setDateToExecuteModelInstance(dateToExecuteModel);

        //获取当前日期
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        MyLog.d("debug", "calendar:" + calendar.toString());

        //当前时间减去一分钟
        long now = calendar.getTimeInMillis() - 60 * 1000;

        /*
        * 设置dateToExecute最大日期和最小日期，最小日期为当日，最大日期为三十天后
        * */
        dialogDateCustomBinding.dateToExecute.setMinDate(now);
        // The minimum is one minute before now, and the maximum adds 30 days of milliseconds:
        // 24·60·60·1000·30 = 2,592,000,000. That is above the int limit of 2,147,483,647, so the
        // long cast on the first factor keeps the product from overflowing.
        dialogDateCustomBinding.dateToExecute.setMaxDate(now + (long) 24 * 60 * 60 * 1000 * 30);
        //设置初始日期，并设置监听
        dialogDateCustomBinding.dateToExecute.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                MyLog.d("debug", "i=" + String.valueOf(i) + ", i1=" + String.valueOf(i1) + ", i2=" + String.valueOf(i2));

                // The picker opens on today, not on any date already held by the model. Each
                // change overwrites the three fields that OK reads.
                year = i;
                month = i1;
                day = i2;
            }
        });

        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(0)
                .setBackgroundInsetEnd(0)
                .setView(dialogDateCustomBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Starts from the current moment and replaces only year, month and day.
                        // The time of day that remains does not matter, because only "yyyy-MM-dd"
                        // is formatted.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        Date date = calendar.getTime();

                        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");

                        String dateToExecute = formatDate.format(date);

                        MyLog.d("debug", "dateToExecute: " + dateToExecute);

                        // The same model instance that came in through the arguments is updated
                        // and posted, so subscribers receive it with the new date set.
                        dateToExecuteModel.setDate(dateToExecute);

                        EventBus.getDefault().post(dateToExecuteModel);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Unlike OK, Cancel answers through the parent fragment manager rather
                        // than through EventBus.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("cancel", true);

                        MyLog.d("debug", "cancel from delay days dialog");

                        getParentFragmentManager().setFragmentResult("cancel from delay days date", bundle);
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
