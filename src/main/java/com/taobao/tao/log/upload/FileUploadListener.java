/*
 * Callback with one success method and one error method for a file upload.
 */
package com.taobao.tao.log.upload;

public interface FileUploadListener {
    void onSucessed(String filePath, String objectKey);

    void onError(String code, String type, String message);
}
