/*
 * Runs one Robolectric test from main through JUnitCore, printing each failure's trace and exiting
 * with 0 on success and 1 otherwise. The test asserts nothing and only prints the received
 * message, the parsed command and the stored task. The run therefore fails only when a step
 * throws, for instance if the loaded task has no methodTrace. The command goes through a local
 * CommandRegistry, but the task is read back through Godeye.sharedInstance(), not through that
 * registry.
 */
package com.taobao.tao.log;

import android.app.Application;

import com.taobao.android.tlog.protocol.TLogProtocol;
import com.taobao.android.tlog.protocol.codec.PayloadDecoder;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.GodeyeInfo;
import com.taobao.tao.log.godeye.api.controller.CommandController;
import com.taobao.tao.log.godeye.api.controller.JointPoints;
import com.taobao.tao.log.godeye.api.trace.TraceTask;
import com.taobao.tao.log.godeye.core.command.CommandRegistry;
import com.taobao.tao.log.godeye.core.control.Godeye;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * Example: a method-trace command arrives encoded, TLogProtocol decodes and parses it,
 * CommandRegistry dispatches it to its controller, and the TraceTask it stored is read back.
 * Runs under Robolectric (the store keeps tasks in SharedPreferences).
 */
public class TLogExample {

    /**
     * The headers carry the app key, request id, op code and session, while data holds maxRetries,
     * timeoutMs and methodTrace, the fields printed from the stored task at the end.
     */
    static final String COMMAND = "{\"type\":\"REQUEST\",\"version\":\"1.0\","
            + "\"headers\":{\"X-Rdwp-App-Key\":\"demo-app\",\"X-Rdwp-Request-Id\":\"req-42\","
            + "\"X-Rdwp-Op-Code\":\"RDWP_METHOD_TRACE_DUMP\",\"X-Rdwp-Session-Id\":\"session-7\"},"
            + "\"data\":{\"maxRetries\":2,\"timeoutMs\":5000,\"methodTrace\":{\"requestId\":\"trace-1\"}}}";

    public static void main(String[] args) {
        // android-all from the local Maven repository, as the tests use it
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Public, static and nested so RobolectricTestRunner can build it with its no-argument
     * constructor when main hands it to JUnitCore.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(application = Application.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            TLogInitializer.getInstance().init(app);

            // encode yields a String, so it is turned back into UTF-8 bytes to pass as the message
            // the protocol would receive.
            byte[] message = PayloadDecoder.encode(COMMAND.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            System.out.println("received: " + new String(message, StandardCharsets.UTF_8));

            TLogProtocol protocol = TLogProtocol.getInstance();
            String content = protocol.decodeReply(null, "user-1", "godeye", message);
            // parseCommand takes both the raw message and the text decodeReply produced from it,
            // which is why decodeReply runs first.
            CommandInfo command = protocol.parseCommand(message, content, "user-1", "godeye");
            System.out.println("command:  opCode=" + command.opCode + " requestId=" + command.requestId
                    + " appKey=" + command.appKey + " data=" + command.data);

            CommandController controller = new CommandController() {
                @Override
                public JointPoints.Point getStartPoint() {
                    return new JointPoints.Point("app.start");
                }

                @Override
                public JointPoints.Point getEndPoint() {
                    return new JointPoints.Point("app.idle");
                }
            };
            controller.opCode = "RDWP_METHOD_TRACE_DUMP";
            CommandRegistry registry = new CommandRegistry();
            registry.register("RDWP_METHOD_TRACE_DUMP", controller);

            GodeyeInfo godeyeInfo = new GodeyeInfo();
            godeyeInfo.command = command;
            godeyeInfo.name = "method trace";
            godeyeInfo.path = app.getCacheDir() + "/trace";
            registry.dispatch(godeyeInfo);

            TraceTask task = Godeye.sharedInstance().defaultCommandManager().load(controller);
            // controller.requestId is printed to show what dispatch wrote onto the controller;
            // CommandRegistryTest asserts it equals the command's requestId.
            System.out.println("stored:   name=" + task.name + " opCode=" + task.opCode + " traceId=" + task.traceId
                    + " status=" + task.status + " maxRetries=" + task.maxRetries + " timeoutMs=" + task.timeoutMs
                    + " bufferSize=" + task.bufferSize + " methodTrace=" + task.methodTrace.requestId
                    + " controller.requestId=" + controller.requestId);
        }
    }
}
