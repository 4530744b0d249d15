// Stand-in for the Aliyun OSS Android SDK's OSSClient. No network: a put copies the file to
// <cache dir>/oss/<bucket>/<object key> on a background thread and reports to the callback.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient implements OSS {
    private final File root;

    /**
     * endpoint, credentialProvider and conf are ignored here, so bad credentials never fail a put,
     * unlike the OSS SDK, which signs and sends each request with them.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.root = new File(context.getCacheDir(), "oss");
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = new File(request.getUploadFilePath());
                File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
                try {
                    if (!source.isFile()) {
                        throw new ClientException("file not found: " + source);
                    }
                    target.getParentFile().mkdirs();
                    Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (ClientException e) {
                    callback.onFailure(request, e, null);
                    return;
                } catch (Exception e) {
                    callback.onFailure(request, new ClientException(e.toString()), null);
                    return;
                }
                callback.onSuccess(request, new PutObjectResult());
            }
        }, "oss-put").start();
    }
}
