/*
 * Plain holder for a stored object's metadata: length, content type and encoding, MD5 text,
 * modification time, and local file name and path.
 */
package com.taobao.android.tlog.protocol.model.oss;

import java.util.Date;

public class ObjectMeta {
    public Long     contentLength;
    public String   contentType;
    public String   contentEncoding;
    public String   contentMD5;
    public Date     lastModified;
    public String   fileName;
    public String   absolutePath;
}
