/*
 * Starts Alipay and SwiftPass WeChat payments from order data posted to a payment server, and
 * reports Alipay results back to the caller. payAlipay and payWft store the Activity, build form
 * fields with buildOrderParams and POST them through HttpCom to aliHandler or wftHandler. Those
 * handlers treat what 1 as the server's response text and what 2 as a network failure. The Alipay
 * path runs PayTask on a worker thread and passes the raw result to payResultHandler. That handler
 * turns the status into JSON for the stored MessageCallback, or a toast. All state lives on one
 * shared instance, so the activity and listener belong to the most recent call.
 */
package com.mc.developmentkit.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.mc.developmentkit.callback.MessageCallback;
import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.model.GetPaidInfo;
import com.mc.developmentkit.model.SessionToken;
import com.mc.developmentkit.model.WxPayInfo;
import com.mc.developmentkit.model.OrderTriple;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.util.ToastUtils;
import http.HttpCom;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.activity.PayResult;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
	private static PayManager instance;
	private OrderTriple aliPayInfo;
	/**
	 * Read by every handler when the server response arrives, so it must be set before the POST is
	 * sent.
	 */
	private Activity activity;
	/**
	 * Read by jsonHandler as the SwiftPass app id.
	 */
	private String appId;
	private String resultJson, resultMsg;
	/**
	 * Only payAlipay sets this. While it is null, payResultHandler shows a toast instead.
	 */
	private MessageCallback payListener;
	private Map<String, Object> extras;

	private PayManager() {
	}

	/**
	 * Created on the first call and reused, so a later payment call replaces the activity and
	 * listener of an earlier one.
	 */
	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	/**
	 * Leaves payListener as it is, and the SwiftPass flow started from wftHandler reports nothing
	 * through it.
	 */
	public void payWft(Activity activity, String paidServerUrl, GetPaidInfo paidInfo) {
		this.activity = activity;
		HttpCom.POST(wftHandler, paidServerUrl, buildOrderParams(paidInfo), false);
	}

	public void payAlipay(Activity activity, String paidServerUrl, GetPaidInfo paidInfo, MessageCallback listener) {
		payListener = listener;
		this.activity = activity;
		HttpCom.POST(aliHandler, paidServerUrl, buildOrderParams(paidInfo), false);
	}

	/**
	 * Each text field is added only when it is non-null and non-empty, so the server never
	 * receives blank keys. good_info is always added as a JSON object: extraCode 1 or 2 sets
	 * "type" and any other value omits it. For example, extraCode 2 with gameId "7" gives
	 * {"type":"2","game_id":"7"}, while neither gives "{}". If paidInfo is null, the first field
	 * access throws inside the try, and the empty map is logged and returned.
	 */
	public HashMap<String, String> buildOrderParams(GetPaidInfo paidInfo) {
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			if (paidInfo.goodName != null && !paidInfo.goodName.isEmpty())
				params.put("good_name", paidInfo.goodName);
			if (paidInfo.goodId != null && !paidInfo.goodId.isEmpty())
				params.put("good_id", paidInfo.goodId);
			if (paidInfo.goodPrice != null && !paidInfo.goodPrice.isEmpty())
				params.put("price", paidInfo.goodPrice);
			if (paidInfo.userId != null && !paidInfo.userId.isEmpty())
				params.put("user_id", paidInfo.userId);
			if (paidInfo.userName != null && !paidInfo.userName.isEmpty())
				params.put("user_name", paidInfo.userName);
			// The user's sign is sent under the key "token".
			if (paidInfo.userSign != null && !paidInfo.userSign.isEmpty())
				params.put("token", paidInfo.userSign);
			if (paidInfo.payType != null && !paidInfo.payType.isEmpty())
				params.put("pay_way", paidInfo.payType);
			if (paidInfo.body != null && !paidInfo.body.isEmpty())
				params.put("body", paidInfo.body);
			if (paidInfo.code != null && !paidInfo.code.isEmpty())
				params.put("code", paidInfo.code);
			if (paidInfo.goodTitle!=null&&!paidInfo.goodTitle.isEmpty()) {
				params.put("title", paidInfo.goodTitle);
			}
            if (paidInfo.packageId!=null && !paidInfo.packageId.isEmpty()) {
                params.put("package_id",paidInfo.packageId);
            }
            if (paidInfo.extend!=null&&!paidInfo.extend.isEmpty()){
                params.put("extend",paidInfo.extend);
            }
            if (paidInfo.promoteId!=null&&!paidInfo.promoteId.isEmpty()){
                params.put("promote_id",paidInfo.promoteId);
            }
            if (paidInfo.payAmount!=null&&!paidInfo.payAmount.isEmpty()){
                params.put("pay_amount",paidInfo.payAmount);
            }
            if (paidInfo.account!=null&&!paidInfo.account.isEmpty()){
                params.put("account",paidInfo.account);
            }
            if (paidInfo.realPayAmount!=null&&!paidInfo.realPayAmount.isEmpty()){
                params.put("real_pay_amount",paidInfo.realPayAmount);
            }
			JSONObject orderInfo = new JSONObject();
			if (paidInfo.extraCode == 1) {
				orderInfo.put("type", "1");
			}
			if (paidInfo.extraCode == 2) {
				orderInfo.put("type", "2");
			}
			if (paidInfo.gameId != null&&!paidInfo.gameId.isEmpty()) {
				orderInfo.put("game_id", paidInfo.gameId);
			}
			params.put("good_info", orderInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取订单信息异常异常", e.toString());
		}
		Log.e("商品请求信息", params.toString());
		return params;
	}

	/**
	 * Parses WeChat prepay fields from the server response and sends them to the WeChat app as a
	 * PayReq. If the parser returns null, nothing happens and no message is shown.
	 */
	Handler wxHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				WxPayInfo wxPayInfo = ResponseParser.parseWxPayInfo(msg.obj.toString());
				if (wxPayInfo != null) {
					// The app id comes from the server response and is registered before the
					// request is sent, because the WeChat SDK sends the request under that id.
					IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
					api.registerApp(wxPayInfo.appId);
					PayReq request = new PayReq();
					request.appId = wxPayInfo.appId;
					request.partnerId = wxPayInfo.partnerId;
					request.prepayId = wxPayInfo.prepayId;
					request.nonceStr = wxPayInfo.nonceStr;
					request.timeStamp = wxPayInfo.timestamp;
					request.packageValue = wxPayInfo.packageValue;
					request.sign = wxPayInfo.sign;
					api.sendReq(request);
				}
			}
				break;
			case 2: {
				ToastUtils.showToast("网络异常！");
			}
				break;
			default:
				break;
			}
		};
	};




    /**
     * The parsed SessionToken's token becomes the SwiftPass token_id, while the app id comes from
     * UrlConfig rather than the response. If the parse yields nothing, a toast is shown and no
     * payment starts.
     */
    Handler wftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    SessionToken wftPayInfo = ResponseParser.parseWftPayInfo(msg.obj.toString());
                    if (wftPayInfo != null) {
                        RequestMsg requestMsg=new RequestMsg();
                        //设置token_id
                        requestMsg.setTokenId(wftPayInfo.token);
                        //应用ID默认填写此值
                        requestMsg.setAppId(UrlConfig.getAppId());
                        //微信公众号或者是app
                        requestMsg.setTradeType(MainApplication.WX_APP_TYPE);
                        PayPlugin.unifiedAppPay(activity, requestMsg);


                    } else {
                        ToastUtils.showToast("微付通订单信息为空");
                    }
                }
                break;
                case 2: {
                    ToastUtils.showToast("网络异常");
                }
                break;
                default:
                    break;
            }
        };
    };
    /**
     * 支付宝支付
     */
    Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // firstValue holds the order string that PayTask needs, and every later step
                    // reads it from this field.
                    aliPayInfo = ResponseParser.parseZfbPayInfo(activity, msg.obj.toString());
                    extras = new HashMap<String, Object>();
                    Log.e("zfbPayInfo.orderInfo",aliPayInfo.firstValue+"---");
                    // PayTask.pay blocks until the user finishes in Alipay, so it runs on a new
                    // thread rather than on this handler's thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            // The second argument asks the Alipay SDK to show its own loading
                            // indicator.
                            String result = alipay.pay(aliPayInfo.firstValue, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            // payResultHandler is bound to the Looper of the thread that created
                            // this instance, so sending to it moves the result back off the worker
                            // thread.
                            payResultHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;


                case 2: {
                    ToastUtils.showToast("网络异常");
                }
                break;
                default:
                    break;
            }
        };
    };

    /**
     * Handles a combined response: status 1 with wxtype "wft" starts SwiftPass using token_id and
     * the appId field. Any other wxtype sends a direct WeChat PayReq built from appid, partnerid,
     * prepayid, noncestr, timestamp, package and sign. A status other than 1 shows the server's
     * msg.
     */
    Handler jsonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Log.e("威富通和微信json", msg.obj.toString());
                    try {
                        JSONObject jsonarray = new JSONObject(
                                msg.obj.toString());
                        int status = jsonarray.getInt("status");
                        String msg3 = jsonarray.getString("msg");
                        if (status == 1) {
                            if(jsonarray.getString("wxtype").equals("wft")){
                                RequestMsg requestMsg=new RequestMsg();
                                //设置token_id
                                requestMsg.setTokenId(jsonarray.getString("token_id"));
                                //应用ID默认填写此值
                                requestMsg.setAppId(appId);
                                //微信公众号或者是app
                                requestMsg.setTradeType(MainApplication.WX_APP_TYPE);

                                PayPlugin.unifiedAppPay(activity, requestMsg);
                            }else{
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                                api.registerApp(jsonarray.getString("appid"));
                                PayReq request = new PayReq();
                                request.appId = jsonarray.getString("appid");
                                request.partnerId = jsonarray.getString("partnerid");
                                request.prepayId = jsonarray.getString("prepayid");
                                request.nonceStr = jsonarray.getString("noncestr");
                                request.timeStamp = jsonarray.getString("timestamp");
                                request.packageValue = jsonarray.getString("package");
                                request.sign = jsonarray.getString("sign");
                                api.sendReq(request);
                            }

                        } else {
                            ToastUtils.showToast(msg3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析威富通和微信异常", e.toString());
                    }
                }
                break;
                case 2: {
                    ToastUtils.showToast("网络异常");
                }
                break;
                default:
                    break;
            }
        };
    };
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("支付返回码：",resultStatus+"---");

                    // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        resultMsg = "支付成功";

                        resultJson = "{" + "\"msg\":" + "\"" + resultMsg
                                + "\"" + "," + "\"code\":" + resultStatus + "}";

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        resultMsg = "等待支付结果";
                        resultJson = "{" + "\"msg\":" + "\"" + resultMsg + "\""
                                + "," + "\"code\":" + "\"" + resultStatus + "\"" + "}";
                    } else if (TextUtils.equals(resultStatus, "4001")) {
                        resultMsg = "支付失败";
                        resultJson = "{" + "\"msg\":" + "\"" + resultMsg + "\""
                                + "," + "\"code\":" + "\"" + resultStatus + "\"" + "}";
                    } else {
                        resultMsg = "支付失败";
                        resultJson = "{" + "\"msg\":" + "\"" + resultMsg
                                + "\"" + "," + "\"code\":" + resultStatus+"}";
                    }

                    // Without a listener the outcome only reaches the user as a toast; otherwise
                    // the caller receives the JSON and shows nothing itself.
                    if (payListener == null) {
                        ToastUtils.showToast(resultMsg);
                    } else {
                        payListener.onMessage(resultJson);
                    }

                }
                default:
                    break;
            }
        }
    };



}
