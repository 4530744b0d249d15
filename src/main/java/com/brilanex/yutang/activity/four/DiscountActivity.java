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

/**
 * Discount zone layout with its title and back button. It binds the views but requests no data.
 */
public class DiscountActivity extends BaseFragmentActivity{
     @BindView
     TextView errorText;
    @BindView
     EditText gameName;
    @BindView
     RelativeLayout errorLayout;
    @BindView
     SpringView springview;
    @BindView
     ImageView sreach;
    @BindView
     RelativeLayout back;
    @BindView
     ListView listview;
    @BindView
     ImageView tou;
    @BindView
     TextView title;
    private int page = 1;
    ArrayList<AppInfo> apps = new ArrayList<>();
    @Override
    public void initViews() {
        setContentView(R.layout.activity_discount);
        // Binding must follow setContentView so the annotated fields resolve against this layout.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this,tou);
        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);
    }
}
