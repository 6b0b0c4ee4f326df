/*
 * Loads one test attempt by id through AbilityTestRepository and exposes it as a Resource in
 * LiveData: loading first, then success or error. At most one request subscription is kept, and it
 * is disposed when a new load starts or when the ViewModel is cleared. retryLoad adds a delay
 * before reloading. The Context is used only to build the error Resource, and failures are also
 * written to the Logger.
 */
package com.calvaria.feat_ability_test_result;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AbilityTestResultViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);
    private final Context context;
    private final Logger logger;
    private final AbilityTestRepository repository;
    private final MutableLiveData<Resource<Attempt>> resultLiveData;
    /**
     * Subscription of the request in flight. It is null until the first loadResult, and afterwards
     * it still points at the last request.
     */
    private Disposable disposable;

    public AbilityTestResultViewModel(Context context, Logger logger, AbilityTestRepository abilityTestRepository) {
        this.context = context;
        this.logger = logger;
        this.repository = abilityTestRepository;
        this.resultLiveData = new MutableLiveData<>();
    }

    /**
     * Disposing here stops a late repository callback from posting into LiveData after the
     * ViewModel has been cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData<Resource<Attempt>> getResultLiveData() {
        return this.resultLiveData;
    }

    /**
     * Posts loading first so observers clear stale content before the request starts. Each call
     * disposes the previous disposable before storing the new one.
     */
    public final void loadResult(long id) {
        this.resultLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable previous = this.disposable;
        if (previous != null) {
            previous.dispose();
        }
        // getAttempt takes a success callback and an error callback and returns a Disposable.
        // Storing it lets the next load or onCleared cancel this request.
        this.disposable = this.repository.getAttempt(id, new Function1<Attempt, Unit>() {
            @Override
            public Unit invoke(Attempt it) {
                getResultLiveData().setValue(Resource.factory.success(it));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                // Failure replaces the loading state with an error Resource built from the
                // context, so observers can leave the loading view; the ApiError itself goes only
                // to the log below.
                getResultLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                logger.e(Intrinsics.stringPlus("Can't get attempt: ", it));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Emits loading right away, then reloads after runAfterDelay's default delay, which emits
     * loading a second time inside loadResult.
     */
    public final void retryLoad(final long id) {
        this.resultLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadResult(id);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
