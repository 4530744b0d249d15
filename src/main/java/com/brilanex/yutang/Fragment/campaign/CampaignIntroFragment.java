/*
 * Shows the campaign introduction as a vertical list of three fixed items, each with a title,
 * content, tips and two image resources. Tapping a child view with id left or right in an item
 * opens a full-width dialog that previews that item's left or right image. Tapping the preview, or
 * touching outside it, closes the dialog.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampIntroduceAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CampaignIntroFragment extends BaseFragment {

    View rootView;
    RecyclerView recyclerView;
    CampIntroduceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_campagin_1, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The spacing dimension is read in pixels and passed to SpaceItemDecoration to separate
        // items.
        int space = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // Each item is inflated from dialog_campagin by CampIntroduceAdapter. The data list is
        // built once here and is not reloaded.
        adapter = new CampIntroduceAdapter(R.layout.dialog_campagin, createIntroItems());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, which holds the items returned by
                // createIntroItems.
                List<CampIntroduceBean> list = baseQuickAdapter.getData();

                // A new dialog is built for every tap; none is reused.
                final Dialog dialog = new Dialog(getContext(), R.style.FullActivity);
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView imageView = dialog.findViewById(R.id.image);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The width is widened to match the screen after setContentView, and the
                // attributes are written back so the change takes effect.
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(wlp);
                // For a child id other than left or right, no image is loaded, but the dialog is
                // still shown.
                switch (view.getId()) {
                    case R.id.left:
                        // The stored value is a mipmap resource id, which Glide loads into the
                        // preview.
                        Glide.with(getContext()).load(list.get(position).getLeft_img()).into(imageView);
                        break;
                    case R.id.right:
                        Glide.with(getContext()).load(list.get(position).getRight_img()).into(imageView);
                        break;
                }
                dialog.show();
                // The preview image itself is the close control, in addition to touching outside
                // the dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        Logger.print("FirstFragment", "findView: ");
    }

    /**
     * 活动介绍item生成
     *
     * @return List<CampIntroduceBean>
     */
    private List<CampIntroduceBean> createIntroItems() {
        // Items are in display order: invite, recharge, then withdraw to WeChat. Each pairs two
        // route images, which the item's left and right children open.
        List<CampIntroduceBean> list = new ArrayList<>();

        CampIntroduceBean invite = new CampIntroduceBean();
        invite.setTitle("邀请新玩家得代金券（无上限）");
        invite.setContent("每邀请一位新玩家您可获得10元无门槛代金券，Acme手游APP第四个菜单【我的】点击进入【VIP会员】-->【免费领券】里找到活动代金券，点击领取。");
        invite.setTips("注：邀请的玩家必须是新玩家。");
        invite.setLeft_img(R.mipmap.route5);
        invite.setRight_img(R.mipmap.route6);
        list.add(invite);

        CampIntroduceBean recharge = new CampIntroduceBean();
        recharge.setTitle("新玩家充值得积分");
        recharge.setContent("新玩家累计充值金额≥100rmb，您可获得10积分，Acme手游APP首页点击红包/底部钱币-->【我的团队】里找到【玩家列表】，可查看每位邀请玩家的信息。");
        recharge.setTips("注：每位新玩家仅一次机会。");
        recharge.setLeft_img(R.mipmap.route7);
        recharge.setRight_img(R.mipmap.route9);
        list.add(recharge);

        CampIntroduceBean wechat = new CampIntroduceBean();
        wechat.setTitle("随时提现到微信");
        wechat.setContent("凭积分截图，找客服手动发放红包。");
        wechat.setTips(" ");
        wechat.setLeft_img(R.mipmap.route1);
        wechat.setRight_img(R.mipmap.route11);
        list.add(wechat);
        return list;
    }
}
