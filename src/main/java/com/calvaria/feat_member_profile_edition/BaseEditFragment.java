/*
 * Abstract base for profile edit screens that holds two kinds of state: services kept in public
 * fields, and host-supplied callbacks for unsaved changes, permission checks and leaving the
 * screen. EditFragmentInjector assigns the services from outside, and the getters read them back,
 * throwing if a field was never set. The callbacks start as no-op singletons and are swapped in
 * through the setters, so subclasses can invoke them at any time. Subclasses also answer
 * isEditMode and connect their view model through bindViewModel.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEditFragment extends BaseFragment {
    /**
     * Each callback defaults to a no-op singleton, so invoking it before the host calls the
     * matching setter does nothing. The permission defaults never run the continuation they are
     * given, so work passed to them is dropped.
     */
    private Function1<? super Boolean, Unit> unsavedChanges = NoOpUnsavedChanges.INSTANCE;
    private Function2<? super String, ? super Function0<Unit>, Unit> checkPermission = NoOpPermissionCheck.INSTANCE;
    private Function2<? super List<String>, ? super Function0<Unit>, Unit> checkPermissions = NoOpPermissionsCheck.INSTANCE;
    private Function1<? super MemberDetails, Unit> exitScreen = NoOpExitScreen.INSTANCE;

    /**
     * Each service field below is public so the injector can assign it, and it starts null.
     * Reading it through its getter before that throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    public AnalyticsLogger analytics;

    public AttachmentPicker attachmentManager;

    public ImagePicker imagePicker;

    public LocationProvider locationManager;

    public BasePreferencesManager preferencesManager;

    public ToastFactory toaster;

    public EditMyProfileViewModelFactory viewModelFactory;

    public final ToastFactory getToaster() {
        ToastFactory toastFactory = this.toaster;
        if (toastFactory != null) {
            return toastFactory;
        }
        // Kotlin's helper always throws here; the throw null only satisfies Java's rule that the
        // method must end in a return or a throw.
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;
    }

    public final EditMyProfileViewModelFactory getViewModelFactory() {
        EditMyProfileViewModelFactory editMyProfileViewModelFactory = this.viewModelFactory;
        if (editMyProfileViewModelFactory != null) {
            return editMyProfileViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Each setter rejects null with an exception, so the callback fields never hold null and their
     * getters never return null.
     */
    public final void setExitScreen(Function1<? super MemberDetails, Unit> exitScreen) {
        Intrinsics.checkNotNullParameter(exitScreen, "exitScreen");
        this.exitScreen = exitScreen;
    }

    public final void setCheckPermission(Function2<? super String, ? super Function0<Unit>, Unit> checkPermission) {
        Intrinsics.checkNotNullParameter(checkPermission, "checkPermission");
        this.checkPermission = checkPermission;
    }

    public final void setCheckPermissions(Function2<? super List<String>, ? super Function0<Unit>, Unit> checkPermissions) {
        Intrinsics.checkNotNullParameter(checkPermissions, "checkPermissions");
        this.checkPermissions = checkPermissions;
    }

    public final void setUnsavedChanges(Function1<? super Boolean, Unit> newUnsavedChanges) {
        Intrinsics.checkNotNullParameter(newUnsavedChanges, "newUnsavedChanges");
        this.unsavedChanges = newUnsavedChanges;
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "EditFragment";
    }

    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public final AttachmentPicker getAttachmentManager() {
        AttachmentPicker attachmentPicker = this.attachmentManager;
        if (attachmentPicker != null) {
            return attachmentPicker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("attachmentManager");
        throw null;
    }

    public final Function2<String, Function0<Unit>, Unit> getCheckPermission() {
        // The cast drops the wildcard bounds from the stored field so callers get a plainly typed
        // function. It is unchecked and does no conversion at runtime.
        return (Function2<String, Function0<Unit>, Unit>) (Function2) this.checkPermission;
    }

    public final Function2<List<String>, Function0<Unit>, Unit> getCheckPermissions() {
        return (Function2<List<String>, Function0<Unit>, Unit>) (Function2) this.checkPermissions;
    }

    public final Function1<MemberDetails, Unit> getExitScreen() {
        return (Function1<MemberDetails, Unit>) this.exitScreen;
    }

    public final ImagePicker getImagePicker() {
        ImagePicker imagePicker = this.imagePicker;
        if (imagePicker != null) {
            return imagePicker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePicker");
        throw null;
    }

    public final LocationProvider getLocationManager() {
        LocationProvider locationProvider = this.locationManager;
        if (locationProvider != null) {
            return locationProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        throw null;
    }

    public final Function1<Boolean, Unit> getUnsavedChanges() {
        return (Function1<Boolean, Unit>) this.unsavedChanges;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager preferencesManager = this.preferencesManager;
        if (preferencesManager != null) {
            return preferencesManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    public abstract boolean isEditMode();

    /**
     * Declared for subclasses to link their view model to a handler for loaded MemberDetails and a
     * handler for CalvariaError.
     */
    public abstract void bindViewModel(Function1<? super MemberDetails, Unit> onProfile, Function1<? super CalvariaError, Unit> onError);
}
