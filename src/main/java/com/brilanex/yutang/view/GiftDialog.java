/*
 * Dialog that shows a gift code and lets the user copy it to the clipboard. setGiftCode must be
 * called before the dialog is first created, because onCreate copies the code into the text view
 * only once. A later call changes what gets copied but not what is shown. The copy button writes
 * the stored code and shows a toast, and close dismisses the dialog.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.mc.developmentkit.util.ToastUtils;

import org.xutils.x;

public class GiftDialog extends Dialog {

    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.close)
    ImageView close;
    private View contentView;
    /**
     * Read both for display in onCreate and for the copy action.
     */
    private String giftCode;

    public GiftDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LinearLayout.inflate(context, R.layout.dialog_gift, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and above the status bar is made translucent behind the dialog.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        ButterKnife.bind(this);
        jihuoma.setText(giftCode);
    }

    // 设置礼品码
    public GiftDialog setGiftCode(String code)
    {
        this.giftCode = code;
        // Returns this, so the call can be chained before show().
        return this;
    }

    @OnClick({R.id.fuzhi,R.id.close})
    public void onClick( View view) {
        switch(view.getId()){
            case R.id.fuzhi: //复制

                // Uses the application context's clipboard; setText is the older plain-text
                // clipboard call.
                ClipboardManager cmb = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(this.giftCode);
                ToastUtils.showToast("复制完成");
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
