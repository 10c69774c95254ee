/*
 * Holds one alarm's saved state and turns its repeat rules into exact system alarms. The next-time
 * methods read the ClockSetting and its repeat models, plus the AuxClockSetting the caller passes
 * for circular and monthly alarms. They compute the next start time, write it and a formatted
 * alarm-time string back into the setting, and call initClockAlarm, which wraps the alarm id in a
 * broadcast PendingIntent for AlarmReceiver and registers it with AlarmManager. setNextClockAlarm
 * runs after an alarm has rung and also appends to the AlarmHistory; setNextClockAlarmByUser
 * advances from the stored start time without touching history; openedAlarmClockNextStartTime
 * moves an alarm whose start time has passed to the first time after now. The position within a
 * day or cycle is kept as indices in OneDayRepeatedModel or AuxClockSetting, which these methods
 * update in place, and non-repeating rules that run out of times set isOpened to false and
 * register nothing in that branch.
 */
package com.meltalor.mysimplealarm.entity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.meltalor.mysimplealarm.AlarmReceiver.AlarmReceiver;
import com.meltalor.mysimplealarm.Application.App;
import com.meltalor.mysimplealarm.utils.MyTimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

// this data struct is used to save the alarm clock setting data which contains alarm time and alarm type.
// this class can implement and set uniform rules for settings alarm time;
public class ClockAlarmManager implements Serializable {

    /**
     * Log tag for the circular and monthly branches; other log lines in this class use fixed tags
     * such as "debug" or "openedAlarmClock".
     */
    private static final String TAG = ClockAlarmManager.class.getSimpleName();
    /**
     * Identity of the alarm. createAndAddExtraInfoForIntent puts it into every scheduled intent,
     * so the broadcast can be matched back to this object. It is public, so it can also be
     * reassigned directly without going through a constructor.
     */
    public UUID id;    // use a id to mark each alarm clock
    /**
     * The schedule this object computes from and writes to: every next-time method reads its type
     * and repeat models and overwrites its start time and alarm-time string. It stays null until
     * setClockSetting is called, and all scheduling and the before/after logging dereference it.
     */
    private ClockSetting clockSetting = null;  // clockSetting is the parameter for set alarm time
    /**
     * Record of rung alarms. It is null until setAlarmHistory is called, and setNextClockAlarm
     * reads its four lists and appends to them, so that method needs it set beforehand.
     */
    private AlarmHistory alarmHistory = null;  // alarm history
    /**
     * Both flags start true in the constructor. isOpened is only cleared here when a non-repeating
     * rule runs out of times; changing it does not by itself cancel or register any system alarm.
     */
    private boolean isOpened, isNew;
    /**
     * Request code of the broadcast PendingIntent. Android tells pending intents apart by request
     * code together with the intent's target and data, while extras are ignored, so alarms left at
     * the default 0 share one PendingIntent and replace each other's registration.
     */
    private int requestCode = 0;  // unique id to mark one pending intent
    /**
     * Starts at -1 until setGeneratedSeqYear stores a year to go with dateSeq.
     */
    private int generatedSeqYear = -1; // the year of the date sequence
    /**
     * Starts as an empty mutable list; getDateSeq hands out this same list and setDateSeq replaces
     * the reference without copying.
     */
    private List<LocalDate> dateSeq = new ArrayList<>();
    private long labelId = -99;
    /**
     * Packed ARGB colour int, white until setClockColor is called.
     */
    private int clockColor = Color.WHITE;

    /**
     * Marks the alarm new and opened. clockSetting and alarmHistory stay null, so setClockSetting,
     * and for setNextClockAlarm also setAlarmHistory, must come before any scheduling call.
     */
    public ClockAlarmManager(UUID _id) {
        this.id = _id;
        isNew = true;
        isOpened = true;
    }

    /**
     * Gives the alarm a fresh random UUID as its id, then runs the same setup as the constructor
     * above.
     */
    public ClockAlarmManager() {
        this(UUID.randomUUID());
    }

    /**
     * Set this before the first createPendingIntent call and keep it afterwards: cancelClockAlarm
     * and every rescheduling rebuild the PendingIntent from this code, so a changed code no longer
     * reaches an alarm registered under the old one.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Changes only the flag; a caller closing an alarm still needs cancelClockAlarm to remove a
     * registered system alarm.
     */
    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    // get system alarm manager
    public AlarmManager getAlarmManager(Context context) {
        // Looks the service up from the given context on each call; no Context or AlarmManager is
        // stored in this Serializable object.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public UUID getId() {
        return id;
    }

    public AlarmHistory getAlarmHistory() {
        return alarmHistory;
    }

    public void setAlarmHistory(AlarmHistory alarmHistory) {
        this.alarmHistory = alarmHistory;
    }

    /**
     * Stores the reference, so start-time updates made by the scheduling methods are seen by every
     * holder of the same ClockSetting.
     */
    public void setClockSetting(ClockSetting mclockSetting) {
        this.clockSetting = mclockSetting;
    }

    public ClockSetting getClockSetting() {
        return clockSetting;
    }

    public int getGeneratedSeqYear() {
        return generatedSeqYear;
    }

