/*
 * Shows one row per H5 game from H5XiaohaoManageBean.DataBean through BaseQuickAdapter.
 * bindH5Manage sets the formatted game name, the number of entries in small_account and an icon
 * loaded from url.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.yutang.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class H5XiaohaoManageAdapter extends BaseQuickAdapter<H5XiaohaoManageBean.DataBean, BaseViewHolder> {
    public H5XiaohaoManageAdapter(int layoutResId, List<H5XiaohaoManageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, H5XiaohaoManageBean.DataBean item) {
        bindH5Manage(helper, item);
    }

    protected void bindH5Manage(BaseViewHolder helper, H5XiaohaoManageBean.DataBean item) {
        helper.setText(R.id.game, AppUtils2.formatGameName(item.getGame_name()));
        // The count is the size of small_account, so three entries show 3 and an empty list shows
        // 0. The list must be non-null.
        helper.setText(R.id.num, String.valueOf(item.getSmall_account().size()));
        ImageView imageView = helper.getView(R.id.imageView);
        // Glide loads url into the row's ImageView using the adapter's mContext.
        Glide.with(mContext).load(item.getUrl()).into(imageView);
    }
}
