/*
 * Robolectric tests of what App sets up at start: the notification channels it creates and the
 * crash handler it installs. Both use the Application that Robolectric has already built, so they
 * check the work App's onCreate has already done.
 */
package com.meltalor.mysimplealarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.utils.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateMakesTheFourChannelsWithASilentFocusChannel() {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly four channels; the focus channel has no sound, while the completed-focus channel
        // has one.
        assertEquals(4, manager.getNotificationChannels().size());
        NotificationChannel focus = manager.getNotificationChannel(App.CHANNEL_ID_TOMATO_FOCUS);
        assertNull(focus.getSound());
        assertTrue(manager.getNotificationChannel(App.CHANNEL_ID_TOMATO_FOCUS_COMPLETED).getSound() != null);
    }

    @Test
    public void crashHandlerAppendsTheCrashToAlarmCrashLog() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The handler is read back from Thread, so this also checks that App installed
        // CrashHandler as the process default.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("alarm crashed"));
        } catch (RuntimeException handedOn) {
            // The handler installed before the CrashHandler may rethrow; the log is written first.
        }
        // The log is read from the app's files directory, where openFileOutput writes it.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "AlarmCrash.log").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("IllegalStateException: alarm crashed"));
    }
}
