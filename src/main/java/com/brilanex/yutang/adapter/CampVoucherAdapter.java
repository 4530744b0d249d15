/*
 * Binds the coupons from a points-info response into voucher rows. convert passes each CouponBean
 * to bindVoucher, which fills the reduction amount, the minimum spend, the usage description and
 * the expiry.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;

import java.util.List;

public class CampVoucherAdapter extends BaseQuickAdapter<PointInfoBean.DataBean.CouponBean, BaseViewHolder> {
    public CampVoucherAdapter(int layoutResId, List<PointInfoBean.DataBean.CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointInfoBean.DataBean.CouponBean item) {
        bindVoucher(baseViewHolder, item);
    }

    protected void bindVoucher(BaseViewHolder baseViewHolder, PointInfoBean.DataBean.CouponBean item) {
        // The minimum spend and the expiry are wrapped in fixed Chinese text around the value.
        // etime is turned into a string and passed to AppUtils2.formatDay to get the date shown.
        baseViewHolder.setText(R.id.value, item.getReduction())
                .setText(R.id.request, "满" + item.getFull() + "元可用")
                .setText(R.id.type, item.getUser_introduce())
                .setText(R.id.timeLimit, "限" + AppUtils2.formatDay(String.valueOf(item.getEtime())) + "前使用");
    }
}
