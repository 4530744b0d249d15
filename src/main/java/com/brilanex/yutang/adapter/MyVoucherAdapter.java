/*
 * Binds voucher rows from untyped items, each a list of four strings: value, threshold, expiry and
 * type. The type is mapped to a fixed label.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.Enum.WhetherTicketUsedTypeEnum;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public  class MyVoucherAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private WhetherTicketUsedTypeEnum ticketUsedType;
    public MyVoucherAdapter(int layoutResId, List<Object> data,WhetherTicketUsedTypeEnum usedType) {
        super(layoutResId, data);
        this.ticketUsedType=usedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        List<String> voucherInfos=new ArrayList<>();
        // Each item must be a List<String> with at least four entries, in the order read below.
        // The cast is unchecked, and a shorter list throws IndexOutOfBoundsException at get.
        voucherInfos = (List<String>) item;
        //优惠价格
        String value=voucherInfos.get(0);
        //满减门槛
        String request=voucherInfos.get(1);
        //过期日期
        String timeLimit=voucherInfos.get(2);
        //原因类型
        String type=voucherInfos.get(3);

        helper.setText(R.id.value,value)
                .setText(R.id.request, "满" + request+"元可用")
                .setText(R.id.timeLimit,"限" + timeLimit+"前使用");
        // Only vip and birthday set the type text. Any other type leaves the type view unchanged,
        // and a null type throws when switched on.
        switch(type){
            //VIP特权代金券
            case "vip":
                helper.setText(R.id.type,"VIP尊享代金券");
                break;
            //生日代金券
            case "birthday":
                helper.setText(R.id.type,"生日代金券");
                break;
            default:
                break;
        }
    }
}
