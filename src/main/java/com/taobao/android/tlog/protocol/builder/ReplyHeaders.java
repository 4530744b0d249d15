/*
 * Builds the header map for a reply to a received command. Identity values come from the reply and
 * the request id comes from the command; optional fields are added only when non-null.
 */
package com.taobao.android.tlog.protocol.builder;

import com.taobao.android.tlog.protocol.utils.IdGenerator;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.reply.base.ReplyInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReplyHeaders {
    public static Map<String, String> buildHeaders(CommandInfo commandInfo, ReplyInfo replyInfo) {
        // LinkedHashMap keeps insertion order, so iteration yields the identity and request
        // headers first, then the reply ids, op code and codes.
        Map<String, String> headers = new LinkedHashMap<>();

        if (replyInfo.appKey != null) {
            headers.put("X-Rdwp-App-Key", replyInfo.appKey);
        }
        if (replyInfo.appId != null) {
            headers.put("X-Rdwp-App-Id", replyInfo.appId);
        }
        if (replyInfo.deviceId != null) {
            headers.put("X-Rdwp-Device-Id", replyInfo.deviceId);
        }
        if (commandInfo.requestId != null) {
            headers.put("X-Rdwp-Request-Id", commandInfo.requestId);
        }

        // Reply and session ids are generated anew on every call, so two calls for the same
        // command give different ids.
        headers.put("X-Rdwp-Reply-Id", IdGenerator.generateId());
        headers.put("X-Rdwp-Session-Id", IdGenerator.generateId());
        // The op code is put unconditionally, so a null opCode becomes a null map value.
        headers.put("X-Rdwp-Op-Code", replyInfo.opCode);

        if (replyInfo.replyCode != null) {
            headers.put("X-Rdwp-Reply-Code", replyInfo.replyCode);
        }
        if (replyInfo.replyMessage != null) {
            headers.put("X-Rdwp-Reply-Message", replyInfo.replyMessage);
        }

        return headers;
    }
}
