package com.brilanex.yutang.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.Md5Utils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/** The rules of the shared helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

    @Test
    public void compareVersionGivesNewerEqualBadFormatAndOlder() {
        assertEquals(1, AppUtils2.compareVersion("1.10", "1.9"));
        assertEquals(2, AppUtils2.compareVersion("1.0.0", "1.0"));
        assertEquals(3, AppUtils2.compareVersion("http://app.example/down.apk", "1.0"));
        assertEquals(4, AppUtils2.compareVersion("1.0", "2.0"));
    }

    @Test
    public void signIsMd5OfTheValuesJoinedByHashAndTheKey() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", "13800000000");
        params.put("time", "1700000000");
        String key = RuntimeEnvironment.getApplication().getString(R.string.S_part4);
        assertEquals(Md5Utils.md5("13800000000#1700000000" + key),
                AppUtils2.getSign(RuntimeEnvironment.getApplication(), params));
    }

    @Test
    public void namesAndTimesAreFormattedForTheLists() {
        assertEquals("Legend", AppUtils2.formatGameName("Legend (Android)"));
        assertEquals("传奇", AppUtils2.formatGameName("传奇（安卓）"));
        assertEquals("Legend(H5)", AppUtils2.appendSuffix("Legend", "H5"));
        assertEquals("Legend", AppUtils2.appendSuffix("Legend", ""));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2023-11-14", AppUtils2.formatDay("1700000000"));
            assertEquals("2023-11-14", AppUtils2.formatDay("2023-11-14 22:13:20"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theLoggedInUserIsRowOne() throws Exception {
        DbUtils.getDb().delete(UserInfo.class);
        assertNull(AppUtils2.getLoginUser());
        UserInfo user = new UserInfo();
        user.id = 1;
        user.account = "13800000000";
        DbUtils.getDb().saveOrUpdate(user);
        assertEquals("13800000000", AppUtils2.getLoginUser().account);
    }
}
