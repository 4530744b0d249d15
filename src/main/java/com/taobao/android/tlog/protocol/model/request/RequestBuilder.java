/*
 * Assembles request messages: headers from an UploadResponse, a file list from ObjectMeta entries,
 * and an envelope that wraps both. The envelope is serialized to JSON and encoded through
 * UploadDataBuilder. Callers build the headers and data first, then pass them to buildEnvelope
 * with the same request and session ids.
 */
package com.taobao.android.tlog.protocol.model.request;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.ProtocolConfig;
import com.taobao.android.tlog.protocol.builder.UploadDataBuilder;
import com.taobao.android.tlog.protocol.model.ProtocolMessage;
import com.taobao.android.tlog.protocol.model.oss.ObjectMeta;
import com.taobao.android.tlog.protocol.model.oss.UploadResponse;

public class RequestBuilder {

    /**
     * The message content is the encoded JSON of type, version, headers and data. The request,
     * session and upload ids are set directly on the message, outside the encoded content.
     */
    public static ProtocolMessage buildEnvelope(JSONObject data, JSONObject headers,
                                                 String type,
                                                 String requestId,
                                                 String sessionId,
                                                 String uploadId) throws Exception {
        JSONObject root = new JSONObject();
        root.put("type", type);
        root.put("version", ProtocolConfig.version);
        root.put("headers", headers);
        root.put("data", data);

        // Any exception from encoding propagates out of buildEnvelope.
        String file = UploadDataBuilder.encodeRequest(root.toString());

        ProtocolMessage message = new ProtocolMessage();
        message.content = file;
        message.requestId = requestId;
        message.sessionId = sessionId;
        message.uploadId = uploadId;
        return message;
    }

    /**
     * Produces one JSON object per ObjectMeta, in array order, holding only that entry's non-null
     * metadata fields. An empty array yields an empty JSONArray, and a null array throws in the
     * loop, so callers check for null first.
     */
    public static JSONArray buildFileInfos(ObjectMeta[] fileInfos) {

        JSONArray fileArray = new JSONArray();

        for (ObjectMeta fileInfo : fileInfos) {
            JSONObject file = new JSONObject();

            if (fileInfo.fileName != null) {
                file.put("fileName", fileInfo.fileName);
            }

            if (fileInfo.absolutePath != null) {
                file.put("absolutePath", fileInfo.absolutePath);
            }

            if (fileInfo.lastModified != null) {
                file.put("lastModified", fileInfo.lastModified);
            }

            if (fileInfo.contentLength != null) {
                file.put("contentLength", fileInfo.contentLength);
            }

            if (fileInfo.contentType != null) {
                file.put("contentType", fileInfo.contentType);
            }

            if (fileInfo.contentMD5 != null) {
                file.put("contentMD5", fileInfo.contentMD5);
            }

            if (fileInfo.contentEncoding != null) {
                file.put("contentEncoding", fileInfo.contentEncoding);
            }

            fileArray.add(file);
        }

        return fileArray;
    }

    /**
     * Header values come from inherited UploadResponse fields: bucketName as the app key,
     * objectKey as the app id, uploadId as the device id and contentType as the op code. Null
     * values are put as they are.
     */
    public static JSONObject buildHeaders(UploadResponse base, String requestId, String sessionId) {
        JSONObject headers = new JSONObject();
        headers.put("X-Rdwp-App-Key", base.bucketName);
        headers.put("X-Rdwp-App-Id", base.objectKey);
        headers.put("X-Rdwp-Device-Id", base.uploadId);
        headers.put("X-Rdwp-Session-Id", sessionId);
        headers.put("X-Rdwp-Request-Id", requestId);
        headers.put("X-Rdwp-Op-Code", base.contentType);

        return headers;
    }
}
