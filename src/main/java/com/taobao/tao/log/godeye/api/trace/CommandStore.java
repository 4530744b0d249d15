/*
 * Interface whose load and save pair a CommandController with a TraceTask.
 */
package com.taobao.tao.log.godeye.api.trace;

import com.taobao.tao.log.godeye.api.controller.CommandController;

/**
 * Keeps the last trace task of each command controller.
 */
public interface CommandStore {
    TraceTask load(CommandController controller);

    void save(CommandController controller, TraceTask task);
}
