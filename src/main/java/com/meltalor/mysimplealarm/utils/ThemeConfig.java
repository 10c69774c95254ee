/*
 * Stores the chosen theme name in the private ThemeSetting preferences and maps the stored name
 * back to a style resource; saving also recreates the calling activity.
 */
package com.meltalor.mysimplealarm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltalor.mysimplealarm.R;

public class ThemeConfig {
    /**
     * Values saved in preferences are matched against these strings, so changing one sends
     * previously saved choices to the default style.
     */
    public static final String BLUE = "blue";
    public static final String CYAN = "cyan";
    public static final String GREEN = "green";
    public static final String GREY = "gey";
    public static final String LIME = "lime";
    public static final String PINK = "pink";
    public static final String PURPLE = "purple";
    public static final String DEEP_PURPLE = "deep_purple";
    public static final String RED = "red";
    public static final String INDIGO = "indigo";
    public static final String BROWN =  "brown";
    public static final String TEAL = "teal";
    public static final String DEEP_ORANGE = "deep_orange";
    public static final String BLUE_GREY = "blue_grey";

    /**
     * The context must be an Activity or the cast throws ClassCastException after the write has
     * been queued; apply writes to disk asynchronously, but the in-memory value is visible to
     * getSavedTheme at once.
     */
    public static void saveTheme(String theme, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("ThemeSetting",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("theme",theme);
        editor.apply();
        ((Activity) context).recreate();
    }
    public static int getSavedTheme(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("ThemeSetting",Context.MODE_PRIVATE);
        // With nothing stored yet the name defaults to BLUE, which gives the Blue style.
        String saveTheme = sharedPreferences.getString("theme",BLUE);
        switch (saveTheme){
            case BLUE:
                return R.style.Theme_MySimpleAlarm_Blue;
            case CYAN:
                return R.style.Theme_MySimpleAlarm_Cyan;
            case GREEN:
                return R.style.Theme_MySimpleAlarm_Green;
            case GREY:
                return R.style.Theme_MySimpleAlarm_Grey;
            case LIME:
                return R.style.Theme_MySimpleAlarm_Lime;
            case PINK:
                return R.style.Theme_MySimpleAlarm_Pink;
            case PURPLE:
                return R.style.Theme_MySimpleAlarm_Purple;
            case DEEP_PURPLE:
                return R.style.Theme_MySimpleAlarm_DeepPurple;
            case RED:
                return R.style.Theme_MySimpleAlarm_Red;
            case INDIGO:
            // Any unrecognised stored name lands here along with INDIGO and returns the Indigo
            // style; placing default among the cases does not stop the later cases from matching.
            default:
                return R.style.Theme_MySimpleAlarm_Indigo;
            case BROWN:
                return R.style.Theme_MySimpleAlarm_Brown;
            case TEAL:
                return R.style.Theme_MySimpleAlarm_Teal;
            case DEEP_ORANGE:
                return R.style.Theme_MySimpleAlarm_DeepOrange;
            case BLUE_GREY:
                return R.style.Theme_MySimpleAlarm_BlueGrey;
        }
    }
}
