/*
 * Plain holder describing one upload part by name, ETag, number and size.
 */
package com.taobao.android.tlog.protocol.model.oss;

public class PartInfo {
    public String  partName;
    public String  partEtag;
    public Integer partNumber;
    public Long    partSize;
}
