/*
 * Lets the user choose which weekday starts the week from a two-entry dropdown. The choice is
 * stored under startOfWeek in the mySimpleAlarm preferences, as 0 for Sunday or 1 for Monday. The
 * dropdown is preset from the stored value, and the toolbar's navigation button closes the screen.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;

public class DateSettingActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    private AutoCompleteTextView autoCompleteTextView;
    private SharedPreferencesHelper sharedPreferencesHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_setting);
        sharedPreferencesHelper=new SharedPreferencesHelper(this,"mySimpleAlarm");

        autoCompleteTextView=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextView);
        //顶部返回按钮
        topAppBar = (MaterialToolbar) findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Array order matters: position 0 must be Sunday and position 1 Monday, matching the
        // values written in onItemClick.
        String[] stringArray={"周日","周一"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stringArray);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_spinner_dropdown_bg, null));
        Integer sundayFirst=0;
        Integer mondayFirst=1;
        // With nothing stored, the default 1 selects Monday. A stored value that is neither 0 nor
        // 1 leaves the field empty.
        if(sharedPreferencesHelper.getSharedPreference("startOfWeek",mondayFirst).equals(mondayFirst)){
            // Passing false stops the text change from filtering the dropdown, so both entries
            // stay listed.
            autoCompleteTextView.setText("周一",false);
        }else if(sharedPreferencesHelper.getSharedPreference("startOfWeek",mondayFirst).equals(sundayFirst)){
            autoCompleteTextView.setText("周日", false);
        }
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The choice is saved as soon as it is selected, with no separate confirm
                    // step.
                    if(position==0){
                        sharedPreferencesHelper.put("startOfWeek",sundayFirst);
                    } else if (position==1) {
                        sharedPreferencesHelper.put("startOfWeek",mondayFirst);
                    }

            }
        });
    }
}
