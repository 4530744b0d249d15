/*
 * Lets a signed-in user post a text comment on one game. The submit click checks the text and the
 * login, then posts the comment, game id and login token through HttpCom with commentHandler as
 * the callback. When that handler receives message code 1, it passes the reply to HttpUtils and
 * resets the form.
 */
package com.brilanex.yutang.activity.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 游戏评论界面
 */

public class RemarkActivity extends BaseCommonActivity {
    private EditText remarkInput;
    private TextView submitButton;
    private String gameId;
    private RatingBar ratingBar;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_remark);
        setTitleText("评论");
        setMoreVisible(false);
        // If the intent has no game_id extra, gameId is null and goes into the request map as
        // null.
        gameId = getIntent().getStringExtra("game_id");
        initViews();
    }

    private void initViews() {
        remarkInput = (EditText) findViewById(R.id.remark);
        submitButton = (TextView) findViewById(R.id.submit);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //发表评论事件实现
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String game_remark = remarkInput.getText().toString();
                // Only exactly empty text is refused, so a comment of just spaces is still sent.
                if (game_remark.equals("")) {
                    ToastUtils.showToast("评论不能为空");
                } else if (AppUtils2.getLoginUser() == null) {
                    ToastUtils.showToast("请先登录");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("comment", game_remark);
                    map.put("game_id", gameId);
                    map.put("token", AppUtils2.getLoginUser().token);
                    HttpCom.POST(commentHandler, "https://api.example/app.php/comment/add_comment", map, false);
                }
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The new rating is only logged here; elsewhere it is only reset after a posted
                // comment.
                Logger.log("RemarkActivity", "onRatingChanged:float: " + rating);

            }
        });
    }

    //提交评论
    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes other than 1 are ignored, so the typed text stays in place.
                case 1:
                    HttpUtils.DNSPiNGLUN(msg.obj.toString());
                    remarkInput.setText("");
                    ratingBar.setRating(0);
                    break;
            }
        }
    };
}
