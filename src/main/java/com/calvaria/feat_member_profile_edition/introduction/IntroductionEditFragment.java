/*
 * A fragment for editing a member's introduction in a single text field. It compares the field
 * with the "introduction" argument to report unsaved changes and edit mode. onCreateView inflates
 * the binding, gets the activity-scoped view model, tints the field and attaches a text watcher.
 * It then fills the field from saved state, else from the arguments, else with empty text.
 * bindViewModel accepts text only if it is empty or at least 20 characters long; otherwise it
 * raises the binding's flag. After the flag is raised, every text change checks the length again,
 * so the flag clears as soon as the text becomes valid.
 */
package com.calvaria.feat_member_profile_edition.introduction;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.ResourceIds;
import com.calvaria.feat_member_profile_edition.binding.BaseTextFieldBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroductionEditFragment extends BaseEditFragment {

    public static final Companion Companion = new Companion(null);

    private BaseTextFieldBinding binding;

    private ProfileEditionViewModel viewModel;

    @Override
    public boolean isEditMode() {
        // A missing binding or a missing argument counts as empty text. So before onCreateView,
        // with no argument, the result is false.
        Bundle bundle = getArguments();
        String introduction = binding == null ? null : binding.getText();
        String initialIntroduction = bundle == null ? null : bundle.getString("introduction");
        return !Intrinsics.areEqual(introduction == null ? "" : introduction,
                initialIntroduction == null ? "" : initialIntroduction);
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        if (binding != null) {
            String introduction = binding.getText();
            if (introduction != null) {
                // Example: 5 characters is invalid, so the flag is set and nothing is sent. Text
                // of 0 or 25 characters is valid.
                boolean isValid = introduction.length() == 0 || introduction.length() >= 20;
                BaseTextFieldBinding textFieldBinding = getBinding();
                if (textFieldBinding != null) {
                    textFieldBinding.setFlag(!isValid);
                }
                ProfileEditionViewModel viewModel = getViewModel();
                // viewModel is null until onCreateView has run, and in that case nothing is sent
                // and neither callback fires.
                if (isValid && viewModel != null) {
                    viewModel.editIntroduction(introduction, success, failure);
                }
            }
        }
    }

    public final BaseTextFieldBinding getBinding() {
        return binding;
    }

    public final ProfileEditionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Here should perform injection of dependencies.
     */
    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectIntroduction(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, final Bundle savedInstanceState) {

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = (BaseTextFieldBinding) DataBindingUtil.inflate(inflater, LayoutIds.introductionEdit, container, false);

        // The view model is scoped to the activity, so every fragment in the same activity that
        // asks for this class gets the same instance.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        // mutate() gives this field its own drawable state, so the tint does not spread to other
        // views that share the background drawable.
        binding.editText.getBackground().mutate().setColorFilter(
                ContextCompat.getColor(requireContext(),
                        ResourceIds.editTextTint), PorterDuff.Mode.SRC_ATOP
        );

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Nothing here.
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Nothing here.
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable != null) {
                    Bundle arguments = getArguments();
                    String initialIntroduction = "";
                    if (arguments != null) {
                        String saved = arguments.getString("introduction");
                        if (saved != null) {
                            initialIntroduction = saved;
                        }
                    }
                    // Sends true whenever the text differs from the argument value. A missing
                    // argument is compared as empty text.
                    getUnsavedChanges().invoke(!Intrinsics.areEqual(editable.toString(), initialIntroduction));
                    // Length is checked again only while the flag is already raised, so no error
                    // appears while typing until a save has failed. For example, going from 19 to
                    // 20 characters then clears the flag.
                    if (getBinding() != null && Intrinsics.areEqual(getBinding().getFlag(), true)) {
                        boolean isValid = editable.length() == 0 || editable.length() >= 20;

                        if (getBinding() != null) {
                            getBinding().setFlag(!isValid);
                        }
                    }
                }
            }
        });

        // Saved state first, then the fragment arguments, else empty
        String introduction = savedInstanceState == null ? null : savedInstanceState.getString("introduction");
        if (introduction == null) {
            Bundle arguments = getArguments();
            introduction = arguments == null ? null : arguments.getString("introduction");
            if (introduction == null) {
                introduction = "";
            }
        }
        // Saved state wins over the arguments, so edits made before a configuration change are
        // kept.
        binding.setText(introduction);

        // The flag starts lowered, so restored or initial text shorter than 20 characters shows no
        // error until a save is attempted.
        binding.setFlag(false);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (binding != null) {
            String introduction = binding.getText();
            if (introduction != null) {
                // Stored under the same key that onCreateView reads first when restoring.
                outState.putString("introduction", introduction);
            }
        }
    }

    /**
     * A static shortcut that delegates to the companion factory.
     */
    public static IntroductionEditFragment newInstance(String introduction) {
        return Companion.newInstance(introduction);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * This constructor only delegates to the private one; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static IntroductionEditFragment newInstance(String introduction) {

            IntroductionEditFragment fragment = new IntroductionEditFragment();

            Bundle bundle = new Bundle();
            // This value is the baseline that isEditMode and the text watcher compare against. A
            // null introduction is stored as null and later treated as empty.
            bundle.putString("introduction", introduction);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
