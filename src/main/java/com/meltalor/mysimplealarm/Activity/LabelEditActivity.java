/*
 * Lets the user rename, add and delete alarm labels in a list, keeping the database,
 * MainActivity's navigation menu and the saved current-label preference in step. Row taps and the
 * add button open LabelTitleEditFragment, whose result returns through the
 * "REQUEST_EDIT_LABEL_TITLE" listener. Swiping a row left deletes the label after confirmation,
 * and also cancels and deletes its alarms. A row's delete button deletes only the label. Every
 * database call runs on the io scheduler and reports on the main thread, where the adapter and
 * menu are changed, and menu item ids are label ids cast to int.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.Dialog.LabelTitleEditFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

public class LabelEditActivity extends BaseActivity {
    /**
     * Log tag; also prefixes every MyLog message in the inner classes and callbacks.
     */
    private static final String TAG = LabelEditActivity.class.getSimpleName();
    /**
     * Also referenced by the swipe cancel action, which re-attaches itemTouchHelper to this same
     * view.
     */
    private RecyclerView recyclerView;
    /**
     * Stays null until the first getLabels query in initData delivers, so handlers that read it
     * assume the list has already loaded.
     */
    private LabelAdapter adapter;
    private EditText ed_title;
    private Button btn_add;
    private MaterialToolbar toolBar;
    /**
     * Holds "labelId" and "labelTitle", the label currently selected on the main screen; the
     * default for "labelId" is R.id.allAlarms, meaning no single label is chosen.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * One listener serves both dialogs: the result bundle's "isNew" flag selects between renaming
     * an existing row and inserting a new label.
     */
    @Override
    protected void initFragmentResultListener() {
        getSupportFragmentManager().setFragmentResultListener("REQUEST_EDIT_LABEL_TITLE", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // "labelTitle" and "isNew" are read for both cases, while "labelId" and "position"
                // are only read when an existing row was edited.
                String title = result.getString("labelTitle");
                boolean isNew = result.getBoolean("isNew");
                if (!isNew) {
                    long labelId = result.getLong("labelId");
                    // Position is the adapter position captured when the row was clicked; it
                    // indexes adapter.labels directly, so the list must not have shifted while the
                    // dialog was open.
                    int position = result.getInt("position");
                    MyLog.d(TAG, "clicked label id=" + labelId);
                    //当一条数据的label的title被修改了，则更新对应labelItem中的title
                    Label label = adapter.labels.get(position);
                    MyLog.d(TAG, "get clicked item label from dialog," + label);
                    // The in-memory label is changed first and its row redrawn at once, before the
                    // database write finishes. For example, position 2 updates labels.get(2) and
                    // calls notifyItemChanged(2).
                    label.setTitle(title);
                    adapter.notifyItemChanged(position);
                    // Persists the already-mutated label object; the menu and preferences are only
                    // touched once the update completes.
                    ClockAlarmDataBase.getDataBase(LabelEditActivity.this).labelDao().updateLabel(label)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onComplete() {
                                    MyLog.d(TAG, "update label=" + label +
                                            " to db successfully");
                                    // MainActivity is looked up through App and may be null, for
                                    // example when it no longer exists; then only the list and
                                    // database change.
                                    MainActivity mainActivity = (MainActivity) ((App) getApplication()).getMainActivity();
                                    if (mainActivity != null) {

                                        //更新menu内对应的label项
                                        NavigationView navigationView
                                                = mainActivity
                                                .findViewById(R.id.navigationView);
                                        Menu menu = navigationView.getMenu();
                                        // The label's menu item uses the label id as its item id,
                                        // so casting labelId finds it, e.g. label 7 maps to item
                                        // 7.
                                        MenuItem item = menu.findItem((int) labelId);
                                        item.setTitle(title);
                                        item.setCheckable(true);
                                        MyLog.d(TAG, "update label item " + item + " successfully");
                                        // If the renamed label is the one currently selected on
                                        // the main screen, the saved title is replaced so the main
                                        // screen shows the new name; "labelId" itself is
                                        // unchanged.
                                        int sp_labelId = (int) sharedPreferencesHelper.
                                                getSharedPreference("labelId", R.id.allAlarms);
                                        if (sp_labelId == (int) labelId) {
                                            MyLog.d(TAG, "labelId equals sp_labelId, labelId:" + labelId
                                                    + ", sp_labelId:" + sp_labelId);
                                            sharedPreferencesHelper.put("labelTitle", title);
                                        }
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }
                            });

                } else {
                    // A new label has no id yet, so it is inserted, the whole list is reloaded,
                    // and the inserted row is found by its uuid.
                    MyLog.d(TAG, "get title & isNew from LabelTitleEditFragment," +
                            "title=" + title + ",isNew=" + isNew);
                    //如果是新添加内容，则新添加项
                    Label label = new Label(title);
                    //添加到数据库
                    ClockAlarmDataBase.getDataBase(LabelEditActivity.this).
                            labelDao().addLabel(label)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                // Reloading is needed because addLabel completes with no value, so
                                // the generated id needed for the menu item id comes only from the
                                // re-read rows.
                                @Override
                                public void onComplete() {
                                    //添加完成后返回并更新UI，从数据库获取新的数据并写入列表及menu
                                    ClockAlarmDataBase.getDataBase(LabelEditActivity.this)
                                            .labelDao().getLabels()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SingleObserver<List<Label>>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onSuccess(@NonNull List<Label> labels) {
                                                    //更新列表
                                                    adapter.setLabels(labels);
                                                    // The full list replaces the old one, so the whole
                                                    // dataset is redrawn rather than a single inserted
                                                    // row.
                                                    adapter.notifyDataSetChanged();
                                                    //更新侧边栏menu
                                                    //检查UUID看是不是插入成功
                                                    Label mLabel = null;
                                                    // Matches on the uuid generated in the Label
                                                    // constructor. If no row matches, mLabel stays null
                                                    // and no menu item is added.
                                                    for (Label l : labels) {
                                                        if (l.getUuid().equals(label.getUuid())) {
                                                            mLabel = l;
                                                            break;
                                                        }
                                                    }
                                                    MainActivity mainActivity = (MainActivity) ((App) getApplication()).getMainActivity();
                                                    if (mainActivity != null && mLabel != null) {
                                                        //写入labelMenu组内
                                                        NavigationView navigationView
                                                                = mainActivity
                                                                .findViewById(R.id.navigationView);
                                                        Menu menu = navigationView.getMenu();
                                                        // Adds the label to group R.id.group1 with the
                                                        // database id as item id and Menu.NONE order, titled
                                                        // with the dialog text; checkable lets it be
                                                        // highlighted as the selected label.
                                                        MenuItem menuItem
                                                                = menu.add(R.id.group1, (int) mLabel.id
                                                                , Menu.NONE, title);
                                                        menuItem.setIcon(R.drawable.tag_outline);
                                                        menuItem.setCheckable(true);
                                                        MyLog.d(TAG,"add item " + mLabel);
                                                        //判断是否添加成功
                                                        if (menu.findItem((int) mLabel.id) != null){
                                                            MyLog.d(TAG,"add item successfully");
                                                            MyLog.d(TAG,"labelMenu size="+menu.size());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {

                                                }
                                            });
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }
                            });

                }
            }
        });
    }

    /**
     * Relies on initView having assigned toolBar and btn_add, and on the recyclerView existing for
     * the swipe helper.
     */
    @Override
    protected void initClickListener() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the title dialog without a title, id or position, the case the result listener
        // handles in its isNew branch.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                LabelTitleEditFragment dialog = LabelTitleEditFragment.newInstance();
                dialog.show(fragmentManager, "EDIT_LABEL_TITLE");
            }
        });
        initSwipeToDelete();
    }

    /**
     * Kept as a field so the cancel action can detach it and attach it again after the swiped row
     * slides back.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * The confirmation dialog decides what happens to a swiped row: delete removes it everywhere,
     * while cancel animates it back.
     */
    private void initSwipeToDelete() {

        //add swipe to delete function for recyclerView
        itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView,
                                          @NonNull RecyclerView.ViewHolder viewHolder,
                                          @NonNull RecyclerView.ViewHolder target) {
                        // 不需要实现拖放移动的功能
                        return false;
                    }

                    @Override
                    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                                @NonNull RecyclerView.ViewHolder viewHolder) {
                        // No drag directions and only a left swipe, so rows can be swiped left but
                        // not reordered.
                        return makeMovementFlags(0, ItemTouchHelper.LEFT);
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        // The row has already slid off when this runs; nothing is removed until
                        // the positive button is pressed.
                        MaterialAlertDialogBuilder builder
                                = new MaterialAlertDialogBuilder(LabelEditActivity.this);
                        builder.setTitle("提醒");
                        builder.setMessage("删除标签以及与之相关的闹钟?");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is removed from the list and the adapter is notified
                                // using the holder's current adapter position, before any database
                                // work.
                                adapter.getLabels().remove(viewHolder.getAdapterPosition());
                                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                                //step1:delete label item in menu
                                Label label = ((LabelViewHolder) viewHolder).label;
                                // The label comes from the holder's bound field, not the list, so
                                // it is still available after the row was removed above.
                                MainActivity mainActivity = (MainActivity) ((App) getApplication()).getMainActivity();
                                if (mainActivity != null) {
                                    //判断是否成功删除了menu内的label项
                                    NavigationView navigationView
                                            = mainActivity
                                            .findViewById(R.id.navigationView);
                                    Menu menu = navigationView.getMenu();
                                    MyLog.d(TAG,"before delete item,labelMenu size="+menu.size());
                                    // Searches the top-level menu by label id; if no item is
                                    // found, menu and preferences are left unchanged but the
                                    // database deletes still run.
                                    MenuItem item = menu.findItem((int) label.id);
                                    if (item != null) {
                                        MyLog.d(TAG, "find item " + label);
                                        menu.removeItem((int) label.id);
                                        //检查是否还原成所有闹钟界面状态
                                        int sp_labelId = (int) sharedPreferencesHelper.
                                                getSharedPreference("labelId", R.id.allAlarms);
                                        // Deleting the label currently shown on the main screen
                                        // resets the saved selection to R.id.allAlarms with its
                                        // default title, so the main screen does not keep a label
                                        // that no longer exists.
                                        if (sp_labelId == (int) label.id) {
                                            MyLog.d(TAG, "labelId equals sp_labelId, labelId:"
                                                    + label.id
                                                    + ", sp_labelId:" + sp_labelId);
                                            sharedPreferencesHelper.put("labelId", R.id.allAlarms);
                                            sharedPreferencesHelper.put("labelTitle", "所有");
                                        }
                                        MyLog.d(TAG, "delete label=" + label +
                                                " from menu successfully");
                                        MyLog.d(TAG,"after delete item,labelMenu size="+menu.size());
                                    }
                                }

                                //delete alarms with this label from db, and their scheduled rings
                                ClockAlarmDataBase.getDataBase(LabelEditActivity.this).clockAlarmDao()
                                        .getAlarms()
                                        .flatMapCompletable(alarms -> {
                                            // Each alarm with this label has its scheduled ring
                                            // cancelled before the rows are removed, so no alarm
                                            // goes off for a deleted row; this loop runs on the io
                                            // thread.
                                            for (ClockAlarmManager alarm : alarms) {
                                                if (alarm.getLabelId() == label.id) {
                                                    alarm.cancelClockAlarm(LabelEditActivity.this);
                                                }
                                            }
                                            // All alarm rows with this label id are deleted in one
                                            // call. This chain and the label delete below are
                                            // separate subscriptions with no ordering between
                                            // them.
                                            return ClockAlarmDataBase.getDataBase(LabelEditActivity.this)
                                                    .clockAlarmDao().deleteAlarms(label.id);
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                MyLog.d(TAG, "delete alarms with labelId="
                                                        + label.id);
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {

                                            }
                                        });
                                //delete label from db
                                ClockAlarmDataBase.
                                        getDataBase(LabelEditActivity.this).labelDao().
                                        deleteLabel(label)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                MyLog.d(TAG, "delete label=" + label +
                                                        " successfully");
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {

                                            }
                                        });

                            }
                        });
                        // Cancel keeps the label and animates the swiped row back to its resting
                        // position.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //回弹整个ViewHolder
                                viewHolder.itemView.animate().translationX(0)
                                        .withEndAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Detaching and re-attaching clears the helper's
                                                // record of the swiped row, so that row can be
                                                // swiped again after it slides back.
                                                itemTouchHelper.attachToRecyclerView(null);
                                                itemTouchHelper.attachToRecyclerView(recyclerView);
                                            }
                                        })
                                        .start();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        // Not cancelable, so the dialog can be closed only by its two buttons and
                        // every swipe ends in either delete or restore.
                        dialog.setCancelable(false);
                        // getButton is called after show because the dialog's buttons exist only
                        // once it is shown. The delete button is then coloured red.
                        dialog.show();


                        //设置删除按钮字体颜色
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(Color.RED);

                        //修改对话框内容字体大小
                        try {
                            // Reaches AlertDialog's private mAlert controller and its mMessageView
                            // field by reflection to set the message text to 16sp.
                            Field mAlertField = AlertDialog.class.getDeclaredField("mAlert");
                            mAlertField.setAccessible(true);
                            Object mAlertController = mAlertField.get(dialog);
                            Field mMessageField = mAlertController.getClass()
                                    .getDeclaredField("mMessageView");
                            mMessageField.setAccessible(true);
                            TextView mMessageView = (TextView) mMessageField.get(mAlertController);
                            if (mMessageView != null) {
                                mMessageView.setTextSize(16);
                            }
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            // If either field cannot be found or read, the exception is rethrown
                            // unchecked from inside onSwiped.
                            throw new RuntimeException(e);
                        }
                    }
                });
        // Attached once at setup; later re-attachments happen only in the cancel action.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolBar);
        recyclerView = findViewById(R.id.labelRecyclerView);
        ed_title = findViewById(R.id.ed_title);
        btn_add = findViewById(R.id.btn_add);
    }

    @Override
    protected void initData() {
        // context comes from BaseActivity; the preference file name must match the one that the
        // main screen's selection is stored in.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "mySimpleAlarm");
        // The layout manager is set at once, while the adapter is only set after the first query
        // returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //显示列表
        ClockAlarmDataBase.getDataBase(context).labelDao().getLabels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Label>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Label> labels) {
                        MyLog.d(TAG, "get labels successfully");
                        // A new adapter is built around the returned list, and later reloads
                        // replace its list through setLabels.
                        adapter = new LabelAdapter(labels);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    @Override
    protected int layoutId() {
        // The layout that initView searches for the toolbar, list, title field and add button.
        return R.layout.activity_label_edit;
    }

    /**
     * Binds one label row. Labels that cannot be deleted are shown collapsed, and the row's delete
     * button removes the label from the menu and database.
     */
    private class LabelViewHolder extends RecyclerView.ViewHolder {

        private Label label;
        /**
         * These field initializers run after the super constructor has inflated itemView, so
         * findViewById already sees the row layout.
         */
        private EditText ed_title = itemView.findViewById(R.id.ed_title);
        private Button btn_delete = itemView.findViewById(R.id.btn_delete);
        private TextView tv_title = itemView.findViewById(R.id.tv_title);
        private LinearLayout itemLabelLayout = itemView.findViewById(R.id.itemLabelLayout);

        /**
         * A 0×0 size, used in bind to collapse the row of a label that cannot be deleted.
         */
        public LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);

        /**
         * The layout parameters from the inflated row, saved so a recycled holder that once showed
         * a collapsed row can be expanded again.
         */
        private ViewGroup.LayoutParams defaultParams = itemLabelLayout.getLayoutParams();

        public LabelViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.list_item_label, parent, false));
            // This path removes the item from the submenu under R.id.labelMenu, or else from the
            // top-level menu, and deletes only the label row, leaving its alarms. The swipe path
            // removes from the top-level menu
            // and also deletes the label's alarms.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //step1:delete label item in menu
                    MainActivity mainActivity = (MainActivity) ((App) getApplication()).getMainActivity();
                    if (mainActivity != null) {
                        //判断是否成功删除了menu内的label项
                        NavigationView navigationView
                                = mainActivity
                                .findViewById(R.id.navigationView);
                        Menu menu = navigationView.getMenu();
                        // Looks under the R.id.labelMenu submenu first, so the menu must contain
                        // R.id.labelMenu whenever MainActivity is present.
                        MenuItem labelMenu = menu.findItem(R.id.labelMenu);
                        SubMenu subMenu = labelMenu.getSubMenu();
                        MyLog.d(TAG,"before delete item,labelMenu size="+subMenu.size());
                        MenuItem item = subMenu.findItem((int) label.id);
                        if (item != null) {
                            MyLog.d(TAG, "find item " + label);
                            subMenu.removeItem((int) label.id);
                            MyLog.d(TAG, "delete label=" + label +
                                    " from menu successfully");
                            MyLog.d(TAG,"after delete item,labelMenu size="+subMenu.size());
                        } else if (menu.findItem((int) label.id) != null) {
                            menu.removeItem((int) label.id);
                        }
                    }

                    //step2:delete label in db

                    ClockAlarmDataBase.getDataBase(context).labelDao().
                            deleteLabel(label)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onComplete() {
                                    MyLog.d(TAG, "delete label= " + label +
                                            " successfully");
                                    // The saved selection is reset only after the row is deleted
                                    // from the database. If it pointed at this label, it falls
                                    // back to R.id.allAlarms and its default title.
                                    int sp_labelId = (int) sharedPreferencesHelper.
                                            getSharedPreference("labelId", R.id.allAlarms);
                                    if (sp_labelId == (int) label.id) {
                                        sharedPreferencesHelper.put("labelId", R.id.allAlarms);
                                        sharedPreferencesHelper.put("labelTitle", "所有");
                                    }
                                    //delete item from recyclerView list
                                    //step1 get data from db again
                                    ClockAlarmDataBase.getDataBase(context).labelDao().
                                            getLabels()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SingleObserver<List<Label>>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onSuccess(@NonNull List<Label> labels) {
                                                    MyLog.d(TAG, "after delete label," +
                                                            " get data from db again");
                                                    // Unlike the swipe path, the list is reloaded from
                                                    // the database instead of removing one entry, so the
                                                    // adapter ends up with the remaining rows.
                                                    adapter.setLabels(labels);
                                                    adapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {

                                                }
                                            });
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }
                            });

                }
            });
        }

        /**
         * Holders are recycled, so both branches set the layout parameters: a reused holder must
         * not keep a collapsed or expanded state from another label.
         */
        public void bind(final Label mLabel) {
            this.label = mLabel;
            ed_title.setText(mLabel.getTitle());
            tv_title.setText(label.getTitle());
            // A label that cannot be deleted gets the 0×0 parameters and takes no visible space.
            if (!label.isCanBeDeleted()) {
                itemLabelLayout.setLayoutParams(params);
            } else {
                itemLabelLayout.setLayoutParams(defaultParams);
            }
        }
    }

    /**
     * Holds the label list that both delete paths and the rename listener read and replace.
     */
    private class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        /**
         * The same list object the activity changes directly, for example by removing a row on
         * swipe, so every change must be followed by a notify call.
         */
        private List<Label> labels;

        public List<Label> getLabels() {
            return labels;
        }

        /**
         * Only swaps the reference; callers must notify the adapter themselves.
         */
        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }

        public LabelAdapter(List<Label> labels) {
            this.labels = labels;
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each holder inflates its own row, and its delete listener is wired once in the
            // constructor.
            return new LabelViewHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            // A new click listener is set on every bind, so a recycled holder opens the dialog for
            // the label it currently shows.
            Label label = labels.get(position);
            holder.bind(label);
            // The label is captured at bind time and the position is read at click time. The
            // result listener later uses this position to index the list.
            holder.itemLabelLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // The dialog receives the title, id and position that the result
                            // listener later reads back; holder.getAdapterPosition() is evaluated
                            // at click time.
                            LabelTitleEditFragment dialog = LabelTitleEditFragment.newInstance(label.getTitle(),
                                    label.id, holder.getAdapterPosition());
                            dialog.show(fragmentManager, "dialog");
                            MyLog.d(TAG, "clicked item label=" + label);
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            // Dereferences the list directly, so the adapter must never be given a null list.
            return labels.size();
        }
    }
}
