/*
 * Shared steps for the person-tab tests. They start MainActivity as a user who has already agreed
 * to the privacy dialog, switch to the person tab, follow activity starts, tap dropdown entries
 * and read visible texts. Each step that changes the UI ends with Background.settle(), so callers
 * can assert right after it. A click that starts an activity only records the intent; launch then
 * takes that recorded intent and builds the activity, so the click must come first.
 */
package com.meltalor.mysimplealarm.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** The app started as a user has it after agreeing to the privacy dialog, and the steps to and on the person tab. */
class PersonTab {

    static ActivityController<MainActivity> start() {
        // Lets the app schedule exact alarms, so scheduling during tests is allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The agreement flag is stored before the activity is created, so the app starts past the
        // privacy dialog.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "mySimpleAlarm").put("isAgreed", "1");
        // setup runs create, start and resume; visible attaches the window, so clicks and isShown
        // behave as on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        Background.settle();
        return main;
    }

    static MainActivity startOnPersonTab() {
        MainActivity main = start().get();
        main.findViewById(R.id.navigation_person).performClick();
        Background.settle();
        return main;
    }

    /** Taps a view that starts an activity and brings that activity up as the system would. */
    static ActivityController<? extends Activity> open(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return launch(from);
    }

    static ActivityController<? extends Activity> launch(Activity from) throws Exception {
        // Takes the next recorded start intent off the queue, so each call consumes one started
        // activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Resolves the class named in the intent's component and requires it to be an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup().visible();
        Background.settle();
        return controller;
    }

    /** Taps an entry of the dropdown list that is showing. */
    static void pick(int position) {
        // The first ListView found in any window is taken to be the dropdown that is showing.
        for (View root : Screen.windows()) {
            ListView list = findList(root);
            if (list != null) {
                // getChildAt indexes the laid-out children, so position must name a row currently
                // shown; the id passed is the position too.
                list.performItemClick(list.getChildAt(position), position, position);
                return;
            }
        }
        throw new AssertionError("no dropdown shown");
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The texts shown in one window, e.g. an activity's own screen. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews with non-empty text count; subclasses of TextView count as well.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static ClockAlarmDataBase db() {
        return ClockAlarmDataBase.getDataBase(RuntimeEnvironment.getApplication());
    }
}
