/*
 * Collects every RadioButton below it once, when inflation finishes, and gives them one shared
 * listener. A button turning checked makes the listener uncheck the rest and record that button's
 * id. Buttons added after inflation are not collected.
 */
package com.meltalor.mysimplealarm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit at any depth (for example inside RelativeLayout rows).
 * Checking one button unchecks the others; getCheckedRadioButtonId reports the checked one.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Filled depth-first in child order by collect; that order decides which initially checked
     * button wins.
     */
    private final List<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Stays NO_ID until some button is checked; nothing sets it back.
     */
    private int checkedId = View.NO_ID;

    private boolean updating = false;

    private final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck callbacks return here, as do any fired while the loop below runs, so only a
            // button becoming checked counts.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            for (RadioButton radioButton : radioButtons) {
                if (radioButton != buttonView) {
                    radioButton.setChecked(false);
                }
            }
            updating = false;
            checkedId = buttonView.getId();
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
        for (RadioButton radioButton : radioButtons) {
            radioButton.setOnCheckedChangeListener(listener);
            // Replays buttons checked in XML through the listener; if two are checked, the first
            // in order unchecks the second before it is visited, so the first wins.
            if (radioButton.isChecked()) {
                listener.onCheckedChanged(radioButton, true);
            }
        }
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
