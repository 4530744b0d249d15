package com.brilanex.Tools;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.xutils.x;

/**
 * File path of a picked image, whether the picker gave a path, a file:// or a content:// address.
 */
public class FileUtil {

    public static String getFilePath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        if (path.startsWith("content://")) {
            // Uses the application context, so no activity is needed for the query.
            Cursor cursor = x.app().getContentResolver().query(Uri.parse(path),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return path;
    }
}
