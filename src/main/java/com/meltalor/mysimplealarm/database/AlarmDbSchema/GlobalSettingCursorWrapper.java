/*
 * Reads the globalsetting row into a GlobalSetting, turning the stored flag values into booleans
 * and logging intermediate values under the "debug" tag.
 */
package com.meltalor.mysimplealarm.database.AlarmDbSchema;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.util.Log;

import com.meltalor.mysimplealarm.entity.GlobalSetting;

public class GlobalSettingCursorWrapper extends CursorWrapper {
    public GlobalSettingCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * The flag column is not read. A seeded text default of "1" converts to 1 on getInt and so
     * becomes true, while "0" becomes false.
     */
    public GlobalSetting getGlobalSetting(){
        GlobalSetting globalSetting = new GlobalSetting();
        int isUseAlarmVolume = getInt(getColumnIndex(AlarmDbSchema.GlobalSettingTable.Cols.ISUSEAlARMVOLUME));
        Log.d("debug", "isUseAlarmVolume = " + String.valueOf(isUseAlarmVolume));
        Boolean _isUseAlarmVolume = isUseAlarmVolume != 0;
        Log.d("debug", "_isUseAlarmVolume = " + _isUseAlarmVolume);
        globalSetting.setUseAlarmVolume(_isUseAlarmVolume);

        // Copied as a plain int with no range check; the seeded default converts to 255.
        globalSetting.setVibrateIntensity(getInt(getColumnIndex(AlarmDbSchema.GlobalSettingTable.Cols.VIBRATEINTENSITY)));

        int isTimeSpeech = getInt(getColumnIndex(AlarmDbSchema.GlobalSettingTable.Cols.ISTIMESPEECH));
        Boolean _isTimeSpeech = isTimeSpeech != 0;
        globalSetting.setTimeSpeech(_isTimeSpeech);

        // This log runs before the ring-gradually flag is set below, so any output of that field
        // shows its value from before this row was applied.
        Log.d("debug", "in GlobalSettingCursorWrapper class, " + globalSetting.toString());

        int isRingGradually = getInt(getColumnIndex(AlarmDbSchema.GlobalSettingTable.Cols.ISRINGGRADUALLY));
        Boolean _isRingGradually = isRingGradually != 0;
        globalSetting.setRingGradually(_isRingGradually);

        return globalSetting;
    }
}
