/*
 * Shows the signed-in member's own profile and turns each tap on it into navigation, a dialog or a
 * view model call. onCreate wires the binding, the section lists and two LiveData observers, then
 * starts the profile and ability test loads. When a profile load succeeds, bindProfile pushes it
 * into the binding and into every list adapter. The click handlers read the profile back from the
 * binding and hand it to openEditor. Editors and the completion flow are started with one request
 * code, and the profile is loaded again in onRestart.
 */
package com.calvaria.feat_member_profile.my_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.adapter.AttachmentAdapter;
import com.calvaria.feat_member_profile.adapter.AwardAdapter;
import com.calvaria.feat_member_profile.adapter.EducationAdapter;
import com.calvaria.feat_member_profile.adapter.ExperienceAdapter;
import com.calvaria.feat_member_profile.adapter.LanguageAdapter;
import com.calvaria.feat_member_profile.adapter.SectionAdapter;
import com.calvaria.feat_member_profile.adapter.SkillAdapter;
import com.calvaria.feat_member_profile.databinding.ProfileDetailsBinding;
import com.calvaria.feat_member_profile.di.DaggerProfileComponent;
import com.calvaria.feat_member_profile.my_profile.forms.IndexationDialog;
import com.calvaria.feat_member_profile.my_profile.forms.ProfileCompletionDialog;
import com.calvaria.feat_member_profile.my_profile.forms.ProfileInfoDialog;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileLocationFragment;
import com.calvaria.feat_member_profile.step.ProfileStep;
import com.calvaria.feat_member_profile.step.ProfileStepResolver;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowActivity;
import com.calvaria.feat_profile_views.ProfileViewsActivity;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The signed-in member's own profile. Every section has an add or edit action that opens the
 * matching editor; the profile is reloaded when an editor returns.
 */
public final class MyProfileActivity extends BaseActivity implements MyProfileState {

    /**
     * Request code shared by every editor launch and by the completion flow, so a result cannot
     * tell them apart by code.
     */
    private static final int REQUEST_EDIT_PROFILE = 1;

    /**
     * Filled by injectDependencies through the Dagger component; onCreate builds the view model
     * from it, so injection has to happen before onCreate reaches that line.
     */
    public ProfileViewModelFactory viewModelFactory;

    public RemoteConfigFetcher remoteConfig;

    /**
     * Read by the education adapter and by the step resolver in bindProfile.
     */
    public BasePreferencesManager preferences;

    /**
     * Shared by the attachment adapter and the section adapter.
     */
    public AttachmentPicker attachmentPicker;

    public AnalyticsLogger analytics;

    /**
     * Set in onCreate; its profile variable holds the last successfully loaded profile and is null
     * until the first load succeeds.
     */
    private ProfileDetailsBinding binding;

    private MyProfileViewModel viewModel;

    private ExperienceAdapter experienceAdapter;

    private EducationAdapter educationAdapter;

    private LanguageAdapter languageAdapter;

    private SkillAdapter skillAdapter;

    private AttachmentAdapter attachmentAdapter;

    private AwardAdapter awardAdapter;

    private SectionAdapter sectionAdapter;

