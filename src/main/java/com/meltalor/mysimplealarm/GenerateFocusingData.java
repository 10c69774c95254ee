package com.meltalor.mysimplealarm;

import com.meltalor.mysimplealarm.entity.FocusingActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Sample focus records for trying out the statistics screens.
 */
public class GenerateFocusingData {

    /**
     * A few new activities (id 0, so the insert assigns one), each with 0 to 3 sessions of
     * 25 minutes on each of the last 30 days, oldest first. The three lists stay index-aligned and
     * the totals match them.
     */
    public static List<FocusingActivity> generateData() {
        String[] titles = {"学习", "阅读", "运动", "写作"};
        String[] times = {"09:30", "14:00", "16:45", "21:10"};
        Random random = new Random();
        LocalDate today = LocalDate.now();
        List<FocusingActivity> list = new ArrayList<>();
        for (String title : titles) {
            FocusingActivity focusingActivity = new FocusingActivity();
            focusingActivity.setFocusingTitle(title);
            for (int day = 29; day >= 0; day--) {
                int sessions = random.nextInt(4);
                for (int i = 0; i < sessions; i++) {
                    focusingActivity.getFocusingEndDates().add(today.minusDays(day));
                    focusingActivity.getFocusingEndTimes().add(times[i]);
                    focusingActivity.getFocusingTimeDuration().add(25);
                    focusingActivity.setFocusedTotalTime(focusingActivity.getFocusedTotalTime() + 25);
                    focusingActivity.setFocusedTotalCount(focusingActivity.getFocusedTotalCount() + 1);
                }
            }
            list.add(focusingActivity);
        }
        return list;
    }
}
