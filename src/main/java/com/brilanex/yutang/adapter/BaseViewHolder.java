package com.brilanex.yutang.adapter;

/**
 * Only subclasses can construct it, and the parent always receives a null item view.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    protected BaseViewHolder() {
        super(null);
    }
}
