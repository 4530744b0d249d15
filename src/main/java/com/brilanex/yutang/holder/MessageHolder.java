/*
 * Fills a list row from a MessageInfo with its title, content and time text. The icon view is
 * shown or hidden according to the message's isRead value. createView inflates holder_message and
 * binds the views that onBind fills.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

public class MessageHolder extends BaseItemHolder {

    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;

    private Activity activity;
    private MessageInfo message;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bindMessage((MessageInfo) data, position, activity);
    }

    protected void bindMessage(MessageInfo messageInfo, int position, Activity activity) {
        this.activity = activity;
        this.message = messageInfo;
        title.setText(messageInfo.title);
        content.setText(messageInfo.content);
        time.setText(messageInfo.time);
        // The icon shows for isRead below 3 and hides from 3 upward: 2 shows it, while 3 or 5 hide
        // it.
        if (messageInfo.isRead >= 3) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_message, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
