/*
 * Keeps the signed-in user's profile, current organization, premium school and location in the
 * "user_preferences" store that BasePreferences opens, one key per field, with the location held
 * as Gson JSON. The save methods take a server model and write its fields in separate apply()
 * edits. The getters read each key back with a default, so a store that was never written yields
 * id 0, empty strings, false flags and a completion of 100. getUser() rebuilds a whole Profile
 * from the single-field getters plus getCurrentOrganization(), getPremiumSchool() and
 * getLocation().
 */
package com.calvaria.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.PremiumSchool;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.settings.UserSettings;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserPreferences extends BasePreferences {
    private final Context context;
    private final boolean debugMode;
    /**
     * Created on the first getGson() call from GsonProvider, which returns a plain new Gson();
     * kotlin's lazy() in its default mode runs that initializer once, even across threads.
     */
    private final Lazy<Gson> gson;

    /**
     * Empty holder with no members; the marker argument of its public constructor is ignored.
     */
    public static final Companion companion = new Companion(null);

    public UserPreferences(Context context, boolean debugMode) {
        super(context, "user_preferences", debugMode);
        this.context = context;
        this.debugMode = debugMode;
        this.gson = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    public final boolean hasPremiumSchool() {
        return this.getPrefs().getBoolean("hasPremiumSchool", false);
    }

    /**
     * Forces "type" to member whatever the profile holds. Keys that only saveFullProfile writes
     * (firstName, lastName, username, slug, hasPremiumSchool, the terms and pre-registration
     * flags, can_parse_cv and the premium school keys) keep whatever value they had before.
     * saveOrganization dereferences its argument, so the current organization must not be null.
     */
    public final void saveProfile(MemberDetails profile) {
        getPrefs().edit().putString("avatar", profile.getAvatar()).putString("name", profile.getName()).putLong("id", profile.getId()).putString("type", ProfileType.member.name()).putString("title", profile.getTitle()).putBoolean("isFull", profile.isFullProfile()).putInt("completion", profile.getCompletion()).putBoolean("show_status_notification", profile.getShowStatusNotification()).apply();
        this.saveOrganization(profile.getCurrentOrganization());
        this.saveLocation(profile.getLocation());
    }

    /**
     * hasPremiumSchool becomes true whenever the list has any entry, but only the first school is
     * stored. With an empty list the old premiumSchool* keys stay as they were and getUser()
     * simply stops reading them.
     */
    public final void saveFullProfile(Profile profile) {
        // Missing terms / pre-registration flags are stored as false.
        getPrefs().edit().putString("avatar", profile.getAvatar()).putString("name", profile.getName()).putString("firstName", profile.getFirstName()).putString("username", profile.getUsername()).putString("lastName", profile.getLastName()).putLong("id", profile.getId()).putString("type", profile.getType().name()).putString("title", profile.getTitle()).putBoolean("hasPremiumSchool", !profile.getPremiumSchools().isEmpty()).putBoolean("isFull", profile.isFullProfile()).putInt("completion", profile.getCompletion()).putBoolean("terms_accepted", Boolean.TRUE.equals(profile.getTermsAccepted())).putBoolean("school_preregistered", Boolean.TRUE.equals(profile.getSchoolPreregistered())).putString("slug", profile.getSlug()).putBoolean("can_parse_cv", profile.getCanParseCv()).putBoolean("show_status_notification", profile.isShowStatusNotification()).apply();
        PremiumSchool school = (PremiumSchool) CollectionsKt.firstOrNull(profile.getPremiumSchools());
        if (school != null) {
            this.savePremiumSchool(school);
        }
        // A null current organization throws inside saveOrganization, after the profile keys above
        // have already been applied.
        this.saveOrganization(profile.getCurrentOrganization());
        this.saveLocation(profile.getLocation());
    }

    /**
     * The type is stored by enum name so that getCurrentOrganization() can map it back with
     * valueOf.
     */
    private final void saveOrganization(Organization organization) {
        getPrefs().edit().putString("current_organization_type", organization.getType().name()).putLong("current_organization_id", organization.getId()).putBoolean("current_organization_is_placeholder", organization.isPlaceholder()).putString("current_organization_name", organization.getName()).apply();
    }

    private final void savePremiumSchool(PremiumSchool school) {
        getPrefs().edit().putString("premiumSchoolAvatar", school.getAvatar()).putLong("premiumSchoolId", school.getId()).putString("premiumSchoolName", school.getName()).putString("premiumSchoolShortName", school.getShortName()).apply();
    }

    public final void setCanShowLocationUpdateDialog(boolean canShowLocationUpdateDialog) {
        getPrefs().edit().putBoolean("can_show_location_update_dialog", canShowLocationUpdateDialog).apply();
    }

    /**
     * The whole Place is stored as one JSON string; getLocation() parses it back with the same
     * lazily created Gson.
     */
    private final void saveLocation(Place location) {
        getPrefs().edit().putString("location", getGson().toJson(location)).apply();
    }

    /**
     * Defaults to true, so the dialog counts as allowed until
     * setCanShowLocationUpdateDialog(false) is called.
     */
    public final boolean canShowLocationUpdateDialog() {
        return getPrefs().getBoolean("can_show_location_update_dialog", true);
    }

    public final boolean canParseCv() {
        return getPrefs().getBoolean("can_parse_cv", false);
    }

    /**
     * Rebuilds an Organization from the current_organization_* keys on top of an all-default
     * instance. With nothing stored, the result has id 0, type company, placeholder true and an
     * empty name.
     */
    public final Organization getCurrentOrganization() {
        Organization organization = new Organization(null, 0L, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, null, false, 0, null, null, false, null, false, null, null, 16777215, null);
        organization.setId(getPrefs().getLong("current_organization_id", 0L));
        ProfileType profileType;
        // A stored name that matches no ProfileType constant makes valueOf throw
        // IllegalArgumentException. That is caught here, so the type falls back to company
        // instead.
        try {
            SharedPreferences sharedPreferences = getPrefs();
            ProfileType company = ProfileType.company;
            String name = sharedPreferences.getString("current_organization_type", company.name());
            if (name == null) {
                name = company.name();
            }
            profileType = ProfileType.valueOf(name);
        } catch (Exception e) {
            profileType = ProfileType.company;
        }
        organization.setType(profileType);
        organization.setPlaceholder(getPrefs().getBoolean("current_organization_is_placeholder", true));
        String name = getPrefs().getString("current_organization_name", "");
        if (name == null) {
            name = "";
        }
        organization.setName(name);
        return organization;
    }

    /**
     * Defaults to 100, so a user with no stored completion reads as complete.
     */
    private final int getCompletion() {
        return getPrefs().getInt("completion", 100);
    }

    private final String getFirstName() {
        String prefValue = getPrefs().getString("firstName", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    private final Gson getGson() {
        return this.gson.getValue();
    }

    public final boolean isFull() {
        return getPrefs().getBoolean("isFull", false);
    }

    public final Place getLocation() {
        // An absent key passes "" to Gson, which returns null for empty input; that null is
        // replaced by an all-default Place below.
        Object fromJson = getGson().fromJson(getPrefs().getString("location", ""), Place.class);
        if (fromJson == null) {
            fromJson = new Place(null, null, null, null, null, null, null, null, null, 511, null);
        }
        return (Place) fromJson;
    }

    private final String getLastName() {
        String prefValue = getPrefs().getString("lastName", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    /**
     * Builds a Profile from the stored keys alone, with each getter applying its own default for a
     * missing key.
     */
    public final Profile getUser() {
        Profile user = new Profile(0L, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, 2097151, null);
        user.setAvatar(getAvatar());
        user.setType(getType());
        user.setName(getName());
        user.setUsername(getUsername());
        user.setFirstName(getFirstName());
        user.setLastName(getLastName());
        user.setId(getId());
        user.setTitle(getTitle());
        user.setFullProfile(isFull());
        user.setCompletion(getCompletion());
        user.setTermsAccepted(isTermsAccepted());
        user.setSchoolPreregistered(isSchoolPreregistered());
        // The premium school list is replaced by the one stored school only when the flag is set.
        // Otherwise it keeps whatever the new Profile's constructor put there.
        if (hasPremiumSchool()) {
            user.getPremiumSchools().clear();
            user.getPremiumSchools().add(getPremiumSchool());
        }
        user.setCanParseCv(canParseCv());
        user.setSlug(getSlug());
        user.setCurrentOrganization(getCurrentOrganization());
        user.setLocation(getLocation());
        user.setShowStatusNotification(isShowStatusNotification());
        return user;
    }

    private final String getUsername() {
        String prefValue = getPrefs().getString("username", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    public final String getAvatar() {
        String prefValue = getPrefs().getString("avatar", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    private final boolean isSchoolPreregistered() {
        return getPrefs().getBoolean("school_preregistered", false);
    }

    public final long getId() {
        return getPrefs().getLong("id", 0L);
    }

    public final String getName() {
        String prefValue = getPrefs().getString("name", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    public final String getSlug() {
        String prefValue = getPrefs().getString("slug", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    private final boolean isTermsAccepted() {
        return getPrefs().getBoolean("terms_accepted", false);
    }

    public final String getTitle() {
        String prefValue = getPrefs().getString("title", "");
        if (prefValue == null) {
            prefValue = "";
        }
        return prefValue;
    }

    /**
     * Defaults to member when nothing was stored. Here valueOf is not guarded, so a stored name
     * that is no ProfileType constant throws, unlike in getCurrentOrganization().
     */
    public final ProfileType getType() {
        String typeName = getPrefs().getString("type", ProfileType.member.name());
        if (typeName == null) {
            typeName = "";
        }
        return ProfileType.valueOf(typeName);
    }

    /**
     * Only member accounts invite their contacts; organisations' accounts don't.
     */
    public final UserSettings getUserSettings() {
        return new UserSettings(getType() == ProfileType.member);
    }

    /**
     * Reads back the fields savePremiumSchool wrote; if none were written, the school has id 0 and
     * empty strings. getUser() only adds this school when hasPremiumSchool() is true.
     */
    public final PremiumSchool getPremiumSchool() {
        PremiumSchool school = new PremiumSchool(null, 0L, null, null, 15, null);
        school.setId(getPrefs().getLong("premiumSchoolId", 0L));
        String name = getPrefs().getString("premiumSchoolName", "");
        if (name == null) {
            name = "";
        }
        school.setName(name);
        String shortName = getPrefs().getString("premiumSchoolShortName", "");
        if (shortName == null) {
            shortName = "";
        }
        school.setShortName(shortName);
        String avatar = getPrefs().getString("premiumSchoolAvatar", "");
        if (avatar == null) {
            avatar = "";
        }
        school.setAvatar(avatar);
        return school;
    }

    @Override
    public boolean isDebugMode() {
        // Returns the flag given to the constructor, which was also passed on to BasePreferences.
        return this.debugMode;
    }

    public final boolean isShowStatusNotification() {
        return getPrefs().getBoolean("show_status_notification", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
