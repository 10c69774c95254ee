/*
 * Full-screen prompt shown when a rest period ends; it turns the screen on, shows over the lock
 * screen, pulses an image and closes with a result for the caller. The start button, the exit
 * button and the back callback all go through finishWith, which puts the chosen action into the
 * result intent and then finishes. The action type is the enum declared in
 * TomatoCompletedActivity, so both completion screens report through the same type.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.meltalor.mysimplealarm.databinding.ActivityTomatoRestCompletedBinding;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

/**
 * Shown when a rest ends. Always returns RESULT_OK with an ActionType under "action_type":
 * START_FOCUSING from the start button, EXIT from the exit button or back.
 */
public class TomatoRestCompletedActivity extends AppCompatActivity {

    private ActivityTomatoRestCompletedBinding binding;

    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity methods replace these window flags, which are deprecated there;
        // older versions still need the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTheme(ThemeConfig.getSavedTheme(this));
        binding = ActivityTomatoRestCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvCompletedTomatoTitle.setText("休息结束，开始新的专注吧");

        // Fades from full to half opacity over one second and back again, forever, because REVERSE
        // repeat mode plays every second cycle backwards.
        animation = new AlphaAnimation(1.0f, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        binding.tomatoImg.setAnimation(animation);

        binding.startFocusingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(TomatoCompletedActivity.ActionType.START_FOCUSING);
            }
        });
        binding.exitScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(TomatoCompletedActivity.ActionType.EXIT);
            }
        });
        // Registered with this activity as lifecycle owner, so back ends the screen the same way
        // as the exit button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWith(TomatoCompletedActivity.ActionType.EXIT);
            }
        });
    }

    private void finishWith(TomatoCompletedActivity.ActionType actionType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_type", actionType);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the endlessly repeating animation when the screen is destroyed.
        animation.cancel();
    }
}
