/*
 * Shows one plain string per list row. createView inflates the item_xiaohao layout and caches its
 * name TextView, and onBind casts the bound object to String and writes it into that view, so
 * createView must run before any bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

public class ConsumeRecordHolder extends BaseItemHolder {

    private Activity activity;
    TextView nameText;
    private String name;

    @Override
    protected void onBind(Object object, int position, Activity activity) {
        // Any object that is not a String throws ClassCastException at this cast.
        bindName((String) object, position, activity);
    }


    protected void bindName(String name,int position, Activity activity) {

        this.activity = activity;

        this.name = name;
        nameText.setText(name);
    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.item_xiaohao, null);
        nameText = (TextView) view.findViewById(R.id.xiaohaoname);
        // Tagging the view with this holder lets code that holds only the row view get back to its
        // holder.
        view.setTag(this);
        return view;
    }
}
