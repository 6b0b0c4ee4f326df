/*
 * Static bridge between the component and ProfileEditModule: the component passes in the module
 * instance and all ten collaborators, and gets back the module's view-model factory.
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

public final class ProfileEditModule_ProvideFactory {
  // Delegates to the module and rejects a null result.
  public static EditMyProfileViewModelFactory provideProfileEditViewModel(ProfileEditModule module,
      Context context, AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager,
      AttachmentPicker attachmentManager, UserRequests userRepository, ListService listRepository,
      SearchDataSource searchRepository, MemberRepository memberRepository,
      LocationRepository globeTrotterRepository, LinkParser utilsRepository) {
    // checkNotNullFromProvides throws NullPointerException when given null. The module method
    // always returns a newly constructed object, so this check only comes into play if
    // provideProfileEditViewModel is changed to return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileEditViewModel(context, analyticsModule, preferencesManager, attachmentManager, userRepository, listRepository, searchRepository, memberRepository, globeTrotterRepository, utilsRepository));
  }
}
