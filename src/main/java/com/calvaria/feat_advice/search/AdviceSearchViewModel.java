/*
 * Drives advice search. searchAdvices resets paging and stores the keyword. While no language
 * filters are stored, it first loads them from AdviceRepository and then queries advices. Each
 * query sends the stored page, category and keyword, plus the filter whose slug equals the app's
 * current language. The nested callback classes post loading, success or error Resources to
 * advicesLiveData or moreAdvicesLiveData, log analytics, and advance page on success. loadMore
 * continues from that page into moreAdvicesLiveData. retrySearch and scheduleLoadMore post loading
 * at once and defer the work through runAfterDelay, and onCleared disposes both request handles.
 */
package com.calvaria.feat_advice.search;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.WordPressLanguageFilter;
import com.calvaria.model.error.WordPressError;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.LocaleUtils;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class AdviceSearchViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;

    private final AdviceRepository adviceRepository;

    /**
     * First-page results of the current search; searchAdvices and its callbacks post here, while
     * later pages go to moreAdvicesLiveData.
     */
    private final MutableLiveData<Resource<List<AdvicePreview>>> advicesLiveData = new MutableLiveData<>();
    /**
     * Handles of the running search and load-more requests, kept so they can be disposed when
     * replaced or when the ViewModel is cleared.
     */
    private Disposable searchDisposable;
    private Disposable loadMoreDisposable;

    private final MutableLiveData<Resource<List<AdvicePreview>>> moreAdvicesLiveData = new MutableLiveData<>();
    /**
     * Next page to request: set to 1 by searchAdvices and raised by one after each successful
     * search or load-more. For example, a successful first search leaves 2, so the first loadMore
     * asks for page 2.
     */
    private int page = 1;
    /**
     * Category sent with every query and logged by its slug; null is passed to the repository as
     * is and logged as a null slug.
     */
    private AdviceCategory language;
    private String keyword = "";
    /**
     * Filters from the repository, replaced by a copy in LanguagesSuccess; while the list is
     * empty, each searchAdvices call fetches filters again before searching.
     */
    private ArrayList<WordPressLanguageFilter> languages = new ArrayList<>();

    /**
     * Each dependency is required; checkNotNullParameter throws at construction on a null
     * argument.
     */
    public AdviceSearchViewModel(
            Context context,
            AnalyticsLogger analyticsModule,
            Logger logger,
            AdviceRepository adviceRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(adviceRepository, "adviceRepository");

        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.adviceRepository = adviceRepository;
    }

    /**
     * Disposing both handles stops the Rx callbacks from posting into LiveData after the ViewModel
     * is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }
    }

    public MutableLiveData<Resource<List<AdvicePreview>>> getAdvicesLiveData() {
        return advicesLiveData;
    }

    /**
     * Must run on the main thread because it posts with setValue; the repository callbacks it
     * triggers also post with setValue.
     */
    public void searchAdvices(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        advicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Cancelling load-more first keeps a late LoadMoreSuccess from posting results of the old
        // query and raising page after the reset to 1 below.
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }
        page = 1;
        this.keyword = keyword;
        if (languages.isEmpty()) {
            // If filters fail to load, PostSearchError posts the error to advicesLiveData; if they
            // load, FetchAdvicesAfterLanguages runs the query.
            fetchLanguages(new FetchAdvicesAfterLanguages(), new PostSearchError(this));
        } else {
            fetchAdvices();
        }
    }

    /**
     * Sends the stored page, category and keyword. For example, with filters whose slugs are en
     * and fr and an app language of fr, the fr filter is sent. With no match, or with no filters
     * stored, the filter argument is null.
     */
    private void fetchAdvices() {
        // First language filter matching the current app language, or null
        WordPressLanguageFilter currentLanguage = null;
        for (WordPressLanguageFilter filter : languages) {
            if (Intrinsics.areEqual(filter.getLanguageSlug(), LocaleUtils.INSTANCE.getCurrentLanguage())) {
                currentLanguage = filter;
                break;
            }
        }
        // Disposes the previous search before replacing searchDisposable, so an earlier search
        // cannot post its result.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // SearchSuccess and SearchFailure receive the result and report it to advicesLiveData.
        searchDisposable = adviceRepository.getAdvices(page, currentLanguage, language, keyword, new SearchSuccess(this), new SearchFailure(this));
    }

    /**
     * LanguagesSuccess stores the filters before calling onSuccess, so onSuccess sees them;
     * LanguagesFailure logs before calling onError.
     */
    private void fetchLanguages(Function0<Unit> onSuccess, Function0<Unit> onError) {
        adviceRepository.getLanguageFilters(new LanguagesSuccess(this, onSuccess), new LanguagesFailure(this, onError));
    }

    public AdviceCategory getLanguage() {
        return language;
    }

    public String getKeyword() {
        return keyword;
    }

    public MutableLiveData<Resource<List<AdvicePreview>>> getMoreAdvicesLiveData() {
        return moreAdvicesLiveData;
    }

    /**
     * Requests a page only when loadMoreDisposable is null or disposed. Calls made while a
     * load-more is running are ignored rather than asking for the same page twice, since page only
     * moves in LoadMoreSuccess.
     */
    public void loadMore() {
        if (loadMoreDisposable == null || loadMoreDisposable.isDisposed()) {
            // First language filter matching the current app language, or null
            WordPressLanguageFilter currentLanguage = null;
            for (WordPressLanguageFilter filter : languages) {
                if (Intrinsics.areEqual(filter.getLanguageSlug(), LocaleUtils.INSTANCE.getCurrentLanguage())) {
                    currentLanguage = filter;
                    break;
                }
            }
            // Unlike searchAdvices, this posts no loading state itself; scheduleLoadMore does that
            // before calling here.
            loadMoreDisposable = adviceRepository.getAdvices(page, currentLanguage, language, keyword, new LoadMoreSuccess(this), new LoadMoreFailure(this));
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * Posts loading at once, then runs the search after runAfterDelay's default delay of 1000 ms
     * (mask 1 overrides the 0), reusing the stored keyword.
     */
    public void retrySearch() {
        advicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // DelayedSearch reads getKeyword when it fires, so a setKeyword during the delay changes
        // what is searched. Going through searchAdvices, the retry also resets page and cancels
        // load-more.
        AndroidExtensionsKt.runAfterDelay$default(0L, new DelayedSearch(), 1, null);
    }

    /**
     * Same pattern as retrySearch: loading first, then loadMore after the default delay.
     */
    public void scheduleLoadMore() {
        moreAdvicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // If a load-more is still running when DelayedLoadMore fires, loadMore starts nothing and
        // the running request's callbacks post the result.
        AndroidExtensionsKt.runAfterDelay$default(0L, new DelayedLoadMore(), 1, null);
    }

    public void setLanguage(AdviceCategory language) {
        this.language = language;
    }

    public void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    /**
     * Called by SearchSuccess and LoadMoreSuccess to advance pagination.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Inner class, so loadMore runs against this ViewModel's state at the moment the delay ends.
     */
    class DelayedLoadMore extends kotlin.jvm.internal.Lambda implements Function0 {
        DelayedLoadMore() {
            super(0);
        }

        public final void handle() {
            loadMore();
        }
        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    class DelayedSearch extends kotlin.jvm.internal.Lambda implements Function0 {
        DelayedSearch() {
            super(0);
        }

        public final void handle() {
            searchAdvices(getKeyword());
        }
        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure path for loadMore: posts an error Resource built from context to
     * moreAdvicesLiveData, logs the error, and records a failed search with the error text and
     * current page. Page is left unchanged, so the next loadMore requests the same page again.
     */
    static final class LoadMoreFailure extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel viewModel;

        LoadMoreFailure(AdviceSearchViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.viewModel.getMoreAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.viewModel.context, null, false, 6, null));
            this.viewModel.logger.error(Intrinsics.stringPlus("Can't get advices: ", wordPressError));
            AdviceCategory language = this.viewModel.getLanguage();
            this.viewModel.analyticsModule.logAdviceSearch(this.viewModel.getKeyword(), language == null ? null : language.getSlug(), this.viewModel.getPage(), false, wordPressError.toString());
        }

        /**
         * Untyped Function1 entry point; it casts to WordPressError, so any other argument type
         * throws ClassCastException.
         */
        @Override
        public Object invoke(Object error) {
            invoke((WordPressError) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success path for loadMore: posts the page's items and logs success before incrementing page,
     * so analytics records the page just loaded. For example, loading page 2 logs 2 and leaves
     * page at 3.
     */
    static final class LoadMoreSuccess extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel viewModel;

        LoadMoreSuccess(AdviceSearchViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        public final void invoke(List<AdvicePreview> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            this.viewModel.getMoreAdvicesLiveData().setValue(Resource.factory.success(list));
            AdviceCategory language = this.viewModel.getLanguage();
            AnalyticsLogger.logAdviceSearch$default(this.viewModel.analyticsModule, this.viewModel.getKeyword(), language == null ? null : language.getSlug(), this.viewModel.getPage(), true, null, 16, null);
            this.viewModel.setPage(this.viewModel.getPage() + 1);
        }

        @Override
        public Object invoke(Object advices) {
            invoke((List<AdvicePreview>) advices);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs fetchAdvices once LanguagesSuccess has stored the filters, so the search that triggered
     * the fetch uses them.
     */
    class FetchAdvicesAfterLanguages extends kotlin.jvm.internal.Lambda implements Function0 {
        FetchAdvicesAfterLanguages() {
            super(0);
        }

        public final void handle() {
            fetchAdvices();
        }
        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    /**
     * Error path for a failed filter fetch: posts an error to advicesLiveData with no analytics
     * call. Languages stays empty, so the next searchAdvices fetches filters again.
     */
    static final class PostSearchError extends kotlin.jvm.internal.Lambda implements Function0 {
        final AdviceSearchViewModel viewModel;

        PostSearchError(AdviceSearchViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        public final void handle() {
            this.viewModel.getAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.viewModel.context, null, false, 6, null));
        }
        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure path for a search: the same steps as LoadMoreFailure, but the error is posted to
     * advicesLiveData.
     */
    static final class SearchFailure extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel viewModel;

        SearchFailure(AdviceSearchViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.viewModel.getAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.viewModel.context, null, false, 6, null));
            this.viewModel.logger.error(Intrinsics.stringPlus("Can't get advices: ", wordPressError));
            AdviceCategory language = this.viewModel.getLanguage();
            this.viewModel.analyticsModule.logAdviceSearch(this.viewModel.getKeyword(), language == null ? null : language.getSlug(), this.viewModel.getPage(), false, wordPressError.toString());
        }

        @Override
        public Object invoke(Object error) {
            invoke((WordPressError) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success path for a search: posts the items, logs the current page, then increments it. For
     * example, after searchAdvices set page to 1, it logs 1 and leaves 2, so loadMore continues
     * from the following page.
     */
    static final class SearchSuccess extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel viewModel;

        SearchSuccess(AdviceSearchViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        public final void invoke(List<AdvicePreview> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            this.viewModel.getAdvicesLiveData().setValue(Resource.factory.success(list));
            AdviceCategory language = this.viewModel.getLanguage();
            AnalyticsLogger.logAdviceSearch$default(this.viewModel.analyticsModule, this.viewModel.getKeyword(), language == null ? null : language.getSlug(), this.viewModel.getPage(), true, null, 16, null);
            this.viewModel.setPage(this.viewModel.getPage() + 1);
        }

        @Override
        public Object invoke(Object advices) {
            invoke((List<AdvicePreview>) advices);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs the failure, then hands control to onError, which in searchAdvices is PostSearchError.
     */
    static final class LanguagesFailure extends kotlin.jvm.internal.Lambda implements Function1 {
        final Function0<Unit> onError;
        final AdviceSearchViewModel viewModel;

        LanguagesFailure(AdviceSearchViewModel viewModel, Function0<Unit> onError) {
            super(1);
            this.viewModel = viewModel;
            this.onError = onError;
        }

        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.viewModel.logger.error(Intrinsics.stringPlus("Can't get languages: ", wordPressError));
            this.onError.invoke();
        }

        @Override
        public Object invoke(Object error) {
            invoke((WordPressError) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stores a new ArrayList built from the received list, then calls onSuccess, which in
     * searchAdvices runs the query.
     */
    static final class LanguagesSuccess extends kotlin.jvm.internal.Lambda implements Function1 {
        final Function0<Unit> onSuccess;
        final AdviceSearchViewModel viewModel;

        LanguagesSuccess(AdviceSearchViewModel viewModel, Function0<Unit> onSuccess) {
            super(1);
            this.viewModel = viewModel;
            this.onSuccess = onSuccess;
        }

        public final void invoke(List<WordPressLanguageFilter> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            this.viewModel.languages = new ArrayList<>(list);
            this.onSuccess.invoke();
        }

        @Override
        public Object invoke(Object filters) {
            invoke((List<WordPressLanguageFilter>) filters);
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one, and the single instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {  }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
