/*
 * Shows the history details of one alarm. newIntent packs the alarm UUID and a debug-mode flag as
 * extras, and onCreate unpacks both and hands them to an AlarmHistoryDetailsFragment, which it
 * adds to the container only when none is there yet.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.AlarmHistoryDetailsFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import java.util.UUID;

public class AlarmHistoryDetailsActivity extends AppCompatActivity {
    private static final String EXTRA_ALARM_ID =
            "com.example.mysimplealarm.alarm_id";
    public static Intent newIntent(Context packageContext, UUID alarmId, Boolean debugMode){
        Intent intent=new Intent(packageContext, AlarmHistoryDetailsActivity.class);
        intent.putExtra(EXTRA_ALARM_ID,alarmId);
        // The Boolean is stored as a Serializable under a literal key, so onCreate must read it
        // with getSerializableExtra and the same key.
        intent.putExtra("debugMode",debugMode);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_alarm_history_details);
        FragmentManager fragmentManager=getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            UUID alarmId = (UUID) getIntent().getSerializableExtra(EXTRA_ALARM_ID);
            // If the extra is absent this yields null rather than false, and that null is passed
            // to the fragment as it is.
            Boolean debugMode=(Boolean) getIntent().getSerializableExtra("debugMode");
            fragment =AlarmHistoryDetailsFragment.newInstance(alarmId,debugMode);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

}
