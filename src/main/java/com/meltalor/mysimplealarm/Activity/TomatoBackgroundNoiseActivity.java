/*
 * Lets the user pick one of six background noises and previews the choice by looping its audio.
 * The starting choice arrives in the serializable extra "backgroundNoise", and the matching radio
 * button is checked. Each radio button, and the row layout around it, sets selectedNoise, stops
 * any running preview and starts a new one. Leaving by back press or by the toolbar returns the
 * current choice under "noise_type" with RESULT_OK. The asset descriptor and the LoopMediaPlayer
 * are shared fields; each selection replaces them and onDestroy releases them.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.LoopMediaPlayer;
import com.meltalor.mysimplealarm.MyRadioGroup;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import java.io.IOException;
import java.util.HashMap;

public class TomatoBackgroundNoiseActivity extends AppCompatActivity {
    /**
     * Each value has one radio button; NONE means no preview is played.
     */
    public enum BackgroundNoise{
        NONE,
        WATERFALL,
        BIRDS_SIGNING,
        FIRE,
        HEAVY_RAIN,
        OCEAN
    }
    private OnBackPressedCallback callback;
    /**
     * Every click handler writes this value, and both exit paths return it to the caller.
     */
    private BackgroundNoise selectedNoise =BackgroundNoise.NONE;
    private MaterialToolbar toolBar;
    private RadioButton radio;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioButton radio5;
    private RelativeLayout relativeLayout;
    private RelativeLayout relativeLayout1;
    private RelativeLayout relativeLayout2;
    private RelativeLayout relativeLayout3;
    private RelativeLayout relativeLayout4;
    private RelativeLayout relativeLayout5;
    private MyRadioGroup radioGroup;
    /**
     * Built in initView once the radio buttons are found, so lookups through it work only after
     * initView has run.
     */
    private HashMap<BackgroundNoise, RadioButton> backgroundNoiseRadioButtonHashMap;


    /**
     * Maps every choice to a display label, keyed the same way as the radio-button map.
     */
    public final HashMap<BackgroundNoise, String> backgroundNoiseStringHashMap=new HashMap<BackgroundNoise, String>() {
        {
            put(BackgroundNoise.NONE,"无");
            put(BackgroundNoise.WATERFALL,"瀑布");
            put(BackgroundNoise.BIRDS_SIGNING,"鸟鸣");
            put(BackgroundNoise.FIRE,"火焰");
            put(BackgroundNoise.HEAVY_RAIN,"大雨");
            put(BackgroundNoise.OCEAN,"海浪");
        }
    };
    /**
     * Descriptor of the asset most recently opened for preview; closed when replaced and in onDestroy.
     */
    AssetFileDescriptor afd;
    /**
     * The current preview player, or null when nothing is playing. resetLoopMediaPlayer and
     * onDestroy release it and set it back to null.
     */
    LoopMediaPlayer loopMediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int savedTheme = ThemeConfig.getSavedTheme(this);
        setTheme(savedTheme);
        setContentView(R.layout.activity_tomato_background_noise);
        // initViewState looks this value up in the radio-button map, so the extra has to hold one
        // of the six enum values.
        selectedNoise = (BackgroundNoise) getIntent().getSerializableExtra("backgroundNoise");
        // Order matters: initView must fill the view fields and the map before initViewState and
        // initClickListeners read them.
        initCallback();
        initView();
        initViewState();
        initClickListeners();
    }
    private void initCallback() {
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result uses the key "noise_type", which differs from the "backgroundNoise"
                // key read on entry.
                bundle.putSerializable("noise_type", selectedNoise);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
// 允许默认处理返回操作
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    private void initView(){
        toolBar=findViewById(R.id.toolBar);
        radio=findViewById(R.id.radio);
        radio1=findViewById(R.id.radio1);
        radio2=findViewById(R.id.radio2);
        radio3=findViewById(R.id.radio3);
        radio4=findViewById(R.id.radio4);
        radio5=findViewById(R.id.radio5);
        relativeLayout=findViewById(R.id.relativelayout);
        relativeLayout1=findViewById(R.id.relativelayout1);
        relativeLayout2=findViewById(R.id.relativelayout2);
        relativeLayout3=findViewById(R.id.relativelayout3);
        relativeLayout4=findViewById(R.id.relativelayout4);
        relativeLayout5=findViewById(R.id.relativelayout5);
        radioGroup=findViewById(R.id.radioGroup);
        backgroundNoiseRadioButtonHashMap =new HashMap<BackgroundNoise, RadioButton>(){
            {
                put(BackgroundNoise.NONE,radio);
                put(BackgroundNoise.WATERFALL,radio1);
                put(BackgroundNoise.BIRDS_SIGNING,radio2);
                put(BackgroundNoise.FIRE,radio3);
                put(BackgroundNoise.HEAVY_RAIN,radio4);
                put(BackgroundNoise.OCEAN,radio5);
            }
        };
    }

    private void initViewState(){
        // setChecked does not fire the button's click listener, so no preview starts when the
        // screen opens.
        backgroundNoiseRadioButtonHashMap.get(selectedNoise).setChecked(true);
    }

    private void initClickListeners(){
        // The up button returns the same result as the back callback, but it calls finish directly
        // instead of re-dispatching the back press.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("noise_type", selectedNoise);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Choosing NONE only stops the preview; initLoopMediaPLayer would return early for NONE
        // anyway.
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.NONE;
                resetLoopMediaPlayer();
            }
        });
        // Tapping a row checks its radio button by hand and then does what that button's own
        // handler does, so both taps end in the same state.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio.setChecked(true);
                selectedNoise=BackgroundNoise.NONE;
                resetLoopMediaPlayer();
            }
        });
        // Each sound choice releases the old player before starting the new one, so at most one
        // preview plays at a time. Example: tapping FIRE while WATERFALL plays releases the
        // waterfall player, then opens audio/fire.mp3 and loops it.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.WATERFALL;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio1.setChecked(true);
                selectedNoise=BackgroundNoise.WATERFALL;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.BIRDS_SIGNING;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio2.setChecked(true);
                selectedNoise=BackgroundNoise.BIRDS_SIGNING;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.FIRE;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio3.setChecked(true);
                selectedNoise=BackgroundNoise.FIRE;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();

            }
        });
        radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.HEAVY_RAIN;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio4.setChecked(true);
                selectedNoise=BackgroundNoise.HEAVY_RAIN;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedNoise=BackgroundNoise.OCEAN;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
        relativeLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio5.setChecked(true);
                selectedNoise=BackgroundNoise.OCEAN;
                resetLoopMediaPlayer();
                initLoopMediaPLayer();
            }
        });
    }

    /**
     * Maps selectedNoise to a file name, opens "audio/" plus that name from the assets, and hands
     * the descriptor to a new LoopMediaPlayer. Callers release the previous player first.
     */
    private void initLoopMediaPLayer(){
        String noiseName="";
        switch(selectedNoise){
            case OCEAN:
                noiseName="ocean.mp3";
                break;
            case BIRDS_SIGNING:
                noiseName="bird.mp3";
                break;
            case FIRE:
                noiseName="fire.mp3";
                break;
            case WATERFALL:
                noiseName="waterfall_optimized.mp3";
                break;
            case HEAVY_RAIN:
                noiseName="heavyrain_optimized.mp3";
                break;
            // NONE has no file, so no player is created and loopMediaPlayer stays null.
            case NONE:
                return;
        }
        String soundFileName = "audio/"+noiseName;
        try{
            // The previous descriptor is closed before it is replaced, so only the latest one
            // stays open.
            if(afd!=null){
                afd.close();
            }
            afd=getAssets().openFd(soundFileName);
        }catch(IOException e){
            // A missing or unreadable asset is rethrown as an unchecked exception out of the
            // calling click handler.
            throw new RuntimeException(e);
        }
        loopMediaPlayer=new LoopMediaPlayer(this,afd);
    }

    private void resetLoopMediaPlayer(){
        // Does nothing when no player exists, as after choosing NONE. Otherwise it stops, resets
        // and releases the player, then clears the field so a later call never touches a released
        // player.
        if(loopMediaPlayer!=null){
            loopMediaPlayer.stop();
            loopMediaPlayer.reset();
            loopMediaPlayer.release();
            loopMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Same teardown as resetLoopMediaPlayer, followed by closing the last descriptor that was
        // opened.
        if(loopMediaPlayer!=null){
            loopMediaPlayer.stop();
            loopMediaPlayer.reset();
            loopMediaPlayer.release();
            loopMediaPlayer = null;
        }
        if(afd!=null){
            try{
                afd.close();
            }catch(IOException e){
                throw new RuntimeException(e);
            }
        }
    }
}
