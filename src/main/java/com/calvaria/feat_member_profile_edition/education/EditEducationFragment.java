/*
 * Edits one education as a copy of the one passed in, leaving the argument as the baseline that
 * isEditMode checks against. Text watchers, drop-down picks, date pickers and the degree filter
 * screen each write into the copy and then report isEditMode through the unsaved-changes callback.
 * Schools are loaded on view creation, and places on each typed city query. Both load through the
 * activity-wide view model, whose results fill the two drop-downs. Saving validates first and
 * shows per-field errors. Deleting goes through the view model and then leaves the screen.
 */
package com.calvaria.feat_member_profile_edition.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.filter.ChooseFiltersActivity;
import com.calvaria.core.filter.FilterType;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.R;
import com.calvaria.feat_member_profile_edition.binding.ProfileEditionFormBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.eligibility.SchoolDegree;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.dialog.DatePickerDialogFragment;
import com.calvaria.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Adds or edits one education of the profile: the school, typed or picked from the school list,
 * its degree, city, dates, student id and comment. An education that can be deleted offers to
 * delete it.
 */
public final class EditEducationFragment extends BaseEditFragment {

    private static final String PROFILE_ARGUMENT = "profile";

    private static final String EDUCATION_ARGUMENT = "education";

    private static final String CAN_BE_DELETED_ARGUMENT = "can_be_deleted";

    private static final String START_DATE_PICKER_TAG = "start_date_picker";

    private static final String END_DATE_PICKER_TAG = "end_date_picker";

    /**
     * Request code that onActivityResult matches to recognise the degree filter screen's result.
     */
    private static final int DEGREE_REQUEST = 3012;

    private ProfileEditionFormBinding binding;

    private ProfileEditionViewModel viewModel;

    private Education education;

    /**
     * The last loaded school list; a picked drop-down entry is matched back to a school by its
     * name.
     */
    private List<Organization> schools = new ArrayList<>();

    /**
     * The last loaded places; a picked city is matched back to one of them by its full name.
     */
    private List<Place> places = new ArrayList<>();

