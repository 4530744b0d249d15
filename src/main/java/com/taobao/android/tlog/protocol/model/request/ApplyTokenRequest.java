package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.a.e;
import com.taobao.android.tlog.protocol.utils.IdGenerator;
import com.taobao.android.tlog.protocol.model.ProtocolMessage;
import com.taobao.android.tlog.protocol.model.oss.ObjectMeta;
import com.taobao.android.tlog.protocol.model.oss.UploadResponse;

public class ApplyTokenRequest extends UploadResponse{
    public String uploadId2;
    public ObjectMeta[] fileInfos;
    private String logTag = "TLOG.Protocol.ApplyTokenRequestInfo";
    private String requestType = "REQUEST";

    /**
     * requestId and sessionId are generated once and passed to both the headers and the envelope,
     * so both carry the same values.
     */
    public ProtocolMessage buildProtocolMessage() throws Exception {
        String requestId = IdGenerator.generateId();
        String sessionId = IdGenerator.generateId();

        e headers = RequestBuilder.buildHeaders(this, requestId, sessionId);

        e data = new e();
        // Each data key is added only when its source is non-null. tokenType comes from location
        // and tokenInfo from error.
        if (uploadId2 != null) {
            data.a("uploadId", uploadId2);
        }
        if (location != null) {
            data.a("tokenType", location);
        }
        // tokenInfo
        if (this.error != null) {
            data.a("tokenInfo", this.error);
        }

        if (fileInfos != null) {
            data.a("fileInfos", RequestBuilder.buildFileInfos(fileInfos));
        }

        // uploadId2 also becomes the message's uploadId, and it may be null.
        return RequestBuilder.buildEnvelope(data, headers, requestType, requestId, sessionId, uploadId2);
    }
}
