/*
 * Keeps the advice and related-preview load states as LiveData for AdviceActivity, fetching both
 * through AdviceRepository. Each load posts a loading resource first, then success or error from
 * the repository callbacks. The related load filters the current advice out of its category
 * results and keeps at most three. The returned disposables are kept so a newer advice load and
 * onCleared can cancel pending work. The Delayed variants post loading at once and defer the
 * actual call.
 */
package com.calvaria.feat_advice.details;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.model.advice.Advice;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * View model to feed the {@link AdviceActivity},
 * load the advice and the related.
 */
public final class AdviceViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private Disposable adviceDisposable;
    private Disposable relatedDisposable;

    private final Context adviceContext;
    private final Logger logger;
    private final AdviceRepository adviceRepository;

    /**
     * Written with postValue throughout, so values may come from any thread. When several are
     * posted before the main thread runs, observers see only the last one.
     */
    private final MutableLiveData<Resource<Advice>> adviceLiveData;

    private final MutableLiveData<Resource<List<AdvicePreview>>> relatedLiveData;

    public AdviceViewModel(Context adviceContext, Logger logger, AdviceRepository adviceRepository) {
        super();
        this.adviceContext = adviceContext;
        this.logger = logger;
        this.adviceRepository = adviceRepository;
        adviceLiveData = new MutableLiveData<>();
        relatedLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Advice>> getAdviceLiveData() {
        return adviceLiveData;
    }

    /**
     * load a specific advice.
     *
     * @param slug string, slug of the advice
     * @result is posted to {@link #getAdviceLiveData()}
     */
    public final void loadAdvice(String slug) {
        adviceLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Disposing the earlier request first keeps a slower, older response from overwriting the
        // result for the new slug.
        if (adviceDisposable != null) {
            adviceDisposable.dispose();
        }
        adviceDisposable = adviceRepository.getAdvice(
                slug,
                advice -> {
                    getAdviceLiveData().postValue(Resource.factory.success(advice));
                    return Unit.INSTANCE;
                },
                error -> {
                    // A failure posts an error resource built with the context, so the screen can
                    // show its error state, and logs the cause.
                    getAdviceLiveData().postValue(
                            Resource.ResourceFactory.error$default(Resource.factory, adviceContext, null, false, 6, null)
                    );
                    logger.e("Can't get advice: " + error);
                    return Unit.INSTANCE;
                }
        );
    }

    public final MutableLiveData<Resource<List<AdvicePreview>>> getRelatedLiveData() {
        return relatedLiveData;
    }

    /**
     * Load related articles.
     *
     * @param advice the target advice for which to load related articles
     * @result posted to {@link #getRelatedLiveData()}
     */
    public final void loadRelated(Advice advice) {
        relatedLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Queries the repository with a category built only from the advice's category id; the
        // disposable is stored so onCleared can cancel it.
        relatedDisposable = adviceRepository.getAdvices(
                1,
                null,
                new AdviceCategory(advice.getCategoryId(), null, null, 0, 14, null),
                null,
                advices -> {
                    // Drops the advice itself by id, then keeps the first three. For example, 5
                    // previews including the current one leave 4, of which 3 are posted; 2
                    // remaining previews would both be posted.
                    Collection<AdvicePreview> related = new ArrayList<>();
                    Iterator<AdvicePreview> iterator = advices.iterator();
                    while (iterator.hasNext()) {
                        AdvicePreview preview = iterator.next();
                        if (preview.getId() != advice.getId()) {
                            related.add(preview);
                        }
                    }
                    getRelatedLiveData().postValue(
                            Resource.factory.success(kotlin.collections.CollectionsKt.take(related, 3))
                    );
                    return Unit.INSTANCE;
                },
                error -> {
                    getRelatedLiveData().postValue(
                            Resource.ResourceFactory.error$default(Resource.factory, adviceContext, null, false, 6, null)
                    );
                    logger.e("Can't get suggested articles: " + error);
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing both requests stops their callbacks from posting after the view model is
        // cleared.
        if (adviceDisposable != null) {
            adviceDisposable.dispose();
        }
        if (relatedDisposable != null) {
            relatedDisposable.dispose();
        }
    }

    public final void loadAdviceDelayed(String slug) {
        // Loading is posted now so the layout reacts at once. The real load runs through
        // runAfterDelay with a delay of 0 and posts loading again.
        adviceLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadAdvice(slug);
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void loadRelatedDelayed(Advice advice) {
        // Same pattern for related items: loading is posted immediately and loadRelated runs
        // deferred.
        relatedLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadRelated(advice);
            return Unit.INSTANCE;
        }, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
