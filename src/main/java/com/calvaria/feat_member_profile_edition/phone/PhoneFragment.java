package com.calvaria.feat_member_profile_edition.phone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.binding.ContactFormBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Edits the member's contact details: the contact e-mail, the phone number that job applications require, and Skype.
 */
public final class PhoneFragment extends BaseEditFragment {

    private static final String PROFILE_ARGUMENT = "profile";

    private ContactFormBinding binding;

    private ProfileEditionViewModel viewModel;

    private MemberDetails profile;

    public static PhoneFragment newInstance(MemberDetails profile) {
        PhoneFragment fragment = new PhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROFILE_ARGUMENT, profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    private MemberDetails getOriginalProfile() {
        MemberDetails original = requireArguments().getParcelable(PROFILE_ARGUMENT);
        return original != null ? original : new MemberDetails();
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectPhone(this);
    }

    @Override
    public boolean isEditMode() {
        MemberDetails original = getOriginalProfile();
        return profile != null && !(Objects.equals(profile.getPhone(), original.getPhone())
                && Objects.equals(profile.getContactEmail(), original.getContactEmail()) && Objects.equals(profile.getSkype(), original.getSkype()));
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        viewModel.saveContact(profile, success, failure);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_contact, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        profile = savedInstanceState != null ? savedInstanceState.getParcelable(PROFILE_ARGUMENT) : null;
        if (profile == null) {
            // a copy: the arguments' profile stays the original that isEditMode compares with
            com.google.gson.Gson gson = new com.google.gson.Gson();
            profile = gson.fromJson(gson.toJson(getOriginalProfile()), MemberDetails.class);
        }
        binding.setProfile(profile);
        // The binding fills the contact e-mail (binding_1) and Skype (binding_4, its "phoneInput") from the profile
        // and writes their text back; the phone field is binding_2, which it fills from and writes back to "email".
        binding.setEmail(profile.getPhone());
        // the binding's own watchers first, so that this one sees the profile as edited
        binding.executePendingBindings();
        TextWatcher changes = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                profile.setPhone(String.valueOf(binding.lastNameInput.getText()));
                getUnsavedChanges().invoke(isEditMode());
            }
        };
        binding.emailInput.addTextChangedListener(changes);
        binding.lastNameInput.addTextChangedListener(changes);
        binding.phoneInput.addTextChangedListener(changes);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (profile != null) {
            outState.putParcelable(PROFILE_ARGUMENT, profile);
        }
    }
}
