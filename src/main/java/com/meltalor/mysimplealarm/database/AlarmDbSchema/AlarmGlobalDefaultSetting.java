/*
 * Default values for the single globalsetting row that AlarmBaseHelper inserts when it creates the
 * database; all are strings, with flags written as "1" or "0".
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

public class AlarmGlobalDefaultSetting {
    /*定义静态默认变量*/
    public static final String DEFAULT_FLAG = "globalsetting";
    public static final String DEFAULT_ISUSEAlARMVOLUME = "1";
    public static final String DEFAULT_VIBRATEINTENSITY = "255";
    public static final String DEFAULT_ISTIMESPEECH = "0";
    public static final String DEFAULT_ISRINGGRADUALLY = "1";

}
