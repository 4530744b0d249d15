/*
 * Binds a list of GiftTicket entries to a ListView and hands each row's view creation and display
 * to ReceiveGiftHolder. A recycled row's holder is recovered from the view's tag, and setTickets
 * swaps in new data and refreshes the list.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.holder.ReceiveGiftHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：GiftTicketAdapter2<br>
 * 描述：礼券列表Adapter<br>
 */
public class GiftTicketAdapter2 extends BaseAdapter {

    /**
     * Public, and replaced by reference in setTickets; getCount and getView read it directly.
     */
    public List<GiftTicket> tickets = new ArrayList<GiftTicket>(); //礼券列表数据源
    private final Activity activity;                               //上下文对象

    public GiftTicketAdapter2(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     *  创建视图，加载列表长度次view，position对应list中的位置
     *  当列表重新加载时，会从这个方法重新开始
     * @param position
     * @param convertView 会保存前面创建过的view对象，为空时产生一个新的ReceiveGiftHolder
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 对于每一个item使用ReceiveGiftHolder去存放, 有则拿之不用重新创建
        ReceiveGiftHolder view;
        if (convertView == null){
            view = new ReceiveGiftHolder();
        }else {
            // The cast requires the view returned by ReceiveGiftHolder.getView to carry its holder
            // as its tag.
            view = (ReceiveGiftHolder) convertView.getTag();
        }
        //设置和展示自己的view，这里是具体的逻辑实现
        GiftTicket ticket = tickets.get(position);  //获得该条item对应的用户礼券
        // The holder is given the position and activity along with the ticket; setTicket then
        // attaches the same ticket to it.
        view.showTicket(ticket,position,activity);
        //将数据和view绑定
        view.setTicket(ticket);
        return view.getView();
    }

    /**
     * 更新礼券数据并刷新列表
     * @param tickets
     */
    public void setTickets(List<GiftTicket> tickets) {
        this.tickets = tickets;
        // Makes the ListView re-read getCount and rebind its visible rows from the new list.
        notifyDataSetChanged(); //通知列表刷新
    }

}