    public static EditEducationFragment newInstance(MemberDetails profile, Education education, boolean canBeDeleted) {
        EditEducationFragment fragment = new EditEducationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROFILE_ARGUMENT, profile);
        bundle.putParcelable(EDUCATION_ARGUMENT, education);
        bundle.putBoolean(CAN_BE_DELETED_ARGUMENT, canBeDeleted);
        fragment.setArguments(bundle);
        return fragment;
    }

    private MemberDetails getProfile() {
        MemberDetails profile = requireArguments().getParcelable(PROFILE_ARGUMENT);
        return profile != null ? profile : new MemberDetails();
    }

    private Education getOriginalEducation() {
        Education original = requireArguments().getParcelable(EDUCATION_ARGUMENT);
        return original != null ? original : new Education();
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectEducation(this);
    }

    @Override
    public boolean isEditMode() {
        // Null before the view exists. After that, any field that differs from the argument's
        // education, such as a new end date, counts as an edit.
        return education != null && !education.equals(getOriginalEducation());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // An invalid entry shows its errors instead of being saved.
        boolean valid = education.isValid();
        // Errors are refreshed on every save attempt, so fields fixed since the last try lose
        // their message.
        showErrors();
        if (valid) {
            viewModel.addEducation(getProfile(), education, success, failure);
        }
    }

    /** Each field's own message where the entry breaks a rule of Education.isValid. */
    private void showErrors() {
        binding.countryLayout.setError(education.isSchoolValid() ? null : getString(R.string.education_school_error));
        binding.cityLayout.setError(education.isLocationValid() ? null : getString(R.string.profile_edition_location_error));
        binding.zipLayout.setError(education.hasStartDate() ? null : getString(R.string.profile_edition_start_date_error));
        // The end date is only flagged once a start date exists; without a start date, only the
        // start date field shows an error.
        binding.addressLayout.setError(!education.hasStartDate() || education.isEndDateAfterStart() ? null : getString(R.string.profile_edition_end_date_error));
        binding.stateLayout.setError(education.isExternalReferenceValid() ? null : getString(R.string.education_student_id_error));
        binding.phoneLayout.setError(education.isSchoolDegreeValid() ? null : getString(R.string.education_degree_error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_education, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        // A saved education, kept across recreation, takes precedence over a fresh copy of the
        // argument.
        education = savedInstanceState != null ? savedInstanceState.getParcelable(EDUCATION_ARGUMENT) : null;
        if (education == null) {
            // a copy: the arguments' education stays the original that isEditMode compares with
            android.os.Parcel parcel = android.os.Parcel.obtain();
            // Writing to a Parcel and reading it back builds a separate Education, so edits to it
            // never reach the argument's instance.
            getOriginalEducation().writeToParcel(parcel, 0);
            // Rewinds to the start, so createFromParcel reads what was just written.
            parcel.setDataPosition(0);
            education = Education.CREATOR.createFromParcel(parcel);
            // Returns the parcel to its pool once the copy is built.
            parcel.recycle();
        }
        // The binding shows the comment, the city and the student id of the education (two-way for
        // the comment and the student id); the school, degree and dates are set as texts.
        binding.setUserModel(education);
        // The delete flag from the arguments feeds both of these binding variables.
        binding.setIsValid(requireArguments().getBoolean(CAN_BE_DELETED_ARGUMENT, false));
        binding.setIsEditable(requireArguments().getBoolean(CAN_BE_DELETED_ARGUMENT, false));
        binding.setIsVisible(true);
        // Follows whether the current school keeps external references; a school picked later
        // updates it again.
        binding.setIsSaving(education.getSchool().isExternalReferenceEnabled());
        binding.setDateOfBirth(education.getNewSchoolName());
        binding.setGender(education.getDegree());
        // The education holds yyyy-MM-dd dates, and the fields show them as MM/yyyy, the same
        // forms pickDate writes back.
        binding.setPhone(DateHelper.INSTANCE.changeFormat(education.getStartDate(), "MM/yyyy", "yyyy-MM-dd"));
        binding.setAddress(DateHelper.INSTANCE.changeFormat(education.getEndDate(), "MM/yyyy", "yyyy-MM-dd"));
        // The loading state's retry loads the schools again.
        binding.setValidator(() -> viewModel.loadSchools());
        // Deleting removes the education from the profile and leaves the screen.
        binding.setLocationModel(() -> viewModel.deleteEducation(getProfile(), education, saved -> {
            getExitScreen().invoke(saved);
            return Unit.INSTANCE;
        }, error -> {
            getToaster().createEmptyToast().show();
            return Unit.INSTANCE;
        }));
        // Applies the variables now, so the views hold the education's values before the text
        // watchers below are attached and cannot fire for them.
        binding.executePendingBindings();

        setUpSchool();
        setUpDegree();
        setUpCity();
        // No keyboard appears: focusing a date field opens the date picker instead.
        binding.zipInput.setShowSoftInputOnFocus(false);
        binding.zipInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                pickDate(START_DATE_PICKER_TAG, education.getStartDate());
            }
        });
        binding.addressInput.setShowSoftInputOnFocus(false);
        binding.addressInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                pickDate(END_DATE_PICKER_TAG, education.getEndDate());
            }
        });
        // the comment and the student id go to the education through the binding
        binding.nameInput.addTextChangedListener(new ChangeWatcher());
        binding.stateInput.addTextChangedListener(new ChangeWatcher());

        // Each result goes to the binding for its state view. Only a successful one with data
        // replaces the school list and the drop-down entries.
        viewModel.getSchoolsResult().observe(getViewLifecycleOwner(), resource -> {
            binding.setProfileModel(resource);
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                schools = resource.getData();
                List<String> names = new ArrayList<>();
                for (Organization school : schools) {
                    names.add(school.getName());
                }
                binding.countryInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, names));
            }
        });
        viewModel.getLocationsResult().observe(getViewLifecycleOwner(), resource -> {
            binding.setStatusModel(resource);
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                places = resource.getData();
                List<String> names = new ArrayList<>();
                for (Place place : places) {
                    names.add(place.getFullName());
                }
                binding.cityInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, names));
                // Results arrive after typing, so the list opens straight away if the user is
                // still in the field.
                if (binding.cityInput.hasFocus()) {
                    binding.cityInput.showDropDown();
                }
            }
        });
        // Runs on every view creation, including after recreation.
        viewModel.loadSchools();
        return binding.getRoot();
    }

    /**
     * The school: typed (a school that is not in the list) or picked from the schools list; a
     * picked school brings its location, and asks for a student id and a degree of its own list
     * when it keeps external references.
     */
    private void setUpSchool() {
        // One typed character is enough to filter the school drop-down.
        binding.countryInput.setThreshold(1);
        binding.countryInput.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A typed name is a school that is not in the list.
                education.setNewSchool(editable != null ? editable.toString() : "");
                super.afterTextChanged(editable);
            }
        });
        // A pick selects the first loaded school whose name equals the chosen text; a name not in
        // the list changes nothing.
        binding.countryInput.setOnItemClickListener((parent, view, position, id) -> {
            String name = String.valueOf(parent.getItemAtPosition(position));
            for (Organization school : schools) {
                if (school.getName().equals(name)) {
                    education.setSchool(school);
                    // Clearing the typed name makes the entry refer to the listed school, and the
                    // previous degree is replaced by an empty SchoolDegree.
                    education.setNewSchool("");
                    education.setSchoolDegree(new SchoolDegree(null, null, false, 7, null));
                    binding.setIsSaving(school.isExternalReferenceEnabled());
                    binding.setDateOfBirth(name);
                    binding.setGender(education.getDegree());
                    // Rebinding the education refreshes the fields bound to it, so they reflect
                    // the picked school.
                    binding.setUserModel(education);
                    getUnsavedChanges().invoke(isEditMode());
                    break;
                }
            }
        });
    }

    /**
     * The degree: typed, or for a school that keeps external references one of the school's
     * degrees, chosen in the filter list of the school's degrees.
     */
    private void setUpDegree() {
        binding.phoneInput.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // For a school with external references, the degree comes only from the filter
                // screen, so typed text is not stored.
                if (!education.getSchool().isExternalReferenceEnabled()) {
                    education.setDegree(editable != null ? editable.toString() : "");
                }
                super.afterTextChanged(editable);
            }
        });
        binding.phoneInput.setShowSoftInputOnFocus(false);
        binding.phoneInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && education.getSchool().isExternalReferenceEnabled()) {
                // Dropping focus lets the next tap focus the field again and reopen the list.
                binding.phoneInput.clearFocus();
                List<SchoolDegree> selected = new ArrayList<>();
                // The current degree is preselected only when it has a non-blank key, so an empty
                // degree starts with nothing selected.
                if (!StringsKt.isBlank(education.getSchoolDegree().getKey())) {
                    selected.add(education.getSchoolDegree());
                }
                startActivityForResult(ChooseFiltersActivity.companion.createIntent(requireContext(), FilterType.degrees, selected,
                        getString(R.string.education_degree), false, education.getSchool().getId()), DEGREE_REQUEST);
            }
        });
    }

    /** The city of a school that is not in the list, from the places the location search finds. */
    private void setUpCity() {
        binding.cityInput.setThreshold(1);
        binding.cityInput.addTextChangedListener(new ChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable != null ? editable.toString() : "";
                // Searches only while the user is typing in the field, with a non-empty query that
                // differs from the current location's name. Text the binding sets after a pick
                // therefore does not search again. This watcher does not report unsaved changes;
                // only a picked place does.
                if (binding.cityInput.hasFocus() && !query.isEmpty() && !query.equals(education.getLocation().getFullName())) {
                    viewModel.loadLocations(query);
                }
            }
        });
        binding.cityInput.setOnItemClickListener((parent, view, position, id) -> {
            String name = String.valueOf(parent.getItemAtPosition(position));
            for (Place place : places) {
                // The first place whose full name equals the picked text becomes the location;
                // typing alone never sets one.
                if (place.getFullName().equals(name)) {
                    education.setLocation(place);
                    binding.setUserModel(education);
                    getUnsavedChanges().invoke(isEditMode());
                    break;
                }
            }
        });
    }

    /**
     * Opens the date picker for either field, telling the two apart by tag. The chosen day is
     * stored as yyyy-MM-dd and shown as MM/yyyy: a pick of 3 September 2019 stores "2019-09-03"
     * and shows "09/2019".
     */
    private void pickDate(String tag, String date) {
        // Clearing both fields' focus lets the next tap on either one open the picker again.
        binding.zipInput.clearFocus();
        binding.addressInput.clearFocus();
        DatePickerDialogFragment picker = new DatePickerDialogFragment.Companion(null).newInstance(
                DateHelper.INSTANCE.getTimeMillis(date, "yyyy-MM-dd"), millis -> {
                    String day = DateHelper.INSTANCE.formatMillis(millis, "yyyy-MM-dd");
                    String month = DateHelper.INSTANCE.formatMillis(millis, "MM/yyyy");
                    if (START_DATE_PICKER_TAG.equals(tag)) {
                        education.setStartDate(day);
                        binding.setPhone(month);
                    } else {
                        education.setEndDate(day);
                        binding.setAddress(month);
                    }
                    getUnsavedChanges().invoke(isEditMode());
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
        picker.show(getParentFragmentManager(), tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled, unrelated or empty result leaves the degree as it is.
        if (requestCode != DEGREE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<SchoolDegree> degrees = data.getParcelableArrayListExtra("filters");
        // A missing list counts as empty. If several degrees come back selected, each is applied
        // in turn and the last one stays.
        for (SchoolDegree degree : degrees != null ? degrees : new ArrayList<SchoolDegree>()) {
            if (degree.isSelected()) {
                education.setSchoolDegree(degree);
                binding.setGender(degree.getName());
                getUnsavedChanges().invoke(isEditMode());
            }
        }
    }

    /** Tells the editor whether the education now differs from the one it opened with. */
    private class ChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Subclasses call this after storing their value, so the check sees the updated
            // education.
            getUnsavedChanges().invoke(isEditMode());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The education is null only before the view is created; the saved copy keeps unsaved
        // edits across recreation.
        if (education != null) {
            outState.putParcelable(EDUCATION_ARGUMENT, education);
        }
    }
}
