/*
 * Wraps Files.copy so that an IOException becomes a null result instead of an exception. An
 * existing target file is replaced. Other errors, such as the NullPointerException from a null
 * source, still propagate.
 */
package com.taobao.android.tlog.uploader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class LogFileUtils {
    /**
     * Copies source over target; returns target, or null when the copy failed.
     */
    public static File copy(File source, File target) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            return null;
        }
    }
}
