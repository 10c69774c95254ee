package com.meltalor.mysimplealarm;

/**
 * Data-binding property and variable ids. The binding classes and the models use these values as
 * literals, so each number must stay as it is.
 */
public class BR {
  public static final int _all = 0;

  public static final int DateToExecuteModelInstance = 1;

  public static final int BWeekDataList = 2;

  public static final int delayDays = 3;

  public static final int intervalDay = 4;

  public static final int intervalHour = 5;

  public static final int intervalMin = 6;

  public static final int OneDayRepeatedModelInstance = 7;

  public static final int RepeatedBetweenDaysModelInstance = 8;

  public static final int RepeatedInWeekModelInstance = 9;

  public static final int startAlarmTime = 10;

  public static final int stopAlarmTime = 11;

  public static final int type = 12;
}
