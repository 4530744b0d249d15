/*
 * Shows a web page whose title and URL come from the launching intent's "title" and "url" extras,
 * and keeps link navigation inside the same WebView.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mc.developmentkit.views.TitleBarHelper;
import com.qamaster.android.R;

public class AgreementActivity extends Activity{
	private WebView webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		TitleBarHelper insetance = TitleBarHelper.getInstance();
		insetance.init(AgreementActivity.this);
		insetance.setTitle(getIntent().getStringExtra("title"));
		
		initViews();
		loadPage();
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.xieyi_web);
	}
	
	private void loadPage(){
		Log.e("WebView将要加载的网页", getIntent().getStringExtra("url")); 
		webView.loadUrl(getIntent().getStringExtra("url"));
		// Returning true after loading the URL in the view keeps followed links in this WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
}
