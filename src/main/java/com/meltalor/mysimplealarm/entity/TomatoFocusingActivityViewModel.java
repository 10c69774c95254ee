/*
 * Keeps the state of a focusing and rest timer screen in a ViewModel, so it lasts across
 * configuration changes such as rotation. Fields are plain values with no LiveData, so nothing is
 * pushed to observers and callers must read the getters again after a change. The idle, started
 * and paused flags are set separately, and nothing here keeps them consistent with each other or
 * with currentTomatoState, which starts at TO_FOCUSING.
 */
package com.meltalor.mysimplealarm.entity;

import androidx.lifecycle.ViewModel;

import com.meltalor.mysimplealarm.Fragment.tomatoFragment;

/**
 * TomatoFocusingActivity ViewModel
 */
public class TomatoFocusingActivityViewModel extends ViewModel {
    /**
     * Default title shown for a rest period; setRestTitle replaces it.
     */
    private String restTitle = "短时休息";
    private boolean isKeepMusicON = true;
    private boolean isIdle = true;  // 初始状态，程序第一次启动
    private boolean isStarted = false; // 当前的专注或者休息程序运行中
    private boolean isPaused = false; // 暂停的
    /**
     * The starting state of the enum that the fragment defines.
     */
    private tomatoFragment.TomatoState currentTomatoState = tomatoFragment.TomatoState.TO_FOCUSING;
    /**
     * Set separately from currentTomatoState; nothing here links the two.
     */
    private boolean isLongResting = false; // 长休息
    /**
     * Starts at 0 and changes only through setTotalCountOfFocusingState; nothing here increments
     * it.
     */
    private int totalCountOfFocusingState = 0;
    private int backgroundColor = 0xff686DE0;
    private boolean isLand = false;
    private boolean bound = false;

    public boolean isKeepMusicON() {
        return isKeepMusicON;
    }

    public void setKeepMusicON(boolean keepMusicON) {
        isKeepMusicON = keepMusicON;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public tomatoFragment.TomatoState getCurrentTomatoState() {
        return currentTomatoState;
    }

    public void setCurrentTomatoState(tomatoFragment.TomatoState currentTomatoState) {
        this.currentTomatoState = currentTomatoState;
    }

    public boolean isLongResting() {
        return isLongResting;
    }

    public void setLongResting(boolean longResting) {
        isLongResting = longResting;
    }

    public int getTotalCountOfFocusingState() {
        return totalCountOfFocusingState;
    }

    public void setTotalCountOfFocusingState(int totalCountOfFocusingState) {
        this.totalCountOfFocusingState = totalCountOfFocusingState;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isIdle() {
        return isIdle;
    }

    public void setIdle(boolean idle) {
        isIdle = idle;
    }

    public String getRestTitle() {
        return restTitle;
    }

    public void setRestTitle(String restTitle) {
        this.restTitle = restTitle;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    /**
     * Covers only four fields, and prints isKeepMusicON's value under the label "isKeepScreenON".
     */
    @Override
    public String toString() {
        return "TomatoFocusingActivityViewModel{" +
                "isKeepScreenON=" + isKeepMusicON +
                ", isStarted=" + isStarted +
                ", isPaused=" + isPaused +
                ", currentTomatoState=" + currentTomatoState +
                '}';
    }
}
