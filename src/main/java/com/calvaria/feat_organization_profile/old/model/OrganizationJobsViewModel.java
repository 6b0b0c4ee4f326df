/*
 * Loads an organization's jobs for the profile tab and publishes them as Resource states in one
 * LiveData: first loading, then success with at most three previews, or an error. loadJobs and
 * scheduleRefresh share a single Disposable. Each call disposes the previous request or timer
 * before starting another, so only the latest one can publish. scheduleRefresh waits one second
 * and then calls loadJobs. onCleared disposes whatever is still pending.
 */
package com.calvaria.feat_organization_profile.old.model;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OrganizationJobsViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    private final Context context;

    /**
     * Holds either the current repository request or the pending refresh timer, never both,
     * because each start replaces the other.
     */
    private Disposable jobsDisposable;

    private final MutableLiveData<Resource<List<JobPreview>>> jobsLiveData;

    private final JobsRepository jobsRepository;

    /**
     * Lets the error callback reach the context passed to the constructor.
     */
    public static final Context getContext(OrganizationJobsViewModel viewModel) {
        return viewModel.context;
    }

    /**
     * The tick value is ignored. The tick only triggers a load for the captured organization id.
     */
    private static final void onTimerTick(OrganizationJobsViewModel viewModel, long organizationId, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadJobs(organizationId);
    }

    public OrganizationJobsViewModel(Context context, JobsRepository jobsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        this.context = context;
        this.jobsRepository = jobsRepository;
        this.jobsLiveData = new MutableLiveData<>();
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.jobsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getJobsLiveData() {
        return this.jobsLiveData;
    }

    public final void loadJobs(long organizationId) {
        // Loading is published before the old request is disposed, so observers switch to the
        // loading state right away.
        this.jobsLiveData.setValue((Resource) Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Disposing the earlier request keeps a slower, older response from overwriting the newer
        // result.
        if (this.jobsDisposable != null) {
            this.jobsDisposable.dispose();
        }
        this.jobsDisposable = this.jobsRepository.getOrganizationJobs(organizationId, JobsRepository.JobListingSource.organization_jobs_from_organization_profile_page.name(), new Function1<List<? extends JobPreview>, Unit>() {
            @Override
            public Unit invoke(List<? extends JobPreview> list) {
                onJobsLoaded((List<JobPreview>) list);
                return Unit.INSTANCE;
            }

            public final void onJobsLoaded(List<JobPreview> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the first three jobs are kept. For example, 5 jobs become the first 3 in
                // order, 2 stay 2, and an empty list gives an empty success.
                getJobsLiveData().setValue(Resource.factory.success(CollectionsKt.take(it, 3)));
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Log.e("OrganizationJobsVM", Intrinsics.stringPlus("Can't get jobs : ", it));
                // Publishes an error Resource built with the view model's context. Observers
                // receive it through the same LiveData as a success.
                getJobsLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, OrganizationJobsViewModel.getContext(OrganizationJobsViewModel.this), null, false, 6, null));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Used by the retry image in the fragment. The loading state shows during the one-second wait.
     */
    public final void scheduleRefresh(long organizationId) {
        this.jobsLiveData.setValue((Resource) Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        if (this.jobsDisposable != null) {
            this.jobsDisposable.dispose();
        }
        // Flowable.timer emits once after the delay. Observing on the main thread lets the tick
        // call loadJobs, and loadJobs uses LiveData.setValue, which must run on the main thread.
        Disposable disposable = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onTimerTick(this, organizationId, it));
        // When it fires, loadJobs replaces this disposable with the request it starts.
        this.jobsDisposable = disposable;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
