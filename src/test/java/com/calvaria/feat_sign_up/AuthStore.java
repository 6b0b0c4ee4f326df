package com.calvaria.feat_sign_up;

import com.calvaria.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What area B's tests read back from the stub server's store: members by e-mail, the e-mails it sent. */
public final class AuthStore {

    private AuthStore() {
    }

    /** A field of the member of the e-mail (the server's own "_" fields too): a value as text, an object or list as JSON; or null. */
    public static String memberField(String email, String field) {
        for (JsonElement e : AppTestSupport.storeList("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.has("_email") && member.get("_email").getAsString().equalsIgnoreCase(email)) {
                if (!member.has(field)) {
                    return null;
                }
                return member.get(field).isJsonPrimitive() ? member.get(field).getAsString() : member.get(field).toString();
            }
        }
        return null;
    }

    /** The newest token of the kind the server e-mailed to the address (what the member finds in their inbox), or null. */
    public static String lastToken(String kind, String email) {
        String token = null;
        for (JsonElement e : AppTestSupport.storeList("mails")) {
            JsonObject mail = e.getAsJsonObject();
            if (kind.equals(mail.get("kind").getAsString()) && email.equalsIgnoreCase(mail.get("to").getAsString())) {
                token = mail.get("token").getAsString();
            }
        }
        return token;
    }
}
