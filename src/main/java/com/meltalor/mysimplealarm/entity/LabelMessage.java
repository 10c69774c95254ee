/*
 * Carries one loading flag that starts true, so a new message reports loading complete until
 * setLoadCompleted(false) is called.
 */
package com.meltalor.mysimplealarm.entity;

public class LabelMessage {
    private boolean isLoadCompleted = true;

    public boolean isLoadCompleted() {
        return isLoadCompleted;
    }

    public void setLoadCompleted(boolean loadCompleted) {
        isLoadCompleted = loadCompleted;
    }

    @Override
    public String toString() {
        return "LabelMessage{" +
                "isLoadCompleted=" + isLoadCompleted +
                '}';
    }
}
