/*
 * Shows the current hour, minute and second on three flip views, and refreshes them about once a
 * second while the activity is in the foreground. The tick runnable reads the clock, flips the
 * views and reposts itself on the main-thread handler. onResume starts this chain and onPause
 * removes it, so no ticks run while the screen is hidden.
 */
package com.meltalor.mysimplealarm.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalor.mysimplealarm.databinding.ActivityFlipClockBinding;
import com.meltalor.mysimplealarm.utils.BarUtils;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import java.util.Calendar;

/**
 * Full-screen flip clock: hours, minutes and seconds of the current time, updated every second
 * while the screen is shown.
 */
public class FlipClockActivity extends AppCompatActivity {

    private ActivityFlipClockBinding binding;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            binding.bitFlip1.flip(now.get(Calendar.HOUR_OF_DAY));
            binding.bitFlip2.flip(now.get(Calendar.MINUTE));
            binding.bitFlip3.flip(now.get(Calendar.SECOND));
            // The delay aims at the next whole second: at 10:15:07.300 it is 1000 - 300 = 700 ms,
            // so the next tick lands near 10:15:08.000.
            handler.postDelayed(this, 1000 - now.get(Calendar.MILLISECOND));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BarUtils.transparentNavBar(getWindow());
        setTheme(ThemeConfig.getSavedTheme(this));
        binding = ActivityFlipClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once right away so the digits are correct without a one-second wait.
        tick.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }
}
