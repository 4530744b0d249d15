/*
 * Checks the open-server tab. The H5 child fragment lists two servers, switching the radio button
 * shows the client-game fragment with three, and a pull-up on its SpringView asks for another
 * page. Child fragments are found through KaifuFragment's child fragment manager, so the tab has
 * to be selected before they exist.
 */
package com.brilanex.yutang.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.kaifu.ClientGameKaifuFragment;
import com.brilanex.yutang.Fragment.kaifu.H5KaifuFragment;
import com.brilanex.yutang.Fragment.kaifu.KaifuFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The open-server tab: today's H5 and client servers, and load more. */
@RunWith(RobolectricTestRunner.class)
public class KaifuTabTest extends AppTestBase {

    @Test
    public void todaysServersH5AndClientWithLoadMore() {
        MainActivity main = startMain();
        click(main, R.id.rb_gifts);
        // rb_gifts selects this tab. Its fragment is found by class among MainActivity's
        // fragments, and the child fragments are found inside it.
        KaifuFragment tab = fragment(main.getSupportFragmentManager().getFragments(), KaifuFragment.class);
        View h5 = fragment(tab.getChildFragmentManager().getFragments(), H5KaifuFragment.class).getView();
        ListView h5List = h5.findViewById(R.id.listview);
        waitFor("H5 servers", () -> rowTexts(h5List).size() == 2);
        assertEquals(2, rowTexts(h5List).size());

        // The radio button lives in MainActivity's view tree, so it is clicked through main even
        // though it switches a child of the tab.
        click(main, R.id.radio_button_shouyou);
        View client = fragment(tab.getChildFragmentManager().getFragments(), ClientGameKaifuFragment.class).getView();
        ListView clientList = client.findViewById(R.id.listview);
        waitFor("client servers", () -> rowTexts(clientList).size() == 3);

        // pulling up asks for page 2 (empty): the rows stay and the footer goes back to rest
        SpringView spring = (SpringView) clientList.getParent();
        // The footer is taken from inside the SpringView that wraps the list, so its text reflects
        // the load-more state.
        DefaultFooter footer = first(spring, DefaultFooter.class);
        pullUp(spring);
        // Right after the pull, the footer shows the loading text before the request returns.
        assertTrue("footer shows loading", withText(footer, "加载中...") != null);
        // The request for page 2 is answered empty, and the footer then returns to its resting
        // text.
        waitFor("load more answered", () -> withText(footer, "上拉加载更多") != null);
        // An empty page neither clears nor repeats the rows already shown.
        assertEquals(3, rowTexts(clientList).size());
    }
}
