/*
 * Static setters that write the four injected fields of MemberProfileActivity directly.
 * DaggerProfileComponent calls them from setUpMemberProfileActivity.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.preferences.BasePreferencesManager;

/**
 * These direct field writes compile only because the fields are not private and this class shares
 * the activity's package. Making any of those fields private would break injection here.
 */
public final class MemberProfileActivity_MembersInjector {
  public static void injectAnalytics(MemberProfileActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void injectAttachmentManager(MemberProfileActivity instance,
      AttachmentPicker attachmentManager) {
    instance.attachmentManager = attachmentManager;
  }

  public static void injectPreferencesManager(MemberProfileActivity instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMemberProfileViewModel(MemberProfileActivity instance,
      ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
