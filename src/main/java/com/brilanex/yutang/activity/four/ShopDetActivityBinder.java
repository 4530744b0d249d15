/*
 * Binds a ShopDetActivity's item detail views, quantity controls, action buttons and scroll view
 * to its fields. Taps on seven views (jian, jia, duihuan, denglu, zhuce, shangcheng and
 * zi_duihuan) go to the single onClick(View). The constructor resolves nineteen views in order and
 * throws at the first missing id or wrong type. unbind nulls all nineteen fields and the seven
 * kept listener views.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ShopDetActivityBinder<T extends ShopDetActivity> implements Unbinder{
  protected T target;

  /**
   * Seven kept views, one per clickable control, so unbind can release them; back is not among
   * them.
   */
  private View jianView;

  private View jiaView;

  private View duihuanView;

  private View dengluView;

  private View zhuceView;

  private View shangchengView;

  private View ziDuihuanView;

  /**
   * Each required lookup either returns a view of the requested class or throws, so after the
   * constructor returns, every field it sets is non-null.
   */
  public ShopDetActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // back is only assigned, with no listener here, unlike the other screens in this package that
    // route back through onClick.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // jian and jia are both TextViews with listeners; onClick receives whichever was tapped.
    view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = finder.castView(view, R.id.jian, "field 'jian'", TextView.class);
    jianView = view;
    jianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener forwards one tap per main-thread cycle, so a burst of fast taps
        // on jian calls onClick once rather than once per tap.
        target.onClick(p0);
      }
    });
    // shu is read-only here, with no listener, and sits between the two quantity controls in the
    // lookup order.
    target.shu = finder.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    // jia mirrors jian; since both go to the same onClick, the view argument is what separates
    // them.
    view = finder.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'", TextView.class);
    jiaView = view;
    jiaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shopjifen, keyongjifen, guize and kefu are display TextViews with no listeners.
    target.shopjifen = finder.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.keyongjifen = finder.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.guize = finder.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    target.kefu = finder.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", TextView.class);
    // duihuan is a field and a click source; its tap is debounced like the others.
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    duihuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is shop_det and the field is shopDet; the lookup uses only the id.
    target.shopDet = finder.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    // denglu, zhuce and shangcheng follow the same pattern: each is a TextView field plus a
    // debounced listener calling onClick.
    view = finder.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = finder.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    dengluView = view;
    dengluView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    zhuceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shangcheng is the sixth clickable view, and its kept reference is shangchengView.
    view = finder.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = finder.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    shangchengView = view;
    shangchengView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id zi_duihuan maps to the field ziDuihuan; its description string names the field, so an
    // error message shows ziDuihuan.
    view = finder.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = finder.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    ziDuihuanView = view;
    ziDuihuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollview is the last lookup; if any earlier required view is missing, the constructor
    // throws before this field is set.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  /**
   * Clears the nineteen activity fields and then the seven kept listener views.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.shopjifen = null;
    target.keyongjifen = null;
    target.guize = null;
    target.kefu = null;
    target.duihuan = null;
    target.shopDet = null;
    target.denglu = null;
    target.zhuce = null;
    target.shangcheng = null;
    target.ziDuihuan = null;
    target.scrollview = null;
    this.jianView = null;
    this.jiaView = null;
    this.duihuanView = null;
    this.dengluView = null;
    this.zhuceView = null;
    this.shangchengView = null;
    this.ziDuihuanView = null;
  }
}
