/*
 * trigger only writes an info entry to TLogInitializer's monitor at stage MSG_HANDLE. For example,
 * points named A and B with a cold start log "trace armed from A to B (cold start)". A null point
 * throws NullPointerException when its name is read.
 */
package com.taobao.tao.log.godeye.core.control;

import com.taobao.android.tlog.protocol.model.message.payload.PayloadBase;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.godeye.api.controller.JointPoints;
import com.taobao.tao.log.monitor.TLogStage;

/**
 * Arms a trace between a start point and an end point and reports it to the monitor.
 */
public class GodeyeJointPointCenter {

    public void trigger(PayloadBase traceDump, JointPoints.Point startPoint,
                        PayloadBase methodTrace, JointPoints.Point endPoint, boolean coldStart) {
        TLogInitializer.getInstance().gettLogMonitor().stageInfo(TLogStage.MSG_HANDLE, "GODEYE TRIGGER",
                "trace armed from " + startPoint.name + " to " + endPoint.name + (coldStart ? " (cold start)" : ""));
    }
}
