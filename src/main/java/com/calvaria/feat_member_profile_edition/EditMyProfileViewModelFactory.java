/*
 * Creates ProfileEditionViewModel instances for a ViewModelProvider. Each instance receives the
 * ten dependencies captured at construction plus a new TagLogger. The constructor checks every
 * argument for null one by one, and create refuses any requested class that a
 * ProfileEditionViewModel cannot be assigned to.
 */
package com.calvaria.feat_member_profile_edition;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.internal.Intrinsics;

public final class EditMyProfileViewModelFactory implements ViewModelProvider.Factory {

  private final Context context;

  private final AnalyticsLogger analytics;

  private final BasePreferencesManager preferencesManager;

  private final AttachmentPicker attachmentManager;

  private final UserRequests userRepository;

  private final ListService listRepository;

  private final SearchDataSource searchRepository;

  private final LinkParser utilsRepository;

  private final LocationRepository globeTrotterRepository;

  private final MemberRepository memberRepository;

  public EditMyProfileViewModelFactory(Context context, AnalyticsLogger analytics,
      BasePreferencesManager preferencesManager, AttachmentPicker attachmentManager,
      UserRequests userRepository, ListService listRepository,
      SearchDataSource searchRepository, MemberRepository memberRepository,
      LocationRepository globeTrotterRepository, LinkParser utilsRepository) {
    // Each check throws at once, naming the parameter. A null dependency thus shows up when the
    // factory is created, not later inside the view model.
    Intrinsics.checkNotNullParameter(context, "context");

    Intrinsics.checkNotNullParameter(analytics, "analytics");

    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");

    Intrinsics.checkNotNullParameter(attachmentManager, "attachmentManager");

    Intrinsics.checkNotNullParameter(userRepository, "userRepository");

    Intrinsics.checkNotNullParameter(listRepository, "listRepository");

    Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");

    Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");

    Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");

    Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
    // Fields are assigned only after all ten checks have passed, so no field is ever null.
    this.context = context;
    this.analytics = analytics;
    this.preferencesManager = preferencesManager;
    this.attachmentManager = attachmentManager;
    this.userRepository = userRepository;
    this.listRepository = listRepository;
    this.searchRepository = searchRepository;
    this.memberRepository = memberRepository;
    this.globeTrotterRepository = globeTrotterRepository;
    this.utilsRepository = utilsRepository;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // isAssignableFrom accepts ProfileEditionViewModel and its supertypes. create(ViewModel.class)
    // passes and returns a ProfileEditionViewModel, while an unrelated view-model class gets an
    // IllegalArgumentException.
    if (!modelClass.isAssignableFrom(ProfileEditionViewModel.class)) {
      throw new IllegalArgumentException("ViewModel not found");
    }

    // The cast to T is unchecked; the test above is what makes the object fit T. Every call builds
    // a new view model, and all of them share the same dependency objects, while the TagLogger
    // tagged EditMyProfileVM is new each time.
    return (T) new ProfileEditionViewModel(context,
        new TagLogger("EditMyProfileVM"), analytics, preferencesManager, attachmentManager,
        userRepository, listRepository, searchRepository, memberRepository,
        globeTrotterRepository, utilsRepository);
  }
}
