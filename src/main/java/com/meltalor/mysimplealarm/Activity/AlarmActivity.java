/*
 * Shows one alarm in an AlarmFragment. Callers build the launch intent with newIntent, which
 * stores the alarm's UUID as an extra, and onCreate reads it back to create the fragment.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.AlarmFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import java.util.UUID;

public class AlarmActivity extends AppCompatActivity {
    /**
     * Extra key shared by newIntent and onCreate. Both must use this same constant for the id to
     * arrive.
     */
    private static final String EXTRA_ALARM_ID =
            "com.example.mysimplealarm.alarm_id";
    public static Intent newIntent(Context packageContext, UUID alarmId){
        Intent intent=new Intent(packageContext,AlarmActivity.class);
        intent.putExtra(EXTRA_ALARM_ID,alarmId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_alarm);
        FragmentManager fragmentManager=getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // The id is read and the fragment built only on first creation. On recreation the restored
        // fragment is reused as it is.
        if (fragment == null) {
            UUID alarmId = (UUID) getIntent().getSerializableExtra(EXTRA_ALARM_ID);
            fragment =AlarmFragment.newInstance(alarmId);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

}
