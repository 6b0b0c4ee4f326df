/*
 * Lets the user set a job search keyword, either typed and sent with the keyboard's search or done
 * action, or picked from job-title suggestions. Each text change goes into a subject that is
 * debounced and then asks the view model for matching titles. The resulting Resource drives the
 * layout state and, on success, the adapter's list. Choosing a keyword writes it into the incoming
 * JobSearch. That search is returned to a caller that asked for a result, or opened on the results
 * screen, and the activity finishes.
 */
package com.calvaria.jobsearch.keyword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.jobsearch.DaggerJobSearchComponent;
import com.calvaria.jobsearch.JobSearchComponent;
import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.KeywordSearchBinding;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.state2.ResourceStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keyword screen of the job search: the typed keyword, with job-title suggestions to pick from.
 */
public final class JobSearchKeywordActivity extends BaseActivity {

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public Navigator router;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public KeywordSearchBinding binding;

    /**
     * Lazy so the injected factory is read at first use rather than in the constructor, before
     * injection.
     */
    private final Lazy<JobSearchKeywordViewModel> viewModel;

    private final JobTitleAdapter jobTitleAdapter;

    /**
     * Carries every text change to the debounced search. A PublishSubject keeps nothing, so values
     * sent before the subscription exists are lost.
     */
    private final PublishSubject<String> keywordSubject;
    private Disposable searchDisposable;

    public JobSearchKeywordActivity() {
        viewModel = LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(JobSearchKeywordViewModel.class));

        // A tapped suggestion is taken as the keyword as it stands, without trimming.
        jobTitleAdapter = new JobTitleAdapter(jobTitle -> finishWithKeyword(jobTitle));

        keywordSubject = PublishSubject.create();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final Navigator getRouter() {
        return router;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final KeywordSearchBinding getBinding() {
        return binding;
    }

    public final void setBinding(KeywordSearchBinding binding) {
        this.binding = binding;
    }

    private JobSearchKeywordViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public String getScreenName() {
        return "JobSearchKeywordActivity";
    }

    @Override
    public void injectDependencies() {
        JobSearchComponent.Builder builder = DaggerJobSearchComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context appContext = getApplicationContext();
        builder.setCoreModule(locator.locate(appContext))
                .build()
                .injectJobSearchKeyword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_search_keyword));
        getBinding().toolbar.setNavigationOnClickListener(view -> finish());
        // The bound clear handler empties the input, which also sends an empty keyword through the
        // text watcher.
        getBinding().setKeywordHandler(() -> getBinding().searchInput.setText(""));

        getBinding().resultsList.setAdapter(jobTitleAdapter);
        getBinding().resultsList.setLayoutManager(new LinearLayoutManager(this));

        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                keywordSubject.onNext(s == null ? "" : s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The search key takes the text as typed, without a suggestion.
        getBinding().searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                // Trims the typed text before use; an empty input still finishes, with an empty
                // keyword.
                finishWithKeyword(getBinding().searchInput.getText().toString().trim());
                return true;
            }
            // Other editor actions are left to the default handling.
            return false;
        });

        // Only the text left after a 300 ms pause is searched.
        searchDisposable = keywordSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> getViewModel().searchJobTitles(keyword));

        getViewModel().getSuggestions().observe(this, resource -> {
            getBinding().setViewState(resource);

            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                return;
            }
            List<String> titles = resource.getData();
            if (titles != null) {
                // The adapter also gets the input text as it is when the result arrives, not as it
                // was when the search was sent.
                jobTitleAdapter.setJobTitles(titles, getBinding().searchInput.getText().toString());
            }
        });

        // Set after the watcher and the subscription exist, so a prefilled keyword starts the
        // first suggestion search; the next line puts the cursor at its end.
        String keyword = getJobSearchFromIntent().getKeyword();
        getBinding().searchInput.setText(keyword == null ? "" : keyword);
        getBinding().searchInput.setSelection(getBinding().searchInput.getText().length());
    }

    /**
     * With no "job_search" extra, a default JobSearch is used. Only its keyword is changed here.
     */
    private JobSearch getJobSearchFromIntent() {
        JobSearch jobSearch = getIntent().getParcelableExtra("job_search");
        return jobSearch == null ? new JobSearch(null, null, null, 7, null) : jobSearch;
    }

    private void finishWithKeyword(String keyword) {
        // Every other part of the incoming search is kept; only the keyword is replaced.
        JobSearch jobSearch = getJobSearchFromIntent();
        jobSearch.setKeyword(keyword);

        // A caller that asked for a result gets the search back; other callers go on to the results.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("job_search", jobSearch);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = Navigator.jobSearchResultIntent$default(
                    Navigator.INSTANCE,
                    this,
                    jobSearch,
                    null,
                    null,
                    true,
                    12,
                    null
            );
            startActivity(intent);
        }
        // Runs on both branches, so the screen neither stays under the results screen nor lingers
        // after returning its result.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the debounce subscription so no search reaches the view model after the activity is
        // destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
