package com.meltalor.mysimplealarm;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start (README): launches the manifest's launcher activity as the system would, writes a
 * screenshot to target/start.png and prints the texts shown; then agrees to the privacy dialog of a fresh
 * install and does the same for what follows (target/start-agreed.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup().visible();
        ShadowLooper.idleMainLooper();
        System.out.println("screenshot: " + Screen.screenshot("start.png").getAbsolutePath());
        for (String text : Screen.texts()) {
            System.out.println("shown: " + text);
        }
        // A fresh install first shows the privacy dialog; agreeing, as a user would, shows the alarm list.
        for (View root : Screen.windows()) {
            View agree = find(root, "同意并继续");
            if (agree != null) {
                agree.performClick();
                Background.settle();
                System.out.println("screenshot after agreeing: " + Screen.screenshot("start-agreed.png").getAbsolutePath());
                for (String text : Screen.texts()) {
                    System.out.println("shown after agreeing: " + text);
                }
                return;
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
