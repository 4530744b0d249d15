/*
 * General confirm dialog with a title, an optional body and OK and cancel buttons. Builder-style
 * setters store the text, the body visibility flag and the OK listener. onCreate applies them once
 * after ButterKnife binding, so they must be set before the first show. The OK button runs only
 * the supplied listener, so the caller decides whether OK closes the dialog, while onClick
 * dismisses.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;

public class MillionDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    private View contentView;
    private String titleText;
    private String contentText;
    /**
     * Defaults to true, so the body is shown unless setShowContent(false) is called.
     */
    private boolean showContent = true;
    private View.OnClickListener okListener;

    public MillionDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LinearLayout.inflate(context, R.layout.dialog_million, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        ButterKnife.bind(this);
        title.setText(titleText);
        if (this.showContent) {
            context.setText(contentText);
        } else {
            // GONE removes the body's space, so the dialog shrinks instead of leaving a blank gap.
            context.setVisibility(View.GONE);
        }

        // Set after ButterKnife.bind, so it replaces any click listener the binding put on ok.
        ok.setOnClickListener(okListener);
    }

    public MillionDialog setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    public MillionDialog setContentText(String context) {
        this.contentText = context;
        return this;
    }

    public MillionDialog setShowContent(boolean showContent) {
        this.showContent = showContent;
        return this;
    }

    public MillionDialog setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
        return this;
    }

    @OnClick()
    public void onClick() {
        dismiss();
    }

}