    @Override
    public String getScreenName() {
        return "MyProfileActivity";
    }

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        // Builds a profile component from this activity and the app-wide core component, then
        // writes the public fields above.
        DaggerProfileComponent.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectMyProfileActivity(this);
    }

    public final MyProfileViewModel getViewModel() {
        return viewModel;
    }

    public final ProfileDetailsBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any listener or observer below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        // ViewModelProviders keeps the same view model across configuration changes, so each
        // recreation runs the loads at the end of onCreate again against that instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyProfileViewModel.class);

        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.secondaryToolbar.setNavigationOnClickListener(view -> finish());
        binding.setMyProfileState(this);
        // Retry of the loading state reloads the whole profile.
        binding.setMedia(() -> viewModel.loadMyProfile());
        // The location banner asks for the location of the profile.
        binding.setSkillItem(() -> {
            // Does nothing until a profile has loaded; the callback ignores the updated value and
            // reloads the whole profile instead.
            MemberDetails profile = binding.getProfile();
            if (profile != null) {
                ProfileLocationFragment.FACTORY.newInstance(profile, updated -> {
                    viewModel.loadMyProfile();
                    return Unit.INSTANCE;
                }).show(getSupportFragmentManager(), "profile_location");
            }
        });
        // Dismissing the ability test banner hides it until the profile is loaded again.
        binding.setListItem(() -> binding.setStep(ProfileStep.none));

        // The app bar offset becomes a 0..1 opacity for the header counters, which are clickable
        // only when fully shown.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // With a total scroll range of 200 and an offset of -100, ratio is 1 - 100/200 = 0.5,
            // and the middle branch gives 2 * (0.5 - 0.4) = 0.2. The middle line meets both
            // clamps, giving 0 at a ratio of 0.4 and 1 at 0.9.
            float ratio = 1.0F - (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
            if (ratio > 0.9F) {
                binding.setRating(1.0F);
            } else if (ratio < 0.4F) {
                binding.setRating(0.0F);
            } else {
                binding.setRating(2 * (ratio - 0.4F));
            }
        });
        // Starts fully shown before the first offset callback arrives.
        binding.setRating(1.0F);

        // The adapters have to be created before the profile observer can call bindProfile on
        // them.
        setUpLists();

        // expand and collapse in the click handlers change this state, which flows back into the
        // binding's expansion variable.
        binding.descriptionText.getState().observe(this, state -> binding.setExpansion(state));

        // The page shows once the profile is in (secondaryDetail); the ability test sections follow the latest attempt (detail).
        viewModel.getMyProfileLiveData().observe(this, resource -> {
            binding.setSecondaryDetail(resource);
            // Loading and error states only update secondaryDetail, so the lists keep whatever the
            // last success put in them.
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                bindProfile(resource.getData());
            }
        });
        viewModel.getAbilityTestLiveData().observe(this, resource -> {
            binding.setDetail(resource);
            // On any other status, level and visible keep their previous values; a success with no
            // attempt sets visible to false.
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS) {
                binding.setLevel(resource.getData());
                binding.setVisible(resource.getData() != null);
            }
        });

        // Both loads start on every onCreate; onRestart repeats only the profile load.
        viewModel.loadMyProfile();
        viewModel.loadAbilityTest();
    }

    private void setUpLists() {
        // The edit callbacks open the editor on that entry's id, and the organization callbacks
        // build the organization page from the id, type, name and avatar the entry carries.
        experienceAdapter = new ExperienceAdapter(this, true, experience -> {
            openEditor(EditProfileType.EDIT_EXPERIENCE, experience.getId());
            return Unit.INSTANCE;
        }, company -> {
            startActivity(Navigator.INSTANCE.organizationIntent(this, company.getId(), company.getType(),
                    company.getName(), company.getAvatar()));
            return Unit.INSTANCE;
        });
        educationAdapter = new EducationAdapter(this, preferences, true, education -> {
            openEditor(EditProfileType.EDIT_EDUCATION, education.getId());
            return Unit.INSTANCE;
        }, school -> {
            startActivity(Navigator.INSTANCE.organizationIntent(this, school.getId(), school.getType(),
                    school.getName(), school.getAvatar()));
            return Unit.INSTANCE;
        });
        languageAdapter = new LanguageAdapter(this);
        skillAdapter = new SkillAdapter();
        attachmentAdapter = new AttachmentAdapter(attachmentPicker);
        awardAdapter = new AwardAdapter(true, award -> {
            openEditor(EditProfileType.EDIT_AWARD, award.getId());
            return Unit.INSTANCE;
        });
        sectionAdapter = new SectionAdapter(attachmentPicker, true, section -> {
            openEditor(EditProfileType.EDIT_SECTION, section.getId());
            return Unit.INSTANCE;
        }, link -> {
            // The link is logged under the my_profile source before it is parsed and opened in a
            // custom tab.
            analytics.logOpenCustomTabs("my_profile", link.getUrl());
            openCustomTab(getCustomTabsIntentBuilder(this, false).build(),
                    android.net.Uri.parse(link.getUrl()));
            return Unit.INSTANCE;
        });

        // The lists scroll with the page, not on their own.
        binding.experienceList.setAdapter(experienceAdapter);
        binding.experienceList.setNestedScrollingEnabled(false);
        binding.interestsList.setAdapter(educationAdapter);
        binding.interestsList.setNestedScrollingEnabled(false);
        binding.languagesList.setAdapter(languageAdapter);
        binding.languagesList.setNestedScrollingEnabled(false);
        // Overriding canScrollVertically keeps the skill chips from scrolling inside the page, in
        // the same way that disabling nested scrolling does for the other lists.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        binding.skillsList.setLayoutManager(layoutManager);
        binding.skillsList.setAdapter(skillAdapter);
        binding.skillsList.setNestedScrollingEnabled(false);
        binding.actionList.setAdapter(attachmentAdapter);
        binding.actionList.setNestedScrollingEnabled(false);
        binding.certificatesList.setLayoutManager(new LinearLayoutManager(this));
        binding.certificatesList.setAdapter(awardAdapter);
        binding.certificatesList.setNestedScrollingEnabled(false);
        binding.extraList.setAdapter(sectionAdapter);
        binding.extraList.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the header and every section from the loaded profile.
     */
    private void bindProfile(MemberDetails profile) {
        // Set first, because the click handlers and openEditor read the profile back from the
        // binding.
        binding.setProfile(profile);
        binding.setName(profile.getAvatar());
        // Resolved again from the preferences and the profile on each load, which replaces the
        // none step left by a dismissal.
        binding.setStep(ProfileStepResolver.instance.resolveStep(preferences, profile));
        // A completion of 60 becomes the argument "60%" to the percent_complete string.
        binding.setHeadline(new SpannableString(getString(R.string.percent_complete, profile.getCompletion() + "%")));
        binding.setBio(new SpannableString(profile.highlightedSpecialty()));

        experienceAdapter.setExperiences(profile.getExperiences());
        educationAdapter.setEducations(profile.getEducations());
        languageAdapter.setLanguages(profile.getLanguages());
        skillAdapter.setSkills(profile.getSkills());
        // CVs first, then the other attachments, in one list.
        ArrayList attachments = new ArrayList();
        attachments.addAll(profile.getCvs());
        attachments.addAll(profile.getAttachments());
        attachmentAdapter.replaceItems(attachments);
        awardAdapter.setAwards(profile.getAwards());
        sectionAdapter.setSections(profile.getSections());
    }

    private void openEditor(EditProfileType type) {
        // Add types and whole-section types carry no entry, so itemId is 0.
        openEditor(type, 0L);
    }

    /** The editor of the type; an edit type opens the entry of itemId. */
    private void openEditor(EditProfileType type, long itemId) {
        // Passes whatever profile the binding holds, which is null if an editor is opened before
        // the first successful load.
        startActivityForResult(
                Navigator.INSTANCE.editMemberProfileIntent(this, type, binding.getProfile(), itemId),
                REQUEST_EDIT_PROFILE);
    }

    /** Back from an editor, the completion flow or the location check's editor: any part of the profile may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This runs whenever the screen comes back after being stopped, so closing the views page,
        // the connections page or an organization page also reloads the profile.
        viewModel.loadMyProfile();
    }

    @Override
    public void onHeaderEditClick() {
        openEditor(EditProfileType.PICTURE_NAME);
    }

    /**
     * The first counter of the header is the profile views; the screen pages up to its count.
     */
    @Override
    public void onFollowersClick() {
        MemberDetails profile = binding.getProfile();
        if (profile != null) {
            // The followers count travels as the profile_views_count extra.
            startActivity(new Intent(this, ProfileViewsActivity.class).putExtra("profile_views_count", profile.getFollowersCount()));
        }
    }

    /**
     * The second counter of the header is the connections.
     */
    @Override
    public void onFollowingClick() {
        MemberDetails profile = binding.getProfile();
        if (profile != null) {
            // Opens the connections list for this member id, passing along the connection count.
            startActivity(Navigator.INSTANCE.memberConnectionsIntent(this, profile.getId(), profile.getConnectionCount()));
        }
    }

    @Override
    public void onCompleteProfileClick() {
        // Uses the same request code as the editors; its changes are picked up by the reload in
        // onRestart.
        startActivityForResult(new Intent(this, CompletionFlowActivity.class), REQUEST_EDIT_PROFILE);
    }

    @Override
    public void onAddSummaryClick() {
        openEditor(EditProfileType.INTRODUCTION);
    }

    @Override
    public void onEditSummaryClick() {
        openEditor(EditProfileType.INTRODUCTION);
    }

    @Override
    public void onExpandSummaryClick() {
        binding.descriptionText.expand();
    }

    @Override
    public void onCollapseSummaryClick() {
        binding.descriptionText.collapse();
    }

    @Override
    public void onExperiencesClick() {
        openEditor(EditProfileType.ADD_EXPERIENCE);
    }

    @Override
    public void onAddLanguageClick() {
        openEditor(EditProfileType.LANGUAGES);
    }

    @Override
    public void onEditLanguagesClick() {
        openEditor(EditProfileType.LANGUAGES);
    }

    @Override
    public void onEducationsClick() {
        openEditor(EditProfileType.ADD_EDUCATION);
    }

    @Override
    public void onAddSkillClick() {
        openEditor(EditProfileType.SKILLS);
    }

    @Override
    public void onEditSkillsClick() {
        openEditor(EditProfileType.SKILLS);
    }

    @Override
    public void onAddCertificateClick() {
        openEditor(EditProfileType.ATTACHMENTS);
    }

    @Override
    public void onEditCertificatesClick() {
        openEditor(EditProfileType.ATTACHMENTS);
    }

    @Override
    public void onAwardsClick() {
        openEditor(EditProfileType.ADD_AWARD);
    }

    @Override
    public void onSectionsClick() {
        openEditor(EditProfileType.ADD_SECTION);
    }

    /**
     * A tap on the visibility row flips the visibility switch.
     */
    @Override
    public void onAvailabilityClick() {
        MemberDetails profile = binding.getProfile();
        if (profile != null) {
            // A null allow-indexation value counts as off, so tapping a profile that has no value
            // turns visibility on.
            onAvailabilityChanged(!Boolean.TRUE.equals(profile.getAllowIndexation()));
        }
    }

    @Override
    public void onAvailabilityInfoClick() {
        ProfileInfoDialog.companion.create().show(getSupportFragmentManager(), "profile_info_dialog");
    }

    /**
     * Turns the profile's visibility outside the app on or off; the dialog explains the new state.
     */
    @Override
    public void onAvailabilityChanged(boolean checked) {
        if (checked) {
            // The view model receives a callback that shows the dialog for the new state, and the
            // view model decides when it runs.
            viewModel.enableFlag(() -> {
                IndexationDialog.companion.create(true).show(getSupportFragmentManager(), "indexation_dialog");
                return Unit.INSTANCE;
            });
        } else {
            viewModel.disableFlag(() -> {
                IndexationDialog.companion.create(false).show(getSupportFragmentManager(), "indexation_dialog");
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onAddEligibilityClick() {
        openEditor(EditProfileType.PERSONAL_INFORMATION);
    }

    @Override
    public void onEditEligibilityClick() {
        openEditor(EditProfileType.PERSONAL_INFORMATION);
    }

    @Override
    public void onAddPhoneClick() {
        openEditor(EditProfileType.CONTACT);
    }

    @Override
    public void onEditPhoneClick() {
        openEditor(EditProfileType.CONTACT);
    }

    @Override
    public void onAddLocationClick() {
        openEditor(EditProfileType.LOCATION);
    }

    @Override
    public void onEditAttachmentsClick() {
        openEditor(EditProfileType.CVS);
    }

    @Override
    public void onAddAttachmentClick() {
        openEditor(EditProfileType.CVS);
    }

    @Override
    public void onStatusClick() {
        MemberDetails profile = binding.getProfile();
        if (profile != null) {
            // Does nothing before the first load; after that, the dialog receives the current
            // profile.
            ProfileCompletionDialog.companion.create(profile).show(getSupportFragmentManager(), "profile_completion_dialog");
        }
    }

    /**
     * The CV parsing banner opens the CV editor, which fills the profile from an uploaded CV.
     */
    @Override
    public void onProfileAction() {
        openEditor(EditProfileType.CVS);
    }

    @Override
    public void onAttemptClick(Attempt attempt) {
        // The attempt is not read; every attempt opens the same landing page as the primary
        // action.
        startActivity(Navigator.INSTANCE.openAbilityTestLandingPageIntent(this));
    }

    @Override
    public void onPrimaryAction() {
        startActivity(Navigator.INSTANCE.openAbilityTestLandingPageIntent(this));
    }
}
