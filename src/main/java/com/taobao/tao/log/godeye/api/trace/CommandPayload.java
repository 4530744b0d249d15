/*
 * Plain holder pairing an int level and a message with a fastjson detail object.
 */
package com.taobao.tao.log.godeye.api.trace;

public class CommandPayload {

    public int level;

    public String message;

    public com.alibaba.fastjson.JSONObject detail;

}
