/*
 * Hosts the open-source screen. It applies the user's saved theme, inflates a layout that holds a
 * fragment container, and places an OpenSourceFragment in that container. Other screens start it
 * with the intent that newIntent builds.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.OpenSourceFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class OpenSourceActivity extends AppCompatActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, OpenSourceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated views pick it up.
        int savedTheme = ThemeConfig.getSavedTheme(this);
        setTheme(savedTheme);
        setContentView(R.layout.activity_open_source);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // After a configuration change the fragment manager restores the earlier fragment itself,
        // so a new one is added only on first creation. Adding it every time would put a second
        // copy in the container.
        if (fragment == null) {
            fragment = OpenSourceFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
