package com.calvaria.lib_network_inbox.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of a new conversation: the ids of the members taking part.
 */
public final class CreateConversationBody {
    @SerializedName("participants")
    private final ArrayList<Long> participants;

    public CreateConversationBody(ArrayList<Long> participants) {
        this.participants = participants;
    }
}
