/*
 * Lists the games the local xUtils database records with Status 5, marked in the code as installed
 * games. If there are none, it shows an error panel instead. initViews binds the views and calls
 * setupList, which queries the database once and picks between the list and the "none found"
 * panel. The back view and the hardware back key both finish the screen and play AppUtils2's exit
 * transition.
 */
package com.brilanex.yutang.activity.four;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter2;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class MyGameActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.errorText)
    TextView errorText;
    private HomeGameAdapter2 gameAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mygame);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        setupList();
    }

    private void setupList() {
        gameAdapter = new HomeGameAdapter2(this);
        listview.setAdapter(gameAdapter);
        List<AppInfo> installedApps = queryInstalledGames();
        // queryInstalledGames returns null when the query throws, so a database error looks the
        // same as an empty result and shows the "no installed games" text.
        if (null == installedApps || installedApps.size() == 0) {
            listview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("未发现已安装游戏");
        } else {
            listview.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            gameAdapter.setApps(installedApps);
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitTransition(this);
    }

    /**
     * Returns null only if DbException is thrown; otherwise it returns whatever findAll gives for
     * rows whose Status equals 5.
     */
    public List<AppInfo> queryInstalledGames() {
        List<AppInfo> installedGames = null;
        try {
            DbManager db = DbUtils.getDb();
            // 找到所有已安装的游戏
            installedGames = db.selector(AppInfo.class)
                    .where("Status", "=", 5)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return installedGames;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Consumes the back key so the custom exit transition runs instead of the default back
        // handling. All other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitTransition(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
