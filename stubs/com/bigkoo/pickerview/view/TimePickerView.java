// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any registry): year to second wheels, the shown ones chosen by the type, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options, 6);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, old, value) -> {
                setTime(read());
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(read().getTime());
            });
        }
        setTime(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void setTime(Calendar calendar) {
        Calendar time = (Calendar) (calendar.before(start) ? start : calendar.after(end) ? end : calendar).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            int min = i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
            int max = i == 0 ? end.get(Calendar.YEAR) : time.getActualMaximum(FIELDS[i]);
            String label = options.labels[i] == null ? "" : options.labels[i];
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) items.add((i == 1 ? v + 1 : v) + label);
            wheels[i].setItems(items, time.get(FIELDS[i]) - min);
        }
    }

    private Calendar read() {
        Calendar calendar = date(start.get(Calendar.YEAR) + wheels[0].getValue(), wheels[1].getValue(), 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) calendar.set(FIELDS[i], wheels[i].getValue());
        return calendar;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(read().getTime(), null);
    }
}
