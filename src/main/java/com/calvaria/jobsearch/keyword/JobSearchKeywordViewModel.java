/*
 * Keeps the job-title suggestions for the keyword screen in a LiveData of Resource states. Each
 * search first drops the previous subscription. It then posts an empty success for a blank
 * keyword, or a loading state followed by the repository's success or error. The single Disposable
 * is shared by searchJobTitles and onCleared, so at most one request is held and it is released
 * when the view model is cleared.
 */
package com.calvaria.jobsearch.keyword;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.model.state2.Resource;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * View model of the keyword screen: job-title suggestions for the text typed so far.
 */
public final class JobSearchKeywordViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final SuggestionsRepository suggestionsRepository;

    /**
     * Subscription of the latest suggestions request; null until the first non-blank search.
     */
    private Disposable searchDisposable;

    private final MutableLiveData<Resource<List<String>>> suggestions;

    public JobSearchKeywordViewModel(Context context, Logger logger, SuggestionsRepository suggestionsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.suggestionsRepository = suggestionsRepository;
        suggestions = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<List<String>>> getSuggestions() {
        return suggestions;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * A blank keyword clears the list without a request; any other replaces the running request.
     */
    public final void searchJobTitles(String keyword) {
        // Disposed before the blank check, so clearing the field also drops a request still in
        // flight.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        // Blank means empty or whitespace only; for example, "   " gives an empty list at once,
        // with no request.
        if (StringsKt.isBlank(keyword)) {
            suggestions.setValue(Resource.factory.success(CollectionsKt.emptyList()));
        } else {
            // The loading state replaces the old list until the repository answers.
            suggestions.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
            searchDisposable = suggestionsRepository.searchJobTitles(
                    keyword,
                    titles -> {
                        getSuggestions().setValue(Resource.factory.success(titles));
                        return Unit.INSTANCE;
                    },
                    error -> {
                        getSuggestions().setValue(
                                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                        logger.e("Can't get job title suggestions: " + error);
                        return Unit.INSTANCE;
                    }
            );
        }
    }
}
