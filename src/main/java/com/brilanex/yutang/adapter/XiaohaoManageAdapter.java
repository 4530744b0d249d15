/*
 * Shows one row per game from XiaohaoManageBean.DataBean through BaseQuickAdapter. bindManage sets
 * the formatted game name, the size of small_account and an icon loaded from url.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.XiaohaoManageBean;
import com.brilanex.yutang.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class XiaohaoManageAdapter extends BaseQuickAdapter<XiaohaoManageBean.DataBean, BaseViewHolder> {
    public XiaohaoManageAdapter(int layoutResId, List<XiaohaoManageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaohaoManageBean.DataBean item) {
        bindManage(helper, item);
    }

    protected void bindManage(BaseViewHolder helper, XiaohaoManageBean.DataBean item) {
        helper.setText(R.id.game, AppUtils2.formatGameName(item.getGame_name()));
        // The count is the size of small_account, so three entries show 3. The list must be
        // non-null.
        helper.setText(R.id.num, String.valueOf(item.getSmall_account().size()));
        ImageView imageView=helper.getView(R.id.imageView);
        // Glide loads url into the row's ImageView using the adapter's mContext.
        Glide.with(mContext).load(item.getUrl()).into(imageView);
    }
}
