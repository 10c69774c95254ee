/*
 * Shows the saved alarms in a RecyclerView and creates new ones. updateUI loads alarms, aux
 * settings and labels together on an io thread, then filters and sorts them into a Rows object. It
 * hands Rows to AlarmAdapter on the main thread. updateUI runs on resume, on pull-to-refresh,
 * after a drawer or filter choice, after each row save, and on EventBus Message or LabelMessage
 * events. The chosen label is stored in the "mySimpleAlarm" prefs; the filter is kept only in a
 * field. Row actions change the bound ClockAlarmManager in place, arm or cancel it, and save it
 * through saveAlarm, which reloads the list.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.meltalor.mysimplealarm.Activity.AboutActivity;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.HelpActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.SettingActivity;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.Dialog.AlarmFilterFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.databinding.FragmentAlarmListBinding;
import com.meltalor.mysimplealarm.databinding.ListItemAlarmBinding;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.LabelMessage;
import com.meltalor.mysimplealarm.entity.Message;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The alarm-list tab. Lists the saved alarms of the label chosen in the drawer (prefs
 * labelId/labelTitle), narrowed by the filter dialog (today / opened / all). A row's switch arms or
 * cancels its alarm, its skip text moves it to the ring after next, and a tap opens the editor.
 */
public class AlarmListFragment extends Fragment {

    /**
     * Names shown for ClockSetting types 0 to 3, picked by index; bind shows an empty label for
     * any other type.
     */
    private static final String[] TYPE_NAMES = {"间隔闹钟", "周闹钟", "轮班闹钟", "月度闹钟"};

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that can run after the view is
     * gone check it for null first.
     */
    private FragmentAlarmListBinding binding;
    private AlarmAdapter adapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Kept only in memory, so a recreated fragment starts again showing all alarms.
     */
    private int filterType = MainActivity.ALL_ALARM;

