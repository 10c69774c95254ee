/*
 * Lets the user edit the single stored pomodoro setting: focus, short-break and long-break
 * lengths, the count of pomodoros before a long break, vibrate time, background noise, and
 * end-of-focus and end-of-rest ringtones. onCreate binds views and registers the result launcher
 * and dialog listeners. It then loads the setting asynchronously, and only after that load
 * succeeds does it attach the row click handlers. Every edit, whether from a dialog result, the
 * noise activity or a ringtone pick, updates the shared tomatoSetting entity and the matching
 * label, then writes the whole entity back. Leaving by back or the toolbar returns the chosen
 * noise to the caller under "noise_type".
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.Dialog.TomatoEndingVibrateTimeFragment;
import com.meltalor.mysimplealarm.Dialog.TomatoIntervalLongBreakTimeSelectFragment;
import com.meltalor.mysimplealarm.Dialog.TomatoLongBreakTimeSelectFragment;
import com.meltalor.mysimplealarm.Dialog.TomatoShortBreakTimeSelectFragment;
import com.meltalor.mysimplealarm.Dialog.TomatoTimeSelectFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.TomatoSetting;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog;
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker;

public class TomatoSettingActivity extends AppCompatActivity {
	/**
	 * Log tag taken from the class name, used by both Log and MyLog calls.
	 */
	private static final String TAG=TomatoSettingActivity.class.getSimpleName();
	/**
	 * Launcher for TomatoBackgroundNoiseActivity; it must be created during onCreate because
	 * registerForActivityResult is not allowed once the activity has started.
	 */
	private ActivityResultLauncher<Intent> register;
	private OnBackPressedCallback callback;
	/**
	 * Loaded entity shared by every handler; it stays null until the database query succeeds,
	 * which is why click handlers are attached only after that.
	 */
	private TomatoSetting tomatoSetting;
	private MaterialToolbar toolBar;
	private RelativeLayout setTomaBackgroundSound,setTomatoTime,setTomatoShortBreakTime
			,setTomatoLongBreakTime,setTomatoInterval_LongBreakTime,setTomatoEndRing,setTomatoVibrateTime,setTomatoRestEndRing;
	private TextView tv_tomatoBackGroundSoundValue;
	private TextView tv_tomatoTimeValue,tv_tomatoShortBreakTimeValue,tv_tomatoLongBreakTimeValue,
	tv_tomatoLongInterval_BreakTimeValue,tv_tomatoEndRingValue,tv_tomatoVibrateTimeValue,tv_tomatoRestEndRingValue;

	/**
	 * Noise returned to the caller on exit; starts as NONE until the stored value is loaded.
	 */
	private TomatoBackgroundNoiseActivity.BackgroundNoise selectedNoise= TomatoBackgroundNoiseActivity.BackgroundNoise.NONE;
	/**
	 * Last URI picked for the focus-ending ringtone.
	 */
	private Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the layout inflates with the saved theme.
		setTheme(ThemeConfig.getSavedTheme(this));
		setContentView(R.layout.activity_tomato_setting);
		// Views must be bound first because every later step writes to these fields.
		initViews();
		initRegister();
		// Asynchronous load; initClickListener runs from its success callback, not here.
		initDataFromDB();
		initCallBack();
		initFragment_ActivityResultListener();
	}

	private void initRegister(){
		// Handles the result from TomatoBackgroundNoiseActivity; only RESULT_OK with a data intent
		// is acted on.
		register=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				Log.i(TAG, "onActivityResult: _____"+result);
				if(result!=null) {
					Intent intent = result.getData();
					if (intent != null) {
						if (result.getResultCode() == RESULT_OK) {
							// Reads the noise the picker sent back under the same "noise_type" key
							// this activity uses for its own result.
							TomatoBackgroundNoiseActivity.BackgroundNoise noise = (TomatoBackgroundNoiseActivity.BackgroundNoise) intent.getExtras().getSerializable("noise_type");
							MyLog.d(TAG, String.valueOf(noise.toString()));
							// Label stays empty if no case matches; the cases map each enum value
							// to the same text initDataFromDB uses.
							String backGroundSound = "";
							if(noise==null)
								;
							else {
								switch (noise) {
									case NONE:
										backGroundSound = "无";
										break;
									case WATERFALL:
										backGroundSound = "瀑布";
										break;
									case BIRDS_SIGNING:
										backGroundSound = "鸟鸣";
										break;
									case FIRE:
										backGroundSound = "火焰";
										break;
									case HEAVY_RAIN:
										backGroundSound = "大雨";
										break;
									case OCEAN:
										backGroundSound = "海浪";
										break;
								}
								// selectedNoise is the value handed back to the caller on exit, so
								// after loading it is only updated from a real pick.
								selectedNoise = noise;
							}
							tv_tomatoBackGroundSoundValue.setText(backGroundSound);
							// The entity is updated from selectedNoise rather than the local
							// value, so for a null pick it keeps the previously selected noise.
							tomatoSetting.setSelectedNoise(selectedNoise);
							updateDataToDB();
						}
					}
				}
			}
			});
	}
	private void initViews(){
		toolBar=findViewById(R.id.toolBar);
		setTomaBackgroundSound=findViewById(R.id.setTomaBackgroundSound);
		tv_tomatoBackGroundSoundValue=findViewById(R.id.tv_tomatoBackGroundSoundValue);
		setTomatoTime=findViewById(R.id.setTomatoTime);
		setTomatoShortBreakTime=findViewById(R.id.setTomatoShortBreakTime);
		setTomatoLongBreakTime=findViewById(R.id.setTomatoLongBreakTime);
		setTomatoInterval_LongBreakTime=findViewById(R.id.setTomatoInterval_LongBreakTime);
		setTomatoEndRing=findViewById(R.id.setTomatoEndRing);
		setTomatoRestEndRing=findViewById(R.id.setTomatoRestEndRing);
		setTomatoVibrateTime=findViewById(R.id.setTomatoVibrateTime);
		tv_tomatoTimeValue=findViewById(R.id.tv_tomatoTimeValue);
		tv_tomatoShortBreakTimeValue=findViewById(R.id.tv_tomatoShortBreakTimeValue);
		tv_tomatoLongBreakTimeValue=findViewById(R.id.tv_tomatoLongBreakTimeValue);
		tv_tomatoLongInterval_BreakTimeValue=findViewById(R.id.tv_tomatoLongInterval_BreakTimeValue);
		tv_tomatoEndRingValue=findViewById(R.id.tv_tomatoEndRingValue);
		tv_tomatoRestEndRingValue=findViewById(R.id.tv_tomatoRestEndRingValue);
		tv_tomatoVibrateTimeValue=findViewById(R.id.tv_tomatoVibrateTimeValue);
	}

	private void initDataFromDB(){
		// Presumably a shared database handle; all reads and writes here go through the same
		// tomatoSettingDao.
		ClockAlarmDataBase dataBase=ClockAlarmDataBase.getDataBase(this);
		// The query runs on the IO scheduler and results are delivered on the main thread, so the
		// views can be touched in onSuccess.
		dataBase.tomatoSettingDao().getTomatoSetting().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<TomatoSetting>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {

					}
					@Override
					public void onSuccess(@NonNull TomatoSetting setting) {
						// From here the loaded object is the one every later edit mutates and
						// persists.
						tomatoSetting=setting;
						selectedNoise=tomatoSetting.getSelectedNoise();
						tv_tomatoTimeValue.setText(String.valueOf(tomatoSetting.getTomatoTime()));
						tv_tomatoShortBreakTimeValue.setText(String.valueOf(tomatoSetting.getShortRestTime()));
						tv_tomatoLongBreakTimeValue.setText(String.valueOf(tomatoSetting.getLongRestTime()));
						tv_tomatoLongInterval_BreakTimeValue.setText(String.valueOf(tomatoSetting.getNumbersOfTomatoBeforeLongRest()));

						String backGroundSound="";
						// Same noise-to-label mapping as the result callback, with an extra
						// default branch that falls back to the NONE label.
						switch (tomatoSetting.getSelectedNoise()){
							case NONE:backGroundSound="无";
								break;
							case WATERFALL:backGroundSound="瀑布";
								break;
							case BIRDS_SIGNING:backGroundSound="鸟鸣";
								break;
							case FIRE:backGroundSound="火焰";
								break;
							case HEAVY_RAIN:backGroundSound="大雨";
								break;
							case OCEAN:backGroundSound="海浪";
								break;
							default:backGroundSound="无";
								break;
						}
						tv_tomatoBackGroundSoundValue.setText(backGroundSound);

						String tomatoEndingRingUri=tomatoSetting.getTomatoEndingRing();
						// An empty stored URI means no ringtone is set, and the "无" label is
						// shown; otherwise the title is looked up from the system ringtone
						// provider.
						if(tomatoEndingRingUri.length()>0){
							Ringtone ringtone=RingtoneManager.getRingtone(TomatoSettingActivity.this,Uri.parse(tomatoEndingRingUri));
							tv_tomatoEndRingValue.setText(ringtone.getTitle(TomatoSettingActivity.this));
						}else
							tv_tomatoEndRingValue.setText("无");

						String tomatoRestringUri=tomatoSetting.getRestEndingRing();
						// Same empty-or-lookup rule as above, for the rest-ending ringtone.
						if(tomatoRestringUri.length()>0){
							Ringtone ringtone=RingtoneManager.getRingtone(TomatoSettingActivity.this,Uri.parse(tomatoRestringUri));
							tv_tomatoRestEndRingValue.setText(ringtone.getTitle(TomatoSettingActivity.this));
						}else
							tv_tomatoRestEndRingValue.setText("无");
						tv_tomatoVibrateTimeValue.setText(String.valueOf(tomatoSetting.getVibrateTime()));
						// Handlers are attached only now so no click can reach tomatoSetting while
						// it is still null; if the query fails, onError does nothing and the rows
						// never respond.
						initClickListener();
					}
					@Override
					public void onError(@NonNull Throwable e) {

					}
				});
	}

	//更新数据
	private void updateDataToDB(){
		// Writes the whole entity, not just the changed field, so any edit saves every current
		// value.
		ClockAlarmDataBase dataBase=ClockAlarmDataBase.getDataBase(this);
		// Fire-and-forget: subscribe has no callbacks, so success and failure of the update are
		// not observed.
		dataBase.tomatoSettingDao().updateTomatoSetting(tomatoSetting).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
	}

	/**
	 * Each listener pairs a request key with the result key its dialog puts in the bundle; tying
	 * them to this activity as lifecycle owner delivers results only while it is at least started.
	 */
	private void initFragment_ActivityResultListener(){
		//获取Fragment回调的数值
		getSupportFragmentManager().setFragmentResultListener("request_tomato_time", this, new FragmentResultListener() {
			@Override
			public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
				if(requestKey.equals("request_tomato_time")){
					if(result!=null){
						// Bundle.getInt returns 0 if the key is missing, so a mismatched key would
						// save 0 minutes.
						int selectTomatoTimeValue=result.getInt("tomatoTimeSelected");
						tv_tomatoTimeValue.setText(String.valueOf(selectTomatoTimeValue));
						tomatoSetting.setTomatoTime(selectTomatoTimeValue);
						updateDataToDB();
						MyLog.d(TAG, "get tomatoTime selected="+ selectTomatoTimeValue);
					}
				}
			}
		});

		getSupportFragmentManager().setFragmentResultListener("request_tomato_short_break_time", this, new FragmentResultListener() {
			@Override
			public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
				if(requestKey.equals("request_tomato_short_break_time")){
					if(result!=null){
						// Same flow as the focus time: read the int, update the label and entity,
						// then persist.
						int selectShortBreakTime=result.getInt("tomatoShortBreakTimeSelected");
						tv_tomatoShortBreakTimeValue.setText(String.valueOf(selectShortBreakTime));
						tomatoSetting.setShortRestTime(selectShortBreakTime);
						updateDataToDB();
						MyLog.d(TAG, "get tomatoShortBreakTime selected="+ selectShortBreakTime);
					}
				}
			}
		});

		getSupportFragmentManager().setFragmentResultListener("request_tomato_long_break_time", this, new FragmentResultListener() {
			@Override
			public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
				if(requestKey.equals("request_tomato_long_break_time")){
					if(result!=null){
						// Long-break length follows the same read, label, entity and save order.
						int selectLongBreakTime=result.getInt("tomatoLongBreakTimeSelected");
						tv_tomatoLongBreakTimeValue.setText(String.valueOf(selectLongBreakTime));
						tomatoSetting.setLongRestTime(selectLongBreakTime);
						updateDataToDB();
						MyLog.d(TAG, "get tomatoLongBreakShortTime selected="+ selectLongBreakTime);
					}
				}
			}
		});

		getSupportFragmentManager().setFragmentResultListener("request_interval_number_tomato", this, new FragmentResultListener() {
			@Override
			public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
				if(requestKey.equals("request_interval_number_tomato")){
					if(result!=null){
						// Number of pomodoros before a long break; 0 is stored if the key is
						// absent.
						int selectIntervalNumberTomato=result.getInt("intervalNumberTomato");
						tv_tomatoLongInterval_BreakTimeValue.setText(String.valueOf(selectIntervalNumberTomato));
						tomatoSetting.setNumbersOfTomatoBeforeLongRest(selectIntervalNumberTomato);
						updateDataToDB();
						MyLog.d(TAG, "get interval number tomato="+ selectIntervalNumberTomato);
					}
				}
			}
		});

		getSupportFragmentManager().setFragmentResultListener("request_tomato_vibrate_time", this, new FragmentResultListener() {
			@Override
			public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
				if(requestKey.equals("request_tomato_vibrate_time")){
					if(result!=null){
						// Vibrate time uses the same pattern and key-default rule.
						int selectTomatoVibrateTimeValue=result.getInt("tomatoVibrateTimeSelected");
						tv_tomatoVibrateTimeValue.setText(String.valueOf(selectTomatoVibrateTimeValue));
						tomatoSetting.setVibrateTime(selectTomatoVibrateTimeValue);
						updateDataToDB();
						MyLog.d(TAG, "get tomato vibrate time ="+selectTomatoVibrateTimeValue);
					}
				}
			}
		});

	}

	private void initClickListener(){
		// Toolbar navigation builds the same result as the back callback, so both exits report
		// selectedNoise.
		toolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent data=new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("noise_type",selectedNoise);
				data.putExtras(bundle);
				setResult(RESULT_OK,data);
				setResult(RESULT_OK,data);
				finish();
			}
		});
		setTomaBackgroundSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(TomatoSettingActivity.this,TomatoBackgroundNoiseActivity.class);
				// Passes the currently stored noise so the picker can show it as the starting
				// choice.
				intent.putExtra("backgroundNoise",tomatoSetting.getSelectedNoise());
				register.launch(intent);
			}
		});
		setTomatoTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm=getSupportFragmentManager();
				// Each dialog is seeded with the current stored value; its choice comes back
				// through the matching fragment result listener.
				DialogFragment fragment=TomatoTimeSelectFragment.newInstance(tomatoSetting.getTomatoTime());
				fragment.show(fm,"tomatoTime");
			}
		});
		setTomatoShortBreakTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm=getSupportFragmentManager();
				DialogFragment fragment=TomatoShortBreakTimeSelectFragment.newInstance(tomatoSetting.getShortRestTime());
				fragment.show(fm,"tomatoShortBreakTime");
			}
		});
		setTomatoLongBreakTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm=getSupportFragmentManager();
				DialogFragment fragment=TomatoLongBreakTimeSelectFragment.newInstance(tomatoSetting.getLongRestTime());
				fragment.show(fm,"tomatoLongBreakTime");
			}
		});
		setTomatoInterval_LongBreakTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm=getSupportFragmentManager();
				DialogFragment fragment=TomatoIntervalLongBreakTimeSelectFragment.newInstance(tomatoSetting.getNumbersOfTomatoBeforeLongRest());
				fragment.show(fm,"intervalNumberTomato");
			}
		});
		setTomatoVibrateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm=getSupportFragmentManager();
				DialogFragment fragment=TomatoEndingVibrateTimeFragment.newInstance(tomatoSetting.getVibrateTime());
				fragment.show(fm,"tomatoVibrateTime");
			}
		});

		// Only the first picked entry is used; an empty list leaves the stored ringtone and its
		// label unchanged.
		UltimateRingtonePicker.RingtonePickerListener listener=new UltimateRingtonePicker.RingtonePickerListener() {
			@Override
			public void onRingtonePicked(@NonNull List<UltimateRingtonePicker.RingtoneEntry> list) {
				if(list.size()!=0) {
					uri = list.get(0).getUri();
					// The URI string is stored as is; a later load treats an empty string as no
					// ringtone.
					tomatoSetting.setTomatoEndingRing(uri.toString());
					MyLog.d(TAG, "uri=" + uri.toString());
					// A non-empty URI shows the entry's name, matching how initDataFromDB shows
					// the title.
					if(uri.toString().length()>0)
						tv_tomatoEndRingValue.setText(list.get(0).getName());
					else
						tv_tomatoEndRingValue.setText("无");
					updateDataToDB();
				}
				MyLog.d("debug", "ringtone picker");
				MyLog.d("debug", list.toString());
			}
		};
		setTomatoEndRing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initRingtonePicker(listener);
			}
		});

		//设置休息结束铃声
		UltimateRingtonePicker.RingtonePickerListener listener2=new UltimateRingtonePicker.RingtonePickerListener() {
			@Override
			public void onRingtonePicked(@NonNull List<UltimateRingtonePicker.RingtoneEntry> list) {
				if(list.size()!=0) {
					Uri uri2 = list.get(0).getUri();
					tomatoSetting.setRestEndingRing(uri2.toString());
					MyLog.d(TAG, "uri2=" + uri2.toString());
					if(uri2.toString().length()>0)
						tv_tomatoRestEndRingValue.setText(list.get(0).getName());
					else
						tv_tomatoRestEndRingValue.setText("无");
					updateDataToDB();
				}
				MyLog.d("debug", "ringtone picker");
				MyLog.d("debug", list.toString());
			}
		};
		setTomatoRestEndRing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initRingtonePicker(listener2);
			}
		});

	}

	private void initRingtonePicker(UltimateRingtonePicker.RingtonePickerListener listener){
		//系统铃声
		UltimateRingtonePicker.SystemRingtonePicker.CustomSection customSection = new UltimateRingtonePicker.SystemRingtonePicker.CustomSection();
		UltimateRingtonePicker.SystemRingtonePicker.DefaultSection defaultSection = new UltimateRingtonePicker.SystemRingtonePicker.DefaultSection();
		List<Integer> ringList = new ArrayList<>();
		// The system section lists only ringtone-type sounds, not alarm or notification sounds.
		ringList.add(RingtoneManager.TYPE_RINGTONE);
		UltimateRingtonePicker.SystemRingtonePicker systemRingtonePicker = new UltimateRingtonePicker.SystemRingtonePicker(customSection, defaultSection, ringList);
		List<UltimateRingtonePicker.RingtoneCategoryType> categoryList=new ArrayList<>();
		// The device section offers every category of local audio.
		categoryList.add(UltimateRingtonePicker.RingtoneCategoryType.All);
		UltimateRingtonePicker.DeviceRingtonePicker deviceRingtonePicker=new UltimateRingtonePicker.DeviceRingtonePicker(categoryList,false);
		List<Uri> list=new ArrayList<>();
		// The caller's listener receives the selection, so one builder serves both the
		// focus-ending and rest-ending rows.
		RingtonePickerDialog dialog = RingtonePickerDialog.createEphemeralInstance(new UltimateRingtonePicker.Settings(list,false, true,3,systemRingtonePicker,deviceRingtonePicker), "选择铃声", listener);
		dialog.show(getSupportFragmentManager(), "ringtone");
	}

	private void initCallBack(){
		//回退
		callback=new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				Intent data=new Intent();
				Bundle bundle=new Bundle();
				// Returns selectedNoise as the result, the same bundle the toolbar handler builds.
				bundle.putSerializable("noise_type",selectedNoise);
				data.putExtras(bundle);
				setResult(RESULT_OK,data);
				setResult(RESULT_OK,data);
				// The callback turns itself off before dispatching again; otherwise the dispatcher
				// would call this handler again instead of finishing the activity.
				setEnabled(false);
				getOnBackPressedDispatcher().onBackPressed();
			}
		};
		getOnBackPressedDispatcher().addCallback(this,callback);
	}
}
