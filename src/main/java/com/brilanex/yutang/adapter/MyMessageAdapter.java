/*
 * Binds user messages into item_my_message rows through BaseQuickAdapter. bindMessage logs each
 * title, sets the title, content and time, and turns the read view on or off from r_id.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.R;
import com.mchsdk.paysdk.utils.Logger;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.DataBean.MessageBean, BaseViewHolder> {
    public MyMessageAdapter(List<MyMessageBean.DataBean.MessageBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.DataBean.MessageBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, MyMessageBean.DataBean.MessageBean item) {
        Logger.info(TAG, "convert: "+item.getTitle());
        helper.setText(R.id.title,item.getTitle())
                .setText(R.id.content,item.getContent())
                .setText(R.id.date,item.getTime());
        // The read view is shown only when r_id is the string 0. Any other value hides it. r_id
        // must be non-null, because equals is called on it.
        if(item.getR_id().equals("0")){
            helper.setVisible(R.id.read,true);
        }else{
            helper.setVisible(R.id.read,false);
        }
    }
}
