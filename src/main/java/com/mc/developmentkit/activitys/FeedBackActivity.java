/*
 * Collects feedback text and a contact string and posts them with the current user's id as JSON.
 * The button handler checks the content first and then the contact, so an empty content field is
 * reported even when the contact is also empty. The reply reaches the handler, which closes the
 * screen when the JSON status is 1 and shows a toast otherwise.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpUtils;
import com.qamaster.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity {

	private EditText contentInput;
	private EditText contactInput;
	private View submitButton;

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				Log.e("", (String) msg.obj);
				try {
					JSONObject responseData = new JSONObject((String) msg.obj);
					// getInt throws if status is missing or not numeric, which lands in the catch
					// below with no toast.
					if (responseData.getInt("status") == 1) {
						ToastUtils.showToast("");
						FeedBackActivity.this.finish();
					} else {
						ToastUtils.showToast("");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("意见反馈出错", e.toString());
				}
				break;
			case 2:
				ToastUtils.showToast("");
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		TitleBarHelper insetance = TitleBarHelper.getInstance();
		insetance.init(this);
		insetance.setTitle("");

		initViews();
	}

	private void initViews() {
		contentInput = (EditText)findViewById(R.id.edit);
		contactInput = (EditText)findViewById(R.id.edit1);
		submitButton = findViewById(R.id.button1);
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = contentInput.getText().toString();
				String s1 = contactInput.getText().toString();
				// Checks only for an empty string without trimming, so whitespace alone counts as
				// content.
				if (s.equals("")) {
					ToastUtils.showToast("");
				} else if (s1.equals("")) {
					ToastUtils.showToast("请输入联系方式");
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("user_id", CommonUtils.getUserInfo().id);
						jsonObject.put("contact", s1);
						jsonObject.put("content", s);
						HttpUtils.POST(handler,UrlConfig.getFeedbackUrl(),jsonObject.toString(), true);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
	}
}
