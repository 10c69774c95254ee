package com.meltalor.mysimplealarm.Fragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.Interface.CircularDayItemClickListener;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;
import com.meltalor.mysimplealarm.entity.SelectedDatesOfMonthAlarm;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmFragment extends Fragment implements CircularDayItemClickListener {

    private static String TAG = "AlarmFragment";
    private ClockAlarmManager mClockAlarmManager;//闹钟管理类
    private MaterialTextView tv_monthAlarmDate, tv_repeatedMonth, dateToExecuteText, repeatedBetweenDaysText, repeatedInWeekText;

    SharedPreferencesHelper sharedPreferencesHelper;

    private RepeatedBetweenDaysModel repeatedBetweenDaysModel;
    private DateToExecuteModel dateToExecuteModel = null;
    private RepeatedInWeekModel repeatedInWeekModel = null;

    private int intervalDay;//闹钟间隔时间

    /**
     * This is the length of the day cycle used by type 2, so whichDay runs from 1 to this value.
     */
    private int circular_day = 8;
    private List<Boolean> monthAlarmSelectedDates = new ArrayList<>();
    private List<Boolean> monthAlarmSelectedMonth = new ArrayList<>();
    private int monthAlarmType = 0;
    private int totalMonth = 12;

    private AuxClockSetting auxClockSetting;

    private void generateDateSeq() {


        ClockSetting tempClockSetting = mClockAlarmManager.getClockSetting();

        // 安排开始执行闹钟的时间
        long startTime = tempClockSetting.getStartTime();
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(startTime);
        int year = tempCal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, while LocalDate.of expects 1 to 12.
        int month = tempCal.get(Calendar.MONTH) + 1;
        int day = tempCal.get(Calendar.DAY_OF_MONTH);

        // 为mClockAlarmManager设置年份，随后取出序列
        mClockAlarmManager.setGeneratedSeqYear(year);


        LocalDate firstdayofAlarm = LocalDate.of(year, month, day);
        MyLog.d("debug", "firstdayofAlarm:" + firstdayofAlarm.toString());

        // 生成当年时间列表
        List<LocalDate> dates = new ArrayList<>();

        LocalDate lastdayofYear;
        LocalDate currentDate;

        int clockType = tempClockSetting.getType();

        currentDate = LocalDate.now();
        // The sequence only covers the start day through December 31 of the start year.
        // setGeneratedSeqYear records which year that is.
        lastdayofYear = firstdayofAlarm.with(TemporalAdjusters.lastDayOfYear());
        MyLog.d("debug", "lastdayofYear:" + lastdayofYear.toString());
        MyLog.d("debug", "days:" + String.valueOf(firstdayofAlarm.until(lastdayofYear, ChronoUnit.DAYS)));

        // Types 0 to 3 select interval, weekly, cycle and monthly rules. Any other type leaves the
        // list empty.
        if (clockType == 0) {

            boolean bBetweenDays = tempClockSetting.getRepeatedBetweenDaysModel().getType() == 1;
            if (bBetweenDays) {
                // 隔日模式


                int intervalDay = tempClockSetting.getRepeatedBetweenDaysModel().getIntervalDay();

                // The bound is inclusive, so the last day of the year can be added. Example: start
                // 2024-12-25 with interval 3 gives 12-25, 12-28 and 12-31. intervalDay must be
                // positive, because with 0 the date never advances and the loop never ends.
                while (firstdayofAlarm.isBefore(lastdayofYear) || firstdayofAlarm.isEqual(lastdayofYear)) {
                    dates.add(firstdayofAlarm);
                    firstdayofAlarm = firstdayofAlarm.plusDays(intervalDay);
                }
            } else {
                // 不重复
                dates.add(firstdayofAlarm);
            }

        } else if (clockType == 1) {

            boolean bInWeek = tempClockSetting.getRepeatedInWeekModel().getType() == 1;
            // 周模式

            if (bInWeek) {


                String beginData;
                String endData;

                // 使用java 8 DateTimeFormatter方法来将localDate转换为string
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                // The weekday helper takes yyyy-MM-dd strings, so both bounds are formatted that
                // way.
                beginData = firstdayofAlarm.format(formatter);
                endData = lastdayofYear.format(formatter);

                List<Boolean> bWeekData = tempClockSetting.getRepeatedInWeekModel().bWeekData;

                // Index 0 of bWeekData is Sunday, matching the helper's weekDay numbering.
                for (int i = 0; i < 7; i++) {


                    // 如果当前日期为选中的，则将该日期接到时间列表后
                    if (bWeekData.get(i)) {
                        List<LocalDate> localDates = mygetDayOfWeekWithinDateInterval(beginData, endData, i);
                        dates.addAll(localDates);
                    }
                }

                // Dates are appended one weekday at a time (all Sundays, then all Mondays, and so
                // on), so sorting restores calendar order.
                Collections.sort(dates);


            } else {
                // 不重复
                dates.add(firstdayofAlarm);
            }

        } else if (clockType == 2) {
            // 循环模式
            List<Boolean> weekDays = auxClockSetting.getIsTimeOpened();
            int currentDay = auxClockSetting.getWhichDay();


            // currentDay is 1-based and indexes weekDays at currentDay - 1, wrapping from
            // circular_day back to 1. Example: whichDay 7 in an 8-day cycle gives positions 7, 8,
            // 1, 2 on consecutive days.
            while (firstdayofAlarm.isBefore(lastdayofYear) || firstdayofAlarm.isEqual(lastdayofYear)) {
                // 循环中的第currentDay天开启时加入该日期
                if (weekDays.get(currentDay - 1)) {
                    dates.add(firstdayofAlarm);
                }
                firstdayofAlarm = firstdayofAlarm.plusDays(1);
                if (currentDay == circular_day) {
                    currentDay = 1;
                } else {
                    currentDay++;
                }
            }

        } else if (clockType == 3) {
            // 月模式

            int aMonth = auxClockSetting.getMonthAlarm_lastDay_or_custom();

            List<Boolean> dayBooleanList = auxClockSetting.getMonthAlarm_selectedDates();
            List<Boolean> monthList = auxClockSetting.getMonthAlarm_selectedMonths();

            // A value of 0 means the last day of each selected month. monthList is indexed 0
            // (January) to 11.
            if (aMonth == 0) {
                // 所选月份的最后一天

                for (int i = firstdayofAlarm.getMonthValue() - 1; i < 12; i++) {

                    if (monthList.get(i)) {

                        // lengthOfMonth accounts for leap years, so February ends on the 29th in a
                        // leap year.
                        int lengthOfMonth = LocalDate.of(firstdayofAlarm.getYear(), i + 1, 1).lengthOfMonth();
                        LocalDate tempLocalDate = LocalDate.of(firstdayofAlarm.getYear(), i + 1, lengthOfMonth);
                        dates.add(tempLocalDate);
                    }

                }


            } else {
                // 所选月份中的所选日期

                for (int i = firstdayofAlarm.getMonthValue() - 1; i < 12; i++) {

                    if (monthList.get(i)) {

                        int lengthOfMonth = LocalDate.of(firstdayofAlarm.getYear(), i + 1, 1).lengthOfMonth();
                        // Only days that exist in the month are checked, so a selected day 31 is
                        // skipped in 30-day months and days 29 to 31 are skipped in February as
                        // needed. dayBooleanList needs at least as many entries as the longest
                        // month.
                        for (int j = 0; j < lengthOfMonth; j++) {

                            if (dayBooleanList.get(j)) {
                                LocalDate tempLocalDate = LocalDate.of(firstdayofAlarm.getYear(), i + 1, j + 1);

                                dates.add(tempLocalDate);
                            }


                        }
                    }

                }


            }
        }

        // 设置当前年的时间列表
        mClockAlarmManager.setDateSeq(dates);
        MyLog.d("debug", "dates size: " + String.valueOf(dates.size()));
        MyLog.d("debug", dates.toString());

        // This round trip through the comma-separated form is only logged. The stored sequence is
        // the list set above.
        String datesLocalDateString = ListLocalDateToString(dates);
        MyLog.d("debug", "myLocalDates To String: " + datesLocalDateString);
        MyLog.d("debug", "convert string to list localdate:" + StringToListLocalDate(datesLocalDateString).toString());

    }


    // 返回区间内星期序号为weekDay（0为周日）的所有日期
    public static List<LocalDate> mygetDayOfWeekWithinDateInterval(String begin, String end, int weekDay) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<LocalDate> result = new ArrayList<>();
        Date d2;
        Date d1[] = new Date[2];
        Calendar cd = Calendar.getInstance();
        String[] bE = {begin, end};
        for (int d = 0; d < 2; d++) {
            String[] s = bE[d].split("[^\\d]+");
            // Splitting on runs of non-digits turns "2024-03-05" into 2024, 3, 5, and Calendar
            // months are zero-based, hence the minus one. set() leaves the time of day untouched,
            // so both bounds share the current time and the end date stays inclusive.
            cd.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            Date k = cd.getTime();
            d1[d] = k;
        }

        d2 = d1[0];

        while (d2.compareTo(d1[1]) <= 0) {
            cd.setTime(d2);
            // DAY_OF_WEEK is 1 for Sunday, so after subtracting 1, weekDay runs 0 (Sunday) to 6
            // (Saturday), the same indexing as bWeekData.
            if (cd.get(Calendar.DAY_OF_WEEK) - 1 == weekDay) {
                result.add(LocalDate.parse(sdf.format(d2)));
            }
            cd.add(Calendar.DAY_OF_MONTH, 1);
            d2 = cd.getTime();
        }

        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateToExecuteModel _dateToExecuteModel) {
        MyLog.d("debug", "_dateToExecuteModel:" + _dateToExecuteModel.toString());
        dateToExecuteModel = _dateToExecuteModel.myClone();
        if (dateToExecuteModel.getType() == 0) {
            //今天开始执行
            if (dateToExecuteModel.getDelayDays() == 0) {
                dateToExecuteText.setText("今天开始执行");
            }

            //delay
            else {
                dateToExecuteText.setText(dateToExecuteModel.getDelayDays() + "天后开始执行");
            }
        } else if (dateToExecuteModel.getType() == 1) {
            //custom
            dateToExecuteText.setText(dateToExecuteModel.getDate());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedBetweenDaysModel _repeatedBetweenDaysModel) {

        MyLog.d("debug", "repeatedBetweenDaysModel:" + repeatedBetweenDaysModel.toString());
        MyLog.d("debug", "_repeatedBetweenDaysModel:" + _repeatedBetweenDaysModel.toString());
        if (_repeatedBetweenDaysModel.getType() == 0) {
            //不重复
            repeatedBetweenDaysText.setText("不重复");
        } else {
            //间隔天数
            repeatedBetweenDaysText.setText("间隔天数：" + _repeatedBetweenDaysModel.getIntervalDay() + "天");
        }
        // The previous model is logged first, then replaced by a copy of the incoming one.
        repeatedBetweenDaysModel = _repeatedBetweenDaysModel.myClone();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RepeatedInWeekModel _repeatedInWeekModel) {

        MyLog.d("debug", "repeatedInWeekModel:" + repeatedInWeekModel.toString());
        MyLog.d("debug", "_repeatedInWeekModel:" + _repeatedInWeekModel.toString());
        if (_repeatedInWeekModel.getType() == 0) {
            //0不重复 1周模式
            repeatedInWeekText.setText("不重复");
        } else if (_repeatedInWeekModel.getType() == 1) {

            // 周模式
            List<Boolean> bWeeks = _repeatedInWeekModel.getbWeekData();
            int bWeeksSize = bWeeks.size();
            int j;
            // 检查是否有真
            for (j = 0; j < bWeeksSize; j++) {
                if (bWeeks.get(j)) {
                    break;
                }
            }


            // 全假模式，type=0
            if (j == bWeeksSize) {
                _repeatedInWeekModel.setType(0);
                repeatedInWeekText.setText("不重复");
            } else if (j < bWeeksSize) {
                String tempString = "";
                int tempRepeatedDays = 0;

                // 周日被设置为每周的第一天时，周日排在最前
                if (!sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0) || !bWeeks.get(0)) {
                } else {
                    tempString += "周日 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(1)) {
                    tempString += "周一 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(2)) {
                    tempString += "周二 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(3)) {
                    tempString += "周三 ";
                    tempRepeatedDays++;
                }
                if (bWeeks.get(4)) {
                    tempString += "周四 ";
                    tempRepeatedDays++;
                }

                if (bWeeks.get(5)) {
                    tempString += "周五 ";
                    tempRepeatedDays++;
                }
                if (bWeeks.get(6)) {
                    tempString += "周六 ";
                    tempRepeatedDays++;
                }


                // 周一被设置为每周的第一天时，周日排在最后
                if (!sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1) || !bWeeks.get(0)) {

                } else {
                    tempString += "周日 ";
                    tempRepeatedDays++;
                }

                // When all seven days are selected, the label shows every day instead of listing
                // them.
                if (tempRepeatedDays == 7) {
                    tempString = "每天";
                }
                repeatedInWeekText.setText(tempString);


                // The count is written to the incoming model before it is cloned, so the stored
                // copy carries it.
                _repeatedInWeekModel.setTotalRepeatedDays(tempRepeatedDays);
            }
        }
        repeatedInWeekModel = _repeatedInWeekModel.myClone();

        MyLog.d("debug", "repeatedInWeekModel:" + repeatedInWeekModel.toString());
    }


    public static String ListLocalDateToString(List<LocalDate> myLocalDates) {
        if (myLocalDates != null) {
            int size = myLocalDates.size();
            StringBuilder stringBuilder = null;
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // The first element always gets a trailing comma, so a one-date list becomes
                    // "2024-01-01,". String.split drops trailing empty strings, so
                    // StringToListLocalDate still reads it back as one date.
                    stringBuilder = new StringBuilder(myLocalDates.get(0).toString() + ",");
                } else if (i != size - 1) {
                    stringBuilder.append(myLocalDates.get(i).toString()).append(",");
                } else {
                    stringBuilder.append(myLocalDates.get(i).toString());
                }

            }

            if (stringBuilder == null) {
                return "";
            }
            return String.valueOf(stringBuilder);

        } else {
            return "";
        }

    }

    public static List<LocalDate> StringToListLocalDate(String myLocalDates) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


        List<LocalDate> temp = new ArrayList<>();
        // An empty string gives an empty list. A null argument throws on equals().
        if (myLocalDates.equals("")) {
            return temp;
        } else {
            String[] StringDates = myLocalDates.split(",");
            LocalDate temp_dateTime;
            for (String date : StringDates) {
                temp_dateTime = LocalDate.parse(date);
                temp.add(temp_dateTime);
            }
            return temp;
        }
    }


    /**
     * Same walk as mygetDayOfWeekWithinDateInterval, but it returns yyyy-MM-dd strings.
     */
    public static List<String> getDayOfWeekWithinDateInterval(String begin, String end, int weekDay) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<String> result = new ArrayList<String>();
        Date d2;
        Date d1[] = new Date[2];
        Calendar cd = Calendar.getInstance();
        String[] bE = {begin, end};
        for (int d = 0; d < 2; d++) {
            String[] s = bE[d].split("[^\\d]+");
            cd.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            Date k = cd.getTime();
            d1[d] = k;
        }

        d2 = d1[0];

        while (d2.compareTo(d1[1]) <= 0) {
            cd.setTime(d2);
            if (cd.get(Calendar.DAY_OF_WEEK) - 1 == weekDay) {
                result.add(sdf.format(d2).toString());
            }
            cd.add(Calendar.DAY_OF_MONTH, 1);
            d2 = cd.getTime();
        }

        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMessageEvent(SelectedDatesOfMonthAlarm selectedDatesOfMonthAlarm) {
        // 点击了某日选择器的关闭dialog按钮
        MyLog.d(TAG, "close DayOfMonthSelectorFragment or DayOfMonthFragment dialog");
        MyLog.d(TAG, "selectedDatesOfMonthAlarm:" + selectedDatesOfMonthAlarm.toString());
        monthAlarmType = selectedDatesOfMonthAlarm.getTypeOfMonthAlarmDate();
        monthAlarmSelectedDates = selectedDatesOfMonthAlarm.getSelectedDates();


        // 如果存在将闹钟设置为月末执行的情况则不主动调整月闹钟的月份所选
        if (monthAlarmType == 0) {
            tv_monthAlarmDate.setText("每月最后1天");
        } else {


            // 显示列表
            int tempSize = monthAlarmSelectedDates.size();

            StringBuilder tempString = new StringBuilder();

            for (int i = 0; i < tempSize; i++) {

                // 如果是选中的 就把data加入下方显示的string

                if (monthAlarmSelectedDates.get(i)) {

                    tempString.append(String.valueOf(i + 1)).append(",");
                }

            }
            // 不能设为0天，必须最少执行1天
            // 没有一天是真的情况
            if (tempString.length() == 0) {
                tempString.append("1,");
                monthAlarmSelectedDates.set(0, true);
            }

            // 去掉最后一个逗号
            tempString = new StringBuilder(tempString.substring(0, tempString.length() - 1));
            tv_monthAlarmDate.setText("每月第" + tempString + "天");


            // 所选日期在所选月份中都不存在时，自动选上1月
            boolean bAdjustSet;
            // Day 31 is checked first because it fits the fewest months. The list must hold at
            // least 31 entries.
            if (monthAlarmSelectedDates.get(30)) {
                // 特殊日期31 周期为 1 3 5 7 8 10 12
                if (!monthAlarmSelectedMonth.get(0) && !monthAlarmSelectedMonth.get(2) && !monthAlarmSelectedMonth.get(4) &&
                        !monthAlarmSelectedMonth.get(6) && !monthAlarmSelectedMonth.get(7) && !monthAlarmSelectedMonth.get(9) && !monthAlarmSelectedMonth.get(11)) {
                    bAdjustSet = true;
                    MyLog.d(TAG, "month alarm selected dates can't be executed in selected month!!");
                } else {
                    bAdjustSet = false;
                    MyLog.d(TAG, "month alarm selected dates are ok");
                }
            } else if (monthAlarmSelectedDates.get(29) || monthAlarmSelectedDates.get(28)) {
                // 特殊日期30，29 周期为除2月外的月份
                if (!monthAlarmSelectedMonth.get(0) && !monthAlarmSelectedMonth.get(2) && !monthAlarmSelectedMonth.get(4) &&
                        !monthAlarmSelectedMonth.get(6) && !monthAlarmSelectedMonth.get(7) && !monthAlarmSelectedMonth.get(9) && !monthAlarmSelectedMonth.get(11) &&
                        !monthAlarmSelectedMonth.get(3) && !monthAlarmSelectedMonth.get(5) && !monthAlarmSelectedMonth.get(8) && !monthAlarmSelectedMonth.get(10)) {
                    // 这个经过判断是需要调整的时候
                    bAdjustSet = true;
                    MyLog.d(TAG, "month alarm selected dates can't be executed in selected month!!");
                } else {
                    bAdjustSet = false;
                    MyLog.d(TAG, "month alarm selected dates are ok");
                }
            } else {
                bAdjustSet = false;
            }

            // If no selected month can hold the chosen dates, January is switched on so that at
            // least one month can run them.
            if (bAdjustSet) {
                monthAlarmSelectedMonth.set(0, true);
            }


            if (bAdjustSet) {
                tempString = new StringBuilder();

                int adjustNum = 0;
                for (int i = 0; i < 12; i++) {

                    if (monthAlarmSelectedMonth.get(i)) {
                        tempString.append(String.valueOf(i + 1) + "月").append(",");
                        adjustNum++;
                    }

                }
                // totalMonth and the month label are refreshed only when January had to be added.
                // Otherwise they keep their earlier values.
                totalMonth = adjustNum;
                // All twelve months show as every month. Otherwise the list of months is shown
                // without its final comma.
                if (totalMonth == 12) {
                    tv_repeatedMonth.setText("每月");
                } else {
                    tempString = new StringBuilder(tempString.substring(0, tempString.length() - 1));
                    tv_repeatedMonth.setText(tempString);
                }

            }


        }
    }
}
