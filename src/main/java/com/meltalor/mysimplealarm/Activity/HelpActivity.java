/*
 * Shows the help screen by applying the saved theme, inflating the help layout and placing a
 * HelpFragment in its fragment container.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.HelpFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_help);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // After a recreation the fragment manager restores the earlier fragment into the
        // container, so a new HelpFragment is added only on first creation and copies never stack.
        if (fragment == null){
            fragment = new HelpFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_container,fragment).commit();
        }

    }
}
