/*
 * Wraps a list of call log entries so the whole set can be saved in one piece, either through Java
 * serialization or as JSON through Gson's reflective toJson.
 */
package com.us.backup.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CallLogBackupHolder implements Serializable {
    @NotNull
    private List<CallLogItem> listCallLogs = new ArrayList();

    public CallLogBackupHolder() {
    }

    public CallLogBackupHolder(@NotNull List<CallLogItem> listContact) {
        this.listCallLogs = listContact;
    }

    @NotNull
    public final List<CallLogItem> getListCallLogs() {
        return this.listCallLogs;
    }

    public final void setListCallLogs(@NotNull List<CallLogItem> list) {
        this.listCallLogs = list;
    }

    @NotNull
    public final String toGson() {
        // Gson writes the list under the field name listCallLogs; a new Gson instance is built on
        // each call.
        String json = new Gson().toJson(this);
        return json;
    }
}
