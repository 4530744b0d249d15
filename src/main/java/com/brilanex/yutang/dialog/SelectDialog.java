/*
 * Shows a list of strings in a dialog and lets the user pick one entry. The constructor stores the
 * owner activity, the selection listener and the strings. onCreate inflates the layout, makes the
 * window full width, then wires the list through the inner adapter. Tapping an item reports it to
 * the listener and closes the dialog. The cancel button calls the optional cancel listener, then
 * closes the dialog.
 */
package com.brilanex.yutang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private boolean colorsInitialized = false;
    private int textColorBottom;
    private int textColorTop;
    private Activity ownerActivity;
    private Button cancelButton;
    private TextView titleView;
    private String title;
    private OnItemSelectListener listener;
    private OnCancelClickListener cancelListener;
    private List<String> names;

    /**
     * listener must not be null, because onItemClick calls it without a check. names must not be
     * null, because the adapter calls size on it.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener listener, List<String> names) {
        super(activity, theme);
        this.ownerActivity = activity;
        this.listener = listener;
        this.names = names;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.view_dialog_select, null);
        // The content is full width and only as tall as its rows.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获得window窗口的属性
        Window window = getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置窗口的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is set to the owner activity's display height, read when the dialog
        // is created.
        wl.y = ownerActivity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置窗口属性
        onWindowAttributesChanged(wl);
        // The views exist only after setContentView, so initViews must stay after it.
        initViews();
    }

    private void initViews() {
        SelectDialogAdapter dialogAdapter = new SelectDialogAdapter(names);
        ListView dialogList = (ListView) findViewById(R.id.dialog_list);
        dialogList.setOnItemClickListener(this);
        dialogList.setAdapter(dialogAdapter);

        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel listener is optional, and the dialog is dismissed either way.
                if (SelectDialog.this.cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                SelectDialog.this.dismiss();
            }
        });
        // The title row is shown only when title is non-empty. Otherwise it is set to GONE and
        // takes no space.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is reported first and the dialog dismissed after, so the listener runs
        // while the dialog is still showing.
        listener.onItemSelected(parent, view, position, id);
        dismiss();
    }

    public interface OnItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelClickListener {
        void onCancel(View v);
    }

    /**
     * Adapter over the names list. Rows are recycled through a ViewHolder stored in each row
     * view's tag.
     */
    private class SelectDialogAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        private ViewHolder holder;

        public SelectDialogAdapter(List<String> strings) {
            items = strings;
            inflater = ownerActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, and that value reaches onItemSelected as id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is offered. A recycled row brings
            // its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.label = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.label.setText(items.get(position));
            if (!colorsInitialized) {
                // Both colours are taken from the blue colour resource.
                textColorTop = ownerActivity.getResources().getColor(R.color.blue);
                textColorBottom = ownerActivity.getResources().getColor(R.color.blue);
            }
            // Picks the background by position. Example: with 3 names, rows 0, 1 and 2 get the
            // top, center and bottom drawables. With 1 name, row 0 gets the single-row drawable,
            // because this test comes before the position == 0 test.
            if (1 == items.size()) {
                holder.label.setTextColor(textColorTop);
                holder.label.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.label.setTextColor(textColorTop);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.label.setTextColor(textColorBottom);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.label.setTextColor(textColorBottom);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }
    }

    /**
     * Holds the row's label so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView label;
    }
}
