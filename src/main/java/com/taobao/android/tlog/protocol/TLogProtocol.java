/*
 * Singleton that decodes reply payloads and turns command JSON into CommandInfo objects.
 * decodeReply runs the bytes through PayloadDecoder and reads the result as UTF-8 text.
 * parseCommand reads the top-level type, headers and data keys, and leaves any absent field at its
 * CommandInfo default.
 */
package com.taobao.android.tlog.protocol;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.tlog.protocol.codec.PayloadDecoder;
import com.taobao.android.tlog.protocol.model.CommandInfo;

public class TLogProtocol {
    private String replyTag="TLogReply";

    private TLogProtocol(){

    }

    /**
     * The holder class creates the instance only when getInstance first touches it, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder{
        private static TLogProtocol instance=new TLogProtocol();
    }

    public static synchronized TLogProtocol getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Only msg feeds the decoding, and the decoded bytes are read as UTF-8.
     */
    public String decodeReply(String appToken, String userId, String serviceId, byte[] msg) throws Exception {
        byte[] res= PayloadDecoder.decode(msg);
        return new String(res,"utf-8");
    }


    /**
     * The raw msg bytes are kept unchanged in forward alongside the parsed fields. Exceptions from
     * JSON parsing are not caught here.
     */
    public CommandInfo parseCommand(byte[] msg, String content, String userId, String serviceId) throws Exception {
        JSONObject json= JSON.parseObject(content);
        CommandInfo command=new CommandInfo<>();
        command.forward=msg;
        command.serviceId=serviceId;
        command.userId=userId;
        if(json.containsKey("type")){
            command.msgType=json.getString("type");
        }

        if(json.containsKey("headers")){
            // A "headers" value that is not a JSONObject fails this cast, and the exception reaches
            // the caller.
            JSONObject headers= (JSONObject) json.get("headers");
            // Each X-Rdwp header is copied only when present. For example, headers
            // {"X-Rdwp-Op-Code":"1"} set opCode alone and leave the other header fields untouched.
            if(headers.containsKey("X-Rdwp-App-Key")){
                command.appKey=headers.getString("X-Rdwp-App-Key");
            }

            if(headers.containsKey("X-Rdwp-App-Id")){
                command.appId=headers.getString("X-Rdwp-App-Id");
            }

            if(headers.containsKey("X-Rdwp-Request-Id")){
                command.requestId=headers.getString("X-Rdwp-Request-Id");
            }

            if(headers.containsKey("X-Rdwp-Op-Code")){
                command.opCode=headers.getString("X-Rdwp-Op-Code");
            }

            if(headers.containsKey("X-Rdwp-Reply-Id")){
                command.replyId=headers.getString("X-Rdwp-Reply-Id");
            }

            if(headers.containsKey("X-Rdwp-Reply-Code")){
                command.replyCode=headers.getString("X-Rdwp-Reply-Code");
            }

            if(headers.containsKey("X-Rdwp-Session-Id")){
                command.sessionId=headers.getString("X-Rdwp-Session-Id");
            }

            if(headers.containsKey("X-Rdwp-Reply-Message")){
                command.replyMessage=headers.getString("X-Rdwp-Reply-Message");
            }
        }

        // getJSONObject expects data to be a JSON object.
        if(json.containsKey("data")){
            command.data=json.getJSONObject("data");
        }

        return command;
    }
}
