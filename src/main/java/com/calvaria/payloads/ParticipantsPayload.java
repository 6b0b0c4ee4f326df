/*
 * Wraps a list of participant ids under the single key "participants" for a request body.
 */
package com.calvaria.payloads;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParticipantsPayload {

    public final static ParticipantsPayload instance = new ParticipantsPayload();

    private ParticipantsPayload() {}

    public final HashMap<String, Object> participantsMap(ArrayList<Long> participants) {
        HashMap<String, Object> map = new HashMap<>();
        // The list is stored by reference, so later changes to it show in the map.
        map.put("participants", participants);
        return map;
    }

}
