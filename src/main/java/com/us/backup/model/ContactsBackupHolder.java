/*
 * Wraps a list of contacts so the whole set can be saved in one piece, either through Java
 * serialization or as JSON through Gson's reflective toJson.
 */
package com.us.backup.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ContactsBackupHolder implements Serializable {
    @NotNull
    private List<Contact> listContacts = new ArrayList();

    public ContactsBackupHolder() {
    }

    public ContactsBackupHolder(@NotNull List<Contact> listContact) {
        this.listContacts = listContact;
    }

    @NotNull
    public final List<Contact> getListContacts() {
        return this.listContacts;
    }

    public final void setListContacts(@NotNull List<Contact> list) {
        this.listContacts = list;
    }

    @NotNull
    public final String toGson() {
        // Gson writes the list under the field name listContacts; a new Gson instance is built on
        // each call.
        String json = new Gson().toJson(this);
        return json;
    }
}
