/*
 * Builds the app's "personal" settings page: it inflates one layout and attaches a click handler
 * to each row or button. Most handlers start another activity, show a dialog fragment, or run a
 * backup or restore command through BackupTask. A theme picked in AlarmThemeFragment comes back as
 * a fragment result under REQUEST_ALARM_THEME and is saved with ThemeConfig. The "fix alarms" row
 * loads alarms on an IO thread, rebuilds each one's date sequence up to the end of its start year,
 * and writes the whole list back before showing a snackbar on the main thread.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.meltalor.mysimplealarm.Activity.AboutActivity;
import com.meltalor.mysimplealarm.Activity.DataBaseBackupActivity;
import com.meltalor.mysimplealarm.Activity.DateSettingActivity;
import com.meltalor.mysimplealarm.Activity.HelpActivity;
import com.meltalor.mysimplealarm.Activity.OpenSourceActivity;
import com.meltalor.mysimplealarm.Activity.PrivacyPolicyActivity;
import com.meltalor.mysimplealarm.Activity.SettingActivity;
import com.meltalor.mysimplealarm.Activity.UserAgreementActivity;
import com.meltalor.mysimplealarm.Dialog.AlarmThemeFragment;
import com.meltalor.mysimplealarm.Dialog.CrashInfoDialogFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.BackupTask;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlarmPersonFragment extends Fragment {
    private static final String TAG = "AlarmPersonFragment";
    /**
     * Request key shared with the theme dialog. The dialog is shown on the parent fragment
     * manager, and onCreate listens on that same manager, so both must use this exact key.
     */
    public static final  String REQUEST_ALARM_THEME="request_alarm_theme";

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MaterialButton backUpBtn;
    private MaterialButton restoreBtn;
    private RelativeLayout settingDateLayout;
    private TextView appVersion;
    private RelativeLayout privacyPolicyLayout;
    private RelativeLayout userAgreementLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout clearJournalLayout;
    private RelativeLayout journalLayout;
    private RelativeLayout openLicenseLayout;
    private RelativeLayout sendBackEmailLayout;
    private RelativeLayout rateAppLayout;
    private RelativeLayout dataBaseBackupLayout;
    private RelativeLayout fixAlarmsLayout;
    private RelativeLayout themeLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout helpLayout;

    /**
     * Cleared in onDestroyView so anything it holds is disposed along with the view; clear()
     * leaves the container usable if the view is created again.
     */
    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    public AlarmPersonFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle rather than in fields, so Android passes them back
     * through onCreate when it recreates the fragment.
     */
    public static AlarmPersonFragment newInstance(String param1, String param2) {
        AlarmPersonFragment fragment = new AlarmPersonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the theme result listener here, once per fragment instance, rather than in
     * onCreateView, which can run again each time the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Passing this as the lifecycle owner means results are only delivered while the fragment
        // is at least started, and the listener is removed when the fragment is destroyed.
        getParentFragmentManager().setFragmentResultListener(REQUEST_ALARM_THEME, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                // The "theme" key must match what the dialog puts in its result bundle; if it is
                // missing, theme is null and is passed to saveTheme as is.
                String theme = result.getString("theme");
                ThemeConfig.saveTheme(theme,getActivity());
                MyLog.d("debug","get alarm theme"+theme);
            }
        });
    }

    /**
     * Looks up every view first, then wires the click handlers, so each handler can use the views
     * from this inflation; it returns the root view to the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_alarm_person, container, false);
        appVersion=view.findViewById(R.id.appVersion);

        backUpBtn=view.findViewById(R.id.backUp);
        privacyPolicyLayout=view.findViewById(R.id.privacyPolicyLayout);
        userAgreementLayout=view.findViewById(R.id.userAgreementLayout);
        aboutLayout=view.findViewById(R.id.aboutLayout);
        clearJournalLayout=view.findViewById(R.id.clearJournalLayout);
        journalLayout=view.findViewById(R.id.journalLayout);
        settingDateLayout=view.findViewById(R.id.settingDateLayout);

//        get app version
        final String packageName=getActivity().getPackageName();
        String versionName = null;
        // Flag 0 asks for basic package info only, which is enough to read versionName.
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(packageName,0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so a failure is turned
            // into an unchecked exception instead of being shown to the user.
            throw new RuntimeException(e);
        }
        // versionName can be null when the manifest sets none; the label then keeps its layout
        // text.
        if (versionName!=null){
            appVersion.setText("v"+versionName);
        }
//setting date
        settingDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), DateSettingActivity.class);
                startActivity(intent);
            }
        });


//        Open Journal
        journalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on the parent fragment manager under the tag "dialog", the same manager
                // the theme dialog uses.
                FragmentManager supportFragmentManager = getParentFragmentManager();
                CrashInfoDialogFragment dialogFragment=new CrashInfoDialogFragment();
                dialogFragment.show(supportFragmentManager,"dialog");
            }
        });

//        clear Journal
        clearJournalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolved inside the app's private files directory, so deleting it needs no
                // storage permission.
                String fileName="AlarmCrash.log";
                File file=new File(getActivity().getFilesDir(),fileName);
                // Deleting a log that does not exist does nothing; the result of the delete is
                // only logged and gives the user no feedback.
                if (file.exists()){
                    if (file.delete()){
                        MyLog.d(TAG,"delete file:"+file.toString()+"successfully.");
                    }else {
                        MyLog.d(TAG,"delete file:"+file.toString()+"failed.");
                    }
                }

            }
        });

//        backUp
        backUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a short toast before the task starts, because the work continues after
                // this handler returns.
                Toast.makeText(getActivity(),"请不要离开该界面",Toast.LENGTH_SHORT).show();
                BackupTask backupTask=new BackupTask(getActivity());
                // The command string tells BackupTask which operation to run; "backupDatabase"
                // here and "restoreDatabase" in the restore handler must match what it expects.
                backupTask.execute("backupDatabase");
            }
        });

//        restore
        restoreBtn=view.findViewById(R.id.restore);
        restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(),"请不要离开该界面",Toast.LENGTH_SHORT).show();
                BackupTask backupTask=new BackupTask(getActivity());
                backupTask.execute("restoreDatabase");
            }
        });

//        setting Open Source
        openLicenseLayout =(RelativeLayout) view.findViewById(R.id.openLicenseLayout);
        openLicenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= OpenSourceActivity.newIntent(getActivity());
                startActivity(intent);
            }
        });

        //        set the back Email
        sendBackEmailLayout=view.findViewById(R.id.sendBackEmailLayout);
        sendBackEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String emailId="feedback@mail.example";
                // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that can
                // send email; EXTRA_EMAIL must be a String array even for one address.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                sendIntent.setType("message/rfc822");
                // Wrapping the intent in a chooser asks the user which email app to use each time
                // instead of using a saved default.
                startActivity(Intent.createChooser(sendIntent, "Choose an Email client :"));
            }
        });

        rateAppLayout=view.findViewById(R.id.rateAppLayout);
        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // packageName is captured from onCreateView, so the store page always refers to
                // the app's own package.
                openApplicationMarket(packageName);
                MyLog.d(TAG,"packageName="+packageName);
            }
        });

//        database backup
        dataBaseBackupLayout=view.findViewById(R.id.dataBaseBackupLayout);
        dataBaseBackupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=DataBaseBackupActivity.newIntent(getActivity());
                startActivity(intent);
            }
        });

        fixAlarmsLayout=view.findViewById(R.id.fixAlarmsLayout);
        fixAlarmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query runs on an IO thread and has no observeOn, so onSuccess and the date
                // loop below also run off the main thread, which keeps the UI responsive.
                ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao()
                        .getOpenedAlarms(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<List<ClockAlarmManager>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            // Rebuilds date sequences in memory and then saves the whole list in
                            // one update, so alarms the loop leaves unchanged are written back as
                            // they are.
                            @Override
                            public void onSuccess(List<ClockAlarmManager> clockAlarmManagers) {
                                int size = clockAlarmManagers.size();
                                for (int i =0; i<size; i++){
                                    ClockAlarmManager clockAlarmManager = clockAlarmManagers.get(i);
                                    // Only opened alarms are rebuilt, checked again here for each
                                    // loaded alarm.
                                    if (clockAlarmManager.isOpened()){
                                        ClockSetting setting = clockAlarmManager.getClockSetting();
                                        // The rebuild starts from the alarm's stored start time
                                        // and not from today, so the year compared below is the
                                        // year of that start date.
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(setting.getStartTime());
                                        int currentYear = calendar.get(Calendar.YEAR);
                                        // Calendar months start at 0 while LocalDate months start
                                        // at 1, hence the +1; for example Calendar's 11 (December)
                                        // becomes LocalDate month 12.
                                        int currentMonth = calendar.get(Calendar.MONTH)+1;
                                        int currentDay =calendar.get(Calendar.DAY_OF_MONTH);
                                        List<LocalDate> dates = new ArrayList<>();
                                        LocalDate currentDate = LocalDate.of(currentYear, currentMonth, currentDay);
                                        int type = setting.getType();
                                        // The year a repeating sequence was last built for; a
                                        // repeating alarm is only rebuilt when its start year is
                                        // later than this.
                                        int generatedSeqYear = clockAlarmManager.getGeneratedSeqYear();
                                        // Every sequence built below stops at this date, so a
                                        // sequence covers at most the rest of the start year.
                                        LocalDate lastDayOfYear = currentDate.with(TemporalAdjusters.lastDayOfYear());
                                        // Type 0 reads its repeat rule from the between-days
                                        // model, type 1 from the week model; shift (2) and
                                        // monthly (3) alarms keep their date sequence.
                                        if (type==0){
                                            // A repeat-model type other than 1 is treated as a
                                            // one-time alarm, whose sequence is just its start
                                            // date, and it is rebuilt on every run.
                                            boolean isOnceAlarm=setting.getRepeatedBetweenDaysModel().getType()!=1;
                                            if (isOnceAlarm){
                                                dates.add(currentDate);
                                                clockAlarmManager.setDateSeq(dates);
                                            }else {
                                                if (currentYear>generatedSeqYear){
                                                    // Recording the year first means that later runs of
                                                    // this repair skip the alarm until its start year
                                                    // moves past the stored one.
                                                    clockAlarmManager.setGeneratedSeqYear(currentYear);
                                                    int intervalDay = setting.getRepeatedBetweenDaysModel().getIntervalDay();
                                                    // Adds dates from the start date up to and including
                                                    // the last day of the year, every intervalDay days;
                                                    // for example, a start on December 28 with an
                                                    // interval of 2 gives the 28th and the 30th, and the
                                                    // next step lands in January, so the loop ends.
                                                    while (currentDate.isBefore(lastDayOfYear)||currentDate.isEqual(lastDayOfYear)){
                                                        dates.add(currentDate);
                                                        currentDate=currentDate.plusDays(intervalDay);
                                                    }
                                                    clockAlarmManager.setDateSeq(dates);
                                                }
                                            }
                                        }else if (type==1){
                                            // The week model uses the same test: type 1 means
                                            // repeating, and any other value gives a single-date
                                            // sequence.
                                            boolean isOnceAlarm=setting.getRepeatedInWeekModel().getType()!=1;
                                            if (isOnceAlarm){
                                                dates.add(currentDate);
                                                clockAlarmManager.setDateSeq(dates);
                                            }else {
                                                // Unlike the interval branch, this branch does not
                                                // store currentYear in generatedSeqYear.
                                                if (currentYear>generatedSeqYear){
                                                    // Both bounds are formatted as yyyy-MM-dd strings
                                                    // because the helper in AlarmFragment takes its date
                                                    // range as text.
                                                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                                    String startDate = currentDate.format(formatter);
                                                    String endDate = lastDayOfYear.format(formatter);
                                                    List<Boolean> bWeekData = setting.getRepeatedInWeekModel().bWeekData;
                                                    // Exactly seven flags are read, one per index; each
                                                    // index set to true adds that index's dates between
                                                    // startDate and endDate.
                                                    for (int j = 0; j < 7; j++) {
                                                        if (bWeekData.get(j)){
                                                            List<LocalDate> mygetDayOfWeekWithinDateInterval = AlarmFragment.mygetDayOfWeekWithinDateInterval(startDate, endDate, j);
                                                            dates.addAll(mygetDayOfWeekWithinDateInterval);
                                                        }
                                                    }
                                                    // Each index's dates are added as a separate run, so
                                                    // sorting is needed to merge them into one list in
                                                    // date order.
                                                    Collections.sort(dates);
                                                    clockAlarmManager.setDateSeq(dates);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The save runs on IO and then switches to the main thread,
                                // because onComplete touches views.
                                ClockAlarmDataBase.getDataBase(getActivity()).clockAlarmDao().updateAlarms(clockAlarmManagers)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onComplete() {
                                                // The repair is saved even when the page was left;
                                                // only the message needs the page.
                                                if (getView() == null) {
                                                    return;
                                                }
                                                // The snackbar is anchored to the activity's bottom
                                                // navigation view so it appears above that bar
                                                // rather than behind it.
                                                Snackbar.make(fixAlarmsLayout, "闹钟修复成功", Snackbar.LENGTH_SHORT)
                                                        .setAnchorView(getActivity().findViewById(R.id.nav_view))
                                                        .show();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        });

        //        set theme
         themeLayout=view.findViewById(R.id.themeLayout);
         // The dialog sends its choice back through the REQUEST_ALARM_THEME listener set up in
         // onCreate; nothing is read from it here.
         themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager supportFragmentManager = getParentFragmentManager();
                AlarmThemeFragment alarmThemeFragment = AlarmThemeFragment.newInstance();
                alarmThemeFragment.show(supportFragmentManager,"theme");
            }
        });

        settingLayout=view.findViewById(R.id.settingLayout);
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        helpLayout=view.findViewById(R.id.helpLayout);
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });

//        privacy Policy
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

//        user Agreement Layout
        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
            }
        });

//        Open About Activity
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Runs when the view is torn down while the fragment itself may stay alive; the listeners
     * created above are dropped along with their views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    /**
     * Opens the store page for the given package through a market: URI and lets the system pick an
     * app to handle it.
     */
    private void openApplicationMarket(String packageName){
        try {
            String str="market://details?id="+packageName;
            Intent localIntent=new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getActivity(),"打开应用商店失败",Toast.LENGTH_SHORT).show();
        }
    }
}
