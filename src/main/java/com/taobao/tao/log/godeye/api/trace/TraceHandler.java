/*
 * Single-method interface; the coldStart flag travels alongside the task.
 */
package com.taobao.tao.log.godeye.api.trace;

/**
 * Runs a trace task for a command controller.
 */
public interface TraceHandler {
    void handle(TraceTask task, boolean coldStart);
}
