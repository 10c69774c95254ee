/*
 * Holds app-wide alarm options: whether to use the alarm volume, a vibration intensity, spoken
 * time, gradually rising ringing and a debug flag, each with a default. The flags are Boolean
 * objects, so setters also accept null and getters can return it. Accessor names drop the "is"
 * prefix that some fields carry.
 */
package com.meltalor.mysimplealarm.entity;

public class GlobalSetting {
    /**
     * Public, with no accessors; code reads and writes it directly.
     */
    public long id;
    private Boolean isUseAlarmVolume = false;
    /**
     * Starts at 255; setVibrateIntensity stores any int without clamping.
     */
    private int vibrateIntensity = 255; // 震动设置
    private Boolean isTimeSpeech = true; // 语音报时开关
    private Boolean isRingGradually = true; // 是否渐强的持续响铃
    private Boolean debugMode = false;

    public Boolean getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    public Boolean getUseAlarmVolume() {
        return isUseAlarmVolume;
    }

    public void setUseAlarmVolume(Boolean useAlarmVolume) {
        isUseAlarmVolume = useAlarmVolume;
    }

    public int getVibrateIntensity() {
        return vibrateIntensity;
    }

    public void setVibrateIntensity(int vibrateIntensity) {
        this.vibrateIntensity = vibrateIntensity;
    }

    public Boolean getTimeSpeech() {
        return isTimeSpeech;
    }

    public void setTimeSpeech(Boolean timeSpeech) {
        isTimeSpeech = timeSpeech;
    }

    public Boolean getRingGradually() {
        return isRingGradually;
    }

    public void setRingGradually(Boolean ringGradually) {
        isRingGradually = ringGradually;
    }

    @Override
    public String toString() {
        return "GlobalSetting{" +
                "id=" + id +
                ", isUseAlarmVolume=" + isUseAlarmVolume +
                ", vibrateIntensity=" + vibrateIntensity +
                ", isTimeSpeech=" + isTimeSpeech +
                ", isRingGradually=" + isRingGradually +
                ", debugMode=" + debugMode +
                '}';
    }
}
