/*
 * Holds the extra scheduling data for repeating alarms: a per-day cycle of time lists, plus
 * per-month or per-year date and month selections with their own time list. The constructor fills
 * every list with defaults, so a fresh instance is usable at once. Those defaults are a seven-day
 * cycle with one "08:00" alarm enabled each day, one "08:00" month time, the first of 31 dates
 * selected and all 12 months selected. Counts such as timeNum, whichDayTime and
 * monthAlarm_totalMonth are stored beside the lists they describe, and no setter keeps them in
 * step.
 */
package com.meltalor.mysimplealarm.entity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AuxClockSetting implements Serializable {
    public static final int MonthAlarm_LastDayOfMonth = 0; //每月最后一天
    /**
     * Public field with no accessor; it stays 0 until assigned.
     */
    public long id;
    /**
     * Null after construction; the constructor does not generate an id.
     */
    private UUID alarmAuxId; //闹钟辅助ID
////////////////每周循环定闹钟///////////////////////
    private int circular_day=7; //循环周期， 以天为单位
    private int whichDay_Today=1; //今日为几
    /**
     * Read once from the system clock in the default time zone when the object is built, and never
     * refreshed afterwards. Deserialization restores the stored date instead of rerunning this
     * initializer.
     */
    private LocalDate whichDay_Today_Date= LocalDate.now();
    /**
     * The outer list is indexed by day of the cycle; each inner list holds that day's time
     * strings, such as "08:00".
     */
    private List<List<String>> timeList; //设置每天闹钟的时间列表
    private List<Integer> timeNum; // 天为单位， 每天闹钟数目
    private List<Boolean> isTimeOpened; //是否打开闹钟

////////////////为某月\年\天定闹钟时间列表////////
    private int whichDay; //第几天
    private int whichDayTime; //闹钟时间数
    private List<String> monthAlarmTimeList; //增加 每月 选择日期选择月,的闹钟时间设置


    private int monthAlarm_whichTime; //当前第几个时间样式
    private int monthAlarm_lastDay_or_custom; ////0没选中,1选中最后一天,2选中自定义日期,3选中自定义周
    private List<Boolean> monthAlarm_selectedDates; //记录选择的日期
    private int monthAlarm_whichDate; //当前1-31日 取该月最后一日   列表
    private List<Boolean> monthAlarm_selectedMonths; //记录选择月份 只有年闹钟使用
    private int monthAlarm_whichMonth; //当前月份,只有年闹钟使用
    private int monthAlarm_totalMonth; //共几次闹钟,, 默认12









    ////////////////////////////////////////////////////
    public AuxClockSetting(){
        //每周闹钟初始化
        timeList=new ArrayList<>();
        timeNum=new ArrayList<>();
        isTimeOpened=new ArrayList<>();
        for (int i=0;i<circular_day;i++){
            // A new inner list is built on each pass, so each day has its own storage and editing
            // one day's times leaves the others unchanged. The raw List type lets add accept the
            // string without a generic check.
            List am=new ArrayList<String>();
            am.add("08:00");
            timeList.add(am);
            // One entry per day, matching the single default time just added for that day.
            timeNum.add(1);
            isTimeOpened.add(true);
        }
        //每月、年闹钟初始化
        whichDay=1;
        whichDayTime=1;
        monthAlarmTimeList=new ArrayList<>();
        monthAlarmTimeList.add("08:00");
        //每月闹钟示例化
        monthAlarm_whichTime=0;
        monthAlarm_lastDay_or_custom=0;
        monthAlarm_selectedDates=new ArrayList<>();
        // Builds 31 flags, one per possible day of a month, then switches index 0 on so the first
        // date starts selected.
        for (int i=0;i<31;i++){
            monthAlarm_selectedDates.add(false);
        }
        monthAlarm_selectedDates.set(0,true);
        monthAlarm_whichDate=0;
        //年闹钟实例化
        monthAlarm_selectedMonths=new ArrayList<>();
        // All twelve months start selected, and monthAlarm_totalMonth below is set to the same
        // count of 12.
        for (int i=0;i<12;i++){
            monthAlarm_selectedMonths.add(true);
        }
        monthAlarm_whichMonth=0;
        monthAlarm_totalMonth=12;
    }


    public UUID getAlarmAuxId() {
        return alarmAuxId;
    }

    public void setAlarmAuxId(UUID alarmAuxId) {
        this.alarmAuxId = alarmAuxId;
    }

    public int getCircular_day() {
        return circular_day;
    }

    public void setCircular_day(int circular_day) {
        this.circular_day = circular_day;
    }

    public int getWhichDay_Today() {
        return whichDay_Today;
    }

    public void setWhichDay_Today(int whichDay_Today) {
        this.whichDay_Today = whichDay_Today;
    }

    public LocalDate getWhichDay_Today_Date() {
        return whichDay_Today_Date;
    }

    public void setWhichDay_Today_Date(LocalDate whichDay_Today_Date) {
        this.whichDay_Today_Date = whichDay_Today_Date;
    }

    /**
     * Returns the live nested list, so changes made through it alter this setting directly.
     */
    public List<List<String>> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<List<String>> timeList) {
        this.timeList = timeList;
    }

    public List<Integer> getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(List<Integer> timeNum) {
        this.timeNum = timeNum;
    }

    public List<Boolean> getIsTimeOpened() {
        return isTimeOpened;
    }

    public void setIsTimeOpened(List<Boolean> isTimeOpened) {
        this.isTimeOpened = isTimeOpened;
    }

    public int getWhichDay() {
        return whichDay;
    }

    public void setWhichDay(int whichDay) {
        this.whichDay = whichDay;
    }

    public int getWhichDayTime() {
        return whichDayTime;
    }

    public void setWhichDayTime(int whichDayTime) {
        this.whichDayTime = whichDayTime;
    }

    public List<String> getMonthAlarmTimeList() {
        return monthAlarmTimeList;
    }

    public void setMonthAlarmTimeList(List<String> monthAlarmTimeList) {
        this.monthAlarmTimeList = monthAlarmTimeList;
    }

    public int getMonthAlarm_whichTime() {
        return monthAlarm_whichTime;
    }

    public void setMonthAlarm_whichTime(int monthAlarm_whichTime) {
        this.monthAlarm_whichTime = monthAlarm_whichTime;
    }

    public int getMonthAlarm_lastDay_or_custom() {
        return monthAlarm_lastDay_or_custom;
    }

    public void setMonthAlarm_lastDay_or_custom(int monthAlarm_lastDay_or_custom) {
        this.monthAlarm_lastDay_or_custom = monthAlarm_lastDay_or_custom;
    }

    public List<Boolean> getMonthAlarm_selectedDates() {
        return monthAlarm_selectedDates;
    }

    /**
     * Replaces the list by reference; a list whose length is not 31 is accepted as is.
     */
    public void setMonthAlarm_selectedDates(List<Boolean> monthAlarm_selectedDates) {
        this.monthAlarm_selectedDates = monthAlarm_selectedDates;
    }

    public int getMonthAlarm_whichDate() {
        return monthAlarm_whichDate;
    }

    public void setMonthAlarm_whichDate(int monthAlarm_whichDate) {
        this.monthAlarm_whichDate = monthAlarm_whichDate;
    }

    public List<Boolean> getMonthAlarm_selectedMonths() {
        return monthAlarm_selectedMonths;
    }

    public void setMonthAlarm_selectedMonths(List<Boolean> monthAlarm_selectedMonths) {
        this.monthAlarm_selectedMonths = monthAlarm_selectedMonths;
    }

    public int getMonthAlarm_whichMonth() {
        return monthAlarm_whichMonth;
    }

    public void setMonthAlarm_whichMonth(int monthAlarm_whichMonth) {
        this.monthAlarm_whichMonth = monthAlarm_whichMonth;
    }

    public int getMonthAlarm_totalMonth() {
        return monthAlarm_totalMonth;
    }

    public void setMonthAlarm_totalMonth(int monthAlarm_totalMonth) {
        this.monthAlarm_totalMonth = monthAlarm_totalMonth;
    }

    @Override
    public String toString() {
        return "AuxClockSetting{" +
                "id=" + id +
                ", alarmAuxId=" + alarmAuxId +
                ", circular_day=" + circular_day +
                ", whichDay_Today=" + whichDay_Today +
                ", whichDay_Today_Date=" + whichDay_Today_Date +
                ", timeList=" + timeList +
                ", timeNum=" + timeNum +
                ", isTimeOpened=" + isTimeOpened +
                ", whichDay=" + whichDay +
                ", whichDayTime=" + whichDayTime +
                ", monthAlarmTimeList=" + monthAlarmTimeList +
                ", monthAlarm_whichTime=" + monthAlarm_whichTime +
                ", monthAlarm_lastDay_or_custom=" + monthAlarm_lastDay_or_custom +
                ", monthAlarm_selectedDates=" + monthAlarm_selectedDates +
                ", monthAlarm_whichDate=" + monthAlarm_whichDate +
                ", monthAlarm_selectedMonths=" + monthAlarm_selectedMonths +
                ", monthAlarm_whichMonth=" + monthAlarm_whichMonth +
                ", monthAlarm_totalMonth=" + monthAlarm_totalMonth +
                '}';
    }
}
