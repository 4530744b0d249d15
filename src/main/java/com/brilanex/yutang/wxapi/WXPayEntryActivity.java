/*
 * Receives the payment result that the WeChat SDK delivers to this activity, shows a toast
 * describing it, and then closes. onCreate creates the API object and hands it the launching
 * intent, onNewIntent does the same for an intent delivered to an existing instance, and the SDK
 * reports the result through onResp.
 */
package com.brilanex.yutang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brilanex.Tools.AppUtils2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mc.developmentkit.util.ToastUtils;


public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // setIntent keeps getIntent in step with the latest intent rather than the one that first
        // created the activity.
        setIntent(data);
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq arg0) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Each known error code maps to its own toast, and any other code falls to the default
        // message.
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showToast("微信支付成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast("支付失败：用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast("支付失败 认证被否决");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtils.showToast("支付失败：发送失败");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtils.showToast("支付失败：不支持错误");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                ToastUtils.showToast("支付失败：微信支付错误");
                break;
            default:
                ToastUtils.showToast("其它");
        }

        // finish runs for every code, including the default case.
        finish();
    }
}
