/*
 * Shows a company or school profile screen with three tabs: info, open jobs and recent updates.
 * onCreate picks where the profile comes from, in this order: a profile deep link, a saved
 * organization, a slug extra, or an id extra. It then asks the view model to load, and the view
 * model's profile LiveData feeds onProfileLoaded, which fills the header and rebuilds the pager on
 * each successful result. The organization held by the binding is the shared state: it is saved on
 * rotation, returned to the caller on back, and flipped and reverted by follow and unfollow.
 * profileType is set during onCreate and is read by every tab-view analytics event.
 */
package com.calvaria.feat_organization_profile.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.ActivityOldOrganizationProfileBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponent;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoFragment;
import com.calvaria.feat_organization_profile.old.model.OrganizationJobsFragment;
import com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment;
import com.calvaria.lib_video_player.VideoContainer;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Exposes fragmentContainer to video code through VideoContainer, and routes toolbar navigation,
 * back presses and tab changes through navigateBack and setupTabs.
 */
public final class OldOrganizationProfileActivity extends BaseActivity implements VideoContainer {
   public static final OldOrganizationProfileActivity.Companion companion = new OldOrganizationProfileActivity.Companion((DefaultConstructorMarker) null);
   /**
    * Filled by injection and read only through getAnalyticsModule, which throws if injection has
    * not happened yet.
    */
   public AnalyticsLogger analyticsModule;
   /**
    * Assigned once in onCreate from setContentView; getVideoContainerView reads this field
    * directly because getBinding throws while it is unset.
    */
   public ActivityOldOrganizationProfileBinding binding;
   /**
    * Run when the screen closes without a profile to show. A deep-link launch has no calling
    * screen to return to, so it opens home first, as navigateBack does.
    */
   private final OldOrganizationProfileActivity.ExitHandler exitHandler = () -> {
      if (OldOrganizationProfileActivity.this.isOrganizationDeepLink()) {
         OldOrganizationProfileActivity.this.startActivity(Navigator.homeIntent$default(Navigator.INSTANCE, OldOrganizationProfileActivity.this, false, 2, null));
      }
   };
   /**
    * Built on the first getViewModel call, scoped to this activity so it survives rotation; the
    * first call reads viewModelFactory, so it must come after injection or getViewModelFactory
    * throws.
    */
   private final Lazy<OldOrganizationProfileViewModel> viewModel$delegate = LazyKt.lazy(() -> {
      OldOrganizationProfileViewModel viewModel = ViewModelProviders.of(OldOrganizationProfileActivity.this, OldOrganizationProfileActivity.this.getViewModelFactory()).get(OldOrganizationProfileViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(\n            this,\n            viewModelFactory\n        )[OldOrganizationProfileViewModel::class.java]");
      return viewModel;
   });
   public BasePreferencesManager preferences;
   /**
    * Starts as company and is overwritten in onCreate from the link, the saved organization or the
    * type extra; the tab listener pairs it with the tab position to choose an event name.
    */
   private ProfileType profileType;
   /**
    * Kept so the next setupTabs call can remove it; setupPager runs on every successful load, and
    * each run would otherwise stack one more listener that logs each tab change again.
    */
   private TabLayout.OnTabSelectedListener tabSelectedListener;
   public ViewModelProvider.Factory viewModelFactory;

   public OldOrganizationProfileActivity() {
      this.profileType = ProfileType.company;
   }

   /**
    * Used when onCreate finds no usable organization id; the exit handler runs before finish so a
    * deep-link launch still lands on home.
    */
   private final void finishProfile() {
      this.getExitHandler().onExit();
      this.finish();
   }

   /**
    * A deep-link launch has no calling screen to return to, so it opens home instead of setting a
    * result. Otherwise the caller gets the bound organization, which is null before loading, with
    * RESULT_OK.
    */
   private final void navigateBack() {
      if (this.isOrganizationDeepLink()) {
         this.startActivity(Navigator.homeIntent$default(Navigator.INSTANCE, this, false, 2, null));
      } else {
         Intent intent = new Intent();
         intent.putExtra("organization", this.getBinding().getOrganization());
         this.setResult(Activity.RESULT_OK, intent);
      }

      this.finish();
   }

   /**
    * Observer for the view model's profile. The cover state is updated for every status, but the
    * header and pager change only on SUCCESS with non-null data, so loading or error results leave
    * the last shown organization in place.
    */
   private static final void onProfileLoaded(OldOrganizationProfileActivity activity, Resource resource) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getBinding().setViewModelCover(resource);
      if (resource.getStatus() == ResourceStatus.SUCCESS) {
         Organization organization = (Organization) resource.getData();
         if (organization != null) {
            activity.getBinding().setOrganization(organization);
            activity.getBinding().setSubtitle(organization.getName());
            // The title carries the avatar that onCreate seeded from the intent extra, so it is
            // reassigned only when the loaded avatar differs.
            if (!Intrinsics.areEqual(activity.getBinding().getTitle(), organization.getAvatar())) {
               activity.getBinding().setTitle(organization.getAvatar());
            }

            // The binding's viewModel variable receives the profile type here, as it does at the
            // end of onCreate.
            activity.getBinding().setViewModel(organization.getType());
            // Picks the plural form from the follower count, so one follower and many followers
            // read differently.
            activity.getBinding().setDescription(AndroidExtensionsKt.formatQuantityString(activity, R.plurals.followers, organization.getFollowerCount()));
            // Rebuilds the pager with a new adapter on every success, including the result of a
            // cover-tap refresh and a restored organization.
            activity.setupPager(organization);
         }
      }

   }

