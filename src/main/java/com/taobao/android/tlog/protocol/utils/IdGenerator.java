/*
 * Drops the four hyphens from the 36-character text form of a random UUID.
 */
package com.taobao.android.tlog.protocol.utils;

import java.util.UUID;

public class IdGenerator {
    /**
     * A random id: 32 hex characters.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
