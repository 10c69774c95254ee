/*
 * Shows alarm dates on a month calendar and a one-week calendar, with Chinese lunar dates, plus a
 * list of the alarms that fall on the selected date. Two background database reads start in
 * onCreateView. One builds the adapter for the list. The other collects every alarm date for the
 * calendar dots, then sets up both calendars and the mode switch. A date chosen by tap, scroll or
 * menu goes through selectDate, which redraws the affected cells through bindDate and reloads the
 * list through updateAdapterForDate. Vertical swipes arrive from the hosting MainActivity through
 * a GestureDetector, and onScroll turns them into toggles of the week-mode checkbox, which
 * animates between the two views.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.core.ExtensionsKt;
import com.kizitonwose.calendar.core.Week;
import com.kizitonwose.calendar.core.WeekDay;
import com.kizitonwose.calendar.core.WeekDayPosition;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.MarginValues;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.kizitonwose.calendar.view.WeekDayBinder;
import com.meltalor.mysimplealarm.Activity.AboutActivity;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.SettingActivity;
import com.meltalor.mysimplealarm.Adapter.EventAdapter2;
import com.meltalor.mysimplealarm.Converters.ListLocalDateConverter;
import com.meltalor.mysimplealarm.Interface.MyOnTouchListener;
import com.meltalor.mysimplealarm.LunarCalender2;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.ViewExt;
import com.meltalor.mysimplealarm.databinding.CalendarDayBinding;
import com.meltalor.mysimplealarm.databinding.FragmentAlarmCalendarBinding;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.Event2;
import com.meltalor.mysimplealarm.entity.GlobalSetting;
import com.meltalor.mysimplealarm.entity.IdDateSeq;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Acts as its own gesture listener and as the adapter's click callback, so swipes and list taps
 * all come back into this fragment.
 */
