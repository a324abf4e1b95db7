package com.us.backup.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the messages of an SMS backup so they serialize as a single JSON object; the conversations
 * picked for a selective backup travel with it and are not written.
 */
public final class SmsBackupHolder implements Serializable {
    private List<Sms> listSms = new ArrayList<>();
    private transient List<String> selectedConversations;

    public final List<Sms> getListSms() {
        return this.listSms;
    }

    public final void setList(List<Sms> list) {
        this.listSms = list;
    }

    public final List<String> getSelectedConversations() {
        return this.selectedConversations;
    }

    public final void setSelectedConversations(List<String> list) {
        this.selectedConversations = list;
    }

    public final String toGson() {
        return new Gson().toJson(this);
    }
}
