package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (an outside analytics service, not served here): it does nothing.
 */
public class MobclickAgent {
    public static void onKillProcess(Context context) {
    }
}
