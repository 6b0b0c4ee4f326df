/*
 * Runs one attempt of a test question by question. onCreate takes the Test and attempt id from the
 * intent and stores the Test in the injected AbilityTestState, which the answer adapter also uses
 * to track selections. It then shows the current question. The presenter's question callback posts
 * the selected answer ids through the view model. In that call's callback the state moves on,
 * either showing the next question or opening the result page for the same attempt id.
 */
package com.calvaria.feat_ability_test;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_ability_test.adapter.AnswerAdapter;
import com.calvaria.feat_ability_test.databinding.AbilityTestBinding;
import com.calvaria.feat_ability_test.di.DaggerAbilityTestComponent;
import com.calvaria.feat_ability_test.state.AbilityTestState;
import com.calvaria.feat_ability_test.viewmodel.AbilityTestViewModel;
import com.calvaria.feat_ability_test_result.AbilityTestResultPageActivity;
import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.Test;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Walks the member through the questions of an attempt: each answer set is posted before the next
 * question shows; after the last one the result page opens for the attempt.
 */
public final class AbilityTestActivity extends BaseActivity {
    /**
     * Extras of the intent that starts the test: the Test (Parcelable) and the attempt id.
     */
    public static final String EXTRA_TEST = "ability_test";
    public static final String EXTRA_ATTEMPT_ID = "ability_test_attempt_id";

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public ToastFactory toaster;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Shared with AnswerAdapter, so the selections made in the list are what hasAnswer and
     * submitCurrentQuestion read.
     */
    @Inject
    public AbilityTestState abilityTestManager;

    private AbilityTestBinding binding;
    private AnswerAdapter adapter;
    private long attemptId;

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DaggerAbilityTestComponent.builder()
                .setContext(this)
                .setAppComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "AbilityTestActivity";
    }

    /**
     * ViewModelProviders returns the same activity-scoped instance on each call, so the state
     * observed in onCreate and the one submitting answers are the same object.
     */
    private AbilityTestViewModel getViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(AbilityTestViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.layoutActivityAbilityTest);
        // Defaults to 0 if the extra is absent; the value goes unchanged to every submission and
        // to the result page.
        attemptId = getIntent().getLongExtra(EXTRA_ATTEMPT_ID, 0L);
        Test test = getIntent().getParcelableExtra(EXTRA_TEST);
        // Returning before anything below runs keeps showCurrentQuestion from reading a question
        // that doesn't exist; instead the screen shows a toast and closes.
        if (test == null || test.getQuestions() == null || test.getQuestions().isEmpty()) {
            toaster.createEmptyToast();
            finish();
            return;
        }
        abilityTestManager.setTest(test);

        adapter = new AnswerAdapter(abilityTestManager, toaster, answer -> {
            // The next button is enabled once the current question has at least one answer.
            binding.setLoading(abilityTestManager.hasAnswer());
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.setPresenter(new AbilityTestNavigator() {
            @Override
            public void onQuestionChanged(Question question) {
                // The question argument is not used; submission always reads the current question
                // from abilityTestManager.
                submitCurrentQuestion();
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
        getViewModel().getState().observe(this, state -> binding.setTestStatus(state));
        showCurrentQuestion();
    }

    private void showCurrentQuestion() {
        Question question = abilityTestManager.getCurrentQuestion();
        binding.setSkills(abilityTestManager.getTest());
        binding.setUser(question);
        binding.setLoading(abilityTestManager.hasAnswer());
        adapter.setAnswers(question.getAnswers());
        // Scrolls back to the top so each new question starts at its beginning.
        binding.scrollView.scrollTo(0, 0);
    }

    private void submitCurrentQuestion() {
        // Without a selected answer nothing is posted and the question stays on screen.
        if (!abilityTestManager.hasAnswer()) {
            return;
        }
        Question question = abilityTestManager.getCurrentQuestion();
        List<Long> selectedAnswersIds = new ArrayList<>();
        for (Answer answer : question.getAnswers()) {
            if (answer.isSelected()) {
                selectedAnswersIds.add(answer.getId());
            }
        }
        // Read before submitting, while the state still points at this question;
        // moveToNextQuestion in the callback changes it.
        int questionIndex = abilityTestManager.getTest().getCurrentQuestionIndex();
        getViewModel().submitAnswers(attemptId, question.getId(), questionIndex, selectedAnswersIds, result -> {
            // moveToNextQuestion returns false after the last question. For example, with three
            // questions the third submit's callback opens the result page and closes this screen.
            if (abilityTestManager.moveToNextQuestion()) {
                showCurrentQuestion();
            } else {
                startActivity(AbilityTestResultPageActivity.Companion.newIntent(AbilityTestActivity.this, attemptId));
                finish();
            }
            return Unit.INSTANCE;
        });
    }
}
