/*
 * A dialog that sets its content view, binds its confirm text view with ButterKnife, and sends
 * clicks to one handler that switches on the clicked view's id.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;

public class OutLineDialog extends Dialog {

    @BindView(R.id.confrim)
    TextView confrim;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the hierarchy already set on the dialog.
        ButterKnife.bind(this);
    }

    @OnClick()
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confrim:
                break;
        }
    }

    protected OutLineDialog(Context context) {
        super(context);
    }

}
