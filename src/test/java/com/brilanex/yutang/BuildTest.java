/*
 * Drives TitleBar against a bare Robolectric activity whose content holds only a title text view
 * and a hidden back view, each carrying the app's resource ids. The bar is given only the
 * activity, so it has to reach both views through that activity's content. The test checks that
 * setting the title fills the text view, that showing the back button makes the hidden view
 * visible, and that clicking it finishes the activity.
 */
package com.brilanex.yutang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.manager.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void titleBarFindsItsViewsByNameInTheResourcePackage() {
        // setup() takes the activity through create, start and resume, so setContentView below
        // acts on a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setId(R.id.title);
        View back = new View(activity);
        back.setId(R.id.back);
        // Starting as GONE makes the VISIBLE check below prove that showBackButton changed it.
        back.setVisibility(View.GONE);
        content.addView(title);
        content.addView(back);
        activity.setContentView(content);

        TitleBar bar = TitleBar.getInstance();
        // The activity is handed over before setTitle and showBackButton, because both act on
        // views inside it.
        bar.setActivity(activity);
        bar.setTitle("Games");
        bar.showBackButton();
        assertEquals("Games", title.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
