/*
 * Edits a working copy of one award, passed in with the owner's profile, and saves or deletes it
 * through the activity-shared ProfileEditionViewModel. Text watchers copy each input into the copy
 * and report to the host whether it now differs from the original argument award. The competition
 * location comes from a place search whose results fill an autocomplete dropdown. When the host's
 * save calls bindViewModel, every field's error is shown and only a valid award is sent. The
 * working copy is kept in the saved state, so typed edits survive recreation.
 */
package com.calvaria.feat_member_profile_edition.awards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.binding.FormFieldsBindingImpl;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds or edits one award: its name and the competition it was won at (name, year and place). A
 * saved award can be deleted.
 */
public final class AwardsFragment extends BaseEditFragment {

    /**
     * These are argument keys. AWARD_ARGUMENT also keys the working copy in the saved state, which
     * is a different bundle from the arguments.
     */
    private static final String PROFILE_ARGUMENT = "profile";

    private static final String AWARD_ARGUMENT = "award";

    private FormFieldsBindingImpl binding;

    private ProfileEditionViewModel viewModel;

    /**
     * The working copy that the inputs edit; it is null only before onCreateView.
     */
    private Award award;

    /**
     * Places from the latest successful search, used to turn a picked dropdown name back into a
     * Place.
     */
    private List<Place> places = new ArrayList<>();

    public static AwardsFragment newInstance(MemberDetails profile, Award award) {
        AwardsFragment fragment = new AwardsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROFILE_ARGUMENT, profile);
        bundle.putParcelable(AWARD_ARGUMENT, award);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing entries give an empty profile rather than null; requireArguments throws if no
     * arguments were set at all.
     */
    private MemberDetails getProfile() {
        MemberDetails profile = requireArguments().getParcelable(PROFILE_ARGUMENT);
        return profile != null ? profile : new MemberDetails();
    }

    /**
     * For an add, the original falls back to a new Award, so isEditMode compares the copy with a
     * blank award.
     */
    private Award getOriginalAward() {
        Award original = requireArguments().getParcelable(AWARD_ARGUMENT);
        return original != null ? original : new Award();
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectAwards(this);
    }

