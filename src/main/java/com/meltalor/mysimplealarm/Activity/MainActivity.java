/*
 * Hosts the app's main screen. On creation it applies the saved theme, reloads stored alarms in
 * the background, rebuilds each opened alarm's date sequence for the year of its start time, and
 * writes alarms and their auxiliary settings back. Analytics setup, permission requests and
 * navigation setup all wait on a stored privacy-consent flag: they run at once if consent is
 * stored, or later when the privacy dialog returns its fragment result. Bottom and drawer
 * navigation share one NavController, the drawer menu is filled with labels from the database, and
 * the drawer opens only on the list destination. Every touch event is passed to registered
 * listeners before normal dispatch.
 */
package com.meltalor.mysimplealarm.Activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.Dialog.AlarmPrivacyDialog;
import com.meltalor.mysimplealarm.Fragment.AlarmFragment;
import com.meltalor.mysimplealarm.Interface.MyOnTouchListener;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.LabelMessage;
import com.meltalor.mysimplealarm.entity.Message;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.ThemeConfig;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Other components reach this activity through the App object, which receives it on every resume,
 * and through the touch-listener register and unregister methods.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    public static final String REQUEST_FILTER = "filter";
    public static final int TODAY_ALARM = 1;
    public static final int OPENED_ALARM = 2;
    public static final int ALL_ALARM = 3;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Holds the permissions that permissionRequest adds for the running SDK level; only those
     * still ungranted are actually requested.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Listeners are notified in registration order. A listener added twice is called twice per
     * event.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>();
    /**
     * Written by the zip function on an io thread and read later in onSuccess on the main thread.
     * Its order follows the alarm list, so index i pairs with alarm i.
     */
    private List<AuxClockSetting> auxClockSettingList = new ArrayList<>();
    /**
     * Assigned further down in onCreate. The privacy result listener uses it safely because that
     * result can only arrive after onCreate has returned.
     */
    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主题
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_main);
        MyLog.d(TAG, "MainActivity onCreate()");
        // 激活处于开启状态的闹钟
        ReActivateAllOpenedAlarms();
        navigationView = findViewById(R.id.navigationView);
        // 获取DrawerLayout实例
        drawerLayout = findViewById(R.id.drawerLayout);

        // Registered before the dialog can be shown, so its "privacyDialog" result reaches this
        // activity. getBoolean defaults to false, so a missing flag counts as refusal and leaves
        // permissions and navigation untouched.
        getSupportFragmentManager().setFragmentResultListener("privacyDialog", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                MyLog.d(TAG, "get result from privacy Dialog");
                boolean isAgreed = result.getBoolean("isAgreed");
                if (isAgreed) {
                    MyLog.d(TAG, "user agreed privacy license");
                    // 友盟初始化，跟隐私政策弹窗同步
                    UMConfigure.init(MainActivity.this, "YOUR_UMENG_APPKEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
                    // 存储用户是否同意隐私政策
                    sharedPreferencesHelper.put("isAgreed", "1");
                    // 权限请求
                    permissionRequest();
                    // 配置底部导航栏与DrawerLayout
                    configBottomNavigation();
                }
            }
        });

        sharedPreferencesHelper = new SharedPreferencesHelper(this, "mySimpleAlarm");
        // 设置每周起始日
        if (!sharedPreferencesHelper.contain("startOfWeek")) {
            // Written only when absent, so a value the user has already chosen is kept across
            // launches.
            sharedPreferencesHelper.put("startOfWeek", 1);
        }
        // 状态保存
        // （1）隐私政策是否被用户同意
        Object isAgreed = sharedPreferencesHelper.getSharedPreference("isAgreed", "");
        if (isAgreed.equals("1")) {
            // 权限请求
            permissionRequest();
            // 配置底部导航栏与DrawerLayout
            configBottomNavigation();
        } else {
            // The app cannot continue until the dialog reports agreement through the fragment
            // result listener registered above.
            FragmentManager manager = getSupportFragmentManager();
            AlarmPrivacyDialog alarmPrivacyDialog = new AlarmPrivacyDialog();
            alarmPrivacyDialog.show(manager, "privacy");
            // 点击外部或返回键不取消对话框显示
            alarmPrivacyDialog.setCancelable(false);
        }

        // （2）是否存在闹钟标签
        if (!sharedPreferencesHelper.contain("labelId")) {
            // The default selection is the all-alarms menu item. configBottomNavigation reads this
            // key inside an async callback that runs on the main thread only after onCreate
            // returns, so the default is already present even when configuration ran above.
            sharedPreferencesHelper.put("labelId", R.id.allAlarms);
            MyLog.d(TAG, "sharedPreferences has no label");
        }
        if (!sharedPreferencesHelper.contain("labelTitle")) {
            sharedPreferencesHelper.put("labelTitle", "所有");
            MyLog.d(TAG, "sharedPreferences has no label");
        }

        // 已安装好， 启动App
        boolean result = isFirstInstall(MainActivity.this);
        if (result) {
            MyLog.d(TAG, "first install App");
        } else {
            MyLog.d(TAG, "not first install App");
        }

        // 配置DrawerLayout状态
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Fires for every destination change, including the first destination, so the drawer lock
        // state is correct from the start.
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
                // Only the list destination unlocks the drawer.
                switch (navDestination.getId()) {
                    case R.id.navigation_list:
                        MyLog.d(TAG, "navigation_list");
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        break;
                    case R.id.naivigation_mycalendar:
                        MyLog.d(TAG, "navigation_mycalendar");
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        break;
                    case R.id.navigation_tomato:
                        MyLog.d(TAG, "navigation_tomato");
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        break;
                    case R.id.navigation_person:
                        MyLog.d(TAG, "navigation_person");
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        break;
                    default:
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
        });
    }

    // 激活处于开启状态的闹钟(状态保存)
    private void ReActivateAllOpenedAlarms() {
        // Both queries run on the io scheduler. zip subscribes to both and may run them in
        // parallel.
        Single<List<AuxClockSetting>> auxClockSettingSingle = ClockAlarmDataBase.getDataBase(this).auxClockSettingDao().getAuxClockSettings().subscribeOn(Schedulers.io());
        // Loads the alarms that the rest of this method reactivates; the meaning of the argument 1
        // is defined by the DAO.
        Single<List<ClockAlarmManager>> clockAlarmSingle = ClockAlarmDataBase.getDataBase(this).clockAlarmDao().getOpenedAlarms(1).subscribeOn(Schedulers.io());

        // 合并两个查询结果
        Single.zip(
                auxClockSettingSingle,
                clockAlarmSingle,
                new BiFunction<List<AuxClockSetting>, List<ClockAlarmManager>, List<ClockAlarmManager>>() {
                    @Override
                    public List<ClockAlarmManager> apply(List<AuxClockSetting> auxClockSettings, List<ClockAlarmManager> clockAlarmManagers) throws Exception {
                        // 构建AuxClockSetting列表
                        for (ClockAlarmManager alarm : clockAlarmManagers) {
                            for (AuxClockSetting auxClockSetting : auxClockSettings) {
                                if (auxClockSetting.getAlarmAuxId().equals(alarm.getId())) {
                                    auxClockSettingList.add(auxClockSetting);
                                    break;
                                }
                            }
                        }
                        // The alarm list passes through unchanged; the matched auxiliary settings
                        // travel to onSuccess through the shared field.
                        return clockAlarmManagers;
                    }
                }
        )
                // 在主线程处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<ClockAlarmManager> clockAlarmManagers) {
                        int num = clockAlarmManagers.size();
                        for (int i = 0; i < num; i++) {
                            ClockAlarmManager alarmManager = clockAlarmManagers.get(i);
                            // Called for every returned alarm, before the isOpened check. It
                            // receives that alarm's paired auxiliary setting.
                            alarmManager.openedAlarmClockNextStartTime(MainActivity.this, auxClockSettingList.get(i));
                            // 打开的闹钟激活序列任务
                            if (alarmManager.isOpened()) {
                                ClockSetting clockSetting = alarmManager.getClockSetting();
                                // 获取闹钟起始时间毫秒数
                                long starTimeMillis = clockSetting.getStartTime();
                                // 获取起始时间的日期
                                Calendar calendar = Calendar.getInstance();
                                // Converts the start time in the default time zone, so the year
                                // and day follow the device's local calendar.
                                calendar.setTimeInMillis(starTimeMillis);
                                int yearNow = calendar.get(Calendar.YEAR); // 年
                                // Calendar months are zero-based and LocalDate.of expects 1 to 12,
                                // hence the +1.
                                int monthNow = calendar.get(Calendar.MONTH) + 1; // 月份(0-11), 需要+1
                                int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
                                // 创建日期序列
                                List dateSeq = new ArrayList<>();
                                LocalDate nowDate = LocalDate.of(yearNow, monthNow, dayNow);
                                int type = clockSetting.getType();
                                // The stored year is read before it is overwritten. Repeating
                                // sequences are rebuilt only when the start year exceeds it: a
                                // sequence stored for year Y is rebuilt once the start date falls
                                // in Y+1 and is kept while it stays in Y.
                                int previousYear = alarmManager.getGeneratedSeqYear();
                                // Updated for every opened alarm, whatever its type or repeat
                                // mode.
                                alarmManager.setGeneratedSeqYear(yearNow);
                                // All sequences end inclusively on the last day of the start
                                // date's year; no dates from the following year are produced.
                                LocalDate lastDayOfYear = nowDate.with(TemporalAdjusters.lastDayOfYear());

                                // Type 0 uses the between-days model, types 1 to 3 use the week,
                                // cycle and month settings below. Any other type leaves the
                                // sequence untouched.
                                if (type == 0) {
                                    int reType = clockSetting.getRepeatedBetweenDaysModel().getType();
                                    boolean isRepeat = reType == 1;
                                    if (isRepeat) {
                                        // 重复模式日期序列只在新的年份产生
                                        if (yearNow > previousYear) {
                                            int intervalDay = clockSetting.getRepeatedBetweenDaysModel().getIntervalDay();
                                            // 以起始日期为基准来遍历序列，直到这一年的最后一天
                                            while (nowDate.isBefore(lastDayOfYear) || nowDate.isEqual(lastDayOfYear)) {
                                                dateSeq.add(nowDate);
                                                nowDate = nowDate.plusDays(intervalDay);
                                            }
                                            // 设置日期序列
                                            alarmManager.setDateSeq(dateSeq);
                                        }
                                    } else {
                                        // 单次模式
                                        dateSeq.add(nowDate);
                                        // 设置日期序列
                                        alarmManager.setDateSeq(dateSeq);
                                    }
                                } else if (type == 1) {
                                    int reType = clockSetting.getRepeatedInWeekModel().getType();
                                    boolean isRepeat = reType == 1;
                                    if (isRepeat) {
                                        // 重复模式日期序列只在新的年份产生
                                        if (yearNow > previousYear) {
                                            // 生成日期序列
                                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                            String intervalBegin = nowDate.format(formatter);
                                            String intervalEnd = lastDayOfYear.format(formatter);
                                            List<Boolean> bWeekData = clockSetting.getRepeatedInWeekModel().bWeekData;
                                            // bWeekData needs seven entries. Each true index m
                                            // adds that weekday's dates through the helper, which
                                            // interprets m.
                                            for (int m = 0; m < 7; m++) {
                                                if (bWeekData.get(m)) {
                                                    dateSeq.addAll(AlarmFragment.mygetDayOfWeekWithinDateInterval(intervalBegin, intervalEnd, m));
                                                }
                                            }
                                            // Dates arrive grouped by weekday, not by time. The
                                            // sort merges them into chronological order.
                                            Collections.sort(dateSeq);
                                            alarmManager.setDateSeq(dateSeq);
                                        }
                                    } else {
                                        // 单次模式
                                        dateSeq.add(nowDate);
                                        // 设置日期序列
                                        alarmManager.setDateSeq(dateSeq);
                                    }
                                } else if (type == 2) {
                                    // 重复模式日期序列只在新的年份产生
                                    if (yearNow > previousYear) {
                                        // Reads the same index-paired auxiliary setting used in
                                        // the zip step.
                                        AuxClockSetting auxClockSetting = auxClockSettingList.get(i);
                                        List<Boolean> isTimeOpened = auxClockSetting.getIsTimeOpened();
                                        int circularDay = auxClockSetting.getCircular_day();
                                        int whichDay = auxClockSetting.getWhichDay();
                                        // cnt is the 1-based position in a cycle of circularDay
                                        // days, starting at whichDay. isTimeOpened needs at least
                                        // circularDay entries, and whichDay must be between 1 and
                                        // circularDay.
                                        int cnt = whichDay;
                                        while (nowDate.isBefore(lastDayOfYear) || nowDate.isEqual(lastDayOfYear)) {
                                            // 判断这一天是否生成对应日期
                                            if (isTimeOpened.get(cnt - 1)) {
                                                dateSeq.add(nowDate);
                                            }
                                            nowDate = nowDate.plusDays(1);
                                            // 重置循环天数
                                            if (cnt == circularDay) {
                                                cnt = 1;
                                            } else {
                                                cnt++;
                                            }
                                        }
                                        alarmManager.setDateSeq(dateSeq);
                                    }
                                } else if (type == 3) {
                                    if (yearNow > previousYear) {
                                        AuxClockSetting auxClockSetting = auxClockSettingList.get(i);
                                        // Mode 0 picks each selected month's last day; any other
                                        // value uses the per-day selections.
                                        int mode = auxClockSetting.getMonthAlarm_lastDay_or_custom();
                                        List<Boolean> monthAlarm_selectedDates = auxClockSetting.getMonthAlarm_selectedDates();
                                        List<Boolean> monthAlarm_selectedMonths = auxClockSetting.getMonthAlarm_selectedMonths();

                                        if (mode == 0) {
                                            // 每月最后一天 模式
                                            for (int k = nowDate.getMonthValue() - 1; k < 12; k++) {
                                                if (monthAlarm_selectedMonths.get(k)) {
                                                    // 获取当月最后一个日期
                                                    int currMonth = k + 1;
                                                    // lengthOfMonth accounts for leap years, so February
                                                    // ends on day 29 in a leap year. The last day of the
                                                    // start month can never be before the start date, so
                                                    // no date comparison is needed here.
                                                    LocalDate localDate = LocalDate.of(nowDate.getYear(), currMonth, 1);
                                                    int lastDayOfMonth = localDate.lengthOfMonth();
                                                    localDate = LocalDate.of(nowDate.getYear(), currMonth, lastDayOfMonth);
                                                    dateSeq.add(localDate);
                                                }
                                            }
                                        } else {
                                            for (int k = nowDate.getMonthValue() - 1; k < 12; k++) {
                                                if (monthAlarm_selectedMonths.get(k)) {
                                                    // 获取当月天数
                                                    int currMonth = k + 1;
                                                    LocalDate localDate = LocalDate.of(nowDate.getYear(), currMonth, 1);
                                                    int lastDayOfMonth = localDate.lengthOfMonth();
                                                    // r is a zero-based day index for day r+1. Only days
                                                    // inside the month are tried, so a selected day 31
                                                    // is skipped in 30-day months.
                                                    for (int r = 0; r < lastDayOfMonth; r++) {
                                                        // Drops selected days in the start month that come
                                                        // before the start date. Example: starting on the
                                                        // 15th with days 10 and 20 selected gives only the
                                                        // 20th in that month but both days in later months.
                                                        if (monthAlarm_selectedDates.get(r) && !LocalDate.of(nowDate.getYear(), currMonth, r + 1).isBefore(nowDate)) {
                                                            localDate = LocalDate.of(nowDate.getYear(), currMonth, r + 1);
                                                            dateSeq.add(localDate);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Stored even when empty, for example when no month from
                                        // the start month onward is selected.
                                        alarmManager.setDateSeq(dateSeq);
                                    }
                                }
                            }
                        }
                        // Writes the auxiliary settings back fire-and-forget, with no observer. No
                        // order is kept between this write and the alarm update below.
                        ClockAlarmDataBase.getDataBase(MainActivity.this).auxClockSettingDao().updateAuxClockSettings(auxClockSettingList).subscribeOn(Schedulers.io()).subscribe();
                        // 批量更新所有打开的闹钟下次激活时间
                        ClockAlarmDataBase.getDataBase(MainActivity.this).clockAlarmDao().updateAlarms(clockAlarmManagers)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // 刷新闹钟页面列表
                                        if (((App) getApplicationContext()).getAlarmListFragmentRunning()) {
                                            Message message = new Message("alarmId", UUID.randomUUID());
                                            EventBus.getDefault().post(message);
                                        }
                                        MyLog.d(TAG, "All opened clock alarms activated successfully");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MyLog.d(TAG, "Failed to update opened clock alarms: " + e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.d(TAG, "Failed to load opened clock alarms: " + e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((App) getApplication()).setMainActivity(this);
        MyLog.d(TAG, "MainActivity,onResume()");
    }

    private void configBottomNavigation() {
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // This looks up the same view id as the navigationView field.
        NavigationView navigationView_5 = findViewById(R.id.navigationView);
        navView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // 绑定 Navigation Component 与 BottomNavigationView
        NavigationUI.setupWithNavController(navView, navController);
        // 绑定 Navigation Component 与NavigationView
        NavigationUI.setupWithNavController(navigationView_5, navController);

        // 显示应用版本号
        View header = navigationView_5.getHeaderView(0);  // 通过 getHeaderView 获取布局 View
        TextView appVersion = header.findViewById(R.id.appVersion);

        String versionName = null;
        String packageName = this.getPackageName();
        try {
            // Queries this app's own package. A NameNotFoundException is rethrown unchecked and
            // ends the method, so the label menu is not built.
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // versionName can be null, in which case the header keeps its layout text.
        if (versionName != null) {
            versionName = "v" + versionName;
            appVersion.setText(versionName);
        }

        Menu menu = navigationView_5.getMenu();
        // 动态更行菜单项
        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(this);
        // Labels load on an io thread, and menu items are added on the main thread, after the
        // static menu items set up above.
        dataBase.labelDao().getLabels().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Label>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Label> labels) {
                        MyLog.d(TAG, "get labels from main activity");
                        for (Label label : labels) {
                            // Each label's id is cast to int to serve as its menu item id, and the
                            // stored labelId is compared against these ids.
                            MenuItem menuItem = menu.add(R.id.group1, (int) label.id, 0, label.getTitle());
                            menuItem.setIcon(R.drawable.tag_outline);
                            menuItem.setCheckable(true);
                        }
                        // 设置组内互斥
                        menu.setGroupCheckable(R.id.group1, true, true);
                        // If the stored id matches no item, for example a label that no longer
                        // exists, findItem returns null and nothing is checked.
                        int labelId = (int) sharedPreferencesHelper.getSharedPreference("labelId", R.id.allAlarms);
                        MenuItem checkedItem = menu.findItem(labelId);
                        if (checkedItem != null) {
                            checkedItem.setChecked(true);
                        }
                        // Posted only after the label items are added and the saved selection is
                        // restored.
                        EventBus.getDefault().post(new LabelMessage());
                    }

                    // Errors are ignored, so the drawer keeps only its static items.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // 跳转标签创建页面
        MenuItem addLabel = menu.findItem(R.id.addLabel);
        // Returning true consumes the click, so the item opens the label editor instead of being
        // handled as a navigation destination.
        addLabel.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(MainActivity.this, LabelEditActivity.class);
                startActivity(intent);
                return true;
            }
        });
    }

    private void permissionRequest() {
        // 检查精确闹钟权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                createAlertDialog();
            }
        }
        // 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and 13 add the exact-alarm permission to the runtime request list;
            // Android 13 and later also add the notification permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionList.add(Manifest.permission.SCHEDULE_EXACT_ALARM);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // 有权限没有通过，需要申请
        List<String> mPermissionList = new ArrayList<>();
        // Below Android 12 the list stays empty and nothing is requested.
        if (permissionList.size() != 0) {
            for (String permission : permissionList) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }
            if (mPermissionList.size() > 0) {
                // 去申请权限吧
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), 10000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> permissionRequest = new ArrayList<>();
        ArrayList<String> permissionFinish = new ArrayList<>();
        // 保存拒绝的权限
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                MyLog.d("debug", "【" + permissions[i] + "】权限授权成功");
            } else {
                // After a denial, false here usually means the user chose not to be asked again,
                // so only the settings screen can grant it. True means a plain denial that can be
                // asked for again.
                boolean isTip = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                MyLog.d("debug", "shouldShowRequestPermissionRationale nRet=" + isTip);
                if (isTip) {
                    permissionRequest.add(permissions[i]);
                } else {
                    permissionFinish.add(permissions[i]);
                }
            }
        }
        // 存在不再询问
        if (permissionFinish.size() > 0) {
            showFinishedDialog();
        } else {
            // 存在拒绝
            if (permissionRequest.size() > 0) {
                showTipDialog(permissionRequest);
            }
        }
    }

    public void showFinishedDialog() {
        Dialog dialog = new MaterialAlertDialogBuilder(this).setTitle("警告")
                .setMessage("请前往设置中打开该应用的[通知]、[闹钟和提醒]等相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Tries the app's notification settings page first. Any exception
                            // falls back to the generic app details page.
                            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                }).create();

        // Not cancelable, so the positive button is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showTipDialog(ArrayList<String> pmList) {
        Dialog dialog = new MaterialAlertDialogBuilder(this).setTitle("提示")
                .setMessage("[通知]权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again only for the plainly denied permissions. The result returns
                        // to onRequestPermissionsResult, so the cycle repeats until each
                        // permission is granted or permanently denied.
                        String[] arrPermission = pmList.toArray(new String[0]);
                        ActivityCompat.requestPermissions(MainActivity.this, arrPermission, 10000);
                    }
                }).create();

        dialog.setCancelable(false);
        dialog.show();
    }

    public void createAlertDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("警告");
        builder.setMessage("请前往设置中打开该应用的[闹钟和提醒]权限，否则功能无法正常运行！");
        builder.setPositiveButton("打开",
                new DialogInterface.OnClickListener() {
                    // The Uri and Intent are built once, when the listener object is created along
                    // with the dialog. The package name is a literal here, not read from
                    // getPackageName.
                    Uri uri = Uri.parse("package:" + "com.meltalor.mysimplealarm");
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            uri);

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(intent);
                    }
                });
        AlertDialog myAlertDialog = builder.create();
        // Not cancelable, so the dialog stays until the user taps the button.
        myAlertDialog.setCancelable(false);
        myAlertDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event before normal dispatch. Their results are not used, so the
        // event always continues to super. Registering or unregistering inside onTouch would
        // change the list during this for-each loop.
        for (MyOnTouchListener onTouchListener : onTouchListeners) {
            onTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Removes the first equal entry. Removing a listener that was never registered does
        // nothing.
        onTouchListeners.remove(myOnTouchListener);
    }

    public static boolean isFirstInstall(Context context) {
        long firstInstallTime = getPackageFirstInstallTime(context);
        long lastUpdateTime = getPackageLastUpdateTime(context);
        // Equal timestamps mean the package has not been updated since install. If both lookups
        // fail, both return 0 and the result is true.
        return firstInstallTime == lastUpdateTime;
    }

    public static long getPackageFirstInstallTime(Context context) {
        String pkgName = context.getPackageName();
        long firstInstallTime = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            firstInstallTime = packageManager.getPackageInfo(pkgName, 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the lookup throws; the exception is only printed.
        return firstInstallTime;
    }

    public static long getPackageLastUpdateTime(Context context) {
        String pkgName = context.getPackageName();
        long lastUpdateTime = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            lastUpdateTime = packageManager.getPackageInfo(pkgName, 0).lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the lookup throws, mirroring the install-time helper.
        return lastUpdateTime;
    }
}
