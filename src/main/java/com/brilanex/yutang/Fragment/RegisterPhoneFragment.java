/*
 * First registration step: takes a phone number and posts it with type "1" to request an SMS code.
 * smsHandler shows the server's return_code as a toast. When status is 1, it passes the number to
 * the host RegisterActivity and moves to step 2. A text watcher shows the clear button only while
 * the field has text.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneFragment extends Fragment {

    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * The number as sent, kept so that the reply stores the number that was actually submitted,
     * even if the field changes meanwhile.
     */
    private String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_register_phone,null);
        ButterKnife.bind(this, view);
        edPhone.addTextChangedListener(new PhoneTextWatcher());
        return view;
    }

    @OnClick({R.id.delete,R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete.setVisibility(View.GONE);
                edPhone.setText("");
                break;
            case R.id.next:
                sendCode();
                break;
        }
    }

    private void sendCode() {
        phoneNumber=edPhone.getText().toString();
        if(phoneNumber.equals("")){
            ToastUtils.showToast("请输入手机号");
            return;
        }

        // Only a minimum of 11 characters is enforced; longer input and non-digits pass on to the
        // request.
        if(phoneNumber.length()<11){
            ToastUtils.showToast("请输入11位手机号");
            return;
        }

        HashMap<String,String> params=new HashMap<>();
        params.put("phone",phoneNumber);
        params.put("type","1");
        HttpCom.POST(smsHandler,"http://portal.example/app.php/user/send_msg",params,false);
    }

    Handler smsHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; any other code, such as a failed request, is dropped with
            // no message.
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Logger.d("发送验证码json",msg.obj.toString());
                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        int status=jsonObject.getInt("status");
                        String return_code=jsonObject.getString("return_code");
                        // The server's return_code is shown whatever the status, so the user sees
                        // its message on both success and refusal.
                        ToastUtils.showToast(return_code);
                        if(status==1){
                            RegisterActivity activity=(RegisterActivity)getActivity();
                            // The reply can arrive after the fragment is detached, when
                            // getActivity() is null; the step change is then skipped.
                            if(activity==null){
                                return;
                            }
                            activity.setPhone(phoneNumber);
                            activity.showStep(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常",e.toString());
                    }
                    break;
            }
        }
    };

    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String string=s.toString();
            // The clear icon follows the field, shown only while it holds text; a delete tap hides
            // it and also empties the field.
            if(string.equals("")){
                delete.setVisibility(View.GONE);
            }else{
                delete.setVisibility(View.VISIBLE);
            }
        }
    }
}