public class AlarmCalendarFragment extends Fragment implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, EventAdapter2.ClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private String mParam1;
    private String mParam2;

    /**
     * Comes from the stored global setting and decides how the list adapter is built; it stays
     * false if that read fails.
     */
    private Boolean debugMode=false;
    private MaterialToolbar materialToolbar;

    /**
     * Created in onCreateView; bindDate and selectDate both call it, so neither may run before the
     * view exists.
     */
    private LunarCalender2 lunarCalender;

    private EventAdapter2 eventsAdapter;

    private FragmentAlarmCalendarBinding binding;

    private CalendarView monthCalendarView;

    private RecyclerView exThreeRv;

    private TextView exOneMonthText;
    private TextView exOneYearText;
    private TextView lunarDateText;

    private WeekCalendarView weekCalendarView;

    /**
     * True while the month calendar is the active mode; selectDate uses it to decide whether the
     * week calendar also needs a redraw.
     */
    private boolean isMonthView = true;

    /**
     * The two display modes that onScroll checks before toggling, so a repeated swipe in the same
     * direction does nothing.
     */
    enum State {
        MONTHVIEW, WEEKVIEW
    }
    /**
     * Set by onScroll before it toggles the checkbox, and set again by the checkbox listener, so
     * both paths leave the same value.
     */
    private State state = State.MONTHVIEW;
    /**
     * Receives touch events only through the listener registered with MainActivity, not from a
     * view of this fragment.
     */
    private GestureDetector gestureDetector = null;

    /**
     * Kept as a field so that onDestroy can unregister the same instance that onCreateView
     * registered.
     */
    private MyOnTouchListener myOnTouchListener = null;

    /**
     * The date whose cell is highlighted and whose alarms are listed; only selectDate changes it.
     */
    private LocalDate selectedDate = LocalDate.now();
    /**
     * Weekday of the selected date, kept so that scrolling the week calendar selects the same
     * weekday in the new week.
     */
    private DayOfWeek _dayOfWeek = selectedDate.getDayOfWeek();
    /**
     * Captured once when the fragment is constructed and used by bindDate to mark the current day;
     * it is not refreshed later.
     */
    private LocalDate today = LocalDate.now();
    private String title;
    private final HashMap<LocalDate, List<Event2>> events = new HashMap<>();
    private final Map<LocalDate, Boolean> map = IntStream.rangeClosed(1, 365)
            .mapToObj(i -> LocalDate.ofYearDay(LocalDate.now().getYear(), i))
            .collect(Collectors.toMap(x -> x, x -> false));

    /**
     * Every date that any stored alarm repeats on; bindDate shows a dot for the dates it contains.
     * It is filled only in the second query in onCreateView.
     */
    private final Set<LocalDate> set = new HashSet<>();

    public AlarmCalendarFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments bundle, and onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static AlarmCalendarFragment newInstance(String param1, String param2) {
        AlarmCalendarFragment fragment = new AlarmCalendarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MyLog.d(TAG, "onAttach()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment was built with the empty constructor rather
        // than with newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        MyLog.d(TAG, "onCreate()");
    }

    /**
     * Binds the views, hooks gestures and the toolbar menu, then starts two database reads whose
     * callbacks finish the setup on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAlarmCalendarBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // These views are cached in fields because the scroll listeners, bindDate and selectDate
        // use them long after this method has returned.
        materialToolbar = binding.topAppBar;

        monthCalendarView = binding.exOneCalendar;

        exThreeRv =  binding.exThreeRv;

        lunarCalender = new LunarCalender2();

        lunarDateText = binding.lunarDateText;

        weekCalendarView = binding.exOneWeekCalendar;

        // onScroll is the only callback here that reacts; the tap and press callbacks all return
        // false.
        gestureDetector = new GestureDetector(getActivity(), this);
        gestureDetector.setIsLongpressEnabled(true);
        gestureDetector.setOnDoubleTapListener(this);

        // Feeds each touch event that the activity passes on into the gesture detector. The
        // listener is registered with the hosting activity, so the fragment must be attached to a
        // MainActivity.
        myOnTouchListener = new MyOnTouchListener() {
            @Override
            public Boolean onTouch(MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };

        ((MainActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);

        MyLog.d(TAG, "onCreateView()");

        // Menu actions: today scrolls the active calendar to the current date and selects it,
        // while about and setting each open their own activity.
        materialToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // The scroll runs before updateTitle so that the title is read from the calendar
                // after it has moved to the current date.
                if (id == R.id.today) {
                    MyLog.d(TAG, "clicked today");
                    if(isMonthView) monthCalendarView.scrollToDate(LocalDate.now());
                    else weekCalendarView.scrollToWeek(LocalDate.now());
                    updateTitle();
                    selectDate(LocalDate.now());
                    return true;
                } else if (id == R.id.about) {
                    MyLog.d(TAG, "clicked about");
                    Intent intent = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    return true;
                } else if (id == R.id.setting) {
                    MyLog.d(TAG, "clicked setting");
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    return true;
                }
                // Ids that match none of the items are reported as unhandled.
                return false;
            }
        });

        // The list is vertical, and it has no adapter until the global-setting read below
        // completes.
        exThreeRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Reads the global setting on the io scheduler and handles the result on the main thread,
        // because the callbacks create views and adapters.
        ClockAlarmDataBase.getDataBase(getActivity())
                .globalSettingDao().getGlobalSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GlobalSetting>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GlobalSetting globalSetting) {
                        // Applied before the adapter is built, because the adapter takes the debug
                        // flag in its constructor.
                        debugMode = globalSetting.getDebugMode();
                        eventsAdapter = new EventAdapter2(debugMode, AlarmCalendarFragment.this::clickListener);
                        exThreeRv.setAdapter(eventsAdapter);
                        // A selection made earlier found no adapter and dropped its list, so the
                        // list for the current date is reloaded here.
                        updateAdapterForDate(selectedDate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyLog.d(TAG, "getGlobalSetting failed: " + e);
                        // On failure the adapter is still built, using the default debugMode of
                        // false, so the list works anyway.
                        eventsAdapter = new EventAdapter2(debugMode, AlarmCalendarFragment.this::clickListener);
                        exThreeRv.setAdapter(eventsAdapter);
                        updateAdapterForDate(selectedDate);
                    }
                });
        // A second read of every alarm's id and date sequence; the calendars are set up only after
        // it succeeds, because the dots depend on it.
        ClockAlarmDataBase.getDataBase(getActivity())
                .clockAlarmDao().getIdDateSeq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IdDateSeq>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<IdDateSeq> idDateSeqs) {
                        MyLog.d("calendar", "onSuccess");

                        // Decodes each stored date-sequence string and merges its dates into the
                        // set; a date shared by several alarms is kept once.
                        for (int i = 0, size=idDateSeqs.size(); i < size; i++) {
                            List<LocalDate> dates = ListLocalDateConverter.StringToListLocalDate(idDateSeqs.get(i).dateSeq);
                            set.addAll(dates);
                        }

                        // The week starts on Sunday, and the legend labels, the week-scroll index
                        // and both calendar setups all rely on that order.
                        List<DayOfWeek> daysOfWeek = ExtensionsKt.daysOfWeek(DayOfWeek.SUNDAY);

                        LinearLayout legendLayout_ = binding.legendLayout.getRoot();
                        String s = null;
                        // Writes the Chinese weekday labels, Sunday first, into the legend
                        // children by position, so child 0 must be Sunday to match daysOfWeek.
                        for (int i = 0, size = legendLayout_.getChildCount(); i < size; i++) {
                            TextView textView = (TextView) legendLayout_.getChildAt(i);
                            switch (i) {
                                case 0: s = "日"; break;
                                case 1: s = "一"; break;
                                case 2: s = "二"; break;
                                case 3: s = "三"; break;
                                case 4: s = "四"; break;
                                case 5: s = "五"; break;
                                case 6: s = "六"; break;
                            }
                            textView.setText(s);
                            textView.setTextColor(getActivity().getColor(R.color.black));
                        }

                        // Both calendars cover January 1901 through December 2099 and open on the
                        // current month.
                        YearMonth currentMonth = YearMonth.now();
                        YearMonth startMonth = YearMonth.of(1901, 1);
                        YearMonth endMonth = YearMonth.of(2099, 12);

                        setupMonthCalendar(startMonth, endMonth, currentMonth, daysOfWeek);
                        setupWeekCalendar(startMonth, endMonth, currentMonth, daysOfWeek);
                        // Only on a fresh start is today selected; each call is posted so that it
                        // runs after the calendars have processed their setup.
                        if (savedInstanceState == null) {
                            monthCalendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.d(TAG, "savedInstanceState == null");
                                    selectDate(today);
                                }
                            });
                            weekCalendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.d(TAG, "savedInstanceState == null");
                                    selectDate(today);
                                }
                            });
                        }

                        // The listener is installed here, so switching modes becomes possible only
                        // after this read has succeeded.
                        binding.weekModeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Checked means week mode; the matching calendar is first scrolled
                                // to the selected date so both show the same place.
                                isMonthView = !isChecked;
                                if (isChecked) {
                                    state = State.WEEKVIEW;
                                    if(weekCalendarView!=null)weekCalendarView.scrollToWeek(selectedDate);
                                } else {
                                   state = State.MONTHVIEW;
                                   monthCalendarView.scrollToDate(selectedDate);
                                }

                                // The collapsed height is the week calendar's height. The expanded
                                // height is that height times the number of week rows in the
                                // visible month: a height of 120 and a month with 5 rows gives
                                // 600.
                                int oneWeekHeight = weekCalendarView.getHeight();
                                int sixWeekHeight = oneWeekHeight * monthCalendarView.findFirstVisibleMonth().getWeekDays().size();
                                // Into week mode it animates from the expanded height down to one
                                // row; into month mode it animates from one row up to the expanded
                                // height.
                                ValueAnimator animator = ValueAnimator.ofInt(isChecked ? sixWeekHeight : oneWeekHeight, !isChecked ? sixWeekHeight : oneWeekHeight);
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        // Each frame sets a fixed height on the month calendar and
                                        // asks every child view to lay out again, so the rows
                                        // follow the new size.
                                        ViewGroup.LayoutParams layoutParams = monthCalendarView.getLayoutParams();
                                        layoutParams.height = (Integer) animation.getAnimatedValue();
                                        monthCalendarView.setLayoutParams(layoutParams);

                                        for (View view : ViewExt.getAllSubviews(monthCalendarView)) {
                                            view.requestLayout();
                                        }
                                    }
                                });
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // When going back to month mode, the month calendar must
                                        // be visible before it starts to grow, so the views are
                                        // swapped at the start.
                                        if (!isChecked) {
                                            weekCalendarView.setVisibility(View.INVISIBLE);
                                            monthCalendarView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                                // Hide the calendar that should be hidden at the end of the animation.
                                            if (isChecked) {
                                                weekCalendarView.setVisibility(View.VISIBLE);
                                                monthCalendarView.setVisibility(View.INVISIBLE);
                                            } else {
                                                // We set a fixed size (of 6 weeks) while scrolling but we have to reset
                                                // it to a wrap_content any time the calendar is in month mode.
                                                ViewGroup.LayoutParams layoutParams = monthCalendarView.getLayoutParams();
                                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                monthCalendarView.setLayoutParams(layoutParams);
                                            }

                                        // The week calendar is redrawn after a switch, because
                                        // selectDate only redraws its cells while week mode is
                                        // active.
                                        weekCalendarView.notifyCalendarChanged();
                                        updateTitle();
                                    }
                                });
                                // The switch animation lasts 250 ms.
                                animator.setDuration(250);
                                animator.start();
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d(TAG, "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.d(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.d(TAG, "onStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.d(TAG, "onDestroyView()");
    }

    /**
     * Unregisters the touch listener that onCreateView registered with MainActivity, so the
     * detector stops receiving events once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).unregisterMyOnTouchListener(myOnTouchListener);
        MyLog.d(TAG, "onDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MyLog.d(TAG, "onDetach()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets up the week calendar: cells are drawn by bindDate, and a scroll listener keeps the
     * selected weekday. The binder and listener are installed before setup so the first pass uses
     * them.
     */
    private void setupWeekCalendar(YearMonth startMonth, YearMonth endMonth, YearMonth currentMonth, List<DayOfWeek> daysOfWeek) {
        weekCalendarView.setDayBinder(new WeekDayBinder<WeekDayViewContainer>() {
            @Override
            public WeekDayViewContainer create(View view) {
                return new WeekDayViewContainer(view);
            }

            @Override
            public void bind(WeekDayViewContainer container, WeekDay weekDay) {
                // The day is stored on the container first, because its click handler reads it.
                // Only dates inside the configured range count as selectable.
                container.setDay(weekDay);
                bindDate(
                    weekDay.getDate(), container.binding, container.textView, container.dotView, container.lunarDateView,
                    weekDay.getDate(),
                    weekDay.getPosition() == WeekDayPosition.RangeDate
                );
            }
        });
        // After a week scroll the title is refreshed and the same weekday is selected in the new
        // week.
        weekCalendarView.setWeekScrollListener(new Function1<Week, Unit>() {
            @Override
            public Unit invoke(Week week) {
                updateTitle();
                // DayOfWeek numbers Monday 1 to Sunday 7, but this week's list starts on Sunday,
                // so 7 becomes 0. Wednesday is 3, which gives days[3], the Wednesday of the new
                // week.
                int index = _dayOfWeek.getValue();
                if(index==7)index=0;
                Log.d(TAG, "week scroll");
                selectDate(week.getDays().get(index).getDate());
                return null;
            }
        });
        // The range runs from the first day of the start month to the last day of the end month,
        // with weeks starting on the first entry of daysOfWeek, Sunday.
        weekCalendarView.setup(startMonth.atDay(1), endMonth.atEndOfMonth(), CollectionsKt.first(daysOfWeek));
        // Opens on the week that holds the selected date.
        weekCalendarView.scrollToDate(selectedDate);

        // Horizontal margins of 30 on each side, the same as the month calendar's.
        MarginValues weekMonthMargins = new MarginValues(30,0,30,0);
        weekCalendarView.setWeekMargins(weekMonthMargins);
    }

    /**
     * Sets up the month calendar the same way: cells are drawn by bindDate, and a scroll listener
     * carries the selected day of the month over to the month scrolled to.
     */
    private void setupMonthCalendar(YearMonth startMonth, YearMonth endMonth, YearMonth currentMonth, List<DayOfWeek> daysOfWeek) {
        monthCalendarView.setDayBinder(new MonthDayBinder<DayViewContainer>() {
            @Override
            public DayViewContainer create(View view) {
                return new DayViewContainer(view);
            }

            // Only days that belong to the shown month are selectable; the leading and trailing
            // days of neighbouring months are drawn blank by bindDate.
            @Override
            public void bind(DayViewContainer container, CalendarDay data) {
                // Set up your day container/holder when binding the data for a day.

                container.setDay(data);

                View container_v = container.getView();
                int[] location = new int[]{0,0};
                container_v.getLocationInWindow(location);

                bindDate(
                    data.getDate(), container.binding, container.textView, container.dotView, container.lunarDateView,
                    data.getDate(),
                    data.getPosition() == DayPosition.MonthDate
                );
            }
        });
        // Runs after each month scroll and selects a date in the new month.
        monthCalendarView.setMonthScrollListener(new Function1<CalendarMonth, Unit>() {
            @Override
            public Unit invoke(CalendarMonth calendarMonth) {
                updateTitle();
                YearMonth monthScrolledTo = calendarMonth.getYearMonth();
                // Keeps the day of the month, limited to the new month's length: a selected 31st
                // becomes the 30th in a 30-day month, and the 28th in a 28-day February.
                if(selectedDate.getDayOfMonth() > monthScrolledTo.lengthOfMonth())selectDate(calendarMonth.getYearMonth().atDay(monthScrolledTo.lengthOfMonth()));
                else selectDate(calendarMonth.getYearMonth().atDay(selectedDate.getDayOfMonth()));
                Log.d(TAG, "month scroll:selectedDate=" + selectedDate.toString());
                return null;
            }
        });
        // Covers every month from startMonth to endMonth, with Sunday as the first column.
        monthCalendarView.setup(startMonth, endMonth, CollectionsKt.first(daysOfWeek));
        // Opens on the current month.
        monthCalendarView.scrollToMonth(currentMonth);

        MarginValues monthMargins = new MarginValues(30,0,30,0);
        monthCalendarView.setMonthMargins(monthMargins);
    }

    /*用於週線月線的*/
    private void updateTitle() {
        // Builds a title of the form "<year>年<month>月". Month mode reads the first visible month.
        // Week mode reads the week's first day, Sunday, so a week that starts in month 3 and ends
        // in month 4 is titled with month 3.
        int month;
        String yearText;
        if(isMonthView) {
            YearMonth firstSeenMonth = monthCalendarView.findFirstVisibleMonth().getYearMonth();
            Month month1 = firstSeenMonth.getMonth();
            yearText = firstSeenMonth.getYear() + "年";
            month = month1.getValue();
        }else{
            Week week = weekCalendarView.findFirstVisibleWeek();
            LocalDate firstSeenMonth = week.getDays().get(0).getDate();
            yearText = firstSeenMonth.getYear() + "年";
            month = firstSeenMonth.getMonthValue();
        }
        String monthText = null;
        switch (month) {
            case 1: monthText = "1月"; break;
            case 2: monthText = "2月"; break;
            case 3: monthText = "3月"; break;
            case 4: monthText = "4月"; break;
            case 5: monthText = "5月"; break;
            case 6: monthText = "6月"; break;
            case 7: monthText = "7月"; break;
            case 8: monthText = "8月"; break;
            case 9: monthText = "9月"; break;
            case 10: monthText = "10月"; break;
            case 11: monthText = "11月"; break;
            case 12: monthText = "12月"; break;
        }
        title = yearText + monthText;
        if (materialToolbar!=null) {
            materialToolbar.setTitle(title);
        }
    }

    /*用於文字和點的*/
    private void bindDate(LocalDate date, CalendarDayBinding binding, TextView textView, View dotView, TextView lunarDateView, LocalDate data, boolean isSelectable) {

        // Draws one cell: the day number, a short lunar label, a highlight for the selected day
        // and for today, and a dot when an alarm falls on the date.
        textView.setText(String.valueOf(date.getDayOfMonth()));

        // The lunar string is split on spaces and needs at least two parts; on the first day of a
        // lunar month (初一) the first part is shown, otherwise the second.
        String lunarDateString = lunarCalender.getLunarString(date.getYear(), date.getMonth().getValue(), date.getDayOfMonth());

        if(!lunarDateString.contains("初一"))lunarDateView.setText(lunarDateString.split(" ")[1]);
        else lunarDateView.setText(lunarDateString.split(" ")[0]);

        // Cells that are not selectable are blanked, not removed, so the grid keeps its shape.
        if (isSelectable) {
            textView.setVisibility(View.VISIBLE);
            lunarDateView.setVisibility(View.VISIBLE);
            // Order of cases: the selected day comes first, with a white-on-filled style if it is
            // also today; then today when not selected; then every other day.
            if (data.equals(selectedDate)) {
                //如果數據匹配選擇日
                if (data.equals(today)) {
                    //如果數據匹配今日
                    textView.setTextColor(getActivity().getColor(R.color.white));
                    binding.frameLayout.setBackgroundResource(R.drawable.calendar_today_selected_bg);
                    dotView.setBackgroundResource(R.drawable.calendar_dotview_white_bg);
                    lunarDateView.setTextColor(getActivity().getColor(R.color.white));
                } else {
                    textView.setTextColor(getActivity().getColor(R.color.example_1_bg));
                    binding.frameLayout.setBackgroundResource(R.drawable.calendar_selected_bg);
                    dotView.setBackgroundResource(R.drawable.calendar_dotview_bg);
                    lunarDateView.setTextColor(getActivity().getColor(R.color.greyDark));
                }
            } else if (data.equals(today)) {
                //如果日期並非選中日,且匹配今日
                if (data.equals(selectedDate)) {
                    //如果數據匹配選中日且匹配今日
                    textView.setTextColor(getActivity().getColor(R.color.white));
                    binding.frameLayout.setBackgroundResource(R.drawable.calendar_today_selected_bg);
                    dotView.setBackgroundResource(R.drawable.calendar_dotview_white_bg);
                    lunarDateView.setTextColor(getActivity().getColor(R.color.white));
                } else {
                    // Today when not selected: text and lunar label use the theme's primary color
                    // over the today background.
                    textView.setTextColor(getThemePrimary());
                    binding.frameLayout.setBackgroundResource(R.drawable.calendar_today_bg);
                    dotView.setBackgroundResource(R.drawable.calendar_dotview_bg);
                    lunarDateView.setTextColor(getThemePrimary());
                }
            } else {
                //如果數據非選中日,且不匹配今日
                textView.setTextColor(getActivity().getColor(R.color.black));
                // Plain days clear any background left by an earlier binding, because the cell
                // views are reused for other dates.
                textView.setBackground(null);
                binding.frameLayout.setBackground(null);
                dotView.setBackgroundResource(R.drawable.calendar_dotview_bg);
                lunarDateView.setTextColor(getActivity().getColor(R.color.greyDark));
            }

            // The dot shows only for dates in the set built from the stored alarm sequences.
            if (set.contains(data)) {
                dotView.setVisibility(View.VISIBLE);
            } else {
                dotView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Dates outside the month or range are hidden, and their styling is reset so that a
            // reused view shows no old highlight.
            textView.setTextColor(getActivity().getColor(R.color.black));
            textView.setVisibility(View.INVISIBLE);
            textView.setBackground(null);
            binding.frameLayout.setBackground(null);
            dotView.setVisibility(View.INVISIBLE);
            lunarDateView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns a vertical drag of more than 100 pixels into a mode switch: a downward drag opens
     * month mode and an upward drag opens week mode. Toggling the checkbox runs its listener,
     * which performs the animation.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 下滑手勢
        Log.d(TAG, "onScroll");
        // Measured from the first down event to the current event, so the total drag counts, not
        // this step's distance.
        float deltaY = e2.getY() - e1.getY();
        // The 100-pixel threshold keeps small drags from switching modes, and the state check
        // stops a continued drag from toggling on every scroll step.
        if (deltaY > 100.0F) {
            Log.d(TAG, "scroll down");
            if (state != State.MONTHVIEW) {
                state = State.MONTHVIEW;
                binding.weekModeCheckBox.toggle();

                // Scrolls the surrounding scroll view back to the top so the calendar stays in
                // sight after the switch.
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        } else if (deltaY < -100.0F) {
            // 上滑手勢
            Log.d(TAG, "scroll up");
            if (state != State.WEEKVIEW) {
                state = State.WEEKVIEW;
                binding.weekModeCheckBox.toggle();

                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }
        return true;
    }

    /**
     * Gesture callbacks other than onScroll do nothing and report the event as unhandled.
     */
    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {

    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        return false;
    }

    /**
     * Holds the views of one month-calendar cell and the CalendarDay last bound to it.
     */
    private class DayViewContainer extends ViewContainer {

        private CalendarDay day;
        private CalendarDayBinding binding;
        private TextView textView;
        private View dotView;
        private TextView lunarDateView;

        public DayViewContainer(View view) {
            super(view);
            binding = CalendarDayBinding.bind(view);
            textView = binding.exOneDayText;
            dotView = binding.exThreeDotView;
            lunarDateView = binding.lunarDateText;
            // A tap selects the day only when it belongs to the shown month; day is always set in
            // bind before the view can be tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (day.getPosition() == DayPosition.MonthDate) {
                        selectDate(day.getDate());
                    }
                }
            });
        }
        public CalendarDay getDay() {
            return day;
        }

        /**
         * Called from bind each time the view is reused, so the click handler acts on the date
         * currently shown.
         */
        public void setDay(CalendarDay day) {
            this.day = day;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public View getDotView() {
            return dotView;
        }

        public void setDotView(View dotView) {
            this.dotView = dotView;
        }

        public TextView getLunarDateView() {
            return lunarDateView;
        }

        public void setLunarDateView(TextView lunarDateView) {
            this.lunarDateView = lunarDateView;
        }
    }

    /**
     * The week-calendar version of the cell holder, built from the same cell layout as the month
     * holder.
     */
    private class WeekDayViewContainer extends ViewContainer {

        private WeekDay day;
        private CalendarDayBinding binding;
        private TextView textView;
        private View dotView;
        private TextView lunarDateView;

        public WeekDayViewContainer(View view) {
            super(view);
            binding = CalendarDayBinding.bind(view);
            textView = binding.exOneDayText;
            dotView = binding.exThreeDotView;
            lunarDateView = binding.lunarDateText;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dates inside the week calendar's configured range can be selected.
                    if (day.getPosition() == WeekDayPosition.RangeDate) {
                        selectDate(day.getDate());
                    }
                }
            });
        }

        public WeekDay getDay() {
            return day;
        }

        public void setDay(WeekDay day) {
            this.day = day;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public View getDotView() {
            return dotView;
        }

        public void setDotView(View dotView) {
            this.dotView = dotView;
        }

        public TextView getLunarDateView() {
            return lunarDateView;
        }

        public void setLunarDateView(TextView lunarDateView) {
            this.lunarDateView = lunarDateView;
        }
    }

    /**
     * Makes date the selection: it updates the lunar header and the selected weekday, redraws the
     * old and new cells, and reloads the list.
     */
    private void selectDate(LocalDate date) {
        if (selectedDate != date) {

            // The full lunar string goes to the header, trimmed and prefixed with 农历, unlike the
            // short label in the cells.
            String ld=lunarCalender.getLunarString(date.getYear(), date.getMonth().getValue(), date.getDayOfMonth());
            ld = ld.trim();

            lunarDateText.setText("农历" + ld);

            // The old date is kept so that its cell can be redrawn without the highlight.
            LocalDate oldDate = selectedDate;
            selectedDate = date;
            _dayOfWeek = selectedDate.getDayOfWeek();

            // The month calendar is always redrawn; the week calendar only in week mode, and the
            // mode switch redraws it fully.
            if (oldDate != null) {
                monthCalendarView.notifyDateChanged(oldDate);
                if(!isMonthView) weekCalendarView.notifyDateChanged(oldDate);
            }
            monthCalendarView.notifyDateChanged(date);
            if(!isMonthView) weekCalendarView.notifyDateChanged(date);
            // Each selection reloads the list for that date from the database.
            updateAdapterForDate(date);
        }
    }

    /**
     * Reads every alarm's date sequence in the background, keeps the alarms whose sequence
     * contains date, and shows them in the list on the main thread.
     */
    private void updateAdapterForDate(LocalDate date) {
        ClockAlarmDataBase.getDataBase(getActivity())
                .clockAlarmDao().getIdDateSeq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IdDateSeq>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<IdDateSeq> idDateSeqs) {
                        // Built fresh for each call, so the list shows only the alarms for this
                        // date.
                        List<Event2> events = new ArrayList<>();
                        for (int i = 0, size = idDateSeqs.size(); i < size; i++) {
                            List<LocalDate> dates = ListLocalDateConverter.StringToListLocalDate(idDateSeqs.get(i).dateSeq);
                            if (dates.contains(date)) {
                                // Each match gets a new random UUID along with the alarm's id, the
                                // date and its first alarm time.
                                events.add(new Event2(UUID.randomUUID().toString(), idDateSeqs.get(i).id, date, idDateSeqs.get(i).firstAlarmTime));
                            }
                        }
                        // Sorted with Event2's own ordering; a list of 0 or 1 entries is left as
                        // it is.
                        if(events.size()>=2)Collections.sort(events);

                        //測試
                        for (int i = 0; i < events.size(); i++) {
                            MyLog.d(TAG, events.get(i).toString());
                        }
                        //測試結束

                        if (eventsAdapter != null) {
                            // Skipped while the adapter is not yet built; the global-setting
                            // callback reloads the list once it creates the adapter.
                            eventsAdapter.setEvents(events);
                            eventsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Resolves the themePrimary attribute from the activity's theme to a color int.
     */
    public int getThemePrimary() {
        int[] attrs = new int[] {R.attr.themePrimary};
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes(attrs);
        // Returns 0 when the theme does not define the attribute; the TypedArray is recycled right
        // after it is read.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    /**
     * Opens AlarmActivity for the id that the adapter reports when a list item is tapped.
     */
    @Override
    public void clickListener(UUID id) {
        startActivity(AlarmActivity.newIntent(getActivity(), id));
    }
}
