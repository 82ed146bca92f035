// Stand-in for the Xiaomi push SDK's MiPushCommandMessage (not served by any registry): the
// result of a command such as "register" (command name, its arguments, result code 0 = success).
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries only the command, its arguments and the result code; the SDK's class also has a reason
 * and a category, which this stub lacks.
 */
public class MiPushCommandMessage {

    private static final String KEY_COMMAND = "command";
    private static final String KEY_ARGUMENTS = "command_arguments";
    private static final String KEY_RESULT_CODE = "result_code";

    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMMAND, command);
        bundle.putStringArrayList(KEY_ARGUMENTS,
                commandArguments == null ? null : new ArrayList<>(commandArguments));
        bundle.putLong(KEY_RESULT_CODE, resultCode);
        return bundle;
    }

    static MiPushCommandMessage fromBundle(Bundle bundle) {
        return new MiPushCommandMessage(bundle.getString(KEY_COMMAND),
                bundle.getStringArrayList(KEY_ARGUMENTS), bundle.getLong(KEY_RESULT_CODE, -1L));
    }
}
