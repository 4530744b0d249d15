/*
 * Public-field holder of a send result: its ids and a result string.
 */
package com.taobao.tao.log.message;

public class MessageReponse {
    public String dataId;
    public String serviceId;
    public String userId;
    public String result;
}
