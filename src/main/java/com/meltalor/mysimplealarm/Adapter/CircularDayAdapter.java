/*
 * Shows each day of a repeating alarm cycle as a list row with its day number, its ring times and
 * an on/off switch. The row whose number order equals the adapter's current-day value gets a
 * visible overlay. Each holder reads that value and the bound day when it binds, and its click
 * handlers report the bound day back through the listener passed to the constructor. When the
 * switch is tapped, the new on/off state is written into the day object before the listener is
 * called.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.CircularAlarmDay;

import java.util.List;

public class CircularDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with each day's getNumberOrder() in bind to choose the one highlighted row.
     */
    private int whichDay_Today = 1; //The first cycle by default
    private List<CircularAlarmDay> circularAlarmDays;
    private CircularDayItemClickListener circularDayItemClickListener;

    public CircularDayAdapter(List<CircularAlarmDay> circularAlarmDays, CircularDayItemClickListener circularDayItemClickListener) {
        this.circularAlarmDays = circularAlarmDays;
        this.circularDayItemClickListener = circularDayItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new CircularDayHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircularAlarmDay circularAlarmDay = circularAlarmDays.get(position);
        ((CircularDayHolder) holder).bind(circularAlarmDay);
    }

    @Override
    public int getItemCount() {
        return circularAlarmDays.size();
    }

    /**
     * Returns the adapter's own list reference, so changes made through it change what later binds
     * show.
     */
    public List<CircularAlarmDay> getCircularAlarmDays() {
        return circularAlarmDays;
    }

    /**
     * Replaces the list reference only and does not notify the adapter, so rows change only after
     * the caller triggers a rebind; setWhichDay_Today behaves the same way.
     */
    public void setCircularAlarmDays(List<CircularAlarmDay> circularAlarmDays) {
        this.circularAlarmDays = circularAlarmDays;
    }

    public int getWhichDay_Today() {
        return whichDay_Today;
    }

    public void setWhichDay_Today(int whichDay_Today) {
        this.whichDay_Today = whichDay_Today;
    }

    private class CircularDayHolder extends RecyclerView.ViewHolder {
        private CircularAlarmDay circularAlarmDay;
        /**
         * Field initializers run after super(...) in the constructor, so itemView is already the
         * inflated row when these lookups execute.
         */
        private TextView tv_sequence_id = itemView.findViewById(R.id.tv_sequence_id);
        private TextView tv_time_list = itemView.findViewById(R.id.tv_time_list);
        private SwitchMaterial sw_open_close_alarm = itemView.findViewById(R.id.sw_open_close_alarm);
        private View selected_overlay = itemView.findViewById(R.id.selected_overlay);

        public CircularDayHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.list_item_circular_alarm, parent, false));
            // The listeners are set once per holder and read the circularAlarmDay field when
            // clicked, so they act on whichever day was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circularDayItemClickListener.onItemClicked(circularAlarmDay);
                }
            });

            sw_open_close_alarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch has already toggled when its click listener fires, so isChecked
                    // is the new state; it is stored as 1 for on and 0 for off before the listener
                    // receives the updated day.
                    circularAlarmDay.setIsDayOpened(sw_open_close_alarm.isChecked() ? 1 : 0);
                    circularDayItemClickListener.onSwitchClicked(circularAlarmDay);
                }
            });
        }

        public void bind(CircularAlarmDay circularAlarmDay) {
            this.circularAlarmDay = circularAlarmDay;
            selected_overlay.setVisibility(View.INVISIBLE);

            // The overlay is set on every bind because holders are reused. For example, with
            // whichDay_Today at 2, only the day whose number order is 2 shows the overlay.
            if (whichDay_Today == circularAlarmDay.getNumberOrder()) {
                selected_overlay.setVisibility(View.VISIBLE);
            } else {
                selected_overlay.setVisibility(View.INVISIBLE);
            }

            // For number order 3 the label reads 第3天.
            tv_sequence_id.setText("第" + String.valueOf(circularAlarmDay.getNumberOrder() + "天"));
            List<String> timeSequence = circularAlarmDay.getTimeSequence();
            String timeList_string = ListStringConverter.ListStringToString(timeSequence);
            // With exactly one time, the last character of the converted string is dropped before
            // display. Empty lists and lists with several times are shown exactly as converted.
            if (timeSequence.size() == 1) {
                timeList_string = timeList_string.substring(0, timeList_string.length() - 1);
            }
            tv_time_list.setText(timeList_string);
            // Only a stored value of 1 shows the switch as on; any other value shows it as off.
            sw_open_close_alarm.setChecked(circularAlarmDay.getIsDayOpened() == 1);
        }
    }
}
