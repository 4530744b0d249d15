/*
 * Ends registration by showing the logged-in user's nickname, account and gender. It offers two
 * ways out: closing the host activity, or opening ModifyPassWord and then closing it. The details
 * are read again on every onResume, so they follow the user record current at that time.
 */
package com.brilanex.yutang.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ModifyPassWord;

public class RegisterFinish extends Fragment {

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.chagePass)
    LinearLayout chagePass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_register_finish,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.next, R.id.chagePass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Both buttons finish the host activity; chagePass first starts ModifyPassWord so
                // that screen stays after the host closes.
                getActivity().finish();
                break;
            case R.id.chagePass:
                Intent intent=new Intent(getActivity(), ModifyPassWord.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading in onResume rather than onCreateView picks up changes made while the fragment
        // was in the background.
        UserInfo userInfo=AppUtils2.getLoginUser();
        nickname.setText(userInfo.nickname);
        phone.setText(userInfo.account);
        // Only sex 0 gives the male label; any other value shows female.
        if(userInfo.sex==0) {
            xingbie.setText("男");
        }else {
            xingbie.setText("女");
        }
    }
}
