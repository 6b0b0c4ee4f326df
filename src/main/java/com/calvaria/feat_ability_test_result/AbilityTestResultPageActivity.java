/*
 * Loads a finished attempt by id and shows its score with one row per question group. onCreate
 * reads the id and wires up the group list and navigator. It then observes the view model's result
 * stream and starts a load only when no result is held yet. onResult fills the page once a
 * successful attempt arrives, marks the test completed in preferences and logs completion once per
 * activity instance.
 */
package com.calvaria.feat_ability_test_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_ability_test_result.adapter.GroupResultAdapter;
import com.calvaria.feat_ability_test_result.binding.AbilityTestResultBinding;
import com.calvaria.feat_ability_test_result.di.DaggerAbilityTestResultComponent;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.GroupResult;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.QuestionResult;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the score of a finished attempt and the result of each question group; the attempt is
 * loaded by the id the test screen passes.
 */
public final class AbilityTestResultPageActivity extends BaseActivity {
    /**
     * Holds newIntent, through which the test screen builds the intent that carries the attempt
     * id.
     */
    public static final Companion Companion = new Companion(null);

    public static final String EXTRA_ATTEMPT_ID = "attempt_id";

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public RemoteConfigFetcher remoteConfigManager;

    @Inject
    public ToastFactory utilsHelper;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private AbilityTestResultBinding binding;
    private GroupResultAdapter adapter;
    private long attemptId;
    /**
     * Set on the first completed result, so the completion event is logged only once per activity
     * instance.
     */
    private boolean completionLogged;
    /**
     * The last successful attempt; it stays null until one arrives, and shareResult does nothing
     * while it is null.
     */
    private Attempt attempt;

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DaggerAbilityTestResultComponent.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "AbilityTestResultPageActivity";
    }

    private AbilityTestResultViewModel getViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(AbilityTestResultViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AbilityTestResultLayouts.resultPageLayout);
        // Defaults to 0 when the extra is missing; the same id is used for the first load and for
        // retries.
        attemptId = getIntent().getLongExtra(EXTRA_ATTEMPT_ID, 0L);

        // The adapter's callback logs the tapped group's id, score and success for analytics.
        adapter = new GroupResultAdapter(groupResult -> {
            analyticsModule.logAbilityTestResultExpandCategory(groupResult.getGroup().getId(), groupResult.getScore(), groupResult.getSuccess());
            return Unit.INSTANCE;
        });
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsList.setAdapter(adapter);

        binding.setNavigator(new AbilityTestResultPageNavigator() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onRetry() {
                // Opens the landing page for a fresh start and closes this result page.
                startActivity(Navigator.INSTANCE.openAbilityTestLandingPageIntent(AbilityTestResultPageActivity.this));
                finish();
            }

            @Override
            public void onShare() {
                shareResult();
            }

            @Override
            public void onContinue() {
                finish();
            }
        });
        binding.setRetryAction(() -> getViewModel().retryLoad(attemptId));

        // Observed before loading, so a value the view model already holds after recreation
        // reaches onResult once the screen is active.
        getViewModel().getResultLiveData().observe(this, this::onResult);
        // Loads only on first creation or while the view model still holds nothing, so after a
        // rotation the existing result is reused rather than fetched again.
        if (savedInstanceState == null || getViewModel().getResultLiveData().getValue() == null) {
            getViewModel().loadResult(attemptId);
        }
    }

    private void onResult(Resource<Attempt> resource) {
        // The title and loading flag follow every status, while the fields below change only on
        // success.
        binding.setTitle(resource);
        binding.setLoading(resource.getStatus() == ResourceStatus.LOADING);
        Attempt attempt = resource.getData();
        // Loading and error states, and a success without data, leave the stored attempt and the
        // list as they were.
        if (resource.getStatus() != ResourceStatus.SUCCESS || attempt == null) {
            return;
        }
        this.attempt = attempt;
        binding.setAttempt(attempt);
        List<GroupResult> groupResults = groupResultsOf(attempt);
        adapter.setGroupResults(groupResults);
        if (attempt.getCompleted()) {
            // The preference is set each time a completed attempt arrives, whereas the analytics
            // event is guarded by completionLogged.
            preferencesManager.getMiscPreferences().setAbilityTestCompleted();
            if (!completionLogged) {
                completionLogged = true;
                analyticsModule.logAbilityTestCompleted(attempt.getId(), attempt.getScore(), attempt.getSuccess(), groupResults);
            }
        }
    }

    /**
     * One result per question group, in the order the groups first appear in the attempt, each
     * with its group's max points.
     */
    private static List<GroupResult> groupResultsOf(Attempt attempt) {
        // LinkedHashMap keeps insertion order, which sets the order of the returned list.
        Map<Long, GroupResult> byGroup = new LinkedHashMap<>();
        List<QuestionResult> questionsResults = attempt.getQuestionsResults();
        if (questionsResults != null) {
            for (QuestionResult questionResult : questionsResults) {
                GroupResult groupResult = questionResult.getGroupResult();
                // Only the first result seen for a group id is kept, and results without a group
                // are skipped. For group ids 7, 3, 7 the list gets two entries: 7, then 3.
                if (groupResult != null && groupResult.getGroup() != null && !byGroup.containsKey(groupResult.getGroup().getId())) {
                    byGroup.put(groupResult.getGroup().getId(), groupResult);
                    // the group's max points (no JSON name): its questions' points in the attempt's test
                    int maxPoints = 0;
                    for (Question question : attempt.getTest().getQuestions()) {
                        // For example, if the test has questions of group 7 worth 2 and 3 points
                        // and one question of group 3 worth 4, group 7 gets 5.
                        maxPoints += question.getGroupId() == groupResult.getGroup().getId() ? question.getMaxPoints() : 0;
                    }
                    // The max is written into the group object itself, so the same GroupResult
                    // instances handed to the adapter and to analytics carry it.
                    groupResult.getGroup().setMaxPoints(maxPoints);
                }
            }
        }
        // A null questions list gives an empty result.
        return new ArrayList<>(byGroup.values());
    }

    private void shareResult() {
        Attempt attempt = this.attempt;
        if (attempt == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(AbilityTestResultStrings.shareText, attempt.getScore()));
        startActivity(Intent.createChooser(intent, null));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field is created through this constructor by passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent newIntent(Context context, long attemptId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, AbilityTestResultPageActivity.class);
            // Stored under EXTRA_ATTEMPT_ID, the key onCreate reads back.
            intent.putExtra(EXTRA_ATTEMPT_ID, attemptId);
            return intent;
        }
    }
}
