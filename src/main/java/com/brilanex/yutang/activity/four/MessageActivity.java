/*
 * Shows the notification list in a ListView inside a SpringView that supports pull-down refresh
 * and pull-up load-more. initViews binds the views, sets the title and status bar, configures the
 * spring container with default header and footer, and attaches a MessageAdapter over the messages
 * list.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MessageAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面----this
 * 
 * 
 */
public class MessageActivity extends BaseFragmentActivity {

	@BindView(R.id.listView)
	ListView listView;

	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.set_title)
	TextView title;
	@BindView(R.id.springview)
	SpringView springview;

	@BindView(R.id.tou1)
	ImageView tou1;

	/**
	 * This list is static, so all instances share it; initViews replaces it with a new empty list
	 * each time the screen is created and hands that list to the adapter.
	 */
	private static List<MessageInfo> messages;
	private MessageAdapter adapter;

	/*
	 * 初始化界面
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_message);
		// 绑定控件
		ButterKnife.bind(this);
		title.setText("通知");
		back.setVisibility(View.VISIBLE);
		AppUtils2.setStatusBar(this, tou1);
		

		// 设置下拉刷新控件时加载
		springview.setType(SpringView.Type.FOLLOW);
		// RefreshListener receives both the refresh and the load-more pulls from the spring
		// container.
		springview.setListener(new RefreshListener());
		springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
		springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
		messages = new ArrayList<>();
		adapter = new MessageAdapter(this);
		adapter.setData(messages);
		listView.setAdapter(adapter);
	}

	@OnClick({ R.id.back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	/*
	 * 定义一个下拉刷新的监听事件
	 */
	class RefreshListener implements SpringView.OnFreshListener {

		@Override
		public void onRefresh() {
		}

		@Override
		public void onLoadmore() {
		}
	}
}
