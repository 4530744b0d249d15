/*
 * Holds one public string naming the sender's type.
 */
package com.taobao.tao.log.message;

public class SenderInfo {
    public String type;
}
