/*
 * Shows a paged list of InformationBean entries, fetched by POST with category "1", in a
 * SpringView with pull-to-refresh and pull-up load-more. refreshData sets pageNumber to 1, and
 * refreshHandler replaces informationList. loadMore moves to the next page, and loadMoreHandler
 * appends to the list. Both parse msg.obj with HttpUtils.DNSInformation and give the same list to
 * the adapter. The first load waits for setUserVisibleHint, so nothing is fetched until the page
 * is shown. A row tap opens InformationActivityDet, then sets the bean's color flag and stores it
 * through the shared xUtils DbManager.
 */
package com.brilanex.yutang.Fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.adapter.InformationAdapter;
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
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class Fragment_Information extends Fragment {
    @BindView(R.id.information_listview)
    ListView informationListview;
    @BindView(R.id.information_springview)
    SpringView informationSpringview;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    private InformationAdapter adapter;
    /**
     * The page last asked for. It is reset by refresh, raised by loadMore before sending, and
     * lowered again only when a load-more fails.
     */
    private int pageNumber = 1;
    /**
     * The adapter's data. onItemClick reads it by row index, so its order must match the ListView.
     */
    private List<InformationBean> informationList = new ArrayList<>();
    /**
     * Static and shared by all instances of this fragment. It is filled from DbUtils only while
     * still null.
     */
    private static DbManager dbManager;
    /**
     * Becomes false inside the delayed task, so only the first visible hint before then schedules
     * a load.
     */
    private boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.information_information, container, false);
        // Assigns the four @BindView fields from messageLayout. This must happen before those
        // fields are used below, and it fails if an id is missing from information_information.
        ButterKnife.bind(this, messageLayout);
        informationListview.setOnItemClickListener(itemClickListener);
        initView();
        // Keeps an existing static manager rather than fetching a new one per view.
        if (dbManager == null)
            dbManager = DbUtils.getDb();

        return messageLayout;
    }

    private void initView() {
        adapter = new InformationAdapter(getActivity());
        informationListview.setAdapter(adapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        // Header pulls go to refreshData and footer pulls to loadMore through springListener.
        informationSpringview.setListener(springListener);
        informationSpringview.setHeader(new RefreshHeader(getActivity()));
        informationSpringview.setFooter(new DefaultFooter(getActivity()));
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                long l) {
            Intent intent3 = new Intent();
            // The url travels under "tag3", and the bean itself under "info" in the bundle added
            // below.
            intent3.putExtra("tag3", informationList.get(i).url);
            intent3.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("info", informationList.get(i));
            intent3.putExtras(bundle3);
            startActivity(intent3);
            try {
                InformationBean info = informationList.get(i);
                // The flag change is written back with saveOrUpdate after the activity has
                // started. A DbException is printed and otherwise ignored.
                info.color = true;
                dbManager.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Lets the adapter redraw, because one of its beans was just changed.
            adapter.notifyDataSetChanged();
        }
    };


    SpringView.OnFreshListener springListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };


    /**
     * Handles loadMore replies, where what 1 holds the response in msg.obj and what 2 signals
     * failure. handleMessage runs on the looper of the thread that built the fragment.
     */
    Handler loadMoreHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Called first so the footer animation stops whatever the outcome.
            informationSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> informationBeen = HttpUtils.DNSInformation(msg.obj.toString());
                    // A null parse result is treated as no further pages. A toast is shown, and
                    // pageNumber is not lowered.
                    if (informationBeen != null) {
                        informationList.addAll(informationBeen);
                        adapter.setItems(informationList);
                    } else
                        ToastUtils.showToast("已加载全部资讯");
                    break;
                case 2:
                    // Reverses loadMore's increment. For example, if page 2 fails, pageNumber
                    // returns to 1 and the next pull-up retries page 2.
                    pageNumber--;
                    ToastUtils.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Starts over at page 1. The response arrives in refreshHandler.
     */
    private void refreshData() {
        pageNumber = 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", pageNumber + "");
        // Must match the category in loadMore, so later pages append to the same list.
        map.put("category", "1");
        HttpCom.POST(refreshHandler, "http://games.example/app.php/Article/get_activity_article", map, false);
    }

    /**
     * Handles page-1 replies. On success it replaces all rows. On a null parse result or failure
     * it hides the list behind the error layout with a message.
     */
    Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            informationSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> informationBeen = HttpUtils.DNSInformation(msg.obj.toString());
                    if (informationBeen != null) {
                        // Brings the list back if an earlier refresh had replaced it with the
                        // error layout.
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);
                        // Clears first, so rows from pages loaded before the refresh are dropped.
                        informationList.clear();
                        informationList.addAll(informationBeen);
                        adapter.setItems(informationList);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无资讯");
                    }
                    break;
                case 2:
                    // pageNumber needs no rollback here, since refreshData already set it to 1.
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;
            }

        }
    };

    private void loadMore() {
        // Raised before the request, for example from 1 to 2. loadMoreHandler lowers it again only
        // on failure.
        ++pageNumber;
        Map<String, String> map = new HashMap<>();
        map.put("p", pageNumber + "");
        map.put("category", "1");
        HttpCom.POST(loadMoreHandler, "http://games.example/app.php/Article/get_activity_article", map, false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load the first page shortly after the page first becomes visible
        if (isVisibleToUser && firstLoad) {
            // The task fires after 100 ms on the Timer's background thread rather than on the
            // caller's thread.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cleared only when the task actually runs.
                    firstLoad = false;
                    refreshData();
                }
            };
            timer.schedule(task, 100);
        }

    }
}
