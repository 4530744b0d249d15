/*
 * Shows a game ranking: the top three entries go in three fixed slots with an icon, a name and a
 * download button, and the rest go in a ListView that pages through the server list. listHandler
 * replaces the list with the first page and loadMoreHandler appends later pages. Each handler then
 * refills the top slots through refreshTopThree, bindTopItem and getAppAt, and hands the whole
 * list to the adapter. Download taps request a URL through downloadHandler, and the canDownload
 * and clickedPosition fields carry state across that reply. Download state changes come back
 * through onStateChanged, which renames the matching slot button; the listener is registered only
 * between onResume and onPause.
 */
package com.brilanex.yutang.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.adapter.RankingAdapter;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class PaiHangFragment extends Fragment implements DownloadStateListener {

    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.dowm1)
    TextView dowm1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.dowm2)
    TextView dowm2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.dowm3)
    TextView dowm3;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.twe)
    LinearLayout twe;
    @BindView(R.id.three)
    LinearLayout three;
    private int pageNumber = 1;
    private String recommendId;
    /**
     * Holds every loaded entry in server order: index 0 to 2 feed the top slots, and the adapter
     * is given the same list. A refresh clears it and a further page appends to it.
     */
    ArrayList<AppInfo> apps=new ArrayList<>();
    private RankingAdapter adapter;
    private DbManager dbManager;
    /**
     * The entries now shown in slots 1 to 3. setButtonText matches on their ids to decide which
     * button label to change.
     */
    private AppInfo selectedApp1;
    private AppInfo selectedApp2;
    private AppInfo selectedApp3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the ButterKnife bind below must run before
        // initViews, which uses the bound views.
        View view = inflater.inflate(R.layout.fragment_paihang, null);
        Bundle args=getArguments();
        // The ranking category comes from the "key" argument, which every page request sends as
        // "recommend".
        recommendId = args.getString("key");
        ButterKnife.bind(this,view);
        initViews();
        loadFirstPage();
        return view;
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        HashMap<String,String> params=new HashMap<>();
        // Resets paging so that a pull-to-refresh always starts again at page 1; listHandler then
        // replaces the list instead of appending.
        pageNumber=1;
        params.put("recommend",recommendId);
        params.put("version","1");
        params.put("p",pageNumber+"");
        HttpCom.POST(listHandler,"http://portal.example/app.php/game/get_game_rank_lists",params,false);
    }

    private void initViews() {
        adapter = new RankingAdapter(getActivity());
        listview.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(springListener);
        springview.setHeader(new RefreshHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AppInfo> list=adapter.getApps();
                // The row index is shifted by three into the adapter's list, so row 0 opens the
                // fourth entry, the one right after the top slots.
                AppInfo appInfo=list.get(position+3);
                openDetail(appInfo.id);
            }
        });
    }
    /**
     * 加载下一页
     */
    private void loadNextPage() {
        HashMap<String,String> params=new HashMap<>();
        // The page number moves up before the request is sent. If the request fails,
        // loadMoreHandler steps it back so that the same page is asked for again.
        pageNumber++;
        params.put("recommend",recommendId);
        params.put("version","1");
        params.put("p",pageNumber+"");
        HttpCom.POST(loadMoreHandler,"http://portal.example/app.php/game/get_game_rank_lists",params,false);
    }

    /**
     * 下拉刷新、上拉加载监听
     */
    SpringView.OnFreshListener springListener=new SpringView.OnFreshListener(){
        @Override
        public void onRefresh() {
            loadFirstPage();
        }
        @Override
        public void onLoadMore() {
            loadNextPage();
        }};
    Handler listHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ends the pull animation first, whatever the result, so a failed or empty reply does
            // not leave the header or footer spinning.
            springview.finishRefreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> list= HttpUtils.DNSGameList(msg.obj.toString());
                    if (list!=null&&list.size()!=0){
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // An empty or unparsable reply keeps the old entries and shows the error
                        // layout instead. Only a reply with at least one entry replaces them.
                        apps.clear();
                        apps.addAll(list);

                        // Slots are refilled before the adapter gets the list, and the ListView
                        // height is measured again after it, because the list now has a different
                        // row count.
                        refreshTopThree();
                        adapter.setApps(apps);
                        CommonUtils.setListViewHeight(listview);
                    }else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常(排行榜)");
                    break;

            }

        }
    };

    public void refreshTopThree() {
        // Three or more entries fill all slots. With 2 or 1, the unused slots are hidden. With 0
        // no case matches, so visibility stays as it was, but both handlers call this only after
        // adding at least one entry.
        if(apps.size()>=3){
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            AppInfo appInfo=getAppAt(0);
            bindTopItem(appInfo,1);
            appInfo=getAppAt(1);
            bindTopItem(appInfo,2);
            appInfo=getAppAt(2);
            bindTopItem(appInfo,3);
        }else{
            switch (apps.size()){
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    AppInfo appInfo=getAppAt(0);
                    bindTopItem(appInfo,1);
                    appInfo=getAppAt(1);
                    bindTopItem(appInfo,2);
                    break;
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    AppInfo appInfo1=getAppAt(0);
                    bindTopItem(appInfo1,1);
                    break;
            }
        }
    }

    /**
     * 显示数据到排行榜前三名的位置
     */
    public void bindTopItem(AppInfo app,int pos){
        switch (pos){
            case 1:
                CommonUtils.loadImage(icon1,app.iconurl);
                name1.setText(app.name);
                // Remembering the bound entry lets later state changes in onStateChanged find this
                // slot by id; the label is then set from the entry's current btnStatus.
                selectedApp1=app;
                updateButtonText(selectedApp1);
                break;
            case 2:
                CommonUtils.loadImage(icon2,app.iconurl);
                name2.setText(app.name);
                selectedApp2=app;
                updateButtonText(selectedApp2);
                break;
            case 3:
                CommonUtils.loadImage(icon3,app.iconurl);
                name3.setText(app.name);
                selectedApp3=app;
                updateButtonText(selectedApp3);
                break;
        }
    }

    Handler loadMoreHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> list= HttpUtils.DNSGameList(msg.obj.toString());
                    if (list!=null&&list.size()!=0){
                        // Appends the page with no check for entries already loaded, so an entry
                        // the server sends twice shows twice. The top slots are refreshed again
                        // because getAppAt may now return newer database records.
                        apps.addAll(list);

                        refreshTopThree();
                        adapter.setApps(apps);
                        CommonUtils.setListViewHeight(listview);
                    }else {
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from loadNextPage. For example, if page 3 fails,
                    // pageNumber goes back to 2 and the next pull-up asks for 3 again.
                    pageNumber--;
                    break;
            }

        }
    };

    /**
     * Returns the entry at index i, replaced by the database record with the same id when one
     * exists. It returns null only on DbException; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public AppInfo getAppAt(int i){
        AppInfo appinfo=null;
        try {
            appinfo=apps.get(i);
            if (dbManager==null)
                dbManager=DbUtils.getDb();
            // The stored record is preferred, so slot labels and download clicks work on what the
            // database holds for that id rather than the fresh server copy.
            AppInfo lastDbAppInfo=dbManager.findById(AppInfo.class,appinfo.id);
            if (lastDbAppInfo != null) {
                appinfo=lastDbAppInfo;//数据库中有记录时优先使用
            }
        }catch (DbException e){
            e.printStackTrace();
            Logger.d("数据库appInfo异常",e.toString());
            appinfo=null;
        }
        return appinfo;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listening starts here and stops in onPause, so button labels are updated only while the
        // fragment is in the foreground.
        DownloadManager.getInstance().addStateListener(this);

        if(adapter!=null){adapter.register();}
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeStateListener(this);
        if(adapter!=null){adapter.unregister();}
    }

    @OnClick({R.id.one, R.id.three, R.id.twe,R.id.dowm2, R.id.dowm1, R.id.dowm3})
    public void onClick(View view) {
        AppInfo app;
        switch (view.getId()) {
            case R.id.one:
                AppInfo appInfo=apps.get(0);
                openDetail(appInfo.id);
                break;
            case R.id.three:
                AppInfo appInfo3=apps.get(2);
                openDetail(appInfo3.id);
                break;
            case R.id.twe:
                AppInfo appInfo2=apps.get(1);
                openDetail(appInfo2.id);
                break;
            case R.id.dowm2:
                app=getAppAt(1);
                // clickedPosition is changed only when no URL request is pending; a second tap
                // during a request cannot redirect the URL that downloadHandler will fit to a
                // slot.
                if(canDownload){clickedPosition=1;}
                onDownloadClick(app);
                break;
            case R.id.dowm1:
                app=getAppAt(0);
                if(canDownload){clickedPosition=0;}
                onDownloadClick(app);
                break;
            case R.id.dowm3:
                app=getAppAt(2);
                if(canDownload){clickedPosition=2;}
                onDownloadClick(app);
                break;
        }
    }

    public void openDetail(int i){
        Intent intent=new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id",i+"");
        getActivity().startActivity(intent);
    }

    /**
     * The slot index (0 to 2) that downloadHandler reads again through getAppAt when the download
     * URL arrives.
     */
    private int clickedPosition;

    public void onDownloadClick(AppInfo item){
        switch (item.btnStatus){
            case 0: //下载按钮
                // Statuses 0 and 4 both ask for a URL first. canDownload allows one request at a
                // time, and downloadHandler sets it back on either reply.
                if(canDownload){
                    canDownload=false;
                    AppUtils2.requestDownloadUrl(downloadHandler,item.id);
                }

                break;
            case 1: //等待
                break;
            case 2: //下载中，点击时暂停下载
                pauseDownload(item);

                break;
            case 3: //安装
                resumeDownload(item);
                break;
            case 4: //重试
                if(canDownload){
                    canDownload=false;
                    AppUtils2.requestDownloadUrl(downloadHandler,item.id);
                }
                break;
            case 5: //打开
                installApp(item);
                break;

            case 6: //继续
                startDownload(item);
                break;
        }
    }


    /**
     * True when no download-URL request is pending; cleared in onDownloadClick and set again by
     * downloadHandler on success or failure.
     */
    private boolean canDownload=true;

    Handler downloadHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    String downUrl=HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (downUrl!=null&&!downUrl.equals("")){
                        // The entry is looked up again by slot rather than kept from the tap, so
                        // it is whatever getAppAt gives for clickedPosition when the reply
                        // arrives.
                        AppInfo appInfo=getAppAt(clickedPosition);
                        appInfo.url=downUrl;
                        startDownload(appInfo);
                    }
                    // Reset even when the URL is empty, so a bad reply does not block later
                    // download taps.
                    canDownload=true;
                    break;
                case 2:
                    canDownload=true;
                    break;
            }
        }
    };

    public void startDownload(AppInfo item){
        DownloadManager.getInstance().startDownload(item);

    }

    public void pauseDownload(AppInfo item){
        DownloadManager.getInstance().pauseDownload(item);
    }

    public void resumeDownload(AppInfo item){
        DownloadManager.getInstance().installApp(item);
    }

    public void installApp(AppInfo item){

        DownloadManager.getInstance().openApp(item);
    }


    /**
     * 更新进度
     */
    @Override
    public void onStateChanged(DownloadManager dm, AppInfo item) {
        updateButtonText(item);
    }

    public void updateButtonText(AppInfo item){
        switch (item.btnStatus){
            case 0: //下载按钮
                setButtonText(item,"下载");
                break;
            case 1: //等待
                setButtonText(item,"等待");
                break;
            case 2: //下载中，点击时暂停下载
                // Rounds the share to the nearest whole percent by adding 0.5 and then cutting off
                // the fraction. For example, 335 of 1000 gives 33.5 + 0.5 = 34.0 and shows "34%",
                // while 333 of 1000 gives 33.8 and shows "33%".
                float percent=(item.progress*100.0f/item.zsize)+0.5f;
                setButtonText(item,(int)percent+"%");
                break;
            case 3: //安装
                setButtonText(item, "安装");
                break;
            case 4: //重试
                setButtonText(item,"重试");
                break;
            case 5: //打开
                setButtonText(item,"打开");
                break;

            case 6: //继续
                setButtonText(item,"继续");
                break;
        }
    }

    public void setButtonText(AppInfo item,String content) {
        // Every slot whose bound entry has this id is updated. An item outside the top three
        // changes no button here.
        if (selectedApp1 != null&&item.id==selectedApp1.id) {
            dowm1.setText(content);
        }
        if (selectedApp2 != null&&item.id==selectedApp2.id) {
            dowm2.setText(content);
        }
        if (selectedApp3 != null&&item.id==selectedApp3.id) {
            dowm3.setText(content);
        }
    }
}
