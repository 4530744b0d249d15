/*
 * Collects the new password twice, checks it and passes it to the hosting ForgetPassActivity
 * before moving that activity on to step 1. onCreateView inflates the layout and binds the views.
 * The bound next button then runs onClick, which does all the validation.
 */
package com.brilanex.yutang.Fragment.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ForgetPassActivity;
import com.mc.developmentkit.util.ToastUtils;

public class ForgetPassOneFragment extends Fragment {
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.one_pass)
    EditText onePass;
    @BindView(R.id.twe_pass)
    EditText twePass;

    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View update = inflater.inflate(R.layout.fragment_forgetpass,null);
        ButterKnife.bind(this,update);
        return update;
    }

    @OnClick(R.id.next)
    public void onClick() {

//        点击下一步

        String onepass=onePass.getText().toString();
        String twepass=twePass.getText().toString();

        // This is the same length as onepass, so the 6 to 12 bounds below count the characters of
        // the first entry only.
        int length=onePass.getText().length();

//        二次密码不能为空


        if(onepass.equals("")){
            ToastUtils.showToast("请输入新密码");
        }else if(twepass.equals("")){
            ToastUtils.showToast("请再次输入新密码");
        }else if(length>12){
            ToastUtils.showToast("密码长度大于12位字符");
        }else if(length<6){
            ToastUtils.showToast("密码长度小于6位字符");
        }else if(!onepass.equals(twepass)){
            ToastUtils.showToast("两次密码不一致");
        }else {

            // The cast assumes the host is a ForgetPassActivity; any other host throws
            // ClassCastException here.
            ForgetPassActivity activity= (ForgetPassActivity) getActivity();
            activity.setFirstPass(onepass);
            // The fields are only stored here; they are read back as activity.firstPass by
            // ForgetPassTweFragment when it resets the password.
            activity.setSecondPass(twepass);
            activity.showStep(1);

        }

    }
}
