/*
 * Lists the ring history of one alarm. The alarm id comes as a Serializable UUID extra named id,
 * and the alarm is loaded from the database on an io thread. On the main thread its history lists
 * are zipped into ClockHistory rows and shown in a vertical RecyclerView. The toolbar's navigation
 * button closes the screen.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.Adapter.ClockHistoryAdapter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockHistory;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ClockHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_history);

        MaterialToolbar topAppBar = (MaterialToolbar) findViewById(R.id.toolBar);

        //顶部返回键
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        Intent intent=getIntent();
        // Callers must supply this extra. With none, id is null and id.toString() below throws.
        UUID id=(UUID) intent.getSerializableExtra("id");


        ClockAlarmDataBase.getDataBase(this).
                clockAlarmDao().
                getAlarm(id.toString()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<ClockAlarmManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ClockAlarmManager clockAlarmManager) {
                        AlarmHistory alarmHistory=clockAlarmManager.getAlarmHistory();
                        List<ClockHistory> clockHistoryList= new ArrayList<>();
                        // The three lists are parallel: entry i of each belongs to the same ring,
                        // and each must hold at least totalHistory entries. For example,
                        // totalHistory 2 builds rows from indices 0 and 1, and 0 yields an empty
                        // list.
                        int totalRound=alarmHistory.getTotalHistory();
                        List<String> alarmTitle=alarmHistory.getAlarmHistoryTitles();
                        List<String> afterSnoozing=alarmHistory.getAlarmHistoryTime();
                        List<String> actualAlarm=alarmHistory.getAlarmHistoryRealTime();
                        for (int i=0;i<totalRound;i++){
                            clockHistoryList.add(new ClockHistory(alarmTitle.get(i),afterSnoozing.get(i),actualAlarm.get(i)));
                        }
                        // The adapter is set only after the data arrives, so the RecyclerView
                        // shows nothing until then. Errors are ignored and leave the list empty.
                        ClockHistoryAdapter clockHistoryAdapter=new ClockHistoryAdapter(clockHistoryList);
                        recyclerView.setAdapter(clockHistoryAdapter);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });



    }
}
