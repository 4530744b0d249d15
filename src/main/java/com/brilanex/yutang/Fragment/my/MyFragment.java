/*
 * Shows the account page: a logged-in or logged-out header, a grid of account actions and the app
 * version. Taps lead to other screens. onCreateView inflates and binds the layout, then initView
 * wires the grid and gets the local database handle. Most taps first check AppUtils2.getLoginUser
 * and send users with no login to LoginAccountActivity. onResume refreshes the header every time
 * the page shows. For a logged-in user it posts the token, and userInfoHandler then fills in the
 * nickname and avatar or, when the reply parses to null, drops the stored user.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.GameShareActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ModifyPassWord;
import com.brilanex.yutang.activity.four.MyGameActivity;
import com.brilanex.yutang.activity.four.MyKfActivity;
import com.brilanex.yutang.activity.four.ProblemSubmitActivity;
import com.brilanex.yutang.activity.four.RegisterAccountActivity;
import com.brilanex.yutang.adapter.MineAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.util.CommonUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class MyFragment extends BaseFragment {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.touxiang)
    ImageView touxiang;


    @BindView(R.id.gridview)
    GridView gridView;

    @BindView(R.id.status_bar)
    ImageView status_bar;

    @BindView(R.id.version_name)
    TextView version_name;

    /**
     * alreadylogin and unlogin are shown one at a time. onResume and userInfoHandler swap their
     * visibility.
     */
    @BindView(R.id.alreadylogin)
    LinearLayout alreadylogin;

    @BindView(R.id.unlogin)
    LinearLayout unlogin;

    private MineAdapter gridAdapter;

    /**
     * Used here only to delete the stored UserInfo rows when the profile reply does not parse.
     */
    private DbManager dbManager;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params from container are not applied
        // to the root.
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before setStatusBar and initView, which read status_bar, gridView and
        // version_name.
        ButterKnife.bind(this, rootView);
        AppUtils2.setStatusBar(getActivity(), status_bar);
        initView();

        return rootView;
    }

    private void initView() {
        gridAdapter = new MineAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(gridItemClickListener);

        version_name.setText("当前版本:" + AppUtils.getVersionName(getActivity()));

        // The handle is fetched once and kept if the view is created again, because the field
        // outlives the view.
        if (dbManager == null)
            dbManager = DbUtils.getDb();
    }

    /**
     * register opens without a login check. Every other id needs a logged-in user and otherwise
     * goes to the login screen. login opens LoginAccountActivity in both cases.
     */
    @OnClick({R.id.touxiang, R.id.login, R.id.register, R.id.bind_money, R.id.coupon, R.id.person_info,})
    public void onClick(View view) {
        if (view.getId() == R.id.register) {
            startActivity(new Intent(getActivity(), RegisterAccountActivity.class));
            AppUtils2.applyTransition(getActivity());
        } else {
            UserInfo user = AppUtils2.getLoginUser();
            if (user != null) {
                switch (view.getId()) {
                    case R.id.touxiang:
                        startActivity(new Intent(getActivity(), EditActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.coupon:
                        startActivity(new Intent(getActivity(), AndroidChongzhiActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.login:
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;

                    case R.id.person_info:
                        startActivity(new Intent(getActivity(), EditActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.bind_money:
                        startActivity(new Intent(getActivity(), H5ChongzhiActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                }
            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                AppUtils2.applyTransition(getActivity());
            }
        }
    }

    /**
     * Grid positions map to actions by index, so the item order in MineAdapter must match this
     * switch: 0 ModifyPassWord, 1 GameShareActivity, 2 MyGameActivity, 3 a toast only, 4
     * MyKfActivity, 5 ProblemSubmitActivity, 6 SetActivity. Any other position does nothing.
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserInfo user = AppUtils2.getLoginUser();
            if (user != null) {
                switch (position) {
                    case 0://密码修改
                        startActivity(new Intent(getActivity(), ModifyPassWord.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case 1://游戏分享
                        startActivity(new Intent(getActivity(), GameShareActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case 2://我的游戏
                        startActivity(new Intent(getActivity(), MyGameActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case 3://版本更新
                        ToastUtils.showToast("版本更新暂未开放");
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), MyKfActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case 5://问题提交
                        startActivity(new Intent(getActivity(), ProblemSubmitActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case 6://设置
                        Intent setIntent = new Intent(getActivity(), SetActivity.class);
                        startActivity(setIntent);
                        AppUtils2.applyTransition(getActivity());
                        break;
                }
            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                AppUtils2.applyTransition(getActivity());
            }
        }
    };

    /**
     * This runs on each return to the page, so a login or logout made in another activity shows up
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            unlogin.setVisibility(View.GONE);
            alreadylogin.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            // The token is the only parameter. The reply arrives later in userInfoHandler, not
            // here.
            HttpCom.POST(userInfoHandler, "https://api.example/app.php/user/get_user_info", map, false);
            // A user's avatar is drawn with no inset, while the logged-out placeholder gets 20,
            // 20, 20 and 30 pixels of padding.
            touxiang.setPadding(0, 0, 0, 0);
        } else {
            alreadylogin.setVisibility(View.GONE);
            unlogin.setVisibility(View.VISIBLE);
            touxiang.setImageResource(R.mipmap.portrait);
            touxiang.setPadding(20, 20, 20, 30);
        }
    }

    Handler defaultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    //获取用户信息
    Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled. Any other message is ignored and leaves the header as
            // onResume set it.
            switch (msg.what) {
                case 1:
                    // msg.obj is converted to a string and parsed by HttpUtils.DNSUser. A null
                    // result switches the page to the logged-out layout.
                    UserInfo rsp = HttpUtils.DNSUser(msg.obj.toString());
                    if (rsp != null) {
                        account.setText(rsp.nickname);
                        // A null or empty tou keeps whatever image touxiang already shows.
                        if(rsp.tou !=null && !rsp.tou.equals("")){
                            CommonUtils.loadImage(touxiang,rsp.tou);
                        }
                    } else {
                        alreadylogin.setVisibility(View.GONE);
                        unlogin.setVisibility(View.VISIBLE);
                        try {
                            // This deletes every UserInfo row, not just this user's. A DbException
                            // is only printed, and the header stays logged out.
                            dbManager.delete(UserInfo.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
