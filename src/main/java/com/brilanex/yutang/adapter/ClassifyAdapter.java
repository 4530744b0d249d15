/*
 * Supplies category labels for a grid or list. setClassifies deletes entries whose id is in a
 * fixed set and keeps the filtered list, and getView builds one label row per remaining entry,
 * sizing each label from the screen width. The deletion happens in place on the caller's list, so
 * the caller sees the removals too. setClassifies does not call notifyDataSetChanged, so the owner
 * must refresh the view after setting data.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

    private Activity activity;
    private List<GameFenleiBean> classifies = new ArrayList<>();

    public ClassifyAdapter(Activity activity) {
        this.activity = activity;
    }

    // Drops the categories that are not shown in the grid
    public void setClassifies(final List<GameFenleiBean> list) {
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException; ids outside the switch fall through untouched.
        Iterator<GameFenleiBean> iterable = list.iterator();
        while (iterable.hasNext()) {
            switch (iterable.next().id) {
                case 12:
                    iterable.remove();
                    break;
                case 14:
                    iterable.remove();
                    break;
                case 16:
                    iterable.remove();
                    break;
                case 17:
                    iterable.remove();
                    break;
                case 18:
                    iterable.remove();
                    break;
                case 20:
                    iterable.remove();
                    break;
                case 21:
                    iterable.remove();
                    break;
                case 24:
                    iterable.remove();
                    break;
            }
        }
        // The adapter keeps a reference to the same filtered list, not a copy.
        classifies = list;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ClassifyViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_classify, null);
            viewHolder.label = (TextView) convertView.findViewById(R.id.name);

            // The width is set only when a row is first inflated, and recycled rows keep it. On a
            // display 1080 pixels wide the label gets (1080 - 150) / 4 = 930 / 4 = 232 pixels,
            // because integer division drops the half.
            WindowManager windowManager = activity.getWindowManager();
            int width = windowManager.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lp = viewHolder.label.getLayoutParams();
            lp.width = (width - 150) / 4;
            viewHolder.label.setLayoutParams(lp);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClassifyViewHolder) convertView.getTag();
        }
        // Two category names are replaced by longer display labels and any other name is shown as
        // is; a null name would throw here because equals is called on it.
        String name = classifies.get(position).name;
        if (name.equals("魔幻")) {
            name = "魔幻奇迹";
        }
        if (name.equals("武侠")) {
            name = "武侠仙侠";
        }
        viewHolder.label.setText(name);
        return convertView;
    }

    /**
     * Caches the label looked up by findViewById so that recycled rows skip the lookup.
     */
    class ClassifyViewHolder {
        TextView label;
    }
}
