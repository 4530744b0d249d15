/*
 * Shows a recharge form like PayH5PtbFragment, with a one-to-one amount preview and extraCode 1.
 * It adds a balance label and a dialog for exchanging points into that balance. userInfoHandler
 * fills the balance after loadUserInfo posts the token. Opening the dialog requests point info;
 * pointInfoHandler then sets the point total and exchangeFlag. The dialog's text watcher clamps
 * the input to that total and keeps points in step. The confirm dialog sends points, and
 * exchangeHandler refreshes points and balance on success. Each handler treats what == 1 as a JSON
 * body in msg.obj and dismisses the loading dialog for every message it receives.
 */
package com.brilanex.yutang.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.campagin.ExchangeBalanceBean;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mc.developmentkit.callback.MessageCallback;
import com.mc.developmentkit.model.GetPaidInfo;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.PaySdk;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值平台货币
 */
public class PayPtbFragment extends Fragment implements View.OnClickListener, MessageCallback {
    // 支付类型
    private TextView typeView;
    // 支付账户
    private TextView accountView;
    // 输入支付金额
    private EditText amountInput;
    // 计算得出平台币
    private TextView ptbView;
    // 支付确认
    private TextView confirmButton;
    // 支付宝复选框
    private CheckBox alipayBox;
    // 微信复选框
    private CheckBox wechatBox;
    // 平台币余额
    private TextView leftPtbView;
    // 兑换功能按钮
    private TextView convertButton;
    // 输入的兑换积分
    private String points = null;
    // 兑换dialog
    private AlertDialog dialog;
    /**
     * Views inside the exchange dialog, looked up again each time the dialog opens. Both
     * pointInfoHandler and exchangeHandler write to them, so they always refer to the most
     * recently opened dialog.
     */
    TextView pointView;
    TextView receiveView;
    EditText inputView;
    ImageView closeView;
    
    // 首次兑换标记, 1为首次
    private int  exchangeFlag = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not taken from
        // the container.
        View view = inflater.inflate(R.layout.fragment_pay_ptb, null);
        Logger.info("平台币充值", "onCreateView: ");

        // initViews must come before loadUserInfo: it opens the loading dialog that
        // userInfoHandler closes and assigns leftPtbView, which that handler writes.
        initViews(view);
        // 加载用户余额信息
        loadUserInfo();
        // 显示登录账户
        UserInfo user = AppUtils2.getLoginUser();
        // Precondition: a user is logged in, since the returned user is read without a check here
        // and in every request below.
        accountView.setText(user.account);

