/*
 * A mutable holder for two app-level flags plus a public id; a new instance starts as a first
 * launch that has not been agreed to.
 */
package com.meltalor.mysimplealarm.entity;

public class AppSetting {
    /**
     * Public and not exposed through accessors; it stays 0 until assigned.
     */
    public long id;
    private boolean isFirstLaunched=true; //是否时第一次打开

    private boolean isAgreed=false;//是否同意

    public boolean isFirstLaunched() {
        return isFirstLaunched;
    }

    public void setFirstLaunched(boolean firstLaunched) {
        isFirstLaunched = firstLaunched;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setAgreed(boolean agreed) {
        isAgreed = agreed;
    }

    @Override
    public String toString() {
        return "AppSetting{" +
                "isFirstLaunched=" + isFirstLaunched +
                '}';
    }
}
