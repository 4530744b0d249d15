/*
 * Lists invited accounts from InviteListBean.DataBean, each with its registration time and two
 * reward states. For each state, one view of a pair is made visible and the other hidden. Clicks
 * on the not_yet_voucher and not_yet views go to the adapter's child click listener.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.campagin.InviteListBean;
import com.brilanex.yutang.R;

import java.util.List;

public class CampaginInvitationAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {
    public CampaginInvitationAdapter(int layoutResId, List<InviteListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean.DataBean dataBean) {
        bindInvitation(holder, dataBean);
    }

    protected void bindInvitation(BaseViewHolder holder, InviteListBean.DataBean dataBean) {
        holder.setText(R.id.account, dataBean.getAccount())
                .setText(R.id.time, dataBean.getRegister_time())
                .addOnClickListener(R.id.not_yet_voucher)
                .addOnClickListener(R.id.not_yet);

        //判断显示代金券状态
        if (dataBean.getTen_vocher().equals("1")) {
            // Only the exact string 1 counts as granted. Any other value, including an empty
            // string, shows not_yet_voucher instead. ten_vocher must be non-null, because equals
            // is called on it.
            holder.setVisible(R.id.already_voucher, true);
            holder.setVisible(R.id.not_yet_voucher, false);
        } else {
            holder.setVisible(R.id.not_yet_voucher, true);
            holder.setVisible(R.id.already_voucher, false);
        }
        //判断显示百元状态
        if (dataBean.getPay_hundred().equals("1")) {
            // pay_hundred follows the same rule: 1 shows the already view, and any other value
            // shows not_yet. The field must be non-null.
            holder.setVisible(R.id.already, true);
            holder.setVisible(R.id.not_yet, false);
        } else {
            holder.setVisible(R.id.not_yet, true);
            holder.setVisible(R.id.already, false);
        }
    }
}
