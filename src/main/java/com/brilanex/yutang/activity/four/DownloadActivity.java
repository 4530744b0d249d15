/*
 * Lists download tasks stored in the local database. loadTasks gathers rows with Status 2 or zhong
 * 1, then rows with zhong 3, into tasks and hands that list to the adapter; when neither query
 * qualifies, it shows an empty message instead. While the screen is resumed, it listens to
 * DownloadManager's task count and reloads when the count differs from the first value seen.
 * onPause removes both that listener and the adapter's registration.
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
import com.brilanex.yutang.adapter.HomeGameAdapter4;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DownloadActivity extends BaseFragmentActivity implements DownloadCountListener{

    @BindView(R.id.error_text)
     TextView errorText;
    @BindView(R.id.error_layout)
     RelativeLayout errorLayout;
    @BindView(R.id.list)
     ListView list;
    @BindView(R.id.back)
     ImageView back;

    @BindView(R.id.status_bar)
    ImageView status_bar;


    List<AppInfo> tasks = new ArrayList<>();
    private HomeGameAdapter4 adapter;

    /**
     * Fetched from DbUtils on the first loadTasks and reused afterwards.
     */
    private DbManager dbManager;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);

        AppUtils2.setStatusBar(this,status_bar);

        back.setVisibility(View.VISIBLE);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new HomeGameAdapter4(this);
        list.setAdapter(adapter);
        loadTasks();
    }

    /**
     * Clears tasks before querying. If a query throws, the exception is only printed, tasks is
     * left empty, and the views keep their previous state.
     */
    public void loadTasks() {

        try {
            if (dbManager == null){
                dbManager = DbUtils.getDb();
            }
            tasks.clear();

            //查询下载中的任务
            List<AppInfo> zhong = dbManager.selector(AppInfo.class)
                    .where("Status", "=", 2).or("zhong","=",1)
                    .findAll();
            Logger.debug("vip_lvl_bg：", ""+AppInfo.class);
            List<AppInfo> chenggong = dbManager.selector(AppInfo.class)
                    .where("zhong", "=", 3).findAll();

            // && binds tighter than ||, so the list shows when zhong is non-null, or when
            // chenggong is non-null and non-empty. With zhong null and chenggong empty, the empty
            // message shows.
            if (zhong != null || chenggong != null && chenggong.size() != 0){
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                if (zhong != null) {
                    Logger.debug("下载中集合大小：", "" + zhong.size());
                    tasks.addAll(zhong);
                }
                if (chenggong != null) {
                    Logger.debug("下载成功集合大小：", "" + chenggong.size());
                    tasks.addAll(chenggong);
                }

                Logger.debug("集合大小：", "" + tasks.size());


               // The adapter receives the tasks list itself, the same instance that is cleared and
               // refilled on each reload.
               adapter.setAppList(tasks);

            }else{
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorText.setText("当前没有下载任务");
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @OnClick
    public void onClick() {
        finish();
        AppUtils2.exitTransition(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.getInstance().addCountListener(this);
        if (adapter != null) {
            adapter.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeCountListener(this);
        if (adapter != null) {
            adapter.unregister();
        }
    }

    /**
     * 0 means no count recorded yet; once set to a nonzero count, it is not changed again. With a
     * first count of 2, later counts of 1, 1 and 2 reload, reload, and do nothing.
     */
    private int status;

    @Override
    public void onCountChanged(int count) {
        if (status == 0) {
            status = count;
        } else {
            if (status != count) {

               loadTasks();
            }
        }
    }
    /**
     * Back finishes the screen with the stay and slide-right animations and consumes the key by
     * returning true. Other keys fall through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            }
            default: {
                result = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return result;
    }
}
