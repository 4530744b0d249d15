// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options; Confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private final OnOptionsSelectListener listener;
    private final int selectOption;

    public OptionsPickerView(android.content.Context context, OnOptionsSelectListener listener, boolean dialogMode,
                             int outSideColor, int textSizeSp, int selectOption) {
        super(context, dialogMode, outSideColor, null);
        this.listener = listener;
        this.selectOption = selectOption;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (textSizeSp > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        }
        setWheels(wheel);
    }

    /**
     * Labels come from String.valueOf of each option, not from the library's IPickerViewData text.
     * An empty list shows one blank row, so Confirm then still reports index 0.
     */
    public void setPicker(List<T> options) {
        String[] labels = new String[Math.max(1, options.size())];
        labels[0] = "";
        for (int i = 0; i < options.size(); i++) labels[i] = String.valueOf(options.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(selectOption, labels.length - 1));
    }

    @Override
    protected void onConfirm(View clickView) {
        if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
    }
}
