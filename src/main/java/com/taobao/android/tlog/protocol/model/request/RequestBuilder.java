package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.a.b_2;
import com.alibaba.a.e;
import com.taobao.android.tlog.protocol.ProtocolConfig;
import com.taobao.android.tlog.protocol.builder.UploadDataBuilder;
import com.taobao.android.tlog.protocol.model.ProtocolMessage;
import com.taobao.android.tlog.protocol.model.oss.ObjectMeta;
import com.taobao.android.tlog.protocol.model.oss.UploadResponse;

public class RequestBuilder {

    /**
     * The root object holds type, version, headers and data. Its toString text is encoded as the
     * message content.
     */
    public static ProtocolMessage buildEnvelope(e data, e headers,
                                                 String type,
                                                 String requestId,
                                                 String sessionId,
                                                 String uploadId) throws Exception {
        e root = new e();
        root.a("type", type);
        root.a("version", ProtocolConfig.version);
        root.a("headers", headers);
        root.a("data", data);

        String file = UploadDataBuilder.encodeRequest(root.toString());

        // The ids are set on the message beside the encoded content.
        ProtocolMessage message = new ProtocolMessage();
        message.content = file;
        message.requestId = requestId;
        message.sessionId = sessionId;
        message.uploadId = uploadId;
        return message;
    }

    /**
     * Yields one entry per ObjectMeta, in array order. An empty array gives an empty result, and a
     * null element throws a NullPointerException.
     */
    public static b_2 buildFileInfos(ObjectMeta[] fileInfos) {

        b_2 fileArray = new b_2();

        for (ObjectMeta fileInfo : fileInfos) {
            e file = new e();

            // Each null field is left out of its entry.
            if (fileInfo.fileName != null) {
                file.a("fileName", fileInfo.fileName);
            }

            if (fileInfo.absolutePath != null) {
                file.a("absolutePath", fileInfo.absolutePath);
            }

            if (fileInfo.lastModified != null) {
                file.a("lastModified", fileInfo.lastModified);
            }

            if (fileInfo.contentLength != null) {
                file.a("contentLength", fileInfo.contentLength);
            }

            if (fileInfo.contentType != null) {
                file.a("contentType", fileInfo.contentType);
            }

            if (fileInfo.contentMD5 != null) {
                file.a("contentMD5", fileInfo.contentMD5);
            }

            if (fileInfo.contentEncoding != null) {
                file.a("contentEncoding", fileInfo.contentEncoding);
            }

            fileArray.add(file);
        }

        return fileArray;
    }

    /**
     * Unlike ReplyHeaders, every header here is added without a null check. App-Key comes from
     * bucketName, App-Id from objectKey, Device-Id from uploadId and Op-Code from contentType.
     */
    public static e buildHeaders(UploadResponse base, String requestId, String sessionId) {
        e headers = new e();
        headers.a("X-Rdwp-App-Key", base.bucketName);
        headers.a("X-Rdwp-App-Id", base.objectKey);
        headers.a("X-Rdwp-Device-Id", base.uploadId);
        headers.a("X-Rdwp-Session-Id", sessionId);
        headers.a("X-Rdwp-Request-Id", requestId);
        headers.a("X-Rdwp-Op-Code", base.contentType);

        return headers;
    }
}
