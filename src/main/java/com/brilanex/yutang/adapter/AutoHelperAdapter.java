/*
 * Binds FAQ items into list rows through BaseQuickAdapter. convert passes each QaBean to bindQa,
 * which puts the item's zititle into the question view of the layout given to the constructor.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.FAQBean;
import com.brilanex.yutang.R;

import java.util.List;

public class AutoHelperAdapter extends BaseQuickAdapter<FAQBean.DataBean.QaBean, BaseViewHolder> {
    public AutoHelperAdapter(int layoutResId, List<FAQBean.DataBean.QaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAQBean.DataBean.QaBean item) {
        bindQa(helper, item);
    }

    protected void bindQa(BaseViewHolder helper, FAQBean.DataBean.QaBean item) {
        // Only the question view is filled here. Nothing else in the row is set by this adapter.
        helper.setText(R.id.question,item.getZititle());
    }
}
