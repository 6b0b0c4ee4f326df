/*
 * Implements OrganizationRepository on top of OrganizationApi. Each request subscribes on the io
 * scheduler, turns "result" (and, for followers, "total") into models with Gson, and observes on
 * the Android main thread. In the callback methods, errors are converted by toNetworkError and
 * handed to failure. Each call goes through OrganizationApiDefaults with mask 2, so the api
 * version is always "1.15". The three follow variants all funnel into followOrganizationById. That
 * method records the id and avatar in the update preferences only after the server call succeeds.
 */
package com.calvaria.lib_network_organizations;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.calvaria.lib_network_organizations.OrganizationApi.OrganizationApiDefaults;
import com.calvaria.model.company.CompanyItem;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.Company;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.Profile;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.preferences.BasePreferencesManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class OrganizationRepositoryImpl implements OrganizationRepository {
    /**
     * getValue runs GsonProvider on the first call and returns that same Gson afterwards.
     */
    private final Lazy gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
    private final OrganizationApi organizationService;
    private final BasePreferencesManager preferencesManager;

    /**
     * checkNotNullParameter throws at once if either dependency is null.
     */
    public OrganizationRepositoryImpl(OrganizationApi organizationService, BasePreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(organizationService, "organizationService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.organizationService = organizationService;
        this.preferencesManager = preferencesManager;
    }

    private final Gson getGson() {
        return (Gson) this.gson$delegate.getValue();
    }

    // Loaded by ID
    
    @Override
    public Disposable loadOrganizationById(final long id, final Function1<? super Organization, Unit> success,
                                           final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The null version with mask 2 becomes "1.15". The trailing null lets the default helper
        // proceed instead of throwing.
        return OrganizationApiDefaults.getOrganization(this.organizationService, id, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> this.getGson().fromJson(it, Organization.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // keep only the first 10 contacts, the list can be long
                    it.setContacts(new ArrayList(CollectionsKt.take(it.getContacts(), 10)));
                    // Runs on the main thread with the contacts already cut by take. For example,
                    // 25 contacts become the first 10, while 4 stay 4. If "result" is missing, get
                    // yields null and fromJson returns null. RxJava's map then rejects the null,
                    // so the flow ends in failure rather than here.
                    success.invoke(it);
                }, it -> {
                    // The Throwable is turned into the CalvariaError that failure expects by
                    // ErrorExtensionsKt.toNetworkError.
                    failure.invoke(ErrorExtensionsKt.toNetworkError(it));
                });

    }

    // Loaded by Slug
    
    @Override
    public Disposable getOrganizationBySlug(final String slug,
                                            final Function1<? super Organization, Unit> success,
                                            final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Same pipeline as loadOrganizationById, but it goes through the String overload so the
        // slug fills the path.
        return OrganizationApiDefaults.getOrganization(this.organizationService, slug, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> this.getGson().fromJson(it, Organization.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // keep only the first 10 contacts, the list can be long
                    it.setContacts(new ArrayList(CollectionsKt.take(it.getContacts(), 10)));
                    success.invoke(it);
                }, it -> {
                    failure.invoke(ErrorExtensionsKt.toNetworkError(it));
                });
    }

    @Override
    public Observable<Organization> observeOrganization(long id) {
        // No subscription is made here, and contacts are not trimmed. Each subscription to the
        // returned Observable issues its own request, and errors go to the subscriber.
        return OrganizationApi.OrganizationApiDefaults.getOrganization(this.organizationService, id,
                null,2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> this.getGson().fromJson(it, Organization.class))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // FOLLOW ORGANIZATION

    @Override
    public Disposable followCompanyById(final CompanyItem company, final Function0<Unit> success,
                                        final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Uses the CompanyItem's id and avatar.
        return this.followOrganizationById(company.getId(), company.getAvatar(), success, failure);
    }
    
    @Override
    public Disposable followOrganization(final Organization organization, final Function0<Unit> success,
                                         final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(organization, "organization");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Uses the Organization's id and avatar, the same way as followCompanyById.
        return this.followOrganizationById(organization.getId(), organization.getAvatar(), success, failure);
    }

    @Override
    public Disposable followCompany(final Company company, final Function0<Unit> success,
                                    final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Uses the Company's id and avatar.
        return this.followOrganizationById(company.getId(), company.getAvatar(), success, failure);

    }

    
    @Override
    public Disposable followOrganizationById(final long id, final String companyAvatar, final Function0<Unit> success,
                                             final Function1<? super CalvariaError, Unit> failure) {
        // The avatar must be non-null even though the id is not checked.
        Intrinsics.checkNotNullParameter(companyAvatar, "companyAvatar");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The preference update inside onNext runs on the main thread because of observeOn. On
        // failure, nothing is recorded.
        return OrganizationApiDefaults.followOrganization(this.organizationService, id, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // increase number of companies followed
                    this.preferencesManager.getUpdatePreferences()
                            .addFollowedCompany(id, companyAvatar);
                    // trigger callback
                    success.invoke();
                }, it -> {
                    // Only the error is reported; addFollowedCompany is not called on this path.
                    failure.invoke(ErrorExtensionsKt.toNetworkError(it));
                });
    }

    
    @Override
    public Disposable unfollowOrganization(long id, final Function0<Unit> success,
                                           final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The DELETE response body is ignored, and success takes no arguments.
        return OrganizationApiDefaults.unfollowOrganization(this.organizationService, id, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    success.invoke();
                }, it -> {
                    failure.invoke(ErrorExtensionsKt.toNetworkError(it));
                });
    }

    @Override
    public Disposable getFollowers(long id, int page,
                                   final Function2<? super List<Profile>, ? super Integer, Unit> success,
                                   final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // A mutable holder that carries "total" from the first map to the subscriber, because the
        // lambdas cannot reassign a local. It is written on the io thread and read after observeOn
        // on the main thread.
        final Ref.IntRef total = new Ref.IntRef();
        // Mask 2 leaves bit 4 clear, so the caller's page is sent unchanged.
        return OrganizationApiDefaults.getFollowers(this.organizationService, id, null, page, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> {
                    // If "total" is absent, get returns null and getAsInt throws, which routes the
                    // flow to failure.
                    total.element = it.get("total").getAsInt();
                    return it.get("result").getAsJsonArray();
                })
                .map(it -> {
                    // JsonArray is an Iterable but not a Collection, so this yields the default
                    // capacity of 10 whatever the array size.
                    List<Profile> profiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (JsonElement json : it) {
                        // Each element is parsed with a new Gson, not the lazily created one from
                        // getGson.
                        Profile profile = new Gson().fromJson(json, Profile.class);
                        profiles.add(profile);
                    }
                    return profiles;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Passes the parsed page and the response total. For example, total 42 with 20
                    // entries in "result" calls success with a list of 20 and the number 42.
                    success.invoke(it, total.element);
                }, it -> {
                    // Parse and network errors both end here, as a CalvariaError.
                    failure.invoke(ErrorExtensionsKt.toNetworkError(it));
                });
    }
}
