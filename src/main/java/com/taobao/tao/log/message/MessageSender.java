/*
 * Interface: init takes the same MessageInfo type that the send and pull calls use, and each call
 * returns a MessageReponse.
 */
package com.taobao.tao.log.message;

/**
 * Sends TLog messages to the server and pulls the ones waiting for this device.
 */
public interface MessageSender {
    void init(MessageInfo messageInfo);

    MessageReponse sendStartUp(MessageInfo messageInfo);

    MessageReponse sendMsg(MessageInfo messageInfo);

    MessageReponse pullMsg(MessageInfo messageInfo);

    SenderInfo getSenderInfo();
}
