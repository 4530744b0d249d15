/*
 * Edits one text field of the sell-account form and returns to SellAccountActivity with it.
 * initViews shows screenTitle(). On complete, the trimmed text must be non-empty; it goes into a
 * new intent that first copies every FORM_KEYS extra this screen was started with and then adds
 * the text under resultKey(). Subclasses change only those two hooks, as CommodityDescribeActivity
 * does.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

/**
 * Edits the title of an account for sale. SellAccountActivity passes its whole form as extras;
 * "complete" sends the form back with the text under "title" (SellAccountActivity is
 * singleTask and rebuilds the form from the new intent).
 */
public class CommodityTitleActivity extends BaseFragmentActivity {

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.complete)
    TextView complete;

    /** Form fields SellAccountActivity reads back in onResume. */
    private static final String[] FORM_KEYS = {"gameid", "xiaohao", "gamename", "selectType",
            "server", "serverid", "price", "title", "describe", "secondPassword"};

    @Override
    public void initViews() {
        setContentView(R.layout.activity_commodity_edit);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou1);
        title.setText(screenTitle());
    }

    protected String screenTitle() {
        return "商品标题";
    }

    /** Extra that carries this screen's text back. */
    protected String resultKey() {
        return "title";
    }

    @OnClick({R.id.back, R.id.complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                String text = content.getText().toString().trim();
                // Text that is empty after trimming is rejected, and the screen stays open.
                if (text.equals("")) {
                    ToastUtils.showToast("内容不能为空！");
                    return;
                }
                // getExtras is null when the screen was started without extras; every key is then
                // skipped and only the edited text is sent.
                Bundle extras = getIntent().getExtras();
                Intent intent = new Intent(this, SellAccountActivity.class);
                for (String key : FORM_KEYS) {
                    Object value = extras == null ? null : extras.get(key);
                    if (value != null) {
                        // Every value is sent in its String form, so a numeric extra comes back as
                        // a string.
                        intent.putExtra(key, value.toString());
                    }
                }
                // Put after the copy loop, so the new text overwrites any old value under the same
                // key, for example a previous title carried among FORM_KEYS.
                intent.putExtra(resultKey(), text);
                startActivity(intent);
                // Finishing after startActivity takes this editor off the back stack, so pressing
                // back on the form does not return here.
                finish();
                break;
        }
    }
}
