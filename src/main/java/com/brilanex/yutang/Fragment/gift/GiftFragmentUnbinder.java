package com.brilanex.yutang.Fragment.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * GiftFragment Unbinder
 * @param <T> GiftFragment
 */
public class GiftFragmentUnbinder<T extends GiftFragment> implements Unbinder {
    protected T target;

    private View searchView;

    public GiftFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tou1 = finder.a(source, R.id.tou1, "field 'tou1'", ImageView.class);
        View view;
        view = finder.a(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = finder.a(view, R.id.sreach, "field 'sreach'", ImageView.class);
        searchView = view;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.gameName = finder.a(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.giftList = finder.a(source, R.id.giftList, "field 'giftList'", ListView.class);
        target.springview = finder.a(source, R.id.springview, "field 'springview'", SpringView.class);
        target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
        target.errorText = finder.a(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.a(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }
}
