/*
 * Records onboarding state in the "com.calvaria.pref_onboarding" file. Followed companies and
 * connected members are stored as numbered key groups, from 1 up to a count kept in its own key.
 * The add methods bump the count and write the entry at that index, and the get methods read back
 * the first entries up to a limit. The add methods do nothing unless the "show_onboarding" flag is
 * true, and that flag is false until showOnboarding is called. Per-action done and animated flags
 * use keys suffixed with the action string.
 */
package com.calvaria.preferences;

import android.content.Context;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This shared preferences class records the state of the user's onboarding:
 *
 * <ul>
 * <li>the chosen onboarding option</li>
 * <li>the companies followed and the members connected while the onboarding is shown</li>
 * <li>whether each onboarding action is done</li>
 * <li>whether each onboarding action has been animated</li>
 * <li>whether the onboarding is shown or hidden</li>
 * </ul>
 */
public final class OnboardingPreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  public final List<Pair<String, String>> getConnectedMembers(int max) {
    List<Pair<String, String>> connectedMembers = new ArrayList();
    int connectedMembersCount = getConnectedMembersCount();
    if (connectedMembersCount == 0) {
      return connectedMembers;
    }
    // Reads entries 1 through min(max, count). For example, max 3 with count 5 reads entries 1, 2
    // and 3, and a max of 0 or less returns the empty list through the check below.
    int membersToDisplay = Math.min(max, connectedMembersCount);
    int i = 1;
    if (1 > membersToDisplay) {
      return connectedMembers;
    }
    while (true) {
      String slug = getPrefs().getString("connected_member_" + i + "_slug", "");
      String avatar = getPrefs().getString("connected_member_" + i + "_avatar", "");
      // A missing slug or avatar becomes an empty string, so a pair is added for every index.
      connectedMembers.add(new Pair(slug != null ? slug : "",
          avatar != null ? avatar : ""));
      if (i == membersToDisplay) {
        return connectedMembers;
      }
      i++;
    }
  }

  public final List<Pair<Long, String>> getFollowedCompanies(int max) {
    List<Pair<Long, String>> followedCompanies = new ArrayList();
    int followedCompaniesCount = getFollowedCompaniesCount();
    if (followedCompaniesCount == 0) {
      return followedCompanies;
    }
    int companiesToDisplay = Math.min(max, followedCompaniesCount);
    int i = 1;
    if (1 > companiesToDisplay) {
      return followedCompanies;
    }
    while (true) {
      // A missing id reads as 0, and a missing avatar as an empty string.
      long id = getPrefs().getLong("followed_company_" + i + "_id", 0);
      String avatar = getPrefs().getString("followed_company_" + i + "_avatar", "");
      followedCompanies.add(new Pair(Long.valueOf(id), avatar != null ? avatar : ""));
      if (i == companiesToDisplay) {
        return followedCompanies;
      }
      i++;
    }
  }

  public final int getFollowedCompaniesCount() {
    return getPrefs().getInt("onboarding_companies_followed_count", 0);
  }

  public final int getConnectedMembersCount() {
    return getPrefs().getInt("onboarding_members_connected_count", 0);
  }

  public final String getOnboardingOption() {
    String string = getPrefs().getString("onboarding_option", "");
    return string != null ? string : "";
  }

  /**
   * Keys are built by appending the action string as given, so the same string must be used when
   * marking and when reading.
   */
  public final boolean hasActionBeenAnimated(String action) {
    return getPrefs().getBoolean("onboarding_action_has_been_animated_" + action, false);
  }

  public final void addFollowedCompany(long id, String avatar) {
    if (!shouldShowOnboarding()) {
      return;
    }
    // The new count is also the index of the entry: with 2 companies stored, the third goes to
    // "followed_company_3_id" and "followed_company_3_avatar". The count and the entry are
    // committed in two separate apply() calls.
    int followedCompaniesCount = getPrefs().getInt("onboarding_companies_followed_count", 0) + 1;
    getPrefs().edit().putInt("onboarding_companies_followed_count", followedCompaniesCount)
        .apply();
    getPrefs().edit()
        .putLong("followed_company_" + followedCompaniesCount + "_id", id)
        .putString("followed_company_" + followedCompaniesCount + "_avatar", avatar)
        .apply();
  }

  public final void addConnectedMember(String slug, String avatar) {
    if (!shouldShowOnboarding()) {
      return;
    }
    // Same numbering as addFollowedCompany: the incremented count is the index of the new slug and
    // avatar keys.
    int membersCount = getPrefs().getInt("onboarding_members_connected_count", 0) + 1;
    getPrefs().edit().putInt("onboarding_members_connected_count", membersCount).apply();
    getPrefs().edit()
        .putString("connected_member_" + membersCount + "_slug", slug)
        .putString("connected_member_" + membersCount + "_avatar", avatar)
        .apply();
  }

  public final boolean isActionDone(String action) {
    return getPrefs().getBoolean("onboarding_action_done_" + action, false);
  }

  public final void markActionAnimated(String action) {
    getPrefs().edit().putBoolean("onboarding_action_has_been_animated_" + action, true).apply();
  }

  public final void markActionDone(String action) {
    getPrefs().edit().putBoolean("onboarding_action_done_" + action, true).apply();
  }

  public final void hideOnboarding() {
    getPrefs().edit().putBoolean("show_onboarding", false).apply();
  }

  public final void showOnboarding() {
    getPrefs().edit().putBoolean("show_onboarding", true).apply();
  }

  public final void setOnboardingOption(String optionName) {
    getPrefs().edit().putString("onboarding_option", optionName).apply();
  }

  public final boolean shouldShowOnboarding() {
    return getPrefs().getBoolean("show_onboarding", false);
  }

  public OnboardingPreferences(Context context, boolean debugMode) {
    super(context, "com.calvaria.pref_onboarding", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
