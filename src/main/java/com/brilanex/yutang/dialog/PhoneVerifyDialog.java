/*
 * Dialog that collects a phone number and a verification code and passes them to two
 * caller-supplied listeners. The obtain button checks that the number is non-empty and passes
 * RegexUtils.matchesEmptyPattern before calling onObtain. The submit button only checks that both
 * fields are non-empty, number first, before calling onSubmit. Each listener must be set before
 * its button is tapped, since neither is checked for null.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.tools.regex.RegexUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;

/**
 * 手机验证对话框
 */
public class PhoneVerifyDialog extends Dialog {

    private EditText phoneInput, codeInput;
    private TextView obtainButton, submitButton;

    private OnObtainCodeListener obtainListener;
    private OnSubmitCodeListener submitListener;

    public PhoneVerifyDialog(Context context) {
        super(context, R.style.tools_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment);
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.phone_num);
        codeInput = (EditText) findViewById(R.id.code);
        obtainButton = (TextView) findViewById(R.id.obtain);
        submitButton = (TextView) findViewById(R.id.submit);
        obtainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number gets its own message before the format check runs.
                if ("".equals(phoneInput.getText().toString())) { // 手机号码是否为空
                    ToastUtils.showToast("手机号不能为空");
                } else if (RegexUtils.matchesEmptyPattern(phoneInput.getText().toString())
                        && null != phoneInput.getText().toString()) { // 匹配手机号码格式是否正确
                    // The button and the code field are handed over as views, so the listener can
                    // change them directly.
                    obtainListener.onObtain(phoneInput.getText().toString(), obtainButton, codeInput);
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }
            }
        });
        // Submit does not repeat the format check. An empty number is reported before an empty
        // code.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(phoneInput.getText().toString())) { // 手机号码是否为空
                    ToastUtils.showToast("手机号不能为空");
                } else if ("".equals(codeInput.getText().toString())) { // 验证码是否为空
                    ToastUtils.showToast("请输入验证码");
                } else {
                    submitListener.onSubmit(phoneInput.getText().toString(), codeInput.getText().toString());
                }
            }
        });
    }

    /**
     * 设置获得验证码按钮监听
     *
     * @param onObtainCode 获得验证码按钮监听
     */
    public void setOnObtainCodeListener(OnObtainCodeListener onObtainCode) {
        this.obtainListener = onObtainCode;
    }

    /**
     * 设置提交手机验证码监听
     *
     * @param onSubmitCode 提交手机验证码监听
     */
    public void setOnSubmitCodeListener(OnSubmitCodeListener onSubmitCode) {
        this.submitListener = onSubmitCode;
    }

    /**
     * 获取验证码监听
     */
    public interface OnObtainCodeListener {
        /**
         * codeInput is an EditText at the call site but is typed here as its TextView parent.
         */
        void onObtain(String phone, TextView obtainButton, TextView codeInput);
    }

    /**
     * 提交手机验证码监听
     */
    public interface OnSubmitCodeListener {
        void onSubmit(String phone, String code);
    }

}
