/*
 * Hosts a step-by-step registration inside R.id.frame, starting with RegisterEdtInformation.
 * showStep swaps in the fragment for steps 0-3 after hiding the keyboard. The public setters and
 * fields keep values entered so far on the activity, so they outlive each fragment replacement.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.RegisterEdtInformation;
import com.brilanex.yutang.Fragment.RegisterFinish;
import com.brilanex.yutang.Fragment.RegisterPhoneFragment;
import com.brilanex.yutang.Fragment.RegisterVerificationCode;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Kept so showStep can open new transactions; fragmentTransaction is used only for the first
     * commit in initViews.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * These start as empty strings, not null, so readers get "" until a step sets them.
     */
    public String phone = "";
    public String name = "";
    public String password = "";
    public String invitation = "";
    public String extraInfo = "";

    @Override
    public void initViews() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);

        title.setText("注册");
        back.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Same first fragment as showStep(0).
        fragmentTransaction.replace(R.id.frame, new RegisterEdtInformation());
        fragmentTransaction.commit();
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * 各个界面的显示
     */
    public void showStep(int step) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before swapping, so it does not stay open over the next step; the
        // null check covers a missing service.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A step outside 0-3 adds nothing, and committing the empty transaction leaves the current
        // fragment showing.
        switch (step) {
            case 0: {
                transaction.replace(R.id.frame, new RegisterEdtInformation());
            }
            break;
            case 1:
                transaction.replace(R.id.frame, new RegisterPhoneFragment());
                break;
            case 2:
                transaction.replace(R.id.frame, new RegisterVerificationCode());
                break;
            case 3:
                transaction.replace(R.id.frame, new RegisterFinish());
                break;
        }

        // No back-stack entry is added, so each replace discards the previous step.
        transaction.commit();
    }

    public void setPhone(String s) {
        phone = s;
    }

    public void setName(String s) {
        name = s;
    }

    public void setInvitation(String s) {
        invitation = s;
    }

    public void setPassword(String p) {
        password = p;
    }

    public void setExtraInfo(String s) {
        extraInfo = s;
    }
}
