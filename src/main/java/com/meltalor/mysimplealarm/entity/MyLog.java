package com.meltalor.mysimplealarm.entity;

import android.util.Log;

/**
 * Logging wrapper: every call logs at debug level, with the message turned into text.
 */
public class MyLog {
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
