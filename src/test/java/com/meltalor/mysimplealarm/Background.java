package com.meltalor.mysimplealarm;

import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The app does its database work on RxJava's io threads and shows results on the main looper. */
public class Background {

    /** Runs the main looper until the condition holds (the io threads finish their work meanwhile). */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app's background work");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued background work finish: the main looper runs for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        settle(() -> System.currentTimeMillis() > end);
    }

    /** Each test gets a new app and files; the database singleton must not outlive its test. */
    public static void resetDatabase() throws Exception {
        Field field = ClockAlarmDataBase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        ClockAlarmDataBase db = (ClockAlarmDataBase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
