/*
 * Shows the games linked to the account passed in as "xiaohaoname" and sends the chosen one to
 * SellAccountActivity. loadGames posts the account with plat "h5" for "H5游戏" and "android"
 * otherwise. gameListHandler parses the reply into gameData and fills the list. The click listener
 * reads the same gameData, so it can only fire after a successful reply has set the adapter.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.XiaoHaoSellGame;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectSellGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

public class SelectSellGameActivity extends BaseFragmentActivity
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
     * Set by gameListHandler and read by gameClickListener; getData() positions match the list
     * rows.
     */
    private XiaoHaoSellGame gameData;
    private String accountName;
    private SelectSellGameAdapter gameAdapter;
    private String selectType = "";
    /**
     * selectType is read before loadGames runs, because loadGames picks the plat value from it.
     */
    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_selectgame);
        ButterKnife.bind(this);

        title.setText("选择游戏");
        back.setVisibility(View.VISIBLE);
        selectType = getIntent().getStringExtra("selectType");
        Logger.log("SelectSellGameActivity", "initView2: " + selectType);
        AppUtils2.setStatusBar(this, tou1);
        loadGames();
    }

    //加载小号下的游戏
    private void loadGames()
    {
        // Every handled message path in gameListHandler closes this dialog, whether what is 1 or
        // 2.
        DialogUtils.showLoading(this, "加载中");
        accountName = getIntent().getStringExtra("xiaohaoname");

        Logger.log("SelectSellGameActivity", "initViews: " + accountName);
        Map<String, String> map = new HashMap<>();

        map.put("account", accountName);
        // Only the exact string "H5游戏" selects h5. "安卓游戏" from the account picker, or any other
        // value, selects android.
        if (selectType.equals("H5游戏"))
        {
            map.put("plat", "h5");
        } else
        {
            map.put("plat", "android");
        }
        HttpCom.POST1(gameListHandler, "http://app.example/app.php/transaction/getDependGame", map, false);
    }

    @OnClick({R.id.back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }

    //查询某账号下的游戏
    Handler gameListHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    Logger.log("SelectSellGameActivity", "handleMessage1: " + msg.obj.toString());
                    Gson gson = new Gson();
                    gameData = gson.fromJson(msg.obj.toString(), XiaoHaoSellGame.class);

                    // Gson returns null for an empty body, which reaches the no-game toast below.
                    if (gameData != null)
                    {
                        // "-1" means there is no game. The break leaves the switch here, so the
                        // dismiss further down is not run a second time.
                        if (gameData.getStatus().equals("-1"))
                        {
                            ToastUtils.showToast("没有可选择的游戏");
                            DialogUtils.dismissLoading(SelectSellGameActivity.this);
                            break;
                        } else
                        {
                            gameAdapter = new SelectSellGameAdapter(SelectSellGameActivity.this, gameData);
                            listView.setAdapter(gameAdapter);
                            listView.setOnItemClickListener(gameClickListener);
                        }
                    } else
                    {
                        Toast.makeText(SelectSellGameActivity.this, "没有可选择的游戏", Toast.LENGTH_SHORT).show();
                    }

                    // Reached after a filled list or a null parse.
                    DialogUtils.dismissLoading(SelectSellGameActivity.this);
                    break;

                case 2:

                    DialogUtils.dismissLoading(SelectSellGameActivity.this);
                    break;
            }
        }
    };

    //点击选择游戏
    private AdapterView.OnItemClickListener gameClickListener = new AdapterView.OnItemClickListener()
    {
        // position indexes gameData.getData() directly. The game name goes as "gamename", gname
        // goes as "gameid", and "dialog" is fixed at 1. The page then finishes.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Intent intent = new Intent(SelectSellGameActivity.this, SellAccountActivity.class);
            intent.putExtra("xiaohao", accountName);
            intent.putExtra("gamename", gameData.getData().get(position).getGame_name());
            intent.putExtra("gameid", gameData.getData().get(position).getGname());
            intent.putExtra("selectType", selectType);
            intent.putExtra("dialog", 1);
            startActivity(intent);
            finish();
        }
    };
}
