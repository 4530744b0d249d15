/*
 * Shows the logged-in user's points purchase records in a paged list with pull-to-refresh, a
 * filter popup and a header showing total points spent. refreshData resets page to 1 and posts two
 * requests: the record list goes to refreshHandler and the spent total goes to totalScoreHandler.
 * loadNextPage increments page and appends the next page through loadMoreHandler. page, recordType
 * and jiFenList are shared: the filter sets recordType, later refreshes and load-mores send it,
 * and jiFenList is what the adapter is given. userInfo is first set by refreshData, which
 * setupViews calls, so filterRecords and loadNextPage depend on that call having run. Each handler
 * gets what 1 with the response body in obj, or what 2 on a network failure.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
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
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.JiFenSYListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.PopupWindow_ShaiXuan;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDHJLActivity extends BaseFragmentActivity {

    @BindView(R.id.jl_listview)
    ListView jlListview;
    @BindView(R.id.jl_springview)
    SpringView jlSpringview;
    @BindView(R.id.shuaixuan)
    ImageView shuaixuan;
    @BindView(R.id.jifen)
    TextView jifen;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;


    /**
     * One-based page last requested; refresh and filtering reset it to 1, load-more increments it,
     * and a failed load-more decrements it back.
     */
    private int page = 1;
    private JiFenSYListAdapter listAdapter;
    private UserInfo userInfo;
    /**
     * Rows currently shown: a refresh replaces its contents, a load-more appends to it, and the
     * whole list is handed to the adapter each time.
     */
    public List<JiFenBean> jiFenList = new ArrayList<>();
    /**
     * Sent as "type" by refreshes and load-mores, so the chosen filter persists across paging; set
     * to 1 by quanbu, 3 by ptb and 2 by shop.
     */
    public int recordType = 1;
    /**
     * Rebuilt on each filter tap; filterClickListener reads this popup's buttons, so it only runs
     * while a popup created here is showing.
     */
    private PopupWindow_ShaiXuan shaiXuanPopup;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mydhjl);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        setupViews();
    }

    private void setupViews() {
        listAdapter = new JiFenSYListAdapter(this);
        jlListview.setAdapter(listAdapter);
        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(springListener);
        jlSpringview.setHeader(new RefreshHeader(this));
        jlSpringview.setFooter(new DefaultFooter(this));

        // Runs before any handler or request reads userInfo, because this is where the logged-in
        // user is loaded.
        refreshData();
        jlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than jiFenList so the position matches the rows
                // actually displayed.
                List<JiFenBean> list = listAdapter.getRecords();
                JiFenBean jiFen = list.get(position);
                // Records whose type is "3" open nothing; any other record passes its id, as a
                // string extra named "id", to DHXQActivity.
                if (!jiFen.type.equals("3")) {
                    Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                    intent.putExtra("id", "" + jiFen.id);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.shuaixuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shuaixuan:
                shaiXuanPopup = new PopupWindow_ShaiXuan(this, filterClickListener);
                shaiXuanPopup.showAsDropDown(tou);
                break;
        }
    }

    /**
     * Each choice highlights its own button with xuanzhong, resets the other two to xuanzhong_w,
     * reloads with the matching type, then closes the popup.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quanbu:
                    shaiXuanPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong);
                    shaiXuanPopup.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    shaiXuanPopup.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterRecords(1);
                    shaiXuanPopup.dismiss();
                    break;
                case R.id.ptb:
                    shaiXuanPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    shaiXuanPopup.ptb.setBackgroundResource(R.drawable.xuanzhong);
                    shaiXuanPopup.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterRecords(3);
                    shaiXuanPopup.dismiss();
                    break;
                case R.id.shop:
                    shaiXuanPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    shaiXuanPopup.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    shaiXuanPopup.shop.setBackgroundResource(R.drawable.xuanzhong);
                    filterRecords(2);
                    shaiXuanPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Resets page to 1 and stores the type so later load-mores continue within the filtered list;
     * refreshHandler replaces the rows. Unlike refreshData, it sends no "p" and does not refetch
     * the total. For a type other than 1 to 3, no type is sent and page and recordType stay
     * unchanged.
     */
    public void filterRecords(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);

        switch (type) {
            case 1:
                page = 1;
                recordType = 1;
                map.put("type", "1");

                break;
            case 2:
                map.put("type", "2");
                page = 1;
                recordType = 2;
                break;
            case 3:
                map.put("type", "3");
                page = 1;
                recordType = 3;
                break;

        }

        HttpCom.POST(refreshHandler, "http://api.example/app.php/PointShop/get_user_buy_record", map, false);
    }


    /**
     * Pull-down reloads the first page and the total; pull-up requests the next page.
     */
    SpringView.OnFreshListener springListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    private void refreshData() {
        page = 1;
        // The login user is re-read on every refresh, and its token is used by this request and by
        // later filter and load-more requests.
        userInfo = AppUtils2.getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("type", "" + recordType);
        map.put("token", userInfo.token);
        HttpCom.POST(refreshHandler, "http://api.example/app.php/PointShop/get_user_buy_record", map, false);

        Map<String, String> map1 = new HashMap<>();
        map1.put("token", userInfo.token);
        HttpCom.POST(totalScoreHandler, "http://api.example/app.php/Point/get_user_spend_point", map1,false);
    }

    private void loadNextPage() {
        // After the first page, page becomes 2; if that request fails, loadMoreHandler sets it
        // back to 1, so the next pull asks for page 2 again.
        page = page + 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("type", "" + recordType);
        map.put("token", userInfo.token);
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/PointShop/get_user_buy_record", map, false);
    }

    Handler loadMoreHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Stops both the refresh and load-more indicators whatever the outcome, including a
            // network failure.
            jlSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> dnsdhjl = HttpUtils.DNSJfSy(msg.obj.toString());
                    // A null parse result is treated as the end of the data: a toast is shown and
                    // page keeps its incremented value.
                    if (dnsdhjl != null) {
                        jiFenList.addAll(dnsdhjl);
                        listAdapter.setRecords(jiFenList);
                    } else {
                        ToastUtils.showToast("已加载全部资讯");
                    }
                    break;
                case 2:
                    page--;
                    ToastUtils.showToast("网络异常");
                    break;
            }
        };
    };

    Handler refreshHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            jlSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> dnsdhjl = HttpUtils.DNSJfSy(msg.obj.toString());
                    // Cleared before the null check, so an empty or unparsable response empties
                    // the list instead of leaving stale rows.
                    jiFenList.clear();
                    if (dnsdhjl != null) {
                        jiFenList.addAll(dnsdhjl);
                    }
                    listAdapter.setRecords(jiFenList);
                    break;
                case 2:
                    ToastUtils.showToast("网络出错");
                    break;
            }
        };
    };

    Handler totalScoreHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            jlSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    Logger.log("总消费积分json",msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // Status 1 means "data" holds the total, which is written into jifen;
                        // otherwise return_code is only logged. On a JSON error the old text
                        // stays.
                        int status = object.getInt("status");
                        if(status==1){
                            String score = object.getString("data");
                            jifen.setText(score);
                        }else{
                            String message = object.getString("return_code");
                            Logger.log("消费积分返回码",message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        };
    };
}
