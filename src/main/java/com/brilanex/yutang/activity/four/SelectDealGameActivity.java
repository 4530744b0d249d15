/*
 * Lets the user search games by name and hand the chosen name to MainActivity. While the input is
 * non-empty, each text change sends a search request; searchHandler parses the reply with Gson and
 * rebuilds the result list. While it is empty, the grid of past searches read from the local
 * database is shown instead. Tapping a result opens MainActivity with the formatted name plus
 * suffix, stores the last sent keyword as history if no stored record already matches it, and
 * closes this page. Tapping a history entry opens MainActivity without saving or closing.
 * searchKeyword links the search request to the later history save.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SearchAllGameBean;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.adapter.SearchGameAdapter;
import com.brilanex.yutang.adapter.SellGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

//选择出售游戏页面
public class SelectDealGameActivity extends BaseFragmentActivity
{
    private ImageView headImage;//头像

    private RelativeLayout backLayout;//返回
    private LinearLayout gameLayout;//游戏布局
    private LinearLayout recordLayout;//搜索记录布局

    private EditText gameNameInput;//游戏名输入
    private SpringView springView;
    private GridView recordGrid;//搜索记录展示
    private ListView listView;
    private TextView searchButton;
    private int pageIndex = 1;

    private List<AppInfo> appInfos = new ArrayList<>();
    /**
     * Read once in initViews; grid positions index straight into this list, which
     * recordClickListener relies on.
     */
    private List<SreachBean> records;
    private SellGameAdapter recordAdapter;
    private SearchGameAdapter searchAdapter;
    /**
     * Replaced as a whole by each successful search reply, so a click always indexes into the list
     * behind the current adapter.
     */
    private List<SearchAllGameBean.DataBean> searchResults;
    /**
     * Obtained in initViews and reused by the result click to read and write search history.
     */
    private DbManager dbManager;
    private String selectedGameName;
    /**
     * Holds the text sent with the most recent request, not the name of the tapped game; this is
     * what gets saved as history.
     */
    private String searchKeyword;
    private boolean isNewRecord = true;//判断是否是新记录

    /**
     * Order matters here: views are looked up before any listener is attached. The history grid
     * gets an adapter and click listener only when the table holds at least one row.
     */
    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_selectdealgame);

        headImage = (ImageView) findViewById(R.id.tou);

        backLayout = (RelativeLayout) findViewById(R.id.back);

        gameNameInput = (EditText) findViewById(R.id.game_name);

        recordGrid = (GridView) findViewById(R.id.gridview);
        gameLayout = (LinearLayout) findViewById(R.id.linear_game);
        recordLayout = (LinearLayout) findViewById(R.id.linear_record);
        springView = (SpringView) findViewById(R.id.springview);
        listView = (ListView) findViewById(R.id.listview);
        searchButton = (TextView) findViewById(R.id.search);


        backLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                searchGame();
            }
        });
        AppUtils2.setStatusBar(this, headImage);

        // Registered after the views exist, because the watcher toggles recordLayout and
        // gameLayout and reads gameNameInput on every change.
        gameNameInput.addTextChangedListener(searchTextWatcher);
        // Keeps an already obtained manager if initViews runs again; otherwise DbUtils supplies
        // it.
        if (dbManager == null)
        {
            dbManager = DbUtils.getDb();
        }
        try
        {
            records = dbManager.findAll(SreachBean.class);

            // With no stored rows the grid keeps no adapter and no listener, so records is never
            // indexed on an empty list.
            if (records != null && records.size() != 0)
            {
                Logger.log("SelectDealGameActivity", "initView:db: " + records.get(0).name);
                recordAdapter = new SellGameAdapter(this, records);
                recordGrid.setAdapter(recordAdapter);
                recordGrid.setOnItemClickListener(recordClickListener);
            }

        } catch (DbException e)
        {
            // A failed read is only printed; the page still opens, just without history.
            e.printStackTrace();
        }

        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        springView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
        // Pulling down repeats the search for the current input text. Pulling up only shows the
        // end-of-list toast and closes the footer, because no further page is ever requested.
        springView.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                pageIndex = 1;
                searchGame();
            }

            @Override
            public void onLoadmore()
            {
                ToastUtils.showToast("已加载到底");
                springView.onFinishFreshAndLoad();
            }
        });
        listView.setOnItemClickListener(searchClickListener);
    }
    //点击搜索记录
    private AdapterView.OnItemClickListener recordClickListener = new AdapterView.OnItemClickListener()
    {
        // Opens MainActivity with the stored name after formatGameName. Unlike a result click,
        // nothing is saved and this page stays open, so back returns here.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            String gamename = AppUtils2.formatGameName(records.get(position).name);
            Intent intent = new Intent(SelectDealGameActivity.this, MainActivity.class);
            intent.putExtra("gamename", gamename);

            startActivity(intent);
        }
    };
    //点击搜索结果
    private AdapterView.OnItemClickListener searchClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The name is formatted first and the game's own suffix is then appended, so the extra
            // carries both parts.
            selectedGameName = AppUtils2.formatGameName(searchResults.get(position).getGame_name());
            selectedGameName = AppUtils2.appendSuffix(selectedGameName, searchResults.get(position).getGame_suffix());

            Intent intent = new Intent(SelectDealGameActivity.this, MainActivity.class);
            intent.putExtra("gamename", selectedGameName);

            // The next page is started before the database work, so it opens even if reading or
            // saving history fails.
            startActivity(intent);

            try
            {
                // The whole table is read again instead of reusing records, so rows saved after
                // initViews also count in the duplicate check.
                List<SreachBean> list = dbManager.findAll(SreachBean.class);//判断历史记录
                if (list != null)
                {
                    for (int i = 0; i < list.size(); i++)
                    {
                        if (list.get(i).name.equals(searchKeyword))
                        {//如果该记录曾经被搜索过
                            isNewRecord = false;
                        }
                    }
                }
                // Worked case: history holds "abc". If the keyword is "abc", nothing is written.
                // If it is "abd", a new row with name "abd" is saved.
                if (isNewRecord)
                {//不重复，存入
                    SreachBean sreachBean = new SreachBean();
                    sreachBean.name = searchKeyword;
                    dbManager.save(sreachBean);
                }

            } catch (DbException e)
            {
                e.printStackTrace();
            }
            // Closing here means that going back from MainActivity does not land on this search
            // page again.
            finish();
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Any non-empty text hides history, shows results and fires a request, so typing "ab"
            // sends two requests. Clearing the field switches back to the history grid without
            // sending a request.
            if (!gameNameInput.getText().toString().equals("") &&
                    !gameNameInput.getText().toString().equals(null))
            {
                Logger.log("SelectDealGameActivity", "onTextChanged: " + gameNameInput.getText().toString());
                recordLayout.setVisibility(View.GONE);
                gameLayout.setVisibility(View.VISIBLE);
                searchGame();
            } else
            {
                recordLayout.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * Posts the current input under "game_name" and leaves the reply to searchHandler. Each reply
     * replaces the list, so the list shows whichever reply was handled last.
     */
    private void searchGame()
    {
        searchKeyword = gameNameInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("game_name", searchKeyword);
        HttpUtils2.post("http://app.example/app.php/Game/all_search", map, searchHandler);
    }

    private Handler searchHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            Logger.log("SelectDealGameActivity", "handleMessage: " + msg.obj.toString());
            // Only what == 1 is handled. Any other code is just logged, and the refresh header and
            // footer are left open.
            switch (msg.what)
            {
                case 1:

                    JSONObject jsonObject = null;
                    try
                    {
                        jsonObject = new JSONObject(msg.obj.toString());
                        // A status of -1 means no match. Any other status is treated as success
                        // and the full body is mapped onto SearchAllGameBean.
                        if (jsonObject.getInt("status") == -1)
                        {
                            ToastUtils.showToast("暂时没有你想搜索的游戏");
                            springView.onFinishFreshAndLoad();
                        } else
                        {
                            Gson gson = new Gson();
                            SearchAllGameBean searchAllGameBean = gson.fromJson(msg.obj.toString(), SearchAllGameBean.class);
                            searchResults = searchAllGameBean.getData();
                            // A missing or empty data list shows the toast but keeps the previous
                            // adapter, so earlier results stay on screen.
                            if (searchResults == null || searchResults.size() == 0)
                            {
                                ToastUtils.showToast("暂时没有你想搜索的游戏");
                            } else
                            {
                                searchAdapter = new SearchGameAdapter(SelectDealGameActivity.this, searchResults);
                                listView.setAdapter(searchAdapter);
                                searchAdapter.notifyDataSetChanged();
                            }
                            springView.onFinishFreshAndLoad();
                        }
                    } catch (JSONException e)
                    {
                        // Malformed JSON is only printed; the refresh is not finished and the list
                        // is left unchanged.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Parses the reply with HttpUtils.DNSGamename into a local list that hides the field of the
     * same name. The list is used only to decide whether to show the end-of-list toast, and the
     * refresh is then closed.
     */
    private Handler dnsHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    List<AppInfo> appInfos = HttpUtils.DNSGamename(msg.obj.toString());
                    if (appInfos == null || appInfos.size() == 0)
                    {
                        ToastUtils.showToast("已加载到底");
                    }
                    springView.onFinishFreshAndLoad();
                    break;
            }
        }
    };

}
