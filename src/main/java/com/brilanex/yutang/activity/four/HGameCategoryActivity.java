/*
 * Shows a paged list of games for one category, whose id and title arrive as intent extras, with
 * an optional name search. Every request posts to the same list endpoint. loadGames resets page to
 * 1 and routes the reply to refreshHandler, which replaces the list. RefreshListener.onLoadmore
 * advances page and routes the reply to loadMoreHandler, which appends to it. The fields page,
 * keyword and games are shared by these paths. Tapping a row opens HGameWebActivity for that game,
 * but only while a user is logged in.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HGameCategoryActivity extends BaseFragmentActivity {


    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.game_list)
    ListView gameList;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private HomeGameAdapter adapter;
    /**
     * The one list instance handed to the adapter. Refreshes clear and refill it, and load-more
     * appends to it, so the adapter always receives the same object.
     */
    ArrayList<AppInfo> games = new ArrayList<AppInfo>();
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    private String categoryId;

    /**
     * Set only by the search button, then reused by pull-to-refresh and load-more so that paging
     * stays within the search. Null or empty means the search is left unfiltered.
     */
    private String keyword = null;//搜索的名称
    /**
     * The page number sent as "p". loadGames resets it to 1, and load-more raises it before each
     * request.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        categoryId = intent.getStringExtra("id");
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        adapter = new HomeGameAdapter(this);
        gameList.setAdapter(adapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new RefreshListener());
        springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(HGameCategoryActivity.this));


        // The first load carries no name filter, so it asks for page 1 of the whole category.
        loadGames(null);
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads from the adapter's list rather than games, so the position indexes exactly
                // what is on screen.
                List<AppInfo> gamess = adapter.getApps();
                AppInfo game = null;
                // Login is checked at click time, so a user who logs in later can open games
                // without this screen being rebuilt.
                if (AppUtils2.getLoginUser() != null) {
                    game = gamess.get(position);
                    Intent intent = new Intent(HGameCategoryActivity.this, HGameWebActivity.class);
                    intent.putExtra("id", game.id + "");
                    intent.putExtra("tag", "" + game.tag);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先登录");
                }
            }
        });
    }

    class RefreshListener implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // Empty text counts as no search here, so the refresh omits the "name" parameter.
            if (keyword != null && !keyword.equals("")) {
                loadGames(keyword);
            } else {
                loadGames(null);

            }

        }

        @Override
        public void onLoadmore() {
            // The page is raised before the request. If the network fails, loadMoreHandler lowers
            // it again, so a retry asks for the same page. For example, page 1 becomes 2, a
            // failure sets it back to 1, and the next load-more asks for 2 again.
            page += 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("p", "" + page);
            params.put("type", categoryId);
            params.put("version", "1");
            if (keyword != null && !keyword.equals("")) {
                params.put("name", keyword);
            }

            Logger.d("请求参数", params.toString());
            HttpCom.POST(loadMoreHandler, "http://games.example/app.php/Game/get_h5game_lists_by_type", params, false);
        }
    }

    /**
     * 加载数据
     */
    private void loadGames(String keyword) {
        // The parameter keyword shadows the field. Both branches send the category and page 1, and
        // the keyword branch adds "name". A search with empty text passes "" here, so it sends an
        // empty name, unlike onRefresh.
        HashMap<String, String> params = new HashMap<String, String>();
        page = 1;
        if (keyword != null) {
            params.put("type", categoryId);
            params.put("name", keyword);
            params.put("p", page + "");
            params.put("version", "1");
            HttpCom.POST(refreshHandler, "http://games.example/app.php/Game/get_h5game_lists_by_type", params, false);

        } else {
            params.put("type", categoryId);
            params.put("version", "1");
            params.put("p", page + "");

            HttpCom.POST(refreshHandler, "http://games.example/app.php/Game/get_h5game_lists_by_type", params, false);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * callbacks may touch views. Case 1 carries the response text in msg.obj, and case 2 shows the
     * network error.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header or footer spinner first, whatever the outcome, so it never stays
            // stuck.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clears the list before adding, so a refresh or new search replaces
                        // earlier pages instead of stacking on them.
                        games.clear();
                        games.addAll(appInfos);
                        adapter.setApps(games);
                    } else {
                        // An unparsable or empty reply hides the whole list behind the error
                        // layout with a no-data message.
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Like refreshHandler, it ends the spinner before looking at the result.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        // The new page is appended to the shared list, and the adapter is handed
                        // that same list again.
                        games.addAll(appInfos);
                        adapter.setApps(games);
                    } else {
                        // A null parse is taken as the end of the list. Only a toast is shown, and
                        // page is not lowered here.
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment made in onLoadmore. The error layout then replaces the
                    // list, including the pages already loaded.
                    page--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                // Hides the soft keyboard before searching so the results are not covered. The
                // service may be null, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Stores the keyword so later refreshes and load-more calls keep filtering by it.
                // loadGames then restarts from page 1.
                keyword = gameName.getText().toString();
                loadGames(keyword);
                break;
        }
    }
}
