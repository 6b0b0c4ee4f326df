/*
 * Drives the onboarding card. It asks the member to pick an onboarding category and saves that
 * choice in preferences. It then shows that category's steps with a progress counter and plays
 * either a completion or a skip collapse. A host attaches the view binding through
 * setFollowedCompanies, which fills both lists and calls clearSelection to restore a saved choice.
 * chooseOption and clearSelection then run refreshProgress, which loads each step's done flag from
 * preferences into the actions adapter. Step taps come back through the OnboardingInteractions
 * object, which logs analytics, opens screens or asks the DialogLauncher for modals. Done flags
 * live on the OnboardingStep enum constants themselves, so every instance in the process shares
 * them.
 */
package com.calvaria.feat_onboarding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.feat_onboarding.adapter.OnboardingActionsAdapter
import com.calvaria.feat_onboarding.binding.QuestionBindingBase
import com.calvaria.feat_onboarding.screens.options.OnboardingOptionsSheet
import com.calvaria.feat_onboarding.profile_modal.ProfileModalFragment
import com.calvaria.feat_onboarding.modals.companies.FollowedCompaniesDialog
import com.calvaria.feat_onboarding.modals.members.ConnectedMembersDialog
import com.calvaria.feat_onboarding.options.OptionsAdapter
import com.calvaria.model.jobsearch.JobSearchTab
import com.calvaria.model.onboarding.OnboardingCategory
import com.calvaria.model.onboarding.OnboardingStep
import com.calvaria.model.onboarding.TipTrigger
import com.calvaria.model.profile.ProfileType
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.runnel.handler.RunnelHandler
import com.calvaria.runnel.dto.MobileOnboardingAction
import com.calvaria.runnel.dto.MobileOnboardingEvent
import com.calvaria.runnel.dto.MobileOnboardingOptionEvent
import com.calvaria.runnel.event.EventType
import com.calvaria.ui.animation.AnimationHelper
import com.calvaria.ui.callbacks.list.ListActions
import com.calvaria.ui.dialog.TwoButtonDialogFragment
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager
import com.calvaria.utils.runAfterDelay

