/*
 * Lists the saved focusing activities in a RecyclerView and lets the user add, delete and open
 * them. The list is loaded from the database when the screen is created and again on every resume.
 * The first load to finish creates the adapter, and later loads replace its data. A title dialog
 * returns its input through the fragment result key "REQUEST_EDIT_ACTIVITY_TITLE", which adds a
 * new activity to the list and the database. Swiping a row left asks for confirmation before the
 * row is removed from the adapter and deleted by id. Adapter callbacks open the details screen or
 * start a focusing session for the tapped activity.
 */
package com.meltalor.mysimplealarm.Activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltalor.mysimplealarm.Adapter.TomatoFocusingActivityAdapter;
import com.meltalor.mysimplealarm.Dialog.ActivityTitleEditFragment;
import com.meltalor.mysimplealarm.FocusingActivityItemClickListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item callbacks, click and startFocusingClick, each of which opens
 * another screen for one activity.
 */
public class TomatoFocusingActivities extends AppCompatActivity implements FocusingActivityItemClickListener {

    private static final String TAG = TomatoFocusingActivities.class.getSimpleName();
    /**
     * Backing list shown by the adapter. Each database load replaces this reference rather than
     * changing the old list.
     */
    private List<FocusingActivityModel> focusingActivityModels = new ArrayList<>();
    private RecyclerView focusingActivityRecycler;
    private TomatoFocusingActivityAdapter adapter;

    private MaterialToolbar toolBar;

    private FloatingActionButton addFocusingActivityBtn;


    /**
     * Kept as a field so the cancel handler can detach and reattach it to reset a row's swipe
     * state.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(ThemeConfig.getSavedTheme(this));

        setContentView(R.layout.activity_tomato_focusing_activities);

        initView();

        initClickListener();

        // The layout manager is set before loading, so the recycler can lay out items as soon as
        // the adapter arrives.
        focusingActivityRecycler.setLayoutManager(new LinearLayoutManager(this));

        // onResume also loads, so two loads run on first launch. The adapter null check in the
        // success handler keeps a single adapter.
        getFocusingActivitiesFromDB();

        initSwipeToDelete();
        // Tied to this activity's lifecycle, so results are delivered only while the activity is
        // at least started.
        getSupportFragmentManager().setFragmentResultListener("REQUEST_EDIT_ACTIVITY_TITLE", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {

                String activityTitle = result.getString("activityTitle");
                boolean isNew = result.getBoolean("isNew");
                MyLog.d(TAG,"isNew="+String.valueOf(isNew));
                // An empty title is ignored, and a result with isNew false changes nothing here.
                if(activityTitle.length() > 0){
                    if(isNew){
                        FocusingActivity focusingActivity = new FocusingActivity();
                        focusingActivity.setFocusingTitle(activityTitle);

                        // The row is shown at once from the locally built entity, before the
                        // insert has finished.
                        FocusingActivityModel focusingActivityModel = new FocusingActivityModel(focusingActivity.getId(),focusingActivity.getFocusingTitle());
                        focusingActivityModels.add(focusingActivityModel);
                        // The new item sits at the last adapter position; for example, it is index
                        // 3 once the list holds four items.
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        ClockAlarmDataBase.getDataBase(TomatoFocusingActivities.this).focusingActivityDao().addFocusingActivity(focusingActivity).
                                subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                MyLog.d(TomatoFocusingActivities.TAG,"focusingActivity saved to database successfully");
                                                // After a successful insert, the list is reloaded
                                                // from the database and replaces the local list, so
                                                // the rows match what was stored.
                                                ClockAlarmDataBase.getDataBase(TomatoFocusingActivities.this)
                                                        .focusingActivityDao().getFocusingActivityModels().
                                                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(
                                                                new SingleObserver<List<FocusingActivityModel>>() {
                                                                    @Override
                                                                    public void onSubscribe(Disposable d) {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(List<FocusingActivityModel> _focusingActivityModels) {
                                                                        focusingActivityModels = _focusingActivityModels;
                                                                        adapter.setActivities(focusingActivityModels);
                                                                        adapter.notifyDataSetChanged();
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {

                                                                    }
                                                                }
                                                        )
                                                ;
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On failure, the row added earlier stays in the
                                                // list until the next full load replaces it.
                                                MyLog.d(TomatoFocusingActivities.TAG,"focusingActivity saved to database failed");
                                            }
                                        }
                                );

                    }

                }
            }
        });
    }

    /**
     * Queries on the io scheduler and updates the views on the main thread. Errors are ignored,
     * which leaves the current list as it is.
     */
    private void getFocusingActivitiesFromDB(){
        ClockAlarmDataBase.getDataBase(this).focusingActivityDao().getFocusingActivityModels().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SingleObserver<List<FocusingActivityModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(List<FocusingActivityModel> _focusingActivityModels) {
                                MyLog.d(TomatoFocusingActivities.TAG,"get focusingActivityModels from database successfully");
                                focusingActivityModels = _focusingActivityModels;
                                // Creates the adapter on the first successful load; later loads
                                // only swap its data and redraw every row.
                                if(adapter == null){
                                    adapter = new TomatoFocusingActivityAdapter(focusingActivityModels,TomatoFocusingActivities.this);
                                    focusingActivityRecycler.setAdapter(adapter);
                                }else{
                                    adapter.setActivities(focusingActivityModels);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }
                );
    }

