/*
 * Shows the discount-zone screen shell. initViews inflates the discount layout, lets ButterKnife
 * fill the annotated view fields, applies the status-bar styling to the tou image, sets the title
 * and reveals the back row.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.views.SpringView;

import java.util.ArrayList;

public class DiscountActivity extends BaseFragmentActivity{
     /**
      * ButterKnife assigns these fields by id, so they must stay non-private, and they are null
      * until bind runs.
      */
     @BindView(R.id.error_text)
     TextView errorText;
    @BindView(R.id.game_name)
     EditText gameName;
    @BindView(R.id.error_layout)
     RelativeLayout errorLayout;
    @BindView(R.id.springview)
     SpringView springview;
    @BindView(R.id.sreach)
     ImageView sreach;
    @BindView(R.id.back)
     RelativeLayout back;
    @BindView(R.id.listview)
     ListView listview;
    @BindView(R.id.tou)
     ImageView tou;
    @BindView(R.id.title)
     TextView title;
    private int page = 1;
    ArrayList<AppInfo> apps = new ArrayList<>();
    @Override
    public void initViews() {
        setContentView(R.layout.activity_discount);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this,tou);
        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);
    }
}