class OnboardingManagerImpl(
  private val context: Context,
  private val analytics: AnalyticsLogger,
  private val runnel: RunnelHandler,
  private val preferences: BasePreferencesManager
) : OnboardingViewModel {
  /**
   * Set only by setFollowedCompanies. chooseOption, clearSelection and the adapter callback check
   * isInitialized before using it, while the animation helpers expect it to be attached already.
   */
  lateinit var binding: QuestionBindingBase
  private var profile: MemberDetails = MemberDetails()
  /**
   * Null until setDialogListener runs; every show request uses a safe call, so a dialog asked for
   * before then is simply not shown.
   */
  private var dialogListener: DialogLauncher? = null
  /**
   * The adapter reports a new progress value and a delay. The bar animates over 300 ms, and a
   * delay of 0 starts animateCompletion after those 300 ms have passed, so the bar reaches its
   * final value first.
   */
  private val actionsAdapter = OnboardingActionsAdapter(preferences, getInteractions()) { progress, delay ->
    if (this::binding.isInitialized) {
      binding.progress.animateToValue(progress, 300L)
      if (delay == 0) runAfterDelay(300L) { animateCompletion() }
    }
  }

  override fun getOption(): OnboardingCategory {
    val category = preferences.updatePreferences.onboardingOption
    // The stored name is turned back into the enum. A blank or unknown name makes valueOf throw,
    // and any exception falls back to all, so an empty preference yields OnboardingCategory.all.
    return try { OnboardingCategory.valueOf(category) } catch (e: Exception) { OnboardingCategory.all }
  }

  override fun setDialogListener(listener: DialogLauncher) {
    dialogListener = listener
  }

  override fun getInteractions(): OnboardingInteractions {
    return object : OnboardingInteractions {
      override fun onActionSelected(action: OnboardingStep) {
        // Logged once a done step's completion has played (ApplyCompletionAction); the click
        // handler below logs the tap separately and opens the target screen.
        analytics.logCompleteOnboardingAction(
          getTrackingName(action),
          preferences.updatePreferences.onboardingOption,
          getSelectedOptions()
        )
      }

      /**
       * Logs first, then opens the explaining modal for the step's group; steps outside these
       * groups do nothing. The counts 5 and 3 given to the dialogs equal the thresholds checked in
       * markProfileActionsDone and markConnectActionsDone.
       */
      override fun onActionInfoClicked(action: OnboardingStep) {
        when (action) {
          OnboardingStep.PROFILE_COMPLETION_JOBS,
          OnboardingStep.PROFILE_COMPLETION_SKILLS,
          OnboardingStep.PROFILE_COMPLETION_NETWORK,
          OnboardingStep.PROFILE_COMPLETION_ALL -> {
            analytics.logOpenProfileOnboardingModal(preferences.updatePreferences.onboardingOption, getSelectedOptions())
            // The modal gets whatever profile setConnectedMembers last stored, or an empty
            // MemberDetails before that.
            dialogListener?.show((ProfileModalFragment.Companion).newInstance(profile), "profile_completion_dialog")
          }
          OnboardingStep.COMPANIES_JOBS,
          OnboardingStep.FOLLOW_COMPANIES_NETWORK,
          OnboardingStep.FOLLOW_COMPANIES_ALL -> {
            analytics.logOpenCompaniesOnboardingModal(preferences.updatePreferences.onboardingOption, getSelectedOptions())
            dialogListener?.show((FollowedCompaniesDialog.Companion).newInstance(5), "followed_companies_dialog")
          }
          OnboardingStep.CONNECT_MEMBERS,
          OnboardingStep.CONNECT_MEMBERS_ALL -> {
            analytics.logOpenMembersOnboardingModal(preferences.updatePreferences.onboardingOption, getSelectedOptions())
            dialogListener?.show((ConnectedMembersDialog.Companion).newInstance(3), "connected_members_dialog")
          }
          else -> {}
        }
      }

      /**
       * Logs the tap under the step's shared tracking name, then launches the screen where the
       * step can be done; steps not listed here, such as the sign-up ones, are only logged.
       */
      override fun onActionCompleted(action: OnboardingStep) {
        analytics.logClickOnboardingAction(
          getTrackingName(action),
          preferences.updatePreferences.onboardingOption,
          getSelectedOptions()
        )
        when (action) {
          OnboardingStep.PROFILE_COMPLETION_JOBS,
          OnboardingStep.PROFILE_COMPLETION_SKILLS,
          OnboardingStep.PROFILE_COMPLETION_NETWORK,
          OnboardingStep.PROFILE_COMPLETION_ALL -> {
            analytics.logGoToMyProfile("onboarding")
            context.startActivity(Navigator.myProfileIntent(context))
          }
          OnboardingStep.JOB_SEEKING_PREFERENCES -> {
            analytics.logGoToEditStatus("onboarding")
            context.startActivity(Navigator.jobSeekingPreferencesIntent(context))
          }
          OnboardingStep.COMPANIES_JOBS,
          OnboardingStep.FOLLOW_COMPANIES_NETWORK,
          OnboardingStep.FOLLOW_COMPANIES_ALL -> {
            analytics.logGoToCompanyDirectory("onboarding")
            context.startActivity(Navigator.companyDirectoryIntent(context))
          }
          // JOB_ALERT and APPLY open the same all-jobs search tab and differ only in the tracking
          // name logged above.
          OnboardingStep.JOB_ALERT -> {
            analytics.logGoToJobSearch("onboarding", null)
            context.startActivity(Navigator.jobSearchResultByTypeIntent(context, JobSearchTab.ALL))
          }
          OnboardingStep.APPLY -> {
            analytics.logGoToJobSearch("onboarding", null)
            context.startActivity(Navigator.jobSearchResultByTypeIntent(context, JobSearchTab.ALL))
          }
          OnboardingStep.READ_ARTICLE,
          OnboardingStep.READ_ARTICLE_ALL -> {
            analytics.logGoToAdviceSection("onboarding")
            context.startActivity(Navigator.adviceSectionIntent(context, false))
          }
          OnboardingStep.DISCOVER_COURSES,
          OnboardingStep.ENROLL_COURSE -> {
            analytics.logGoToCoursesDashboard("onboarding")
            context.startActivity(Navigator.courseDashboardIntent(context, false))
          }
          OnboardingStep.NEWSFEED -> {
            analytics.logGoToNewsfeed("onboarding")
            context.startActivity(Navigator.newsfeedIntent(context, false))
          }
          OnboardingStep.CONNECT_MEMBERS,
          OnboardingStep.CONNECT_MEMBERS_ALL -> {
            analytics.logGoToMemberDirectory("onboarding")
            context.startActivity(Navigator.memberDirectoryIntent(context, null, null, false))
          }
          OnboardingStep.DISCOVER_JOBS -> {
            analytics.logGoToJobSearch("onboarding", null)
            context.startActivity(Navigator.discoverJobsIntent(context))
          }
          else -> {}
        }
      }

      /**
       * Nothing is saved or hidden here; that waits for the dialog's onItemAdded callback.
       */
      override fun onNextClicked() {
        analytics.logOpenSkipOnboardingModal(preferences.updatePreferences.onboardingOption, getSelectedOptions())
        dialogListener?.show((TwoButtonDialogFragment.Companion).newInstance(
          R.drawable.ic_onboarding_skip,
          context.getString(R.string.onboarding_skip_dialog_title),
          context.getString(R.string.onboarding_skip_dialog_message),
          context.getString(R.string.onboarding_skip_dialog_cta_continue),
          context.getString(R.string.onboarding_skip_dialog_cta_skip),
          true,
          object : ListActions {
            // The skipped event carries each non-sign-up step with its done flag. hideLayout then
            // saves the hidden state and collapses the card one second later.
            override fun onItemAdded() {
              analytics.logSkipOnboarding(preferences.updatePreferences.onboardingOption, getSelectedOptions())
              runnel.dispatchEvent(
                EventType.MobileOnboardingSkipped,
                MobileOnboardingEvent(null, null, preferences.updatePreferences.onboardingOption, getActionItems(), 3, null)
              )
              runAfterDelay(1000) { hideLayout() }
            }

            // This callback changes nothing.
            override fun onItemRemoved() { }
          },
          R.color.onboarding_accent,
          TwoButtonDialogFragment.ColorScheme.neutral_80
        ), "skip_onboarding_dialog")
      }

      override fun onSkipClicked() {
        analytics.logOpenChangeOnboardingOptionModal(preferences.updatePreferences.onboardingOption, getSelectedOptions())
        // The sheet receives the manager itself, not the interactions object.
        dialogListener?.show(OnboardingOptionsSheet.newInstance(this@OnboardingManagerImpl), "change_option_bottom_sheet")
      }
    }
  }

  /**
   * School profiles are offered only jobs, network and all; any other type gets every category in
   * enum declaration order.
   */
  override fun getOptions(): List<OnboardingCategory> {
    return if (preferences.devicePreferences.type == ProfileType.school) {
      listOf(OnboardingCategory.jobs, OnboardingCategory.network, OnboardingCategory.all)
    } else {
      OnboardingCategory.values().toList()
    }
  }

  override fun getName(): String = preferences.devicePreferences.name

  /**
   * Stores the profile for the profile modal. When the profile holds enough details, it also marks
   * the four profile-completion steps done on the enum, in preferences and in the adapter.
   */
  override fun setConnectedMembers(profile: MemberDetails) {
    this.profile = profile
    // The profile steps count as done once the profile holds enough details
    val isComplete = profile.location.city.isNotBlank() &&
      profile.languages.any { it.level == 5 } &&
      profile.experiences.isNotEmpty()
    // Returns only when the profile is incomplete, has no work permits, and lacks educations or
    // nationalities. For example, a blank city with one education, one nationality and no work
    // permits still goes on to mark the steps, while the same profile without nationalities
    // returns here.
    if (!isComplete &&
      (profile.educations.isEmpty() || profile.nationalities.isEmpty()) &&
      profile.workPermits.isEmpty()) return
    listOf(
      OnboardingStep.PROFILE_COMPLETION_JOBS,
      OnboardingStep.PROFILE_COMPLETION_SKILLS,
      OnboardingStep.PROFILE_COMPLETION_NETWORK,
      OnboardingStep.PROFILE_COMPLETION_ALL
    ).forEach { step ->
      if (step.done) return
      step.done = true
      // Saving the mark keeps it through later refreshProgress calls, which reload done flags from
      // preferences.
      preferences.updatePreferences.markActionDone(step.name)
      actionsAdapter.updateAction(step)
    }
  }

  /**
   * Attaches the binding and wires both lists: the answers list offers the categories, the options
   * list shows the chosen category's steps. Until this runs, chooseOption and clearSelection
   * cannot change the view.
   */
  override fun setFollowedCompanies(binding: QuestionBindingBase) {
    this@OnboardingManagerImpl.binding = binding

    // A category tap logs it, dispatches an option-chosen event and passes the tapped TextView to
    // chooseOption so the title animation can start from it.
    binding.answersList.adapter = OptionsAdapter { option, tv ->
      analytics.logChooseOnboardingOption(option.name)
      runnel.dispatchEvent(EventType.MobileOnboardingOptionChosen, MobileOnboardingOptionEvent(null, null, option.name, 3, null))
      chooseOption(option, tv)
    }.apply {
      // Each offered category also sends a displayed event, once per call of this method.
      setOptions(this@OnboardingManagerImpl.getOptions().also { list -> list.forEach {
        runnel.dispatchEvent(EventType.MobileOnboardingOptionDisplayed, MobileOnboardingOptionEvent(null, null, it.name, 3, null))
      }})
    }

    // Categories wrap into centred rows, and vertical scrolling is turned off.
    binding.answersList.layoutManager = object : FlexboxLayoutManager(context) {
      override fun canScrollVertically(): Boolean = false
    }.apply {
      flexDirection = FlexDirection.ROW
      justifyContent = JustifyContent.CENTER
    }

    binding.optionsList.adapter = actionsAdapter
    binding.optionsList.layoutManager = NonScrollableLinearLayoutManager(context)

    // Logs which screen the member lands on: the question when no category is saved, otherwise the
    // saved option.
    val selectedOption = preferences.updatePreferences.onboardingOption
    if(selectedOption.isBlank()) {
      analytics.logViewOnboarding("question", preferences.updatePreferences.onboardingOption)
    } else {
      analytics.logViewOnboarding("option", selectedOption)
    }


    // Restores the question step or the saved category now that the binding exists.
    clearSelection()
  }

  /**
   * Switches the card to the chosen category and reloads its steps. The title animation runs only
   * when the card was still on the first question and a view was given.
   */
  override fun chooseOption(option: OnboardingCategory, view: TextView?) {
    preferences.updatePreferences.setOnboardingOption(option.name)
    // The choice is saved even with no binding attached, so a later clearSelection shows it.
    if (!this::binding.isInitialized) return
    binding.setCategory(option)
    refreshProgress(option)

    if (binding.questionStep == TipTrigger.first_question && view != null) animateChosenTitle(view)
  }

  /**
   * Sets the card to match the saved choice: first_question when nothing is saved, otherwise
   * option_chosen with the category's steps. Unlike getOption there is no fallback, so a saved
   * name that is not an enum constant makes valueOf throw.
   */
  override fun clearSelection() {
    if (!this::binding.isInitialized) return
    val selectedOption = preferences.updatePreferences.onboardingOption
    if (selectedOption.isBlank()) {
      binding.questionStep = TipTrigger.first_question
    } else {
      binding.questionStep = TipTrigger.option_chosen
      val category = OnboardingCategory.valueOf(selectedOption)
      binding.setCategory(category)
      refreshProgress(category)
    }
  }

  /**
   * The subtitle appears to grow out of the tapped answer. It is first placed over the tapped view
   * at that view's size, then animated back to its own place at full size.
   */
  private fun animateChosenTitle(view: TextView) {
    // The target is read before the subtitle moves, because afterwards x and y would hold the
    // tapped view's position.
    val targetX = binding.subtitle.x
    val targetY = binding.subtitle.y

    // The scale is the width ratio, and the top-left pivot keeps the scaled subtitle aligned with
    // the tapped view's left edge. A 120 px answer and a 300 px subtitle give a start scale of 0.4
    // that grows to 1.
    val scaleValue = view.width.toFloat() / binding.subtitle.width
    binding.subtitle.pivotX = 0f; binding.subtitle.pivotY = 0f
    binding.subtitle.scaleX = scaleValue; binding.subtitle.scaleY = scaleValue

    // The tapped view's x and y are relative to its parent, so the parent's offset is added; the
    // cast requires that parent to be a LinearLayout.
    binding.subtitle.x = view.x + (view.parent as LinearLayout).x
    binding.subtitle.y = view.y + (view.parent as LinearLayout).y

    val hiddenViews = listOf(binding.answersList, binding.hint, binding.questionText)
    // The question views end INVISIBLE rather than GONE, so they keep their space in the layout.
    AnimationHelper.fadeOut(hiddenViews, 500L) {
      hiddenViews.forEach { view -> view.visibility = View.INVISIBLE } }

    AnimationHelper.fadeIn(listOf(binding.subtitle), 500L)
    AnimationHelper.scaleViews(listOf(binding.subtitle), scaleValue, 1f, 500L)
    AnimationHelper.moveView(binding.subtitle,
      view.x + (view.parent as LinearLayout).x, targetX,
      view.y + (view.parent as LinearLayout).y, targetY, 500L)

    AnimationHelper.fadeIn(listOf(binding.title, binding.icon, binding.secondaryAction,
      binding.progress, binding.optionsList), 500L)

    // The step switch waits 600 ms so it happens after the 500 ms animations have ended.
    runAfterDelay(600L) {
      binding.questionStep = TipTrigger.option_chosen
    }
  }

  /**
   * Runs once every step is done. It reports completion, marks onboarding hidden in preferences,
   * then plays a timed sequence.
   */
  private fun animateCompletion() {
    runnel.dispatchEvent(
      EventType.MobileOnboardingCompleted,
      MobileOnboardingEvent(null, null, preferences.updatePreferences.onboardingOption, null, 3, null)
    )
    analytics.logCompleteOnboarding(preferences.updatePreferences.onboardingOption)

    preferences.updatePreferences.hideOnboarding()

    // At 0 ms the step list and titles fade and the container shrinks by the list's height. At
    // 2500 ms the progress and caption fade, the caption collapses and the container resizes for
    // the badge. The badge fades in from 3000 ms, and at 8300 ms the container collapses to 0.
    AnimationHelper.fadeOut(listOf(binding.icon, binding.secondaryAction, binding.optionsList,
      binding.subtitle, binding.title), 500)
    AnimationHelper.fadeIn(listOf(binding.caption, binding.label), 500)

    binding.progress.animateCounterColor(ContextCompat.getColor(context, R.color.onboarding_accent), 500)
    AnimationHelper.resizeHeight(binding.container, binding.container.height - binding.optionsList.height, 500)

    AnimationHelper.fadeOut(listOf(binding.progress, binding.caption), 250L, 2500L)
    runAfterDelay(2500L) { AnimationHelper.resizeHeight(binding.caption, 0, 500) }
    AnimationHelper.fadeIn(listOf(binding.badge), 300L, 3000L)

    // Heights are read when the delayed block runs, 2500 ms in, not when it is scheduled.
    runAfterDelay(2500L) { AnimationHelper.resizeHeight(binding.container,
      binding.container.height - binding.progress.height - binding.caption.height + binding.badge.height, 500) }

    runAfterDelay(8300L) { AnimationHelper.resizeHeight(binding.container, 0, 500) }
  }

  /**
   * Runs after a confirmed skip; it collapses the card in 300 ms with no badge or delayed steps.
   */
  private fun hideLayout() {
    preferences.updatePreferences.hideOnboarding()
    AnimationHelper.resizeHeight(binding.container, 0, 300L)
  }

  /**
   * First turns the follow and connect thresholds into saved done marks, then reloads each step's
   * flag for the category from preferences.
   */
  private fun refreshProgress(category: OnboardingCategory) {
    markProfileActionsDone()
    markConnectActionsDone()
    val actions = OnboardingStep.values().filter { it.matchingOption == category }
    actions.forEach {
      // Sign-up steps are left out, so their done flag keeps whatever value the enum constant
      // already holds.
      if (!listOf(OnboardingStep.SIGN_UP_JOBS, OnboardingStep.SIGN_UP_SKILLS,
          OnboardingStep.SIGN_UP_NETWORK, OnboardingStep.SIGN_UP_ALL).contains(it)) {
        it.done = preferences.updatePreferences.isActionDone(it.name)
      }
    }
    actionsAdapter.setActions(actions)
    // For a category with 6 steps, 2 of them done, the maximum becomes 6 and the bar animates to
    // 2.
    binding.progress.setMaxValue(actions.size)
    binding.progress.animateToValue(actions.count { it.done })
  }

  private fun markProfileActionsDone() {
    // With at least 5 followed companies, the three follow-companies steps are saved as done; with
    // 4 nothing changes. Only preferences are written, and refreshProgress reads the flags back.
    if (preferences.updatePreferences.followedCompaniesCount < 5) return
    listOf(OnboardingStep.COMPANIES_JOBS, OnboardingStep.FOLLOW_COMPANIES_NETWORK,
      OnboardingStep.FOLLOW_COMPANIES_ALL).forEach { preferences.updatePreferences.markActionDone(it.name) }
  }

  private fun markConnectActionsDone() {
    // The same rule for connections: at least 3 connected members saves both connect steps as
    // done.
    if (preferences.updatePreferences.connectedMembersCount < 3) return
    listOf(OnboardingStep.CONNECT_MEMBERS, OnboardingStep.CONNECT_MEMBERS_ALL).forEach {
      preferences.updatePreferences.markActionDone(it.name) }
  }

  /**
   * Category variants of the same task share one tracking name, so analytics counts them together;
   * steps not listed, such as the sign-up ones, fall to the else branch.
   */
  private fun getTrackingName(step: OnboardingStep): String {
    return when (step) {
      OnboardingStep.PROFILE_COMPLETION_JOBS,
      OnboardingStep.PROFILE_COMPLETION_SKILLS,
      OnboardingStep.PROFILE_COMPLETION_NETWORK,
      OnboardingStep.PROFILE_COMPLETION_ALL -> "profile_completion"
      OnboardingStep.JOB_SEEKING_PREFERENCES -> "job_seeking_preferences"
      OnboardingStep.COMPANIES_JOBS,
      OnboardingStep.FOLLOW_COMPANIES_NETWORK,
      OnboardingStep.FOLLOW_COMPANIES_ALL -> "follow_companies"
      OnboardingStep.JOB_ALERT -> "create_job_alert"
      OnboardingStep.APPLY -> "apply"
      OnboardingStep.READ_ARTICLE,
      OnboardingStep.READ_ARTICLE_ALL -> "read_article"
      OnboardingStep.DISCOVER_COURSES -> "discover_courses"
      OnboardingStep.ENROLL_COURSE -> "enroll_course"
      OnboardingStep.NEWSFEED -> "check_newsfeed"
      OnboardingStep.CONNECT_MEMBERS,
      OnboardingStep.CONNECT_MEMBERS_ALL -> "connect_members"
      OnboardingStep.DISCOVER_JOBS -> "discover_jobs"
      else -> ""
    }
  }

  private fun getActionItems(): List<MobileOnboardingAction> {
    // Builds the skipped-event payload from the steps currently in the adapter, leaving out the
    // sign-up steps.
    return actionsAdapter.items.filterNot {
      listOf(OnboardingStep.SIGN_UP_JOBS, OnboardingStep.SIGN_UP_SKILLS,
        OnboardingStep.SIGN_UP_NETWORK, OnboardingStep.SIGN_UP_ALL).contains(it)
    }.map { MobileOnboardingAction(getTrackingName(it), it.done) }
  }

  override fun getSelectedOptions(): List<Pair<String, Boolean>> {
    // Same steps as getActionItems, but as name-and-done pairs that go with the analytics calls
    // above.
    return actionsAdapter.items.filterNot {
      listOf(OnboardingStep.SIGN_UP_JOBS, OnboardingStep.SIGN_UP_SKILLS,
        OnboardingStep.SIGN_UP_NETWORK, OnboardingStep.SIGN_UP_ALL).contains(it)
    }.map { getTrackingName(it) to it.done }
  }

  companion object
}
