/*
 * Shows the logged-in user's point records of type "2" as a paged list, reusing the
 * fragment_jifen_huoqu layout with JiFenSYAdapter and the DNSJfSy parser. A pull down runs
 * refreshData: it resets page to 1 and refreshHandler replaces jifenList. A pull up runs loadMore:
 * refreshHandler's counterpart loadMoreHandler appends the next page. Every result hands the full
 * list to the adapter. userInfo is filled only by refreshData, which initView calls at once, and
 * loadMore depends on that.
 */
package com.brilanex.yutang.Fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.JiFenSYAdapter;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiFenShiYongFragment extends Fragment {
    @BindView(R.id.jf_listview)
    ListView jfListview;
    @BindView(R.id.jf_springview)
    SpringView jfSpringview;


    //页数
    private int page = 1;
    //适配器
    private JiFenSYAdapter adapter;
    /**
     * Filled in refreshData; loadMore uses its token as is.
     */
    private UserInfo userInfo;


    /**
     * Accumulates all pages since the last refresh; cleared only when a refresh returns data.
     */
    List<JiFenBean> jifenList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View update = inflater.inflate(R.layout.fragment_jifen_huoqu,null);
        ButterKnife.bind(this, update);
        initView();
        return update;
    }

    private void initView() {
        adapter = new JiFenSYAdapter(getActivity());
        jfListview.setAdapter(adapter);

        jfSpringview.setType(SpringView.Type.FOLLOW);
        jfSpringview.setListener(refreshListener);
        jfSpringview.setHeader(new RefreshHeader(getActivity()));
        jfSpringview.setFooter(new DefaultFooter(getActivity()));
        // Runs the first request immediately and fills userInfo before any load-more can happen.
        refreshData();

    }

    //下拉刷新
    private void refreshData() {
        page = 1;
        userInfo= AppUtils2.getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("token", userInfo.token);
        // Type "2" is the only difference in the request from JiFenHuoquFragment, which sends "1"
        // to the same endpoint.
        params.put("type", "2");
        HttpCom.POST(refreshHandler, "http://api.example/app.php/Point/get_user_data", params, false);
    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    //上拉加载
    private void loadMore() {
        // Moved ahead before the reply arrives; what 2 in loadMoreHandler moves it back. For
        // example, a failed request for page 4 leaves page at 3.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("token", userInfo.token);
        params.put("type", "2");
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Point/get_user_data", params, false);
    }

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stopping the refresh or load animation first means it ends whichever branch runs.
            jfSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:

                    

                    List<JiFenBean> jifen= HttpUtils.DNSJfSy(msg.obj.toString());

                    // A null result is shown as having reached the end. The page counter stays
                    // advanced in that case.
                    if(jifen!=null) {
                        jifenList.addAll(jifen);
                        adapter.setItems(jifenList);
                    }else{
                        ToastUtils.showToast("已经到底了");
                    }
                    break;
                case 2:
                    page--;
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };



    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.finishRefreshAndLoad();

            switch (msg.what) {
                case 1:



                    List<JiFenBean> jifen= HttpUtils.DNSJfSy(msg.obj.toString());
                    // When the first page parses to null, the SpringView is hidden instead of
                    // showing an empty list, and nothing here restores it.
                    if(jifen!=null){
                        jifenList.clear();
                        jifenList.addAll(jifen);
                        adapter.setItems(jifenList);
                    }else{
                        jfSpringview.setVisibility(View.GONE);
                    }

                    break;
                // The page needs no rollback here, because refreshData already reset it to 1.
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }

        }
    };
}
