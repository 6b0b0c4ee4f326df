/*
 * Loads or receives a member profile, then shows one editor fragment for it and relays that
 * editor's results. The profile arrives through the view model's live data, either set directly
 * from the intent or fetched by loadMyProfile. The first successful value creates the editor, and
 * later values only update the binding's view state. The activity hands the editor callbacks for
 * unsaved-change reports, exiting and permission requests, and its save action asks the editor to
 * validate and save, finishing with the saved profile. Across recreation it keeps the editor
 * instance and the unsaved flag in the saved state.
 */
package com.calvaria.feat_member_profile_edition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_member_profile_edition.awards.AwardsFragment;
import com.calvaria.feat_member_profile_edition.binding.ConfirmDialogBinding;
import com.calvaria.feat_member_profile_edition.cvedit.EditCvFragment;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment;
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment;
import com.calvaria.feat_member_profile_edition.location.EditLocationFragment;
import com.calvaria.feat_member_profile_edition.personal_information.EditPersonalInformationFragment;
import com.calvaria.feat_member_profile_edition.phone.PhoneFragment;
import com.calvaria.feat_member_profile_edition.section.SectionEditFragment;
import com.calvaria.feat_member_profile_edition.skills.EditSkillsFragment;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Hosts one profile editor, chosen by the EditProfileType of the intent ("edit_profile_type"),
 * for the profile of the intent ("profile", else the signed-in member's profile is loaded) and the
 * item of "item_id" when an existing entry is edited. Saving returns the saved profile as the
 * "member_profile" result.
 */
public final class EditMyProfileActivity extends BaseActivity {

    /**
     * Bundle key under which putFragment stores the editor fragment instance and showEditor looks
     * it up again.
     */
    private static final String EDIT_PROFILE_FRAGMENT = "edit_profile_fragment";

    /**
     * Bundle key for hasUnsavedChanges, so the save footer's visibility survives recreation.
     */
    private static final String HAS_UNSAVED_CHANGES = "has_unsaved_changes";

    public ToastFactory toaster;

    public AnalyticsLogger analytics;

    /**
     * Builds the ProfileEditionViewModel scoped to this activity; editors such as AwardsFragment
     * fetch it through the activity, so they share the same instance.
     */
    public EditMyProfileViewModelFactory viewModelFactory;

    /**
     * Serves the permission requests the editor makes through the callbacks set in showEditor.
     */
    public PermissionsManager permissionsManager;

    private ConfirmDialogBinding binding;

    private ProfileEditionViewModel viewModel;

    /**
     * Null until the first successful profile arrives. save, onActivityResult and
     * onSaveInstanceState all check it, and it stops the observer from creating a second editor.
     */
    private BaseEditFragment currentFragment;

    /**
     * The last value the editor reported through its unsaved-changes callback.
     */
    private boolean hasUnsavedChanges;

    @Override
    public void injectDependencies() {
        // Builds the feature component from this activity and the core component located through
        // the application context, then injects this activity.
        ProfileEditComponentImpl.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .injectActivity(this);
    }

    @Override
    public String getScreenName() {
        return "EditMyProfileActivity";
    }

    private EditProfileType getEditProfileType() {
        EditProfileType type = (EditProfileType) getIntent().getSerializableExtra("edit_profile_type");
        // A missing extra falls back to PICTURE_NAME, the same editor and title that the default
        // branches pick.
        return type != null ? type : EditProfileType.PICTURE_NAME;
    }

    private long getItemId() {
        // This is 0 when the extra is absent; createEditor compares it with entry ids, and no
        // match opens a blank entry.
        return getIntent().getLongExtra("item_id", 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_edit_my_profile);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileEditionViewModel.class);

        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // The title is fixed from the edit type alone, before any profile exists.
        binding.setTitle(getString(titleOf(getEditProfileType())));
        // The save footer starts hidden; it appears only once the editor reports changes or a
        // restored flag says so.
        binding.setVisible(false);
        // Hands the layout a callback that loads the profile again through the view model.
        binding.setCallbacks(() -> viewModel.loadMyProfile());
        // The save button runs save, which delegates to whichever editor is current.
        binding.setListener(this::save);

        // Save states from the shared view model reach the layout here, whichever editor started
        // the save.
        viewModel.getSaveStateLiveData().observe(this, saveState -> binding.setModel(saveState));
        viewModel.getMyProfileLiveData().observe(this, resource -> {
            // Every resource, loading or failed too, goes to the layout. Only a successful one
            // with data creates the editor, and only while none exists, so a later reload keeps
            // the open editor and its edits.
            binding.setViewState(resource);
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null
                    && currentFragment == null) {
                showEditor(resource.getData(), savedInstanceState);
            }
        });

        // A profile passed in skips the load: setting it on the live data reaches the observer
        // above once the activity is started, just as a loaded profile would.
        MemberDetails profile = getIntent().getParcelableExtra("profile");
        if (profile != null) {
            viewModel.getMyProfileLiveData().setValue(Resource.factory.success(profile));
        } else {
            viewModel.loadMyProfile();
        }
        // Restores the footer to the visibility it had before recreation, ahead of any new report
        // from the editor.
        if (savedInstanceState != null) {
            hasUnsavedChanges = savedInstanceState.getBoolean(HAS_UNSAVED_CHANGES, false);
            binding.setVisible(hasUnsavedChanges);
        }
    }

    private void showEditor(MemberDetails profile, Bundle savedInstanceState) {
        // After recreation the fragment manager returns the editor saved under
        // EDIT_PROFILE_FRAGMENT, so its in-progress edits are kept instead of building a fresh
        // editor from the profile.
        if (savedInstanceState != null && getSupportFragmentManager().getFragment(savedInstanceState, EDIT_PROFILE_FRAGMENT) != null) {
            currentFragment = (BaseEditFragment) getSupportFragmentManager().getFragment(savedInstanceState, EDIT_PROFILE_FRAGMENT);
        } else {
            currentFragment = createEditor(getEditProfileType(), profile);
        }
        // The save footer shows while the editor has changes to save.
        currentFragment.setUnsavedChanges(hasChanges -> {
            hasUnsavedChanges = hasChanges;
            binding.setVisible(hasChanges);
            return Unit.INSTANCE;
        });
        // The editor exits through here with the profile to return, for example after
        // AwardsFragment deletes an award.
        currentFragment.setExitScreen(saved -> {
            finishWithProfile(saved);
            return Unit.INSTANCE;
        });
        // Callbacks are set on both the restored and the new editor because they capture this
        // activity instance; only the single-permission request passes the coordinator view along.
        currentFragment.setCheckPermission((permission, granted) -> {
            permissionsManager.requestPermission(this, binding.coordinator, permission, granted);
            return Unit.INSTANCE;
        });
        currentFragment.setCheckPermissions((permissions, granted) -> {
            // The permissions collection is copied into a new ArrayList before it is passed on.
            permissionsManager.requestPermissions(this, new ArrayList<>(permissions), granted);
            return Unit.INSTANCE;
        });
        // replace swaps out whatever the container holds, so at most one editor is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
    }

    /**
     * The editor of each type; an edit type opens the entry of item_id, an add type a new entry.
     */
    private BaseEditFragment createEditor(EditProfileType type, MemberDetails profile) {
        // Read once for all branches. With the default 0, an edit type opens an existing entry
        // only if that entry's id is 0.
        long itemId = getItemId();
        switch (type) {
            case INTRODUCTION:
                return IntroductionEditFragment.Companion.newInstance(profile.getIntroduction());
            case ADD_EXPERIENCE:
                return ExperienceEditFragment.Companion.newInstance(profile, new Experience(), false, true);
            case EDIT_EXPERIENCE:
                // Edit types search the profile's list by id, and the first match opens with the
                // third argument true. No match, e.g. item_id 42 with no experience of id 42,
                // falls through to a blank entry opened exactly as ADD_EXPERIENCE would.
                for (Experience experience : profile.getExperiences()) {
                    if (experience.getId() == itemId) {
                        return ExperienceEditFragment.Companion.newInstance(profile, experience, true, true);
                    }
                }
                return ExperienceEditFragment.Companion.newInstance(profile, new Experience(), false, true);
            case ADD_EDUCATION:
                return EditEducationFragment.newInstance(profile, new Education(), false);
            case EDIT_EDUCATION:
                // Same lookup as for experiences, over the profile's educations.
                for (Education education : profile.getEducations()) {
                    if (education.getId() == itemId) {
                        return EditEducationFragment.newInstance(profile, education, true);
                    }
                }
                return EditEducationFragment.newInstance(profile, new Education(), false);
            case PERSONAL_INFORMATION:
                return EditPersonalInformationFragment.newInstance(profile);
            case CONTACT:
                return PhoneFragment.newInstance(profile);
            case LANGUAGES:
                return EditLanguagesFragment.Companion.newInstance(profile);
            case SKILLS:
                return EditSkillsFragment.Companion.newInstance(profile);
            case ATTACHMENTS:
                // ATTACHMENTS uses the ProfileEditFragment of the edit package, while PICTURE_NAME
                // below uses the one of edit2; the fully qualified names tell them apart.
                return com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment.newInstance(profile);
            case CVS:
                return EditCvFragment.factory.newInstance(profile);
            case ADD_AWARD:
                return AwardsFragment.newInstance(profile, new Award());
            case EDIT_AWARD:
                // Awards take no add/edit flag; AwardsFragment derives its editable state from the
                // award's id instead.
                for (Award award : profile.getAwards()) {
                    if (award.getId() == itemId) {
                        return AwardsFragment.newInstance(profile, award);
                    }
                }
                return AwardsFragment.newInstance(profile, new Award());
            case ADD_SECTION:
                return SectionEditFragment.FACTORY.newInstance(profile, new Section());
            case EDIT_SECTION:
                // Sections follow the same lookup, with the same blank fallback.
                for (Section section : profile.getSections()) {
                    if (section.getId() == itemId) {
                        return SectionEditFragment.FACTORY.newInstance(profile, section);
                    }
                }
                return SectionEditFragment.FACTORY.newInstance(profile, new Section());
            case LOCATION:
                return EditLocationFragment.Companion.newInstance(profile);
            // PICTURE_NAME and any unlisted type open the picture-and-name editor.
            case PICTURE_NAME:
            default:
                return com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment.Companion.newInstance(profile);
        }
    }

    /**
     * Each add/edit pair shares one title, except experience and education, which have separate
     * add and edit titles. Unlisted types fall back to the picture-and-name title, matching
     * createEditor.
     */
    private static int titleOf(EditProfileType type) {
        switch (type) {
            case INTRODUCTION:
                return R.string.about_me;
            case ADD_EXPERIENCE:
                return R.string.add_new_experience;
            case EDIT_EXPERIENCE:
                return R.string.profile_edit_experience;
            case ADD_EDUCATION:
                return R.string.add_new_education;
            case EDIT_EDUCATION:
                return R.string.profile_edit_education;
            case PERSONAL_INFORMATION:
                return R.string.add_new_personal_information;
            case CONTACT:
                return R.string.contact_information;
            case LANGUAGES:
                return R.string.add_a_new_language;
            case SKILLS:
                return R.string.add_your_skills;
            case ATTACHMENTS:
            case CVS:
                return R.string.attachments;
            case ADD_AWARD:
            case EDIT_AWARD:
                return R.string.edit_awards_title;
            case ADD_SECTION:
            case EDIT_SECTION:
                return R.string.edit_section_title;
            case LOCATION:
                return R.string.edit_location_title;
            case PICTURE_NAME:
            default:
                return R.string.profile_picture_and_name;
        }
    }

    /**
     * Bound to the save button. Before the profile loads there is no editor, and the tap does
     * nothing.
     */
    private void save() {
        if (currentFragment == null) {
            return;
        }
        // The editor validates and saves: success finishes with the saved profile, and failure
        // shows a toast and keeps the screen open. An editor that finds invalid input may call
        // neither, as AwardsFragment does.
        currentFragment.bindViewModel(saved -> {
            finishWithProfile(saved);
            return Unit.INSTANCE;
        }, error -> {
            toaster.createEmptyToast().show();
            return Unit.INSTANCE;
        });
    }

    /**
     * A null profile finishes without setting a result, so the caller receives RESULT_CANCELED
     * with no data.
     */
    private void finishWithProfile(MemberDetails profile) {
        if (profile != null) {
            Intent intent = new Intent();
            intent.putExtra("member_profile", profile);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers started by the editor answer here.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment fails for a fragment that is not attached to the manager, so an editor that
        // is not added is skipped.
        if (currentFragment != null && currentFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, EDIT_PROFILE_FRAGMENT, currentFragment);
        }
        // Saved even when there is no editor yet, so a recreation during loading keeps the flag.
        outState.putBoolean(HAS_UNSAVED_CHANGES, hasUnsavedChanges);
    }
}
