/*
 * A non-cancelable dialog that asks which location to keep on the member profile: the profile's
 * current location, the first current job's place, or the first education place with valid dates.
 * onCreateView injects dependencies, fills the options from the profile argument, starts on the
 * current-location option and logs that the dialog was shown. LocationMismatchHandler handles the
 * form's actions through this fragment's accessors for the profile, the view model and the
 * callback. Save state from the activity-scoped MyProfileViewModel flows back into the binding's
 * status. Create the dialog through FACTORY so that both the profile and the callback are set.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.feat_member_profile.databinding.RadioChoiceBinding;
import com.calvaria.feat_member_profile.di.DaggerProfileComponent;
import com.calvaria.feat_member_profile.my_profile.MyProfileViewModel;
import com.calvaria.model.location.Location;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.SaveState;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ProfileLocationFragment extends DialogFragment {
    /**
     * These fields are public so FragmentInjector's setters can assign them. They stay null until
     * assigned, and the getters return them unchecked.
     */
    public ProfileViewModelFactory viewModelFactory;

    public AnalyticsLogger analytics;

    public BasePreferencesManager preferencesManager;

    public ToastFactory toaster;
    public static final Factory FACTORY;

    /**
     * ViewModelInitializer builds this on first access and needs both the activity and
     * viewModelFactory, so getViewModel must not run before the fragment is attached and injected.
     */
    private final Lazy<MyProfileViewModel> viewModel;

    /**
     * The callback is not kept in the arguments, so a fragment the system rebuilds through the
     * no-arg constructor gets the no-op default, not the caller's function.
     */
    private Function1<? super MemberDetails, Unit> profileUpdatedCallback;

    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return this.preferencesManager;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    public final MyProfileViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final ProfileViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup containerView, android.os.Bundle savedInstanceState) {
        // Injection comes first because the view model lookup, the analytics call and the handlers
        // all read the injected fields.
        DaggerProfileComponent.builder().setContext(requireContext()).setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext())).build().injectMyProfileFragment(this);
        RadioChoiceBinding binding = (RadioChoiceBinding) DataBindingUtil.inflate(layoutInflater, DataBindingIds.PROFILE_LOCATION_LAYOUT, containerView, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the layout's own drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCanceledOnTouchOutside(false);
        }
        // Neither back nor an outside touch closes the dialog; it goes away only through the
        // handlers' dismiss calls.
        setCancelable(false);
        // Each SaveState the view model posts becomes the binding's status while this fragment is
        // started.
        getViewModel().getLocationState().observe(this, it -> bindSelectedLocation(binding, it));
        // The handler gets this same binding, so it reads the radio selection the user makes here.
        binding.setForm(new LocationMismatchHandler(binding, this));

        MemberDetails profile = getProfileArgument();
        // A blank id counts as no location: an id of "  " gives an empty hint even when a name
        // exists.
        boolean hasLocation = !StringsKt.isBlank(profile.getLocation().getId());
        String educationName = "";
        binding.setHint(hasLocation ? profile.getLocation().getName() : "");

        Experience currentExperience = null;
        for (Experience experience : profile.getExperiences()) {
            if (experience.isCurrentJob()) {
                currentExperience = experience;
                break;
            }
        }
        // The subtitle is the first current job's place name. It is empty when there is no current
        // job, the place id is blank, or the name is null.
        String experienceLocation;
        if (currentExperience != null) {
            if (!StringsKt.isBlank(currentExperience.getLocation().getId())) {
                experienceLocation = currentExperience.getLocation().getName();
            } else {
                experienceLocation = "";
            }
            if (experienceLocation == null) {
                experienceLocation = "";
            }
        } else {
            experienceLocation = "";
        }
        binding.setSubtitle(experienceLocation);

        // The title comes from the first education with valid dates, under the same rules.
        Education currentEducation = null;
        for (Education education : profile.getEducations()) {
            if (education.hasValidDates()) {
                currentEducation = education;
                break;
            }
        }
        String educationLocation;
        if (currentEducation != null) {
            if (!StringsKt.isBlank(currentEducation.getLocation().getId())) {
                educationLocation = currentEducation.getLocation().getName();
            } else {
                educationLocation = "";
            }
            if (educationLocation == null) {
                educationLocation = "";
            }
        } else {
            educationLocation = "";
        }
        binding.setTitle(educationLocation);

        // The listener is set before check so that the initial check fires it and sets the
        // selected index to 0.
        binding.optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ProfileLocationFragment.onLocationTypeChecked(binding, group, checkedId);
        });
        binding.optionGroup.check(ProfileIds.CURRENT_LOCATION_RADIO_ID);

        AnalyticsLogger analyticsLogger = getAnalytics();
        // Unlike the displayed values, the logged names ignore blank ids. A current job whose
        // place id is blank but whose name is "Paris" shows an empty subtitle yet logs "Paris".
        String locationName = getProfileArgument().getLocation().getName();

        Experience loggedExperience = null;
        for (Experience experience : getProfileArgument().getExperiences()) {
            if (experience.isCurrentJob()) {
                loggedExperience = experience;
                break;
            }
        }
        String experienceName;
        Location location;
        // A missing job, a null place or a null name each give an empty experience name.
        if (loggedExperience == null || (location = loggedExperience.getLocation()) == null || (experienceName = location.getName()) == null) {
            experienceName = "";
        }

        Education loggedEducation = null;
        for (Education education : getProfileArgument().getEducations()) {
            if (education.hasValidDates()) {
                loggedEducation = education;
                break;
            }
        }
        // educationName keeps its initial empty string unless each step yields a value.
        if (loggedEducation != null) {
            Place educationPlace = loggedEducation.getLocation();
            if (educationPlace != null) {
                String name = educationPlace.getName();
                if (name != null) {
                    educationName = name;
                }
            }
        }

        analyticsLogger.logShowCurrentLocationUpdateDialog(locationName, experienceName, educationName);
        return binding.getRoot();
    }

    /**
     * Reads the "profile" argument on every call. When there is no such argument, a fresh default
     * MemberDetails is built each time.
     */
    private final MemberDetails getProfileArgument() {
        Bundle arguments = this.getArguments();
        MemberDetails profile;
        if (arguments == null) {
            profile = null;
        } else {
            profile = (MemberDetails) arguments.getParcelable("profile");
        }

        // Without an argument, fall back to a profile built from default values
        return profile == null
                ? new MemberDetails(null, 0L, null, null, null, null, 0, null, null, null, null, null, null,
                null, 0, null, null, null, null, null, false, null, null, false, null, null, null, null, null, null,
                null, 0, null, null, false, false, -1, 15, null) : profile;
    }

    private static final void bindSelectedLocation(RadioChoiceBinding binding, SaveState it) {
        binding.setStatus(it);
    }

    // Maps the checked radio button to the option index used by the layout
    private static final void onLocationTypeChecked(RadioChoiceBinding binding, RadioGroup group, int checkedId) {
        // For example, the experience button gives 1 and education gives 2. The current-location
        // button gives 0, and so does any other id, including -1 when the group is cleared.
        Integer selectedIndex = 0;
        if (checkedId != ProfileIds.CURRENT_LOCATION_RADIO_ID) {
            if (checkedId == ProfileIds.EXPERIENCE_LOCATION_RADIO_ID) {
                selectedIndex = 1;
            } else if (checkedId == ProfileIds.EDUCATION_LOCATION_RADIO_ID) {
                selectedIndex = 2;
            }
        }

        binding.setSelectedIndex(selectedIndex);
    }

    /**
     * These static accessors let the handlers in this package reach the private argument profile
     * and callback.
     */
    public static final MemberDetails getProfile(ProfileLocationFragment fragment) {
        return fragment.getProfileArgument();
    }

    public static final Function1<? super MemberDetails, Unit> getProfileUpdatedCallback(ProfileLocationFragment fragment) {
        return fragment.profileUpdatedCallback;
    }

    static {
        FACTORY = new ProfileLocationFragment.Factory((DefaultConstructorMarker) null);
    }

    public ProfileLocationFragment() {
        super();
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // This default keeps getProfileUpdatedCallback from returning null for fragments not
        // created through FACTORY.
        this.profileUpdatedCallback = EmptyProfileCallback.INSTANCE;
    }

    private final class ViewModelInitializer implements Function0<MyProfileViewModel> {
        @Override
        public MyProfileViewModel invoke() {
            // The view model is scoped to the activity, so this dialog shares one
            // MyProfileViewModel with any other fragment of that activity that requests it the
            // same way.
            return ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(MyProfileViewModel.class);
        }
    }

    public static final class Factory {
        /**
         * The profile goes into the arguments under "profile", the key getProfileArgument reads,
         * while the callback is set directly on the field. A null profile leads getProfileArgument
         * to return the default profile.
         */
        public final ProfileLocationFragment newInstance(MemberDetails profile, Function1<? super MemberDetails, Unit> profileUpdated) {
            ProfileLocationFragment fragment = new ProfileLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("profile", profile);
            fragment.setArguments(bundle);
            fragment.profileUpdatedCallback = profileUpdated;
            return fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
