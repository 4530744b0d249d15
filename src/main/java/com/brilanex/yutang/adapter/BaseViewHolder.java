package com.brilanex.yutang.adapter;

import android.view.View;

/**
 * Only subclasses can construct it, and the parent receives their item view.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    protected BaseViewHolder(View view) {
        super(view);
    }
}
