/*
 * Builds signed form bodies for the remote packet endpoints and posts them through HttpPoster.
 * sendStartUp and sendMsg each pick an http or https URL from the host name and the SendService
 * openHttp flag, then hand it to postRpc. postRpc signs appId, content and timestamp, while
 * pullMsg builds its own body from appKey, deviceId and timestamp. Each request method returns a
 * MessageReponse carrying the raw response text, or null when the host is missing or an exception
 * is caught.
 */
package com.taobao.android.tlog.message;

import android.util.Log;

import com.alibaba.motu.tbrest.SendService;
import com.alibaba.motu.tbrest.utils.MD5Utils;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.message.MessageInfo;
import com.taobao.tao.log.message.MessageReponse;
import com.taobao.tao.log.message.MessageSender;
import com.taobao.tao.log.message.SenderInfo;
import com.taobao.tao.log.monitor.TLogStage;

import java.net.URLEncoder;

public class RpcMessageSender implements MessageSender {
    public RpcMessageSender() {
    }

    public void init(MessageInfo messageInfo) {
    }

    /**
     * A null host name is reported to the monitor and returns null without any request. When
     * SendService.getInstance().openHttp is true, http is used instead of https.
     */
    public MessageReponse sendStartUp(MessageInfo messageInfo) {
        String hostName = messageInfo.hostName;
        MessageReponse response = null;
        if (hostName == null) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "HOST NULL", "host name is null");
        } else if (SendService.getInstance().openHttp.booleanValue()) {
            response = this.postRpc(messageInfo, "http://" + hostName + "/rest/remote/packet/post/startup");
        } else {
            response = this.postRpc(messageInfo, "https://" + hostName + "/rest/remote/packet/post/startup");
        }

        return response;
    }

    /**
     * Host handling matches sendStartUp, but the path has no startup suffix.
     */
    public MessageReponse sendMsg(MessageInfo messageInfo) {
        String hostName = messageInfo.hostName;
        MessageReponse response = null;
        if (hostName == null) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "HOST NULL", "host name is null");
        } else if (SendService.getInstance().openHttp.booleanValue()) {
            response = this.postRpc(messageInfo, "http://" + hostName + "/rest/remote/packet/post");
        } else {
            response = this.postRpc(messageInfo, "https://" + hostName + "/rest/remote/packet/post");
        }

        return response;
    }

    /**
     * The sign is the MD5 hex of the body built so far, followed by "&" and publicKeyDigest. The
     * server side must rebuild the same field order, appId, content, timestamp, to verify it. The
     * timestamp is written into the string once, so the signed value and the sent value are the
     * same.
     */
    public MessageReponse postRpc(MessageInfo messageInfo, String sendUrl) {
        String publicKeyDigest = messageInfo.publicKeyDigest;
        MessageReponse response = null;

        try {
            StringBuilder params = new StringBuilder();
            params.append("appId=").append(SendService.getInstance().appId).append("@android").
                    append("&content=").append(messageInfo.content).append("&timestamp=" + System.currentTimeMillis());
            String signSource = params.toString();
            // Example sign source: "appId=A@android&content=C&timestamp=T&K", where K is the
            // digest. The digest is covered by the sign and is also sent in clear after it.
            signSource = signSource + "&" + publicKeyDigest;
            // getBytes without a charset uses the platform default encoding for the sign input.
            String sign = MD5Utils.getMd5Hex(signSource.getBytes());
            params.append("&sign=").append(sign);
            params.append("&publicKeyDigest=").append(publicKeyDigest);
            String result = HttpPoster.post(sendUrl, params.toString());
            // dataId and userId are fixed literal strings. Only serviceId comes from the message,
            // and result comes from the server. Because HttpPoster reports and swallows request
            // errors itself, a failed post can still produce a response here, with an empty
            // result.
            response = new MessageReponse();
            response.dataId = "dataId";
            response.serviceId = messageInfo.accsServiceId;
            response.userId = "userId";
            response.result = result;
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC SEND ERROR", e);
            Log.e("tlogMessage", "send RPC message failure : ", e);
        }

        return response;
    }

    /**
     * A null host name returns null without any report to the monitor, unlike sendStartUp and
     * sendMsg.
     */
    public MessageReponse pullMsg(MessageInfo messageInfo) {
        String hostName = messageInfo.hostName;
        MessageReponse response = null;
        if (hostName != null) {
            String sendUrl = "";
            if (SendService.getInstance().openHttp.booleanValue()) {
                sendUrl = "http://" + hostName + "/rest/remote/packet/pull";
            } else {
                sendUrl = "https://" + hostName + "/rest/remote/packet/pull";
            }

            String deviceId = messageInfo.deviceId;
            String appKey = messageInfo.appKey;

            try {
                StringBuilder params = new StringBuilder();
                params.append("appId=").append(SendService.getInstance().appId).append("@android");
                params.append("&appKey=").append(appKey).append("&deviceId=");
                // the sign is computed over the raw device id, the request carries it URL-encoded
                StringBuilder signBuilder = new StringBuilder(params);
                // The timestamp is read once so that the signed source and the request body carry
                // the same value.
                long timestamp = System.currentTimeMillis();
                String signSource = signBuilder.append(deviceId).append("&timestamp=").append(timestamp).toString();
                signSource = signSource + "&" + messageInfo.publicKeyDigest;
                String sign = MD5Utils.getMd5Hex(signSource.getBytes());
                // The body gets the URL-encoded deviceId, and a null or empty deviceId becomes an
                // empty value, as in "deviceId=&timestamp=...".
                params.append(this.urlEncode(deviceId)).append("&timestamp=").append(timestamp).append("&sign=").append(sign);
                String resp = HttpPoster.post(sendUrl, params.toString());
                response = new MessageReponse();
                response.dataId = "dataId";
                response.serviceId = messageInfo.accsServiceId;
                response.userId = "userId";
                response.result = resp;
            } catch (Exception e) {
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC PULL ERROR", e);
                Log.e("tlogMessage", "send RPC message failure : ", e);
            }
        }

        return response;
    }

    /**
     * Returns "" for null or empty input, and also when encoding throws, because encoded keeps its
     * initial value. For example, "a b" encodes to "a+b".
     */
    public String urlEncode(String text) {
        String encoded = "";
        if (text != null && !text.equals("")) {
            try {
                encoded = URLEncoder.encode(new String(text.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC ERROR", "url encode error");
                Log.e("tlogMessage", "toURLEncoded error:" + text, e);
            }

            return encoded;
        } else {
            return "";
        }
    }

    /**
     * Marks this sender as the "rpc" type.
     */
    public SenderInfo getSenderInfo() {
        SenderInfo info = new SenderInfo();
        info.type = "rpc";
        return info;
    }
}
