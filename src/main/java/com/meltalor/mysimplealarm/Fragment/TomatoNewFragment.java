/*
 * Lists focusing activities in a RecyclerView and lets the user add, open, start or swipe-delete
 * them, keeping the list in step with the database through RxJava chains that run the DAO call on
 * the io scheduler and deliver the result on the main thread. onCreateView finds the views, wires
 * the add button and toolbar menu, attaches swipe handling, loads the list and registers for the
 * title dialog's result. The list field and the adapter are shared by the load, add and delete
 * paths, and the placeholder image and text are shown only while the list is empty. The fragment
 * is also the adapter's item click listener, opening a details or focusing screen for the chosen
 * id.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltalor.mysimplealarm.Activity.FocusingDetailsActivity;
import com.meltalor.mysimplealarm.Activity.TomatoAnalysisActivity;
import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivities;
import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivity;
import com.meltalor.mysimplealarm.Activity.TomatoSettingActivity;
import com.meltalor.mysimplealarm.Adapter.TomatoFocusingActivityAdapter;
import com.meltalor.mysimplealarm.Dialog.ActivityTitleEditFragment;
import com.meltalor.mysimplealarm.FocusingActivityItemClickListener;
import com.meltalor.mysimplealarm.GenerateFocusingData;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TomatoNewFragment extends Fragment implements FocusingActivityItemClickListener {

    /**
     * Tag passed to every MyLog.d call in this fragment.
     */
    private static final String TAG = "TomatoNewFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MaterialToolbar topAppBar;
    private RecyclerView focusingActivityRecycler;
    private ImageView focusImg;
    private TextView focusSign;
    private ItemTouchHelper itemTouchHelper;
    private TomatoFocusingActivityAdapter adapter;
    /**
     * Starts empty and is replaced by each list the database query returns, so the field and the
     * adapter's list are reset together on every reload.
     */
    private List<FocusingActivityModel> focusingActivityModels = new ArrayList<>();
    private FloatingActionButton addFocusingActivityBtn;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input must
     * travel in the arguments Bundle instead.
     */
    public TomatoNewFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment TomatoNewFragment.
     */
    public static TomatoNewFragment newInstance(String param1, String param2) {
        TomatoNewFragment fragment = new TomatoNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive re-creation, unlike constructor parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tomato_new, container, false);

        // initView has to run first because the later init steps and the load callback use the
        // view fields it assigns.
        initView(view);
        initViewState();
        initClickListener();
        initSwipeToDelete();

        // onResume also calls the loader, so on first display the query runs twice; whichever
        // result arrives first creates the adapter and the other takes the update branch.
        getFocusingActivitiesFromDB();

        // Registering with this fragment as lifecycle owner means results are delivered only while
        // it is started and the listener is dropped when it is destroyed.
        initFragmentResultListener();
        return view;
    }

    private void initFragmentResultListener() {
        // The add button shows the title dialog on this same parent manager, so its result under
        // this key lands here as a Bundle holding activityTitle and isNew.
        getParentFragmentManager().setFragmentResultListener("REQUEST_EDIT_ACTIVITY_TITLE", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String activityTitle = result.getString("activityTitle");
                boolean isNew = result.getBoolean("isNew");
                MyLog.d(TAG, "isNew=" + String.valueOf(isNew));
                // An empty title is ignored, and only the isNew branch does anything, so a result
                // with isNew false leaves the list untouched.
                if (activityTitle.length()>0) {
                    if (isNew) {
                        FocusingActivity focusingActivity = new FocusingActivity();
                        focusingActivity.setFocusingTitle(activityTitle);
                        // The model is appended before the insert finishes so the new row appears
                        // at once; the reload after completion then replaces the whole list with
                        // the stored rows.
                        FocusingActivityModel focusingActivityModel = new FocusingActivityModel(focusingActivity.getId(), focusingActivity.getFocusingTitle());
                        focusingActivityModels.add(focusingActivityModel);
                        // getItemCount() - 1 is used as the index of the appended row; with three
                        // rows, the count reads 4 after the add and position 3 is notified.
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        // The list now has at least one row, so the empty-state placeholder is
                        // hidden.
                        focusImg.setVisibility(View.INVISIBLE);
                        focusSign.setVisibility(View.INVISIBLE);

                        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().addFocusingActivity(focusingActivity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Reloading after the insert makes the adapter show the
                                        // rows as stored rather than the locally built model.
                                        MyLog.d(TAG, "focusingActivity saved to database successfully");
                                    //get focusingActivityModel from db
                                        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().getFocusingActivityModels()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new SingleObserver<List<FocusingActivityModel>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                    }

                                                    @Override
                                                    public void onSuccess(List<FocusingActivityModel> mfocusingActivityModels) {
                                                        // The whole list is swapped, so a full
                                                        // notifyDataSetChanged is used instead of item-level
                                                        // notifications.
                                                        focusingActivityModels = mfocusingActivityModels;
                                                        adapter.setActivities(focusingActivityModels);
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed insert is only logged; no reload follows.
                                        MyLog.d(TAG, "focusingActivity saved to database failed");
                                    }
                                });
                    }
                }
            }
        });
    }

    private void initView(View view) {
        topAppBar = view.findViewById(R.id.topAppBar);
        focusingActivityRecycler = view.findViewById(R.id.focusingActivityRecycler);
        focusImg = view.findViewById(R.id.focusImg);
        focusSign = view.findViewById(R.id.focusSign);
        addFocusingActivityBtn = view.findViewById(R.id.actionBtn);
    }

    private void initViewState() {
        // A LinearLayoutManager without further arguments lays rows out in a vertical list.
        focusingActivityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initClickListener() {
        addFocusingActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes on the parent manager so its result reaches the listener
                // registered in initFragmentResultListener on that manager.
                FragmentManager fragmentManager = getParentFragmentManager();
                ActivityTitleEditFragment editActivityTitleFragment = ActivityTitleEditFragment.newInstance();
                editActivityTitleFragment.show(fragmentManager, "edit_activity_title");
            }
        });
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each menu id opens its own activity except generateTestData, which writes sample
                // data; the last case needs no break, and every id is reported as handled by
                // returning true.
                switch (menuItem.getItemId()) {
                    case R.id.analysis:
                        Intent intent = new Intent(getActivity(), TomatoAnalysisActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tomatoSetting:
                        Intent intent1 = new Intent(getActivity(), TomatoSettingActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.generateTestData:
                        insertGeneratedData();
                        break;
                    case R.id.tomatoActivities:
                        Intent intent2 = new Intent(getActivity(), TomatoFocusingActivities.class);
                        startActivity(intent2);
                }
                return true;
            }
        });
    }

    private void insertGeneratedData () {
        // The generated list is bulk-inserted but the screen is not refreshed here; the rows show
        // up on the next getFocusingActivitiesFromDB, such as when the fragment resumes.
        List<FocusingActivity> focusingActivityList = GenerateFocusingData.generateData();
        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().addFocusingActivities(focusingActivityList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Success is only logged; an insert error reaches the empty onError.
                        MyLog.d(TAG, "insert generated data successfully");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads every focusing activity model, toggles the placeholder, then either creates the
     * adapter on the first result or hands the new list to the existing one.
     */
    private void getFocusingActivitiesFromDB() {
        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().getFocusingActivityModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FocusingActivityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<FocusingActivityModel> mfocusingActivityModels) {
                        MyLog.d(TAG, "get focusingActivityModels from database successfully");
                        // The placeholder is visible exactly when the query returns zero rows.
                        if (mfocusingActivityModels.size() > 0) {
                            focusImg.setVisibility(View.INVISIBLE);
                            focusSign.setVisibility(View.INVISIBLE);
                        }else {
                            focusImg.setVisibility(View.VISIBLE);
                            focusSign.setVisibility(View.VISIBLE);
                        }
                        focusingActivityModels = mfocusingActivityModels;
                        // The adapter is created lazily because it needs the loaded list and this
                        // fragment as its click listener; later loads reuse it.
                        if (adapter == null) {
                            adapter = new TomatoFocusingActivityAdapter(mfocusingActivityModels, TomatoNewFragment.this);
                            focusingActivityRecycler.setAdapter(adapter);
                        }else {
                            adapter.setActivities(focusingActivityModels);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        getFocusingActivitiesFromDB();
    }

    @Override
    public void click(long id) {
        // The activity id is passed as a long extra under "id", and the scene transition options
        // are built from the host activity.
        Intent intent = new Intent(getActivity(), FocusingDetailsActivity.class);
        MyLog.d(TAG, "clicked id = "+ String.valueOf(id));
        intent.putExtra("id", id);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    @Override
    public void startFocusingClick(long id, String title) {
        // Like click, but also passes the title extra so the focusing screen has the activity
        // name.
        Intent intent = new Intent(getActivity(), TomatoFocusingActivity.class);
        MyLog.d(TAG, "clicked id = "+ String.valueOf(id));
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void initSwipeToDelete() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is disabled and only a left swipe is allowed, which is why onMove
                // simply returns false.
                int dragFlags = 0;
                int swipeFlags = ItemTouchHelper.LEFT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // A swipe does not delete at once; it opens a confirmation dialog, and the row
                // stays swiped out until one of its buttons is pressed.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                builder.setTitle("提醒");
                builder.setMessage("确定删除专注活动以及与之相关的历史统计数据?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The row is removed from the adapter's list at the holder's current
                        // position and the adapter is told about the removal.
                        adapter.getActivities().remove(viewHolder.getAdapterPosition());
                        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                        // The placeholder reappears when this deletion left the list empty.
                        if (adapter.getActivities().size() > 0) {
                            focusImg.setVisibility(View.INVISIBLE);
                            focusSign.setVisibility(View.INVISIBLE);
                        }else {
                            focusImg.setVisibility(View.VISIBLE);
                            focusSign.setVisibility(View.VISIBLE);
                        }
                        //remove from db
                        long id = ((TomatoFocusingActivityAdapter.FocusingActivityViewHolder)viewHolder).getFocusingActivityModel().getId();
                        // The id comes from the model bound to the swiped view holder, which still
                        // holds it after the list removal, and the matching database row is then
                        // deleted.
                        ClockAlarmDataBase.getDataBase(getActivity()).focusingActivityDao().deleteFocusingActivityWithId(id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // Both the outcome and the deleted id are logged; the list
                                        // on screen is not reloaded here.
                                        MyLog.d(TAG, "delete activity id = " + String.valueOf(id) + " from database successfully");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyLog.d(TAG, "delete activity id = " + String.valueOf(id) + " from database failed");
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling slides the row back to x=0, then detaching and reattaching
                        // the helper clears its state for the swiped row so that row can be swiped
                        // again.
                        viewHolder.itemView.animate()
                                .translationX(0)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        itemTouchHelper.attachToRecyclerView(null);
                                        itemTouchHelper.attachToRecyclerView(focusingActivityRecycler);
                                    }
                                })
                                .start();
                    }
                });
                AlertDialog alertDialog = builder.create();
                // A non-cancelable dialog forces a choice between the two buttons, since
                // dismissing it any other way would leave the row swiped out with neither branch
                // run.
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });
        // Attaching needs the RecyclerView found in initView, which is why initSwipeToDelete runs
        // after it in onCreateView.
        itemTouchHelper.attachToRecyclerView(focusingActivityRecycler);
    }
}
