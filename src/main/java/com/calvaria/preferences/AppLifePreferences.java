/*
 * Stores app lifecycle state in the "app_life_preferences" file: first launch, referrer, token
 * lifetimes, in-app campaign answers, the ability test and the welcome feed message. Each method
 * reads or writes keys through the lazily opened file from BasePreferences, and setters commit
 * with apply(). The ability test flow spans several keys: recordAbilityTestLpView stores view
 * timestamps, setAbilityTestCompleted sets a flag, and shouldShowAbilityTest reads all three. The
 * welcome feed message uses a flag and a counter: resetWelcomeFeedMessage arms it, and
 * shouldShowWelcomeFeedMessage advances the counter on every call.
 */
package com.calvaria.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifePreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  /**
   * The expiry is an epoch time in milliseconds, because isAbilityTestReminderActive compares it
   * with System.currentTimeMillis().
   */
  public final void setAbilityTestReminderExpiryDate(long expiryDate) {
    getPrefs().edit().putLong("ability_test_reminder_expiry_date", expiryDate).apply();
  }



  public final boolean isFirstTimeOpen() {
    return getPrefs().getBoolean("first_time_open", true);
  }

  public final boolean hasAnsweredAbilityTestFeedback() {
    return getPrefs().getBoolean("has_answered_ability_test_feedback", false);
  }

  public final int getLastInAppCampaignAnsweredId() {
    return getPrefs().getInt("last_in_app_campaign_answered_id", 0);
  }

  public final String getReferrer() {
    return getPrefs().contains("referrer") ? getPrefs().getString("referrer", null) : null;
  }

  public final String getRefreshTokenTtl() {
    return getPrefs().getString("refresh_token_ttl", null);
  }

  public final String getTokenTtl() {
    return getPrefs().getString("token_ttl", null);
  }

  public final boolean isAbilityTestReminderActive() {
    // With no stored expiry the default 0 is in the past, so the reminder stays inactive until
    // setAbilityTestReminderExpiryDate stores a future time.
    return System.currentTimeMillis() < getPrefs().getLong("ability_test_reminder_expiry_date", 0L);
  }

  public final void setAbilityTestCompleted() {
    getPrefs().edit().putBoolean("has_completed_the_ability_test", true).apply();
  }

  public final void setAbilityTestFeedbackAnswered() {
    getPrefs().edit().putBoolean("has_answered_ability_test_feedback", true).apply();
  }

  public final void recordAbilityTestLpView() {
    long now = System.currentTimeMillis();
    // The first-view timestamp is written only once, while the last-view timestamp is refreshed on
    // every call; both go out in a single apply().
    boolean isFirstView = getPrefs().getLong("first_ability_test_lp_view_ts", 0L) == 0L;
    SharedPreferences.Editor editor = getPrefs().edit();
    if (isFirstView) {
      editor.putLong("first_ability_test_lp_view_ts", now);
    }
    editor.putLong("last_ability_test_lp_view_ts", now).apply();
  }



  public final void setLastInAppCampaignAnsweredId(int answeredId) {
    getPrefs().edit().putInt("last_in_app_campaign_answered_id", answeredId).apply();
  }

  public final void resetWelcomeFeedMessage() {
    getPrefs().edit().putBoolean("show_welcome_feed_message", true).apply();
    getPrefs().edit().putInt("show_welcome_feed_message_times", 0).apply();
  }

  public final void markFirstTimeOpenDone() {
    getPrefs().edit().putBoolean("first_time_open", false).apply();
  }

  public final void setReferrer(String referrer) {
    getPrefs().edit().putString("referrer", referrer).apply();
  }

  public final void setRefreshTokenTtl(String ttl) {
    getPrefs().edit().putString("refresh_token_ttl", ttl).apply();
  }

  public final void setTokenTtl(String ttl) {
    getPrefs().edit().putString("token_ttl", ttl).apply();
  }

  public final boolean shouldShowAbilityTest() {
    if (getPrefs().getBoolean("has_completed_the_ability_test", false)) {
      return false;
    }
    // A missing timestamp of either kind returns true. Example: a first view 30 days ago and a
    // last view 20 days ago give true, while a last view 5 days ago, or a first view 100 days ago,
    // gives false.
    long now = System.currentTimeMillis();
    long firstView = getPrefs().getLong("first_ability_test_lp_view_ts", 0L);
    long lastView = getPrefs().getLong("last_ability_test_lp_view_ts", 0L);
    // 14 days since the last view and less than 90 days since the first one
    return firstView == 0 || lastView == 0 ? true : now - lastView > 1209600000L && now - firstView < 7776000000L;
  }

  /**
   * The counter is incremented on every call before the check. After resetWelcomeFeedMessage, the
   * first two calls see counts 0 and 1 and return true, and later calls return false. Because the
   * flag defaults to false, the result stays false until a reset has stored true.
   */
  public final boolean shouldShowWelcomeFeedMessage() {
    int counter = getPrefs().getInt("show_welcome_feed_message_times", 0);
    getPrefs().edit().putInt("show_welcome_feed_message_times", counter + 1).apply();
    Pair pair = TuplesKt.to(
        Boolean.valueOf(getPrefs().getBoolean("show_welcome_feed_message", false)),
        Integer.valueOf(counter));
    boolean result = false;
    boolean shouldShow = Intrinsics.areEqual(pair, TuplesKt.to(
        Boolean.valueOf(true),
        Integer.valueOf(0))) || Intrinsics.areEqual(pair, TuplesKt.to(Boolean.valueOf(true), Integer.valueOf(1)));

    if (Intrinsics.areEqual(pair, TuplesKt.to(Boolean.valueOf(true), Integer.valueOf(1)))) {
      getPrefs().edit().putBoolean("show_welcome_feed_message", true).apply();
    }

    if (shouldShow) {
      result = true;
    }

    return result;
  }

  public AppLifePreferences(Context context, boolean debugMode) {
    super(context, "app_life_preferences", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
