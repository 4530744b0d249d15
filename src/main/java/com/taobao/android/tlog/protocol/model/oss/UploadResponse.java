/*
 * Plain holder for an upload's result: bucket, object key, ETag, content type, location and upload
 * id, plus a ReplyError field.
 */
package com.taobao.android.tlog.protocol.model.oss;

import com.taobao.android.tlog.protocol.model.reply.base.ReplyError;

public class UploadResponse {
    public String      bucketName;
    public String      objectKey;
    public String      etag;
    public String      contentType;
    public String      location;
    public ReplyError error;
    public String uploadId;
}
