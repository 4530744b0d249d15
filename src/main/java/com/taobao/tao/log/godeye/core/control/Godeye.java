/*
 * An eager singleton holding one command store and one joint point center. install overwrites both
 * without checking them for null. The getters return null until install runs, and GodeyeBootstrap
 * relies on that to install only once.
 */
package com.taobao.tao.log.godeye.core.control;

import com.taobao.tao.log.godeye.api.trace.CommandStore;

/**
 * Holds the command store and joint point center that GodeyeBootstrap sets up.
 */
public class Godeye {
    private static final Godeye instance = new Godeye();

    private CommandStore commandManager;
    private GodeyeJointPointCenter jointPointCenter;

    public static Godeye sharedInstance() {
        return instance;
    }

    public void install(CommandStore commandManager, GodeyeJointPointCenter jointPointCenter) {
        this.commandManager = commandManager;
        this.jointPointCenter = jointPointCenter;
    }

    public CommandStore defaultCommandManager() {
        return commandManager;
    }

    public GodeyeJointPointCenter defaultGodeyeJointPointCenter() {
        return jointPointCenter;
    }
}
