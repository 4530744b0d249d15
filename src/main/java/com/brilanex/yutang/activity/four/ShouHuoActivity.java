/*
 * Lists the logged-in user's delivery addresses. onResume calls loadAddresses, which posts the
 * user's token to the address list endpoint. addressHandler then shows either the list in
 * dizhiList through AddressAdapter or an empty-state message. Because the load runs on every
 * resume, an address added in AddAddressActivity appears when the user comes back.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AddressAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class ShouHuoActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.dizhi_list)
    ListView dizhiList;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    private UserInfo currentUser;
    private AddressAdapter addressAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        addressAdapter = new AddressAdapter(this);
        // The adapter is attached once here; later loads only replace its data through
        // setAddresses.
        dizhiList.setAdapter(addressAdapter);
    }

    /**
     * What 1 carries the response text: a parsed list is shown, and a null parse result hides the
     * list and shows the error layout with the no-address message. What 2 shows a network toast
     * and leaves the current views as they are.
     */
    Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<AddressBean> addressBeen = HttpUtils.DNSAddress( msg.obj.toString() );
                    if ( addressBeen != null ) {
                        errorLayout.setVisibility( View.GONE );
                        dizhiList.setVisibility( View.VISIBLE );
                        addressAdapter.setAddresses( addressBeen );
                    } else {
                        errorLayout.setVisibility( View.VISIBLE );
                        dizhiList.setVisibility( View.GONE );
                        errorText.setText( "尚未添加收货地址" );
                    }
                    break;
                case 2:
                    ToastUtils.showToast( "网络异常" );
                    break;
            }
        }
    };

    public void loadAddresses() {
        // Reads the login user on every call, so each request uses the current token as its only
        // parameter.
        currentUser = AppUtils2.getLoginUser();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put( "token", currentUser.token );
        HttpCom.POST( addressHandler, "http://app.example/app.php/UserAddress/get_lists", hashMap, false );
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    @OnClick({
            R.id.back,
            R.id.tianjia}
    )
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianjia:
                startActivity( new Intent( this, AddAddressActivity.class ) );
                break;
        }
    }
}
