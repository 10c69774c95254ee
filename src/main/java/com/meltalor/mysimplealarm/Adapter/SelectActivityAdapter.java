/*
 * Lists FocusingActivityModel titles as radio-button rows, where the only row shown checked is the
 * one whose index equals currentCheckedItemPosition (-1 means no row). Taps on the row, on its
 * radio button or on its inner layout are all passed to an OnItemClickListener with the tapped
 * position and an id equal to that position. The adapter never moves the check on its own. Calling
 * check(position) stores the new index and rebinds every row, so the old radio clears and the new
 * one checks.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import java.util.List;

public class SelectActivityAdapter extends RecyclerView.Adapter<SelectActivityAdapter.ActivityViewHolder> {

    private List<FocusingActivityModel> activities;

    /**
     * Index of the checked row, or -1 for none; onBindViewHolder compares each bound position
     * against it.
     */
    private int currentCheckedItemPosition;

    private ActivityItemEdited activityItemEdited;

    private Context context;

    private static final String TAG="SelectActivityAdapter";

    public SelectActivityAdapter(List<FocusingActivityModel> activities, ActivityItemEdited activityItemEdited, Context context){
        this.activities=activities;
        currentCheckedItemPosition =-1;
        this.context=context;
        this.activityItemEdited=activityItemEdited;
    }
    public FocusingActivityModel getItem(int position){
        return activities.get(position);
    }


    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        return new ActivityViewHolder(inflater,parent);
    }

    @Override   // 每次快速滑动的时候，viewholder都被复用，里面的监听器起到不了作用了（因为它们的作用域是每个viewholder，不是每个position）。所以这里为了解决需要绑定item视图的监听器（非绑定在viewholder里面的子控件上）
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v->{
            MyLog.d(TAG,"clicked position="+String.valueOf(position));

            //使用这种方式就解决了点击当前条目的时候，中间有空白点击不到的地方。
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, getItemId(position));
            }
        });

        // A clickable radio button handles its own taps, so it needs its own listener to reach the
        // same callback; a tap may check it visually, but the next bind resets it from
        // currentCheckedItemPosition.
        holder.radio.setOnClickListener(v->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, getItemId(position));
            }
        });

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, getItemId(position));
                }
            }
        });

        //这里就实现了默认设置编号currentCheckedItemPosition的条目就被check了；
        holder.radio.setChecked(currentCheckedItemPosition == position);
        // The title is set from the list entry at this position, and the three listeners above
        // capture the same position.
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Only stores the index; rows change when they are next bound, for example through check().
     */
    public void setDefaultCheckedItemPosition(int position){
        currentCheckedItemPosition =position;
    }
    public int getCheckedItemPosition(){
        return currentCheckedItemPosition;
    }

    public void check(int position){  // 外部从这里更新被选中的item的位置,并直接通知数据发生了改变;
        setDefaultCheckedItemPosition(position);
        // A full rebind is used because both the previously checked row and the new one must
        // redraw; moving from 2 to 5 clears row 2 and checks row 5.
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; the adapter reads the radio field directly
     * when binding.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_activity;
        private RadioButton radio;
        private LinearLayout linearLayout;

        public ActivityViewHolder(LayoutInflater inflater, ViewGroup parent){
            super(inflater.inflate(R.layout.list_item_activity,parent,false));
            tv_activity=itemView.findViewById(R.id.tv_activity);
            radio=itemView.findViewById(R.id.radio);
            linearLayout=itemView.findViewById(R.id.linearLayout);
        }

        public void bind(FocusingActivityModel activity){
            tv_activity.setText(activity.getTitle());
        }

        public RadioButton getRadio(){
            return radio;
        }
    }

    // item点击回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    // 条目编辑回调接口
    public interface ActivityItemEdited{
        void onItemEdited(FocusingActivityModel activity, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Ids equal positions, so an item's id changes when rows ahead of it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
