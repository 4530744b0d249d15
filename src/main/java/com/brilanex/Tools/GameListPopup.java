/*
 * A PopupWindow whose whole content is one ListView. The caller supplies a SelectableTextAdapter
 * and an OnItemSelectListener, then shows the popup under the search box. A tap on a row reports
 * that row's position and closes the popup.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brilanex.yutang.adapter.SelectableTextAdapter;

/**
 * Drop-down list of game names under the search box.
 */
public class GameListPopup extends PopupWindow {
    private final ListView listView;

    public GameListPopup(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
        // A background drawable is set so that touches outside are seen and close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setAdapter(SelectableTextAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemSelectListener(final OnItemSelectListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss and gets the position in the adapter.
                listener.onItemSelected(position);
                dismiss();
            }
        });
    }
}
