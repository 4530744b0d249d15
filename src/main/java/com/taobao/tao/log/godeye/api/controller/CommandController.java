/*
 * Base type for remote commands, where every getter returns null by default; the registry sets
 * requestId, then uses getHandler or, failing that, both joint points.
 */
package com.taobao.tao.log.godeye.api.controller;

import com.taobao.tao.log.godeye.api.trace.TraceHandler;

public abstract class CommandController {

    public String requestId;

    public String opCode;

    public TraceHandler getHandler() {
        return null;
    }

    public String getName(){
        return null;
    }

    public String getDescription(){
        return null;
    }

    public JointPoints.Point getStartPoint() {
        return null;
    }

    public JointPoints.Point getEndPoint() {
        return null;
    }
}
