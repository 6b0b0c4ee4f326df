/*
 * Each load sets the profile LiveData to loading and cancels the request before it through the one
 * stored Disposable. The repository callbacks then post either success or an error resource. The
 * id and slug of the last load are kept so startRefreshing can repeat it, and onCleared cancels
 * whatever is still running. Follow and unfollow requests are not stored or cancelled, and they
 * act only on failure.
 */
package com.calvaria.feat_organization_profile.old;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The organization shown by the old profile screen, loaded by id or slug, and its follow state.
 * A failed follow or unfollow calls the screen back so it can undo what it already shows.
 */
public final class OldOrganizationProfileViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final ToastFactory toaster;
    private final OrganizationRepository organizationsRepository;
    /**
     * LiveData.setValue must be called on the main thread, so the load methods, and the repository
     * callbacks that post here, must run there.
     */
    private final MutableLiveData<Resource<Organization>> profile;
    /**
     * Only the latest profile request; follow requests are never kept here.
     */
    private Disposable profileDisposable;
    private long organizationId;
    /**
     * Null means the last load was by id.
     */
    private String slug;

    public OldOrganizationProfileViewModel(Context context, Logger logger, ToastFactory toaster,
            OrganizationRepository organizationsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.toaster = toaster;
        this.organizationsRepository = organizationsRepository;
        this.profile = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Organization>> getProfile() {
        return profile;
    }

    public final void loadProfileById(long organizationId) {
        this.organizationId = organizationId;
        // Cleared so a later refresh repeats this id load instead of an older slug.
        this.slug = null;
        profile.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Cancelled before the new request starts, so an older answer cannot replace the new one.
        dispose();
        profileDisposable = organizationsRepository.loadOrganizationById(organizationId, this::onProfileLoaded, it -> {
            logger.e("Can't get profile from id: " + it);
            // An error resource built with the context and no data; the raw error is only logged.
            profile.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    public final void loadProfileBySlug(String slug) {
        // The stored id is left as it was, and startRefreshing uses the slug while it is non-null.
        this.slug = slug;
        profile.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        dispose();
        profileDisposable = organizationsRepository.getOrganizationBySlug(slug, this::onProfileLoaded, it -> {
            logger.e("Can't get profile from slug: " + it);
            profile.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the profile again the way it was first asked for: by slug if one was given, else by id.
     */
    public final void startRefreshing() {
        // For example, loadProfileBySlug("acme") then a refresh reloads by "acme", and
        // loadProfileById(5) then a refresh reloads id 5. With no earlier load, it asks for id 0.
        if (slug != null) {
            loadProfileBySlug(slug);
        } else {
            loadProfileById(organizationId);
        }
    }

    public final void followOrganization(Organization organization, Function0<Unit> onFailure) {
        // Success does nothing, since the screen already shows the new state. On failure it
        // toasts, logs, then calls onFailure.
        organizationsRepository.followOrganization(organization, () -> Unit.INSTANCE, it -> {
            toaster.createEmptyToast();
            logger.e("Can't follow organization: " + it);
            onFailure.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void unfollowOrganization(Organization organization, Function0<Unit> onFailure) {
        // Unfollow sends only the organization id.
        organizationsRepository.unfollowOrganization(organization.getId(), () -> Unit.INSTANCE, it -> {
            toaster.createEmptyToast();
            logger.e("Can't unfollow organization: " + it);
            onFailure.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shared success path of both loads.
     */
    private Unit onProfileLoaded(Organization organization) {
        profile.setValue(Resource.factory.success(organization));
        return Unit.INSTANCE;
    }

    /**
     * Disposing twice is harmless in RxJava, so calling this after the request ended, or again
     * from onCleared, needs no reset of the field.
     */
    private void dispose() {
        if (profileDisposable != null) {
            profileDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a running load from posting to this LiveData after the view model is gone.
        dispose();
    }
}
