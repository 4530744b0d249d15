/*
 * Shows a fixed three-step guide for new players, each step with a title, text and two images.
 * initView gives the RecyclerView a vertical layout, item spacing and a CampIntroduceAdapter built
 * from buildIntroduceList. A tap on a row's left or right image opens a full-width dialog showing
 * that image enlarged. Nothing is fetched from a server: all content comes from strings and mipmap
 * resources inside this class.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampIntroduceAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewPlayerCampaignFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    CampIntroduceAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_campagin_new_player, null);

        initView(rootView);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        // 设置间距
        int spcae = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spcae));

        //为RecyclerView填充数据，创建Adapter，

        adapter = new CampIntroduceAdapter(R.layout.dialog_campagin, buildIntroduceList());

        //图片点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // A new dialog is built on every tap, and its image comes from the tapped row's
            // left_img or right_img, depending on which child view was hit.
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the list held by the adapter itself, so the lookup by index i matches
                // exactly what the adapter displays.
                List<CampIntroduceBean> dataList = baseQuickAdapter.getData();
                final Dialog dialog = new Dialog(getContext(), R.style.FullActivity);
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Only the width is forced to MATCH_PARENT; the height stays as the FullActivity
                // style and the dialog layout set it.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(lp);

                switch (view.getId()) {
                    case R.id.left:
                        com.bumptech.glide.Glide.with(getContext()).load(dataList.get(i).getLeft_img()).into(imageView);
                        break;

                    case R.id.right:
                        com.bumptech.glide.Glide.with(getContext()).load(dataList.get(i).getRight_img()).into(imageView);
                        break;
                    default:
                        break;
                }
                dialog.show();
                // 点击大图关闭
                imageView.setOnClickListener(new View.OnClickListener() {
                    // Tapping the enlarged image closes the dialog, and touching outside it closes
                    // it too because of setCanceledOnTouchOutside(true).
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        //为RecyclerView设置适配器
        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds the three guide steps in display order. Each tips value is a single space, and the
     * image fields hold drawable resource ids that Glide loads directly in the click handler.
     */
    private List<CampIntroduceBean> buildIntroduceList() {
        List<CampIntroduceBean> list = new ArrayList<>();

        // item1
        CampIntroduceBean item1 = new CampIntroduceBean();
        item1.setTitle("添加客服送首充");
        item1.setContent("添加平台客服QQ/微信的任意一个，送游戏首充（6元平台币，客服手动发放），示例手游APP第四个菜单【我的】-->【推荐服务】，找到【我的客服】-->【人工客服】，点击进入。");
        item1.setTips(" ");
        item1.setLeft_img(R.mipmap.route1);
        item1.setRight_img(R.mipmap.route2);

        list.add(item1);

        // item2
        CampIntroduceBean item2 = new CampIntroduceBean();
        item2.setTitle("绑定手机号");
        item2.setContent("示例手游APP第四个菜单【我的】点击顶部编辑资料，点击【换绑手机】绑定手机号，（已用手机号注册的玩家则不需要再绑定）。");
        item2.setTips(" ");
        item2.setLeft_img(R.mipmap.route3);
        item2.setRight_img(R.mipmap.route4);

        list.add(item2);

        // item3
        CampIntroduceBean item3 = new CampIntroduceBean();
        item3.setTitle("免费领代金券");
        item3.setContent("新玩家可免费领取一张30元代金券+一张100元代金券，示例手游APP第四个菜单【我的】-->【VIP会员】，在免费领券里找到新人代金券，点击领取。");
        item3.setTips(" ");
        item3.setLeft_img(R.mipmap.route5);
        item3.setRight_img(R.mipmap.route6);

        list.add(item3);

        return list;
    }

}
