package com.brilanex.yutang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brilanex.Tools.AppUtils2;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same app id has to be used here and in registerApp below.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // setIntent keeps getIntent() pointing at the newest result when this activity is reused.
        setIntent(data);
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq arg0) {
    }

    /**
     * Every result, including unknown codes, shows exactly one message and then closes this
     * activity.
     */
    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                AppUtils2.showMessage("微信支付成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                AppUtils2.showMessage("支付失败：用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                AppUtils2.showMessage("支付失败 认证被否决");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                AppUtils2.showMessage("支付失败：发送失败");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                AppUtils2.showMessage("支付失败：不支持错误");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                AppUtils2.showMessage("支付失败：微信支付错误");
                break;
            default:
                AppUtils2.showMessage("其它");
        }

        finish();
    }
}
