/*
 * Fills a campaign introduction list from CampIntroduceBean items. convert passes each item to
 * bindIntroduce. Each row gets a numbered label, a title, content, tips and two images, and clicks
 * on the images go to the adapter's child click listener.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;

import java.util.List;

public class CampIntroduceAdapter extends BaseQuickAdapter<CampIntroduceBean, BaseViewHolder> {
    public CampIntroduceAdapter(int layoutResId, List<CampIntroduceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampIntroduceBean item) {
        bindIntroduce(helper, item);
    }

    protected void bindIntroduce(BaseViewHolder helper, CampIntroduceBean item) {
        // two-digit index label, e.g. "01"
        if (helper.getAdapterPosition() < 9) {
            // Positions 0 to 8 get a leading zero, so position 0 shows 01 and position 8 shows 09.
            // Position 9 and up print plainly, so position 9 shows 10.
            helper.setText(R.id.label, "0" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.label, String.valueOf(helper.getAdapterPosition() + 1));
        }
        // left_img and right_img are used as drawable resource ids through setImageResource, not
        // as image URLs.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent())
                .setText(R.id.tips, item.getTips())
                .setImageResource(R.id.left, item.getLeft_img())
                .setImageResource(R.id.right, item.getRight_img())
                .addOnClickListener(R.id.left)
                .addOnClickListener(R.id.right);
    }
}
