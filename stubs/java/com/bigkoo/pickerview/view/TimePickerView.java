// Stand-in for Android-PickerView's TimePickerView: year, month and day wheels (as the type asks); Confirm reports
// the chosen date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker year, month, day;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean dialogMode,
                          int outSideColor, View.OnClickListener onCancel) {
        super(context, dialogMode, outSideColor, onCancel);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(wheels, 1900, 2100, now.get(Calendar.YEAR), type == null || type[0]);
        month = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, type == null || type[1]);
        day = wheel(wheels, 1, 31, now.get(Calendar.DAY_OF_MONTH), type == null || type[2]);
        setWheels(wheels);
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean shown) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    protected void onConfirm(View clickView) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year.getValue());
        calendar.set(Calendar.MONTH, month.getValue() - 1);
        // The day wheel here always runs from 1 to 31, and Confirm cuts a day past the month's end
        // to its last day, so 31 with February 2023 gives 28; the library instead narrows the day
        // wheel to the chosen month's days.
        calendar.set(Calendar.DAY_OF_MONTH, day.getVisibility() == View.VISIBLE
                ? Math.min(day.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) : 1);
        if (listener != null) listener.onTimeSelect(calendar.getTime(), clickView);
    }
}
