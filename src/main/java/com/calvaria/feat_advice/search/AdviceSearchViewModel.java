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

/**
 * Holds advice search state: keyword, page, category and the language filters cached after the
 * first successful fetch.
 */
public final class AdviceSearchViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;

    private final AdviceRepository adviceRepository;

    private final MutableLiveData<Resource<List<AdvicePreview>>> advicesLiveData = new MutableLiveData<>();
    private Disposable searchDisposable;
    private Disposable loadMoreDisposable;

    private final MutableLiveData<Resource<List<AdvicePreview>>> moreAdvicesLiveData = new MutableLiveData<>();
    /**
     * Next page to request; reset to 1 on each new search and increased by one after each
     * successful page.
     */
    private int page = 1;
    private AdviceCategory language;
    private String keyword = "";
    /**
     * Empty until the language filters load; while empty, each search fetches them again first.
     */
    private ArrayList<WordPressLanguageFilter> languages = new ArrayList<>();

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
     * Disposes both pending requests so their callbacks no longer post to the live data after the
     * view model is cleared.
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
     * Posts loading, resets the page to 1 and stores the keyword before any request starts, so the
     * callbacks log this keyword and page.
     */
    public void searchAdvices(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        advicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }
        page = 1;
        this.keyword = keyword;
        // The first search must load the language filters; if that fails, advicesLiveData receives
        // an error and no advice request is made.
        if (languages.isEmpty()) {
            fetchLanguages(new AdviceSearchViewModel$searchAdvices$1(), new AdviceSearchViewModel$searchAdvices$2(this));
        } else {
            fetchAdvices();
        }
    }

    /**
     * If no filter slug matches the current app language, the request is sent with a null language
     * filter.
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
        searchDisposable = adviceRepository.getAdvices(page, currentLanguage, language, keyword, new AdviceSearchViewModel$fetchAdvices$2(this), new AdviceSearchViewModel$fetchAdvices$3(this));
    }

    private void fetchLanguages(Function0<Unit> onSuccess, Function0<Unit> onError) {
        adviceRepository.getLanguageFilters(new AdviceSearchViewModel$fetchLanguages$1(this, onSuccess), new AdviceSearchViewModel$fetchLanguages$2(this, onError));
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
     * Does nothing while a load-more request is still active, so repeated scroll events cannot ask
     * for the same page twice.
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
            // Uses the page already advanced by the last success; for example, after page 1 loads,
            // this requests page 2.
            loadMoreDisposable = adviceRepository.getAdvices(page, currentLanguage, language, keyword, new AdviceSearchViewModel$loadMore$2(this), new AdviceSearchViewModel$loadMore$3(this));
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * Posts loading at once, then runs the search through runAfterDelay with a 0 ms delay, reusing
     * the stored keyword.
     */
    public void retrySearch() {
        advicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, new AdviceSearchViewModel$retrySearch$1(), 1, null);
    }

    /**
     * Same pattern as retrySearch: loading first, then loadMore after a 0 ms delay.
     */
    public void scheduleLoadMore() {
        moreAdvicesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, new AdviceSearchViewModel$scheduleLoadMore$1(), 1, null);
    }

    public void setLanguage(AdviceCategory language) {
        this.language = language;
    }

    public void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    class AdviceSearchViewModel$scheduleLoadMore$1 extends kotlin.jvm.internal.Lambda implements Function0 {
        AdviceSearchViewModel$scheduleLoadMore$1() {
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

    class AdviceSearchViewModel$retrySearch$1 extends kotlin.jvm.internal.Lambda implements Function0 {
        AdviceSearchViewModel$retrySearch$1() {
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

    static final class AdviceSearchViewModel$loadMore$3 extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$loadMore$3(AdviceSearchViewModel adviceSearchViewModel) {
            super(1);
            this.this$0 = adviceSearchViewModel;
        }

        /**
         * On failure the page stays unchanged, so a retry asks for the same page again.
         */
        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.this$0.getMoreAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.this$0.context, null, false, 6, null));
            this.this$0.logger.error(Intrinsics.stringPlus("Can't get advices: ", wordPressError));
            AdviceCategory language = this.this$0.getLanguage();
            this.this$0.analyticsModule.logAdviceSearch(this.this$0.getKeyword(), language == null ? null : language.getSlug(), this.this$0.getPage(), false, wordPressError.toString());
        }

        @Override
        public Object invoke(Object obj) {
            invoke((WordPressError) obj);
            return Unit.INSTANCE;
        }
    }

    static final class AdviceSearchViewModel$loadMore$2 extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$loadMore$2(AdviceSearchViewModel adviceSearchViewModel) {
            super(1);
            this.this$0 = adviceSearchViewModel;
        }

        /**
         * The page is logged before it is advanced, so analytics records the page that was just
         * received.
         */
        public final void invoke(List<AdvicePreview> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            this.this$0.getMoreAdvicesLiveData().setValue(Resource.factory.success(list));
            AdviceCategory language = this.this$0.getLanguage();
            AnalyticsLogger.logAdviceSearch$default(this.this$0.analyticsModule, this.this$0.getKeyword(), language == null ? null : language.getSlug(), this.this$0.getPage(), true, null, 16, null);
            // Advance only after success; a failed page is requested again on the next try.
            this.this$0.setPage(this.this$0.getPage() + 1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<AdvicePreview>) obj);
            return Unit.INSTANCE;
        }
    }

    class AdviceSearchViewModel$searchAdvices$1 extends kotlin.jvm.internal.Lambda implements Function0 {
        AdviceSearchViewModel$searchAdvices$1() {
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

    static final class AdviceSearchViewModel$searchAdvices$2 extends kotlin.jvm.internal.Lambda implements Function0 {
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$searchAdvices$2(AdviceSearchViewModel adviceSearchViewModel) {
            super(0);
            this.this$0 = adviceSearchViewModel;
        }

        public final void handle() {
            this.this$0.getAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.this$0.context, null, false, 6, null));
        }
        @Override
        public Object invoke() {
            handle();
            return Unit.INSTANCE;
        }
    }

    static final class AdviceSearchViewModel$fetchAdvices$3 extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$fetchAdvices$3(AdviceSearchViewModel adviceSearchViewModel) {
            super(1);
            this.this$0 = adviceSearchViewModel;
        }

        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.this$0.getAdvicesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, this.this$0.context, null, false, 6, null));
            this.this$0.logger.error(Intrinsics.stringPlus("Can't get advices: ", wordPressError));
            AdviceCategory language = this.this$0.getLanguage();
            this.this$0.analyticsModule.logAdviceSearch(this.this$0.getKeyword(), language == null ? null : language.getSlug(), this.this$0.getPage(), false, wordPressError.toString());
        }

        @Override
        public Object invoke(Object obj) {
            invoke((WordPressError) obj);
            return Unit.INSTANCE;
        }
    }

    static final class AdviceSearchViewModel$fetchAdvices$2 extends kotlin.jvm.internal.Lambda implements Function1 {
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$fetchAdvices$2(AdviceSearchViewModel adviceSearchViewModel) {
            super(1);
            this.this$0 = adviceSearchViewModel;
        }

        /**
         * Replaces the whole list in advicesLiveData; later pages go to moreAdvicesLiveData
         * instead.
         */
        public final void invoke(List<AdvicePreview> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            this.this$0.getAdvicesLiveData().setValue(Resource.factory.success(list));
            AdviceCategory language = this.this$0.getLanguage();
            AnalyticsLogger.logAdviceSearch$default(this.this$0.analyticsModule, this.this$0.getKeyword(), language == null ? null : language.getSlug(), this.this$0.getPage(), true, null, 16, null);
            // After page 1 loads the page becomes 2, ready for loadMore.
            this.this$0.setPage(this.this$0.getPage() + 1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<AdvicePreview>) obj);
            return Unit.INSTANCE;
        }
    }

    static final class AdviceSearchViewModel$fetchLanguages$2 extends kotlin.jvm.internal.Lambda implements Function1 {
        final Function0<Unit> $onError;
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$fetchLanguages$2(AdviceSearchViewModel adviceSearchViewModel, Function0<Unit> aVar) {
            super(1);
            this.this$0 = adviceSearchViewModel;
            this.$onError = aVar;
        }

        public final void invoke(WordPressError wordPressError) {
            Intrinsics.checkNotNullParameter(wordPressError, "it");
            this.this$0.logger.error(Intrinsics.stringPlus("Can't get languages: ", wordPressError));
            this.$onError.invoke();
        }

        @Override
        public Object invoke(Object obj) {
            invoke((WordPressError) obj);
            return Unit.INSTANCE;
        }
    }

    static final class AdviceSearchViewModel$fetchLanguages$1 extends kotlin.jvm.internal.Lambda implements Function1 {
        final Function0<Unit> $onSuccess;
        final AdviceSearchViewModel this$0;

        AdviceSearchViewModel$fetchLanguages$1(AdviceSearchViewModel adviceSearchViewModel, Function0<Unit> aVar) {
            super(1);
            this.this$0 = adviceSearchViewModel;
            this.$onSuccess = aVar;
        }

        /**
         * Copies the filters into a new list so later changes to the repository's list do not
         * affect the search.
         */
        public final void invoke(List<WordPressLanguageFilter> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            // Set before onSuccess runs, because fetchAdvices reads languages to choose the
            // filter.
            this.this$0.languages = new ArrayList<>(list);
            this.$onSuccess.invoke();
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List<WordPressLanguageFilter>) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members; the constructor with a marker parameter only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {  }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static helpers that give the nested callback classes access to private members.
     */
    public static final void retryFetchAdvices(AdviceSearchViewModel viewModel) {
        viewModel.fetchAdvices();
    }
    public static final AnalyticsLogger getAnalyticsModule(AdviceSearchViewModel viewModel) {
        return viewModel.analyticsModule;
    }
    public static final Context getContext(AdviceSearchViewModel viewModel) {
        return viewModel.context;
    }
    public static final Logger getLogger(AdviceSearchViewModel viewModel) {
        return viewModel.logger;
    }
    public static final void setLanguages(AdviceSearchViewModel viewModel, ArrayList<WordPressLanguageFilter> filters) {
        viewModel.languages = filters;
    }
}
