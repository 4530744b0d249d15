/*
 * Renders one shop entry as an icon, a name and a price. createView inflates holder_shop and
 * caches its views, and onBind passes the bound object to bindShop, which sets the name and price
 * text and hands the icon value to ImageLoader for iv_icon.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShopBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;
import com.brilanex.Tools.ImageLoader;

public class ShopItemHolder extends BaseItemHolder {
    private ImageView iv_icon;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_duihuan;


    @Override
    protected void onBind(Object object, int position, Activity activity) {
        // Any object that is not a ShopBean makes this cast throw ClassCastException.
        bindShop((ShopBean) object, position, activity);

    }


    // Reads from the holder's stored data rather than the passed bean
    protected void bindShop(ShopBean shopBean, int position, Activity activity) {
        tv_name.setText(((ShopBean) data).name);
        // The image is loaded with the ImageView's own context, so it needs no Activity.
        ImageLoader.loadImage(iv_icon.getContext(), ((ShopBean) data).icon, iv_icon, 0);
        tv_price.setText(((ShopBean) data).price);

    }


    @Override
    protected View createView() {
        // Inflated with a null parent, so the layout's root layout parameters are ignored until
        // the list attaches the view.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_shop, null);
        iv_icon = (ImageView) view.findViewById(R.id.tu);
        tv_name = (TextView) view.findViewById(R.id.name);
        tv_price = (TextView) view.findViewById(R.id.jifen);
        tv_duihuan = (TextView) view.findViewById(R.id.duihuan);
        return view;
    }


}
