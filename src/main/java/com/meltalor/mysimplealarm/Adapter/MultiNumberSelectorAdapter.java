/*
 * Shows a list of MyNumber values as toggleable cells. Each bound cell displays the number, with a
 * circle background and white text when the item is selected and a rectangle background and black
 * text when it is not. A tap flips that item's selected flag and restyles only that cell right
 * away. Selection is kept on the MyNumber objects themselves, so callers read the result back
 * through getNumberList.
 */
package com.meltalor.mysimplealarm.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyNumber;

import java.util.List;

public class MultiNumberSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taps change the selected flags on the elements of this list, and getNumberList returns the
     * same list reference as stored.
     */
    private List<MyNumber> numberList;
    public MultiNumberSelectorAdapter(List<MyNumber> numberList) {
        this.numberList = numberList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NumberViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyNumber number = numberList.get(position);
        ((NumberViewHolder)holder).bind(number);
    }

    @Override
    public int getItemCount() {
        return numberList.size();
    }

    /**
     * An inner class, so it can reach the adapter; it keeps the cell's views and the parent's
     * context, which is used to load the two background drawables.
     */
    private class NumberViewHolder extends RecyclerView.ViewHolder{
        private MyNumber number;
        private TextView tv_num;
        private LinearLayout layout;
        private Context context;

        public NumberViewHolder(LayoutInflater layoutInflater, ViewGroup parent){
            super(layoutInflater.inflate(R.layout.list_item_number, parent, false));
            tv_num = itemView.findViewById(R.id.tv_num);
            layout = itemView.findViewById(R.id.layout);
            context = parent.getContext();
        }

        /**
         * Styles the cell from the item's current flag, then installs a new click listener bound
         * to this item, so a recycled holder toggles the item it shows now and not the one it
         * showed before.
         */
        public void bind(MyNumber number){
            this.number = number;
            tv_num.setText(String.valueOf(number.getValue()));
            // set selected
            if(number.isSelected()){
                layout.setBackground(context.getResources().getDrawable(R.drawable.circle_background));
                tv_num.setTextColor(Color.WHITE);
            }
            else{
                layout.setBackground(context.getResources().getDrawable(R.drawable.rect_background));
                tv_num.setTextColor(Color.BLACK);
            }

            // set click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("debug", "clicked item");
                    // The model is flipped first so that the styling below and any later rebind
                    // follow the new state; the adapter is not notified, so no other cell is
                    // redrawn.
                    number.setSelected(!number.isSelected());
                    // set selected
                    if(number.isSelected()){
                        layout.setBackground(context.getResources().getDrawable(R.drawable.circle_background));
                        tv_num.setTextColor(Color.WHITE);
                    }
                    else{
                        layout.setBackground(context.getResources().getDrawable(R.drawable.rect_background));
                        tv_num.setTextColor(Color.BLACK);
                    }
                }
            });
        }
    }

    public List<MyNumber> getNumberList() {
        return numberList;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list once the adapter is notified,
     * which this setter does not do.
     */
    public void setNumberList(List<MyNumber> numberList) {
        this.numberList = numberList;
    }
}