    public void setGeneratedSeqYear(int generatedSeqYear) {
        this.generatedSeqYear = generatedSeqYear;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<LocalDate> getDateSeq() {
        return dateSeq;
    }

    public void setDateSeq(List<LocalDate> dateSeq) {
        this.dateSeq = dateSeq;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public int getClockColor() {
        return clockColor;
    }

    public void setClockColor(int clockColor) {
        this.clockColor = clockColor;
    }

    @Override
    public String toString() {
        // Used by the before/after log lines of the scheduling methods; string concatenation
        // prints "null" for a setting or history not yet set, so logging alone does not throw.
        return "ClockAlarmManager{" +
                "id=" + id +
                ", clockSetting=" + clockSetting +
                ", alarmHistory=" + alarmHistory +
                ", isOpened=" + isOpened +
                ", isNew=" + isNew +
                ", requestCode=" + requestCode +
                ", generatedSeqYear=" + generatedSeqYear +
                ", dateSeq=" + dateSeq +
                ", labelId=" + labelId +
                ", clockColor=" + clockColor +
                '}';
    }

    // make the intent that is delivered when the system alarm manager triggers this alarm.
    // the alarm id is added to the intent so the receiver can find the alarm again.
    public Intent createAndAddExtraInfoForIntent(Context context) {
        // Explicit intent naming AlarmReceiver, so the broadcast goes only to that receiver class.
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        // Only the UUID travels, under key "AlarmClock" inside a bundle stored under
        // "AlarmClockData"; a receiver must unwrap both keys and look up the rest of the alarm's
        // state itself.
        bundle.putSerializable("AlarmClock", this.id);
        intent.putExtra("AlarmClockData", bundle);
        return intent;
    }

    /**
     * each alarm uses its own request code, so that pending intents with the same intent data
     * are still kept apart by the system.
     */
    public PendingIntent createPendingIntent(Context context) {
        // Rebuilt from scratch on each call. Since the id sits only in the extras and extras do
        // not count when Android matches pending intents, the request code is what ties the
        // PendingIntent to this particular alarm.
        Intent intent = createAndAddExtraInfoForIntent(context);
        // From API 31 a mutability flag is required when creating a PendingIntent.
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent first, so the new one
        // carries the current extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, this.requestCode, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);
        }
        return PendingIntent.getBroadcast(context, this.requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    // pull up system alarm manager
    // with RTC_WAKEUP mode, alarm clock will wakeup system to receive broadcast.
    // setExactAndAllowWhileIdle fires at the exact moment, also while the device is idle.
    public void initClockAlarm(Context context) {
        // Registers whatever start time the setting holds now; the next-time methods compute that
        // time and write it into the setting before calling this.
        PendingIntent pendingIntent = createPendingIntent(context);
        AlarmManager alarmManager = getAlarmManager(context);
        // From API 31 exact alarms need the app to be allowed to schedule them; when
        // canScheduleExactAlarms returns false this branch registers nothing and reports nothing,
        // so the alarm stays unset without any error.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.clockSetting.getStartTime(), pendingIntent);
            }
        } else {
            // Below API 31 the alarm is registered without a permission check; RTC_WAKEUP wakes
            // the device at that wall-clock time.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.clockSetting.getStartTime(), pendingIntent);
        }
    }

    // moves the alarm to its next start time, counting from its current start time
    public void setNextClockAlarmByUser(Context context, AuxClockSetting mAuxClockSetting) {
        // No history is recorded and no previous alarm time is saved here; every new time is
        // derived from the stored start time, so each call steps forward one occurrence. The
        // setting type selects one of four branches, and circular and monthly alarms keep their
        // position in mAuxClockSetting, which is changed in place and must be non-null for those
        // two types.
        MyLog.d("debug","set next alarm clock by user");
        String status = " closed ";
        if(isOpened)
        {
            status = " opened ";
        }
        MyLog.d("before set next alarm clock", this.getId().toString() + "  alarm clock,   status: "+ status + this.clockSetting.toString());
        // Pattern for the alarm-time string saved in the setting; E gives the abbreviated day name
        // in the device's default locale, so the stored text depends on that locale.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
        // All three repeat models are fetched whatever the type; each branch reads only those it
        // needs, and the ones it reads must be non-null.
        OneDayRepeatedModel mOneDayRepeatedModel = this.clockSetting.getOneDayRepeatedModel();
        RepeatedBetweenDaysModel mRepeatedBetweenDaysModel = this.clockSetting.getRepeatedBetweenDaysModel();
        RepeatedInWeekModel mRepeatedInWeekModel = this.clockSetting.getRepeatedInWeekModel();
        // Interval clock: the in-day model chooses between one time a day, a fixed step up to a
        // stop time, or a custom list of times; the between-days model decides whether to move on
        // by intervalDay days once the day has no time left.
        if (this.clockSetting.getType() == ClockSetting.ClockSettingType_IntervalClock) {
            if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                // One time a day and no day repeat: the alarm closes and nothing is registered, so
                // the old system alarm that just fired is the last one.
                if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                    this.setOpened(false);
                    MyLog.d("debug", "alarm stopped today,it is no repeated type!");
                } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                    // Calendar.add on DAY_OF_YEAR rolls over into the next month or year and keeps
                    // the wall-clock hour and minute. Example: 23:30 on the last day of a month
                    // plus 2 days gives 23:30 on day 2 of the next month.
                    long startTime = this.clockSetting.getStartTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(startTime);
                    mCalendar.add(Calendar.DAY_OF_YEAR, mRepeatedBetweenDaysModel.getIntervalDay());
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                }
            } else if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                long startTime = this.clockSetting.getStartTime();
                // Casting to long before multiplying keeps large hour counts from overflowing int.
                // Example: start 08:00 with a step of 1 h 30 min gives 08:00 plus 5,400,000 ms,
                // that is 09:30.
                long nextStartTime = startTime + (long) mOneDayRepeatedModel.getIntervalHour() * 60 * 60 * 1000 + (long) mOneDayRepeatedModel.getIntervalMin() * 60 * 1000;
                // The stop time is an "HH:mm" string placed on the start time's own day, so the
                // window here ends on that day; a string without ":" or with non-numeric parts
                // makes the parsing below throw.
                String endTime = mOneDayRepeatedModel.getStopAlarmTime();
                String[] arr = endTime.split(":");
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(startTime);
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                long endTime_LongFor = mCalendar.getTimeInMillis();
                // Strictly before the stop time: a step landing exactly on the stop time counts as
                // outside the window. Example: stop 12:00 and a 1 h 30 min step from 11:00 gives
                // 12:30, not before 12:00, so the else branch runs.
                if (nextStartTime < endTime_LongFor) {
                    this.clockSetting.setStartTime(nextStartTime);
                    Date mDate = new Date(nextStartTime);
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    // The day's window is used up and days do not repeat, so the alarm closes
                    // without registering anything.
                    if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                        this.setOpened(false);
                        MyLog.d("debug", "The next alarm time is after the cut-off time, so the alarm will stop");
                    } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                        // Starts from the stored start day, moves to the window's first time from
                        // getStartAlarmTime and adds intervalDay days. Example: window 08:00-12:00
                        // every 2 days, last ring 11:00 on day 10, gives 08:00 on day 12.
                        Calendar mCalendar_for_StartTime = Calendar.getInstance();
                        mCalendar_for_StartTime.setTimeInMillis(this.clockSetting.getStartTime());
                        String startTime_String = mOneDayRepeatedModel.getStartAlarmTime();
                        String[] arr2 = startTime_String.split(":");
                        mCalendar_for_StartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                        mCalendar_for_StartTime.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                        int intervalDay = mRepeatedBetweenDaysModel.getIntervalDay();
                        mCalendar_for_StartTime.add(Calendar.DAY_OF_YEAR, intervalDay);
                        this.clockSetting.setStartTime(mCalendar_for_StartTime.getTimeInMillis());
                        Date mDate = new Date(mCalendar_for_StartTime.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            } else {
                // Custom times: whichAlarmTimeInOneDay is a 0-based index into getCustomAlarmTime,
                // and entries are taken in list order, so the list has to be sorted by time for
                // each next entry to be later in the day.
                int whichTimeNow = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay();// index of the current alarm time in the day
                int oneDayTimeTotal = mOneDayRepeatedModel.getCustomAlarmTime().size();
                // Another custom time remains today. Example: three times with index 1 just rung
                // gives index 2, and that entry's hour and minute are put on the start time's day,
                // keeping its seconds.
                if (whichTimeNow + 1 < oneDayTimeTotal) {
                    mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(whichTimeNow + 1);
                    String nextTime = mOneDayRepeatedModel.getCustomAlarmTime().get(whichTimeNow + 1);
                    String[] arr = nextTime.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    // The last custom time of the day has rung and days do not repeat, so the
                    // alarm closes; the index stays on the last entry.
                    if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                        MyLog.d("debug", "The next alarm time is after the last alarm time, so the alarm will stop");
                        this.setOpened(false);
                    } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                        // The index goes back to 0 and the first custom time is placed intervalDay
                        // days after the stored start day. Example: times 07:00 and 19:00 every 3
                        // days, after 19:00 on day 5 the next ring is 07:00 on day 8.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        String t = mOneDayRepeatedModel.getCustomAlarmTime().get(0);
                        mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        String[] arr = t.split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        int intervalDay = mRepeatedBetweenDaysModel.getIntervalDay();
                        mCalendar.add(Calendar.DAY_OF_YEAR, intervalDay);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            }
        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_WeekClock) {
            // Week clock: the same three in-day modes, but moving to another day follows the
            // selected weekdays in getbWeekData instead of a fixed day interval.
            if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                // Without a weekday repeat, one time a day means a single ring, so the alarm
                // closes.
                if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                    this.setOpened(false);
                } else {
                    // mCalendar keeps the full start time and is the one shifted; mCalendar2 is a
                    // second copy used only to read the weekday.
                    long startTime = this.clockSetting.getStartTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(startTime);
                    Calendar mCalendar2 = Calendar.getInstance();
                    mCalendar2.setTimeInMillis(startTime);
                    mCalendar2.setFirstDayOfWeek(Calendar.SUNDAY);
                    // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting 1 gives 0
                    // for Sunday through 6 for Saturday, matching the indices of getbWeekData,
                    // which therefore needs seven entries.
                    int nowDayOfWeek_Base0 = mCalendar2.get(Calendar.DAY_OF_WEEK) - 1;
                    int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                    List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                    // The search starts at the day after the current weekday, wrapping Saturday
                    // (6) to Sunday (0).
                    if (nextDayOfWeek_Base0 == 7) {
                        nextDayOfWeek_Base0 = 0;
                    }
                    // This loop ends only on a selected weekday, so getbWeekData must contain at
                    // least one true entry when this branch runs.
                    while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                        if (nextDayOfWeek_Base0 == 6) {
                            nextDayOfWeek_Base0 = 0;
                        } else {
                            nextDayOfWeek_Base0++;
                        }
                    }
                    // Days forward from the current weekday: a later weekday is a plain
                    // difference, an earlier one wraps through the weekend. Example: Wednesday (3)
                    // with only Monday (1) selected gives 6 - 3 + 1 + 1 = 5 days, Wednesday to
                    // Monday.
                    int daysToNextAlarm;
                    if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                        daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                    } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                        daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                    } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                        daysToNextAlarm = 0;
                    } else {
                        daysToNextAlarm = -1;
                    }

                    // The search coming back to the current weekday means it is the only selected
                    // day, so the next ring is a full week later rather than today.
                    if (daysToNextAlarm == 0) {
                        daysToNextAlarm = 7;
                    }

                    // Adding whole days keeps the time of day of the start time, seconds included.
                    mCalendar.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);

                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                }
            } else if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                // The same fixed-step rule as the interval clock: step from the start time and
                // compare strictly with the stop time on that day.
                long startTime = this.clockSetting.getStartTime();
                long nextStartTime = startTime + (long) mOneDayRepeatedModel.getIntervalHour() * 60 * 60 * 1000 + (long) mOneDayRepeatedModel.getIntervalMin() * 60 * 1000;
                String endTime = mOneDayRepeatedModel.getStopAlarmTime();
                String[] arr = endTime.split(":");
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(startTime);
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                long endTime_LongFor = mCalendar.getTimeInMillis();
                if (nextStartTime < endTime_LongFor) {
                    this.clockSetting.setStartTime(nextStartTime);
                    Date mDate = new Date(nextStartTime);
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    // The window is used up and there is no weekday repeat, so the alarm closes.
                    if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                        this.setOpened(false);
                    } else {
                        // The weekday search is the one above: the next selected weekday after the
                        // start time's weekday, or a full 7 days when only the current weekday is
                        // selected.
                        Calendar mCalendar_for_StartTime_ForRepeatedInWeekModel = Calendar.getInstance();
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setTimeInMillis(this.clockSetting.getStartTime());
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setFirstDayOfWeek(Calendar.SUNDAY);
                        int nowDayOfWeek_Base0 = mCalendar_for_StartTime_ForRepeatedInWeekModel.get(Calendar.DAY_OF_WEEK) - 1;
                        int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        if (nextDayOfWeek_Base0 == 7) {
                            nextDayOfWeek_Base0 = 0;
                        }
                        while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                            if (nextDayOfWeek_Base0 == 6) {
                                nextDayOfWeek_Base0 = 0;
                            } else {
                                nextDayOfWeek_Base0++;
                            }
                        }

                        int daysToNextAlarm;

                        if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                            daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                        } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                            daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                        } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                            daysToNextAlarm = 0;
                        } else {
                            daysToNextAlarm = -1;
                        }

                        if (daysToNextAlarm == 0) {
                            daysToNextAlarm = 7;
                        }
                        // Moves to the window's first time on the start day, then forward
                        // daysToNextAlarm days. Example: window 09:00-17:00 on Monday and
                        // Thursday, last ring Monday 16:00, gives Thursday 09:00.
                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                        String startTime_String = mOneDayRepeatedModel.getStartAlarmTime();
                        String[] arr2 = startTime_String.split(":");
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                        mCalendar2.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);
                        this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                        Date mDate = new Date(mCalendar2.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            } else {
                // Custom times on a week clock: the next index on the same day while one remains,
                // else index 0 on the next selected weekday.
                int whichTimeNow = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay();// index of the current alarm time in the day
                int oneDayTimeTotal = mOneDayRepeatedModel.getCustomAlarmTime().size();
                // Example: four times with index 3 just rung gives 3 + 1 = 4, not below 4, so the
                // else branch moves to another weekday.
                if (whichTimeNow + 1 < oneDayTimeTotal) {
                    mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(whichTimeNow + 1);
                    String nextTime = mOneDayRepeatedModel.getCustomAlarmTime().get(whichTimeNow + 1);
                    String[] arr = nextTime.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                        this.setOpened(false);
                    } else {
                        // No custom time is left today: the next selected weekday is found as
                        // above, the first custom time is put on it, and the index resets to 0.
                        Calendar mCalendar_for_StartTime_ForRepeatedInWeekModel = Calendar.getInstance();
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setTimeInMillis(this.clockSetting.getStartTime());
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setFirstDayOfWeek(Calendar.SUNDAY);
                        int nowDayOfWeek_Base0 = mCalendar_for_StartTime_ForRepeatedInWeekModel.get(Calendar.DAY_OF_WEEK) - 1;
                        int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        if (nextDayOfWeek_Base0 == 7) {
                            nextDayOfWeek_Base0 = 0;
                        }
                        while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                            if (nextDayOfWeek_Base0 == 6) {
                                nextDayOfWeek_Base0 = 0;
                            } else {
                                nextDayOfWeek_Base0++;
                            }
                        }

                        int daysToNextAlarm;

                        if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                            daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                        } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                            daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                        } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                            daysToNextAlarm = 0;
                        } else {
                            daysToNextAlarm = -1;
                        }

                        if (daysToNextAlarm == 0) {
                            daysToNextAlarm = 7;
                        }
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        String t = mOneDayRepeatedModel.getCustomAlarmTime().get(0);
                        mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        String[] arr = t.split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            }

        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_CircularClock) {
            // Circular state lives in mAuxClockSetting: circular_day is the cycle length in days,
            // mIsTimeOpened and mTimeList are indexed by 0-based day, so 1-based day n is entry n
            // - 1, and whichDayTime is a 1-based position in that day's list.
            int circular_day = mAuxClockSetting.getCircular_day();
            int whichDay = mAuxClockSetting.getWhichDay();//which day(1-circular_day)
            int whichDayTime = mAuxClockSetting.getWhichDayTime();//which time at this day(1-x)
            List<Boolean> mIsTimeOpened = mAuxClockSetting.getIsTimeOpened();
            List<List<String>> mTimeList = mAuxClockSetting.getTimeList();//每天的时间是根据timeList的点来区分的,不是根据自增的,所以时间不能用whichDayTime来表示
            // Another time remains on the current day when the 1-based position is below that
            // day's list size. Example: size 3 and whichDayTime 2 gives position 3, read from
            // entry 2, on the same calendar day as the start time.
            if (whichDayTime < mTimeList.get(whichDay - 1).size()) {
                int nextWhichDayTime = whichDayTime + 1;
                mAuxClockSetting.setWhichDayTime(nextWhichDayTime);
                String timeString = mTimeList.get(whichDay - 1).get(nextWhichDayTime - 1);
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                String[] arr = timeString.split(":");
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                Date mDate = new Date(mCalendar.getTimeInMillis());
                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                this.initClockAlarm(context);
                MyLog.d(TAG, "setNextClockAlarm(),case1");
            } else {
                // Day 1 has no time left: the search looks from the second day (index 1) for an
                // opened day. Because day 1 is index 0, the day offset equals the index j; j = 2
                // means two days ahead.
                if (whichDay == 1) {
                    int j = 1;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    // Found: the new whichDay is j + 1, whichDayTime restarts at 1 and the first
                    // time of that day becomes the start time.
                    if (j < circular_day) {
                        mAuxClockSetting.setWhichDay(j + 1);
                        mAuxClockSetting.setWhichDayTime(1);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        // Each opened day needs at least one time in its list, since entry 0 is
                        // read without a size check.
                        String[] arr = mTimeList.get(j).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar.add(Calendar.DAY_OF_YEAR, j);

                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);

                        MyLog.d(TAG, "setNextClockAlarm(),case2-1-1");
                    } else {
                        // No other day in the cycle is opened, so the alarm stays on day 1 and
                        // rings again a full cycle later at day 1's first time; a 4-day cycle
                        // moves 4 days on.
                        mAuxClockSetting.setWhichDay(whichDay);
                        mAuxClockSetting.setWhichDayTime(1);
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        String[] arr = mTimeList.get(0).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar.add(Calendar.DAY_OF_YEAR, circular_day);

                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "setNextClockAlarm(),case2-1-2");
                    }
                } else if (whichDay == circular_day) {
                    int j = 0;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    int days = j + 1;
                    mAuxClockSetting.setWhichDay(days);
                    mAuxClockSetting.setWhichDayTime(1);

                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                    String[] arr = mTimeList.get(j).get(0).split(":");
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    mCalendar.add(Calendar.DAY_OF_YEAR, days);

                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);

                    MyLog.d(TAG, "setNextClockAlarm(),case2-2");
                } else {
                    // A middle day: j starts at whichDay, which as a 0-based index is the day
                    // after the current one, and looks for an opened day before the cycle ends.
                    int j = whichDay;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    if (j < circular_day) {
                        mAuxClockSetting.setWhichDay(j + 1);
                        mAuxClockSetting.setWhichDayTime(1);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        String[] arr = mTimeList.get(j).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        // Offset from the current index whichDay - 1 to index j. Example: whichDay
                        // 2 (index 1) and j = 3 give 3 - 2 + 1 = 2 days.
                        int days = j - whichDay + 1;
                        mCalendar.add(Calendar.DAY_OF_YEAR, days);

                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);

                        MyLog.d(TAG, "setNextClockAlarm(),case2-3-1");
                    } else {
                        // Nothing is opened later in this cycle: days is what is left of it, and k
                        // is the first opened day from the start of the next cycle, searched up to
                        // the current day.
                        int days = circular_day - whichDay;
                        int k = 0;
                        while (k < whichDay && !mIsTimeOpened.get(k)) {
                            k++;
                        }
                        mAuxClockSetting.setWhichDay(k + 1);
                        mAuxClockSetting.setWhichDayTime(1);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        String[] arr = mTimeList.get(k).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        // From index whichDay - 1 to index k of the next cycle is circular_day -
                        // whichDay + 1 + k days. Example: a 5-day cycle at whichDay 4 with k = 0
                        // gives 1 + 1 + 0 = 2 days, day 4 to day 1 of the next cycle.
                        mCalendar.add(Calendar.DAY_OF_YEAR, days + 1 + k);// day difference between this and the next alarm day

                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);

                        MyLog.d(TAG, "setNextClockAlarm(),case2-3-2");
                    }
                }
            }

        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_MonthAlarm) {
            // Monthly state: monthAlarmTimeList holds the "HH:mm" times used on each ringing day,
            // whichTime is a 0-based index into it, whichDate and whichMonth are the 0-based day
            // of month and month, and the two boolean lists mark selected months and days of
            // month.
            int monthAlarm_whichTime = mAuxClockSetting.getMonthAlarm_whichTime();
            int monthAlarmTimeTotal = mAuxClockSetting.getMonthAlarmTimeList().size();
            int monthAlarm_lastDay_or_custom = mAuxClockSetting.getMonthAlarm_lastDay_or_custom();
            List<Boolean> monthAlarm_selectedMonths = mAuxClockSetting.getMonthAlarm_selectedMonths();
            List<Boolean> monthAlarm_selectedDates = mAuxClockSetting.getMonthAlarm_selectedDates();
            List<String> monthAlarmTimeList = mAuxClockSetting.getMonthAlarmTimeList();
            int monthAlarm_whichDate = mAuxClockSetting.getMonthAlarm_whichDate();
            int monthAlarm_whichMonth = mAuxClockSetting.getMonthAlarm_whichMonth();

            // Times within one day are tried first; only after the last listed time does the alarm
            // move to another day.
            int nextWhichTime = monthAlarm_whichTime + 1;
            // Last-day-of-month mode: the alarm rings on the final day of each selected month, and
            // each branch here sets whichDate to that month's length minus 1.
            if (monthAlarm_lastDay_or_custom == AuxClockSetting.MonthAlarm_LastDayOfMonth) {
                if (nextWhichTime < monthAlarmTimeTotal) {
                    mAuxClockSetting.setMonthAlarm_whichTime(nextWhichTime);
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                    // Calendar.MONTH is 0-based while LocalDate months are 1-based, hence the + 1.
                    LocalDate dateBefore = LocalDate.of(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                    // lengthOfMonth accounts for leap years, so a 29-day month stores whichDate
                    // 28.
                    mAuxClockSetting.setMonthAlarm_whichDate(dateBefore.lengthOfMonth() - 1);
                    mAuxClockSetting.setMonthAlarm_whichMonth(dateBefore.getMonthValue() - 1);

                    String timeString = monthAlarmTimeList.get(nextWhichTime);
                    String[] arr = timeString.split(":");

                    // Only hour and minute change, so the alarm stays on the same last day.
                    Calendar mCalendar2 = Calendar.getInstance();
                    mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                    mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));

                    this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                    Date mDate = new Date(mCalendar2.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));

                    this.initClockAlarm(context);

                    MyLog.d(TAG, "last day of month,case1");
                } else {
                    // The day is used up: look for the next selected month after the current one
                    // in the same year; monthAlarm_selectedMonths must hold 12 entries for the
                    // 0-based month indices.
                    int lastTime_monthSelect = monthAlarm_whichMonth + 1;
                    int j = lastTime_monthSelect;
                    while (j < 12 && !monthAlarm_selectedMonths.get(j)) {
                        j++;
                    }
                    if (j < 12) {
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichMonth(j);

                        // The day count runs from the start time's date to the last day of month
                        // j. Example: from day 30 of a 30-day month to the last day of the
                        // following 31-day month is 31 days.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        int year = mCalendar.get(Calendar.YEAR);
                        LocalDate dateBefore = LocalDate.of(year, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                        LocalDate firstDay = LocalDate.of(year, j + 1, 1);
                        int lengthOfMonth = firstDay.lengthOfMonth();
                        mAuxClockSetting.setMonthAlarm_whichDate(lengthOfMonth - 1);
                        LocalDate lastDay = LocalDate.of(firstDay.getYear(), firstDay.getMonthValue(), lengthOfMonth);
                        int difference = (int) ChronoUnit.DAYS.between(dateBefore, lastDay);

                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");

                        // Days are added before hour and minute are set, so the result is the
                        // first listed time on that last day.
                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                        mCalendar2.add(Calendar.DAY_OF_YEAR, difference);
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));

                        this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                        Date mDate = new Date(mCalendar2.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));

                        this.initClockAlarm(context);

                        MyLog.d(TAG, "last day of month,case2");
                    } else {
                        // No selected month is left this year, so the search restarts from month 0
                        // up to the current one and the target falls in the next year;
                        // ChronoUnit.DAYS.between counts across the year change.
                        j = 0;
                        while (j < lastTime_monthSelect && !monthAlarm_selectedMonths.get(j)) {
                            j++;
                        }
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichMonth(j);

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                        int year = mCalendar.get(Calendar.YEAR);
                        LocalDate dateBefore = LocalDate.of(year, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                        LocalDate firstDay = LocalDate.of(year + 1, j + 1, 1);
                        int lengthOfMonth = firstDay.lengthOfMonth();
                        mAuxClockSetting.setMonthAlarm_whichDate(lengthOfMonth - 1);
                        LocalDate lastDay = LocalDate.of(firstDay.getYear(), firstDay.getMonthValue(), lengthOfMonth);
                        int difference = (int) ChronoUnit.DAYS.between(dateBefore, lastDay);

                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");

                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                        mCalendar2.add(Calendar.DAY_OF_YEAR, difference);
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));

                        this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                        Date mDate = new Date(mCalendar2.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));

                        this.initClockAlarm(context);

                        MyLog.d(TAG, "last day of month,case3");
                    }
                }
            } else {
                // Custom-day mode: dateBefore is the start time's date and is the reference for
                // every day count below.
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(this.clockSetting.getStartTime());
                LocalDate dateBefore = LocalDate.of(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                // Another time remains on the same date: only the time index moves, and whichDate
                // and whichMonth are refreshed from the start time.
                if (nextWhichTime < monthAlarmTimeTotal) {
                    mAuxClockSetting.setMonthAlarm_whichTime(nextWhichTime);
                    mAuxClockSetting.setMonthAlarm_whichDate(dateBefore.getDayOfMonth() - 1);
                    mAuxClockSetting.setMonthAlarm_whichMonth(dateBefore.getMonthValue() - 1);
                    String[] arr = monthAlarmTimeList.get(nextWhichTime).split(":");
                    Calendar mCalendar2 = Calendar.getInstance();
                    mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                    mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                    Date mDate = new Date(mCalendar2.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                    MyLog.d(TAG, "custom day of month,case1");
                } else {
                    // The next selected day of the same month after whichDate, bounded by the
                    // current month's length so day 31 is not picked in a 30-day month.
                    int k = monthAlarm_whichDate + 1;
                    int lengthOfMonth = dateBefore.lengthOfMonth();
                    while (k < lengthOfMonth && !monthAlarm_selectedDates.get(k)) {
                        k++;
                    }
                    // No selected day is left this month: the later months of the year are
                    // searched for the earliest selected day that exists in that month.
                    if (k >= lengthOfMonth) {
                        int lastTime_monthSelect = monthAlarm_whichMonth + 1;
                        int j = lastTime_monthSelect;
                        int day = 0;
                        boolean isLastestDate = false;
                        for (; j < 12; j++) {
                            if (monthAlarm_selectedMonths.get(j)) {
                                int lengthOfMonth1 = LocalDate.of(dateBefore.getYear(), j + 1, 1).lengthOfMonth();
                                // day is not reset between months: days already found unselected
                                // are unselected in every month, so continuing from them gives the
                                // same answer. Example: only day 31 selected, a 30-day month
                                // leaves day at 30 and the next 31-day month checks index 30
                                // alone.
                                for (; day < lengthOfMonth1; day++) {
                                    if (monthAlarm_selectedDates.get(day)) {
                                        MyLog.d(TAG, "custom day of month,j=" + String.valueOf(j) + "k=" + String.valueOf(day));
                                        isLastestDate = true;
                                        break;
                                    }
                                }
                            }
                            if (isLastestDate) {
                                break;
                            }
                        }
                        // Found this year: the time index returns to 0, date and month are stored
                        // 0-based and the day count is taken from dateBefore. Example: from day 20
                        // of a 31-day month to day 5 of the next month is 11 + 5 = 16 days.
                        if (isLastestDate) {
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichDate(day);
                            mAuxClockSetting.setMonthAlarm_whichMonth(j);
                            int month = j + 1;
                            int dayOfMonth = day + 1;
                            MyLog.d(TAG, "custom day of month,month=" + String.valueOf(month) + ",day=" + String.valueOf(dayOfMonth));
                            LocalDate dateNow = LocalDate.of(dateBefore.getYear(), month, dayOfMonth);
                            int difference = (int) ChronoUnit.DAYS.between(dateBefore, dateNow);
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            Calendar mCalendar2 = Calendar.getInstance();
                            mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                            mCalendar2.add(Calendar.DAY_OF_YEAR, difference);
                            mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                            Date mDate = new Date(mCalendar2.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            this.initClockAlarm(context);
                            MyLog.d(TAG, "custom day of month,case3");
                        } else {
                            // Nothing remains this year: the same search runs over the months up
                            // to the current one in the following year, with month lengths from
                            // that year.
                            int nextDay = 0;
                            boolean isNextYearDate = false;
                            int m;
                            for (m = 0; m < lastTime_monthSelect; m++) {
                                if (monthAlarm_selectedMonths.get(m)) {
                                    int lengthOfMonth1 = LocalDate.of(dateBefore.getYear() + 1, m + 1, 1).lengthOfMonth();
                                    for (; nextDay < lengthOfMonth1; nextDay++) {
                                        if (monthAlarm_selectedDates.get(nextDay)) {
                                            isNextYearDate = true;
                                            break;
                                        }
                                    }
                                }
                                if (isNextYearDate) {
                                    break;
                                }
                            }
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichDate(nextDay);
                            mAuxClockSetting.setMonthAlarm_whichMonth(m);
                            LocalDate dateNow = LocalDate.of(dateBefore.getYear() + 1, m + 1, nextDay + 1);
                            int difference = (int) ChronoUnit.DAYS.between(dateBefore, dateNow);
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            Calendar mCalendar2 = Calendar.getInstance();
                            mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                            mCalendar2.add(Calendar.DAY_OF_YEAR, difference);
                            mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                            Date mDate = new Date(mCalendar2.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            this.initClockAlarm(context);
                            MyLog.d(TAG, "custom day of month,case4");
                        }
                    } else {
                        // The next selected day is in the same month: the offset is the difference
                        // of 0-based days. Example: whichDate 4 (day 5) to k = 9 (day 10) adds 5
                        // days.
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichDate(k);
                        mAuxClockSetting.setMonthAlarm_whichMonth(dateBefore.getMonthValue() - 1);
                        String[] arr = monthAlarmTimeList.get(0).split(":");
                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.setTimeInMillis(this.clockSetting.getStartTime());
                        mCalendar2.add(Calendar.DAY_OF_YEAR, k - monthAlarm_whichDate);
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                        Date mDate = new Date(mCalendar2.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "custom day of month,case2");
                    }
                }
            }
        }

        // Logs the state after the update; a branch above may have cleared isOpened.
        status = " closed ";
        if (this.isOpened)
        {
            status = " opened ";
        }
        MyLog.d("after set next alarm clock", this.getId().toString() + "  alarm clock,   status: "+ status + this.clockSetting.toString());
        MyLog.d("debug", "next alarm time, alarm time: " + this.clockSetting.getAlarmTime());
        MyLog.d("debug", "next alarm time, start time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(new Date(this.clockSetting.getStartTime())));
    }


    /**
     * Called after an alarm has rung: first appends a record to the AlarmHistory, then computes
     * and registers the next time. Unlike setNextClockAlarmByUser, several branches build their
     * calendars from the current clock rather than from the stored start time, so those next rings
     * are counted from the moment this runs.
     */
    public void setNextClockAlarm(Context context, AuxClockSetting mAuxClockSetting) {
        MyLog.d("debug", "set next alarm clock");

        String status = " closed ";
        if(isOpened)
        {
            status = " opened ";
        }
        MyLog.d("before set next alarm clock", this.getId().toString() + "  alarm clock,   status: "+ status + this.clockSetting.toString());
        // Captures the time that has just rung before any branch overwrites the start time.
        clockSetting.setPreviousAlarmTime(new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(new Date(this.clockSetting.getStartTime())));

        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
        // History format, separate from the setting's format; it is replaced further down by a
        // date-only pattern for the date list.
        SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd E HH:mm");

        // alarmHistory must already be set. The four lists receive one entry each per call, in the
        // same order, so entry i of each describes the same ring.
        AlarmHistory history = this.getAlarmHistory();
        List<String> alarmHistoryTitles = history.getAlarmHistoryTitles();
        List<String> alarmHistoryTime = history.getAlarmHistoryTime();
        List<String> alarmHistoryRealTime = history.getAlarmHistoryRealTime();
        List<String> alarmHistoryDate = history.getAlarmHistoryDate();

        MyLog.d("debug", "alarmHistoryTitles" + alarmHistoryTitles.toString());
        MyLog.d("debug", "alarmHistoryTime" + alarmHistoryTime.toString());

        // record this alarm in the history
        String title = this.clockSetting.getAlarmTitle();
        // The application object must be the App class for this cast to succeed.
        App app = (App) context.getApplicationContext();
        String title2 = app.getAlarmTitle();

        // The title recorded in the history is the app-wide one from App, replacing the one read
        // from the setting.
        title = title2;

        // Scheduled time of the ring that just happened, in the history format.
        Date oldDate = new Date(this.clockSetting.getStartTime());
        String startTimeForRecord = mSimpleDateFormat2.format(oldDate);
        alarmHistoryTitles.add(title);
        alarmHistoryTime.add(startTimeForRecord);

        // The actual time of recording, read from the system clock, so the history keeps both when
        // the alarm was due and when it was handled.
        Calendar rightNow_TimeZone = Calendar.getInstance();
        rightNow_TimeZone.setTimeInMillis(System.currentTimeMillis());
        Date rightNow_TimeZone2 = rightNow_TimeZone.getTime();
        alarmHistoryRealTime.add(mSimpleDateFormat2.format(rightNow_TimeZone2));
        // From here the second format gives only the date, used for the date list.
        mSimpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd");
        alarmHistoryDate.add(mSimpleDateFormat2.format(rightNow_TimeZone2));

        // Counter kept next to the lists, raised by one for each recorded ring.
        int totalHistory_num = history.getTotalHistory();
        history.setTotalHistory(totalHistory_num + 1);

        OneDayRepeatedModel mOneDayRepeatedModel = this.clockSetting.getOneDayRepeatedModel();
        RepeatedBetweenDaysModel mRepeatedBetweenDaysModel = this.clockSetting.getRepeatedBetweenDaysModel();
        RepeatedInWeekModel mRepeatedInWeekModel = this.clockSetting.getRepeatedInWeekModel();
        if (this.clockSetting.getType() == ClockSetting.ClockSettingType_IntervalClock) {
            if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                    this.setOpened(false);
                    MyLog.d("debug", "alarm stopped today,it is no repeated type!");
                } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                    // Same day-interval step as in setNextClockAlarmByUser: intervalDay days after
                    // the stored start time.
                    long startTime = this.clockSetting.getStartTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(startTime);
                    mCalendar.add(Calendar.DAY_OF_YEAR, mRepeatedBetweenDaysModel.getIntervalDay());
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                }
            } else if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                // Fixed step within the day as in setNextClockAlarmByUser, still measured from the
                // stored start time and its day's stop time.
                long startTime = this.clockSetting.getStartTime();
                long nextStartTime = startTime + (long) mOneDayRepeatedModel.getIntervalHour() * 60 * 60 * 1000 + (long) mOneDayRepeatedModel.getIntervalMin() * 60 * 1000;
                String endTime = mOneDayRepeatedModel.getStopAlarmTime();
                String[] arr = endTime.split(":");
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(startTime);
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                long endTime_LongFor = mCalendar.getTimeInMillis();
                if (nextStartTime < endTime_LongFor) {
                    this.clockSetting.setStartTime(nextStartTime);
                    Date mDate = new Date(nextStartTime);
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                        this.setOpened(false);
                        MyLog.d("debug", "The next alarm time is after the cut-off time, so the alarm will stop");
                    } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                        // mCalendar_for_StartTime starts at the current time, so the window's
                        // first time is placed intervalDay days after today.
                        Calendar mCalendar_for_StartTime = Calendar.getInstance();
                        String startTime_String = mOneDayRepeatedModel.getStartAlarmTime();
                        String[] arr2 = startTime_String.split(":");
                        mCalendar_for_StartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                        mCalendar_for_StartTime.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                        int intervalDay = mRepeatedBetweenDaysModel.getIntervalDay();
                        mCalendar_for_StartTime.add(Calendar.DAY_OF_YEAR, intervalDay);
                        this.clockSetting.setStartTime(mCalendar_for_StartTime.getTimeInMillis());
                        Date mDate = new Date(mCalendar_for_StartTime.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            } else {
                // The next custom time is placed on today's date, since the calendar holds the
                // current time; seconds and milliseconds come from now.
                int whichTimeNow = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay();// index of the current alarm time in the day
                int oneDayTimeTotal = mOneDayRepeatedModel.getCustomAlarmTime().size();
                if (whichTimeNow + 1 < oneDayTimeTotal) {
                    mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(whichTimeNow + 1);
                    String nextTime = mOneDayRepeatedModel.getCustomAlarmTime().get(whichTimeNow + 1);
                    String[] arr = nextTime.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                        MyLog.d("debug", "The next alarm time is after the last alarm time, so the alarm will stop");
                        this.setOpened(false);
                    } else if (mRepeatedBetweenDaysModel.getType() == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated) {
                        // The index resets to 0 and the first custom time is placed intervalDay
                        // days after today.
                        Calendar mCalendar = Calendar.getInstance();
                        String t = mOneDayRepeatedModel.getCustomAlarmTime().get(0);
                        mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        String[] arr = t.split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        int intervalDay = mRepeatedBetweenDaysModel.getIntervalDay();
                        mCalendar.add(Calendar.DAY_OF_YEAR, intervalDay);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            }
        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_WeekClock) {
            if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                    this.setOpened(false);
                } else {
                    // mCalendar holds the stored start time and is the one shifted; mCalendar2
                    // holds the current time and supplies the weekday for the search below.
                    long startTime = this.clockSetting.getStartTime();
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(startTime);
                    Calendar mCalendar2 = Calendar.getInstance();
                    mCalendar2.setFirstDayOfWeek(Calendar.SUNDAY);
                    int nowDayOfWeek_Base0 = mCalendar2.get(Calendar.DAY_OF_WEEK) - 1;
                    int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                    List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                    if (nextDayOfWeek_Base0 == 7) {
                        nextDayOfWeek_Base0 = 0;
                    }
                    // Needs at least one selected weekday for the loop to stop.
                    while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                        if (nextDayOfWeek_Base0 == 6) {
                            nextDayOfWeek_Base0 = 0;
                        } else {
                            nextDayOfWeek_Base0++;
                        }
                    }
                    // Same day count as above: a plain difference forward, a wrap through the
                    // weekend backward, 7 when only the current weekday is selected. Example:
                    // Friday (5) with Tuesday and Friday selected searches 6, 0, 1, 2 and gives 6
                    // - 5 + 2 + 1 = 4 days.
                    int daysToNextAlarm;
                    if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                        daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                    } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                        daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                    } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                        daysToNextAlarm = 0;
                    } else {
                        daysToNextAlarm = -1;
                    }
                    if (daysToNextAlarm == 0) {
                        daysToNextAlarm = 7;
                    }
                    mCalendar.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                }
            } else if (mOneDayRepeatedModel.getType() == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                // Fixed step inside the window of the stored start day, as above.
                long startTime = this.clockSetting.getStartTime();
                long nextStartTime = startTime + (long) mOneDayRepeatedModel.getIntervalHour() * 60 * 60 * 1000 + (long) mOneDayRepeatedModel.getIntervalMin() * 60 * 1000;
                String endTime = mOneDayRepeatedModel.getStopAlarmTime();
                String[] arr = endTime.split(":");
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(startTime);
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                long endTime_LongFor = mCalendar.getTimeInMillis();
                if (nextStartTime < endTime_LongFor) {
                    this.clockSetting.setStartTime(nextStartTime);
                    Date mDate = new Date(nextStartTime);
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                        this.setOpened(false);
                    } else {
                        // The weekday comes from the current time, and the window's first time is
                        // then put daysToNextAlarm days after today.
                        Calendar mCalendar_for_StartTime_ForRepeatedInWeekModel = Calendar.getInstance();
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setFirstDayOfWeek(Calendar.SUNDAY);
                        int nowDayOfWeek_Base0 = mCalendar_for_StartTime_ForRepeatedInWeekModel.get(Calendar.DAY_OF_WEEK) - 1;
                        int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        if (nextDayOfWeek_Base0 == 7) {
                            nextDayOfWeek_Base0 = 0;
                        }
                        while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                            if (nextDayOfWeek_Base0 == 6) {
                                nextDayOfWeek_Base0 = 0;
                            } else {
                                nextDayOfWeek_Base0++;
                            }
                        }
                        int daysToNextAlarm;
                        if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                            daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                        } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                            daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                        } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                            daysToNextAlarm = 0;
                        } else {
                            daysToNextAlarm = -1;
                        }
                        if (daysToNextAlarm == 0) {
                            daysToNextAlarm = 7;
                        }
                        String startTime_String = mOneDayRepeatedModel.getStartAlarmTime();
                        String[] arr2 = startTime_String.split(":");
                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                        mCalendar2.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);
                        this.clockSetting.setStartTime(mCalendar2.getTimeInMillis());
                        Date mDate = new Date(mCalendar2.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            } else {
                // The next custom time on today's date while one remains, otherwise index 0 on the
                // next selected weekday counted from today.
                int whichTimeNow = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay();// index of the current alarm time in the day
                int oneDayTimeTotal = mOneDayRepeatedModel.getCustomAlarmTime().size();
                if (whichTimeNow + 1 < oneDayTimeTotal) {
                    mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(whichTimeNow + 1);
                    String nextTime = mOneDayRepeatedModel.getCustomAlarmTime().get(whichTimeNow + 1);
                    String[] arr = nextTime.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                } else {
                    if (mRepeatedInWeekModel.getType() == RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                        this.setOpened(false);
                    } else {
                        Calendar mCalendar_for_StartTime_ForRepeatedInWeekModel = Calendar.getInstance();
                        mCalendar_for_StartTime_ForRepeatedInWeekModel.setFirstDayOfWeek(Calendar.SUNDAY);
                        int nowDayOfWeek_Base0 = mCalendar_for_StartTime_ForRepeatedInWeekModel.get(Calendar.DAY_OF_WEEK) - 1;
                        int nextDayOfWeek_Base0 = nowDayOfWeek_Base0 + 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        if (nextDayOfWeek_Base0 == 7) {
                            nextDayOfWeek_Base0 = 0;
                        }
                        while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                            if (nextDayOfWeek_Base0 == 6) {
                                nextDayOfWeek_Base0 = 0;
                            } else {
                                nextDayOfWeek_Base0++;
                            }
                        }
                        int daysToNextAlarm;
                        if (nextDayOfWeek_Base0 > nowDayOfWeek_Base0) {
                            daysToNextAlarm = nextDayOfWeek_Base0 - nowDayOfWeek_Base0;
                        } else if (nextDayOfWeek_Base0 < nowDayOfWeek_Base0) {
                            daysToNextAlarm = 6 - nowDayOfWeek_Base0 + nextDayOfWeek_Base0 + 1;
                        } else if (nextDayOfWeek_Base0 == nowDayOfWeek_Base0) {
                            daysToNextAlarm = 0;
                        } else {
                            daysToNextAlarm = -1;
                        }
                        if (daysToNextAlarm == 0) {
                            daysToNextAlarm = 7;
                        }
                        Calendar mCalendar = Calendar.getInstance();
                        String t = mOneDayRepeatedModel.getCustomAlarmTime().get(0);
                        mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        String[] arr = t.split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar.add(Calendar.DAY_OF_YEAR, daysToNextAlarm);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                    }
                }
            }
        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_CircularClock) {
            // Same circular rules as in setNextClockAlarmByUser, but each calendar below starts
            // from the current time, so every offset is added to today rather than to the stored
            // start day.
            int circular_day = mAuxClockSetting.getCircular_day();
            int whichDay = mAuxClockSetting.getWhichDay();//which day(1-circular_day)
            int whichDayTime = mAuxClockSetting.getWhichDayTime();//which time at this day(1-x)
            List<Boolean> mIsTimeOpened = mAuxClockSetting.getIsTimeOpened();
            List<List<String>> mTimeList = mAuxClockSetting.getTimeList();//每天的时间是根据timeList的点来区分的,不是根据自增的,所以时间不能用whichDayTime来表示
            // Example: day 2 with three times and whichDayTime 1 moves to position 2, read from
            // entry 1, today.
            if (whichDayTime < mTimeList.get(whichDay - 1).size()) {
                int nextWhichDayTime = whichDayTime + 1;
                mAuxClockSetting.setWhichDayTime(nextWhichDayTime);
                String timeString = mTimeList.get(whichDay - 1).get(nextWhichDayTime - 1);
                Calendar mCalendar = Calendar.getInstance();
                String[] arr = timeString.split(":");
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                Date mDate = new Date(mCalendar.getTimeInMillis());
                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                this.initClockAlarm(context);
                MyLog.d(TAG, "setNextClockAlarm(),case1");
            } else {
                if (whichDay == 1) {
                    int j = 1;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    if (j < circular_day) {
                        mAuxClockSetting.setWhichDay(j + 1);
                        mAuxClockSetting.setWhichDayTime(1);
                        Calendar mCalendar = Calendar.getInstance();
                        String[] arr = mTimeList.get(j).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        // j days after today, the same offset rule as in setNextClockAlarmByUser.
                        mCalendar.add(Calendar.DAY_OF_YEAR, j);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "setNextClockAlarm(),case2-1-1");
                    } else {
                        mAuxClockSetting.setWhichDay(whichDay);
                        mAuxClockSetting.setWhichDayTime(1);
                        Calendar mCalendar = Calendar.getInstance();
                        String[] arr = mTimeList.get(0).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        // A full cycle after today at day 1's first time.
                        mCalendar.add(Calendar.DAY_OF_YEAR, circular_day);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "setNextClockAlarm(),case2-1-2");
                    }
                } else if (whichDay == circular_day) {
                    int j = 0;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    int days = j + 1;
                    mAuxClockSetting.setWhichDay(days);
                    mAuxClockSetting.setWhichDayTime(1);
                    Calendar mCalendar = Calendar.getInstance();
                    String[] arr = mTimeList.get(j).get(0).split(":");
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    // j + 1 days after today, which is also the new 1-based whichDay.
                    mCalendar.add(Calendar.DAY_OF_YEAR, days);
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                    MyLog.d(TAG, "setNextClockAlarm(),case2-2");
                } else {
                    int j = whichDay;
                    while (j < circular_day && !mIsTimeOpened.get(j)) {
                        j++;
                    }
                    if (j < circular_day) {
                        mAuxClockSetting.setWhichDay(j + 1);
                        mAuxClockSetting.setWhichDayTime(1);
                        Calendar mCalendar = Calendar.getInstance();
                        String[] arr = mTimeList.get(j).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        int days = j - whichDay + 1;
                        // Offset from the current 0-based day whichDay - 1 to day j, added to
                        // today.
                        mCalendar.add(Calendar.DAY_OF_YEAR, days);
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "setNextClockAlarm(),case2-3-1");
                    } else {
                        int days = circular_day - whichDay;
                        int k = 0;
                        while (k < whichDay && !mIsTimeOpened.get(k)) {
                            k++;
                        }
                        mAuxClockSetting.setWhichDay(k + 1);
                        mAuxClockSetting.setWhichDayTime(1);
                        Calendar mCalendar = Calendar.getInstance();
                        String[] arr = mTimeList.get(k).get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        // Days left in the cycle plus the step into the next cycle plus k, added
                        // to today.
                        mCalendar.add(Calendar.DAY_OF_YEAR, days + 1 + k);// day difference between this and the next alarm day
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "setNextClockAlarm(),case2-3-2");
                    }
                }
            }
        } else if (this.clockSetting.getType() == ClockSetting.ClockSettingType_MonthAlarm) {
            // Same monthly rules as in setNextClockAlarmByUser, but the reference date is today
            // from LocalDate.now() rather than the start time's date.
            int monthAlarm_whichTime = mAuxClockSetting.getMonthAlarm_whichTime();
            int monthAlarmTimeTotal = mAuxClockSetting.getMonthAlarmTimeList().size();
            int monthAlarm_lastDay_or_custom = mAuxClockSetting.getMonthAlarm_lastDay_or_custom();
            List<Boolean> monthAlarm_selectedMonths = mAuxClockSetting.getMonthAlarm_selectedMonths();
            List<Boolean> monthAlarm_selectedDates = mAuxClockSetting.getMonthAlarm_selectedDates();
            List<String> monthAlarmTimeList = mAuxClockSetting.getMonthAlarmTimeList();
            int monthAlarm_whichDate = mAuxClockSetting.getMonthAlarm_whichDate();
            int monthAlarm_whichMonth = mAuxClockSetting.getMonthAlarm_whichMonth();

            LocalDate now = LocalDate.now();
            int nextWhichTime = monthAlarm_whichTime + 1;
            if (monthAlarm_lastDay_or_custom == AuxClockSetting.MonthAlarm_LastDayOfMonth) {
                // Another time remains today; whichDate and whichMonth are refreshed from today.
                if (nextWhichTime < monthAlarmTimeTotal) {
                    mAuxClockSetting.setMonthAlarm_whichTime(nextWhichTime);
                    mAuxClockSetting.setMonthAlarm_whichDate(now.lengthOfMonth() - 1);
                    mAuxClockSetting.setMonthAlarm_whichMonth(now.getMonthValue() - 1);
                    String timeString = monthAlarmTimeList.get(nextWhichTime);
                    String[] arr = timeString.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                    MyLog.d(TAG, "last day of month,case1");
                } else {
                    // update to next selected month
                    int monthAlarm_whichMonth_backup = monthAlarm_whichMonth + 1;
                    // Months after the stored month are searched in this year; months_selected
                    // must hold 12 entries.
                    int j = monthAlarm_whichMonth_backup;
                    while (j < 12 && !monthAlarm_selectedMonths.get(j)) {
                        j++;
                    }
                    if (j < 12) { //  this year
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichMonth(j);
                        LocalDate nowDate = LocalDate.of(now.getYear(), j + 1, 1);
                        int lengthOfMonth = nowDate.lengthOfMonth();
                        mAuxClockSetting.setMonthAlarm_whichDate(lengthOfMonth - 1);
                        LocalDate lastDay = LocalDate.of(nowDate.getYear(), nowDate.getMonthValue(), lengthOfMonth);

                        // Days from today to the last day of month j. Example: today day 10 of a
                        // 30-day month, next 31-day month chosen: 20 + 31 = 51 days.
                        int days = (int) ChronoUnit.DAYS.between(now, lastDay);

                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        // Days are added before the hour and minute are set, so only the date
                        // moves with the day count.
                        mCalendar.add(Calendar.DAY_OF_YEAR, days);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "last day of month,case2");
                    } else {
                        // Wrap to next year: first selected month from index 0 up to the one just
                        // after the stored month.
                        j = 0;
                        while (j < monthAlarm_whichMonth_backup && !monthAlarm_selectedMonths.get(j)) {
                            j++;
                        }
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichMonth(j);
                        LocalDate nowDate = LocalDate.of(now.getYear() + 1, j + 1, 1);
                        int lengthOfMonth = nowDate.lengthOfMonth();
                        mAuxClockSetting.setMonthAlarm_whichDate(lengthOfMonth - 1);
                        LocalDate lastDay = LocalDate.of(nowDate.getYear(), nowDate.getMonthValue(), lengthOfMonth);
                        int days = (int) ChronoUnit.DAYS.between(now, lastDay);
                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.add(Calendar.DAY_OF_YEAR, days);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "last day of month,case3");
                    }
                }
            } else if (nextWhichTime < monthAlarmTimeTotal) {
                mAuxClockSetting.setMonthAlarm_whichTime(nextWhichTime);
                mAuxClockSetting.setMonthAlarm_whichDate(now.getDayOfMonth() - 1);
                mAuxClockSetting.setMonthAlarm_whichMonth(now.getMonthValue() - 1);
                String timeString = monthAlarmTimeList.get(nextWhichTime);
                String[] arr = timeString.split(":");
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                Date mDate = new Date(mCalendar.getTimeInMillis());
                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                this.initClockAlarm(context);
                MyLog.d(TAG, "custom day of month,case1");
            } else {
                // Next selected day this month after whichDate, bounded by the length of today's
                // month.
                int k = monthAlarm_whichDate + 1;
                int lengthOfMonth = now.lengthOfMonth();
                while (k < lengthOfMonth && !monthAlarm_selectedDates.get(k)) {
                    k++;
                }
                // Same cross-month search as in setNextClockAlarmByUser, with day counts measured
                // from today.
                if (k >= lengthOfMonth) {
                    int lastTime_monthSelect = monthAlarm_whichMonth + 1;
                    int j = lastTime_monthSelect;
                    boolean isLastestDate = false;
                    int day = 0;
                    for (; j < 12; j++) {
                        if (monthAlarm_selectedMonths.get(j)) {
                            int lengthOfMonth1 = LocalDate.of(now.getYear(), j + 1, 1).lengthOfMonth();
                            for (; day < lengthOfMonth1; day++) {
                                if (monthAlarm_selectedDates.get(day)) {
                                    MyLog.d(TAG, "custom day of month,j=" + String.valueOf(j) + "k=" + String.valueOf(day));
                                    isLastestDate = true;
                                    break;
                                }
                            }
                        }
                        if (isLastestDate) {
                            break;
                        }
                    }
                    if (isLastestDate) {
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichDate(day);
                        mAuxClockSetting.setMonthAlarm_whichMonth(j);
                        int month = j + 1;
                        int dayOfMonth = day + 1;
                        MyLog.d(TAG, "custom day of month,month=" + String.valueOf(month) + ",day=" + String.valueOf(dayOfMonth));
                        // Day and month are turned back into 1-based values for LocalDate.of; the
                        // inner loop keeps them within that month's length.
                        LocalDate dateNext = LocalDate.of(now.getYear(), month, dayOfMonth);
                        int difference = (int) ChronoUnit.DAYS.between(now, dateNext);
                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "custom day of month,case3");
                    } else {
                        int m = 0;
                        int nextDay = 0;
                        boolean isNextYearDate = false;
                        for (; m < lastTime_monthSelect; m++) {
                            if (monthAlarm_selectedMonths.get(m)) {
                                // Month lengths come from the following year, so a leap February
                                // is measured correctly there.
                                int lengthOfMonth1 = LocalDate.of(now.getYear() + 1, m + 1, 1).lengthOfMonth();
                                for (; nextDay < lengthOfMonth1; nextDay++) {
                                    if (monthAlarm_selectedDates.get(nextDay)) {
                                        isNextYearDate = true;
                                        break;
                                    }
                                }
                            }
                            if (isNextYearDate) {
                                break;
                            }
                        }
                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                        mAuxClockSetting.setMonthAlarm_whichDate(nextDay);
                        mAuxClockSetting.setMonthAlarm_whichMonth(m);
                        LocalDate dateNext = LocalDate.of(now.getYear() + 1, m + 1, nextDay + 1);
                        int difference = (int) ChronoUnit.DAYS.between(now, dateNext);
                        String timeString = monthAlarmTimeList.get(0);
                        String[] arr = timeString.split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d(TAG, "custom day of month,case4");
                    }
                } else {
                    // The offset is the difference between the 0-based days k and whichDate, added
                    // to today.
                    mAuxClockSetting.setMonthAlarm_whichTime(0);
                    mAuxClockSetting.setMonthAlarm_whichDate(k);
                    mAuxClockSetting.setMonthAlarm_whichMonth(now.getMonthValue() - 1);
                    String timeString = monthAlarmTimeList.get(0);
                    String[] arr = timeString.split(":");
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.add(Calendar.DAY_OF_YEAR, k - monthAlarm_whichDate);
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                    Date mDate = new Date(mCalendar.getTimeInMillis());
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    this.initClockAlarm(context);
                    MyLog.d(TAG, "custom day of month,case2");
                }
            }
        }

        // Logs the state after the update, including a cleared isOpened.
        status = " closed ";
        if (this.isOpened)
        {
            status = " opened ";
        }
        MyLog.d("after set next alarm clock", this.getId().toString() + "  alarm clock,   status: "+ status + this.clockSetting.toString());
        MyLog.d("debug", "next alarm time, alarm time: " + this.clockSetting.getAlarmTime());
        MyLog.d("debug", "next alarm time, start time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm E").format(new Date(this.clockSetting.getStartTime())));
    }

    // when an opened alarm's start time has already passed, move it to the next time after now
    public void openedAlarmClockNextStartTime(Context context, AuxClockSetting mAuxClockSetting) {
        // A start time in the future is registered again unchanged at the end; otherwise each
        // branch searches for the first time strictly after currentTime, which is read once so
        // every comparison uses the same instant.
        long startTime = this.clockSetting.getStartTime();
        String status = " closed ";
        if (this.isOpened) {
            status = " opened ";
        }
        MyLog.d("Before Opened Alarm Clock Next Start Time, ", this.getId().toString() + "  alarm clock ,   status: " + status + this.clockSetting.toString());
        long currentTime = System.currentTimeMillis();
        if (startTime <= currentTime) {
            int clockType = this.clockSetting.getType();
            OneDayRepeatedModel mOneDayRepeatedModel = this.clockSetting.getOneDayRepeatedModel();
            if (clockType == ClockSetting.ClockSettingType_IntervalClock) {
                int betweenDaysType = this.clockSetting.getRepeatedBetweenDaysModel().getType();
                int oneDayType = this.clockSetting.getOneDayRepeatedModel().getType();
                // Interval clock without a day repeat: only the rest of the start day can still
                // ring; otherwise the alarm closes.
                if (betweenDaysType == RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_NoRepeated) {
                    if (oneDayType != OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                        if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                            // Steps by interval from the start time while before the stop time on
                            // the start day, taking the first step after now. Example: start
                            // 08:00, 2 h step, stop 18:00, now 13:10: 10:00 and 12:00 are past,
                            // 14:00 is used.
                            long interval = this.clockSetting.getOneDayRepeatedModel().getIntervalHour() * 60L * 60L * 1000L
                                    + this.clockSetting.getOneDayRepeatedModel().getIntervalMin() * 60L * 1000L;
                            long nextStartTime = startTime + interval;
                            String[] arr = mOneDayRepeatedModel.getStopAlarmTime().split(":");
                            Calendar mCalendar = Calendar.getInstance();
                            mCalendar.setTimeInMillis(startTime);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            long endTime_LongFor = mCalendar.getTimeInMillis();
                            boolean found = false;
                            while (nextStartTime < endTime_LongFor) {
                                if (nextStartTime > currentTime) {
                                    found = true;
                                    break;
                                }
                                nextStartTime += interval;
                            }
                            // Found: the step becomes the start time and is registered; no later
                            // step on that day is looked at.
                            if (found) {
                                this.clockSetting.setStartTime(nextStartTime);
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(nextStartTime);
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                this.initClockAlarm(context);
                                MyLog.d("openedAlarmClock",
                                        "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_NoRepeated,OneDayRepeatedModelType_RepeatedFixedInterval,case2");
                            } else {
                                // No step before the stop time is after now, so the alarm closes
                                // without registering.
                                isOpened = false;
                                MyLog.d("openedAlarmClock",
                                        "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_NoRepeated,OneDayRepeatedModelType_RepeatedFixedInterval,case3");
                            }
                        } else {
                            // Walks the custom times after the current index on the start day,
                            // updating the stored index as it goes, so when none is after now the
                            // index is left on the last entry tried.
                            int size = mOneDayRepeatedModel.getCustomAlarmTime().size();
                            int index = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay() + 1;
                            long nextStartTime = 0L;
                            boolean found = false;
                            while (index < size) {
                                mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(index);
                                String[] arr = mOneDayRepeatedModel.getCustomAlarmTime().get(index).split(":");
                                Calendar mCalendar = Calendar.getInstance();
                                mCalendar.setTimeInMillis(startTime);
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                nextStartTime = mCalendar.getTimeInMillis();
                                if (nextStartTime > currentTime) {
                                    found = true;
                                    break;
                                }
                                index++;
                            }
                            if (found) {
                                this.clockSetting.setStartTime(nextStartTime);
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(nextStartTime);
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                this.initClockAlarm(context);
                                MyLog.d("openedAlarmClock",
                                        "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_NoRepeated,OneDayRepeatedModelType_RepeatedCustom,case4");
                            } else {
                                isOpened = false;
                                MyLog.d("openedAlarmClock",
                                        "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_NoRepeated,OneDayRepeatedModelType_RepeatedCustom,case5");
                            }
                        }
                    } else {
                        // One time, no repeat, and that time has passed, so the alarm closes.
                        isOpened = false;
                        MyLog.d("openedAlarmClock",
                                "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_NoRepeated,OneDayRepeatedModelType_NoRepeated,case1");
                    }
                } else {
                    // The day repeat is turned into milliseconds for the plain-millisecond
                    // stepping below; the long literals keep the product out of int range.
                    int intervalDay = this.clockSetting.getRepeatedBetweenDaysModel().getIntervalDay();
                    long intervalDayMillis = intervalDay * 24L * 60L * 60L * 1000L;
                    if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                        // do-while adds at least one interval, so a start exactly equal to now
                        // also moves on. Example: start 3 days ago at 07:00, every 2 days: one
                        // step is still 1 day ago, two steps give tomorrow 07:00.
                        do {
                            startTime += intervalDayMillis;
                        } while (startTime <= currentTime);
                        this.clockSetting.setStartTime(startTime);
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                        Date mDate = new Date(startTime);
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        this.initClockAlarm(context);
                        MyLog.d("openedAlarmClock",
                                "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_Repeated,OneDayRepeatedModelType_NoRepeated,case6");
                    } else if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                        // First searches the rest of the start day; the window end is the stop
                        // time on that day.
                        long interval = this.clockSetting.getOneDayRepeatedModel().getIntervalHour() * 60L * 60L * 1000L
                                + this.clockSetting.getOneDayRepeatedModel().getIntervalMin() * 60L * 1000L;
                        String[] arr = mOneDayRepeatedModel.getStopAlarmTime().split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(startTime);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        long endTime_LongFor = mCalendar.getTimeInMillis();
                        boolean found = false;
                        long nextStartTime;
                        for (nextStartTime = startTime + interval; nextStartTime < endTime_LongFor; nextStartTime += interval) {
                            if (nextStartTime > currentTime) {
                                found = true;
                                break;
                            }
                        }
                        // Found on the start day: the step is used and registered after the
                        // if/else.
                        if (found) {
                            this.clockSetting.setStartTime(nextStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_Repeated,OneDayRepeatedModelType_RepeatedFixedInterval,case7");
                        } else {
                            // No slot is left on the start day. The search begins again at the
                            // first time of the day intervalDay days later and walks by the
                            // interval until a time after now. When a step reaches the window's
                            // end, the step goes back to the first time and both move on by one
                            // more whole day interval.
                            String[] arr2 = mOneDayRepeatedModel.getStartAlarmTime().split(":");
                            Calendar mCalendar_for_StartTime = Calendar.getInstance();
                            mCalendar_for_StartTime.setTimeInMillis(startTime);
                            mCalendar_for_StartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                            mCalendar_for_StartTime.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                            mCalendar_for_StartTime.add(Calendar.DAY_OF_YEAR, intervalDay);
                            String[] arr3 = mOneDayRepeatedModel.getStopAlarmTime().split(":");
                            Calendar mCalendar_for_EndTime = Calendar.getInstance();
                            mCalendar_for_EndTime.setTimeInMillis(startTime);
                            mCalendar_for_EndTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr3[0]));
                            mCalendar_for_EndTime.set(Calendar.MINUTE, Integer.parseInt(arr3[1]));
                            mCalendar_for_EndTime.add(Calendar.DAY_OF_YEAR, intervalDay);
                            long nextEndTime = mCalendar_for_EndTime.getTimeInMillis();
                            long nextDayStartTime = mCalendar_for_StartTime.getTimeInMillis();
                            long firstDayStartTime = nextDayStartTime;
                            long firstEndTime = nextEndTime;
                            int passedDays = 0;
                            // Example: window 08:00-10:00 with a 1 h step every day, first
                            // candidate 08:00 on the next day, now 09:30 one day later: 09:00
                            // there is past and 10:00 reaches the end, so the result is 08:00 the
                            // day after.
                            while (nextDayStartTime < nextEndTime && nextDayStartTime <= currentTime) {
                                nextDayStartTime += interval;
                                if (nextDayStartTime >= nextEndTime) {
                                    passedDays++;
                                    long shift = passedDays * intervalDayMillis;
                                    nextDayStartTime = firstDayStartTime + shift;
                                    nextEndTime = firstEndTime + shift;
                                }
                            }
                            this.clockSetting.setStartTime(nextDayStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextDayStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_Repeated,OneDayRepeatedModelType_RepeatedFixedInterval,case8");
                        }
                        // Registered once for both outcomes of the search.
                        this.initClockAlarm(context);
                    } else {
                        // Custom times with a day repeat: the search starts at the first custom
                        // time on the date held by getClockCalendar, seconds zeroed, and walks the
                        // list; after the last entry it moves intervalDay days on and restarts at
                        // index 0.
                        Calendar clockCalendar = this.clockSetting.getClockCalendar();
                        int year = clockCalendar.get(Calendar.YEAR);
                        int month = clockCalendar.get(Calendar.MONTH);
                        int dayOfYear = clockCalendar.get(Calendar.DAY_OF_YEAR);
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(currentTime);
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, month);
                        mCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
                        int size = mOneDayRepeatedModel.getCustomAlarmTime().size();
                        mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                        String[] arr = mOneDayRepeatedModel.getCustomAlarmTime().get(0).split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar.set(Calendar.SECOND, 0);
                        long nextStartTime = mCalendar.getTimeInMillis();
                        int index = 0;
                        // Example: times 07:00 and 20:00 every day, clock date yesterday, now
                        // 21:00: yesterday's and today's times are all past, so the result is
                        // tomorrow 07:00. The stored index follows the walk, so the next call
                        // continues from it.
                        while (nextStartTime <= currentTime) {
                            index++;
                            if (index == size) {
                                mCalendar.add(Calendar.DAY_OF_YEAR, intervalDay);
                                index = 0;
                            }
                            String t = mOneDayRepeatedModel.getCustomAlarmTime().get(index);
                            mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(index);
                            String[] arr2 = t.split(":");
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                            nextStartTime = mCalendar.getTimeInMillis();
                        }
                        this.clockSetting.setStartTime(nextStartTime);
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                        Date mDate = new Date(nextStartTime);
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        MyLog.d("openedAlarmClock",
                                "clockSettingType_IntervalClock,RepeatedBetweenDaysModelType_Repeated,OneDayRepeatedModelType_RepeatedCustom,case9");
                        this.initClockAlarm(context);
                    }
                }
            } else if (clockType == ClockSetting.ClockSettingType_WeekClock) {
                // Week clock: whether weekdays repeat decides between stepping through selected
                // days and closing once the day is over.
                int inWeekType = this.clockSetting.getRepeatedInWeekModel().getType();
                int oneDayType = this.clockSetting.getOneDayRepeatedModel().getType();
                if (inWeekType != RepeatedInWeekModel.RepeatedInWeekModelType_NoRepeated) {
                    RepeatedInWeekModel mRepeatedInWeekModel = this.clockSetting.getRepeatedInWeekModel();
                    if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                        // One time a day on selected weekdays: the clock calendar's hour and
                        // minute are put on today, then days are added one at a time until the
                        // time is after now and on a selected weekday.
                        Calendar clockCalendar = this.clockSetting.getClockCalendar();
                        int hour = clockCalendar.get(Calendar.HOUR_OF_DAY);
                        int minute = clockCalendar.get(Calendar.MINUTE);
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, minute);
                        mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
                        int dayOfWeek_Base0 = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        long nextStartTime = mCalendar.getTimeInMillis();
                        // Example: 07:00 on weekdays, now Friday 08:00: Friday 07:00 is past,
                        // Saturday and Sunday are not selected, so Monday 07:00.
                        while (nextStartTime <= currentTime || !mSelectedBooleanList.get(dayOfWeek_Base0)) {
                            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
                            dayOfWeek_Base0 = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                            nextStartTime = mCalendar.getTimeInMillis();
                        }
                        this.clockSetting.setStartTime(nextStartTime);
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                        Date mDate = new Date(mCalendar.getTimeInMillis());
                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                        MyLog.d("openedAlarmClock",
                                "clockSettingType_WeekClock,RepeatedInWeekModel_Repeated,OneDayRepeatedModelType_NoRepeated,case15");
                        this.initClockAlarm(context);
                    } else if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                        // Fixed step on selected weekdays: today's window comes from the start and
                        // stop strings placed on today's date.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(System.currentTimeMillis());
                        String[] arr = mOneDayRepeatedModel.getStartAlarmTime().split(":");
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        long todayStartTime = mCalendar.getTimeInMillis();
                        String[] arr2 = mOneDayRepeatedModel.getStopAlarmTime().split(":");
                        MyLog.d("debug", "arr[0]= " + Integer.parseInt(arr2[0]));
                        MyLog.d("debug", "arr[1]= " + Integer.parseInt(arr2[1]));
                        Calendar mCalendar_for_EndTime = Calendar.getInstance();
                        mCalendar_for_EndTime.setTimeInMillis(System.currentTimeMillis());
                        mCalendar_for_EndTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
                        mCalendar_for_EndTime.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
                        long todayEndTime = mCalendar_for_EndTime.getTimeInMillis();
                        long interval = mOneDayRepeatedModel.getIntervalHour() * 60L * 60L * 1000L
                                + mOneDayRepeatedModel.getIntervalMin() * 60L * 1000L;
                        Calendar mCalendar2 = Calendar.getInstance();
                        mCalendar2.setFirstDayOfWeek(Calendar.SUNDAY);
                        mCalendar2.setTimeInMillis(todayStartTime);
                        int dayOfWeek_Base0 = mCalendar2.get(Calendar.DAY_OF_WEEK) - 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        boolean found = false;
                        long nextStartTime = todayStartTime;
                        // When today is selected, steps from the window start until one is after
                        // now; when today is not selected the body never runs and the next
                        // selected day is used.
                        while (nextStartTime < todayEndTime && mSelectedBooleanList.get(dayOfWeek_Base0)) {
                            if (nextStartTime > currentTime) {
                                found = true;
                                break;
                            }
                            nextStartTime += interval;
                            mCalendar2.setTimeInMillis(nextStartTime);
                        }
                        if (found) {
                            this.clockSetting.setStartTime(nextStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar2.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_Repeated,OneDayRepeatedModelType_RepeatedFixedInterval,case16");
                        } else {
                            // Next selected weekday after today at the window's start time: the
                            // calendar restarts at today's start time and moves one day at a time.
                            mCalendar2.setTimeInMillis(todayStartTime);
                            mCalendar2.add(Calendar.DAY_OF_YEAR, 1);
                            long nextDayStartTime = mCalendar2.getTimeInMillis();
                            int nextDayOfWeek_Base0 = mCalendar2.get(Calendar.DAY_OF_WEEK) - 1;
                            while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                                mCalendar2.add(Calendar.DAY_OF_YEAR, 1);
                                nextDayOfWeek_Base0 = mCalendar2.get(Calendar.DAY_OF_WEEK) - 1;
                                nextDayStartTime = mCalendar2.getTimeInMillis();
                            }
                            this.clockSetting.setStartTime(nextDayStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar2.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_Repeated,OneDayRepeatedModelType_RepeatedFixedInterval,case17");
                        }
                        this.initClockAlarm(context);
                    } else {
                        // Custom times on selected weekdays: today's list is tried in order when
                        // today is selected; otherwise, or when all are past, the first custom
                        // time on the next selected weekday is used.
                        int size = mOneDayRepeatedModel.getCustomAlarmTime().size();
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
                        int dayOfWeek_Base0 = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                        List<Boolean> mSelectedBooleanList = mRepeatedInWeekModel.getbWeekData();
                        boolean found = false;
                        long nextStartTime = 0L;
                        for (int index = 0; index < size && mSelectedBooleanList.get(dayOfWeek_Base0); index++) {
                            String t = mOneDayRepeatedModel.getCustomAlarmTime().get(index);
                            mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(index);
                            String[] arr = t.split(":");
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            nextStartTime = mCalendar.getTimeInMillis();
                            if (nextStartTime > currentTime) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            this.clockSetting.setStartTime(nextStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_Repeated,OneDayRepeatedModelType_RepeatedCustom,case18");
                        } else {
                            // The index resets to 0, the first time moves to tomorrow and then
                            // forward to a selected weekday; at least one weekday must be selected
                            // for this loop to end.
                            String t = mOneDayRepeatedModel.getCustomAlarmTime().get(0);
                            mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(0);
                            String[] arr = t.split(":");
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
                            int nextDayOfWeek_Base0 = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                            long nextDayStartTime = mCalendar.getTimeInMillis();
                            while (!mSelectedBooleanList.get(nextDayOfWeek_Base0)) {
                                mCalendar.add(Calendar.DAY_OF_YEAR, 1);
                                nextDayOfWeek_Base0 = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                                nextDayStartTime = mCalendar.getTimeInMillis();
                            }
                            this.clockSetting.setStartTime(nextDayStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextDayStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_Repeated,OneDayRepeatedModelType_RepeatedCustom,case19");
                        }
                        this.initClockAlarm(context);
                    }
                } else if (oneDayType != OneDayRepeatedModel.OneDayRepeatedModelType_NoRepeated) {
                    if (oneDayType == OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval) {
                        long interval = this.clockSetting.getOneDayRepeatedModel().getIntervalHour() * 60L * 60L * 1000L
                                + this.clockSetting.getOneDayRepeatedModel().getIntervalMin() * 60L * 1000L;
                        long nextStartTime = startTime + interval;
                        String[] arr = mOneDayRepeatedModel.getStopAlarmTime().split(":");
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(startTime);
                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        long endTime_LongFor = mCalendar.getTimeInMillis();
                        boolean found = false;
                        while (nextStartTime < endTime_LongFor) {
                            if (nextStartTime > currentTime) {
                                found = true;
                                break;
                            }
                            nextStartTime += interval;
                        }
                        // Found: registered at once, inside this branch.
                        if (found) {
                            this.clockSetting.setStartTime(nextStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_NoRepeated,OneDayRepeatedModelType_RepeatedFixedInterval,case11");
                            this.initClockAlarm(context);
                        } else {
                            // No step before the stop time is after now, so the alarm closes.
                            isOpened = false;
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_NoRepeated,OneDayRepeatedModelType_RepeatedFixedInterval,case12");
                        }
                    } else {
                        int size = mOneDayRepeatedModel.getCustomAlarmTime().size();
                        int index = mOneDayRepeatedModel.getWhichAlarmTimeInOneDay() + 1;
                        long nextStartTime = 0L;
                        boolean found = false;
                        // Walks the custom times after the current index on the start day, moving
                        // the stored index with it.
                        while (index < size) {
                            mOneDayRepeatedModel.setWhichAlarmTimeInOneDay(index);
                            String[] arr = mOneDayRepeatedModel.getCustomAlarmTime().get(index).split(":");
                            Calendar mCalendar = Calendar.getInstance();
                            mCalendar.setTimeInMillis(startTime);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            nextStartTime = mCalendar.getTimeInMillis();
                            if (nextStartTime > currentTime) {
                                found = true;
                                break;
                            }
                            index++;
                        }
                        if (found) {
                            this.clockSetting.setStartTime(nextStartTime);
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(nextStartTime);
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_NoRepeated,OneDayRepeatedModelType_RepeatedCustom,case13");
                            this.initClockAlarm(context);
                        } else {
                            isOpened = false;
                            MyLog.d("openedAlarmClock",
                                    "clockSettingType_WeekClock,RepeatedInWeekModel_NoRepeated,OneDayRepeatedModelType_RepeatedCustom,case14");
                        }
                    }
                } else {
                    // One time, no repeat of any kind, and it has passed, so the alarm closes.
                    isOpened = false;
                    MyLog.d("openedAlarmClock",
                            "clockSettingType_WeekClock,RepeatedInWeekModel_NoRepeated,OneDayRepeatedModelType_NoRepeated,case10");
                }
            } else if (clockType == ClockSetting.ClockSettingType_CircularClock) {
                // The circular search is done in openedCircularAlarmClockNextStartTime;
                // registration follows here.
                openedCircularAlarmClockNextStartTime(mAuxClockSetting, startTime, currentTime);
                this.initClockAlarm(context);
            } else if (clockType == ClockSetting.ClockSettingType_MonthAlarm) {
                // Monthly alarm: the next time is searched from today, and each found case writes
                // the chosen calendar into the setting's clock calendar as well as the start time.
                int monthAlarm_lastDay_or_custom = mAuxClockSetting.getMonthAlarm_lastDay_or_custom();
                List<Boolean> monthAlarm_selectedDates = mAuxClockSetting.getMonthAlarm_selectedDates();
                List<Boolean> monthAlarm_selectedMonths = mAuxClockSetting.getMonthAlarm_selectedMonths();
                List<String> monthAlarmTimeList = mAuxClockSetting.getMonthAlarmTimeList();
                if (monthAlarm_lastDay_or_custom == AuxClockSetting.MonthAlarm_LastDayOfMonth) {
                    int monthValue = LocalDate.now().getMonthValue();
                    int thisMonth = monthValue - 1;
                    if (monthAlarm_selectedMonths.get(thisMonth)) {
                        int dayOfMonth = LocalDate.now().getDayOfMonth();
                        int lengthOfMonth = LocalDate.now().lengthOfMonth();
                        // Today is the last day of a selected month: the first listed time for
                        // which MyTimeUtils.compareTime against the current "HH:mm" returns 1 is
                        // used.
                        if (dayOfMonth == lengthOfMonth) {
                            String nowTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
                            int size = monthAlarmTimeList.size();
                            int index = 0;
                            while (index < size && MyTimeUtils.compareTime(monthAlarmTimeList.get(index), nowTime) != 1) {
                                index++;
                            }
                            if (index < size) {
                                mAuxClockSetting.setMonthAlarm_whichTime(index);
                                mAuxClockSetting.setMonthAlarm_whichDate(lengthOfMonth - 1);
                                mAuxClockSetting.setMonthAlarm_whichMonth(thisMonth);
                                Calendar mCalendar = Calendar.getInstance();
                                String[] arr = monthAlarmTimeList.get(index).split(":");
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                this.clockSetting.setClockCalendar(mCalendar);
                                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(mCalendar.getTimeInMillis());
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                MyLog.d(TAG, "month alarm,type:last day of month,case1");
                            } else {
                                // No time left today: the next selected month after this one,
                                // searched by 0-based index starting at monthValue, which is next
                                // month's index; month index 3 (monthValue 4) starts the search at
                                // index 4.
                                int j = monthValue;
                                while (j < 12 && !monthAlarm_selectedMonths.get(j)) {
                                    j++;
                                }
                                if (j < 12) {
                                    mAuxClockSetting.setMonthAlarm_whichTime(0);
                                    mAuxClockSetting.setMonthAlarm_whichMonth(j);
                                    LocalDate today = LocalDate.now();
                                    int year = today.getYear();
                                    int month = j + 1;
                                    LocalDate firstDay = LocalDate.of(year, month, 1);
                                    LocalDate lastDay = LocalDate.of(today.getYear(), month, firstDay.lengthOfMonth());
                                    mAuxClockSetting.setMonthAlarm_whichDate(firstDay.lengthOfMonth() - 1);
                                    long difference = ChronoUnit.DAYS.between(today, lastDay);
                                    Calendar mCalendar = Calendar.getInstance();
                                    String[] arr = monthAlarmTimeList.get(0).split(":");
                                    mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                    this.clockSetting.setClockCalendar(mCalendar);
                                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                    Date mDate = new Date(mCalendar.getTimeInMillis());
                                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                    MyLog.d(TAG, "month alarm,type:last day of month,case2");
                                } else {
                                    // Wraps into next year: the first selected month from index 0
                                    // up to this one.
                                    j = 0;
                                    while (j < monthValue && !monthAlarm_selectedMonths.get(j)) {
                                        j++;
                                    }
                                    mAuxClockSetting.setMonthAlarm_whichTime(0);
                                    mAuxClockSetting.setMonthAlarm_whichMonth(j);
                                    LocalDate today = LocalDate.now();
                                    LocalDate firstDay = LocalDate.of(today.getYear() + 1, j + 1, 1);
                                    LocalDate lastDay = LocalDate.of(firstDay.getYear(), firstDay.getMonthValue(),
                                            firstDay.lengthOfMonth());
                                    mAuxClockSetting.setMonthAlarm_whichDate(lastDay.lengthOfMonth() - 1);
                                    long difference = ChronoUnit.DAYS.between(today, lastDay);
                                    Calendar mCalendar = Calendar.getInstance();
                                    String[] arr = monthAlarmTimeList.get(0).split(":");
                                    mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                    this.clockSetting.setClockCalendar(mCalendar);
                                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                    Date mDate = new Date(mCalendar.getTimeInMillis());
                                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                    MyLog.d(TAG, "month alarm,type:last day of month,case3");
                                }
                            }
                        } else {
                            // Today is not the last day: ring on this month's last day at the
                            // first listed time; from day 12 of a 30-day month the difference is
                            // 18 days.
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichMonth(thisMonth);
                            LocalDate today = LocalDate.now();
                            LocalDate lastDay = LocalDate.of(today.getYear(), monthValue, today.lengthOfMonth());
                            long difference = ChronoUnit.DAYS.between(today, lastDay);
                            mAuxClockSetting.setMonthAlarm_whichDate(lastDay.lengthOfMonth() - 1);
                            Calendar mCalendar = Calendar.getInstance();
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setClockCalendar(mCalendar);
                            this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d(TAG, "month alarm,type:last day of month,case4");
                        }
                    } else {
                        // The current month is not selected: the next selected month this year,
                        // else the first one from the start of next year.
                        int j = monthValue;
                        while (j < 12 && !monthAlarm_selectedMonths.get(j)) {
                            j++;
                        }
                        if (j < 12) {
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichMonth(j);
                            LocalDate today = LocalDate.now();
                            int year = today.getYear();
                            int month = j + 1;
                            LocalDate firstDay = LocalDate.of(year, month, 1);
                            LocalDate lastDay = LocalDate.of(today.getYear(), month, firstDay.lengthOfMonth());
                            long difference = ChronoUnit.DAYS.between(today, lastDay);
                            mAuxClockSetting.setMonthAlarm_whichDate(lastDay.lengthOfMonth() - 1);
                            Calendar mCalendar = Calendar.getInstance();
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setClockCalendar(mCalendar);
                            this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d(TAG, "month alarm,type:last day of month,case5");
                        } else {
                            // k stops at thisMonth, since months after it were already checked
                            // above.
                            int k = 0;
                            while (k < thisMonth && !monthAlarm_selectedMonths.get(k)) {
                                k++;
                            }
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichMonth(k);
                            LocalDate today = LocalDate.now();
                            LocalDate firstDay = LocalDate.of(today.getYear() + 1, k + 1, 1);
                            LocalDate lastDay = LocalDate.of(firstDay.getYear(), firstDay.getMonthValue(),
                                    firstDay.lengthOfMonth());
                            long difference = ChronoUnit.DAYS.between(today, lastDay);
                            mAuxClockSetting.setMonthAlarm_whichDate(lastDay.lengthOfMonth() - 1);
                            Calendar mCalendar = Calendar.getInstance();
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setClockCalendar(mCalendar);
                            this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d(TAG, "month alarm,type:last day of month,case6");
                        }
                    }
                } else {
                    LocalDate nowDate = LocalDate.now();
                    int month = nowDate.getMonthValue();
                    int dayOfMonth = nowDate.getDayOfMonth();
                    // Indices of selected months (0-11) and days (0-30) are collected into lists;
                    // the boolean lists must hold at least 12 and 31 entries.
                    List<Integer> whichMonth_selectedList = new ArrayList<>();
                    for (int i = 0; i < 12; i++) {
                        if (monthAlarm_selectedMonths.get(i)) {
                            whichMonth_selectedList.add(i);
                        }
                    }
                    List<Integer> whichDate_selectedList = new ArrayList<>();
                    for (int i = 0; i < 31; i++) {
                        if (monthAlarm_selectedDates.get(i)) {
                            whichDate_selectedList.add(i);
                        }
                    }
                    int thisMonth = month - 1;
                    // The current month is not selected: the first later selected month that has a
                    // selected day existing in it, failing that the same search in the next year.
                    if (!whichMonth_selectedList.contains(thisMonth)) {
                        int j = month;
                        boolean isLastestDate = false;
                        int k = 0;
                        for (; j < 12; j++) {
                            if (whichMonth_selectedList.contains(j)) {
                                int lengthOfMonth = LocalDate.of(nowDate.getYear(), j + 1, 1).lengthOfMonth();
                                for (; k < lengthOfMonth; k++) {
                                    if (whichDate_selectedList.contains(k)) {
                                        isLastestDate = true;
                                        break;
                                    }
                                }
                            }
                            if (isLastestDate) {
                                break;
                            }
                        }
                        if (isLastestDate) {
                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                            mAuxClockSetting.setMonthAlarm_whichDate(k);
                            mAuxClockSetting.setMonthAlarm_whichMonth(j);
                            LocalDate dateNext = LocalDate.of(nowDate.getYear(), j + 1, k + 1);
                            long difference = ChronoUnit.DAYS.between(nowDate, dateNext);
                            Calendar mCalendar = Calendar.getInstance();
                            String[] arr = monthAlarmTimeList.get(0).split(":");
                            mCalendar.add(Calendar.DAY_OF_YEAR, (int) difference);
                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            this.clockSetting.setClockCalendar(mCalendar);
                            this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                            Date mDate = new Date(mCalendar.getTimeInMillis());
                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                            MyLog.d(TAG, "month alarm,type:custom date,case8");
                        } else {
                            int m = 0;
                            boolean isNextYearDate = false;
                            int d = 0;
                            for (; m < month; m++) {
                                if (whichMonth_selectedList.contains(m)) {
                                    int lengthOfMonth = LocalDate.of(nowDate.getYear() + 1, m + 1, 1).lengthOfMonth();
                                    for (; d < lengthOfMonth; d++) {
                                        if (whichDate_selectedList.contains(d)) {
                                            isNextYearDate = true;
                                            break;
                                        }
                                    }
                                }
                                if (isNextYearDate) {
                                    break;
                                }
                            }
                            // When neither search finds a day, no field is changed and the old
                            // start time is registered at the end.
                            if (isNextYearDate) {
                                mAuxClockSetting.setMonthAlarm_whichTime(0);
                                mAuxClockSetting.setMonthAlarm_whichDate(d);
                                mAuxClockSetting.setMonthAlarm_whichMonth(m);
                                LocalDate dateNext = LocalDate.of(nowDate.getYear() + 1, m + 1, d + 1);
                                int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                Calendar mCalendar = Calendar.getInstance();
                                String[] arr = monthAlarmTimeList.get(0).split(":");
                                mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                this.clockSetting.setClockCalendar(mCalendar);
                                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(mCalendar.getTimeInMillis());
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                MyLog.d(TAG, "month alarm,type:custom date,case9");
                            }
                        }
                    } else {
                        // The current month is selected: if today is a selected day, a later
                        // listed time today is tried first.
                        int today_Base0 = dayOfMonth - 1;
                        if (whichDate_selectedList.contains(today_Base0)) {
                            String nowTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
                            int size = monthAlarmTimeList.size();
                            int index = 0;
                            while (index < size && MyTimeUtils.compareTime(monthAlarmTimeList.get(index), nowTime) != 1) {
                                index++;
                            }
                            if (index < size) {
                                mAuxClockSetting.setMonthAlarm_whichTime(index);
                                mAuxClockSetting.setMonthAlarm_whichDate(today_Base0);
                                mAuxClockSetting.setMonthAlarm_whichMonth(thisMonth);
                                Calendar mCalendar = Calendar.getInstance();
                                String[] arr = monthAlarmTimeList.get(index).split(":");
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                this.clockSetting.setClockCalendar(mCalendar);
                                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(mCalendar.getTimeInMillis());
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                MyLog.d(TAG, "month alarm,type:custom date,case1");
                            } else {
                                // No time left today: the next selected day later this month,
                                // starting at dayOfMonth, which as a 0-based index is tomorrow.
                                int lengthOfMonth = nowDate.lengthOfMonth();
                                int k = dayOfMonth;
                                while (k < lengthOfMonth && !whichDate_selectedList.contains(k)) {
                                    k++;
                                }
                                if (k < lengthOfMonth) {
                                    mAuxClockSetting.setMonthAlarm_whichTime(0);
                                    mAuxClockSetting.setMonthAlarm_whichDate(k);
                                    mAuxClockSetting.setMonthAlarm_whichMonth(thisMonth);
                                    LocalDate dateNext = LocalDate.of(nowDate.getYear(), month, k + 1);
                                    int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                    Calendar mCalendar = Calendar.getInstance();
                                    String[] arr = monthAlarmTimeList.get(0).split(":");
                                    mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                    this.clockSetting.setClockCalendar(mCalendar);
                                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                    Date mDate = new Date(mCalendar.getTimeInMillis());
                                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                    MyLog.d(TAG, "month alarm,type:custom date,case2");
                                } else {
                                    // No selected day left this month: the cross-month search as
                                    // above, then the next year.
                                    int j = month;
                                    boolean isLastestDate = false;
                                    int d = 0;
                                    for (; j < 12; j++) {
                                        if (whichMonth_selectedList.contains(j)) {
                                            int lengthOfMonth1 = LocalDate.of(nowDate.getYear(), j + 1, 1).lengthOfMonth();
                                            for (; d < lengthOfMonth1; d++) {
                                                if (whichDate_selectedList.contains(d)) {
                                                    isLastestDate = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isLastestDate) {
                                            break;
                                        }
                                    }
                                    if (isLastestDate) {
                                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                                        mAuxClockSetting.setMonthAlarm_whichDate(d);
                                        mAuxClockSetting.setMonthAlarm_whichMonth(j);
                                        LocalDate dateNext = LocalDate.of(nowDate.getYear(), j + 1, d + 1);
                                        int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                        Calendar mCalendar = Calendar.getInstance();
                                        String[] arr = monthAlarmTimeList.get(0).split(":");
                                        mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                        this.clockSetting.setClockCalendar(mCalendar);
                                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                        Date mDate = new Date(mCalendar.getTimeInMillis());
                                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                        MyLog.d(TAG, "month alarm,type:custom date,case3");
                                    } else {
                                        boolean isNextYearDate = false;
                                        int m = 0;
                                        int nextDay = 0;
                                        for (; m < month; m++) {
                                            if (whichMonth_selectedList.contains(m)) {
                                                int lengthOfMonth1 = LocalDate.of(nowDate.getYear() + 1, m + 1, 1)
                                                        .lengthOfMonth();
                                                for (; nextDay < lengthOfMonth1; nextDay++) {
                                                    if (whichDate_selectedList.contains(nextDay)) {
                                                        isNextYearDate = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isNextYearDate) {
                                                break;
                                            }
                                        }
                                        if (isNextYearDate) {
                                            mAuxClockSetting.setMonthAlarm_whichTime(0);
                                            mAuxClockSetting.setMonthAlarm_whichDate(nextDay);
                                            mAuxClockSetting.setMonthAlarm_whichMonth(m);
                                            LocalDate dateNext = LocalDate.of(nowDate.getYear() + 1, m + 1, nextDay + 1);
                                            int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                            Calendar mCalendar = Calendar.getInstance();
                                            String[] arr = monthAlarmTimeList.get(0).split(":");
                                            mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                            this.clockSetting.setClockCalendar(mCalendar);
                                            this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                            Date mDate = new Date(mCalendar.getTimeInMillis());
                                            this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                            MyLog.d(TAG, "month alarm,type:custom date,case4");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Today is not a selected day: the next selected day later in this
                            // month, else a later month, else next year.
                            int lengthOfMonth = nowDate.lengthOfMonth();
                            int k = dayOfMonth;
                            while (k < lengthOfMonth && !whichDate_selectedList.contains(k)) {
                                k++;
                            }
                            if (k >= lengthOfMonth) {
                                int j = month;
                                boolean isLastestDate = false;
                                int d = 0;
                                for (; j < 12; j++) {
                                    if (whichMonth_selectedList.contains(j)) {
                                        int lengthOfMonth1 = LocalDate.of(nowDate.getYear(), j + 1, 1).lengthOfMonth();
                                        for (; d < lengthOfMonth1; d++) {
                                            if (whichDate_selectedList.contains(d)) {
                                                isLastestDate = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isLastestDate) {
                                        break;
                                    }
                                }
                                if (isLastestDate) {
                                    mAuxClockSetting.setMonthAlarm_whichTime(0);
                                    mAuxClockSetting.setMonthAlarm_whichDate(d);
                                    mAuxClockSetting.setMonthAlarm_whichMonth(j);
                                    LocalDate dateNext = LocalDate.of(nowDate.getYear(), j + 1, d + 1);
                                    int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                    Calendar mCalendar = Calendar.getInstance();
                                    String[] arr = monthAlarmTimeList.get(0).split(":");
                                    mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                    this.clockSetting.setClockCalendar(mCalendar);
                                    this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                    Date mDate = new Date(mCalendar.getTimeInMillis());
                                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                    MyLog.d(TAG, "month alarm,type:custom date,case6");
                                } else {
                                    boolean isNextYearDate = false;
                                    int m = 0;
                                    int nextDay = 0;
                                    for (; m < month; m++) {
                                        if (whichMonth_selectedList.contains(m)) {
                                            int lengthOfMonth1 = LocalDate.of(nowDate.getYear() + 1, m + 1, 1)
                                                    .lengthOfMonth();
                                            for (; nextDay < lengthOfMonth1; nextDay++) {
                                                if (whichDate_selectedList.contains(nextDay)) {
                                                    isNextYearDate = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isNextYearDate) {
                                            break;
                                        }
                                    }
                                    if (isNextYearDate) {
                                        mAuxClockSetting.setMonthAlarm_whichTime(0);
                                        mAuxClockSetting.setMonthAlarm_whichDate(nextDay);
                                        mAuxClockSetting.setMonthAlarm_whichMonth(m);
                                        LocalDate dateNext = LocalDate.of(nowDate.getYear() + 1, m + 1, nextDay + 1);
                                        int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                        Calendar mCalendar = Calendar.getInstance();
                                        String[] arr = monthAlarmTimeList.get(0).split(":");
                                        mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                        mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                        mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                        this.clockSetting.setClockCalendar(mCalendar);
                                        this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                        Date mDate = new Date(mCalendar.getTimeInMillis());
                                        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                        MyLog.d(TAG, "month alarm,type:custom date,case7");
                                    }
                                }
                            } else {
                                // Example: today day 10 and day 15 selected (k = 14): the date is
                                // day 15, 5 days ahead.
                                mAuxClockSetting.setMonthAlarm_whichTime(0);
                                mAuxClockSetting.setMonthAlarm_whichDate(k);
                                mAuxClockSetting.setMonthAlarm_whichMonth(thisMonth);
                                LocalDate dateNext = LocalDate.of(nowDate.getYear(), month, k + 1);
                                int difference = (int) ChronoUnit.DAYS.between(nowDate, dateNext);
                                Calendar mCalendar = Calendar.getInstance();
                                String[] arr = monthAlarmTimeList.get(0).split(":");
                                mCalendar.add(Calendar.DAY_OF_YEAR, difference);
                                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                                mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                                this.clockSetting.setClockCalendar(mCalendar);
                                this.clockSetting.setStartTime(mCalendar.getTimeInMillis());
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
                                Date mDate = new Date(mCalendar.getTimeInMillis());
                                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                                MyLog.d(TAG, "month alarm,type:custom date,case5");
                            }
                        }
                    }
                }
                // Registered for every monthly case, including one in which no new time was found.
                this.initClockAlarm(context);
            }
        } else {
            // Start time still in the future: registered unchanged.
            this.initClockAlarm(context);
        }
        status = " closed ";
        if (this.isOpened) {
            status = " opened ";
        }
        // Logs the final state, including a cleared isOpened.
        MyLog.d("After Opened Alarm Clock Next Start Time, ", this.getId().toString() + "  alarm clock ,   status: " + status + this.clockSetting.toString());
    }

    // finds the first circular alarm time after currentTime, searching today, the rest of the cycle, then the following cycles
    private void openedCircularAlarmClockNextStartTime(AuxClockSetting mAuxClockSetting, long originalTime,
            long currentTime) {
        // Three stages, each taking the first time strictly after currentTime: the rest of the
        // current day's list, the remaining days of this cycle, then whole cycles repeated from
        // day 1. whichDay and whichDayTime are 1-based and are written back with the position
        // found, and calendars start at originalTime with seconds set to 0 at each candidate.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");
        int circular_day = mAuxClockSetting.getCircular_day();
        int whichDay = mAuxClockSetting.getWhichDay();
        int whichDayTime = mAuxClockSetting.getWhichDayTime();
        List<Boolean> mIsTimeOpened = mAuxClockSetting.getIsTimeOpened();
        List<List<String>> mTimeList = mAuxClockSetting.getTimeList();
        int nextWhichDayTime = whichDayTime + 1;
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(originalTime);
        // Stage one walks the positions after whichDayTime on the start time's day; list size 4
        // and whichDayTime 2 try positions 3 and 4.
        List<String> todayTimeList = mTimeList.get(whichDay - 1);
        long nextStartTime = 0L;
        boolean foundToday = false;
        while (nextWhichDayTime <= todayTimeList.size()) {
            String[] arr = todayTimeList.get(nextWhichDayTime - 1).split(":");
            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
            mCalendar.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
            mCalendar.set(Calendar.SECOND, 0);
            nextStartTime = mCalendar.getTimeInMillis();
            if (nextStartTime > currentTime) {
                foundToday = true;
                break;
            }
            nextWhichDayTime++;
        }
        if (!foundToday) {
            Calendar mCalendar2 = Calendar.getInstance();
            mCalendar2.setTimeInMillis(originalTime);
            long cycleStartTime = 0L;
            int cycleDayTime = 0;
            int cycleDay = 0;
            boolean foundInCycle = false;
            // Stage two: day is the 0-based index of the next day, and the calendar moves one day
            // per index, so index whichDay is one day after the start; days not opened are skipped
            // but still counted.
            for (int day = whichDay; day < circular_day; day++) {
                mCalendar2.add(Calendar.DAY_OF_YEAR, 1);
                if (mIsTimeOpened.get(day)) {
                    List<String> dayTimeList = mTimeList.get(day);
                    for (int t = 0; t < dayTimeList.size(); t++) {
                        String[] arr = dayTimeList.get(t).split(":");
                        mCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                        mCalendar2.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                        mCalendar2.set(Calendar.SECOND, 0);
                        if (mCalendar2.getTimeInMillis() > currentTime) {
                            cycleStartTime = mCalendar2.getTimeInMillis();
                            cycleDay = day + 1;
                            cycleDayTime = t + 1;
                            foundInCycle = true;
                            break;
                        }
                    }
                }
                if (foundInCycle) {
                    break;
                }
            }
            // Found in this cycle: the position and start time are stored and the method returns.
            if (foundInCycle) {
                mAuxClockSetting.setWhichDay(cycleDay);
                mAuxClockSetting.setWhichDayTime(cycleDayTime);
                this.clockSetting.setStartTime(cycleStartTime);
                Date mDate = new Date(cycleStartTime);
                this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                MyLog.d(TAG, "openedCircularAlarmClockNextStartTime(),case2");
                return;
            }
            // Stage three: move to the last day of the current cycle, so the loop's first step
            // lands on day 1 of the next cycle. Example: a 3-day cycle at day 2 moves one day to
            // day 3, then the first step is day 1 of the next cycle.
            Calendar mCalendar3 = Calendar.getInstance();
            mCalendar3.setTimeInMillis(originalTime);
            mCalendar3.add(Calendar.DAY_OF_YEAR, circular_day - whichDay);
            long laterStartTime = 0L;
            int laterDay = 0;
            int laterDayTime = 0;
            boolean foundLater = false;
            // Repeats whole cycles until a time after now turns up; it only ends once some opened
            // day has a time in its list.
            while (true) {
                for (int day = 0; day < circular_day; day++) {
                    mCalendar3.add(Calendar.DAY_OF_YEAR, 1);
                    if (mIsTimeOpened.get(day)) {
                        List<String> dayTimeList = mTimeList.get(day);
                        for (int t = 0; t < dayTimeList.size(); t++) {
                            String[] arr = dayTimeList.get(t).split(":");
                            mCalendar3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0]));
                            mCalendar3.set(Calendar.MINUTE, Integer.parseInt(arr[1]));
                            mCalendar3.set(Calendar.SECOND, 0);
                            if (mCalendar3.getTimeInMillis() > currentTime) {
                                laterStartTime = mCalendar3.getTimeInMillis();
                                laterDay = day + 1;
                                laterDayTime = t + 1;
                                foundLater = true;
                                break;
                            }
                        }
                    }
                    if (foundLater) {
                        break;
                    }
                }
                if (foundLater) {
                    mAuxClockSetting.setWhichDay(laterDay);
                    mAuxClockSetting.setWhichDayTime(laterDayTime);
                    this.clockSetting.setStartTime(laterStartTime);
                    Date mDate = new Date(laterStartTime);
                    this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
                    MyLog.d(TAG, "openedCircularAlarmClockNextStartTime(),case3");
                    return;
                }
            }
        }
        // Found on the current day: whichDay stays and whichDayTime becomes the 1-based position
        // found.
        mAuxClockSetting.setWhichDay(whichDay);
        mAuxClockSetting.setWhichDayTime(nextWhichDayTime);
        this.clockSetting.setStartTime(nextStartTime);
        Date mDate = new Date(nextStartTime);
        this.clockSetting.setAlarmTime(mSimpleDateFormat.format(mDate));
        MyLog.d(TAG, "openedCircularAlarmClockNextStartTime(),case1");
    }

    /**
     * Registers the stored start time without computing a new one, after logging the state; the
     * registration and the API 31 permission check match initClockAlarm, so a start time already
     * in the past is handed to AlarmManager as is.
     */
    public void setNextClockAlarmSwitch(Context context) {
        // 表示通过打开设置界面操作传递过来的alarm
        PendingIntent pendingIntent = this.createPendingIntent(context);
        AlarmManager alarmManager = this.getAlarmManager(context);
        String status = " closed ";
        if (this.isOpened)
        {
            status = " opened ";
        }
        MyLog.d("set next alarm clock through opening alarm switch", this.getId().toString() + "  alarm clock ,   status: " + status + this.clockSetting.toString());
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.clockSetting.getStartTime(), pendingIntent);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.clockSetting.getStartTime(), pendingIntent);
        }
    }

    /**
     * Builds a PendingIntent with this alarm's request code and receiver so that
     * AlarmManager.cancel matches the registered one; both must be unchanged since scheduling. The
     * log line runs only when a cancel was issued.
     */
    public void cancelClockAlarm(Context context) {
        PendingIntent pendingIntent = this.createPendingIntent(context);
        AlarmManager alarmManager = this.getAlarmManager(context);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            MyLog.d("debug", "cancel alarm clock!");
        }
    }
}
