// Stand-in for the tbrest SDK's MD5Utils: lower-case hex MD5 of the bytes.
package com.alibaba.motu.tbrest.utils;

import java.security.MessageDigest;

public class MD5Utils {
    public static String getMd5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
