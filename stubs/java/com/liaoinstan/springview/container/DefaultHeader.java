// Stand-in for SpringView's container.DefaultHeader: a text and a spinner that follow the pull down.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends TextHandler {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "释放立即刷新", "正在刷新...");
    }
}
