/*
 * Holds one public string naming the uploader's type.
 */
package com.taobao.tao.log.upload;

public class UploaderInfo {
    public String type;
}
