/*
 * Confirmation dialog whose icon and game name are filled in by a caller-supplied GameViewLoader.
 * onCreate inflates the layout and at once calls the loader on the icon and name views, so
 * setViewLoader must be called before the dialog is first shown. The confirm button forwards to
 * OnConfirmClickListener, which must be set before the button is tapped, since it is called
 * without a null check.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.yutang.R;

/**
 * 游戏预约对话框
 */
public class GameAppointmentDialog extends Dialog {

    private OnConfirmClickListener confirmListener;

    private GameViewLoader viewLoader;
    private ImageView icon;
    private TextView gameNameView, confirmButton;

    public GameAppointmentDialog(Context context) {
        super(context, R.style.tools_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_game);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        icon = (ImageView) findViewById(R.id.icon);
        gameNameView = (TextView) findViewById(R.id.game_name);
        confirmButton = (TextView) findViewById(R.id.confirm);
        viewLoader.loadImage(icon);
        viewLoader.loadText(gameNameView);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here, so closing it is left to the listener.
                confirmListener.onConfirm();
            }
        });
    }

    public void setViewLoader(GameViewLoader gameViewLoader) {
        this.viewLoader = gameViewLoader;
    }

    public void setOnConfirmListener(OnConfirmClickListener onSubmitClick) {
        this.confirmListener = onSubmitClick;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    /**
     * The caller decides how the icon and name are filled, for example by loading an image into
     * the given ImageView.
     */
    public interface GameViewLoader {
        void loadImage(ImageView icon);
        void loadText(TextView gameNameView);
    }

}
