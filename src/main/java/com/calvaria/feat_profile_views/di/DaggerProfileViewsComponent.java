/*
 * Builds the object graph for ProfileViewsActivity from a CoreComponent and a Context supplied
 * through the nested Builder. inject fills the activity's fields. The analytics tracker,
 * preferences manager and toast factory come straight from CoreComponent. The view-model factory
 * is assembled by chaining provideMemberApi into provideMemberRepository into
 * provideViewModelFactory. Nothing is cached, so every inject call constructs a new API,
 * repository and factory. Each value pulled from CoreComponent passes through
 * checkNotNullFromComponent, which throws if the core graph returns null.
 */
package com.calvaria.feat_profile_views.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_profile_views.ProfileViewsActivity;
import com.calvaria.feat_profile_views.ProfileViewsActivityInjector;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;

public final class DaggerProfileViewsComponent implements ProfileViewsComponent {
  private final CoreComponent appComponent;

  private final ProfileViewsModule viewModelModule;

  private final Context context;

  private final NetworkMembersModule memberRepositoryModule;

  private final DaggerProfileViewsComponent self = this;

  public static ProfileViewsComponent.Factory builder() {
    return new Builder();
  }

  /**
   * Fills the three base-activity fields first, then the screen's own view-model factory, and
   * returns the same instance it was given.
   */
  private ProfileViewsActivity injectActivity(ProfileViewsActivity instance) {
    ActivityInjector.injectAnalyticsTracker(
        instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analyticsTracker()));
    ActivityInjector.injectPreferencesManager(
        instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()));
    ActivityInjector.injectToastFactory(
        instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toastFactory()));
    ProfileViewsActivityInjector.injectViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  /**
   * The repository takes the analytics logger and member store from the core graph plus a freshly
   * built MembersApi.
   */
  private MemberRepository provideMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(
        memberRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.memberStore()), provideMemberApi());
  }

  private MembersApi provideMemberApi() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(memberRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.networkClient()));
  }

  /**
   * The Context passed here is the one given to the Builder, not one taken from CoreComponent.
   */
  private ViewModelProvider.Factory provideViewModelFactory() {
    return ViewModelFactoryFactory.create(viewModelModule, context, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analyticsLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.toaster()), provideMemberRepository());
  }

  @Override
  public void inject(ProfileViewsActivity activity) {
    injectActivity(activity);
  }

  private DaggerProfileViewsComponent(ProfileViewsModule viewModelModuleParam,
      NetworkMembersModule memberRepositoryModuleParam, CoreComponent appComponentParam,
      Context contextParam) {
    this.appComponent = appComponentParam;
    this.viewModelModule = viewModelModuleParam;
    this.context = contextParam;
    this.memberRepositoryModule = memberRepositoryModuleParam;

  }

  /**
   * build refuses to run until both setters have been called, because checkBuilderRequirement
   * throws and names the missing type. The two module instances are created here rather than
   * passed in.
   */
  private static final class Builder implements ProfileViewsComponent.Factory {
    private Context context;

    private CoreComponent appComponent;

    @Override
    public ProfileViewsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new DaggerProfileViewsComponent(new ProfileViewsModule(), new NetworkMembersModule(), appComponent, context);
    }

    @Override
    public Builder setContext(Context context) {
      // Null is rejected at set time, so build sees either a missing value or a non-null one,
      // never an explicit null.
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setAppComponent(CoreComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
