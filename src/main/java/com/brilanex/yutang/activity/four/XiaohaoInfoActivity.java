/*
 * Lists the small accounts of one game handed over by intent and opens a recharge screen for the
 * tapped one. onCreate reads the "accounts" extra, a map whose values are "account,addTime"
 * strings, and turns each into a SmallAccountBean. It shows them in a vertical RecyclerView with
 * the search box hidden. The "plat" extra decides which activity a tap opens and what extras go
 * with it.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.Tools.SpaceItemDecoration;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.XiaohaoInfoAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class XiaohaoInfoActivity extends BaseCommonActivity {

	//初始化变量

	SearchView searchView;
	RecyclerView recyclerView;
	Context context;
	List<H5XiaohaoManageBean.DataBean.SmallAccountBean> accounts = new ArrayList<>();
	XiaohaoInfoAdapter adapter;
	String tag;
	String gameName;
	String plat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentLayout(R.layout.activity_xiaohao_manage);
		setTitleText("小号管理");
		setMoreVisible(false);
		initViews();
		// The caller must supply this extra as a map; the loop below reads it without a null
		// check.
		Map<Integer, String> map = (Map) getIntent().getSerializableExtra("accounts");
		plat = getIntent().getStringExtra("plat");
		gameName = getIntent().getStringExtra("gameName");
		// Rows follow the map's key order, which is not necessarily the order the accounts were
		// put in.
		for (Integer obj : map.keySet()) {
			Logger.debug("XiaohaoInfo","keySet: " + obj);
			Logger.debug("XiaohaoInfo","keySet: " + map.get(obj));
			String gameId = new String();
			String extend = new String();
			// Only the first two comma parts are used: "user01,t1" gives account user01 and
			// addTime t1; a value without a comma makes get(1) throw.
			List<String> list = Arrays.asList(map.get(obj).split(","));
			String account = list.get(0);
			String addTime = list.get(1);
			H5XiaohaoManageBean.DataBean.SmallAccountBean accountBean = new H5XiaohaoManageBean.DataBean.SmallAccountBean();
			if (account != null) {
				accountBean.setAccount(account);
			}
			if (addTime != null) {
				accountBean.setAddtime(addTime);
			}
			accounts.add(accountBean);
		}
		for (H5XiaohaoManageBean.DataBean.SmallAccountBean accountBean : accounts) {
			Logger.debug("XiaohaoInfo","onCreate:account: " + accountBean.getAccount());
			Logger.debug("XiaohaoInfo","onCreate:addTime: " + accountBean.getAddtime());
		}

		// The adapter shows this same accounts list, so a click position indexes straight into it.
		adapter = new XiaohaoInfoAdapter(R.layout.item_xiaohao_info,accounts);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
		recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
		recyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Logger.debug("XiaohaoInfo","onItemClick: " + accounts.get(position).getAccount());
				Intent intent = null;
				// "h5" sends tag and gameName, "android" sends gameName and the tapped account;
				// any other plat opens nothing.
				if(plat.equals("h5")){
					intent = new Intent(context,H5ChongzhiActivity.class);
					intent.putExtra("tag",tag);
					intent.putExtra("gameName",gameName);
				}else if(plat.equals("android")){
					intent = new Intent(context,AndroidChongzhiActivity.class);
					intent.putExtra("gameName",gameName);
					intent.putExtra("account",accounts.get(position).getAccount());
				}
				if(intent!=null){
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Must run before recyclerView is used in onCreate; the search box is hidden because the whole
	 * list comes from the intent.
	 */
	void initViews(){
		searchView = (SearchView) findViewById(R.id.searchView);
		searchView.setVisibility(View.GONE);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
	}



}
