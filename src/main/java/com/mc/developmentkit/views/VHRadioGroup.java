/*
 * Keeps one RadioButton checked across the whole subtree of a LinearLayout. Every added view is
 * searched recursively, and each RadioButton found gets the shared childListener. When a button is
 * checked, that listener walks the tree unchecking all other buttons, then reports the checked
 * button's id to the group's listener. The updating flag marks these walks so the callbacks they
 * fire are ignored. clearCheck runs the same walk with no button kept.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows and columns: checking one unchecks the
 * others, wherever they are inside it.
 */
public class VHRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(VHRadioGroup group, int checkedId);
    }

    private boolean updating;
    private OnCheckedChangeListener listener;

    /**
     * One listener instance is shared by every hooked button, so hooking a button replaces
     * whatever OnCheckedChangeListener it had before.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, including the ones fired by uncheckOthers, so the group
            // listener hears only the new check and never the resulting unchecks.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(VHRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                // The button's view id is reported, so a button without an id reports View.NO_ID.
                listener.onCheckedChanged(VHRadioGroup.this, button.getId());
            }
        }
    };

    public VHRadioGroup(Context context) {
        super(context);
    }

    public VHRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // ViewGroup sends its other addView overloads to this one, so children inflated from XML
        // are hooked here too.
        hook(child);
    }

    /**
     * Only buttons already inside a subtree when it is added get hooked; a button put into a
     * nested group afterwards is not.
     */
    private void hook(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    /**
     * With keep null, every RadioButton in the tree is unchecked.
     */
    private void uncheckOthers(View view, CompoundButton keep) {
        if (view instanceof RadioButton) {
            if (view != keep) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keep);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void clearCheck() {
        updating = true;
        // No button is checked here, so the group listener is never called on a clear.
        uncheckOthers(this, null);
        updating = false;
    }
}
