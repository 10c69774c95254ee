/*
 * Shows the firing history of one alarm, found by the UUID passed to newInstance, as a list with
 * month headers. updateUI loads the alarm from ClockAlarmDataBase on an IO thread and, on the main
 * thread, joins its three parallel history lists into AlarmHistoryItem rows. It then shows or
 * hides an empty-state image and label, and creates or refreshes the adapter. Each row's holder
 * turns its alarm time into a "yyyy/MM" month string, and the adapter shows a header only when
 * that month differs from the row above. Query subscriptions are cleared in onDestroyView, which
 * also drops the adapter so the next view builds a new one.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.AlarmHistoryItem;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class AlarmHistoryDetailsFragment extends Fragment {
    /**
     * Bundle key shared by newInstance when storing the id and onCreate when reading it back.
     */
    private static final String ARG_ALARM_ID = "alarm_id";
    private UUID id;

    private RecyclerView mAlarmRecyclerViewHistoryDetails;
    private MaterialToolbar topAppBar;
    private AlarmHistoryDetailsAdapter mAdapter;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private OnBackPressedCallback callback;
    /**
     * Shows each row's real-time line when true; it stays false if the fragment has no arguments.
     */
    private Boolean debugMode = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public AlarmHistoryDetailsFragment() {

    }

    /**
     * Arguments go into the Bundle so the framework can restore them when it recreates the
     * fragment. The id must not be null, because updateUI calls id.toString().
     */
    public static AlarmHistoryDetailsFragment newInstance(UUID id, Boolean debugMode) {
        AlarmHistoryDetailsFragment fragment = new AlarmHistoryDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM_ID, id);
        args.putBoolean("debugMode", debugMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            id = (UUID)getArguments().getSerializable(ARG_ALARM_ID);
            // The flag was stored with putBoolean, and Bundle keeps it as a boxed Boolean, which
            // getSerializable returns and the cast accepts.
            debugMode = (Boolean) getArguments().getSerializable("debugMode");
        }
        // The callback is active from the start. On back it first disables itself, so the
        // re-dispatched onBackPressed goes to the next handler instead of returning here.
        // Registering it with this fragment as owner ties it to the fragment's lifecycle.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_alarm_history_details, container, false);

        mAlarmRecyclerViewHistoryDetails = view.findViewById(R.id.alarm_recycle_view_history_details);
        mAlarmRecyclerViewHistoryDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Empty-state views, shown by updateUI's result handler only when the history has no
        // entries.
        alarmImg = view.findViewById(R.id.alarmImg);
        alarmSign = view.findViewById(R.id.alarmSign);

        topAppBar = view.findViewById(R.id.topAppBar);
        // The navigation icon behaves like system back and disables the callback first for the
        // same reason.
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.d("debug", "topAPpBar Navigation click");
                callback.setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // This call and the one in onResume each start their own query. A result that arrives
        // while mAdapter is null creates the adapter, and later results only replace its list.
        updateUI();

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads on every resume so entries recorded while the fragment was paused appear.
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing disposes pending queries so a late result never touches views of a destroyed
        // view. clear, unlike dispose, keeps the container usable for the next onCreateView.
        mDisposables.clear();
        // Forces the next result to build a new adapter and attach it to the new RecyclerView.
        // Otherwise it would only update the adapter attached to the old one.
        mAdapter = null;
        MyLog.d("debug", "AlarmHistoryDetailsFragment onDestroyView()");
    }

    private void updateUI(){
        // getAlarm yields a single result. The query runs on the IO scheduler and is observed on
        // the main thread because onSuccess changes views.
        ClockAlarmDataBase.getDataBase(getActivity())
                .clockAlarmDao().getAlarm(id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }
                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        AlarmHistory alarmHistory = clockAlarmManager.getAlarmHistory();
                        // The three lists are parallel: index i of each describes the same firing.
                        // The loop count comes from the titles list, so the time lists must be at
                        // least that long or get throws IndexOutOfBoundsException.
                        List<String> alarmHistoryTitles = alarmHistory.getAlarmHistoryTitles();
                        List<String> alarmHistoryTime = alarmHistory.getAlarmHistoryTime();
                        List<String> alarmHistoryRealTime = alarmHistory.getAlarmHistoryRealTime();

                        int alarmNumber = alarmHistoryTitles.size();
                        List<AlarmHistoryItem> alarmHistoryItemList = new ArrayList<>();
                        for(int i = 0; i < alarmNumber; i++){
                            AlarmHistoryItem alarmHistoryItem = new AlarmHistoryItem();
                            alarmHistoryItem.setAlarmTitle(alarmHistoryTitles.get(i));
                            alarmHistoryItem.setAlarmTime(alarmHistoryTime.get(i));
                            alarmHistoryItem.setAlarmRealTime(alarmHistoryRealTime.get(i));
                            alarmHistoryItemList.add(alarmHistoryItem);
                        }

                        if(alarmHistoryItemList.size() > 0){
                            // INVISIBLE hides the empty-state views but keeps their layout space.
                            alarmImg.setVisibility(View.INVISIBLE);
                            alarmSign.setVisibility(View.INVISIBLE);
                        }else{
                            alarmImg.setVisibility(View.VISIBLE);
                            alarmSign.setVisibility(View.VISIBLE);
                        }

                        // The first result creates the adapter. Later ones swap its list and call
                        // notifyDataSetChanged, because setAlarmHistoryItemList does not notify on
                        // its own.
                        if(mAdapter == null){
                            mAdapter = new AlarmHistoryDetailsAdapter(alarmHistoryItemList);
                            mAlarmRecyclerViewHistoryDetails.setAdapter(mAdapter);
                        }else{
                            mAdapter.setAlarmHistoryItemList(alarmHistoryItemList);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                    @Override
                    public void onError(Throwable e){
                        // Failures are only logged, and the list keeps whatever it showed before.
                        Log.e("AlarmHistoryDetails", "Failed to load alarm " + id, e);
                    }
                });
    }

    private ImageView alarmImg;
    private TextView alarmSign;

    /**
     * One row of the history list. bind fills its texts and returns the row's month key for the
     * adapter's header check.
     */
    private class AlarmHistoryDetailsHolder extends RecyclerView.ViewHolder{
        private MaterialTextView mTimeView;
        private AlarmHistoryItem alarmHistoryItem;

        private MaterialTextView alarmTitleText;
        private MaterialTextView groupTimeText;
        private MaterialTextView alarmRealTime;

        public AlarmHistoryDetailsHolder(LayoutInflater inflater, ViewGroup parent){
            super(inflater.inflate(R.layout.list_item_alarm_history_details, parent, false));

            mTimeView =  itemView.findViewById(R.id.alarm_time);
            alarmTitleText = itemView.findViewById(R.id.alarmTitleText);
            groupTimeText = itemView.findViewById(R.id.groupTimeText);
            alarmRealTime = itemView.findViewById(R.id.alarmRealtime);
        }

        public String bind(AlarmHistoryItem alarmHistoryItem){
            this.alarmHistoryItem = alarmHistoryItem;
            alarmTitleText.setText(this.alarmHistoryItem.getAlarmTitle());
            mTimeView.setText(this.alarmHistoryItem.getAlarmTime());
            alarmRealTime.setText(this.alarmHistoryItem.getAlarmRealTime());

            // debugMode is a Boolean, so this comparison unboxes it.
            if(debugMode == true){
                alarmRealTime.setVisibility(View.VISIBLE);
            }else{
                alarmRealTime.setVisibility(View.GONE);
            }

            final String time = this.alarmHistoryItem.getAlarmTime();

            // Uses the default locale, so the E day name in stored times must match that locale. A
            // time that does not fit the pattern throws ParseException, which is rethrown
            // unchecked and stops the bind.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd E HH:mm");
            Date date = null;
            try {
                date = fmt.parse(time);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            fmt = new SimpleDateFormat("yyyy/MM");
            // Reformatting keeps only year and month, so every time within one calendar month
            // yields the same string. That string is both the header text and the comparison key.
            final String groupTime = fmt.format(date);
            groupTimeText.setText(groupTime);
            return groupTime;
        }
    }

    /**
     * Holds the list by reference. Replacing it through setAlarmHistoryItemList leaves notifying
     * the view to the caller.
     */
    private class AlarmHistoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<AlarmHistoryItem> mAlarmHistory;

        public AlarmHistoryDetailsAdapter(List<AlarmHistoryItem> alarmHistoryItemList){
            mAlarmHistory = alarmHistoryItemList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new AlarmHistoryDetailsFragment.AlarmHistoryDetailsHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlarmHistoryItem alarmHistoryItem = mAlarmHistory.get(position);
            // This cast holds because onCreateViewHolder only ever creates
            // AlarmHistoryDetailsHolder.
            AlarmHistoryDetailsHolder myHolder = (AlarmHistoryDetailsHolder)holder;
            final String time = myHolder.bind(alarmHistoryItem);

            if(position == 0){
                // Set explicitly because a recycled holder may still have the header GONE from an
                // earlier row.
                myHolder.groupTimeText.setVisibility(View.VISIBLE);
            }

            // Show the month header only when the month differs from the previous item
            if(position != 0){
                // Recomputes the previous row's month with the same parse and format steps.
                // Headers group correctly only if rows of one month are adjacent: for rows in
                // months A, A, B, headers appear on rows 0 and 2 only.
                final AlarmHistoryItem preAlarmHistoryItem = mAlarmHistory.get(position - 1);
                final String preTime = preAlarmHistoryItem.getAlarmTime();

                SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd E HH:mm");
                Date preDate = null;
                try{
                    preDate = fmt.parse(preTime);
                }catch (ParseException e){
                    throw new RuntimeException(e);
                }
                fmt = new SimpleDateFormat("yyyy/MM");
                String preGroupTime = fmt.format(preDate);

                // Same month as the row above, so the header is hidden.
                if(time.equals(preGroupTime)){
                    myHolder.groupTimeText.setVisibility(View.GONE);
                }else{
                    myHolder.groupTimeText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mAlarmHistory.size();
        }
        /**
         * Replaces only the reference, without notifying observers.
         */
        public void setAlarmHistoryItemList(List<AlarmHistoryItem> alarmHistoryItemList){
            this.mAlarmHistory = alarmHistoryItemList;
        }
    }
}
