/*
 * Runs the registration funnel in one activity, with the current step held in a LiveData of the
 * shared MemberRegistrationFunnelViewModel. onCreate picks the starting step and writes it there.
 * The observer showStep then sets the title, attaches the step's fragment under a tag equal to the
 * step's name, and plays the indicator's enter animation. The step fragments call onNext and
 * onBack through FunnelListener, and the system back key also calls onBack. Both move the step by
 * enum ordinal, so the funnel's order is the declaration order of RegistrationStep.
 */
package com.calvaria.feat_member_registration_funnel;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_member_registration_funnel.animation.RegistrationStepsAnimator;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationScreenBinding;
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ExperiencesEducationsFragment;
import com.calvaria.feat_member_registration_funnel.injection.PersonalInformationFragment;
import com.calvaria.feat_member_registration_funnel.languages.LanguagesFragment;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterFragment;
import com.calvaria.utils.toast.ToastFactory;

/**
 * The registration funnel: languages, then personal information, then experiences and
 * educations. The first step comes from the intent's "registration_step" extra. Each step's
 * fragment calls onNext once its answers are saved; after the last step the home screen opens.
 * Skip asks for confirmation before leaving the funnel.
 */
public final class MemberRegistrationFunnelActivity extends BaseActivity implements FunnelListener {

    private static final String CURRENT_STEP = "current_step";

    public AnalyticsLogger analyticsModule;

    public ViewModelProvider.Factory viewModelFactory;

    public ToastFactory toaster;

    private RegistrationScreenBinding binding;

    private MemberRegistrationFunnelViewModel viewModel;

    private RegistrationStepsAnimator stepsAnimator;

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
        return "MemberRegistrationFunnelActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_registration_funnel);
        // Shared by the step fragments, which take it from this activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MemberRegistrationFunnelViewModel.class);
        stepsAnimator = new RegistrationStepsAnimator(binding.stepsIndicator);
        // Whatever the binding calls on this item view model runs showSkipDialog, which reads the
        // step at the time of the tap.
        binding.setItemViewModel(this::showSkipDialog);

        // Registered before the starting step is set; LiveData delivers the value to showStep once
        // the activity is started, not during onCreate.
        viewModel.getCurrentStep().observe(this, this::showStep);

        // Starting step precedence: saved state, then the intent's registration_step extra, then
        // languages; a missing key leaves step null and falls through to the next source.
        RegistrationStep step = null;
        if (savedInstanceState != null) {
            step = (RegistrationStep) savedInstanceState.getSerializable(CURRENT_STEP);
        }
        if (step == null) {
            step = (RegistrationStep) getIntent().getSerializableExtra("registration_step");
        }
        if (step == null) {
            step = RegistrationStep.languages;
        }
        // When the view model outlived the recreation it already holds this step, and its observer
        // receives that value on start; showStep then finds the restored fragment by its tag
        // instead of adding a new one.
        if (savedInstanceState != null && step == viewModel.getCurrentStep().getValue()) {
            // The fragment manager restores the step's fragment itself.
            return;
        }
        viewModel.getCurrentStep().setValue(step);
    }

    private void showStep(RegistrationStep step) {
        if (step == null) {
            return;
        }
        binding.setMessage(getString(titleOf(step)));
        // Tagging fragments with the step name lets a fragment the manager restored be reused;
        // replace swaps the container's content only when no fragment with that tag is found.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(step.name());
        if (fragment == null) {
            fragment = createFragment(step);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_container, fragment, step.name())
                    .commit();
        }
        stepsAnimator.playEnterAnimation();
    }

    private static Fragment createFragment(RegistrationStep step) {
        switch (step) {
            case personalInformation:
                return new PersonalInformationFragment();
            case experienceOrEducation:
                return new ExperiencesEducationsFragment();
            case languages:
            // Any other step falls back to the languages fragment, just as titleOf falls back to
            // the languages title.
            default:
                return new LanguagesFragment();
        }
    }

    private static int titleOf(RegistrationStep step) {
        switch (step) {
            case personalInformation:
                return R.string.registration_personal_information_title;
            case experienceOrEducation:
                return R.string.registration_experiences_educations_title;
            case languages:
            default:
                return R.string.registration_languages_title;
        }
    }

    private void showSkipDialog() {
        RegistrationStep step = viewModel.getCurrentStep().getValue();
        // Uses the tag skip_register_dialog, the same tag PersonalInformationFragment uses for its
        // close action; with no step set yet, the languages name is passed.
        SkipRegisterFragment.Companion.newInstance(step != null ? step.name() : RegistrationStep.languages.name())
                .show(getSupportFragmentManager(), "skip_register_dialog");
    }

    /**
     * Goes to the step after the current one; after the last step the funnel is done.
     */
    @Override
    public void onNext() {
        RegistrationStep step = viewModel.getCurrentStep().getValue();
        RegistrationStep[] steps = RegistrationStep.values();
        // A null step restarts at index 0. Example: with three steps, ordinal 1 gives next 2,
        // which is shown; ordinal 2 gives next 3, which is not below 3, so the funnel ends.
        int next = step == null ? 0 : step.ordinal() + 1;
        if (next < steps.length) {
            stepsAnimator.playExitAnimation();
            viewModel.getCurrentStep().setValue(steps[next]);
        } else {
            startActivity(Navigator.INSTANCE.homeIntent(this, true));
            finish();
        }
    }

    /**
     * Goes to the step before the current one; from the first step, back offers to skip.
     */
    @Override
    public void onBack() {
        RegistrationStep step = viewModel.getCurrentStep().getValue();
        // A null step counts as the first one, so the index below never drops under 0.
        if (step == null || step.ordinal() == 0) {
            showSkipDialog();
        } else {
            viewModel.getCurrentStep().setValue(RegistrationStep.values()[step.ordinal() - 1]);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as a step's back action, so on the first step it
        // asks to skip instead of closing the activity.
        onBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null current step is saved as null, and onCreate then falls back to the intent extra.
        outState.putSerializable(CURRENT_STEP, viewModel.getCurrentStep().getValue());
    }
}
