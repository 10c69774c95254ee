/*
 * Shows the user agreement text, parsed from an HTML string resource, under a toolbar. Both the
 * back gesture and the toolbar navigation disable the registered callback and then dispatch back
 * again. The activity is then closed by the default back handling.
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

public class UserAgreementActivity extends AppCompatActivity {

	private MaterialToolbar topAppBar;
	private MaterialTextView userAgreementText;
	private OnBackPressedCallback callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(ThemeConfig.getSavedTheme(this));
		setContentView(R.layout.activity_user_agreement);
		// This only hands the back event on to the default handling; it must disable itself first,
		// or the new dispatch would come back to it.
		callback=new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				setEnabled(false);
				getOnBackPressedDispatcher().onBackPressed();
			}
		};
		getOnBackPressedDispatcher().addCallback(this,callback);
		topAppBar=findViewById(R.id.topAppBar);
		userAgreementText=findViewById(R.id.userAgreementText);

		topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Turns off the callback so the dispatched back press reaches the default handler
				// and finishes the activity.
				callback.setEnabled(false);
				getOnBackPressedDispatcher().onBackPressed();
			}
		});
		// The legacy HTML mode turns the markup in the resource into styled text for display.
		userAgreementText.setText(Html.fromHtml(getResources().getString(R.string.user_agreement),Html.FROM_HTML_MODE_LEGACY));
	}
}
