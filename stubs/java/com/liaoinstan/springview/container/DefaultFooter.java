// Stand-in for SpringView's container.DefaultFooter: a text and a spinner that follow the pull up.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends TextHandler {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "释放加载更多", "加载中...");
    }
}
