/*
 * Fetches the contact details from the server and shows them on one screen: a logo, customer
 * service QQ and phone, player group, business contact and website. onCreate binds the views
 * before starting the request, so the text views exist when the reply reaches the handler. A
 * loading dialog opens when the request starts, and each reply branch closes it. A reply that
 * parses to null or a failed request leaves the fields empty and shows a toast.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.model.AboutUs2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpCom;
import com.qamaster.android.R;

public class ContactUsActivity extends Activity{
	private ImageView logoImage;
	private TextView qqText;
	private TextView phoneText;
	private TextView groupText;
	private TextView businessText;
	private TextView websiteText;
	
	/**
	 * Created in loadAboutUs and dismissed in every handler branch for what 1 and 2.
	 */
	private Dialog loadingDialog;  
	
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// A null result means the reply text could not be turned into contact details.
				AboutUs2 aboutUs = ResponseParser.parseAboutUs(msg.obj.toString());
				if (aboutUs != null) {
					CommonUtils.loadImage(logoImage,aboutUs.logo);
					qqText.setText(aboutUs.qq);
					phoneText.setText(aboutUs.phone);
					groupText.setText(aboutUs.qqGroup);
					businessText.setText(aboutUs.businessCooperation);
					websiteText.setText(aboutUs.network);
					loadingDialog.dismiss();
				}else{
					loadingDialog.dismiss();
					ToastUtils.showToast("关于我们为空");
				}
				break;
			case 2:
				loadingDialog.dismiss();
				ToastUtils.showToast("");
				break;
			default:
				break;
			}
		};
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		TitleBarHelper insetance = TitleBarHelper.getInstance();
		insetance.init(ContactUsActivity.this);
		insetance.setTitle("");
		
		initViews();
		loadAboutUs();
	}
	
	private void loadAboutUs() {
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
		// The reply comes back through the handler rather than as a return value.
		HttpCom.GET(handler, UrlConfig.getAboutUsUrl(), null, false);
	}
	
	private void initViews() {
		logoImage = (ImageView)findViewById(R.id.lx_img);
		qqText = (TextView)findViewById(R.id.kefuqq);
		phoneText = (TextView)findViewById(R.id.kefudianhua);
		groupText = (TextView)findViewById(R.id.guanfangwanjiaqun);
		businessText = (TextView)findViewById(R.id.shangwuhezuo);
		websiteText = (TextView)findViewById(R.id.guanfangwangzhan);
	}
	
}
