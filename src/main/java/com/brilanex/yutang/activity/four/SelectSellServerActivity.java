/*
 * Lets the user pick a game server before selling an account, then hands the account, game and
 * chosen server on to SellAccountActivity. initViews reads the launching intent's extras and, for
 * the Android type, posts a request whose reply arrives in serverHandler. The handler parses that
 * reply into name/id pairs and fills the list. Either a list tap or the confirm button opens the
 * sell screen with the same extras plus the server, then closes this screen.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectSellServerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出售选择区服
 */

public class SelectSellServerActivity extends BaseFragmentActivity {


    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * gameName, account, gameId and selectType are filled only from the launching intent in
     * initViews and are forwarded unchanged by both launch paths.
     */
    String gameName;
    String account;
    @BindView(R.id.editText_sever)
    EditText editTextServer;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.yes)
    TextView yes;
    String gameId;

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Each inner list holds a server's name at index 0 and its id at index 1, as the item click
     * listener reads them; it stays empty until a server reply is parsed.
     */
    private List<List<String>> serverList = new ArrayList<>();
    private SelectSellServerAdapter serverAdapter;
    private String selectType;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_sellserver);
        ButterKnife.bind(this);
        title.setText("选择区服");
        back.setVisibility(View.VISIBLE);
        AppUtils2.setStatusBar(this,tou1);
        account = getIntent().getStringExtra("xiaohao");
        gameName = getIntent().getStringExtra("gamename");
        selectType = getIntent().getStringExtra("selectType");
        gameId = getIntent().getStringExtra("gameid");
        Logger.log("SelectSellServerActivit", "initView: gameid: "+gameId);
        // A null type skips both loading and the toast, so the list keeps its layout default. The
        // H5 type hides the list so only the typed server applies, and any other value only shows
        // a toast and loads nothing.
        if (selectType != null) {
            switch (selectType) {
                case "H5游戏":
                    listView.setVisibility(View.GONE);
                    break;
                case "安卓游戏":
                    listView.setVisibility(View.VISIBLE);
                    loadServerList();
                    break;
                default:
                    ToastUtils.showToast("请先选择游戏!");
                    break;
            }
        }
        // Manual entry sends the typed text as both the server name and the server id; an empty
        // field is passed on as an empty string.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectSellServerActivity.this, SellAccountActivity.class);
                intent.putExtra("xiaohao", account);//传值给SellAccountActivity
                intent.putExtra("gamename", gameName);
                intent.putExtra("selectType", selectType);
                intent.putExtra("gameid", gameId);
                intent.putExtra("dialog", 1);
                intent.putExtra("server",editTextServer.getText().toString());
                intent.putExtra("serverid",editTextServer.getText().toString());
                startActivity(intent);
                finish();

            }
        });
    }


    /**
     * The position indexes serverList directly, so rows must appear in the same order as
     * serverList. This listener is attached only after a server reply has been parsed.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent1 = new Intent(SelectSellServerActivity.this, SellAccountActivity.class);
            intent1.putExtra("xiaohao", account);
            intent1.putExtra("gamename", gameName);
            intent1.putExtra("gameid", gameId);
            intent1.putExtra("selectType", selectType);
            intent1.putExtra("server", serverList.get(position).get(0));
            intent1.putExtra("serverid", serverList.get(position).get(1));
            intent1.putExtra("dialog", 1);
            startActivity(intent1);
            finish();
        }
    };
    /**
     * The handler is created while the activity is constructed and runs on that thread. Only what
     * == 1 is handled, with msg.obj holding the raw response text; any other code leaves the list
     * empty.
     */
    private Handler serverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<List<String>> server_list = HttpUtils.DNSServer(msg.obj.toString());
                    Logger.log("SelectSellServerActivit", "handleMessage: " + server_list.toString());
                    // Replacing the list and building a fresh adapter together keeps click
                    // positions matched to the rows shown.
                    serverList = server_list;
                    serverAdapter = new SelectSellServerAdapter(SelectSellServerActivity.this, serverList);
                    listView.setAdapter(serverAdapter);
                    listView.setOnItemClickListener(itemClickListener);
                    break;
            }
        }
    };

    /**
     * Rereads the account and game id from the intent rather than from the fields; either may be
     * null and is sent as-is.
     */
    private void loadServerList() {
        Intent intent = getIntent();
        String xiaohao = intent.getStringExtra("xiaohao");
        String gameid = intent.getStringExtra("gameid");

        Map<String, String> map = new HashMap<String, String>();
        map.put("user_account", xiaohao);
        map.put("game_id", gameid);
        // The reply goes to serverHandler, so the list fills only after initViews has returned.
        HttpCom.POST(serverHandler, "http://trade.example/app.php/transaction/getDependServer", map,false);
    }


    /**
     * Only the back button is bound here; the confirm button uses the listener set in initViews.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
