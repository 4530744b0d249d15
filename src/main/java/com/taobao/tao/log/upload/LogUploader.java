/*
 * Interface: startUpload reports its outcome through the FileUploadListener it is given.
 */
package com.taobao.tao.log.upload;

import java.util.Map;

/**
 * Uploads a log file and reports the outcome to the listener.
 */
public interface LogUploader {
    void startUpload(UploaderParam param, String filePathName, FileUploadListener listener);

    void cancel();

    void setMetaInfo(Map<String, Object> params);

    UploaderInfo getUploadInfo();
}
