/*
 * Sends one log file to OSS as a single object. startUpload reads the credentials, endpoint,
 * bucket and object key from param.params and builds an OSSClient with fixed timeouts and retry
 * limits. It then checks that the needed values are present, copies the file into
 * param.logFilePathTmp, and passes the copy's path, or the original path, to uploadToOss.
 * uploadToOss submits an asynchronous put. Results reach the FileUploadListener only: onError with
 * a code string for each failure point, or onSucessed from the put callback. Failures and the
 * success are also reported to the TLog monitor.
 */
package com.taobao.android.tlog.uploader;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.monitor.TLogStage;
import com.taobao.tao.log.upload.FileUploadListener;
import com.taobao.tao.log.upload.LogUploader;
import com.taobao.tao.log.upload.UploaderInfo;
import com.taobao.tao.log.upload.UploaderParam;

import java.io.File;
import java.util.Map;

 public class OssLogUploader implements LogUploader {
    /**
     * Log tag used by every Log call in this class.
     */
    private static String tag = "TLogUploader";


    @Override
    public void startUpload(UploaderParam param,String filePathName,final FileUploadListener listener) {
        OSS oss = null;
        Context context = param.context;
        // Any of these lookups may return null; the client is still built with them, and the check
        // further down rejects a missing key, secret or token.
        final String ossAccessKey = param.params.get("ossAccessKey");
        final String ossSecretKey = param.params.get("ossSecretKey");
        final String ossSecurityToken = param.params.get("ossSecurityToken");
        final String ossEndponit = param.params.get("ossEndpoint");
        try{
            // OSS 客户端配置
            com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
            // Connect and socket timeouts are 15 000 ms each, with at most 5 concurrent requests
            // and 2 retries for a failed request.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            // Static call that turns on the OSS SDK's own logging.
            OSSLog.enableLog();

            // The STS provider pairs the key and secret with the security token for request
            // signing.
            com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider OssCredential = new OSSStsTokenCredentialProvider(ossAccessKey, ossSecretKey,ossSecurityToken);
            // Any exception thrown while configuring or building the client goes to the catch
            // below, and oss stays null.
            oss = new OSSClient(context, ossEndponit, OssCredential, conf);
        } catch (Exception e) {

            // This path reports the failure to listener, the log and the monitor, then returns.
            listener.onError("ossCreateError","empty",e.toString());
            Log.e(tag, " file upload to oss failure : oss create failuere",e);
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", e);
            return;
        }

        // The object key and bucket are read only after the client exists; both are required.
        final String ossFileName = param.params.get("ossObjectKey");
        final String ossBucket = param.params.get("ossBucketName");
        //do uploader
        if(oss == null || ossFileName == null || ossBucket == null || ossSecurityToken == null
                || ossSecretKey == null || ossAccessKey == null){
            // With any required value missing, the error is reported under code ossParmsNull and
            // no upload is attempted.
            listener.onError("ossParmsNull","empty","has oss param is null");
            Log.e(tag, " file upload to oss failure : has oss param is null");
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", " file upload to oss failure : has oss param is null");
        }
        else{
            String rootPath = param.logFilePathTmp;
            File fileRoot = new File(rootPath);
            // Creates the temporary directory and its parents when it is absent.
            if(!fileRoot.exists()){
                fileRoot.mkdirs();
            }
            File logFile= new File(filePathName);

            try {
                // The copy keeps the log file's name inside the temporary directory, e.g. log
                // /a/b/x.log with temp root /t gives /t/x.log.
                File zipFile = new File(fileRoot, logFile.getName());
                zipFile = LogFileUtils.copy(logFile, zipFile);
                String finalFilePath = filePathName;
                // The original path is used when the copy result is null or the copied file does
                // not exist.
                if (zipFile!= null && zipFile.exists()) finalFilePath = zipFile.getAbsolutePath();
                // Only the submission happens here; the outcome arrives later through the
                // callback, so startUpload can return before the upload ends.
                uploadToOss(finalFilePath,listener,oss,ossBucket,ossFileName);
            }catch (Exception e){
                // Exceptions here reach the monitor and listener.
                e.printStackTrace();
                // Failures while copying or submitting are reported under code ossUploadError.
                listener.onError("ossUploadError","empty",e.toString());
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", e);
            }
        }

    }

    /**
     * The outcome is reported only through the callback passed to oss.asyncPutObject, not by a return value.
     */
    public void uploadToOss(String finalFilePath, final FileUploadListener listener, OSS oss, String ossBucket, final String ossFileName) {
        Log.i(tag,"the file " + finalFilePath + " is addTask to the uploader thread!");
        // The put stores the whole file at finalFilePath under ossFileName in ossBucket.
        PutObjectRequest putObjectRequest = new PutObjectRequest(ossBucket, ossFileName, finalFilePath);
        // The put is submitted without waiting; the callback below reports success or failure.
        oss.asyncPutObject(putObjectRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.i(tag," file upload to oss success!");
                TLogInitializer.getInstance().gettLogMonitor().stageInfo(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", "异步上传文件到oss成功");
                // Success hands listener request.getUploadFilePath() and the object key.
                listener.onSucessed(request.getUploadFilePath(),ossFileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so text is appended only for those that are
                // present.
                StringBuilder stringBuilder = new StringBuilder();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    stringBuilder.append("client Exception ->").append(clientException.getMessage()).append('\n');
                }
                // The monitor gets its message before the service part is appended, so its text
                // holds only the client exception, or nothing.
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", "异步上传文件到oss失败=" + stringBuilder.toString());
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                    // Service failures add the server's error code and raw message.
                    stringBuilder.append("service Exception ->").append(" errorCode :").append(serviceException.getErrorCode()).append(" rawMessage:").append(serviceException.getRawMessage());
                }
                Log.e(tag," file upload to oss failure : " + stringBuilder.toString());
                // The listener receives the full text, with both parts, under code ossPutError.
                listener.onError("ossPutError","empty",stringBuilder.toString());
            }
        });


    }

    /**
     * The body is empty, so a put already submitted is not stopped by this call.
     */
    @Override
    public void cancel() {

    }

    /**
     * The body is empty, so the given params are ignored.
     */
    @Override
    public void setMetaInfo(Map<String, Object> params) {

    }

    @Override
    public UploaderInfo getUploadInfo() {
        // Only the type is set, to "oss"; the other UploaderInfo fields keep their defaults.
        UploaderInfo uploaderInfo=new UploaderInfo();
        uploaderInfo.type="oss";
        return uploaderInfo;
    }
}
