/*
 * Hashes the UTF-8 bytes of key followed by salt. A null key or salt joins in as the text "null",
 * and an unavailable MD5 becomes IllegalStateException.
 */
package com.taobao.tao.log.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyDigest {
    /**
     * Lower-case hex MD5 of key followed by salt (32 characters).
     */
    public static String digest(String key, String salt) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest((key + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // The mask turns a negative byte into 0–255; for example -1 becomes 255 and prints
                // as "ff", always two digits each.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
