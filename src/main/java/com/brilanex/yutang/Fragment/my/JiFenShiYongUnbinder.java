package com.brilanex.yutang.Fragment.my;

import android.widget.ListView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class JiFenShiYongUnbinder<T extends JiFenShiYongFragment> implements Unbinder {
  protected T target;

  /**
   * Uses the same layout ids as JiFenHuoquUnbinder, jf_listview and jf_springview, and sets no
   * click handlers.
   */
  public JiFenShiYongUnbinder(T target, butterknife.a.b_2 finder, Object source) {
    this.target = target;

    target.jfListview = finder.a(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
    target.jfSpringview = finder.a(source, R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
  }
}
