/*
 * Robolectric tests for the settings activity opened from the person tab. They check that edits
 * reach the GlobalSetting row in the database and show again on reopening, that the vibration
 * intensity dialog needs amplitude control, and that switching debug mode saves at once and
 * restarts the app. Settings are read through a blocking DAO query on the IO scheduler. The first
 * test reads the stored values only after the page is left and destroyed, and it waits for the
 * stored intensity before asserting.
 */
package com.meltalor.mysimplealarm.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.os.Vibrator;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.entity.GlobalSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        main = PersonTab.startOnPersonTab();
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    private static GlobalSetting saved() {
        return PersonTab.db().globalSettingDao().getGlobalSetting().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void changedSettingsAreKeptInGlobalSettingAndShownOnReopening() throws Exception {
        // Values read before editing, so each flipped switch is checked against its starting state
        // whatever the default is.
        GlobalSetting before = saved();
        ActivityController<? extends Activity> settings = PersonTab.open(main, R.id.settingLayout);
        Activity page = settings.get();
        ((AutoCompleteTextView) page.findViewById(R.id.autoCompleteTextView)).showDropDown();
        ShadowLooper.idleMainLooper();
        // Picks the first dropdown entry; the checks below expect it to turn on the alarm-volume
        // option shown as 闹钟音量.
        PersonTab.pick(0);
        page.findViewById(R.id.timeSpeechSwitch).performClick();
        page.findViewById(R.id.ringGraduallySwitch).performClick();
        Vibrator vibrator = (Vibrator) page.getSystemService(Context.VIBRATOR_SERVICE);
        // The intensity dialog opens only when amplitude control is reported; the next test shows
        // the refusal without it.
        shadowOf(vibrator).setHasAmplitudeControl(true);
        page.findViewById(R.id.setVibratorIntensityLayout).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.vibratorIntensitySlider)).setValue(100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((ComponentActivity) page).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        // Drives the page through pause, stop and destroy before waiting for the saved intensity
        // of 100 to reach the database.
        settings.pause().stop().destroy();
        Background.settle(() -> saved().getVibrateIntensity() == 100);

        GlobalSetting after = saved();
        assertTrue(after.getUseAlarmVolume());
        assertEquals(!before.getTimeSpeech(), after.getTimeSpeech());
        assertEquals(!before.getRingGradually(), after.getRingGradually());

        page = PersonTab.open(main, R.id.settingLayout).get();
        assertTrue(Screen.texts().contains("闹钟音量"));
        assertTrue(Screen.texts().contains("100"));
        assertEquals(after.getTimeSpeech(), ((Checkable) page.findViewById(R.id.timeSpeechSwitch)).isChecked());
        assertEquals(after.getRingGradually(), ((Checkable) page.findViewById(R.id.ringGraduallySwitch)).isChecked());
    }

    @Test
    public void withoutAmplitudeControlTheIntensityDialogIsRefused() throws Exception {
        Activity page = PersonTab.open(main, R.id.settingLayout).get();
        // Without setHasAmplitudeControl(true), the row shows a toast and opens no dialog.
        page.findViewById(R.id.setVibratorIntensityLayout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("你的手机无法控制震动幅度", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void debugModeIsSavedAtOnceAndTheAppRestarts() throws Exception {
        Activity page = PersonTab.open(main, R.id.settingLayout).get();
        assertFalse(saved().getDebugMode());
        // An edit still pending when the switch kills the process is saved with it.
        boolean ringGradually = saved().getRingGradually();
        page.findViewById(R.id.ringGraduallySwitch).performClick();
        page.findViewById(R.id.debugModeSwitch).performClick();
        // The debug switch kills the process; the test waits until the shadow records the kill.
        Background.settle(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(saved().getDebugMode());
        assertEquals(!ringGradually, saved().getRingGradually());
        // Before the kill the app starts MainActivity again, which is how the restart shows up
        // here.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