        return view;
    }

    private void initViews   (View view) {
        // Closed by userInfoHandler once any message arrives for the user-info request.
        DialogUtils.showLoading(getContext(), "加载中");
        typeView = (TextView) view.findViewById(R.id.type);
        typeView.setText("平台币");
        accountView = (TextView) view.findViewById(R.id.zhanghu);
        amountInput = (EditText) view.findViewById(R.id.jine);
        ptbView = (TextView) view.findViewById(R.id.ptb);
        confirmButton = (TextView) view.findViewById(R.id.queren);
        alipayBox = (CheckBox) view.findViewById(R.id.zfb);
        wechatBox = (CheckBox) view.findViewById(R.id.wx);
        // 显示余额
        leftPtbView = (TextView) view.findViewById(R.id.left_ptb);
        // 绑定按钮事件
        confirmButton.setOnClickListener(this);
        // 复选框，支付宝默认选中，同时只能选一个支付方式
        alipayBox.setChecked(true);
        // The default check on Alipay precedes these listeners, so neither fires for it. After
        // that, checking one box unchecks the other, and the nested call with isChecked false does
        // nothing. Both boxes can still end up unchecked, which submitPayment rejects.
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 选中状态改变，取消另一个复选框的选中状态
                if (isChecked) {
                    wechatBox.setChecked(false);
                }
            }
        });
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayBox.setChecked(false);
                }
            }
        });
        // 输入支付金额后，立即显示得到的平台币
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The preview here is one to one: "5" shows "5.0". "0" or text that does not
                    // parse, including an empty field, clears it.
                    Double amount = Double.parseDouble(s.toString());
                    if (amount != 0) {
                        ptbView.setText(amount * 1 + "");
                    } else {
                        ptbView.setText("");
                    }
                } catch (Exception e) {
                    Logger.debug("afterTextChanged异常", e.toString());
                    ptbView.setText("");
                }
            }
        });
        // 兑换功能绑定监听事件, openDialogListener
        convertButton = (TextView) view.findViewById(R.id.convert);
        // Each tap opens a new exchange dialog and sends a new point-info request.
        convertButton.setOnClickListener(openDialogListener);
    }
    // 加载个人余额信息
    private void loadUserInfo() {
        // Only the login token is added here; the response is routed to userInfoHandler.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils2.getLoginUser().token);
        HttpCom.POST(userInfoHandler, "https://app.example/app.php/user/get_user_info", map, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:
                submitPayment();
                break;
        }
    }
    // 验证并确认充值
    private void submitPayment() {
        // Checks run in order: empty text, first character, payment choice. Only the first failing
        // check shows its toast.
        String amount = amountInput.getText().toString();
        if (amount.equals("")) {
            ToastUtils.showToast("请输入充值金额");
        } else if (!isValidAmount(amount)) {
            ToastUtils.showToast("充值金额不正确");
        } else if (!alipayBox.isChecked() && !wechatBox.isChecked()) {
            ToastUtils.showToast("请选择一种支付方式");
        } else {
            UserInfo user = AppUtils2.getLoginUser();
            // 创建支付信息对象
            GetPaidInfo userPayment = new GetPaidInfo();
            userPayment.payAmount = amount;
            // PayH5PtbFragment sends 3 here for the same endpoint, so this value tells the two
            // screens' requests apart.
            userPayment.extraCode = 1;
            userPayment.userSign = user.token;
            userPayment.promoteId = "1";
            // 支付宝支付或者微信支付
            if (alipayBox.isChecked()) {
                userPayment.payType = "1";
                payWithAlipay(userPayment);
            } else if (wechatBox.isChecked()) {
                userPayment.payType = "2";
                payWithWechat(userPayment);
            }
        }
    }
    // 验证金额是否合法，只检查首位数字
    public boolean isValidAmount(String amount) {
        // Only the first character is examined. "20" gives 2 and passes; "0.5" gives 0 and fails;
        // ".5" fails through the caught NumberFormatException. Callers must pass non-empty text,
        // which submitPayment ensures.
        String mon = amount.substring(0, 1);
        try {
            int money = Integer.parseInt(mon);
            return money >= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    // 微信支付
    private void payWithWechat(GetPaidInfo userPayment) {
        // 调用mchsdk的pay方法
        PaySdk.getInstance().payByWechat(getActivity(), "https://app.example/app.php/Pay/recharge", userPayment, "WECHAT_APP_ID");
    }

    // 支付宝支付
    private void payWithAlipay(GetPaidInfo userPayment) {
        // 调用mchsdk的pay方法
        PaySdk.getInstance().payByAlipay(getActivity(), "https://app.example/app.php/Pay/recharge", userPayment, this);
    }

    @Override
    // 支付回调
    public void onMessage(String s) {
        // The result is only logged; the balance label is not reloaded.
        Logger.debug("支付宝返回", s);
    }

    // 监听器,查看兑换面板信息
    View.OnClickListener openDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // pointInfoHandler dismisses this loading dialog when it gets any response.
            DialogUtils.showLoading(getContext(), "加载中");
            // The map is left empty before AppUtils2.buildParams, unlike the exchange request,
            // which adds point, token and time itself.
            HashMap<String, String> map = new HashMap<>();
            // 调用api:ActivityPoint/activityUserInfo
            HttpUtils2.get("https://app.example/app.php/ActivityPoint/activityUserInfo",
                    AppUtils2.buildParams(map), pointInfoHandler);
            // 自定义inputDialog, R.style.input_dialog
            dialog = new AlertDialog.Builder(getContext(), R.style.input_dialog).create();
            // 设置可取消
            dialog.setCancelable(true);
            // Giving the AlertDialog an EditText before show() keeps its window able to raise the
            // soft keyboard. The placeholder is replaced when the content view is set after
            // show().
            dialog.setView(new EditText(getContext()));
            // 显示兑换dialog
            dialog.show();

            // The content view is set only after show(), because the dialog installs its default
            // layout while showing. Setting it afterwards replaces that layout with
            // dialog_convert_ptb.
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_convert_ptb);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            // Holds the current point total, set by pointInfoHandler and later by exchangeHandler.
            // The watcher compares the input against this text.
            pointView = (TextView) window.findViewById(R.id.now);

            receiveView = (TextView) window.findViewById(R.id.receive);
            inputView = (EditText) window.findViewById(R.id.input);
            closeView = (ImageView) window.findViewById(R.id.close);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The all button copies the point total into the input, which runs the watcher below
            // and updates receiveView and points.
            Button allButton = (Button) window.findViewById(R.id.all);
            Button submitButton = (Button) window.findViewById(R.id.submit);
            // Submit only opens the confirmation dialog; the request is sent from its positive
            // button.
            submitButton.setOnClickListener(exchangeConfirmListener);

            allButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputView.setText(pointView.getText());
                }
            });

            // Worked example with 100 points and exchangeFlag 1: typing "150" exceeds 100, so
            // receiveView shows "150.0" and the input is reset to "100". That reset re-enters this
            // watcher, takes the else branch and shows "150.0" again, then points becomes "100".
            // With flag 0, typing "40" shows "40". Clearing the field shows "0" and sets points to
            // "".
            inputView.addTextChangedListener(new TextWatcher() {
                CharSequence lastText;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the text passed to onTextChanged so afterTextChanged can test whether
                    // the field is empty.
                    lastText = s;
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // 输入超过现有积分时改为现有积分
                    if (lastText.length() > 0) {
                        String input = inputView.getText().toString();
                        try {
                            // If either text does not parse as an integer, for example before
                            // pointInfoHandler has set the total, the exception is only logged.
                            // receiveView keeps its old text, but points is still updated below.
                            if (Integer.parseInt(pointView.getText().toString()) < Integer.parseInt(input)) {
                                String tmp = pointView.getText().toString();
                                if (exchangeFlag == 1) {
                                    // Only the displayed receive amount is multiplied. The
                                    // multiplied value becomes text such as "150.0", while points
                                    // still carries the unmultiplied input.
                                    tmp = Double.toString(Double.parseDouble(tmp) * 1.5);
                                }
                                receiveView.setText(tmp);
                                // This setText re-enters the watcher before this call finishes.
                                // The nested pass sees equal values and takes the else branch.
                                inputView.setText(pointView.getText());
                            } else {
                                String tmp = lastText.toString();
                                if (exchangeFlag == 1) {
                                    tmp = Double.toString(Double.parseDouble(tmp) * 1.5);
                                }
                                receiveView.setText(tmp);
                            }
                        } catch (NumberFormatException e) {
                            Logger.debug("afterTextChanged异常", e.toString());
                        }
                    } else {
                        receiveView.setText("0");
                    }
                    // points mirrors the input after any clamp, and it is the value the
                    // confirmation dialog sends.
                    points = inputView.getText().toString();
                }
            });
        }
    };

    /**
     * Builds a fresh confirmation dialog on each submit tap. The bonus note is added only when
     * pointInfoHandler last set exchangeFlag to 1.
     */
    View.OnClickListener exchangeConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 避免一直弹出键盘
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // 创建确认dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("确认兑换平台币");
            String msg = "是否确认使用积分兑换平台币？";
            if (exchangeFlag == 1) {
                msg += "\n【仅限首次兑换可获得1.5倍平台币】";
            }
            builder.setMessage(msg);
            // 设置此对话框不可以取消
            builder.setCancelable(false);
            // 取消按钮
            builder.setNegativeButton("我在想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // 设置确定按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // points is null until the watcher first runs. "0" is also refused; any other
                    // text, including "", is sent.
                    if (points == null || "0".equals(points)) {
                        com.mc.developmentkit.util.ToastUtils.showToast("请输入积分");
                    } else {
                        // 加载框开始
                        DialogUtils.showLoading(getContext(), "加载中");
                        HashMap<String, String> map = new HashMap<>();
                        // The raw point text is sent, without the 1.5 multiplier used for the
                        // preview.
                        map.put("point", points);
                        // 写死了
                        map.put("good_id", "1");
                        // 写死了
                        map.put("type", "2");

                        map.put("token", AppUtils2.getLoginUser().token);
                        map.put("time", AppUtils2.getTimestamp());
                        // 调用api:ActivityPoint/exchangeBalance, 兑换平台币
                        HttpUtils2.get("https://app.example/app.php/ActivityPoint/exchangeBalance",
                                AppUtils2.buildParams(map), exchangeHandler);
                    }
                }
            });
            builder.show();
        }
    };

    // 获取用户信息返回结果
    Handler userInfoHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson=new Gson();
                        UserInfoBean userInfoBean=gson.fromJson(msg.obj.toString(),UserInfoBean.class);
                        if(userInfoBean.getStatus()==1) {
                            leftPtbView.setText(userInfoBean.getData().getBalance());
                        }
                    } catch (Exception e) {
                        Logger.debug("PayPtbFragment", "handleMessage: "+e.toString());
                    }
                    break;
            }
            // Runs for every message, closing the loading dialog opened in initViews whether or
            // not the request succeeded.
            DialogUtils.dismissLoading(getContext());
        }
    };

    // 兑换平台币返回结果
    @SuppressLint("HandlerLeak")
    Handler exchangeHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            try {
                if (what == 1) {
                    // This Gson fills only fields of ExchangeBalanceBean annotated with @Expose.
                    // The second, plain Gson below fills the rest.
                    Gson gson1 = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    ExchangeBalanceBean exchangeBalanceBean=gson1.fromJson(msg.obj.toString(), ExchangeBalanceBean.class);
                    // 如果兑换平台币成功
                    if(exchangeBalanceBean.getStatus().equals("1")) {
                        Gson gson=new Gson();
                        ExchangeBalanceBean exchangeBalanceBean1=gson.fromJson(msg.obj.toString(),
                                ExchangeBalanceBean.class);
                        // On SUCCESS the point total and balance labels take the returned values.
                        if(exchangeBalanceBean1.getReturn_code().equals("SUCCESS")) {
                            pointView.setText(exchangeBalanceBean1.getData().getPrev_activity_point());
                            // Clearing the input runs the dialog's watcher, so receiveView resets
                            // to "0" and points becomes "".
                            inputView.setText("");
                            leftPtbView.setText(exchangeBalanceBean1.getData().getPrev_balance());
                            com.mc.developmentkit.util.ToastUtils.showToast("兑换成功");
                        }else{
                            com.mc.developmentkit.util.ToastUtils.showToast("兑换失败,"+exchangeBalanceBean1.getReturn_code());
                        }
                    }else if(exchangeBalanceBean.getStatus().equals("-1")){
                        com.mc.developmentkit.util.ToastUtils.showToast("兑换失败，"+exchangeBalanceBean.getReturn_code());
                    }
                } else {
                    com.mc.developmentkit.util.ToastUtils.showToast("兑换失败");
                }
            } catch (Exception e) {
                Logger.debug("PayPtbFragment", "handleMessage: "+e.toString());
                com.mc.developmentkit.util.ToastUtils.showToast("兑换失败");
            }
            DialogUtils.dismissLoading(getContext());
        }
    };

    // 初始化积分信息返回结果
    @SuppressLint("HandlerLeak")
    private Handler pointInfoHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // 必须是status==1,才说明是合法的返回body
                        int status = (int) new JSONObject(msg.obj.toString()).get("status");
                        if (status == 1) {
                            // 解析Json数据
                            PointInfoBean pointInfoBean = new Gson().fromJson(msg.obj.toString(), PointInfoBean.class);
                            PointInfoBean.DataBean pointInfoBeanData   = pointInfoBean.getData();
                            // 设置基本信息
                            pointView.setText(pointInfoBeanData.getNow_point());
                            // 判断是否首次
                            if (pointInfoBeanData.getIsExchange() != -1) {
                                exchangeFlag = 1;
                            } else {
                                exchangeFlag = 0;
                            }
                        } else {
                            com.mc.developmentkit.util.ToastUtils.showToast("获取信息失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.error("PayPtbFragment", "getIsExchange: "+e.getMessage());
                    }
                    break;
            }
            // Runs for every message, closing the loading dialog opened by openDialogListener even
            // when the request failed.
            DialogUtils.dismissLoading(getContext());
        }
    };
}
