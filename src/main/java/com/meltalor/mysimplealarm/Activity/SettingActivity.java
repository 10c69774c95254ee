/*
 * Hosts the settings screen. After applying the saved theme and inflating the layout, it puts a
 * SettingFragment into the fragment container.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.SettingFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int savedTheme = ThemeConfig.getSavedTheme(this);
        setTheme(savedTheme);
        setContentView(R.layout.activity_setting);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // The container is empty only on first creation. On recreation the manager has already
        // restored the fragment, so adding another would duplicate it.
        if (fragment == null) {
            fragment = new SettingFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
