/*
 * Dialog for entering a comment, with OK and cancel. The text field is public so the caller's OK
 * listener can read what was typed. The listener is attached in onCreate after binding, so
 * setOkListener must be called before the first show. onClick dismisses the dialog.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;

public class PingLunDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    private View contentView;
    /**
     * Public so the owner's OK listener can read the entered text once the dialog has been
     * created.
     */
    @BindView(R.id.edt_con)
    public EditText edtCon;
    private boolean enabled = true;
    private View.OnClickListener okListener;

    public PingLunDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LinearLayout.inflate(context, R.layout.dialog_pinglun, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        ButterKnife.bind(this);
        // Set after binding, so it replaces any listener on ok, and the dialog stays open after OK
        // unless that listener dismisses it.
        ok.setOnClickListener(okListener);

    }


    public PingLunDialog setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
        return this;
    }

    @OnClick()
    public void onClick() {
        dismiss();
    }


}
