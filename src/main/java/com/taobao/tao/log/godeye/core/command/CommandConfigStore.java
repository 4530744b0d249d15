/*
 * Persists one TraceTask per command as fastjson text in the private SharedPreferences file
 * godeye_command_config, keyed by the controller's opCode. A later save for the same opCode
 * replaces the earlier one.
 */
package com.taobao.tao.log.godeye.core.command;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.log.godeye.api.controller.CommandController;
import com.taobao.tao.log.godeye.api.trace.CommandStore;
import com.taobao.tao.log.godeye.api.trace.TraceTask;

public class CommandConfigStore implements CommandStore {

    private final Context context;

    public CommandConfigStore(Context context) {
        this.context = context;
    }

    @Override
    public TraceTask load(CommandController controller) {
        final SharedPreferences recordPrefs = context.getSharedPreferences("godeye_command_config", Context.MODE_PRIVATE);
        // Returns null both when nothing is stored and when the stored text fails to parse.
        final String desc = recordPrefs.getString(controller.opCode, null);

        if (desc == null) {
            return null;
        }

        try {
            return JSON.parseObject(desc, TraceTask.class);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return null;
    }

    @Override
    public void save(CommandController controller, TraceTask task) {
        final SharedPreferences recordPrefs = context.getSharedPreferences("godeye_command_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = recordPrefs.edit();
        try {
            String desc = JSON.toJSONString(task);
            editor.putString(controller.opCode, desc);
            // apply updates memory at once and writes to disk asynchronously, so load sees the
            // value immediately even before it is on disk.
            editor.apply();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
