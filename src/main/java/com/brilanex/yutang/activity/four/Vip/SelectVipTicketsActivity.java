/*
 * Sets up a VIP ticket selection screen: a title bar whose back view finishes the activity, a
 * recommend radio button that can be toggled on and off, and a vertical RecyclerView driven by
 * SelectTicketAdapter. initViews must call initRecommend before it configures the list, because
 * initRecommend is where recyclerView is looked up.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectTicketAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class SelectVipTicketsActivity extends BaseFragmentActivity {
    ImageView icon;
    private TextView titleView;
    private RelativeLayout backView;

    private RadioButton recommendRadio;
    private RecyclerView recyclerView;
    private SelectTicketAdapter adapter;
    /**
     * Holds the recommend state. It starts true, so the radio button is shown checked when the
     * screen opens.
     */
    private boolean recommendChecked = true;



    @Override
    public void initViews() {
        setContentView(R.layout.activity_select_vip_tickets);

        //初始化标题栏
        initToolbar();

        //初始化推荐的开关
        initRecommend();

        //初始化适配器
        adapter = new SelectTicketAdapter(this);
        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        icon = (ImageView) findViewById(R.id.tou1);
        titleView = (TextView) findViewById(R.id.title);
        backView = (RelativeLayout) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("VIP会员");
        AppUtils2.setStatusBar(this, icon);
    }


    /**
     * 初始化推荐的开关
     * 点击时切换选中状态，选中状态变化时给出提示
     */
    private void initRecommend() {
        recommendRadio = (RadioButton) findViewById(R.id.recommend_radio);
        recommendRadio.setChecked(recommendChecked);
        // A RadioButton cannot be unchecked by clicking it, so this listener flips
        // recommendChecked itself and pushes the result back with setChecked. Starting at true,
        // one click sets it to false and unchecks the button, and the next click sets it to true
        // again.
        recommendRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendChecked) {
                    recommendChecked = false;
                } else {
                    recommendChecked = true;
                }
                recommendRadio.setChecked(recommendChecked);
            }
        });
        recommendRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every actual state change, including those made by setChecked above,
                // and shows true or false as a toast.
                ToastUtils.showToast(String.valueOf(isChecked));

            }
        });
        // Looked up here rather than in initViews. Moving initRecommend after the setLayoutManager
        // call would leave recyclerView null at that point.
        recyclerView = (RecyclerView) findViewById(R.id.useable_recyclerView);
    }


}
