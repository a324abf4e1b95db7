/*
 * Wraps a list of calendar events so the whole set can be saved in one piece, either through Java
 * serialization or as JSON through Gson's reflective toJson.
 */
package com.us.backup.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CalEventsBackupHolder implements Serializable {
    @NotNull
    private List<CalEvent> listCalEvents = new ArrayList();

    public CalEventsBackupHolder() {
    }

    public CalEventsBackupHolder(@NotNull List<CalEvent> listCalEvents) {
        this.listCalEvents = listCalEvents;
    }

    @NotNull
    public final List<CalEvent> getListCalEvents() {
        return this.listCalEvents;
    }

    public final void setListCalEvents(@NotNull List<CalEvent> list) {
        this.listCalEvents = list;
    }

    @NotNull
    public final String toGson() {
        // Gson writes the list under the field name listCalEvents; a new Gson instance is built on
        // each call.
        String json = new Gson().toJson(this);
        return json;
    }
}
