/*
 * Runs a step-by-step profile completion flow. It gets the member's starting profile from the
 * saved bundle, an intent extra or a load through ProfileEditionViewModel, and hands it to
 * CompletionFlowNavigator. For each step the navigator emits through stepState, it shows one edit
 * fragment. Callbacks on the data-binding layout drive saving, moving between steps and exiting,
 * and each transition is logged to analytics. The original profile, step index, edited profile,
 * unsaved-changes flag and current fragment go into the bundle, so a recreated activity resumes on
 * the same step.
 */
package com.calvaria.feat_member_profile_completion_flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_member_profile_completion_flow.di.CompletionFlowComponentImpl
import com.calvaria.feat_member_profile_completion_flow.view.ProfileCompletionFlowBinding
import com.calvaria.feat_member_profile_edition.BaseEditFragment
import com.calvaria.feat_member_profile_edition.EditMyProfileViewModelFactory
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment
import com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment
import com.calvaria.feat_member_profile_edition.personal_information.EditPersonalInformationFragment
import com.calvaria.feat_member_profile_edition.phone.PhoneFragment
import com.calvaria.feat_member_profile_edition.skills.EditSkillsFragment
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.Experience
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.keyboard.KeyboardHelper
import com.calvaria.utils.permissions.PermissionsManager
import com.calvaria.utils.toast.ToastFactory
import javax.inject.Inject

class CompletionFlowActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: EditMyProfileViewModelFactory
    @Inject
    lateinit var analyticsModule: AnalyticsLogger
    @Inject
    lateinit var toaster: ToastFactory
    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Holds the original profile, the step list, the current index, the progress value and the
     * stepState LiveData; the activity moves between steps only through initSteps, nextStep and
     * previousStep.
     */
    @Inject
    lateinit var completionFlowHelper: CompletionFlowNavigator

    /**
     * Built lazily, so viewModelFactory must already be injected when onCreate first reads the
     * view model.
     */
    private val viewModel: ProfileEditionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ProfileEditionViewModel::class.java)
    }

    lateinit var binding: ProfileCompletionFlowBinding
    /**
     * Fragment for the step on screen; activity results are forwarded to it and it is saved into
     * the bundle under EDIT_PROFILE_FRAGMENT.
     */
    private var currentFragment: BaseEditFragment? = null
    /**
     * Kept so onPause can dismiss the confirmation dialog.
     */
    private var exitDialog: ExitCompletionFlowDialogFragment? = null

    override fun injectDependencies() {
        CompletionFlowComponentImpl.builder()
            .context(this)
            .appComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .inject(this)
    }

    override fun getScreenName(): String = "CompletionFlowActivity"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While no step fragment exists yet, results stop at the base class.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back never finishes directly; onExitRequested decides between leaving at once and asking
        // for confirmation.
        onExitRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_completion_flow
        )

        // Only a SUCCESS resource with data starts the flow; the step index comes from the bundle
        // and is 0 on a fresh start. Loading and error states only reach the binding, where the
        // retry tap can reload.
        viewModel.myProfileLiveData.observe(
            this,
            Observer { resource ->
                binding.setResource(resource)
                if (resource?.status == ResourceStatus.SUCCESS) {
                    val originalProfile = resource.data
                    if (originalProfile != null) {
                        initFlow(
                            originalProfile,
                            savedInstanceState?.getInt(CURRENT_STEP, 0) ?: 0,
                            savedInstanceState
                        )
                    }
                }
            }
        )

        // Holds the edited copy of the profile; null values are ignored, so the binding keeps the
        // last non-null profile.
        viewModel.profileLiveData.observe(
            this,
            Observer { profile ->
                if (profile != null) {
                    binding.setProfile(profile)
                }
            }
        )

        viewModel.saveStateLiveData.observe(
            this,
            Observer { saveState ->
                binding.setSaveState(saveState)
            }
        )

        binding.setListener(object : CompletionFlowCallbacks {

            override fun onBack() = onExitRequested()

            // Logs the step being left and moves back one step without saving.
            override fun onFinish() {
                completionFlowHelper.stepState.value?.let {
                    analyticsModule.logGoToPreviousCompletionFlowStep(it.step.name)
                }
                completionFlowHelper.previousStep()
            }

            // Asks the fragment to bind its edits into a profile. On success it logs the
            // completion percentage (0 when no profile comes back) and finishes with the edited
            // profile as result. On failure it shows a toast and logs a failed save with the error
            // text. With no fragment shown, nothing happens.
            override fun onNext() {
                currentFragment?.bindViewModel(
                    {
                        completionFlowHelper.stepState.value?.let { state ->
                            analyticsModule.logFinishCompletionFlow(state.step.name, it?.completion ?: 0)
                        }
                        finishActivity(true)
                    },
                    { error ->
                        toaster.createEmptyToast()
                        completionFlowHelper.stepState.value?.let { state ->
                            analyticsModule.logSaveCompletionFlowStep(state.step.name, false, error.toString()
                            )
                        }
                    }
                )
            }

            // Logs the current step as skipped and advances without saving anything.
            override fun onRetry() {
                completionFlowHelper.stepState.value?.let {
                    analyticsModule.logSkipCompletionFlowStep(it.step.name)
                }
                completionFlowHelper.nextStep()
            }

            // Saves before advancing: the bound profile goes to the navigation view, and nextStep
            // runs only inside its completion callback. A null bound profile neither saves nor
            // advances.
            override fun onSkip() {
                currentFragment?.bindViewModel(
                    {
                        if (it != null) {
                            binding.navigationView.saveProfile(it) {
                                completionFlowHelper.stepState.value?.let { state ->
                                    analyticsModule.logSaveCompletionFlowStep(state.step.name, true, "")
                                }
                                completionFlowHelper.nextStep()
                            }
                        }
                    },
                    { error ->
                        toaster.createEmptyToast()
                        completionFlowHelper.stepState.value?.let { state ->
                            analyticsModule.logSaveCompletionFlowStep(state.step.name, false, error.toString()
                            )
                        }
                    }
                )
            }
        })
        // Tapping the retry view reloads the member profile through the delayed load.
        binding.setAdapter(object : SingleActionListener {
            override fun onTap() = viewModel.loadMyProfileDelayed()
        })

        // When the keyboard shows, content is shifted down by its own full height and the progress
        // frame is anchored only below the navigation view; when it hides, content returns to 0
        // and the frame sits between navigation and content.
        KeyboardHelper.addKeyboardListener(this) {
            // Adjust layout to keyboard visibility
            if (it) {
                binding.contentLayout.translationY = binding.contentLayout.height.toFloat()
                binding.progressFrame.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.BELOW, R.id.navigation_view)
                }
            } else {
                binding.contentLayout.translationY = 0f
                binding.progressFrame.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.BELOW, R.id.navigation_view)
                    addRule(RelativeLayout.ABOVE, R.id.content_layout)
                }
            }
        }

        // Stays true until showStep sets loading from the current step index.
        binding.setLoading(true)

        // Starting profile in priority order: saved bundle, then intent extra, then a load. An
        // extra that cannot be read becomes an empty MemberDetails. A bundle key holding null sets
        // nothing and starts no load. Values set here reach the observer above once the activity
        // is started, after onCreate finishes.
        if (savedInstanceState?.containsKey(ORIGINAL_PROFILE) == true) {
            val previousProfile =
                savedInstanceState.getParcelable<MemberDetails>(ORIGINAL_PROFILE)
            if (previousProfile != null) {
                viewModel.myProfileLiveData.value = Resource.factory.success(previousProfile)
            }
        } else if (intent.hasExtra(ORIGINAL_PROFILE)) {
            val previousProfile = intent.getParcelableExtra<MemberDetails>(ORIGINAL_PROFILE)
            viewModel.myProfileLiveData.value = previousProfile?.let {
                Resource.factory.success(it)
            } ?: Resource.factory.success(MemberDetails())
        } else {
            viewModel.loadMyProfile()
        }
        // The edited profile restored from the bundle wins. Otherwise it is seeded from the
        // starting profile, which is still null here when the profile is being loaded.
        if (savedInstanceState?.containsKey(PROFILE) == true) {
            val previousProfile = savedInstanceState.getParcelable<MemberDetails>(PROFILE)
            if (previousProfile != null) {
                viewModel.profileLiveData.value = previousProfile
                binding.navigationView.setProfile(previousProfile)
            }
        } else {
            viewModel.profileLiveData.value = viewModel.myProfileLiveData.value?.data
        }
        // Restores whether the step had unsaved edits, so the navigation buttons keep their
        // enabled state.
        binding.enabled = savedInstanceState?.getBoolean(HAS_UNSAVED_CHANGES, false) ?: false
    }

    override fun onPause() {
        super.onPause()
        // An open exit dialog is dropped on pause, so the user has to ask to exit again.
        exitDialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentFragment?.let {
            supportFragmentManager.putFragment(
                outState,
                EDIT_PROFILE_FRAGMENT,
                it
            )
        }
        // The original profile is read back from the navigator, so it survives recreation even
        // when it first came from a load.
        outState.run {
            putParcelable(ORIGINAL_PROFILE, completionFlowHelper.profile)
            putInt(CURRENT_STEP, completionFlowHelper.currentIndex)
            viewModel.profileLiveData.value?.let { putParcelable(PROFILE, it) }
            // Binding is lateinit, so the flag is written only after setContentView has run.
            if (::binding.isInitialized) {
                putBoolean(HAS_UNSAVED_CHANGES, binding.enabled ?: false)
            }
        }
    }
    /**
     * Compares completion of the original and edited profiles. Example: start 40 and edited 40
     * logs the exit and finishes without a result. Edited 55, or no edited profile, shows the
     * dialog, and confirming it finishes with the edited profile as result.
     */
    private fun onExitRequested() {
        val startProfile = completionFlowHelper.profile.completion
        val savedProfile = viewModel.profileLiveData.value
        if (savedProfile != null && startProfile == savedProfile.completion) {
            if (::binding.isInitialized) {
                val currentProfile = binding.profile
                val stepState = completionFlowHelper.stepState.value
                if (currentProfile != null && stepState != null) {
                    analyticsModule.logExitCompletionFlow(stepState.step.name, currentProfile.completion)
                }
            }
            finishActivity(false)
        } else {
            exitDialog = ExitCompletionFlowDialogFragment.FACTORY.newInstance {
                if (::binding.isInitialized) {
                    val currentProfile = binding.profile
                    val stepState = completionFlowHelper.stepState.value
                    if (currentProfile != null && stepState != null) {
                        analyticsModule.logExitCompletionFlow(stepState.step.name, currentProfile.completion)
                    }
                }
                finishActivity(true)
            }
            exitDialog?.show(
                supportFragmentManager, EXIT_COMPLETION_FLOW_DIALOG_FRAGMENT_TAG
            )
        }
    }

    /**
     * The navigator gets its profile and the step observer before initSteps runs. The bundle is
     * captured so the first step shown can reuse the saved fragment.
     */
    private fun initFlow(
        originalProfile: MemberDetails,
        currentIndex: Int,
        savedInstanceState: Bundle?
    ) {
        completionFlowHelper.profile = originalProfile
        completionFlowHelper.stepState.observe(
            this,
            Observer { step ->
                if (step != null) showStep(step, savedInstanceState)
            }
        )
        completionFlowHelper.initSteps(currentIndex)
        binding.navigationView.setProfile(originalProfile)
    }

    /**
     * Maps each step to its editor, built from the given profile.
     */
    private fun createStepFragment(step: CompletionStep, profile: MemberDetails): BaseEditFragment {
        val fragment: BaseEditFragment = when (step) {
            CompletionStep.PERSONAL_INFORMATION -> EditPersonalInformationFragment.newInstance(profile)
            // Experience and education edit the first existing entry, or a fresh empty one when
            // the list is empty; the false argument is passed on to the editor.
            CompletionStep.EXPERIENCE -> ExperienceEditFragment.newInstance(
                profile,
                if (profile.experiences.isEmpty()) Experience() else profile.experiences.first(),
                false
            )
            CompletionStep.EDUCATION -> EditEducationFragment.newInstance(
                profile,
                if (profile.educations.isEmpty()) Education() else profile.educations.first(),
                false
            )
            CompletionStep.LANGUAGES -> EditLanguagesFragment.Companion.newInstance(profile)
            CompletionStep.SKILLS -> EditSkillsFragment.newInstance(profile)
            CompletionStep.INTRODUCTION -> IntroductionEditFragment.newInstance(profile.introduction)
            CompletionStep.ATTACHMENTS -> ProfileEditFragment.newInstance(profile)
            CompletionStep.CONTACT -> PhoneFragment.newInstance(profile)
            // Uses the edit2 ProfileEditFragment, a different class from the one the ATTACHMENTS
            // step uses.
            CompletionStep.PICTURE -> com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment.newInstance(profile)
            // FULL reuses the introduction editor.
            CompletionStep.FULL -> IntroductionEditFragment.newInstance(profile.introduction)
        }
        Log.d(TAG, "retrieved fragment for step $step")
        return fragment
    }

    private fun getStepTitle(step: CompletionStep): String {
        return getString(
            when (step) {
                CompletionStep.PERSONAL_INFORMATION -> R.string.add_new_personal_information
                CompletionStep.EXPERIENCE -> R.string.add_new_experience
                CompletionStep.EDUCATION -> R.string.add_new_education
                CompletionStep.LANGUAGES -> R.string.add_a_new_language
                CompletionStep.SKILLS -> R.string.add_your_skills
                CompletionStep.INTRODUCTION -> R.string.about_me
                CompletionStep.ATTACHMENTS -> R.string.attachments
                CompletionStep.CONTACT -> R.string.contact_information
                CompletionStep.PICTURE -> R.string.profile_picture_and_name
                // FULL shows the skills title even though its fragment is the introduction editor.
                CompletionStep.FULL -> R.string.skills
            }
        )
    }

    /**
     * Builds or restores the fragment for a step, wires its callbacks, swaps it into the container
     * and updates titles, flags and hints on the binding.
     */
    private fun showStep(step: CompletionFlowNavigator.NewStep, savedInstanceState: Bundle?) {
        Log.d(TAG, "Going to step $step")
        analyticsModule.logViewCompletionFlowStep(step.step.name)
        binding.setTitle(getStepTitle(step.step))
        // The saved fragment is reused only when a bundle exists and the step is not marked
        // isSkipSavedStep. Otherwise a new fragment is built from the edited profile, or from the
        // original if none exists yet.
        currentFragment = if (savedInstanceState != null && !step.isSkipSavedStep) {
            supportFragmentManager.getFragment(savedInstanceState, EDIT_PROFILE_FRAGMENT) as BaseEditFragment
        } else {
            createStepFragment(step.step, viewModel.profileLiveData.value ?: completionFlowHelper.profile)
        }
        // Only the picture step gets permission hooks, both routed through the permissions manager
        // with this activity.
        if (step.step == CompletionStep.PICTURE) {
            currentFragment?.checkPermission = { permission, listener ->
                permissionsManager.requestPermission(
                    this, binding.coordinator, permission, listener
                )
            }
            currentFragment?.setCheckPermissions { permissions, listener ->
                permissionsManager.requestPermissions(this, ArrayList(permissions), listener)
            }
        }
        // While a step has changes, the navigator's progress is shown as extra completion, and the
        // buttons enable. Example: progress 10 with changes adds 10, without changes adds 0. On
        // the picture step an edit2 fragment whose hasNewPicture is false always adds 0.
        currentFragment?.unsavedChanges = { hasChanges ->
            if (step.step == CompletionStep.PICTURE) {
                if (currentFragment is com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment &&
                    (currentFragment as com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment).hasNewPicture == false) {
                    binding.navigationView.setAdditionalCompletion(0)
                } else {
                    binding.navigationView.setAdditionalCompletion(if (hasChanges) completionFlowHelper.progress else 0)
                }
            } else
                binding.navigationView.setAdditionalCompletion(if (hasChanges) completionFlowHelper.progress else 0)
            binding.enabled = hasChanges
        }
        // Replace drops the previous step's fragment from the container.
        currentFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    it
                ).commit()
        }
        // A restored fragment gets back its saved unsaved-changes flag; a newly built one starts
        // disabled.
        binding.enabled =
            if (savedInstanceState != null && !step.isSkipSavedStep) savedInstanceState.getBoolean(
                HAS_UNSAVED_CHANGES, false
            )
            else false
        // Loading is set true only on the first step (index 0) and cleared on every later step.
        binding.setLoading(completionFlowHelper.currentIndex == 0)
        // Footer appears only on the last step; with 10 steps that is index 9.
        binding.setShowFooter(completionFlowHelper.currentIndex == completionFlowHelper.steps.lastIndex)
        // Contact and attachments steps swap the hint for a subtitle; every other step gets an
        // empty subtitle.
        binding.setShowHint(step.step != CompletionStep.CONTACT && step.step != CompletionStep.ATTACHMENTS)
        binding.setSubtitle(when (step.step) {
            CompletionStep.CONTACT -> getString(R.string.hint_contact)
            CompletionStep.ATTACHMENTS -> getString(R.string.hint_attachments)
            else -> ""
        })
    }

    /**
     * As task root, it opens the member's profile screen instead of just closing. Otherwise, with
     * retainAuto and an edited profile, it returns RESULT_OK carrying that profile under
     * MEMBER_PROFILE; in all other cases it finishes without setting a result.
     */
    private fun finishActivity(retainAuto: Boolean) {
        if (isTaskRoot) {
            startActivity(Navigator.myProfileIntent(this))
            finish()
        } else {
            if (retainAuto) {
                viewModel.profileLiveData.value?.let {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(MEMBER_PROFILE, it)
                    })
                    finish()
                } ?: finish()
            } else
                finish()
        }
    }

    companion object {
        private const val TAG = "CompletionFlowActivity"
        private const val EDIT_PROFILE_FRAGMENT = "edit_profile_fragment"
        private const val MEMBER_PROFILE = "member_profile"
        /**
         * Serves both as the intent extra key and as the bundle key for the starting profile.
         */
        private const val ORIGINAL_PROFILE = "original_member_profile"
        private const val CURRENT_STEP = "current_step_index"
        private const val HAS_UNSAVED_CHANGES = "has_unsaved_changes"
        private const val PROFILE = "member_profile"
        private const val EXIT_COMPLETION_FLOW_DIALOG_FRAGMENT_TAG = "exit_profile_completion_flow"
    }
}
