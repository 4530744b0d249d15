/*
 * Shows a grid of game categories loaded from the server and returns the user's pick to the
 * calling screen through setResult before finishing. The four fixed top buttons return result code
 * 3 with a "game_type" extra from 1 to 4. A grid item returns result code 2 with "id" and "name"
 * extras, so the caller tells the two kinds of pick apart by the code. The request starts in
 * initViews, and its reply in gameTypeHandler fills gameTypes, which both the adapter and the item
 * click listener read.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ClassifyAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏分类界面
 */

public class GameClassificationActivity extends BaseFragmentActivity {
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.status_bar)
    ImageView status_bar;

    /**
     * Null until a successful reply arrives; typeClickListener indexes it by grid position.
     */
    private List<GameFenleiBean> gameTypes;
    private ClassifyAdapter typeAdapter;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_game_classify);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this,status_bar);
        loadGameTypes();
    }
    @OnClick({R.id.back,R.id.h5_game,R.id.recommend_game,R.id.hot_game,R.id.new_game})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                AppUtils2.exitTransition(GameClassificationActivity.this);
                break;
            /*顶部分类：返回所选的游戏类型*/
            case R.id.h5_game:
                // The mapping is h5_game to 1, recommend_game to 2, hot_game to 3 and new_game to
                // 4.
                finishWithGameType(1);
                break;
            case R.id.recommend_game:
                finishWithGameType(2);
                break;
            case R.id.hot_game:
                finishWithGameType(3);
                break;
            case R.id.new_game:
                finishWithGameType(4);
                break;

        }
    }

    private void finishWithGameType( int num) {
        Intent intent;
        intent = new Intent();
        // The type is sent as a string, so a tap on hot_game returns "3" rather than the int 3.
        intent.putExtra("game_type",""+num);
        // Result code 3 marks a top-button pick, while a grid pick uses code 2.
        setResult(3,intent);
        finish();
        AppUtils2.exitTransition(GameClassificationActivity.this);
    }

    private void loadGameTypes(){
        typeAdapter = new ClassifyAdapter(this);
        // The adapter is attached before the request, so the reply only has to fill it.
        gridview.setAdapter(typeAdapter);
        HashMap<String,String> map = new HashMap<>();
        map.put("version","1");
        HttpCom.POST(gameTypeHandler,"http://games.example/app.php/Game/get_game_type_lists",map,false);
        // 设置项点击时间响应
        gridview.setOnItemClickListener(typeClickListener);
    }

    Handler gameTypeHandler = new Handler(){
        public void handleMessage( Message msg) {
            // Case 1 carries the response body in msg.obj; case 2 only logs a network error and
            // leaves the grid empty.
            switch (msg.what) {
                case 1:
                    gameTypes = HttpUtils.DNSfenlei(msg.obj.toString());
                    // A null or empty list only shows a toast, and the grid stays empty.
                    if (gameTypes == null || gameTypes.size() <= 0) {
                        ToastUtils.showToast("暂时没有游戏分类");
                    } else {
                        typeAdapter.setClassifies(gameTypes);
                        typeAdapter.notifyDataSetChanged();

                    }
                    break;
                case 2:
                    com.mchsdk.paysdk.utils.Logger.d("GameClassificationActiv", "handleMessage: 网络错误");
                    break;
            }
        };
    };

    AdapterView.OnItemClickListener typeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GameFenleiBean gameFenleiBean = gameTypes.get(position);
            Intent intent = new Intent();
            // The category id is passed as a string, alongside its display name.
            intent.putExtra("id", "" + gameFenleiBean.id);
            intent.putExtra("name", gameFenleiBean.name);
            setResult(2, intent);
            finish();
            AppUtils2.exitTransition(GameClassificationActivity.this);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishing without setResult makes the caller receive a cancelled result with no
            // pick.
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
