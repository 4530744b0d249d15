/*
 * Exercises OssLogUploader.startUpload under Robolectric, passing the OSS settings in
 * UploaderParam.params and a listener that records each outcome as a string and counts down a
 * one-shot latch. The success test writes a log and waits for the callback from the upload thread.
 * It then checks both the reported copy path and the bytes OSSClient wrote under <cache
 * dir>/oss/<bucket>/<object key>. The failure test drops one credential and expects an error with
 * no temp folder created. JUnit builds a fresh instance per test, so the folder, list and latch
 * never carry over between tests.
 */
package com.taobao.android.tlog.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.tao.log.upload.FileUploadListener;
import com.taobao.tao.log.upload.UploaderParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssLogUploaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled on the callback's thread and read after the latch, whose countDown happens-before the
     * return of await, so no extra locking is needed.
     */
    private final List<String> events = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private final FileUploadListener listener = new FileUploadListener() {
        @Override
        public void onSucessed(String filePath, String objectKey) {
            events.add("ok " + filePath + " " + objectKey);
            done.countDown();
        }

        @Override
        public void onError(String code, String type, String message) {
            events.add("error " + code + " " + message);
            done.countDown();
        }
    };

    private UploaderParam param() {
        UploaderParam param = new UploaderParam();
        param.context = RuntimeEnvironment.getApplication();
        // Only a path: nothing here creates it, so the failure test can tell from its absence that
        // the uploader never got as far as copying.
        param.logFilePathTmp = new File(folder.getRoot(), "tmp").getPath();
        param.params = new HashMap<>();
        param.params.put("ossAccessKey", "ak");
        param.params.put("ossSecretKey", "sk");
        param.params.put("ossSecurityToken", "token");
        param.params.put("ossEndpoint", "oss.local");
        param.params.put("ossBucketName", "logs");
        param.params.put("ossObjectKey", "device-1/app.log");
        return param;
    }

    @Test
    public void logIsCopiedToTheTempFolderAndUploadedUnderItsObjectKey() throws Exception {
        File log = folder.newFile("app.log");
        Files.write(log.toPath(), "line 1".getBytes());

        new OssLogUploader().startUpload(param(), log.getPath(), listener);

        // A bounded wait: if no callback comes, the assert fails after five seconds instead of
        // hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        File copy = new File(folder.getRoot(), "tmp/app.log");
        assertEquals("ok " + copy.getAbsolutePath() + " device-1/app.log", events.get(0));
        File stored = new File(RuntimeEnvironment.getApplication().getCacheDir(), "oss/logs/device-1/app.log");
        assertEquals("line 1", new String(Files.readAllBytes(stored.toPath())));
    }

    @Test
    public void aMissingCredentialFailsBeforeAnyFileIsTouched() {
        UploaderParam param = param();
        param.params.remove("ossSecurityToken");

        new OssLogUploader().startUpload(param, new File(folder.getRoot(), "app.log").getPath(), listener);

        // Read at once with no await, so the error has to be reported synchronously within
        // startUpload.
        assertEquals("error ossParmsNull has oss param is null", events.get(0));
        assertFalse(new File(param.logFilePathTmp).exists());
    }
}
