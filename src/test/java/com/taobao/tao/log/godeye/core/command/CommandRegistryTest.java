/*
 * Registers two Recorder controllers under different op codes, dispatches two heap-dump commands
 * and checks that only the heap controller's handler receives TraceTasks. Recorder is both the
 * controller and its own TraceHandler, so each dispatched task ends up in its list. The first
 * command's data sets heapThreshold and traceDump. The second is empty, which shows the defaults
 * of 0.6 and a null traceDump.
 */
package com.taobao.tao.log.godeye.core.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.taobao.android.tlog.protocol.model.CommandInfo;
import com.taobao.android.tlog.protocol.model.GodeyeInfo;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.godeye.api.controller.CommandController;
import com.taobao.tao.log.godeye.api.trace.TraceHandler;
import com.taobao.tao.log.godeye.api.trace.TraceTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandRegistryTest {

    /**
     * coldStart is ignored; only the order and content of the recorded tasks matter to the
     * assertions.
     */
    static class Recorder extends CommandController implements TraceHandler {
        final List<TraceTask> tasks = new ArrayList<>();

        @Override
        public TraceHandler getHandler() {
            return this;
        }

        @Override
        public void handle(TraceTask task, boolean coldStart) {
            tasks.add(task);
        }
    }

    private static GodeyeInfo heapDump(String data) {
        CommandInfo command = new CommandInfo();
        command.opCode = "RDWP_HEAP_DUMP";
        command.requestId = "req-9";
        command.data = JSON.parseObject(data);
        GodeyeInfo info = new GodeyeInfo();
        info.command = command;
        info.name = "heap";
        return info;
    }

    @Test
    public void aHeapDumpCommandReachesOnlyItsOwnControllersHandler() {
        TLogInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        Recorder heap = new Recorder();
        Recorder trace = new Recorder();
        CommandRegistry registry = new CommandRegistry();
        registry.register("RDWP_HEAP_DUMP", heap);
        registry.register("RDWP_METHOD_TRACE_DUMP", trace);

        registry.dispatch(heapDump("{\"heapThreshold\":80,\"traceDump\":{\"requestId\":\"dump-1\"}}"));
        registry.dispatch(heapDump("{}"));

        assertEquals(2, heap.tasks.size());
        assertEquals(0, trace.tasks.size());
        // dispatch copies the command's requestId onto the controller that handled it.
        assertEquals("req-9", heap.requestId);
        TraceTask task = heap.tasks.get(0);
        assertEquals("heap", task.name);
        // The JSON integer 80 arrives as the double 80.0; a delta of 0 demands an exact match.
        assertEquals(80.0, task.heapThreshold, 0);
        assertEquals("dump-1", task.traceDump.requestId);
        // data never sets maxFileSize, so this is a default: 100 × 1024 × 1024 = 104857600.
        assertEquals(100L * 1024 * 1024, (long) task.maxFileSize);
        TraceTask defaults = heap.tasks.get(1);
        assertEquals(0.6, defaults.heapThreshold, 0);
        assertNull(defaults.traceDump);
    }
}
