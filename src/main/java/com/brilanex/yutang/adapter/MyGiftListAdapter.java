/*
 * Binds the user's gift codes into a draggable list with the holder_mygift layout. bindGift loads
 * the game icon with Glide and shows the gift name after the formatted game name in 《》. It also
 * shows the code and a validity line, and passes clicks on the fuzhi view to the child click
 * listener.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MyGiftBean;
import com.brilanex.yutang.R;
import com.bumptech.glide.Glide;
import com.mc.developmentkit.util.CommonUtils;

import java.util.List;

public class MyGiftListAdapter extends BaseItemDraggableAdapter<MyGiftBean.DataBean, BaseViewHolder> {
    public MyGiftListAdapter(List<MyGiftBean.DataBean> data) {
        super(R.layout.holder_mygift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftBean.DataBean item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder helper, MyGiftBean.DataBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.itemView.findViewById(R.id.home_game_icon));
        //截取游戏名称
        String jieQu= AppUtils2.formatGameName(item.getGame_name());
        //开始日期
        String start_time=null;
        // start_time stays null when the item has none. A dated validity line then shows the text
        // null before the dash.
        if(item.getStart_time()!=null){
            start_time = CommonUtils.formatDate(item.getStart_time());
        }

        helper.setText(R.id.gift_name, "《" + jieQu + "》" + item.getGift_name())
                .setText(R.id.jihuoma, item.getNovice());
        //结束日期
        if (item.getEnd_time() != null&&!item.getEnd_time().equals("0")) {
            // A date range is shown only when end_time is present and not equal to 0. A missing
            // end time, or one of 0, shows the permanent-validity text instead.
            String end_time = CommonUtils.formatDate(item.getEnd_time());
            helper.setText(R.id.gitf_time,"有效期：" + start_time + " — " + end_time);
        } else {
            helper.setText(R.id.gitf_time, "永久有效");
        }
        helper .addOnClickListener(R.id.fuzhi);
    }
}
