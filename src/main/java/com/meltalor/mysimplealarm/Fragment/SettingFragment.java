/*
 * Shows and edits the app's global alarm settings: volume source, spoken time, vibration
 * intensity, gradual ringing and debug mode. It can also display a saved crash log. The view is
 * inflated first, then the single settings row is loaded from the database off the main thread,
 * then click listeners are attached. Listeners change only the working fields. updateGlobalSetting
 * copies those fields into the loaded entity, and onPause or the debug switch writes the entity
 * back. Leaving through back or the toolbar copies the edits before the normal back behaviour
 * runs. Vibration intensity comes back from a dialog through a fragment result keyed by
 * REQUEST_VIBRATORINTENSITY.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Dialog.AlarmVibratorIntensityFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class SettingFragment extends Fragment {
    //震动幅度对话框的标签
    public static final String VibratorIntensity_Dialog = "VibratorIntensity";

    private static final String TAG = "SettingFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request key the listener in onCreate registers on the parent fragment manager; the result
     * Bundle is expected to carry the new intensity as an int under "vibratorintensity".
     */
    public static final String REQUEST_VIBRATORINTENSITY = "vibrator intensity";
    /**
     * Working copy of the vibration intensity; updated by the dialog result and copied into
     * globalSetting only by updateGlobalSetting.
     */
    private int vibrateIntensity;
    /**
     * Boxed working copies of the switch states; they stay null until the database load succeeds.
     */
    private Boolean isUseAlarmVolume, isTimeSpeech, isRingGradually, debugMode;

    private LinearLayout setVibratorIntensityLayout;

    private String mParam1;
    private String mParam2;
    /**
     * The one entity read from the database; the same object is later passed back to
     * updateGlobalSetting on the DAO, so its key fields stay as loaded.
     */
    private GlobalSetting globalSetting;
    private MaterialToolbar topAppBar;
    private SwitchMaterial useAlarmVolumeSwitch;
    private SwitchMaterial timeSpeechSwitch;
    private MaterialTextView vibratorIntensityText;
    private AutoCompleteTextView autoCompleteTextView;
    private SwitchMaterial ringGraduallySwitch;
    private SwitchMaterial debugModeSwitch;
    private MaterialButton showCrashInfoBtn;

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created enabled in onCreate and disabled just before a back press is re-dispatched.
     */
    OnBackPressedCallback callback;//back event

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered with this fragment as lifecycle owner, so the result is delivered only while
        // the fragment is started and the listener is removed when it is destroyed. The new value
        // reaches the entity only at the next updateGlobalSetting.
        getParentFragmentManager().setFragmentResultListener(REQUEST_VIBRATORINTENSITY, this, new FragmentResultListener() {
            //获取震动幅度 dialog fragment
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                vibrateIntensity = result.getInt("vibratorintensity");
                vibratorIntensityText.setText(String.valueOf(vibrateIntensity));
                MyLog.d("debug", "get vibrator intensity");
            }
        });
        callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                MyLog.d("debug", "back event from global setting page");
                //back pressed to finish
                updateGlobalSetting();

                // Without disabling, the re-dispatched back press would come straight back to this
                // callback and recurse. With it disabled, the dispatcher falls through to the
                // activity's default back handling.
                this.setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
        // Bound to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Must run first, because the load callback and every listener below use the view fields
        // it assigns.
        initView(view);
        initViewState();//init view the information from database
        initViewClickListener();//init view click listener
        return view;
    }

    private void initViewClickListener() {
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.d("debug", "topAPpBar Navigation click");
                //update the changed global setting value after click
                updateGlobalSetting();
                // Same exit path as the back callback. Disabling it lets the dispatched back press
                // reach the default handler instead of this fragment.
                callback.setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the adapter array built in onSuccess: 0 is alarm volume (true),
                // 1 is media volume (false). Any other position leaves the value unchanged.
                if (position == 0) {
                    isUseAlarmVolume = true;
                } else if (position == 1) {
                    isUseAlarmVolume = false;
                }
            }
        });
        showCrashInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message;
                // The log is looked up in the app's internal files directory; when it is absent, a
                // fixed "no crash record" text is shown instead.
                File file = new File(getActivity().getFilesDir(), "AlarmCrash.log");
                if (!file.exists()) {
                    message = "没有崩溃信息记录";
                } else {
                    FileInputStream ips = null;
                    try {
                        ips = getActivity().openFileInput("AlarmCrash.log");
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    InputStreamReader inputStreamReader = new InputStreamReader(ips, StandardCharsets.UTF_8);
                    StringBuilder sb = new StringBuilder();
                    // Closing the reader also closes the wrapped stream. Every line gets a
                    // trailing newline, so a file with lines "a" and "b" becomes "a\nb\n".
                    try (BufferedReader reader = new BufferedReader(inputStreamReader)) {
                        String line = reader.readLine();
                        while (line != null) {
                            sb.append(line).append('\n');
                            line = reader.readLine();
                        }
                    } catch (IOException e) {
                        // show whatever was read before the error
                    } finally {
                        // Runs even after an IOException, so the dialog shows whatever lines were
                        // read before the failure.
                        message = sb.toString();
                    }
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                builder.setTitle("应用崩溃信息日志");
                builder.setMessage(message);
                // A null listener means the button only dismisses the dialog.
                builder.setPositiveButton("确定", null);
                builder.show();
            }
        });
        timeSpeechSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTimeSpeech = timeSpeechSwitch.isChecked();
            }
        });
        setVibratorIntensityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // The dialog is offered only when the device supports vibration amplitude;
                // otherwise a toast explains that intensity cannot be set.
                if (vibrator.hasAmplitudeControl()) {
                    FragmentManager fragmentManager = getParentFragmentManager();
                    // Opened with the current working intensity and shown on the same parent
                    // manager the result listener in onCreate is registered on.
                    AlarmVibratorIntensityFragment.newInstance(vibrateIntensity).show(fragmentManager, VibratorIntensity_Dialog);
                } else {
                    Toast.makeText(getActivity(), "你的手机无法控制震动幅度", Toast.LENGTH_LONG).show();
                }
            }
        });
        ringGraduallySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRingGradually = ringGraduallySwitch.isChecked();
            }
        });
        debugModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debugMode = debugModeSwitch.isChecked();
                // Copies all pending edits into the entity, because the process is killed right
                // after this write and onPause will not save them.
                updateGlobalSetting();
                // Writes the whole entity off the main thread; the callbacks are observed on the
                // main thread because they touch views and start an activity.
                ClockAlarmDataBase.getDataBase(getActivity())
                        .globalSettingDao()
                        .updateGlobalSetting(globalSetting)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                // restart the app so the new debug mode takes effect
                                MobclickAgent.onKillProcess(getActivity());
                                // Builds the app's launch intent with new-task and clear-top
                                // flags, then ends the current process. The relaunched process
                                // then starts with the debug mode just saved.
                                Intent mStartActivity = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mStartActivity);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reverts the toggle and re-syncs the entity. For example, a
                                // switch turned on gives debugMode true; on failure it becomes
                                // false, the switch is unchecked, and a later onPause saves the
                                // old value.
                                debugMode = !debugMode;
                                debugModeSwitch.setChecked(debugMode);
                                updateGlobalSetting();
                                Toast.makeText(getActivity(), "调试模式保存失败", Toast.LENGTH_LONG).show();
                            }
                        });

            }
        });
    }

    /**
     * Loads asynchronously. globalSetting and the Boolean fields stay null until onSuccess runs,
     * and updateGlobalSetting and onPause do nothing until they are loaded.
     */
    private void initViewState() {
        // One-shot read of the settings row; failure reaches only onError below.
        ClockAlarmDataBase.getDataBase(getActivity())//init view from database
                .globalSettingDao().getGlobalSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GlobalSetting>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MyLog.d(TAG, "onSubscribe()");
                    }

                    @Override
                    public void onSuccess(GlobalSetting mglobalSetting) {
                        MyLog.d(TAG, "onSuccess()");

                        MyLog.d(TAG, "thread " + Thread.currentThread().getName());

                        // Once assigned, the null guards in updateGlobalSetting and onPause stop
                        // returning early.
                        globalSetting = mglobalSetting;
                        MyLog.d("debug", globalSetting.toString());
                        useAlarmVolumeSwitch.setChecked(globalSetting.getUseAlarmVolume());
                        timeSpeechSwitch.setChecked(globalSetting.getTimeSpeech());
                        vibratorIntensityText.setText(String.valueOf(globalSetting.getVibrateIntensity()));
                        ringGraduallySwitch.setChecked(globalSetting.getRingGradually());
                        debugModeSwitch.setChecked(globalSetting.getDebugMode());
                        // Seeds the working fields from the entity, so fields the user never
                        // touches are written back exactly as loaded.
                        isUseAlarmVolume = globalSetting.getUseAlarmVolume();
                        isTimeSpeech = globalSetting.getTimeSpeech();
                        vibrateIntensity = globalSetting.getVibrateIntensity();
                        isRingGradually = globalSetting.getRingGradually();
                        debugMode = globalSetting.getDebugMode();
                        //初始化autoCompleteTextView
                        String[] useAlarmVolumeSetting = new String[]{"闹钟音量", "媒体音量"};
                        // Entry order here fixes the positions the item click listener maps to
                        // true and false.
                        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, useAlarmVolumeSetting);

                        autoCompleteTextView.setAdapter(adapter);
                        autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_spinner_dropdown_bg, null));

                        // The false argument sets the text without filtering, so the dropdown does
                        // not pop up while the page is initialised.
                        if (isUseAlarmVolume) {
                            autoCompleteTextView.setText("闹钟音量", false);
                        } else {
                            autoCompleteTextView.setText("媒体音量", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure globalSetting stays null, the views keep their layout
                        // defaults and nothing is saved when leaving the page.
                        MyLog.d(TAG, "onError()");
                    }
                });
    }

    private void initView(View v) {
        topAppBar = (MaterialToolbar) v.findViewById(R.id.topAppBar);
        vibratorIntensityText = (MaterialTextView) v.findViewById(R.id.vibratorIntensityText);
        useAlarmVolumeSwitch = (SwitchMaterial) v.findViewById(R.id.useAlarmVolumeSwitch);
        timeSpeechSwitch = (SwitchMaterial) v.findViewById(R.id.timeSpeechSwitch);
        setVibratorIntensityLayout = (LinearLayout) v.findViewById(R.id.setVibratorIntensityLayout);
        ringGraduallySwitch = (SwitchMaterial) v.findViewById(R.id.ringGraduallySwitch);
        autoCompleteTextView = (AutoCompleteTextView) v.findViewById(R.id.autoCompleteTextView);
        debugModeSwitch = (SwitchMaterial) v.findViewById(R.id.debugModeSwitch);
        showCrashInfoBtn = (MaterialButton) v.findViewById(R.id.showCrashInfoBtn);
    }

    @Override
    public void onPause() {
        // save the global setting when the page is paused
        super.onPause();
        // Nothing to save before the load has finished.
        if (globalSetting == null) {
            return;
        }
        // Fire-and-forget write with no callbacks. It saves the entity as it stands; only the back
        // press, the toolbar navigation and the debug switch copy the working fields into it
        // first.
        ClockAlarmDataBase.getDataBase(getActivity())
                .globalSettingDao()
                .updateGlobalSetting(globalSetting)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Copies all five working fields into the entity; the null guard keeps this a no-op before the
     * load has finished.
     */
    private void updateGlobalSetting() {
        if (globalSetting == null) {
            return;
        }
        globalSetting.setUseAlarmVolume(this.isUseAlarmVolume);
        globalSetting.setTimeSpeech(this.isTimeSpeech);
        globalSetting.setVibrateIntensity(this.vibrateIntensity);
        globalSetting.setRingGradually(this.isRingGradually);
        globalSetting.setDebugMode(this.debugMode);
    }
}
