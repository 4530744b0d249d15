/*
 * Lets the logged-in user change their nickname: an empty name is rejected with a toast, otherwise
 * the name and the current user's token are posted and handler decides whether to close the screen
 * from the reply.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 修改昵称----this=页面
 * 
 * 
 */
public class ModifyNickName extends BaseFragmentActivity {

	@BindView(R.id.edt_name)
	EditText edtName;
	@BindView(R.id.Save)
	TextView Save;

	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.tou)
	ImageView tou;

	/**
	 * 初始化视图
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_modify_nickname);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, tou);
	}

	@OnClick({ R.id.back, R.id.Save })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.Save:
			// 保存操作
			saveNickName();
			break;

		default:
			break;
		}
	}

	// 保存昵称操作
	private void saveNickName() {
		String name = edtName.getText().toString();
		// Only the empty string is rejected; a name made only of spaces is sent.
		if (name.equals("")) {
			ToastUtils.showToast("请输入昵称");
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("nickname", name);
			// The token comes from the user that AppUtils2.getLoginUser returns at the moment Save
			// is tapped.
			map.put("token", AppUtils2.getLoginUser().token);
			HttpCom.POST(handler, "http://api.example/app.php/user/update_user", map,
					false);
		}
	}

	/*
	 * 更改用户信息的handler
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Logger.d("修改昵称json", msg.obj.toString());
				// DNSUser parses the reply; a non-null user closes the screen, while null leaves
				// it open with no message.
				UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
				if (userInfo != null) {
					finish();
					break;
				}
				break;
			}
		}
	};
}
