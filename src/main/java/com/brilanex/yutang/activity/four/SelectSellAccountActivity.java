/*
 * Lists the accounts that belong to the logged-in user so one can be picked for selling. The
 * "selectType" extra chooses the source. "安卓游戏" sends a signed GET whose reply goes to
 * dependInfoHandler, and "H5游戏" sends a POST whose reply goes to accountListHandler. Both handlers
 * fill accounts, attach XiaohaoNameAdapter and accountClickListener, and dismiss the loading
 * dialog that initViews shows first. Tapping an account opens SelectSellGameActivity with that
 * account name and the same selectType, then closes this page.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HttpUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.DependInfoBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.XiaohaoNameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectSellAccountActivity extends BaseFragmentActivity
{
    @BindView(R.id.tou)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Positions in the list view index into this list, so each handler rebuilds it before
     * attaching the adapter and click listener.
     */
    private List<String> accounts = new ArrayList<>();
    private XiaohaoNameAdapter accountAdapter;

    /**
     * Overwritten by the intent extra in initViews; getStringExtra gives null when the extra is
     * absent, and the isEmpty check in loadAccounts then throws into its catch.
     */
    private String selectType = "";
    /**
     * ButterKnife.bind must run before the bound fields are used. The loading dialog is shown
     * before the request, and only the handlers dismiss it.
     */
    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_selectaccount);
        ButterKnife.bind(this);

        title.setText("选择小号");
        back.setVisibility(View.VISIBLE);
        AppUtils2.setStatusBar(this, tou1);
        selectType = getIntent().getStringExtra("selectType");
        Logger.log("SelectSellAccountActivi", "initView1: " + selectType);
        showLoading();
        loadAccounts();
    }
    //加载提示
    private void showLoading()
    {
        DialogUtils.showLoading(this, "加载中");
    }
    //加载注册账号列表
    private void loadAccounts()
    {
        try
        {
            // Without a logged-in user nothing is requested. The account name becomes the
            // "account" or "username" parameter.
            UserInfo user = AppUtils2.getLoginUser();
            String qudaoid = "";
            if (user != null)
            {
                qudaoid = user.account;

                if (!selectType.isEmpty())
                {
                    // Only these two exact strings send a request; any other selectType sends
                    // nothing.
                    switch (selectType) {
                        case "安卓游戏":
                            // LinkedHashMap keeps the order account, time, token when getSign
                            // reads the map. sign is put in only after it is computed, so it is
                            // not part of its own input.
                            Map<String, String> map_android = new LinkedHashMap<>();

                            map_android.put("account",qudaoid);
                            map_android.put("time",AppUtils2.getTimestamp());
                            map_android.put("token",AppUtils2.getLoginUser().token);
                            String sign = AppUtils2.getSign(this,map_android);
                            map_android.put("sign",sign);
                            // token 和 sign 不写入日志
                            Logger.log("SelectSellAccountActivi", "s: "+map_android.keySet());
                            HttpUtils2.get("http://app.example/app.php/user/get_depend_info", map_android,dependInfoHandler);
                            break;
                        case "H5游戏":
                            // The H5 lookup carries no token or signature, only the username and
                            // fixed query values.
                            Map<String, String> map = new HashMap<>();

                            map.put("act", "find");
                            map.put("username", qudaoid);
                            map.put("format", "json");
                            map.put("type", "pay");
                            HttpCom.POSTHeader(accountListHandler, "http://member.example/api/user/createuser.php", map, false);

                            break;
                    }

                }
            }

        } catch (Exception e)
        {
            // Any failure while building or sending the request is only logged.
            Logger.error("SelectSellAccountActivi" , "initList" + e.toString());
        }
    }

    /**
     * Only the back view is bound, and it just closes the page.
     */
    @OnClick({  R.id.back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }


    //点击选择小号
    private AdapterView.OnItemClickListener accountClickListener = new AdapterView.OnItemClickListener()
    {
        // Forwards the tapped account and selectType to the game picker, then finishes so back
        // from there skips this list.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Intent intent = new Intent(SelectSellAccountActivity.this, SelectSellGameActivity.class);
            intent.putExtra("xiaohaoname", accounts.get(position));
            intent.putExtra("selectType", selectType);
            startActivity(intent);
            finish();
        }
    };

    /**
     * accounts is cleared for every message. For what == 1 it is then replaced by the parsed list
     * minus its first element, so a parsed ["x","a","b"] shows ["a","b"]. A null parse shows the
     * no-account toast instead.
     */
    Handler accountListHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.log("SelectSellAccountActivi", "handleMessage: " + msg.obj.toString());
            accounts.clear();
            switch (msg.what)
            {
                case 1:
                    accounts = HttpUtils.DNSXiaohaoList(msg.obj.toString());
                    if (accounts != null)
                    {
                        // subList returns a view of the parsed list, and the adapter and click
                        // listener share it.
                        accounts = accounts.subList(1, accounts.size());
                        accountAdapter = new XiaohaoNameAdapter(SelectSellAccountActivity.this, accounts);
                        listView.setAdapter(accountAdapter);
                        listView.setOnItemClickListener(accountClickListener);
                    } else
                    {
                        ToastUtils.showToast("没有小号");
                    }
                    DialogUtils.dismissLoading(SelectSellAccountActivity.this);
                    break;

            }
        }
    };
    /**
     * A status of "0" means there is no account. Any other status appends each data entry's
     * account in server order. what == 2 only closes the dialog.
     */
    Handler dependInfoHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.log("SelectSellAccountActivi", "handleMessage: " + msg.obj);
            // Clearing first stops a second reply from adding the same accounts twice.
            accounts.clear();
            switch (msg.what)
            {
                case 1:
                    Gson gson = new Gson();
                    DependInfoBean dependInfoBean = gson.fromJson(msg.obj.toString(), DependInfoBean.class);
                    Logger.log("SelectSellAccountActivi", "handleMessage:dependInfoBean: " + dependInfoBean.getStatus());
                    if (dependInfoBean.getStatus().equals("0"))
                    {
                        ToastUtils.showToast("没有小号");
                        DialogUtils.dismissLoading(SelectSellAccountActivity.this);
                    } else
                    {
                        for (DependInfoBean.DataBean dataBean:dependInfoBean.getData())
                        {
                            accounts.add(dataBean.getAccount());
                        }

                        accountAdapter = new XiaohaoNameAdapter(SelectSellAccountActivity.this, accounts);
                        listView.setAdapter(accountAdapter);
                        listView.setOnItemClickListener(accountClickListener);
                        DialogUtils.dismissLoading(SelectSellAccountActivity.this);
                    }
                    break;


                case 2:
                    DialogUtils.dismissLoading(SelectSellAccountActivity.this);
                    break;
            }
        }
    };
}
