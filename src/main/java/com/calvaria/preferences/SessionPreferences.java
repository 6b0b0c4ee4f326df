/*
 * Keeps per-session state in the session_preferences store. This covers login and signup flags,
 * dialog and update-check flags, the invite link and inviter profile, a saved location, and
 * marketing parameters taken from a link. Getters read keys with a zero, false or empty default,
 * and every setter writes with apply, so later reads see the new value at once. Pairs such as
 * saveInviter and getInviterProfile share key strings, so renaming a key means changing both
 * sides.
 */
package com.calvaria.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calvaria.model.location.Place;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.utm.UtmParams;

public final class SessionPreferences extends BasePreferences {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final boolean debugMode;


    @Override
    public boolean isDebugMode() {
        return this.debugMode;
    }

    public final boolean isLoggedIn() {
        // Reads false until setLoggedIn runs; nothing here writes false, so only clearing the
        // store resets it.
        return this.getPrefs().getBoolean("has_logged_in", false);
    }

    public final boolean isPostInviteDialogSeen() {
        return this.getPrefs().getBoolean("has_seen_post_invite_dialog", false);
    }

    public final boolean isSignedUp() {
        return this.getPrefs().getBoolean("has_signed_up", false);
    }

    public final String getInviteLink() {
        String string = this.getPrefs().getString("invite_link", "");
        if (string == null) {
            string = "";
        }

        return string;
    }

    public final Profile getInviterProfile() {
        // Starts from a Profile built with the constructor's default arguments. It then overwrites
        // first name, name, avatar and id from the inviter_ keys; every other field keeps its
        // default, and an absent inviter_id gives 0.
        Profile profile = new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null);
        String string = this.getPrefs().getString("inviter_first_name", "");
        if (string == null) {
            string = "";
        }

        profile.setFirstName(string);
        string = this.getPrefs().getString("inviter_name", "");
        if (string == null) {
            string = "";
        }

        profile.setName(string);
        string = this.getPrefs().getString("inviter_avatar", "");
        if (string == null) {
            string = "";
        }

