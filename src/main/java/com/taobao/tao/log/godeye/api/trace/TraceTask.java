/*
 * Serializable description of one trace or heap-dump command, filled by loadFrom from a GodeyeInfo
 * and stored as JSON by the command store. loadFrom copies opCode, requestId and name, then
 * decodes the command data into a method-trace or heap-dump request depending on the opCode. It
 * fills defaults for fields the request left unset. Any other opCode leaves only those three
 * fields set.
 */
package com.taobao.tao.log.godeye.api.trace;

import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.GodeyeInfo;
import com.taobao.android.tlog.protocol.model.message.payload.PayloadBase;
import com.taobao.android.tlog.protocol.model.request.HeapDumpRequest;
import com.taobao.android.tlog.protocol.model.request.MethodTraceRequest;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.monitor.TLogStage;

import java.io.Serializable;

public class TraceTask implements Serializable {

    public String name;

    public String opCode;

    public String path;

	//命令id
	public String requestId;

	//追踪id
	public String traceId;

	public Long timeoutMs;

	public Integer flags = 0;

	public Integer bufferSize = 0;

	/**
	 * Starts at 3, and for method traces loadFrom turns a missing or zero value back into 3.
	 */
	public Integer maxRetries = 3;

	public Double heapThreshold;

	public PayloadBase traceDump;

	public PayloadBase methodTrace;

	public String status;

    public Long maxFileSize;

	public void loadFrom(GodeyeInfo godeyeInfo) {

        CommandInfo info = godeyeInfo.command;

        // Without a command, the task keeps its field defaults and not even name is copied.
        if(info == null){
            return;
        }


        this.opCode = godeyeInfo.command.opCode;
        this.requestId = godeyeInfo.command.requestId;

        this.name = godeyeInfo.name;

		if (info.opCode.equals("RDWP_METHOD_TRACE_DUMP")) {
			MethodTraceRequest methodTraceRequest = new MethodTraceRequest();

            try {
                // A decode failure is reported to the monitor but not rethrown, so the task goes
                // on with whatever fields the request managed to fill.
                methodTraceRequest.decode(info.data, info);
            } catch (Exception e) {
                e.printStackTrace();
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_HANDLE, "TLOG.TraceTask",e);
            }

			if (null != methodTraceRequest.traceDump) {
				this.traceDump = methodTraceRequest.traceDump;
			}

			if (null != methodTraceRequest.methodTrace) {
				this.methodTrace = methodTraceRequest.methodTrace;
			}


			this.traceId = godeyeInfo.command.requestId;

			this.flags = 0;


			// A missing value becomes 0 here and then 3 below, so null and 0 both end up as 3,
			// while a request with 5 keeps 5.
			if (methodTraceRequest.maxRetries != null) {
				this.maxRetries = methodTraceRequest.maxRetries;
			} else {
				this.maxRetries = 0;
			}

			if (methodTraceRequest.timeoutMs != null) {
				this.timeoutMs = methodTraceRequest.timeoutMs;
			}

			this.flags = 0;


			if (this.maxRetries == 0) {
				this.maxRetries = 3;
			}

			this.path = godeyeInfo.path;

			if (godeyeInfo.status != null) {
				this.status = godeyeInfo.status;
			}

			if (this.status == null) {
				this.status = TraceStatus.NOT_STARTED.name();
			}

			if (godeyeInfo.bufferSize != null) {
				this.bufferSize = godeyeInfo.bufferSize;
			}

			// A zero or absent buffer size defaults to 4 MiB, that is 4 194 304 bytes.
			if (this.bufferSize == 0) {
				this.bufferSize = 1024 * 1024 * 4;
			}

			if (this.timeoutMs == null) {
				this.timeoutMs = 10 * 1000L;
			}
		} else if (info.opCode.equals("RDWP_HEAP_DUMP")) {
			HeapDumpRequest heapDumpRequest = new HeapDumpRequest();

            try {
                heapDumpRequest.decode(info.data, info);
            } catch (Exception e) {
                e.printStackTrace();
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_HANDLE, "TLOG.TraceTask",e);
            }

			if (null != heapDumpRequest.traceDump) {
				this.traceDump = heapDumpRequest.traceDump;
			}

			Integer threshold = heapDumpRequest.heapThreshold;

			if (null != threshold) {
				// An integer threshold is widened as is, so 75 becomes 75.0; with none given, 0.6
				// is used.
				this.heapThreshold = (double) threshold.intValue();
			} else {
				this.heapThreshold = 0.6;
			}

            // Heap dumps always get a 100 MiB cap, 104 857 600 bytes, regardless of the request.
            this.maxFileSize = 1024 * 1024 *100L;
		}

	}

}
