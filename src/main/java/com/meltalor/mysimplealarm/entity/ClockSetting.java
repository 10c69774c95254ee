/*
 * Serializable configuration for one alarm: an id, a type code from the constants below, timing
 * fields, sound, vibration and speech options, a display title, and one optional nested model per
 * scheduling style. Every field is read and written through a plain getter or setter. No method
 * here computes one value from another, so related fields, such as the interval parts and
 * intervalTime_ms, stay consistent only if callers update them together. The nested models start
 * null, so callers must check before using them.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.UUID;

public class ClockSetting implements Serializable {
    /**
     * clockSettingType=clockSettingType_IntervalClock 间隔时间闹钟
     */
    public static final int clockSettingType_IntervalClock=0;
    /**
     * Type codes run from 0 to 4, and setType accepts any int without checking it against this
     * range.
     */
    public static final int clockSettingType_WeekClock=1;
    public static final int clockSettingType_circularClock=2;
    public static final int clockSettingType_monthClock=3;
    public static final int clockSettingType_yearClock=4;
    /**
     * These capitalized aliases carry the same values as the lower-case constants above, so either
     * name compares equal; the year type (4) has no alias.
     */
    public static final int ClockSettingType_IntervalClock=clockSettingType_IntervalClock;
    public static final int ClockSettingType_WeekClock=clockSettingType_WeekClock;
    public static final int ClockSettingType_CircularClock=clockSettingType_circularClock;
    public static final int ClockSettingType_MonthAlarm=clockSettingType_monthClock;



    /**
     * Null until setAlarmClockSettingId is called; nothing here generates it.
     */
    private UUID alarmClockSettingId; //主键，闹钟ID
    /**
     * A new instance defaults to the interval type (0).
     */
    private int type=clockSettingType_IntervalClock; ////闹钟类型

    /**
     * All four nested models start null. Serializing a setting also writes whichever of them are
     * non-null, so each such object must itself be serializable, or writing fails with
     * NotSerializableException.
     */
    private OneDayRepeatedModel oneDayRepeatedModel=null;
    private RepeatedBetweenDaysModel repeatedBetweenDaysModel =null;
    private DateToExecuteModel dateToExecuteModel =null;
    private RepeatedInWeekModel repeatedInWeekModel =null;




    /**
     * Package-private rather than private, so classes in the same package can read or replace it
     * without the accessor. java.util.Calendar is serializable, so it is written along with the
     * setting.
     */
    Calendar clockCalendar=null; //定义的闹钟日历信息
    private String firstAlarmTime=null; //初始闹钟时间

    private String alarmTime=null; //定时时间HH:mm格式
    private String previousAlarmTime=null;//上一次闹钟时间
    /**
     * Defaults to 0 and is never filled in by this class; it is stored as a raw long with no
     * conversion.
     */
    private long startTime=0; //闹钟开始时间 时间戳
    private int startDay=0; //开始闹钟的天
    private int intervalDay=0; //闹钟间隔天数,可以为0
    private int intervalHour=0; //闹钟间隔小时
    private int intervalMinute=0; //闹钟间隔分钟
    /**
     * Kept separately from intervalDay, intervalHour and intervalMinute. Their setters do not
     * touch it, and setIntervalTime_ms does not update them, so a caller that changes one side
     * must update the other itself if both are read.
     */
    private long intervalTime_ms=0; //闹钟间隔时间 ms


    private boolean isVibrate=true; //振动
    private boolean isRing=true; //是否开启声音, 默认开启
    /**
     * Defaults to 5. This class fixes no unit, and the setter accepts any value, including zero or
     * a negative number.
     */
    private int ringTime=5; //响声时间长度

    /**
     * The default title is the Chinese word for alarm clock; setAlarmTitle replaces it.
     */
    private String alarmTitle="闹钟"; //闹钟显示名字
    /**
     * Null until set, so callers reading it must allow for a missing sound location.
     */
    private String uri;// 音乐uri地址 标记

    /**
     * The three speech flags all default to false and are set independently; the title and date
     * flags are not forced off when isAlarmSpeech is false.
     */
    private boolean isAlarmSpeech=false;//是否需要语音提醒, 默认关闭
    private boolean isAlarmSpeechTitleInfo=false;//是否需要语音提醒闹钟标题
    private boolean isAlarmSpeechDateInfo=false;//是否需要语音提醒时间

    public boolean isAlarmSpeech() {
        return isAlarmSpeech;
    }

    public void setAlarmSpeech(boolean alarmSpeech) {
        isAlarmSpeech = alarmSpeech;
    }

    public boolean isAlarmSpeechDateInfo() {
        return isAlarmSpeechDateInfo;
    }

    public void setAlarmSpeechDateInfo(boolean alarmSpeechDateInfo) {
        isAlarmSpeechDateInfo = alarmSpeechDateInfo;
    }

    public boolean isAlarmSpeechTitleInfo() {
        return isAlarmSpeechTitleInfo;
    }

    public void setAlarmSpeechTitleInfo(boolean alarmSpeechTitleInfo) {
        isAlarmSpeechTitleInfo = alarmSpeechTitleInfo;
    }



    /**
     * Held as a string rather than a timestamp, and null until setCreatedAt is called.
     */
    private String createdAt=null; //创建时间

    public UUID getAlarmClockSettingId() {
        return alarmClockSettingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAlarmClockSettingId(UUID alarmClockSettingId) {
        this.alarmClockSettingId = alarmClockSettingId;
    }

    public String getFirstAlarmTime() {
        return firstAlarmTime;
    }

    public void setFirstAlarmTime(String firstAlarmTime) {
        this.firstAlarmTime = firstAlarmTime;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getPreviousAlarmTime() {
        return previousAlarmTime;
    }

    public void setPreviousAlarmTime(String previousAlarmTime) {
        this.previousAlarmTime = previousAlarmTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }



    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getIntervalHour() {
        return intervalHour;
    }

    public void setIntervalHour(int intervalHour) {
        this.intervalHour = intervalHour;
    }

    public int getIntervalMinute() {
        return intervalMinute;
    }

    public void setIntervalMinute(int intervalMinute) {
        this.intervalMinute = intervalMinute;
    }

    public Calendar getClockCalendar() {
        return clockCalendar;
    }

    public void setClockCalendar(Calendar clockCalendar) {
        this.clockCalendar = clockCalendar;
    }

    public long getIntervalTime_ms() {
        return intervalTime_ms;
    }

    public void setIntervalTime_ms(long intervaTime_ms) {
        this.intervalTime_ms = intervaTime_ms;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public void setVibrate(boolean vibrate) {
        isVibrate = vibrate;
    }


    public boolean isRing() {
        return isRing;
    }

    public void setRing(boolean ring) {
        isRing = ring;
    }

    public int getRingTime() {
        return ringTime;
    }

    public void setRingTime(int ringTime) {
        this.ringTime = ringTime;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public OneDayRepeatedModel getOneDayRepeatedModel() {
        return oneDayRepeatedModel;
    }

    public void setOneDayRepeatedModel(OneDayRepeatedModel oneDayRepeatedModel) {
        this.oneDayRepeatedModel = oneDayRepeatedModel;
    }

    public RepeatedBetweenDaysModel getRepeatedBetweenDaysModel() {
        return repeatedBetweenDaysModel;
    }

    public void setRepeatedBetweenDaysModel(RepeatedBetweenDaysModel repeatedBetweenDaysModel) {
        this.repeatedBetweenDaysModel = repeatedBetweenDaysModel;
    }

    public DateToExecuteModel getDateToExecuteModel() {
        return dateToExecuteModel;
    }

    public void setDateToExecuteModel(DateToExecuteModel dateToExecuteModel) {
        this.dateToExecuteModel = dateToExecuteModel;
    }

    public RepeatedInWeekModel getRepeatedInWeekModel() {
        return repeatedInWeekModel;
    }

    public void setRepeatedInWeekModel(RepeatedInWeekModel repeatedInWeekModel) {
        this.repeatedInWeekModel = repeatedInWeekModel;
    }

    /**
     * The nested models are printed through their own toString output, so a null model prints as
     * "null".
     */
    @Override
    public String toString() {
        return "ClockSetting{" +
                "alarmClockSettingId=" + alarmClockSettingId +
                ", type=" + type +
                ", firstAlarmTime='" + firstAlarmTime + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", previousAlarmTime='" + previousAlarmTime + '\'' +
                ", startTime=" + startTime +
                ", startDay=" + startDay +
                ", intervalDay=" + intervalDay +
                ", intervalHour=" + intervalHour +
                ", intervalMinute=" + intervalMinute +
                ", intervalTime_ms=" + intervalTime_ms +
                ", clockCalendar=" + clockCalendar +
                ", uri='" + uri + '\'' +
                ", isVibrate=" + isVibrate +
                ", isRing=" + isRing +
                ", ringTime=" + ringTime +
                ", alarmTitle='" + alarmTitle + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", oneDayRepeatedModel=" + oneDayRepeatedModel +
                ", repeatedBetweenDaysModel=" + repeatedBetweenDaysModel +
                ", dateToExecuteModel=" + dateToExecuteModel +
                ", repeatedInWeekModel=" + repeatedInWeekModel +
                '}';
    }
}
