/*
 * Pins the four result codes of AppUtils2.compareVersion with one pair each, under Robolectric.
 */
package com.brilanex.yutang.tools;

import static org.junit.Assert.assertEquals;

import com.brilanex.Tools.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version rule that the welcome screen and the settings read (1 newer, 2 equal, 3 bad format, 4 older). */
@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

    @Test
    public void compareVersionGivesNewerEqualBadFormatAndOlder() {
        // 1.10 beats 1.9, so the parts are compared as numbers; compared as text, "1.10" would
        // sort before "1.9".
        assertEquals(1, AppUtils2.compareVersion("1.10", "1.9"));
        // Two versions count as equal even when one has more parts, as long as the extra parts are
        // zero.
        assertEquals(2, AppUtils2.compareVersion("1.0.0", "1.0"));
        // A first argument that is not a dotted number gives 3 and does not throw.
        assertEquals(3, AppUtils2.compareVersion("http://app.example/down.apk", "1.0"));
        assertEquals(4, AppUtils2.compareVersion("1.0", "2.0"));
    }
}
