// Stand-in for ShareSDK's PlatformDb (a share/sign-in service): the platform's stored account data.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    final HashMap<String, Object> data = new HashMap<>();

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
