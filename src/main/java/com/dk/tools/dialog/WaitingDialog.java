/*
 * Shows a waiting dialog in the tools_MyDialog style with an optional message text. The message is
 * copied to the view only in onCreate, so setMessage must be called before the dialog is first
 * shown; later calls are stored but not displayed.
 */
package com.dk.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dk.tools.R;

public class WaitingDialog extends Dialog {

    private TextView messageView;
    private String message;

    public WaitingDialog(Context context) {
        super(context, R.style.tools_MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
        bindViews();
        updateMessage();
    }
    private void bindViews(){
        messageView = (TextView) findViewById(R.id.message);
    }
    private void updateMessage(){
        if(message != null){
            messageView.setText(message);
        }
    }
    public void setMessage(String message){
        this.message = message;
    }
}
