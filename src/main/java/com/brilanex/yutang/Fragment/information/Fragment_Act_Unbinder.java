/*
 * Binds the four view fields of a Fragment_Act from a view source and clears them again. The
 * constructor does every lookup through Finder. unbind nulls the same fields and its own target
 * reference, so a second unbind call returns at once.
 */
package com.brilanex.yutang.Fragment.information;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Act_Unbinder<T extends Fragment_Act> implements Unbinder {
    protected T target;

    public Fragment_Act_Unbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails with the given field description if the id is missing or
        // the view has another type.
        target.informationListview = finder.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
        target.informationSpringview = finder.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
        target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.informationListview = null;
        target.informationSpringview = null;
        target.errorText = null;
        target.errorLayout = null;
        target = null;
    }

}