   private static final void onNavigationClicked(OldOrganizationProfileActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.navigateBack();
   }

   /**
    * Offset is 0 when the app bar is fully expanded and minus the total scroll range when it is
    * collapsed, so expandedFraction runs from 1 down to 0.
    */
   private static final void onAppBarOffsetChanged(OldOrganizationProfileActivity activity, AppBarLayout layout, int offset) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      float expandedFraction = 1.0F - (float) Math.abs(offset) / layout.getTotalScrollRange();
      // Above 0.7 the content stays fully shown and the subtitle hidden. Below that the content
      // fades linearly and the subtitle takes the complement: with range 400 and offset -200, the
      // fraction is 0.5, the content alpha is about 0.71 and the subtitle alpha about 0.29. Fully
      // collapsed gives 0 and 1.
      if (expandedFraction > 0.7F) {
         activity.getBinding().subtitleText.setAlpha(0.0F);
         activity.getBinding().contentLayout.setAlpha(1.0F);
      } else {
         LinearLayout contentLayout = activity.getBinding().contentLayout;
         float contentAlpha = expandedFraction / 0.7F;
         contentLayout.setAlpha(contentAlpha);
         activity.getBinding().subtitleText.setAlpha(1.0F - contentAlpha);
      }

   }

   /**
    * Order matters here: the adapter must be set before setupWithViewPager so the tab layout
    * creates one tab per page, and setupTabs runs after that so getTabAt finds those tabs.
    */
   private final void setupPager(Organization organization) {
      ViewPager pager = this.getBinding().viewPager;
      Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
      this.populatePager(pager, organization);
      this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
      this.setupTabs();
      ViewPager currentPager = this.getBinding().viewPager;
      Intent intent = this.getIntent();
      // Example: with no jobs extra, 3 news items picks page 2; 0 news and 5 open jobs picks page
      // 1; both zero stays on page 0.
      int initialItem = 0;
      // Opens the jobs tab when asked to, otherwise the recent updates or open jobs tab when they have content
      if (intent == null || !intent.getBooleanExtra("organization_go_to_jobs", false)) {
         if (organization.getNewsCount() != 0) {
            initialItem = 2;
         } else if (organization.getOpenJobCount() != 0) {
            initialItem = 1;
         }
      } else {
         initialItem = 1;
      }

      // When this changes the page, the listener installed by setupTabs sees the new selection,
      // swaps the icons and logs that tab's view.
      currentPager.setCurrentItem(initialItem);
   }

   /**
    * Positions 0, 1 and 2 are info, jobs and updates, matching the order populatePager adds
    * fragments. Icons are chosen from the pager's current page, tinted, and then the selection
    * listener is replaced.
    */
   private final void setupTabs() {
      TabLayout tabLayout = this.getBinding().tabLayout;
      TabLayout.Tab infoTab = tabLayout.getTabAt(0);
      if (infoTab != null) {
         infoTab.setIcon(ContextCompat.getDrawable(this, this.getBinding().viewPager.getCurrentItem() == 0 ? R.drawable.ic_tab_info_selected : R.drawable.ic_tab_info_unselected));
      }

      TabLayout.Tab jobsTab = this.getBinding().tabLayout.getTabAt(1);
      if (jobsTab != null) {
         jobsTab.setIcon(ContextCompat.getDrawable(this, this.getBinding().viewPager.getCurrentItem() == 1 ? R.drawable.ic_tab_jobs_selected : R.drawable.ic_tab_jobs_unselected));
      }

      TabLayout.Tab updatesTab = this.getBinding().tabLayout.getTabAt(2);
      if (updatesTab != null) {
         updatesTab.setIcon(ContextCompat.getDrawable(this, this.getBinding().viewPager.getCurrentItem() == 2 ? R.drawable.ic_tab_updates_selected : R.drawable.ic_tab_updates_unselected));
      }

      // Tinting runs after the icons are set because setIcon installed new drawables, and the tint
      // has to land on the drawable the tab now shows.
      TabLayout.Tab firstTab = this.getBinding().tabLayout.getTabAt(0);
      if (firstTab != null) {
         Drawable icon = firstTab.getIcon();
         if (icon != null) {
            this.applyTabIconTint(this, icon, this.getBinding().viewPager.getCurrentItem() == 0);
         }
      }

      TabLayout.Tab secondTab = this.getBinding().tabLayout.getTabAt(1);
      if (secondTab != null) {
         Drawable icon = secondTab.getIcon();
         if (icon != null) {
            this.applyTabIconTint(this, icon, this.getBinding().viewPager.getCurrentItem() == 1);
         }
      }

      TabLayout.Tab thirdTab = this.getBinding().tabLayout.getTabAt(2);
      if (thirdTab != null) {
         Drawable icon = thirdTab.getIcon();
         if (icon != null) {
            this.applyTabIconTint(this, icon, this.getBinding().viewPager.getCurrentItem() == 2);
         }
      }

      if (this.tabSelectedListener != null) {
         this.getBinding().tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
      }

      this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            Integer position;
            if (tab == null) {
               position = null;
            } else {
               position = tab.getPosition();
            }

            if (position != null && position == 0) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_about_selected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, true);
               }
            } else if (position != null && position == 1) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_jobs_selected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, true);
               }
            } else if (position != null && position == 2) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_updates_selected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, true);
               }
            }

            Pair selection = TuplesKt.to(tab != null ? Integer.valueOf(tab.getPosition()) : null, OldOrganizationProfileActivity.this.getProfileType());
            Integer infoPosition = 0;
            ProfileType school = ProfileType.school;
            if (Intrinsics.areEqual(selection, TuplesKt.to(infoPosition, school))) {
               AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_school_info_tab", null, null, null, 14, null);
            } else if (Intrinsics.areEqual(selection, TuplesKt.to(1, school))) {
               AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_school_open_jobs_tab", null, null, null, 14, null);
            } else if (Intrinsics.areEqual(selection, TuplesKt.to(2, school))) {
               AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_school_recent_updates_tab", null, null, null, 14, null);
            } else {
               Integer companyInfoPosition = 0;
               ProfileType company = ProfileType.company;
               if (Intrinsics.areEqual(selection, TuplesKt.to(companyInfoPosition, company))) {
                  AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_company_info_tab", null, null, null, 14, null);
               } else if (Intrinsics.areEqual(selection, TuplesKt.to(1, company))) {
                  AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_company_open_jobs_tab", null, null, null, 14, null);
               } else if (Intrinsics.areEqual(selection, TuplesKt.to(2, company))) {
                  AnalyticsLogger.logScreenView$default(OldOrganizationProfileActivity.this.getAnalyticsModule(), "view_company_recent_updates_tab", null, null, null, 14, null);
               }
            }
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
            Integer position;
            if (tab == null) {
               position = null;
            } else {
               position = tab.getPosition();
            }

            if (position != null && position == 0) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_about_unselected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, false);
               }
            } else if (position != null && position == 1) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_jobs_unselected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, false);
               }
            } else if (position != null && position == 2) {
               tab.setIcon(ContextCompat.getDrawable(OldOrganizationProfileActivity.this, R.drawable.ic_tab_updates_unselected));
               Drawable icon = tab.getIcon();
               if (icon != null) {
                  OldOrganizationProfileActivity.this.applyTabIconTint(OldOrganizationProfileActivity.this, icon, false);
               }
            }

         }
      };
      this.getBinding().tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
   }

   /**
    * Fragments are added in the fixed order info, jobs, news, which gives positions 0, 1 and 2
    * that the tab code and analytics rely on. The news fragment gets only the id and type, while
    * the other two get the whole organization.
    */
   private final void populatePager(ViewPager pager, Organization organization) {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      OldOrganizationProfileActivity.ProfilePagerAdapter adapter = new OldOrganizationProfileActivity.ProfilePagerAdapter(supportFragmentManager);
      adapter.addFragment(OrganizationInfoFragment.factory.newInstance(organization), "organization_info_fragment");
      adapter.addFragment(OrganizationJobsFragment.Companion.newInstance(organization), "organization_jobs_fragment");
      adapter.addFragment(OrganizationNewsFragment.Factory.newInstance(organization.getId(), organization.getType()), "news_feed_profile_fragment");
      pager.setAdapter(adapter);
   }

   @Override
   public void injectDependencies() {
      OrganizationProfileComponent.Builder builder = OrganizationProfileComponentImpl.builder().setContext(this);
      CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      builder.setCoreComponent(locator.locate(applicationContext)).build().injectOldOrganizationProfileActivity(this);
   }

   /**
    * Returns true only for a VIEW intent with data whose host is school or company, or whose host
    * is the web host and whose path starts with /school or /company. The prefix check is
    * case-sensitive. Any other action, a null URI, or a web path such as /jobs returns false.
    */
   public boolean isOrganizationDeepLink() {
      boolean isViewAction = Intrinsics.areEqual(this.getIntent().getAction(), "android.intent.action.VIEW");
      if (isViewAction && this.getIntent().getData() != null) {
         Uri data = this.getIntent().getData();
         if (Intrinsics.areEqual(data == null ? null : data.getHost(), "school")) {
            return true;
         }

         Uri companyData = this.getIntent().getData();
         if (Intrinsics.areEqual(companyData == null ? null : companyData.getHost(), "company")) {
            return true;
         }

         Uri webData = this.getIntent().getData();
         if (Intrinsics.areEqual(webData == null ? null : webData.getHost(), "www.careers.example")) {
            Uri schoolPathData = this.getIntent().getData();
            String schoolPath;
            if (schoolPathData != null && (schoolPath = schoolPathData.getPath()) != null && StringsKt.startsWith(schoolPath, "/school", false)) {
               return true;
            }

            Uri companyPathData = this.getIntent().getData();
            String companyPath;
            if (companyPathData != null && (companyPath = companyPathData.getPath()) != null && StringsKt.startsWith(companyPath, "/company", false)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Throws the uninitialized-property exception when injection has not filled the field, so
    * analytics calls before injection fail instead of passing null.
    */
   public final AnalyticsLogger getAnalyticsModule() {
      AnalyticsLogger analyticsModule = this.analyticsModule;
      if (analyticsModule != null) {
         return analyticsModule;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
         return null;
      }
   }

   /**
    * Throws if called before onCreate has set the binding.
    */
   public final ActivityOldOrganizationProfileBinding getBinding() {
      ActivityOldOrganizationProfileBinding binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final OldOrganizationProfileActivity.ExitHandler getExitHandler() {
      return this.exitHandler;
   }

   public final ProfileType getProfileType() {
      return this.profileType;
   }

   public final OldOrganizationProfileViewModel getViewModel() {
      return this.viewModel$delegate.getValue();
   }

   /**
    * Called by the view model delegate on first access; throws until injection has set the
    * factory.
    */
   public final ViewModelProvider.Factory getViewModelFactory() {
      ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
      if (viewModelFactory != null) {
         return viewModelFactory;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         return null;
      }
   }

   public final void setBinding(ActivityOldOrganizationProfileBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   /**
    * Both states use the same tab_icon color, applied with SRC_ATOP, which recolors the icon's
    * pixels and keeps its shape. Selection shows only through alpha: 255 when selected, 153 (60
    * percent) otherwise.
    */
   public final void applyTabIconTint(Context context, Drawable drawable, boolean selected) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      drawable.setColorFilter(ContextCompat.getColor(context, R.color.tab_icon), PorterDuff.Mode.SRC_ATOP);
      drawable.setAlpha(selected ? 255 : 153);
   }

   @Override
   public FrameLayout getVideoContainerView() {
      FrameLayout container;
      if (this.binding != null) {
         container = this.getBinding().fragmentContainer;
      } else {
         container = null;
      }

      return container;
   }

   public final void setProfileType(ProfileType profileType) {
      Intrinsics.checkNotNullParameter(profileType, "<set-?>");
      this.profileType = profileType;
   }

   @Override
   public void onBackPressed() {
      this.navigateBack();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_old_organization_profile);
      Intrinsics.checkNotNullExpressionValue(viewBinding, "setContentView(\n            this,\n            R.layout.activity_old_organization_profile\n        )");
      this.setBinding((ActivityOldOrganizationProfileBinding) viewBinding);
      // Registered before any load starts. A saved organization set into the same LiveData below
      // also arrives here, so the header and pager are rebuilt without a new request.
      this.getViewModel().getProfile().observe(this, resource -> onProfileLoaded(this, resource));
      this.getBinding().setHeaderState(new OrganizationProfileCallbacks() {
         @Override
         public void onFollowersClicked(Organization organization) {
            Intrinsics.checkNotNullParameter(organization, "organization");
            Activity current = OldOrganizationProfileActivity.this;
            // Opens the followers screen for this organization's id.
            current.startActivity(Navigator.INSTANCE.followersIntent(current, organization.getId()));
         }

         @Override
         public void onMessageClicked(Organization organization) {
            Intrinsics.checkNotNullParameter(organization, "organization");
            // Logs the new-conversation event with the profile as its source, then opens a
            // conversation addressed by the organization id.
            OldOrganizationProfileActivity.this.getAnalyticsModule().logGoToNewConversation("organization_profile");
            Activity current = OldOrganizationProfileActivity.this;
            current.startActivity(Navigator.INSTANCE.conversationByProfileIntent(current, organization.getId()));
         }

         @Override
         public void onFollowClicked(Organization organization) {
            Intrinsics.checkNotNullParameter(organization, "organization");
            // Optimistic update: the bound organization is marked followed in place and set back
            // on the binding so the header refreshes at once; the request then runs with a
            // callback that undoes this.
            ActivityOldOrganizationProfileBinding binding = OldOrganizationProfileActivity.this.getBinding();
            Organization shown = OldOrganizationProfileActivity.this.getBinding().getOrganization();
            if (shown != null) {
               shown.setFollowed(true);
            }

            binding.setOrganization(shown);
            // Reverts the optimistic follow state when the request fails
            OldOrganizationProfileActivity.this.getViewModel().followOrganization(organization, () -> {
               ActivityOldOrganizationProfileBinding revertBinding = OldOrganizationProfileActivity.this.getBinding();
               Organization reverted = OldOrganizationProfileActivity.this.getBinding().getOrganization();
               if (reverted != null) {
                  reverted.setFollowed(false);
               }

               revertBinding.setOrganization(reverted);
               return Unit.INSTANCE;
            });
         }

         @Override
         public void onUnfollowClicked(Organization organization) {
            Intrinsics.checkNotNullParameter(organization, "organization");
            // Same optimistic pattern as follow, with the flag set to false and set back to true
            // by the callback.
            ActivityOldOrganizationProfileBinding binding = OldOrganizationProfileActivity.this.getBinding();
            Organization shown = OldOrganizationProfileActivity.this.getBinding().getOrganization();
            if (shown != null) {
               shown.setFollowed(false);
            }

            binding.setOrganization(shown);
            // Reverts the optimistic unfollow state when the request fails
            OldOrganizationProfileActivity.this.getViewModel().unfollowOrganization(organization, () -> {
               ActivityOldOrganizationProfileBinding revertBinding = OldOrganizationProfileActivity.this.getBinding();
               Organization reverted = OldOrganizationProfileActivity.this.getBinding().getOrganization();
               if (reverted != null) {
                  reverted.setFollowed(true);
               }

               revertBinding.setOrganization(reverted);
               return Unit.INSTANCE;
            });
         }
      });
      this.getBinding().setCoverPhoto(new SingleActionListener() {
         @Override
         public void onTap() {
            // A cover tap restarts loading; the new result reaches onProfileLoaded and rebuilds
            // the header and pager.
            OldOrganizationProfileActivity.this.getViewModel().startRefreshing();
         }
      });
      this.setSupportActionBar(this.getBinding().toolbar);
      this.getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
      // Starting alphas match a fully expanded bar: offset 0 gives fraction 1, above the 0.7
      // threshold.
      this.getBinding().subtitleText.setAlpha(0.0F);
      this.getBinding().contentLayout.setAlpha(1.0F);
      this.getBinding().appBar.addOnOffsetChangedListener((layout, offset) -> onAppBarOffsetChanged(this, layout, offset));
      // Boxed positions so they compare equal to the boxed page number inside the pair built
      // below.
      Integer updatesPosition = 2;
      Integer jobsPosition = 1;
      Integer infoPosition = 0;
      // Skipped when a saved organization exists, so a rotated screen restores it instead of
      // parsing the link again.
      if ((savedInstanceState == null || !savedInstanceState.containsKey("organization")) && this.isOrganizationDeepLink()) {
         Uri data = this.getIntent().getData();
         ProfileType linkedType;
         // Web links carry the profile type in the path, app links in the host
         if (Intrinsics.areEqual(data == null ? null : data.getHost(), "www.careers.example")) {
            Uri pathData = this.getIntent().getData();
            String path;
            boolean isSchool = pathData != null && (path = pathData.getPath()) != null && StringsKt.startsWith(path, "/school", false);
            linkedType = isSchool ? ProfileType.school : ProfileType.company;
         } else {
            Uri hostData = this.getIntent().getData();
            // Any app-link host other than school is treated as company.
            linkedType = Intrinsics.areEqual(hostData != null ? hostData.getHost() : null, "school") ? ProfileType.school : ProfileType.company;
         }

         this.profileType = linkedType;
         Uri slugData = this.getIntent().getData();
         if (slugData != null) {
            // The last path segment is used as the slug, so a path of /company/acme loads acme; a
            // URI with no path segments loads nothing.
            String lastPathSegment = slugData.getLastPathSegment();
            if (lastPathSegment != null) {
               this.getViewModel().loadProfileBySlug(lastPathSegment);
            }
         }
      } else if (savedInstanceState != null && savedInstanceState.containsKey("organization")) {
         Organization savedOrganization = (Organization) savedInstanceState.getParcelable("organization");
         if (savedOrganization != null) {
            // Publishes the saved organization as a success, so onProfileLoaded fills the screen
            // exactly as after a network load.
            this.getViewModel().getProfile().setValue(Resource.factory.success(savedOrganization));
            this.setProfileType(savedOrganization.getType());
         }
      } else if (this.getIntent().hasExtra("organization_slug")) {
         OldOrganizationProfileViewModel viewModel = this.getViewModel();
         String slug = this.getIntent().getStringExtra("organization_slug");
         // A slug extra that is present but null is sent as an empty string.
         viewModel.loadProfileBySlug(slug == null ? "" : slug);
      } else {
         // A missing id reads as 0, and a missing type falls back to company; valueOf throws for a
         // type name that is not a ProfileType constant.
         long organizationId = this.getIntent().getLongExtra("organization_id", 0L);
         String type = this.getIntent().getStringExtra("organization_type");
         if (type == null) {
            type = ProfileType.company.name();
         }

         Intrinsics.checkNotNullExpressionValue(type, "intent.getStringExtra(Navigator.ORGANIZATION_TYPE) ?: ProfileType.company.name");
         this.profileType = ProfileType.valueOf(type);
         // Without an id there is nothing to load, so the screen closes through finishProfile and
         // the exit handler.
         if (organizationId == 0L) {
            this.finishProfile();
         } else {
            // Name and avatar from the extras fill the header while the request runs;
            // onProfileLoaded later replaces them.
            this.getBinding().setSubtitle(this.getIntent().getStringExtra("organization_name"));
            this.getBinding().setTitle(this.getIntent().getStringExtra("organization_avatar"));
            // The profile-view event is logged only on this id path, with the id attached and the
            // event name picked by profileType.
            AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), this.profileType == ProfileType.school ? "view_school_profile" : "view_company_profile", organizationId, null, null, 12, null);
            this.getViewModel().loadProfileById(organizationId);
         }
      }

      this.getBinding().setViewModel(this.profileType);
      // LiveData only delivers to an owner that has started, so no profile has reached the pager
      // at this point and the current item is 0. This therefore logs the info tab for the type: a
      // school link logs view_school_info_tab.
      Pair selection = TuplesKt.to(this.getBinding().viewPager.getCurrentItem(), this.profileType);
      ProfileType school = ProfileType.school;
      if (Intrinsics.areEqual(selection, TuplesKt.to(infoPosition, school))) {
         AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_school_info_tab", null, null, null, 14, null);
      } else if (Intrinsics.areEqual(selection, TuplesKt.to(jobsPosition, school))) {
         AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_school_open_jobs_tab", null, null, null, 14, null);
      } else if (Intrinsics.areEqual(selection, TuplesKt.to(updatesPosition, school))) {
         AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_school_recent_updates_tab", null, null, null, 14, null);
      } else {
         ProfileType company = ProfileType.company;
         if (Intrinsics.areEqual(selection, TuplesKt.to(infoPosition, company))) {
            AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_company_info_tab", null, null, null, 14, null);
         } else if (Intrinsics.areEqual(selection, TuplesKt.to(jobsPosition, company))) {
            AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_company_open_jobs_tab", null, null, null, 14, null);
         } else if (Intrinsics.areEqual(selection, TuplesKt.to(updatesPosition, company))) {
            AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_company_recent_updates_tab", null, null, null, 14, null);
         }
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      Organization organization = this.getBinding().getOrganization();
      if (organization != null) {
         outState.putParcelable("organization", organization);
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public String getScreenName() {
      // Fixed name reported for this screen.
      return "OrganizationProfileActivity";
   }

   /**
    * Single callback run just before the activity finishes without a profile.
    */
   public interface ExitHandler {
      void onExit();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Serves the pages in the order addFragment received them; getCount and getItem read the same
    * list, so every fragment must be added before the adapter is set on the pager.
    */
   public final class ProfilePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
      private final ArrayList<Fragment> fragmentList = new ArrayList<>();
      private final ArrayList<String> titles = new ArrayList<>();

      public ProfilePagerAdapter(FragmentManager manager) {
         super(manager);
         Intrinsics.checkNotNullParameter(manager, "manager");
      }

      @Override
      public int getCount() {
         return this.fragmentList.size();
      }

      @Override
      public Fragment getItem(int position) {
         Fragment fragment = this.fragmentList.get(position);
         Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
         return fragment;
      }

      public final void addFragment(Fragment fragment, String title) {
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         Intrinsics.checkNotNullParameter(title, "title");
         this.fragmentList.add(fragment);
         this.titles.add(title);
      }

      @Override
      public CharSequence getPageTitle(int position) {
         return null;
      }
   }
}
