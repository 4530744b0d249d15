/*
 * Maps opCodes to CommandControllers and routes incoming GodeyeInfo commands to them. dispatch
 * builds a fresh TraceTask for each matching registration and passes it to execute. execute either
 * hands the task to the controller's handler, or saves it through the default command manager and
 * arms the joint-point center with the task's payloads and the controller's points.
 */
package com.taobao.tao.log.godeye.core.command;

import com.taobao.android.tlog.protocol.model.GodeyeInfo;
import com.taobao.tao.log.godeye.api.controller.CommandController;
import com.taobao.tao.log.godeye.api.trace.TraceTask;
import com.taobao.tao.log.godeye.core.boot.GodeyeBootstrap;
import com.taobao.tao.log.godeye.core.control.Godeye;
import com.taobao.tao.log.godeye.util.Pairs.Pair;

import java.util.HashSet;
import java.util.Set;

public class CommandRegistry {

    /**
     * Pair does not override equals, so every register call adds an entry, and an opCode
     * registered twice is dispatched once per registration.
     */
    private Set<Pair<CommandController>> commands = new HashSet<Pair<CommandController>>();

    public void register(String opCode, CommandController commandController) {
        commands.add(Pair.of(opCode, commandController));
    }


    public void dispatch(GodeyeInfo godeyeInfo) {
        try {
            // A bootstrap failure is only printed; dispatch still goes on to match controllers.
            GodeyeBootstrap.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Pair<CommandController> controller : commands) {
            if (controller.getOpCode().equals(godeyeInfo.command.opCode)) {
                try {
                    TraceTask task = new TraceTask();
                    task.loadFrom(godeyeInfo);
                    execute(controller.getValue(), task, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    public void execute(CommandController commandController, TraceTask task, boolean coldStart) {

        if (commandController == null || task == null) {
            return;
        }

        // Set before either path, so the controller always carries the current command's id.
        commandController.requestId = task.requestId;

        if (commandController.getHandler() != null) {
            commandController.getHandler().handle(task, coldStart);
        } else if (commandController.getStartPoint() != null && commandController.getEndPoint() != null) {
            try {

                Godeye.sharedInstance().defaultCommandManager().save(commandController, task);

                Godeye.sharedInstance().defaultGodeyeJointPointCenter()
                        .trigger(task.traceDump, commandController.getStartPoint(),
                                task.methodTrace, commandController.getEndPoint(), coldStart);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    public  Set<Pair<CommandController>> getCommands() {
        return commands;
    }
}
