/*
 * Plain holder for an upload request's bucket, object key, callback URL, upload id, part ETag and
 * error.
 */
package com.taobao.android.tlog.protocol.model.oss;

public class RequestInfo {

    public String    bucketName;
    public String    objectKey;
    public ErrorInfo error;
    public String    callbackUrl;
    public String uploadId;
    public String partEtag;
}