    /**
     * Reloading here shows any database changes made while this screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyLog.d(TAG,"onResume()");

        getFocusingActivitiesFromDB();
    }

    private void initClickListener(){
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addFocusingActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog fragment reports back through the fragment result listener registered
                // in onCreate.
                FragmentManager fragmentManager = getSupportFragmentManager();
                ActivityTitleEditFragment fragment = ActivityTitleEditFragment.newInstance();
                fragment.show(fragmentManager,"edit_activity_title");

            }
        });
    }
    private void initView(){
        focusingActivityRecycler = (RecyclerView)findViewById(R.id.focusingActivityRecycler);
        toolBar = (MaterialToolbar)findViewById(R.id.toolBar);
        addFocusingActivityBtn = (FloatingActionButton)findViewById(R.id.addFocusingActivityBtn);
    }

    private void initSwipeToDelete(){
        // Rows cannot be dragged, only swiped to the left. A swipe does not delete directly but
        // opens a confirmation dialog.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(@NonNull @org.jetbrains.annotations.NotNull RecyclerView recyclerView, @NonNull @org.jetbrains.annotations.NotNull RecyclerView.ViewHolder viewHolder, @NonNull @org.jetbrains.annotations.NotNull RecyclerView.ViewHolder target) {

                return false;
            }

            @Override
            public int getMovementFlags(@NonNull @org.jetbrains.annotations.NotNull RecyclerView recyclerView, @NonNull @org.jetbrains.annotations.NotNull RecyclerView.ViewHolder viewHolder) {
                // No drag directions are allowed, and LEFT is the only swipe direction.
                return makeMovementFlags(0,ItemTouchHelper.LEFT);
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(TomatoFocusingActivities.this);
                materialAlertDialogBuilder.setTitle("提醒");
                materialAlertDialogBuilder.setMessage("确定删除专注活动以及与之相关的历史统计数据?");
                materialAlertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The item is removed from the adapter's list, and the view is notified,
                        // before the database delete starts, so the row disappears at once.
                        adapter.getActivities().remove(viewHolder.getAdapterPosition());
                        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());

                        //remove the activity from the list and database
                        long id = ((TomatoFocusingActivityAdapter.FocusingActivityViewHolder) viewHolder).getFocusingActivityModel().getId();
                        ClockAlarmDataBase.getDataBase(TomatoFocusingActivities.this)
                                .focusingActivityDao()
                                .deleteFocusingActivityWithId(id).
                                subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                MyLog.d(TAG,"delete activity id = "+String.valueOf(id)+" from database successfully");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                MyLog.d(TAG,"delete activity id = "+String.valueOf(id)+" from database failed");
                                            }
                                        }
                                );
                    }
                });
                materialAlertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Slides the row back into place. Detaching and reattaching the helper
                        // then clears its record of the finished swipe, so the row responds to
                        // swipes again.
                        viewHolder.itemView.animate().translationX(0).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                itemTouchHelper.attachToRecyclerView(null);
                                itemTouchHelper.attachToRecyclerView(focusingActivityRecycler);
                            }
                        }).start();
                    }
                });
                AlertDialog deleteAlertDialog = materialAlertDialogBuilder.create();
                // The dialog is not cancelable, so the user must choose confirm or cancel; any
                // other way of dismissing it would leave the row swiped off screen.
                deleteAlertDialog.setCancelable(false);
                deleteAlertDialog.show();
            }
        });
        itemTouchHelper.attachToRecyclerView(focusingActivityRecycler);


    }

    /**
     * Opens the details screen with the activity id under "id", using a scene transition
     * animation.
     */
    @Override
    public void click(long FocusingActivityId) {
        Intent intent = new Intent(TomatoFocusingActivities.this,FocusingDetailsActivity.class);
        MyLog.d(TAG,"clicked id = "+String.valueOf(FocusingActivityId));
        intent.putExtra("id",FocusingActivityId);
        startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Starts a focusing session for the chosen activity, passing its id under "id" and its title
     * under "title".
     */
    @Override
    public void startFocusingClick(long id, String title) {
        Intent intent = new Intent(TomatoFocusingActivities.this, TomatoFocusingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
}
