/*
 * Shows the comment list of one game, whose id arrives as the key argument, and lets a logged-in
 * user post a comment, mark the game as collected or not, or share it. Comments are paged in a
 * SpringView: loadComments clears the shared comments list and asks for page 1, loadMoreComments
 * asks for the next page, and both handlers append to that list. Each resume refetches the game's
 * details to set the collection icon and keep appInfo, which toggleCollection and collectHandler
 * then read and flip. Posting a comment reloads the list from page 1 once the server reports
 * success.
 */
package com.brilanex.yutang.Fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.adapter.CommentHolderAdapter;
import com.brilanex.yutang.view.PingLunDialog;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 游戏详情下的 评论列表界面；
 */

public class GameDetCommentFragment extends Fragment {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.share)
    ImageView share;
    private CommentHolderAdapter commentAdapter;

    private String gameId;
    private AppInfo appInfo;
    /**
     * Page sent as p. loadComments resets it, loadMoreComments raises it, and it is lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Shared by both comment handlers. Only loadComments empties it, and both handlers only append
     * to it.
     */
    ArrayList<PinglunBean> comments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_comm, null);
        ButterKnife.bind(this, view);
        // The game id must be supplied in the arguments under key; it is sent as game_id in every
        // request here.
        gameId = getArguments().getString("key");
        initView();
        // initView runs first so commentAdapter exists before a reply reaches commentHandler.
        loadComments();
        return view;
    }

    /**
     * 本地方法，初始化评论列表；
     */
    private void initView() {
        commentAdapter = new CommentHolderAdapter(getActivity());
        listview.setAdapter(commentAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(commentListener);
        springview.setHeader(new RefreshHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
    }

    SpringView.OnFreshListener commentListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            loadComments();
        }

        @Override
        public void onLoadMore() {//加载更多；
            loadMoreComments();
        }
    };

    private void loadComments() {
        // The list is emptied when the request starts, not when the reply arrives, because
        // commentHandler only appends. A refresh therefore shows page 1 without duplicates.
        comments.clear();
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "" + page);
        map.put("game_id", gameId);
        HttpCom.POST(commentHandler, "http://api.games.example/app.php/comment/get_comment", map, false);
    }

    private void loadMoreComments() {
        // Example: after the first load page is 1, so this sends p=2. A failure in
        // moreCommentHandler sets it back to 1.
        page++;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "" + page);
        map.put("game_id", gameId);
        HttpCom.POST(moreCommentHandler, "http://api.games.example/app.php/comment/get_comment", map, false);
    }

    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh or load animation before looking at the outcome, so it ends on
            // every branch.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> pinglunBeen = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (pinglunBeen != null) {//请求到评论列表；
                        errorLayout.setVisibility(View.GONE);
                        springview.setVisibility(View.VISIBLE);
                        // comments was cleared by loadComments, so this leaves exactly the first
                        // page.
                        comments.addAll(pinglunBeen);//评论数据；
                        commentAdapter.setComments(comments);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无评论");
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

    Handler moreCommentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<PinglunBean> pinglunBeen = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (pinglunBeen != null) {
                        comments.addAll(pinglunBeen);
                        commentAdapter.setComments(comments);
                    } else {
                        // A null next page is taken as the end of the list; page keeps its raised
                        // value.
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the raise so the next pull-up asks for the same page again. The list
                    // and the error layout are left as they were.
                    page--;
                    break;
            }
        }
    };

    @OnClick({R.id.pinglun, R.id.shoucang, R.id.share})
    public void onClick(View view) {
        // All three buttons need a logged-in user. Without one, only a toast is shown and nothing
        // is sent.
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser == null) {
            ToastUtils.showToast("请先登录");
        } else {
            switch (view.getId()) {
                case R.id.pinglun:
                    showCommentDialog();
                    break;
                case R.id.shoucang:
                    toggleCollection();
                    break;
                case R.id.share:
                    share();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the collection icon catches up with changes made elsewhere,
        // such as logging in. The token is added only when a user is logged in.
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser != null) {
            map.put("token", loginUser.token);
        }
        HttpCom.POST(detailHandler, "http://api.games.example/app.php/Game/get_game_detail", map, false);
    }

    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // appInfo is replaced on every successful fetch, and toggleCollection and
                    // collectHandler read its Collection value. Here 1 selects the pre icon, 2
                    // selects the nor icon, and other values leave the icon unchanged.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        switch (appInfo.Collection) {
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    Handler addCommentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean success = HttpUtils.DNSPiNGLUN(msg.obj.toString());
                    if (success) {
                        // A successful post reloads from page 1 so the new comment appears in the
                        // list. A failed post changes nothing.
                        loadComments();
                    }
                    break;
            }
        }
    };

    private void showCommentDialog() {
        final PingLunDialog millionDialog = new PingLunDialog(getActivity(), R.style.MillionDialogStyle);
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = millionDialog.edtCon.getText().toString();
                // An empty comment keeps the dialog open with a prompt. Only non-empty text
                // dismisses it and is sent together with the game id and the user's token.
                if (content.equals("")) {
                    ToastUtils.showToast("请输入评论内容");
                } else {
                    millionDialog.dismiss();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("comment", content);
                    map.put("game_id", gameId);
                    map.put("token", AppUtils2.getLoginUser().token);
                    HttpCom.POST(addCommentHandler, "http://api.games.example/app.php/comment/add_comment", map, false);
                }
            }
        });
        millionDialog.show();
    }

    /**
     * Asks the server for the game's share data and lets shareHandler open the share screen.
     * Without a logged-in user it opens the login screen instead.
     */
    private void share() {
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("game_id", "" + gameId);
            HttpCom.POST(shareHandler, "http://api.games.example/app.php/Game/get_share_info", map, false);
        } else {
            Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
            getActivity().startActivity(intent);
        }
    }

    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what==1 is handled, so a failed share request shows nothing.
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    // The reply can arrive after the fragment has left its activity. With no
                    // activity there is nothing to start from, so the result is dropped.
                    if (getActivity() == null) {
                        break;
                    }
                    if (shareInfo != null) {//成功请求到了分享信息；
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle2);
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtils.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * Sends the opposite of the current collection state: Collection 1 sends status 2, and
     * Collection 2 sends status 1. Nothing is sent until onResume's detail fetch has filled
     * appInfo. Without a logged-in user the login screen opens instead.
     */
    private void toggleCollection() {
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", loginUser.token);
            map.put("game_id", "" + gameId);
            if (appInfo != null) {
                switch (appInfo.Collection) {
                    case 1:
                        map.put("status", "2");
                        break;
                    case 2:
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "http://api.games.example/app.php/Game/collect_game", map, false);
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
            getActivity().startActivity(intent);
        }
    }



    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A false result leaves appInfo and the icon unchanged.
                    boolean collected = HttpUtils.DNSShou(msg.obj.toString());
                    if (collected) {
                        // On success the local state and icon are flipped to match what
                        // toggleCollection asked for. Example: Collection 1 sent status 2, so it
                        // becomes 2 with the nor icon and a toast.
                        switch (appInfo.Collection) {
                            case 1:
                                appInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtils.showToast("取消了收藏");
                                break;
                            case 2:
                                appInfo.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtils.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };
}
