/*
 * Fills four fields from fastjson data passed as Object. Data that is not a JSONObject throws
 * ClassCastException at the cast. A null argument returns with every field unchanged, and a
 * missing key leaves that field null. The two payload fields are bound to PayloadBase by fastjson.
 */
package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.message.payload.PayloadBase;

/**
 * The data of an RDWP_METHOD_TRACE_DUMP command.
 */
public class MethodTraceRequest {
    public Integer maxRetries;
    public Long timeoutMs;
    public PayloadBase traceDump;
    public PayloadBase methodTrace;

    public void decode(Object data, CommandInfo commandInfo) {
        JSONObject json = (JSONObject) data;
        if (json == null) {
            return;
        }
        maxRetries = json.getInteger("maxRetries");
        timeoutMs = json.getLong("timeoutMs");
        traceDump = json.getObject("traceDump", PayloadBase.class);
        methodTrace = json.getObject("methodTrace", PayloadBase.class);
    }
}
