/*
 * Edits the member's location. The layout binding holds the current Place, taken from saved state
 * or the "member_profile" argument, and a LocationPickerListener starts either a pick-location
 * activity or detection through the injected LocationProvider. Results come back through
 * onActivityResult or the LocationSelectedCallback and LocationErrorCallback classes, which update
 * the same binding. isEditMode compares the binding's item with the argument's location, and
 * bindViewModel saves it through the activity-scoped ProfileEditionViewModel. getBinding() throws
 * until onCreateView has set the binding, so the other paths check the field first.
 */
package com.calvaria.feat_member_profile_edition.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.binding.FragmentEditLocationBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponent;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All the location related UI logic is grouped together in this class: it displays the saved user location if present
 * and lets the user pick a new one.
 */
public final class EditLocationFragment extends BaseEditFragment {

    public static final Factory Companion = new Factory(null);

    /**
     * Set in onCreateView; any read through getBinding() before then throws.
     */
    public FragmentEditLocationBinding binding;
    private final Lazy viewModelLazy;
    private final Lazy memberProfileLazy;

    public EditLocationFragment() {
        // Resolved on first use, through the same activity scope as the other edit fragments, so
        // they share one view model.
        viewModelLazy = LazyKt.lazy(() -> ViewModelProviders.of(this.requireActivity(), this.getViewModelFactory())
                .get(ProfileEditionViewModel.class));
        // Falls back to an empty MemberDetails when there are no arguments or no "member_profile"
        // entry, so getMemberProfile() never returns null.
        memberProfileLazy = LazyKt.lazy(() -> {
            Bundle arguments = this.getArguments();
            MemberDetails profile;
            if (arguments == null) {
                profile = null;
            } else {
                profile = (MemberDetails) arguments.getParcelable("member_profile");
            }
            return profile == null
                    ? new MemberDetails(null, 0L, null, null, null, null, 0, null, null, null, null, null,
                    null, null, 0, null, null, null, null, null, false, null, null, false, null, null, null, null,
                    null, null, null, 0, null, null, false, false, -1, 15, null) : profile;
        });
    }

    private final MemberDetails getMemberProfile() {
        return (MemberDetails) memberProfileLazy.getValue();
    }

    private final ProfileEditionViewModel getViewModel() {
        return (ProfileEditionViewModel) viewModelLazy.getValue();
    }

    @Override
    public boolean isEditMode() {
        // Compares the displayed Place with the argument's location by equals(). It throws if
        // called before onCreateView, because it goes through getBinding().
        return !Intrinsics.areEqual(this.getBinding().getItem(), this.getMemberProfile().getLocation());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success,
                              Function1<? super CalvariaError, Unit> failure) {
        // Nothing is saved, and neither callback runs, when the binding is unset or the Place has
        // a null, empty or whitespace-only address.
        if (this.binding != null) {
            Place location = this.getBinding().getItem();
            boolean hasAddress = true;
            String address;
            if (location == null || (address = location.getAddress()) == null || StringsKt.isBlank(address)) {
                hasAddress = false;
            }

            if (hasAddress) {
                ProfileEditionViewModel viewModel = this.getViewModel();
                Place loc = this.getBinding().getItem();
                Intrinsics.checkNotNull(loc);
                viewModel.editLocation(loc, success, failure);
            }
        }
    }

    public final FragmentEditLocationBinding getBinding() {
        FragmentEditLocationBinding binding = this.binding;
        if (binding == null) {
            // Throws kotlin's UninitializedPropertyAccessException, so the statement after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final void setBinding(FragmentEditLocationBinding binding) {
        this.binding = binding;
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponent.ProfileEditComponentBuilder builder = ProfileEditComponentImpl.builder();
        Context context = this.requireContext();
        ProfileEditComponent.ProfileEditComponentBuilder contextBuilder = builder.setContext(context);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = this.requireActivity().getApplicationContext();
        contextBuilder.setCoreComponent(locator.locate(applicationContext)).build().injectLocation(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used in onPickLocationRequested. A cancelled pick or one
        // with no data leaves the current location untouched.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            Place location = (Place) data.getParcelableExtra("location");
            if (location != null && this.binding != null) {
                this.getBinding().setItem(location);
                // A picked location always counts as an unsaved change, even if it equals the
                // previous one.
                this.getUnsavedChanges().invoke(Boolean.TRUE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, LayoutIds.fragmentEditLocation, container, false);
        this.setBinding((FragmentEditLocationBinding) inflated);
        this.getBinding().setCallback(new LocationPickerListener() {
            @Override
            public void onPickLocationRequested() {
                Fragment fragment = EditLocationFragment.this;
                Navigator navigator = Navigator.INSTANCE;
                Context context = fragment.requireContext();
                // The result arrives in onActivityResult under request code 1001.
                fragment.startActivityForResult(navigator.getPickLocationIntent(context), 1001);
            }

            @Override
            public void onDetectLocationRequested() {
                // The state model stays showEmpty while detection runs, and both callbacks set it
                // back to hide.
                EditLocationFragment.this.getBinding().setStateModel(ViewVisibility.factory.showEmpty());
                LocationProvider locationProvider = EditLocationFragment.this.getLocationManager();
                FragmentActivity activity = EditLocationFragment.this.requireActivity();
                locationProvider.requestLocation(activity, new LocationSelectedCallback(EditLocationFragment.this),
                        new LocationErrorCallback(EditLocationFragment.this));
            }
        });
        FragmentEditLocationBinding sectionBinding = this.getBinding();
        Place savedLocation;
        if (savedInstanceState == null) {
            savedLocation = null;
        } else {
            savedLocation = (Place) savedInstanceState.getParcelable("location");
        }
        // A location saved before recreation takes precedence over the argument's location.
        sectionBinding.setItem(savedLocation == null ? this.getMemberProfile().getLocation() : savedLocation);
        this.getBinding().setStateModel(ViewVisibility.factory.hide());
        return this.getBinding().getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because getBinding() would throw if state is saved before the view was created.
        if (this.binding != null) {
            outState.putParcelable("location", this.getBinding().getItem());
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final EditLocationFragment newInstance(MemberDetails profile) {
            EditLocationFragment fragment = new EditLocationFragment();
            Bundle args = new Bundle();
            args.putParcelable("member_profile", profile);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
