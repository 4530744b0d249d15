/*
 * Public-field holder of an upload's inputs: an Android context, a temporary folder path and a
 * string map of settings.
 */
package com.taobao.tao.log.upload;

import android.content.Context;

import java.util.Map;

public class UploaderParam {
    public Context context;
    // folder the log is copied to before the upload
    public String logFilePathTmp;
    // upload settings, e.g. ossAccessKey, ossBucketName, ossObjectKey
    public Map<String, String> params;
}
