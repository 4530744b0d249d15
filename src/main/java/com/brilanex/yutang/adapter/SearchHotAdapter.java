/*
 * Shows hot search words in a RecyclerView; tapping a word posts it as name, with version 1 and p
 * 1, to a game search endpoint. The reply goes to the Handler passed in by the caller, so the
 * owning screen handles the results and this adapter never reads them.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.yutang.R;

import http.HttpCom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHotAdapter extends RecyclerView.Adapter {

    private List<String> words;
    /**
     * Supplied by the caller and only passed through to HttpCom.POST.
     */
    private Handler handler = null;
    private Context context;

    public SearchHotAdapter(Context context,List<String> mDatas,Handler handler) {
        this.context = context;
        this.words = mDatas;
        this.handler = handler;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HotWordHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return createHolder(parent,viewType);
    }

    public HotWordHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context without attaching to parent, leaving attachment to
        // RecyclerView.
        HotWordHolder holder = new HotWordHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot,parent,false));
        return holder;
    }

    public void bindHolder(HotWordHolder holder, final int position) {
        holder.textView.setText(words.get(position));
        // Reset on every bind and capturing position, so a tap reads the word at the position last
        // bound to this holder.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Map<String,String> map = new HashMap<>();
                map.put("name",words.get(position));
                map.put("version","1");
                map.put("p",1+"");
                HttpCom.POST(handler,"http://api.example/app.php/Game/get_game_lists_by_name",map,false);

            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    class HotWordHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public HotWordHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }

    }

}
