package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link AddAddressActivity}.
 */
public class AddAddressBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View baocunView;
    private View shiquView;

    /**
     * tou, title, name, phone, address and moren are plain fields. back, baocun and shiqu are both
     * fields and click sources, all sent to onClick(View), which must tell them apart by the view
     * passed in.
     */
    public AddAddressBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        target.tou = finder.a(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.a(source, R.id.back, "field 'back' and method 'onClick'");
        // back is typed RelativeLayout here, so the target's back field has to accept a
        // RelativeLayout.
        target.back = finder.a(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
        baocunView = finder.a(source, R.id.baocun, "field 'baocun' and method 'onClick'");
        target.baocun = finder.a(baocunView, R.id.baocun, "field 'baocun'", TextView.class);
        baocunView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        target.name = finder.a(source, R.id.name, "field 'name'", EditText.class);
        target.phone = finder.a(source, R.id.phone, "field 'phone'", EditText.class);
        shiquView = finder.a(source, R.id.shiqu, "field 'shiqu' and method 'onClick'");
        target.shiqu = finder.a(shiquView, R.id.shiqu, "field 'shiqu'", TextView.class);
        shiquView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        target.address = finder.a(source, R.id.address, "field 'address'", EditText.class);
        // moren is a CheckBox with no listener, so this binding reports none of its state changes.
        target.moren = finder.a(source, R.id.moren, "field 'moren'", CheckBox.class);
    }
}
