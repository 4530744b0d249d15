/*
 * Portrait-only activity base that supplies a shared frame from activity_base: a title bar with
 * back and more buttons above a scroll view that subclasses fill. onCreate registers the activity
 * with FinishActivityManager, binds the frame's views and applies WindowUtils styling, and
 * onDestroy unregisters it. Subclasses call setContentLayout, setTitleText and setMoreVisible
 * after super.onCreate, because those methods use views that are looked up only in the frame set
 * there.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.WindowUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.manager.FinishActivityManager;

public class BaseCommonActivity extends Activity {

    private NestedScrollView scrollView;
    private LinearLayout baseLayout;
    private RelativeLayout backButton;
    private RelativeLayout moreButton;
    private RelativeLayout barLayout;
    private TextView titleView;

    /**
     * Public self-reference assigned in onCreate; hideKeyboard reaches the window and the input
     * service through it, so it is null before onCreate.
     */
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FinishActivityManager.getManager().addActivity(this);
        activity = this;
        // The frame must be set before the findViewById calls below, which search inside it.
        setContentView(R.layout.activity_base);
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        backButton = (RelativeLayout) findViewById(R.id.back);
        moreButton = (RelativeLayout) findViewById(R.id.more);
        titleView = (TextView) findViewById(R.id.base_title);
        barLayout = (RelativeLayout) findViewById(R.id.bar);
        //返回关闭当前界面
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These calls come after setContentView because fitLayout receives baseLayout, which
        // exists only once the frame is inflated.
        WindowUtils.initWindow(this);
        WindowUtils.initStyle(this);
        WindowUtils.fitLayout(this,baseLayout);
    }

    /**
     * Inflates layoutId with no parent and appends it to base_main_layout at full width and
     * height. Each call adds another child rather than replacing the previous one. setFillViewport
     * lets the scroll view stretch short content to the viewport height.
     */
    public void setContentLayout(int layoutId) {

        scrollView.setFillViewport(true);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.base_main_layout);
        View view = getLayoutInflater().inflate(layoutId, null);
        hideKeyboard();
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.addView(view, mParams);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and in that case no
        // keyboard is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button also gives up its space in the bar.
     */
    public void setMoreVisible(boolean visiablele){
        if(visiablele){
            moreButton.setVisibility(View.VISIBLE);
        }else{
            moreButton.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        FinishActivityManager.getManager().removeActivity(this);
    }
}
