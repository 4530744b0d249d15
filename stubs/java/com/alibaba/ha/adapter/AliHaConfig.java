// Stand-in for Alibaba HA's AliHaConfig (a crash-report service): the settings the app fills in.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public Application application;
    public Context context;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public Boolean isAliyunos = false;
    public String userNick;
    public String channel;
}
