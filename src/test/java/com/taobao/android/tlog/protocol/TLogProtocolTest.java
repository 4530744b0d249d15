/*
 * Checks the wire format of the protocol layer. An ApplyTokenRequest is built into a
 * ProtocolMessage whose content, after PayloadDecoder, is a JSON envelope with type, version,
 * headers and data. ReplyHeaders builds reply headers in a fixed key order, with new reply and
 * session ids on every call. It is plain JUnit with no Android runtime.
 */
package com.taobao.android.tlog.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.builder.ReplyHeaders;
import com.taobao.android.tlog.protocol.codec.PayloadDecoder;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.ProtocolMessage;
import com.taobao.android.tlog.protocol.model.oss.ObjectMeta;
import com.taobao.android.tlog.protocol.model.reply.base.ReplyInfo;
import com.taobao.android.tlog.protocol.model.request.ApplyTokenRequest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class TLogProtocolTest {

    @Test
    public void tokenRequestIsEncodedAsAnEnvelopeWithHeadersAndData() throws Exception {
        ApplyTokenRequest request = new ApplyTokenRequest();
        // These fields map onto headers by position, not by name: bucketName becomes the app key,
        // objectKey the app id, uploadId the device id and contentType the op code, as the
        // assertions below show.
        request.bucketName = "app-key";
        request.objectKey = "app-id";
        request.uploadId = "device-1";
        request.contentType = "APPLY_UPLOAD_TOKEN";
        // uploadId2 becomes both data.uploadId and message.uploadId, and location becomes
        // data.tokenType.
        request.uploadId2 = "upload-9";
        request.location = "oss";
        ObjectMeta meta = new ObjectMeta();
        meta.fileName = "a.log";
        meta.contentLength = 12L;
        request.fileInfos = new ObjectMeta[]{meta};

        ProtocolMessage message = request.buildProtocolMessage();

        // The message content is encoded, and decoding its bytes gives the UTF-8 JSON text of the
        // envelope.
        JSONObject root = JSON.parseObject(new String(PayloadDecoder.decode(message.content.getBytes()), StandardCharsets.UTF_8));
        assertEquals("REQUEST", root.getString("type"));
        assertEquals("1.0", root.getString("version"));
        JSONObject headers = root.getJSONObject("headers");
        assertEquals("app-key", headers.getString("X-Rdwp-App-Key"));
        assertEquals("app-id", headers.getString("X-Rdwp-App-Id"));
        assertEquals("device-1", headers.getString("X-Rdwp-Device-Id"));
        assertEquals("APPLY_UPLOAD_TOKEN", headers.getString("X-Rdwp-Op-Code"));
        // The request and session ids are generated when the message is built and repeated in the
        // headers.
        assertEquals(message.requestId, headers.getString("X-Rdwp-Request-Id"));
        assertEquals(message.sessionId, headers.getString("X-Rdwp-Session-Id"));
        JSONObject data = root.getJSONObject("data");
        assertEquals("upload-9", data.getString("uploadId"));
        assertEquals("oss", data.getString("tokenType"));
        // Fields left unset are dropped from the JSON, such as tokenInfo here and absolutePath in
        // the file entry.
        assertFalse(data.containsKey("tokenInfo"));
        JSONObject file = data.getJSONArray("fileInfos").getJSONObject(0);
        assertEquals("a.log", file.getString("fileName"));
        assertEquals(12L, (long) file.getLong("contentLength"));
        assertFalse(file.containsKey("absolutePath"));
        assertEquals("upload-9", message.uploadId);
    }

    @Test
    public void replyHeadersKeepTheirOrderAndGetFreshIds() {
        CommandInfo command = new CommandInfo();
        command.requestId = "req-1";
        ReplyInfo reply = new ReplyInfo();
        reply.appKey = "app-key";
        reply.opCode = "RDWP_HEAP_DUMP";
        reply.replyCode = "200";

        Map<String, String> first = ReplyHeaders.buildHeaders(command, reply);
        Map<String, String> second = ReplyHeaders.buildHeaders(command, reply);

        // The keys are compared as a list, so the returned map must keep insertion order.
        assertEquals(Arrays.asList("X-Rdwp-App-Key", "X-Rdwp-Request-Id", "X-Rdwp-Reply-Id", "X-Rdwp-Session-Id",
                "X-Rdwp-Op-Code", "X-Rdwp-Reply-Code"), new ArrayList<>(first.keySet()));
        // The request id is copied from the command, not generated.
        assertEquals("req-1", first.get("X-Rdwp-Request-Id"));
        // Two builds from the same inputs get different reply and session ids, so both are
        // generated on each call.
        assertNotEquals(first.get("X-Rdwp-Reply-Id"), second.get("X-Rdwp-Reply-Id"));
        assertNotEquals(first.get("X-Rdwp-Session-Id"), second.get("X-Rdwp-Session-Id"));
    }
}
