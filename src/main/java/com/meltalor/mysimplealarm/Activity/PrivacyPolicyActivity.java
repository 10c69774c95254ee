/*
 * Shows the privacy policy as formatted text under a toolbar, with the saved theme applied. The
 * text is a string resource parsed as legacy-mode HTML. The back callback and the toolbar's
 * navigation button both disable the callback and then re-dispatch the back press, so default
 * handling closes the screen.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private MaterialToolbar topAppBar;
    private MaterialTextView privacyPolicyText;
    private OnBackPressedCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int savedTheme = ThemeConfig.getSavedTheme(this);
        setTheme(savedTheme);
        setContentView(R.layout.activity_privacy_policy);
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling first lets the re-dispatched press skip this callback. If it stayed
                // enabled, the dispatcher would call this method again and again without end.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        topAppBar = findViewById(R.id.topAppBar);
        privacyPolicyText = findViewById(R.id.privacyPolicyText);

        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same callback is disabled here so that the toolbar's re-dispatched press
                // reaches the default handler instead of this callback.
                callback.setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        privacyPolicyText.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy), Html.FROM_HTML_MODE_LEGACY));

    }
}
