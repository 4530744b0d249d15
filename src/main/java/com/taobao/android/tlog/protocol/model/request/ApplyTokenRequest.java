/*
 * Builds the encoded token-application request message, reusing fields inherited from
 * UploadResponse as protocol values. It passes one request id and one session id to RequestBuilder
 * for both the headers and the envelope. It then fills a data object from the non-null fields and
 * encodes the whole message.
 */
package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.utils.IdGenerator;
import com.taobao.android.tlog.protocol.model.ProtocolMessage;
import com.taobao.android.tlog.protocol.model.oss.ObjectMeta;
import com.taobao.android.tlog.protocol.model.oss.UploadResponse;

public class ApplyTokenRequest extends UploadResponse{
    public String uploadId2;
    public ObjectMeta[] fileInfos;
    private String logTag = "TLOG.Protocol.ApplyTokenRequestInfo";
    private String requestType = "REQUEST";

    public ProtocolMessage buildProtocolMessage() throws Exception {
        // Both ids are generated once, so the headers inside the encoded content and the returned
        // ProtocolMessage carry the same values.
        String requestId = IdGenerator.generateId();
        String sessionId = IdGenerator.generateId();

        JSONObject headers = RequestBuilder.buildHeaders(this, requestId, sessionId);

        JSONObject data = new JSONObject();
        if (uploadId2 != null) {
            data.put("uploadId", uploadId2);
        }
        if (location != null) {
            // The inherited location field is sent as tokenType.
            data.put("tokenType", location);
        }
        // tokenInfo
        if (this.error != null) {
            data.put("tokenInfo", this.error);
        }

        if (fileInfos != null) {
            data.put("fileInfos", RequestBuilder.buildFileInfos(fileInfos));
        }

        return RequestBuilder.buildEnvelope(data, headers, requestType, requestId, sessionId, uploadId2);
    }
}
