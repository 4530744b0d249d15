/*
 * Collects the nickname, password, gender and optional invitation code for registration, and
 * checks them in a fixed order. The first failing rule shows a toast and stops. The values are
 * then passed to the host RegisterActivity, which is told to show step 1. Two checkboxes stand in
 * for one gender choice: checking one clears the other.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.mc.developmentkit.util.ToastUtils;

public class RegisterEdtInformation extends Fragment {

    @BindView(R.id.edtNickname)
    EditText edtNickname;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.edtInCode)
    TextView edtInCode;
    @BindView(R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_register_edtinfo,null);
        ButterKnife.bind(this, view);
        bindCheckListeners();
        return view;
    }

    /**
     * Checking one box clears the other, but unchecking leaves both clear, so onClick must still
     * ask for a gender.
     */
    private void bindCheckListeners() {
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick(R.id.next)
    public void onClick() {
        // Lengths are counted in UTF-16 chars from the raw text, so a 12-char limit is 12 code
        // units, not 12 visible characters.
        int nameLen=edtNickname.getText().length();
        int passwordLen=edtPassword.getText().length();
        int invationLen=edtInCode.getText().length();

        String nickName=edtNickname.getText().toString();
        String password=edtPassword.getText().toString();
        String invationCode=edtInCode.getText().toString();

        // Rules run in this order: password present, gender chosen, nickname at most 12, password
        // at most 12, invitation code empty or exactly 11, password at least 6. For example, "abc"
        // passes the first check and fails only at the last. The nickname may be empty.
        if(password.equals("")){
            ToastUtils.showToast("请输入密码");
            return;
        }

        if(!checkBoy.isChecked()&&!checkGirl.isChecked()){
            ToastUtils.showToast("请选择性别");
            return;
        }


        if(nameLen>12){
            ToastUtils.showToast("昵称长度大于12位字符");
            return;
        }

        if(passwordLen>12){
            ToastUtils.showToast("密码长度大于12位字符");
            return;
        }
        if(!invationCode.equals("")&&invationLen!=11){
            ToastUtils.showToast("邀请码长度为11位");
            return;
        }

        if(passwordLen<6){
            ToastUtils.showToast("密码长度小于6位字符");
            return;
        }

        // The cast expects the host to be RegisterActivity; any other host throws
        // ClassCastException.
        RegisterActivity activity=(RegisterActivity)getActivity();
        activity.setName(nickName);
        activity.setPassword(password);
        activity.setInvitation(invationCode);
        // Gender is sent as "1" for the girl box and "0" for the boy box.
        if(checkGirl.isChecked()){
            activity.setExtraInfo("1");
        }else if(checkBoy.isChecked()){
            activity.setExtraInfo("0");
        }else{
            ToastUtils.showToast("请选择性别");
            return;
        }

        activity.showStep(1);
    }
}
