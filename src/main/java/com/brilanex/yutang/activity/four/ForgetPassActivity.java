/*
 * Hosts a two-step password recovery flow inside the frame container. initViews shows the
 * first-step fragment. Callers store entered values through setFirstPass and setSecondPass and
 * move between steps with showStep, which hides the keyboard and swaps the fragment.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.my.ForgetPassOneFragment;
import com.brilanex.yutang.Fragment.my.ForgetPassTweFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class ForgetPassActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.frame)
    FrameLayout frame;
    private String secondPass;
    /**
     * Starts as an empty string rather than null, until setFirstPass stores a value.
     */
    public String firstPass = "";
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this,tou);
        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
        // This transaction is committed once, here. showStep begins its own transaction because a
        // FragmentTransaction can only be committed once.
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    public void setFirstPass(String onePass) {

        firstPass = onePass;

    }

    public void setSecondPass(String onePass) {

        secondPass = onePass;

    }

    /**
     * Index 0 shows the first step and index 1 the second, each as a new fragment instance. Any
     * other index commits an empty transaction and leaves the current step in place.
     */
    public void showStep(int index) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                transaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;

            case 1:
                transaction.replace(R.id.frame, new ForgetPassTweFragment());
                break;
        }
        transaction.commit();

    }

}
