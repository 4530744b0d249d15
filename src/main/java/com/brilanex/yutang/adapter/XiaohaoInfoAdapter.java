/*
 * Lists SmallAccountBean entries, one row each, with a numbered label, the account and its add
 * time, through BaseQuickAdapter.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.yutang.R;

import java.util.List;

public class XiaohaoInfoAdapter extends BaseQuickAdapter<H5XiaohaoManageBean.DataBean.SmallAccountBean, BaseViewHolder> {
    public XiaohaoInfoAdapter(int layoutResId, List<H5XiaohaoManageBean.DataBean.SmallAccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, H5XiaohaoManageBean.DataBean.SmallAccountBean item) {
        bindInfo(helper, item);
    }

    protected void bindInfo(BaseViewHolder helper, H5XiaohaoManageBean.DataBean.SmallAccountBean item) {
        // The number is the adapter position plus one, so position 0 shows 小号1 and position 4
        // shows 小号5.
        helper.setText(R.id.no, "小号" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.account, item.getAccount());
        helper.setText(R.id.time, item.getAddtime());
    }
}