        profile.setAvatar(string);
        profile.setId(this.getPrefs().getLong("inviter_id", 0L));
        return profile;
    }

    public final Place getRunnelLocation() {
        // Absent coordinates read as 0 and absent city and country as "". A store with no saved
        // location therefore yields a Place at 0, 0 with accuracy 0; hasRunnelLocation tells the
        // two cases apart.
        return new Place(Float.valueOf(this.getPrefs().getFloat("runnel_location_latitude", 0.0F)), Float.valueOf(this.getPrefs().getFloat("runnel_location_longitude", 0.0F)), Float.valueOf(this.getPrefs().getFloat("runnel_location_accuracy", 0.0F)), this.getPrefs().getString("runnel_location_city", ""), this.getPrefs().getString("runnel_location_country", ""));
    }

    public final UtmParams getUtmParams() {
        String source = this.getPrefs().getString("utm_source", "");
        // gclid starts as "" and is replaced only by a non-null stored value, which gives the same
        // null fallback as the five utm_ keys.
        String gclid = "";
        if (source == null) {
            source = "";
        }

        String medium = this.getPrefs().getString("utm_medium", "");
        if (medium == null) {
            medium = "";
        }

        String campaign = this.getPrefs().getString("utm_campaign", "");
        if (campaign == null) {
            campaign = "";
        }

        String term = this.getPrefs().getString("utm_term", "");
        if (term == null) {
            term = "";
        }

        String content = this.getPrefs().getString("utm_content", "");
        if (content == null) {
            content = "";
        }

        String storedGclid = this.getPrefs().getString("gclid", "");
        if (storedGclid != null) {
            gclid = storedGclid;
        }

        return new UtmParams(source, medium, campaign, term, content, gclid);
    }

    public final boolean isAppUpdateChecked() {
        return this.getPrefs().getBoolean("has_checked_for_app_update", false);
    }

    public final boolean hasRunnelLocation() {
        // Checks only the latitude key. setRunnelLocation writes that key even for a null Place,
        // so this returns true after any such call.
        return this.getPrefs().contains("runnel_location_latitude");
    }

    public final boolean isFromInvite() {
        // saveInviter sets this to true; nothing here sets it back to false.
        return this.getPrefs().getBoolean("from_invite", false);
    }

    public final void markPostInviteDialogSeen() {
        this.getPrefs().edit().putBoolean("has_seen_post_invite_dialog", true).apply();
    }

    public final void setAppUpdateChecked(boolean isChecked) {
        // Unlike the other session flags, this one can be set back to false.
        this.getPrefs().edit().putBoolean("has_checked_for_app_update", isChecked).apply();
    }

    public final void setLoggedIn() {
        this.getPrefs().edit().putBoolean("has_logged_in", true).apply();
    }

    public final void setSignedUp() {
        this.getPrefs().edit().putBoolean("has_signed_up", true).apply();
    }

    public final void setInviteLink(String inviteLink) {
        this.getPrefs().edit().putString("invite_link", inviteLink).apply();
    }

    public final void saveInviter(Profile profile) {
        // Marks from_invite and stores the four inviter fields in a single apply; the profile must
        // not be null. On Android, putString with null removes the key, so a null name later reads
        // back as "".
        this.getPrefs().edit().putBoolean("from_invite", true).putString("inviter_first_name", profile.getFirstName()).putString("inviter_name", profile.getName()).putString("inviter_avatar", profile.getAvatar()).putLong("inviter_id", profile.getId()).apply();
    }

    // Missing location or values are stored as 0 / empty
    public final void setRunnelLocation(Place location) {
        // Example: a Place with latitude 48.8 and a null city stores 48.8 and "". The one apply at
        // the end writes all five keys together.
        SharedPreferences.Editor editor = this.getPrefs().edit();
        Float latitude = location != null ? location.getLatitude() : null;
        editor = editor.putFloat("runnel_location_latitude", latitude != null ? latitude : 0.0F);
        Float longitude = location != null ? location.getLongitude() : null;
        editor = editor.putFloat("runnel_location_longitude", longitude != null ? longitude : 0.0F);
        Float accuracy = location != null ? location.getAccuracy() : null;
        editor = editor.putFloat("runnel_location_accuracy", accuracy != null ? accuracy : 0.0F);
        String city = location != null ? location.getCity() : null;
        editor = editor.putString("runnel_location_city", city != null ? city : "");
        String country = location != null ? location.getCountry() : null;
        editor.putString("runnel_location_country", country != null ? country : "").apply();
    }

    // Short parameter names are checked after the utm_ ones and win over them
    public final void saveUtmParams(Uri link) {
        // Removing all six keys first means a parameter missing from this link also clears the
        // value saved from an earlier one. For a link with no query, getUtmParams then returns six
        // empty strings.
        this.getPrefs().edit().remove("utm_source").remove("utm_medium").remove("utm_campaign").remove("utm_term").remove("utm_content").remove("gclid").apply();
        if (link.getQueryParameterNames().contains("utm_source")) {
            this.getPrefs().edit().putString("utm_source", link.getQueryParameter("utm_source")).apply();
        }

        if (link.getQueryParameterNames().contains("utm_medium")) {
            this.getPrefs().edit().putString("utm_medium", link.getQueryParameter("utm_medium")).apply();
        }

        if (link.getQueryParameterNames().contains("utm_campaign")) {
            this.getPrefs().edit().putString("utm_campaign", link.getQueryParameter("utm_campaign")).apply();
        }

        if (link.getQueryParameterNames().contains("utm_term")) {
            this.getPrefs().edit().putString("utm_term", link.getQueryParameter("utm_term")).apply();
        }

        if (link.getQueryParameterNames().contains("utm_content")) {
            this.getPrefs().edit().putString("utm_content", link.getQueryParameter("utm_content")).apply();
        }

        if (link.getQueryParameterNames().contains("source")) {
            // Example: for ?utm_source=a&source=b, utm_source is first set to a and then
            // overwritten with b.
            this.getPrefs().edit().putString("utm_source", link.getQueryParameter("source")).apply();
        }

        if (link.getQueryParameterNames().contains("medium")) {
            this.getPrefs().edit().putString("utm_medium", link.getQueryParameter("medium")).apply();
        }

        if (link.getQueryParameterNames().contains("campaign")) {
            this.getPrefs().edit().putString("utm_campaign", link.getQueryParameter("campaign")).apply();
        }

        if (link.getQueryParameterNames().contains("term")) {
            this.getPrefs().edit().putString("utm_term", link.getQueryParameter("term")).apply();
        }

        if (link.getQueryParameterNames().contains("content")) {
            this.getPrefs().edit().putString("utm_content", link.getQueryParameter("content")).apply();
        }

        if (link.getQueryParameterNames().contains("gclid")) {
            // gclid has no short form, so only this check sets it.
            this.getPrefs().edit().putString("gclid", link.getQueryParameter("gclid")).apply();
        }

    }


    public SessionPreferences(final Context context, final boolean debugMode) {
        // The manager passes true here, which isDebugMode returns, so clearTransient clears this
        // store.
        super(context, "session_preferences", debugMode);
        this.context = context;
        this.debugMode = debugMode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
