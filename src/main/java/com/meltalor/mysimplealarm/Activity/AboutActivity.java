/*
 * Hosts the about screen: it applies the saved theme, inflates a layout with a single fragment
 * container and puts an AboutFragment in it.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.AboutFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_about);
        FragmentManager fragmentManager=getSupportFragmentManager();
        // After a rotation or process restore the FragmentManager has already re-added the
        // fragment. A new one is created only when the container is empty, so two copies never
        // stack.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new AboutFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
