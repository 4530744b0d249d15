/*
 * Connects an AddAddressActivity to its layout: the constructor finds each view by id through the
 * Finder and stores it in the activity's fields. It gives back, baocun and shiqu debounced click
 * listeners that forward the clicked view to the activity's onClick(View). unbind undoes all of
 * this once, clearing the fields, detaching the listeners and dropping the target.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link AddAddressActivity}.
 */
public class AddAddressBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;
    /**
     * Views that carry a listener are kept here so unbind can still detach their listeners after
     * it has cleared the activity's own fields.
     */
    private View backView;
    private View baocunView;
    private View shiquView;

    public AddAddressBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A missing id, or a view that is not an ImageView, makes this lookup throw with the
        // quoted field name, so a layout mismatch shows up at bind time.
        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        // All three listeners pass the clicked view through, so onClick must tell back, baocun and
        // shiqu apart by the view's id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        baocunView = finder.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onClick'");
        target.baocun = finder.castView(baocunView, R.id.baocun, "field 'baocun'", TextView.class);
        baocunView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        shiquView = finder.findRequiredView(source, R.id.shiqu, "field 'shiqu' and method 'onClick'");
        target.shiqu = finder.castView(shiquView, R.id.shiqu, "field 'shiqu'", TextView.class);
        shiquView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.moren = finder.findRequiredViewAsType(source, R.id.moren, "field 'moren'", CheckBox.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran; failing here first avoids a NullPointerException
      // on the nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou = null;
      target.back = null;
      target.title = null;
      target.baocun = null;
      target.name = null;
      target.phone = null;
      target.shiqu = null;
      target.address = null;
      target.moren = null;

      // Each anonymous listener captures target, so detaching it keeps a view that outlives the
      // activity from keeping the activity reachable.
      backView.setOnClickListener(null);
      backView = null;
      baocunView.setOnClickListener(null);
      baocunView = null;
      shiquView.setOnClickListener(null);
      shiquView = null;

      this.target = null;
    }
}
