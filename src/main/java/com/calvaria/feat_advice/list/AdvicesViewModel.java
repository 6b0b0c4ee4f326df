/*
 * Holds two LiveData streams for the advice screen: the list of advice categories and one latest
 * advice preview, each moving through loading, success or error Resource states. Callers start
 * loads with loadCategories or initAdvice directly, or with the schedule methods, which publish
 * loading first and defer the load. The latest advice depends on a cached list of language
 * filters. initAdvice fills that cache when it is empty, then fetchAdvice picks the filter whose
 * slug matches the current locale language. loadCategoryAdvice returns its results through
 * callbacks rather than LiveData.
 */
package com.calvaria.feat_advice.list;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.WordPressLanguageFilter;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.LocaleUtils;
import com.calvaria.utils.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stores and manages UI-related data.
 */
public final class AdvicesViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private final Context context;
    private final Logger logger;
    private final AdviceRepository repository;
    private final MutableLiveData<Resource<List<AdviceCategory>>> categories;
    private final MutableLiveData<Resource<AdvicePreview>> advice;
    /**
     * Cached language filters, replaced as a whole by loadLanguages and read by fetchAdvice; while
     * it is empty, initAdvice loads it before fetching advice.
     */
    private ArrayList<WordPressLanguageFilter> languages;

    public AdvicesViewModel(Context context, Logger logger, AdviceRepository adviceRepository) {
        this.context = context;
        this.logger = logger;
        this.repository = adviceRepository;
        categories = new MutableLiveData<>();
        advice = new MutableLiveData<>();
        languages = new ArrayList<>();
    }

    /**
     * Loads the latest advice, using the language filter that matches the current language.
     */
    private final void fetchAdvice() {
        // Takes the first filter whose slug equals the current language; with no match, or an
        // empty cache, the language argument passed on is null.
        final WordPressLanguageFilter language = languages
                .stream()
                .filter(filter -> Objects.equals(filter.getLanguageSlug(), LocaleUtils.INSTANCE.getCurrentLanguage()))
                .findFirst()
                .orElse(null);

        repository.getAdvices(1,
                language,
                null,
                null,
                it -> {
                    // Only the first result is kept; an empty list gives a success Resource
                    // holding null, not an error.
                    advice.setValue(Resource.factory.success(kotlin.collections.CollectionsKt.firstOrNull(it)));
                    return Unit.INSTANCE;
                },
                it -> {
                    advice.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false,  6, null));
                    logger.e("Can't get latest advice: " + it);
                    return Unit.INSTANCE;
                });
    }

    private final void loadLanguages(final Function0<Unit> success, final Function0<Unit> failure) {
        repository.getLanguageFilters(it -> {
            // The cache is assigned before success runs, because the success callback from
            // initAdvice calls fetchAdvice, which reads this list.
            languages = new ArrayList<>(it);
            success.invoke();
            return Unit.INSTANCE;
        }, it -> {
            logger.e("Can't get languages: " + it);
            failure.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void loadCategoryAdvice(
            final AdviceCategory category,
            final Function1<? super List<AdvicePreview>, Unit> success,
            final Function0<Unit> failure
    ) {
        repository.getAdvices(1,
                null,
                category,
                null,
                it -> {
                    // Hands back at most the first three items; a shorter list is passed on whole,
                    // and an empty one as empty.
                    success.invoke(kotlin.collections.CollectionsKt.take(it, 3));
                    return Unit.INSTANCE;
                },
                it -> {
                    // Only logs and calls failure; no LiveData changes here, so the caller decides
                    // how to show the error.
                    logger.e("Can't get category " + category.getName() + ", " + it);
                    failure.invoke();
                    return Unit.INSTANCE;
                }
        );
    }

    public final MutableLiveData<Resource<List<AdviceCategory>>> getCategories() {
        return categories;
    }

    public final void loadCategories() {
        categories.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        repository.getCategoryFilters(it -> {
            categories.setValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, it -> {
            logger.e("Can't get categories: " + it);
            categories.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<Resource<AdvicePreview>> getAdvice() {
        return advice;
    }


    public final void initAdvice() {
        advice.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // An empty cache triggers a language load on every call, including after a successful
        // response that returned no filters.
        if (languages.isEmpty()) {
            loadLanguages(() -> {
                fetchAdvice();
                return Unit.INSTANCE;
            }, () -> {
                // A failed language load ends in the same error state as a failed advice fetch;
                // loadLanguages has already logged the cause.
                advice.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                return Unit.INSTANCE;
            });
        } else {
            fetchAdvice();
        }
    }

    public final void scheduleCategoryLoad() {
        // loadCategories publishes loading again when the deferred call runs, so this value is set
        // twice.
        categories.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Runs the load after runAfterDelay's default delay of 1000 ms (mask 1 overrides the 0),
        // once the loading state has been published.
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadCategories();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void scheduleAdviceLoad() {
        // Publishes loading at once; initAdvice sets it again when the deferred call runs.
        advice.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            initAdvice();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
