// Stand-in for the tbrest SDK's SendService: holds the app id and whether plain http is used.
package com.alibaba.motu.tbrest;

public class SendService {
    private static final SendService instance = new SendService();

    public String appId;
    public Boolean openHttp = Boolean.FALSE;

    public static SendService getInstance() {
        return instance;
    }
}