    /**
     * Creates a new alarm (a ClockAlarmManager row and its AuxClockSetting, same UUID, a request
     * code no other alarm uses, the default alarm ringtone) and returns the intent that opens it in
     * the editor. The editor deletes both rows again if the user leaves without saving.
     * The two inserts are awaited here, so the editor finds the rows when it loads them.
     */
    public static Intent newAlarmIntent(Context context) {
        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(context);
        // Waits on an io thread for the request codes already in use, blocking the calling thread
        // until they arrive.
        List<Integer> requestCodes = dataBase.clockAlarmDao().getRequestCodes()
                .subscribeOn(Schedulers.io()).blockingGet();
        // Picks the smallest positive code not taken. With codes 1, 2 and 4 in use, the loop stops
        // at 3.
        int requestCode = 1;
        while (requestCodes.contains(requestCode)) {
            requestCode++;
        }

        ClockAlarmManager clockAlarmManager = new ClockAlarmManager();
        // This id is reused for the clock setting, all four repeat models, the history and the aux
        // setting, so every related row points back to this alarm.
        UUID id = clockAlarmManager.getId();
        clockAlarmManager.setRequestCode(requestCode);

        // Starts from now with seconds and milliseconds cleared, so 08:15:42 becomes 08:15:00.
        // That value feeds the start time and all three formatted strings.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ClockSetting clockSetting = new ClockSetting();
        clockSetting.setAlarmClockSettingId(id);
        clockSetting.setClockCalendar(calendar);
        clockSetting.setStartTime(calendar.getTimeInMillis());
        clockSetting.setFirstAlarmTime(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
        clockSetting.setAlarmTime(new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(calendar.getTime()));
        clockSetting.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime()));
        clockSetting.setUri(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
        OneDayRepeatedModel oneDayRepeatedModel = new OneDayRepeatedModel();
        oneDayRepeatedModel.setAlarmId(id);
        clockSetting.setOneDayRepeatedModel(oneDayRepeatedModel);
        RepeatedBetweenDaysModel repeatedBetweenDaysModel = new RepeatedBetweenDaysModel();
        repeatedBetweenDaysModel.setAlarmId(id);
        clockSetting.setRepeatedBetweenDaysModel(repeatedBetweenDaysModel);
        DateToExecuteModel dateToExecuteModel = new DateToExecuteModel();
        dateToExecuteModel.setAlarmId(id);
        clockSetting.setDateToExecuteModel(dateToExecuteModel);
        RepeatedInWeekModel repeatedInWeekModel = new RepeatedInWeekModel();
        repeatedInWeekModel.setAlarmId(id);
        clockSetting.setRepeatedInWeekModel(repeatedInWeekModel);
        clockAlarmManager.setClockSetting(clockSetting);

        AlarmHistory alarmHistory = new AlarmHistory();
        alarmHistory.setAlarmHistoryId(id);
        clockAlarmManager.setAlarmHistory(alarmHistory);

        // A new alarm made while a label is chosen in the drawer starts with that label.
        int labelId = (int) new SharedPreferencesHelper(context, "mySimpleAlarm").getSharedPreference("labelId", R.id.allAlarms);
        // Only a real label id is copied; with all alarms chosen, the alarm keeps the label it was
        // created with.
        if (labelId != R.id.allAlarms) {
            clockAlarmManager.setLabelId(labelId);
        }

        AuxClockSetting auxClockSetting = new AuxClockSetting();
        auxClockSetting.setAlarmAuxId(id);

        // concatArray inserts the alarm before its aux setting. blockingAwait holds the caller
        // until both inserts finish, and rethrows here if either fails.
        Completable.concatArray(dataBase.clockAlarmDao().addAlarm(clockAlarmManager),
                        dataBase.auxClockSettingDao().addAuxClockSetting(auxClockSetting))
                .subscribeOn(Schedulers.io()).blockingAwait();
        return AlarmActivity.newIntent(context, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same prefs file that newAlarmIntent and the drawer listener use for labelId and
        // labelTitle.
        sharedPreferencesHelper = new SharedPreferencesHelper(requireContext(), "mySimpleAlarm");
        // AlarmFilterFragment is shown on the child manager and answers on its parent manager,
        // which is this one.
        getChildFragmentManager().setFragmentResultListener(MainActivity.REQUEST_FILTER, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // A result without filter_type falls back to showing all alarms.
                filterType = result.getInt("filter_type", MainActivity.ALL_ALARM);
                updateUI();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlarmListBinding.inflate(inflater, container, false);
        // A new adapter for each view starts with an empty Rows until the first load finishes.
        adapter = new AlarmAdapter();
        binding.alarmRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.alarmRecycleView.setAdapter(adapter);

        // Pull-to-refresh reloads; the spinner is stopped in updateUI's success or error callback.
        binding.swipeRefresh.setOnRefreshListener(this::updateUI);
        binding.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newAlarmIntent blocks until its inserts are done, so the editor starts only
                // after both rows exist.
                startActivity(newAlarmIntent(requireContext()));
            }
        });
        binding.topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawerLayout);
                // The drawer belongs to the host activity and may be absent, in which case the tap
                // does nothing.
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        binding.topAppBar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.filter) {
                // Shown on the child manager so that its result reaches the listener registered in
                // onCreate.
                new AlarmFilterFragment().show(getChildFragmentManager(), "filter");
            } else if (itemId == R.id.about) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            } else if (itemId == R.id.setting) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            } else if (itemId == R.id.usageHelp) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            } else {
                // Items whose ids are destinations of the navigation graph open them.
                return NavigationUI.onNavDestinationSelected(item, NavHostFragment.findNavController(this));
            }
            // Each item handled above reports the click as consumed.
            return true;
        });
        listenToDrawer();
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Choosing "all alarms" or a label in the drawer stores it in prefs and reloads the list.
     * MainActivity's NavigationUI setup replaces this listener, so it is set again whenever
     * MainActivity reports the drawer labels loaded.
     */
    private void listenToDrawer() {
        NavigationView navigationView = requireActivity().findViewById(R.id.navigationView);
        // Without the activity's navigation view, no listener is set.
        if (navigationView == null) {
            return;
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Items other than all-alarms and the group1 labels are left unhandled. The
                // binding is checked because the listener stays on the activity's view after this
                // fragment's view is destroyed.
                if (binding == null || (item.getItemId() != R.id.allAlarms && item.getGroupId() != R.id.group1)) {
                    return false;
                }
                sharedPreferencesHelper.put("labelId", item.getItemId());
                // The all-alarms item gets the fixed title 所有; a label stores its menu title,
                // which updateUI later puts in the toolbar.
                sharedPreferencesHelper.put("labelTitle", item.getItemId() == R.id.allAlarms ? "所有" : item.getTitle().toString());
                item.setChecked(true);
                DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawerLayout);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                updateUI();
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((App) requireActivity().getApplicationContext()).setAlarmListFragmentRunning(true);
        // Reloads each time the screen returns, so changes made in the editor show up.
        updateUI();
    }

    @Override
    public void onPause() {
        // Clears the running flag that onResume set on the App object.
        super.onPause();
        ((App) requireActivity().getApplicationContext()).setAlarmListFragmentRunning(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dropped so that late callbacks see null and skip their work.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Any Message event reloads the list.
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelMessage labelMessage) {
        // MainActivity's drawer setup may have replaced the listener, so it is installed again
        // before reloading.
        listenToDrawer();
        updateUI();
    }

    /**
     * Loads alarms, their aux settings and the labels, keeps the ones matching the chosen label and
     * filter (alarms still being created are left out), and shows them by next ring time.
     */
    private void updateUI() {
        if (binding == null) {
            return;
        }
        // labelId is read on the main thread when the load starts, while filterType is read later
        // inside apply on the io thread.
        int labelId = (int) sharedPreferencesHelper.getSharedPreference("labelId", R.id.allAlarms);
        binding.topAppBar.setTitle((String) sharedPreferencesHelper.getSharedPreference("labelTitle", "所有"));
        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(requireContext());
        // zip waits for all three queries and goes to onError if any one of them fails.
        Single.zip(dataBase.clockAlarmDao().getAlarms(), dataBase.auxClockSettingDao().getAuxClockSettings(), dataBase.labelDao().getLabels(),
                        new Function3<List<ClockAlarmManager>, List<AuxClockSetting>, List<Label>, Rows>() {
                            @Override
                            public Rows apply(List<ClockAlarmManager> alarms, List<AuxClockSetting> auxClockSettings, List<Label> labels) {
                                Rows rows = new Rows();
                                for (AuxClockSetting auxClockSetting : auxClockSettings) {
                                    // The aux setting of every alarm is indexed, not only of shown
                                    // ones, keyed by the id it shares with its alarm.
                                    rows.auxClockSettings.put(auxClockSetting.getAlarmAuxId(), auxClockSetting);
                                }
                                for (Label label : labels) {
                                    rows.labelTitles.put(label.id, label.getTitle());
                                }
                                for (ClockAlarmManager alarm : alarms) {
                                    // isNew rows are dropped whatever the label; with all alarms
                                    // chosen, only the label test is skipped.
                                    if (alarm.isNew() || (labelId != R.id.allAlarms && alarm.getLabelId() != labelId)) {
                                        continue;
                                    }
                                    if (filterType == MainActivity.OPENED_ALARM && !alarm.isOpened()) {
                                        continue;
                                    }
                                    // Today means opened and starting on the current calendar day,
                                    // so a closed alarm never counts as today's, even with a start
                                    // time today.
                                    if (filterType == MainActivity.TODAY_ALARM && !(alarm.isOpened() && isToday(alarm.getClockSetting().getStartTime()))) {
                                        continue;
                                    }
                                    rows.alarms.add(alarm);
                                }
                                // Ascending start time puts the soonest ring first; equal times
                                // keep their load order, because List.sort is stable.
                                rows.alarms.sort(Comparator.comparingLong(alarm -> alarm.getClockSetting().getStartTime()));
                                return rows;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Rows>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Rows rows) {
                        // The view may have been destroyed while the query ran.
                        if (binding == null) {
                            return;
                        }
                        binding.swipeRefresh.setRefreshing(false);
                        // The whole Rows object is replaced and every row is redrawn; no diff is
                        // computed.
                        adapter.rows = rows;
                        adapter.notifyDataSetChanged();
                        // The empty-state image and text show together, only when nothing passed
                        // the filters.
                        int empty = rows.alarms.isEmpty() ? View.VISIBLE : View.GONE;
                        binding.alarmImg.setVisibility(empty);
                        binding.alarmSign.setVisibility(empty);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps its previous rows; only the spinner is
                        // stopped.
                        if (binding != null) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Compares year and day of year in the default time zone. 23:59 today counts as today; 00:00
     * tomorrow does not.
     */
    private static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Saves a changed alarm (and its aux setting), then reloads the list.
     */
    private void saveAlarm(ClockAlarmManager alarm, AuxClockSetting auxClockSetting) {
        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(requireContext());
        Completable update = dataBase.clockAlarmDao().updateAlarm(alarm);
        // With a null aux setting, only the alarm row is updated.
        if (auxClockSetting != null) {
            update = update.andThen(dataBase.auxClockSettingDao().updateAuxClockSetting(auxClockSetting));
        }
        // The list reloads whether the save succeeds or fails, so the rows match what the database
        // now holds.
        update.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUI, e -> updateUI());
    }

    /**
     * One load: the alarms to show, plus every aux setting by alarm id and label title by id.
     */
    private static class Rows {
        /**
         * Already filtered and sorted; the adapter shows it in this order.
         */
        private final List<ClockAlarmManager> alarms = new ArrayList<>();
        private final Map<UUID, AuxClockSetting> auxClockSettings = new HashMap<>();
        /**
         * Titles of all labels, keyed by label id.
         */
        private final Map<Long, String> labelTitles = new HashMap<>();
    }

    private class AlarmAdapter extends RecyclerView.Adapter<AlarmHolder> {
        /**
         * Replaced by updateUI on each successful load.
         */
        private Rows rows = new Rows();

        @NonNull
        @Override
        public AlarmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlarmHolder(ListItemAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlarmHolder holder, int position) {
            ClockAlarmManager alarm = rows.alarms.get(position);
            // An alarm without an aux row or label gets null here; bind shows an empty title for a
            // missing label.
            holder.bind(alarm, rows.auxClockSettings.get(alarm.getId()), rows.labelTitles.get(alarm.getLabelId()));
        }

        @Override
        public int getItemCount() {
            return rows.alarms.size();
        }
    }

    private class AlarmHolder extends RecyclerView.ViewHolder {
        private final ListItemAlarmBinding binding;
        /**
         * Point at the current row's objects. The listeners set once in the constructor read these
         * fields at click time, so rebinding a recycled holder redirects them.
         */
        private ClockAlarmManager alarm;
        private AuxClockSetting auxClockSetting;

        AlarmHolder(ListItemAlarmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // These parts of the shared row layout are not used in this list.
            binding.expandMore.setVisibility(View.GONE);
            binding.expandMoreLayout.setVisibility(View.GONE);
            binding.alarmTimeListLayout.setVisibility(View.GONE);
            binding.selectedOverlay.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the editor for the alarm bound at the moment of the tap.
                    startActivity(AlarmActivity.newIntent(requireContext(), alarm.getId()));
                }
            });
            binding.tvSkipCurrentTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the alarm to the ring after next and arms that; a one-shot alarm
                    // switches itself off instead, so its pending ring is cancelled.
                    alarm.setNextClockAlarmByUser(requireContext(), auxClockSetting);
                    if (!alarm.isOpened()) {
                        alarm.cancelClockAlarm(requireContext());
                    }
                    saveAlarm(alarm, auxClockSetting);
                }
            });
        }

        /**
         * Created once per holder and re-attached after bind sets the switch itself.
         */
        private final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                alarm.setOpened(isChecked);
                if (isChecked) {
                    // A start time already passed is first moved to the next one after now
                    // (that call also arms it); otherwise the stored time is armed as it is.
                    if (alarm.getClockSetting().getStartTime() <= System.currentTimeMillis() && auxClockSetting != null) {
                        alarm.openedAlarmClockNextStartTime(requireContext(), auxClockSetting);
                    } else {
                        alarm.setNextClockAlarmSwitch(requireContext());
                    }
                } else {
                    // Turning off cancels the pending ring; the row is still saved, with opened
                    // false.
                    alarm.cancelClockAlarm(requireContext());
                }
                // Saves in both branches, and the reload then shows or hides the skip text to
                // match.
                saveAlarm(alarm, auxClockSetting);
            }
        };

        void bind(ClockAlarmManager alarm, AuxClockSetting auxClockSetting, String labelTitle) {
            this.alarm = alarm;
            this.auxClockSetting = auxClockSetting;
            ClockSetting clockSetting = alarm.getClockSetting();
            binding.clockCard.setCardBackgroundColor(alarm.getClockColor());
            binding.alarmTitleText.setText(clockSetting.getAlarmTitle());
            int type = clockSetting.getType();
            // Out-of-range types show nothing instead of failing the array lookup.
            binding.clockType.setText(type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
            // The ring time comes from the stored start time, so a start at 07:30 shows 07:30. The
            // next-ring line below uses the saved text instead.
            binding.alarmTime.setText(new SimpleDateFormat("HH:mm").format(clockSetting.getStartTime()));
            binding.nextAlarmTime.setText(clockSetting.getAlarmTime());
            binding.labelTitle.setText(labelTitle != null ? labelTitle : "");
            // Detached first, so setting the switch for a recycled row does not save this alarm as
            // if the user had toggled it.
            binding.alarmSwitch.setOnCheckedChangeListener(null);
            binding.alarmSwitch.setChecked(alarm.isOpened());
            binding.alarmSwitch.setOnCheckedChangeListener(switchListener);
            // Skipping a ring is offered only for opened alarms.
            binding.tvSkipCurrentTime.setVisibility(alarm.isOpened() ? View.VISIBLE : View.GONE);
        }
    }
}
