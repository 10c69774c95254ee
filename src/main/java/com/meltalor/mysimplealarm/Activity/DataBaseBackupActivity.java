/*
 * Hosts the database backup screen. newIntent builds a plain launch intent without extras, and
 * onCreate applies the saved theme and adds a DataBaseBackupFragment to the container.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Fragment.DataBaseBackupFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class DataBaseBackupActivity extends AppCompatActivity {
    public static Intent newIntent(Context packageContext){
        Intent intent=new Intent(packageContext, DataBaseBackupActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_data_base_backup);
        FragmentManager fragmentManager=getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // Done only on first creation. After recreation the FragmentManager has already restored
        // the fragment, and adding another would stack a duplicate.
        if (fragment == null) {
            fragment = DataBaseBackupFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
