/*
 * Supplies the one object this feature builds itself: a view-model factory for the profile-editing
 * screens, made from the Android context plus analytics, preferences, attachment, user, list,
 * search, member, location and link-parsing collaborators. The module holds no state, so one
 * instance can serve any number of calls, and each call returns a new factory.
 */
package com.calvaria.feat_member_profile_edition.injection;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile_edition.EditMyProfileViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;

public final class ProfileEditModule {
  /**
   * Arguments pass through in the same order the factory constructor takes them;
   * globeTrotterRepository is the LocationRepository and utilsRepository is the LinkParser.
   */
  public final EditMyProfileViewModelFactory provideProfileEditViewModel(
      Context context,
      AnalyticsLogger analyticsModule,
      BasePreferencesManager preferencesManager,
      AttachmentPicker attachmentManager,
      UserRequests userRepository,
      ListService listRepository,
      SearchDataSource searchRepository,
      MemberRepository memberRepository,
      LocationRepository globeTrotterRepository,
      LinkParser utilsRepository) {
    return new EditMyProfileViewModelFactory(
        context,
        analyticsModule,
        preferencesManager,
        attachmentManager,
        userRepository,
        listRepository,
        searchRepository,
        memberRepository,
        globeTrotterRepository,
        utilsRepository);
  }

}
