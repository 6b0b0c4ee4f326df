package com.calvaria.feat_member_profile_edition.education;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.binding.ProfileEditionFormBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds or edits one education of the profile: the school, typed or picked from the school list,
 * and the rest of the entry. An education that can be deleted offers to delete it.
 */
public final class EditEducationFragment extends BaseEditFragment {

    private static final String PROFILE_ARGUMENT = "profile";

    private static final String EDUCATION_ARGUMENT = "education";

    private static final String CAN_BE_DELETED_ARGUMENT = "can_be_deleted";

    private ProfileEditionFormBinding binding;

    private ProfileEditionViewModel viewModel;

    private Education education;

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
        return education != null && !education.equals(getOriginalEducation());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // An invalid entry shows its errors instead of being saved.
        boolean valid = education.isValid();
        binding.setIsValid(valid);
        if (valid) {
            viewModel.addEducation(getProfile(), education, success, failure);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_education, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        education = savedInstanceState != null ? savedInstanceState.getParcelable(EDUCATION_ARGUMENT) : null;
        if (education == null) {
            education = getOriginalEducation();
        }
        binding.setUserModel(education);
        binding.setIsValid(true);
        binding.setIsEditable(requireArguments().getBoolean(CAN_BE_DELETED_ARGUMENT, false));
        binding.setIsVisible(true);
        binding.setValidator(() -> binding.setIsValid(education.isValid()));
        // Deleting removes the education from the profile and leaves the screen.
        binding.setLocationModel(() -> viewModel.deleteEducation(getProfile(), education, saved -> {
            getExitScreen().invoke(saved);
            return Unit.INSTANCE;
        }, error -> {
            getToaster().createEmptyToast().show();
            return Unit.INSTANCE;
        }));
        binding.nameInput.setText(education.getSchool().getName());
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A typed name is a school that is not in the list.
                education.setNewSchool(editable != null ? editable.toString() : "");
                getUnsavedChanges().invoke(isEditMode());
            }
        });

        viewModel.getSaveStateLiveData().observe(getViewLifecycleOwner(), saveState -> binding.setIsSaving(
                saveState != null && saveState.getStatus() == com.calvaria.model.state2.SaveState.SaveStatus.SAVING));
        viewModel.getSchoolsResult().observe(getViewLifecycleOwner(), resource -> binding.setProfileModel(resource));
        viewModel.loadSchools();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (education != null) {
            outState.putParcelable(EDUCATION_ARGUMENT, education);
        }
    }
}
