/*
 * Shows the logged-in user's comments as a paged list with pull-to-refresh and load-more.
 * loadFirstPage resets the page to 1, empties commentList, stores the current user and posts the
 * first request to firstPageHandler. loadNextPage increments the page and posts to
 * nextPageHandler. Both handlers append parsed items to commentList and give it to the adapter, so
 * the clearing in loadFirstPage is what makes a refresh start over.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PinglunAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tiao)
    TextView tiao;
    @BindView(R.id.pl_listview)
    ListView plListview;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.pl_springview)
    SpringView plSpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private PinglunAdapter adapter;
    private int page = 1;
    /**
     * Set in loadFirstPage and read by loadNextPage, so a next-page request relies on a first-page
     * load having run; initRefresh ensures that.
     */
    private UserInfo userInfo;

    List<PinglunBean> commentList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mycomment);

        ButterKnife.bind(this);

        AppUtils2.setStatusBar(this,tou);

        title.setText("我的评论");
        back.setVisibility(View.VISIBLE);
        adapter = new PinglunAdapter(this);
        plListview.setAdapter(adapter);

        initRefresh();
    }

    /**
     * 刷新
     */
    private void initRefresh() {

        plSpringview.setType(SpringView.Type.FOLLOW);
        plSpringview.setListener(refreshListener);
        plSpringview.setHeader(new RefreshHeader(this));
        plSpringview.setFooter(new DefaultFooter(this));

        // The first page is requested as soon as the refresh view is set up.
        loadFirstPage();
    }

    private void loadNextPage() {

        // Incremented before the request; a network failure in nextPageHandler sets it back.
        page++;

        HashMap<String, String> param = new HashMap<>();
        param.put("token", userInfo.token);
        param.put("p", page + "");

        HttpCom.POST(nextPageHandler, "http://api.example/app.php/Comment/my_comment", param, false);

    }

    private void loadFirstPage() {

        page = 1;

        // The list is emptied when the request is sent, so the reply's addAll starts from nothing.
        commentList.clear();

        userInfo = AppUtils2.getLoginUser();

        HashMap<String, String> param = new HashMap<>();
        param.put("token", userInfo.token);
        param.put("p", page + "");

        HttpCom.POST(firstPageHandler, "http://api.example/app.php/Comment/my_comment", param, false);
    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            loadFirstPage();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    /**
     * 刷新的Handler
     */
    Handler firstPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            plSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    // The tiao TextView is passed to DNSMyPinglun along with the reply text.
                    List<PinglunBean> pinglunBeen = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                    if (pinglunBeen != null) {
                        you.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);

                        // Appends to the list cleared in loadFirstPage, which gives the same
                        // result as replacing it.
                        commentList.addAll(pinglunBeen);
                        adapter.setComments(commentList);
                    } else {
                        you.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("目前还没有发表过评论哦~");
                    }
                    // Only what 1 is handled here; any other message just stops the refresh
                    // animation.
                    break;
            }
        }
    };

    Handler nextPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            plSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<PinglunBean> pinglunBeen = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                    if (pinglunBeen != null) {
                        commentList.addAll(pinglunBeen);
                        adapter.setComments(commentList);
                    } else {
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Rolls back the increment from loadNextPage, so the next load-more asks for
                    // the same page again.
                    page--;
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
