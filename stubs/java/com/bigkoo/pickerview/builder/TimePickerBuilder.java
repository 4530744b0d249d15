// Stand-in for Android-PickerView's TimePickerBuilder: the settings the app makes, then build().
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private boolean dialog;
    private View.OnClickListener onCancel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.onCancel = listener;
        return this;
    }

    /** The stand-in's wheels show their own number of rows. */
    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    /**
     * Ignored in this stub; the library uses the multiplier to space the rows of its wheels.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    /**
     * Ignored in this stub; the library fades the wheel rows away from the centre when this is
     * true.
     */
    public TimePickerBuilder isAlphaGradient(boolean gradient) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, dialog, 0x60000000, onCancel);
    }
}
