/*
 * An enum with a single constant, NOT_STARTED.
 */
package com.taobao.tao.log.godeye.api.trace;

public enum TraceStatus {
    NOT_STARTED
}
