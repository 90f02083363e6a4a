/*
 * Stand-in for WheelPicker (com.zyyoona7.picker.DatePickerView): not served. A year wheel and a
 * month wheel (the app picks months only) within a date range; the chosen month is reported as
 * its first day.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView extends LinearLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private int minYear = 1900;
    private int minMonth = 1;
    private int maxYear = 2100;
    private int maxMonth = 12;
    /** The month number shown at the month wheel's position 0. */
    private int firstShownMonth = 1;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = new WheelView(context);
        monthWheelView = new WheelView(context);
        addView(yearWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(monthWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        yearWheelView.setOnItemSelectedListener((wheelView, data, position) -> loadMonths(selectedMonth()));
        loadYears();
        setSelectedDate(new Date());
    }

    public void setDateRange(Date start, Date end) {
        Date keep = getSelectedDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        minYear = calendar.get(Calendar.YEAR);
        minMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.setTime(end);
        maxYear = calendar.get(Calendar.YEAR);
        maxMonth = calendar.get(Calendar.MONTH) + 1;
        loadYears();
        setSelectedDate(keep);
    }

    /** Selects the date's month, moved into the range if it lies outside. */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (year * 12 + month < minYear * 12 + minMonth) {
            year = minYear;
            month = minMonth;
        } else if (year * 12 + month > maxYear * 12 + maxMonth) {
            year = maxYear;
            month = maxMonth;
        }
        yearWheelView.setSelectedPosition(year - minYear);
        loadMonths(month);
    }

    /** The first day of the chosen month, at midnight. */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), selectedMonth() - 1, 1);
        return calendar.getTime();
    }

    private int selectedYear() {
        return minYear + yearWheelView.getSelectedPosition();
    }

    private int selectedMonth() {
        return firstShownMonth + monthWheelView.getSelectedPosition();
    }

    private void loadYears() {
        List<String> labels = new ArrayList<>();
        for (int year = minYear; year <= maxYear; year++) {
            labels.add(year + "年");
        }
        yearWheelView.setData(labels);
    }

    /** Fills the month wheel for the chosen year and selects the wanted month, or the nearest. */
    private void loadMonths(int wantedMonth) {
        int year = selectedYear();
        int from = year == minYear ? minMonth : 1;
        int to = year == maxYear ? maxMonth : 12;
        List<String> labels = new ArrayList<>();
        for (int month = from; month <= to; month++) {
            labels.add(month + "月");
        }
        firstShownMonth = from;
        monthWheelView.setData(labels);
        monthWheelView.setSelectedPosition(Math.max(from, Math.min(to, wantedMonth)) - from);
    }
}
