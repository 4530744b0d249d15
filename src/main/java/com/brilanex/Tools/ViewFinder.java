/*
 * Finds a child view typed to the variable it is assigned to, so callers need no cast.
 */
package com.brilanex.Tools;

import android.view.View;

/**
 * 自定义ViewFinder 代替findViewById
 */
public class ViewFinder {
    public static <T extends View> T findView(View view, int id){
        return view.findViewById(id);
    }
}
