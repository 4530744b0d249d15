/*
 * Generic list-item holder: the constructor builds the view through createView and tags it with
 * the holder, and bind stores the data before delegating to onBind.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseItemHolder<Data> {
    protected Data data;
    protected View itemView;

    public BaseItemHolder() {
        itemView = createView();
        itemView.setTag(this);
    }

    protected abstract View createView();

    protected abstract void onBind(Data data, int position,Activity activity);

    public void bind(Data data, int position,Activity activity) {
            this.data = data;
            onBind(data, position,activity);
    }

    public View getView() {
        return itemView;
    }

}
