/*
 * Holds the focusing timer settings: minutes for focus, short rest and long rest, the number of
 * focus rounds before a long rest, the chosen background noise, two ending-ring URIs kept as
 * strings, and a vibration time. The constructor asks RingtoneManager for the default alarm sound,
 * so both rings start as that URI and an Android runtime is needed to build an instance. Setters
 * store values without checks.
 */
package com.meltalor.mysimplealarm.entity;

import android.media.RingtoneManager;
import android.net.Uri;

import com.meltalor.mysimplealarm.Activity.TomatoBackgroundNoiseActivity;

public class TomatoSetting {
    /**
     * Public, with no accessors, and left out of toString.
     */
    public long id;
    /**
     * 分钟
     */
    private int tomatoTime = 25;

    /**
     * 分钟
     */
    private int shortRestTime = 5;

    /**
     * 分钟
     */
    private int longRestTime = 15;

    /**
     * Default 4; the setter accepts any int, including zero.
     */
    private int numbersOfTomatoBeforeLongRest = 4;

    /**
     * 选择的背景音
     */
    private TomatoBackgroundNoiseActivity.BackgroundNoise selectedNoise = TomatoBackgroundNoiseActivity.BackgroundNoise.NONE;

    /**
     * 番茄结束后的铃声
     */
    private String tomatoEndingRing;

    private String restEndingRing; // 休息铃

    /**
     * Set to 30 in the constructor; the unit is not fixed by this class.
     */
    private int vibrateTime; // 提醒时震动模式时长

    public TomatoSetting() {
        // Fetched once, and the same string goes to both rings; changing one later through its
        // setter leaves the other unchanged.
        Uri uriDefaultAlarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        tomatoEndingRing = uriDefaultAlarm.toString();
        restEndingRing = uriDefaultAlarm.toString();
        vibrateTime = 30;
    }

    public int getTomatoTime() {
        return tomatoTime;
    }

    public void setTomatoTime(int tomatoTime) {
        this.tomatoTime = tomatoTime;
    }

    public int getShortRestTime() {
        return shortRestTime;
    }

    public void setShortRestTime(int shortRestTime) {
        this.shortRestTime = shortRestTime;
    }

    public int getLongRestTime() {
        return longRestTime;
    }

    public void setLongRestTime(int longRestTime) {
        this.longRestTime = longRestTime;
    }

    public int getNumbersOfTomatoBeforeLongRest() {
        return numbersOfTomatoBeforeLongRest;
    }

    public void setNumbersOfTomatoBeforeLongRest(int numbersOfTomatoBeforeLongRest) {
        this.numbersOfTomatoBeforeLongRest = numbersOfTomatoBeforeLongRest;
    }

    public TomatoBackgroundNoiseActivity.BackgroundNoise getSelectedNoise() {
        return selectedNoise;
    }

    public void setSelectedNoise(TomatoBackgroundNoiseActivity.BackgroundNoise selectedNoise) {
        this.selectedNoise = selectedNoise;
    }

    public String getTomatoEndingRing() {
        return tomatoEndingRing;
    }

    public void setTomatoEndingRing(String tomatoEndingRing) {
        this.tomatoEndingRing = tomatoEndingRing;
    }

    public String getRestEndingRing() {
        return restEndingRing;
    }

    public void setRestEndingRing(String restEndingRing) {
        this.restEndingRing = restEndingRing;
    }

    public int getVibrateTime() {
        return vibrateTime;
    }

    public void setVibrateTime(int vibrateTime) {
        this.vibrateTime = vibrateTime;
    }

    @Override
    public String toString() {
        return "TomatoSetting{" +
                "tomatoTime=" + tomatoTime +
                ", shortRestTime=" + shortRestTime +
                ", longRestTime=" + longRestTime +
                ", numbersOfTomatoBeforeLongRest=" + numbersOfTomatoBeforeLongRest +
                ", selectedNoise=" + selectedNoise +
                ", tomatoEndingRing='" + tomatoEndingRing + '\'' +
                ", restEndingRing='" + restEndingRing + '\'' +
                ", vibrateTime=" + vibrateTime +
                '}';
    }
}
