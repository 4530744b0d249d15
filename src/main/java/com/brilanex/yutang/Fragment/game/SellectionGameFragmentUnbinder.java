/*
 * Connects the selection screen's views to the target fragment. The constructor looks up 28
 * display views by id and stores them in the fragment's fields, then finds 16 clickable views and
 * gives each a debouncing listener that forwards to the fragment's single onClick; two of these,
 * game_random and kyx, are also stored on the fragment as LinearLayouts. unbind reverses both
 * steps: it nulls the 30 fragment fields, detaches the 16 listeners through the views kept in this
 * class, and clears target last, so it may run only once.
 */
package com.brilanex.yutang.Fragment.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;
import com.stx.xhb.xbanner.XBanner;

public class SellectionGameFragmentUnbinder<T extends SellectionGameFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The 16 View fields from here on exist so unbind can reach the clickable views again to remove
   * their listeners; this binding stores only gameRandom and kyx on the fragment.
   */
  private View gameRandomView;

  /**
   * Same view object as target.kyx; kept separately because unbind nulls target.kyx before it
   * detaches the listener.
   */
  private View kyxView;

  /**
   * Holds the view with id new_game0; the next three fields hold new_gameid1 to new_gameid3.
   */
  private View newGame0View;

  private View newGameId1View;

  private View newGameId2View;

  private View newGameId3View;

  private View inviteView;

  private View signView;

  private View taskView;

  /**
   * This field and the five after it hold the six views whose ids end in _more, from ip_more to
   * recommend_more.
   */
  private View ipMoreView;

  private View chuanqiMoreView;

  private View xianxiaMoreView;

  private View zhiyeMoreView;

  private View sanguoMoreView;

  private View huiheMoreView;

  private View recommendMoreView;

  public SellectionGameFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.num0 = finder.findRequiredViewAsType(source, R.id.num0, "field 'num0'", TextView.class);
    target.num1 = finder.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = finder.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = finder.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = finder.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.recommend_recommend_game_name = finder.findRequiredViewAsType(source, R.id.recommend_recommend_game_name, "field 'recommend_recommend_game_name'", TextView.class);
    target.recommend_discount = finder.findRequiredViewAsType(source, R.id.recommend_discount, "field 'recommend_discount'", TextView.class);
    target.recommend_describe = finder.findRequiredViewAsType(source, R.id.recommend_describe, "field 'recommend_describe'", TextView.class);
    target.recommend_icon = finder.findRequiredViewAsType(source, R.id.recommend_icon, "field 'recommend_icon'", ImageView.class);
    target.new_icon1 = finder.findRequiredViewAsType(source, R.id.new_icon1, "field 'new_icon1'", ImageView.class);
    target.new_icon2 = finder.findRequiredViewAsType(source, R.id.new_icon2, "field 'new_icon2'", ImageView.class);
    target.new_icon3 = finder.findRequiredViewAsType(source, R.id.new_icon3, "field 'new_icon3'", ImageView.class);
    target.new_gamename1 = finder.findRequiredViewAsType(source, R.id.new_gamename1, "field 'new_gamename1'", TextView.class);
    target.new_gamename2 = finder.findRequiredViewAsType(source, R.id.new_gamename2, "field 'new_gamename2'", TextView.class);
    target.new_gamename3 = finder.findRequiredViewAsType(source, R.id.new_gamename3, "field 'new_gamename3'", TextView.class);
    target.kaifu1 = finder.findRequiredViewAsType(source, R.id.kaifu1, "field 'kaifu1'", TextView.class);
    target.kaifu2 = finder.findRequiredViewAsType(source, R.id.kaifu2, "field 'kaifu2'", TextView.class);
    target.kaifu3 = finder.findRequiredViewAsType(source, R.id.kaifu3, "field 'kaifu3'", TextView.class);
    // This is the com.liaoinstan.springview.widget SpringView, so the layout's springview element
    // must be that class.
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // mXBanner must be a com.stx.xhb.xbanner XBanner for the type check to pass.
    target.mXBanner = finder.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    // Seven ListViews follow, one per list on the screen; none of them gets a listener here.
    target.listview_ip = finder.findRequiredViewAsType(source, R.id.listview_ip, "field 'listview_ip'", ListView.class);
    target.listview_chuanqi = finder.findRequiredViewAsType(source, R.id.listview_chuanqi, "field 'listview_chuanqi'", ListView.class);
    target.listview_xianxia = finder.findRequiredViewAsType(source, R.id.listview_xianxia, "field 'listview_xianxia'", ListView.class);
    target.listview_zhiye = finder.findRequiredViewAsType(source, R.id.listview_zhiye, "field 'listview_zhiye'", ListView.class);
    target.listview_sanguo = finder.findRequiredViewAsType(source, R.id.listview_sanguo, "field 'listview_sanguo'", ListView.class);
    target.listview_huihe = finder.findRequiredViewAsType(source, R.id.listview_huihe, "field 'listview_huihe'", ListView.class);
    target.listview_recommend = finder.findRequiredViewAsType(source, R.id.listview_recommend, "field 'listview_recommend'", ListView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // game_random is both a field and a click target: findRequiredView fetches it once, castView
    // checks it is a LinearLayout for the field, and the same object gets the listener.
    View view = finder.findRequiredView(source, R.id.game_random, "field 'gameRandom' and method 'onClick'");
    target.gameRandom = finder.castView(view, R.id.game_random, "field 'gameRandom'", LinearLayout.class);
    gameRandomView = view;
    // Every listener captures the constructor parameter target, not the field, so clearing the
    // field in unbind alone would leave clicks reaching the fragment; that is why each view is
    // remembered and detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 16 listeners call the same onClick with the clicked view, which is the only thing
        // that tells the sources apart.
        target.onClick(p0);
      }
    });
    // view is reused for each lookup; the listeners do not capture it, so reassigning it does not
    // change earlier bindings.
    view = finder.findRequiredView(source, R.id.kyx, "field 'kyx' and method 'onClick'");
    target.kyx = finder.castView(view, R.id.kyx, "field 'kyx'", LinearLayout.class);
    kyxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only and are not stored on the fragment.
    view = finder.findRequiredView(source, R.id.new_game0, "method 'onClick'");
    newGame0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_gameid1, "method 'onClick'");
    newGameId1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_gameid2, "method 'onClick'");
    newGameId2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_gameid3, "method 'onClick'");
    newGameId3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task, "method 'onClick'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six _more views are wired the same way, each kept in its own field for unbind.
    view = finder.findRequiredView(source, R.id.ip_more, "method 'onClick'");
    ipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chuanqi_more, "method 'onClick'");
    chuanqiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xianxia_more, "method 'onClick'");
    xianxiaMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhiye_more, "method 'onClick'");
    zhiyeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sanguo_more, "method 'onClick'");
    sanguoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huihe_more, "method 'onClick'");
    huiheMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_more, "method 'onClick'");
    recommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked first so a second call fails here with IllegalStateException instead of a
    // NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // These 30 assignments cover exactly the fields set in the constructor, including gameRandom
    // and kyx; any field added there needs a matching line here.
    target.num0 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.recommend_recommend_game_name = null;
    target.recommend_discount = null;
    target.recommend_describe = null;
    target.recommend_icon = null;
    target.new_icon1 = null;
    target.new_icon2 = null;
    target.new_icon3 = null;
    target.new_gamename1 = null;
    target.new_gamename2 = null;
    target.new_gamename3 = null;
    target.kaifu1 = null;
    target.kaifu2 = null;
    target.kaifu3 = null;
    target.springView = null;
    target.mXBanner = null;
    target.listview_ip = null;
    target.listview_chuanqi = null;
    target.listview_xianxia = null;
    target.listview_zhiye = null;
    target.listview_sanguo = null;
    target.listview_huihe = null;
    target.listview_recommend = null;
    target.content = null;
    target.gameRandom = null;
    target.kyx = null;

    // Listeners are detached after the fragment fields are cleared; this order works because the
    // views are reached through this class's own fields, not through target.
    gameRandomView.setOnClickListener(null);
    gameRandomView = null;
    kyxView.setOnClickListener(null);
    kyxView = null;
    newGame0View.setOnClickListener(null);
    newGame0View = null;
    newGameId1View.setOnClickListener(null);
    newGameId1View = null;
    newGameId2View.setOnClickListener(null);
    newGameId2View = null;
    newGameId3View.setOnClickListener(null);
    newGameId3View = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    signView.setOnClickListener(null);
    signView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    ipMoreView.setOnClickListener(null);
    ipMoreView = null;
    chuanqiMoreView.setOnClickListener(null);
    chuanqiMoreView = null;
    xianxiaMoreView.setOnClickListener(null);
    xianxiaMoreView = null;
    zhiyeMoreView.setOnClickListener(null);
    zhiyeMoreView = null;
    sanguoMoreView.setOnClickListener(null);
    sanguoMoreView = null;
    huiheMoreView.setOnClickListener(null);
    huiheMoreView = null;
    recommendMoreView.setOnClickListener(null);
    recommendMoreView = null;

    // Cleared last; from now on the check at the top makes any further unbind call throw.
    this.target = null;
  }
}
