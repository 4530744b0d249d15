/*
 * Installs a CommandConfigStore, built on the context TLogInitializer holds, and a new
 * GodeyeJointPointCenter into the Godeye singleton. Once a command store is present, later calls
 * return at once, and synchronized keeps two threads from both installing. TLogInitializer.init
 * must run first, or this throws IllegalStateException.
 */
package com.taobao.tao.log.godeye.core.boot;

import android.content.Context;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.godeye.core.command.CommandConfigStore;
import com.taobao.tao.log.godeye.core.control.Godeye;
import com.taobao.tao.log.godeye.core.control.GodeyeJointPointCenter;

public class GodeyeBootstrap {
    /**
     * Sets up Godeye once, with its command store in the context TLogInitializer holds.
     */
    public static synchronized void init() {
        if (Godeye.sharedInstance().defaultCommandManager() != null) {
            return;
        }
        Context context = TLogInitializer.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("TLogInitializer has no context");
        }
        Godeye.sharedInstance().install(new CommandConfigStore(context), new GodeyeJointPointCenter());
    }
}