    @Override
    public boolean isEditMode() {
        // Reported as the host's unsaved-changes flag: it is true once the copy no longer equals
        // the original by Award.equals.
        return award != null && !award.equals(getOriginalAward());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // Each invalid field shows its error; only a valid award is saved.
        binding.awardNameLayout.setError(award.isAwardNameValid() ? null : getString(com.calvaria.feat_member_profile_edition.R.string.award_name_error));
        // All four checks run before isValid, so every invalid field shows its error at once, and
        // a valid field clears an error left by an earlier attempt.
        binding.competitionNameLayout.setError(award.isCompetitionNameValid() ? null : getString(com.calvaria.feat_member_profile_edition.R.string.competition_name_error));
        binding.competitionYearLayout.setError(award.isCompetitionYearValid() ? null : getString(com.calvaria.feat_member_profile_edition.R.string.competition_year_error));
        ((com.google.android.material.textfield.TextInputLayout) binding.getRoot().findViewById(com.calvaria.feat_member_profile_edition.R.id.competition_location_layout))
                .setError(award.isCompetitionLocationSet() ? null : getString(com.calvaria.feat_member_profile_edition.R.string.profile_edition_location_error));
        // An invalid award calls neither callback, so the host stays open with the errors shown.
        if (award.isValid()) {
            viewModel.addAward(getProfile(), award, success, failure);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_awards, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        // A working copy saved by onSaveInstanceState takes priority over the arguments, keeping
        // edits made before recreation.
        award = savedInstanceState != null ? savedInstanceState.getParcelable(AWARD_ARGUMENT) : null;
        if (award == null) {
            // a copy: the arguments' award stays the original that isEditMode compares with
            android.os.Parcel parcel = android.os.Parcel.obtain();
            // Round-tripping through a Parcel gives a separate Award object, since the bundle can
            // hand back the very instance that was stored in it.
            getOriginalAward().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            award = Award.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        binding.setItem(award);
        // True only for an award with a nonzero id.
        binding.setEditable(award.getId() != 0L);
        // Delete removes the award from the profile. Success leaves the screen through the host's
        // exit callback with the profile it receives; failure shows a toast and stays.
        binding.setListener(() -> viewModel.deleteAward(getProfile(), award, saved -> {
            getExitScreen().invoke(saved);
            return Unit.INSTANCE;
        }, error -> {
            getToaster().createEmptyToast().show();
            return Unit.INSTANCE;
        }));
        // Applies the bindings now, before the watchers below are attached, so text the layout
        // sets from the award does not run them.
        binding.executePendingBindings();

        binding.awardNameInput.addTextChangedListener(new FieldWatcher() {
            @Override
            void onChanged(String text) {
                award.setName(text);
            }
        });
        binding.competitionNameInput.addTextChangedListener(new FieldWatcher() {
            @Override
            void onChanged(String text) {
                // The competition name and year go into the award's competition object, not into
                // the award itself.
                award.getCompetition().setName(text);
            }
        });
        binding.competitionYearInput.addTextChangedListener(new FieldWatcher() {
            @Override
            void onChanged(String text) {
                award.getCompetition().setDate(text);
            }
        });
        // The location input is looked up by id from the root rather than through a binding field.
        setUpLocation(binding.getRoot().findViewById(com.calvaria.feat_member_profile_edition.R.id.competition_location_input));
        return binding.getRoot();
    }

    /** Where the competition took place: one of the places the location search finds for the typed text. */
    private void setUpLocation(AutoCompleteTextView input) {
        // Set before the watcher is attached, so showing the saved place does not clear it.
        input.setText(award.getCompetition().getLocation().getFullName());
        // A single typed character is enough to show suggestions.
        input.setThreshold(1);
        input.addTextChangedListener(new FieldWatcher() {
            @Override
            void onChanged(String text) {
                // Text that no longer matches the chosen place's name drops the place, replacing
                // it with the empty location of a fresh Award, so isCompetitionLocationSet fails
                // until a suggestion is picked. For example, deleting one letter from a picked
                // place's name clears the place and searches the shorter text.
                if (!text.equals(award.getCompetition().getLocation().getFullName())) {
                    award.getCompetition().setLocation(new Award().getCompetition().getLocation());
                    // Searches only for text typed in a focused field, and never for an empty
                    // string.
                    if (input.hasFocus() && !text.isEmpty()) {
                        viewModel.loadLocations(text);
                    }
                }
            }
        });
        input.setOnItemClickListener((parent, view, position, id) -> {
            // Maps the clicked name back to a Place by full name. The first place with that name
            // wins, and a name no longer in places is ignored.
            String name = String.valueOf(parent.getItemAtPosition(position));
            for (Place place : places) {
                if (place.getFullName().equals(name)) {
                    award.getCompetition().setLocation(place);
                    // Reported here as well, since the location is set after the text change has
                    // already run the watcher.
                    getUnsavedChanges().invoke(isEditMode());
                    break;
                }
            }
        });
        // Tied to the view's lifecycle, so the observer ends with the view; results come from
        // searches started through loadLocations on the shared view model.
        viewModel.getLocationsResult().observe(getViewLifecycleOwner(), resource -> {
            // Loading and failed results leave the previous suggestions in place.
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                places = resource.getData();
                List<String> names = new ArrayList<>();
                for (Place place : places) {
                    names.add(place.getFullName());
                }
                input.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, names));
                // The dropdown opens only if the field still has focus when results arrive.
                if (input.hasFocus()) {
                    input.showDropDown();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the working copy, not the original, so onCreateView can restore unsaved edits.
        if (award != null) {
            outState.putParcelable(AWARD_ARGUMENT, award);
        }
    }

    /**
     * Copies a field into the award and reports whether the award differs from the original.
     */
    private abstract class FieldWatcher implements TextWatcher {
        /**
         * Receives the new text. afterTextChanged then reports the unsaved-changes state, so each
         * subclass only copies the value.
         */
        abstract void onChanged(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null Editable is treated as empty text.
            onChanged(editable != null ? editable.toString() : "");
            // Reported on every change, so typing back the original value can turn the flag off
            // again, as far as Award.equals judges the two equal.
            getUnsavedChanges().invoke(isEditMode());
        }
    }
}
