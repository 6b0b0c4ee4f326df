/*
 * Hosts one profile-edition fragment in the toolbar layout: an education or an experience editor,
 * chosen from the edit_profile_type extra, which defaults to adding an experience. On first
 * creation it loads the member's own profile and copies each successful result into the editor's
 * profile argument. The save action stays disabled until the editor reports unsaved changes.
 * Saving asks the editor to save, picks the matching entry from the saved profile and finishes
 * with RESULT_OK. After recreation the editor reference comes back from the saved bundle.
 */
package com.calvaria.feat_member_registration_funnel.experiences_educations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_registration_funnel.R;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationToolbarBinding;
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.ResourceStatus;

import java.util.List;

import kotlin.Unit;

/**
 * Adds or edits one experience or education of the registration funnel, as the intent's
 * "edit_profile_type" says. Saving returns the entry as the "experience" or "education" result,
 * with the "position" it was opened for.
 */
public final class MemberRegistrationEditExperienceEducationActivity extends BaseActivity {

    /**
     * Bundle key for putFragment and getFragment, which carry the editor reference across
     * recreation.
     */
    private static final String EDIT_FRAGMENT = "edit_fragment";

    private RegistrationToolbarBinding binding;

    private BaseEditFragment fragment;

    @Override
    public void injectDependencies() {
        DaggerFunnelComponent.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "MemberRegistrationEditExperienceEducationActivity";
    }

    private EditProfileType getType() {
        EditProfileType type = (EditProfileType) getIntent().getSerializableExtra("edit_profile_type");
        // Every other method reads the type through here, so a missing extra acts as
        // ADD_EXPERIENCE throughout.
        return type != null ? type : EditProfileType.ADD_EXPERIENCE;
    }

    private boolean isEducation() {
        EditProfileType type = getType();
        // Only the two education types pick the education editor and result key; any other type
        // counts as experience.
        return type == EditProfileType.ADD_EDUCATION || type == EditProfileType.EDIT_EDUCATION;
    }

    private int getPosition() {
        return getIntent().getIntExtra("position", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_registration_edit_experience_education);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // Edit types get edit titles; otherwise isEducation picks the add title. Example:
        // ADD_EDUCATION matches neither edit type and isEducation is true, so add_new_education is
        // shown.
        binding.setTitle(getString(getType() == EditProfileType.EDIT_EDUCATION ? R.string.profile_edit_education
                : getType() == EditProfileType.EDIT_EXPERIENCE ? R.string.profile_edit_experience
                : isEducation() ? R.string.add_new_education : R.string.add_new_experience));
        binding.setButtonText(getString(R.string.save));
        binding.setEnabled(false);
        binding.setViewModel(this::save);

        if (savedInstanceState != null) {
            // The fragment manager has already re-added the editor, so getFragment only recovers
            // the reference, and the branch below, including the profile load, is skipped.
            fragment = (BaseEditFragment) getSupportFragmentManager().getFragment(savedInstanceState, EDIT_FRAGMENT);
        }
        if (fragment == null) {
            fragment = createFragment();
            // commitNow runs the transaction at once, so the editor is added before its factory
            // and arguments are used below.
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment).commitNow();
            // The editor saves the entry into the member's profile as the server holds it, so the
            // member's other entries stay.
            ProfileEditionViewModel profiles = ViewModelProviders.of(this, fragment.getViewModelFactory()).get(ProfileEditionViewModel.class);
            profiles.getMyProfileLiveData().observe(this, resource -> {
                // Only a successful load with data is copied; any other status, or a null
                // resource, leaves the arguments as they are.
                if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                    fragment.requireArguments().putParcelable("profile", resource.getData());
                }
            });
            profiles.loadMyProfile();
        }
        // Saving is offered once the entry has changes.
        fragment.setUnsavedChanges(hasChanges -> {
            binding.setEnabled(hasChanges);
            return Unit.INSTANCE;
        });
    }

    private BaseEditFragment createFragment() {
        MemberDetails profile = new MemberDetails();
        if (isEducation()) {
            Education education = getIntent().getParcelableExtra("education");
            // Without an entry in the intent, the editor gets a new, blank Education or
            // Experience.
            return EditEducationFragment.newInstance(profile, education != null ? education : new Education(), false);
        }
        Experience experience = getIntent().getParcelableExtra("experience");
        return ExperienceEditFragment.Companion.newInstance(profile, experience != null ? experience : new Experience(), false, true);
    }

    /**
     * The editor saves the entry; the saved entry (the edited one by its id, or the added last one)
     * goes back to the funnel.
     */
    private void save() {
        // The error callback does nothing, so only a successful save sets a result and finishes.
        fragment.bindViewModel(saved -> {
            Intent result = new Intent();
            result.putExtra("position", getPosition());
            if (isEducation()) {
                List<Education> educations = saved.getEducations();
                Education original = getIntent().getParcelableExtra("education");
                for (Education education : educations) {
                    // The loop keeps the last match. With no original, or an original id of 0,
                    // every entry matches, so the last saved entry wins; otherwise only the entry
                    // with the original's id matches. Example: editing id 7 among ids 3, 7 and 9
                    // returns id 7, while adding returns id 9. With no match, the result holds
                    // only the position.
                    if (original == null || original.getId() == 0L || education.getId() == original.getId()) {
                        result.putExtra("education", education);
                    }
                }
            } else {
                List<Experience> experiences = saved.getExperiences();
                Experience original = getIntent().getParcelableExtra("experience");
                for (Experience experience : experiences) {
                    if (original == null || original.getId() == 0L || experience.getId() == original.getId()) {
                        result.putExtra("experience", experience);
                    }
                }
            }
            setResult(Activity.RESULT_OK, result);
            finish();
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result received here is also forwarded to the editor, if there is one.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment requires a fragment the manager holds, hence the isAdded check.
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, EDIT_FRAGMENT, fragment);
        }
    }
}
