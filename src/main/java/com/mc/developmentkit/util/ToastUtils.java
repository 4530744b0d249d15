/*
 * Shows short toasts through one shared Toast instance, using static state to hold back a repeated
 * message.
 */
package com.mc.developmentkit.util;

import android.widget.Toast;

import org.xutils.x;

public class ToastUtils {
    /**
     * Reused for every message, so a new text replaces the one on screen instead of queueing.
     */
    protected static Toast toast = null;
    private static long lastShowTime = 0;
    private static String lastMessage;
    private static long currentTime = 0;

    public static void showToast(String str){
        if(toast == null){
            // Uses the xUtils application context, so the toast holds no reference to an activity.
            toast = Toast.makeText(x.app(),str,Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        }
        else{
            currentTime = System.currentTimeMillis();
            // Once a toast exists, str must not be null or this call throws.
            if(str.equals(lastMessage)){
                long interval = currentTime - lastShowTime;
                if(interval > Toast.LENGTH_SHORT){
                    toast.show();
                }
            }
            else{
                // A different message updates the existing toast's text and shows it immediately.
                lastMessage = str;
                toast.setText(str);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }

}
