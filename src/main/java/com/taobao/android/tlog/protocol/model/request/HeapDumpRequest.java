/*
 * Reads its two fields from fastjson data passed as Object. A null argument returns with both
 * fields unchanged, a missing key sets that field to null, and data that is not a JSONObject
 * throws ClassCastException at the cast. traceDump is bound to PayloadBase by fastjson.
 */
package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.message.payload.PayloadBase;

/**
 * The data of an RDWP_HEAP_DUMP command.
 */
public class HeapDumpRequest {
    public Integer heapThreshold;
    public PayloadBase traceDump;

    public void decode(Object data, CommandInfo commandInfo) {
        JSONObject json = (JSONObject) data;
        if (json == null) {
            return;
        }
        heapThreshold = json.getInteger("heapThreshold");
        traceDump = json.getObject("traceDump", PayloadBase.class);
    }
}
