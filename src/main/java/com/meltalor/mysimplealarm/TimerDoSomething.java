package com.meltalor.mysimplealarm;

/**
 * Callbacks of TomatoClockView's countdown: once per second while it runs, and once when it ends.
 */
public interface TimerDoSomething {
    void completed();

    void updateEverySecond();
}
