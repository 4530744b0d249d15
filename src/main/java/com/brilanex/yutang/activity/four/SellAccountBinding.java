/*
 * Connects a SellAccountActivity to its layout. Fourteen views are stored in the activity's
 * fields, and eight views get debounced click listeners that all forward the clicked view to the
 * activity's onClick(View). Of those eight, title and back are also activity fields. upload,
 * describe, commodity_title, select_xiaohao, select_game and select_server are found only for
 * their listener and are held solely by this binder. unbind detaches all eight, clears the fields
 * and drops the target.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link SellAccountActivity}.
 */
public class SellAccountBinding<T extends SellAccountActivity> implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on that.
     */
    protected T target;
    /**
     * One field per listener-bearing view; six of these have no activity field, so this binder
     * holds the only reference unbind has for removing their listeners.
     */
    private View titleView;
    private View backView;
    private View uploadView;
    private View describeView;
    private View commodityTitleView;
    private View selectXiaohaoView;
    private View selectGameView;
    private View selectServerView;

    public SellAccountBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        // title is both an activity field and a click target, so it is looked up once as a View
        // and then cast into the TextView field.
        titleView = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
        target.title = finder.castView(titleView, R.id.title, "field 'title'", TextView.class);
        // With eight views sharing onClick(View), the handler must branch on the view's id; the
        // debouncing base class drops rapid repeat clicks before doClick runs.
        titleView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.gamename = finder.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
        target.xiaohao = finder.findRequiredViewAsType(source, R.id.xiaohao, "field 'xiaohao'", TextView.class);
        target.server_content = finder.findRequiredViewAsType(source, R.id.server_content, "field 'server_content'", TextView.class);
        // sell_money is the only EditText among these fields; the rest must inflate as TextView,
        // or the typed lookup throws.
        target.sell_money = finder.findRequiredViewAsType(source, R.id.sell_money, "field 'sell_money'", EditText.class);
        target.describe_content = finder.findRequiredViewAsType(source, R.id.describe_content, "field 'describe_content'", TextView.class);
        target.title_content = finder.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
        target.get_money = finder.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
        target.gameid = finder.findRequiredViewAsType(source, R.id.gameid, "field 'gameid'", TextView.class);
        target.serverid = finder.findRequiredViewAsType(source, R.id.serverid, "field 'serverid'", TextView.class);
        // The field game_type is bound from the id game_type_h5, not from an id of its own name;
        // the quoted text names the field, so a missing game_type_h5 view is reported as field
        // 'game_type'.
        target.game_type = finder.findRequiredViewAsType(source, R.id.game_type_h5, "field 'game_type'", TextView.class);
        target.second_password = finder.findRequiredViewAsType(source, R.id.second_password, "field 'second_password'", TextView.class);
        // From here on the quoted text names only the method, because these six views go into no
        // activity field and exist for their listener alone.
        uploadView = finder.findRequiredView(source, R.id.upload, "method 'onClick'");
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        describeView = finder.findRequiredView(source, R.id.describe, "method 'onClick'");
        describeView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        commodityTitleView = finder.findRequiredView(source, R.id.commodity_title, "method 'onClick'");
        commodityTitleView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        selectXiaohaoView = finder.findRequiredView(source, R.id.select_xiaohao, "method 'onClick'");
        selectXiaohaoView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        selectGameView = finder.findRequiredView(source, R.id.select_game, "method 'onClick'");
        selectGameView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        // select_server is the last lookup; an exception on any earlier one aborts construction
        // with the earlier fields and listeners already set.
        selectServerView = finder.findRequiredView(source, R.id.select_server, "method 'onClick'");
        selectServerView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
    }

    @Override
    public void unbind() {
      // This check must come before the detaching below, because a finished unbind has already
      // nulled those view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou1 = null;
      target.title = null;
      target.back = null;
      target.gamename = null;
      target.xiaohao = null;
      target.server_content = null;
      target.sell_money = null;
      target.describe_content = null;
      target.title_content = null;
      target.get_money = null;
      target.gameid = null;
      target.serverid = null;
      target.game_type = null;
      target.second_password = null;

      // Each listener captures target, so all eight are detached, including those on views the
      // activity cannot reach, to keep a longer-lived view from holding the activity.
      titleView.setOnClickListener(null);
      titleView = null;
      backView.setOnClickListener(null);
      backView = null;
      uploadView.setOnClickListener(null);
      uploadView = null;
      describeView.setOnClickListener(null);
      describeView = null;
      commodityTitleView.setOnClickListener(null);
      commodityTitleView = null;
      selectXiaohaoView.setOnClickListener(null);
      selectXiaohaoView = null;
      selectGameView.setOnClickListener(null);
      selectGameView = null;
      selectServerView.setOnClickListener(null);
      selectServerView = null;

      // Released last so the binder reads as spent.
      this.target = null;
    }
}
