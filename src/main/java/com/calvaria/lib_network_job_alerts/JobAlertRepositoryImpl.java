/*
 * Implements the job alert repository on top of JobAlertsService. Each public method calls the
 * service with its default API version, runs the request on RxJava's io scheduler and parses the
 * JSON into JobAlert objects there. It then delivers the result, or a converted error, on the
 * Android main thread. The private static helpers are the bodies of those stream lambdas, one set
 * per operation. Gson is created lazily and shared by the list and edit parsers, while the
 * single-alert parser builds its own. Results reach callers only through the success and failure
 * functions, and the returned Disposable is their only handle on the request.
 */
package com.calvaria.lib_network_job_alerts;

import com.calvaria.lib_network_job_alerts.body.EditJobAlertBody;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.networking.ErrorExtensionsKt;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class JobAlertRepositoryImpl implements JobAlertRepository {
    /**
     * Lazy Gson from GsonFactory; getGson creates it on the first list or edit response and reuses
     * it afterwards.
     */
    private final Lazy gson;
    private final JobAlertsService jobAlertsService;

    private static final JobAlert parseJobAlert(com.google.gson.JsonElement it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Builds a new Gson for every alert instead of using the shared lazy instance.
        return new Gson().fromJson(it, JobAlert.class);
    }

    private static final void onGetSuccess(Function1 success, JobAlert it) {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Runs on the main thread because of observeOn in getJobAlert.
        success.invoke(it);
    }

    private static final void onGetError(Function1 failure, Throwable error) {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // toNetworkError turns any Throwable from the request or from the parsing steps into the
        // error value the failure callback receives.
        failure.invoke(ErrorExtensionsKt.toNetworkError(error));
    }

    private static final com.google.gson.JsonElement getResult(com.google.gson.JsonObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // get returns null when the key is absent, and parseJobAlert's null check then throws, so
        // a missing result ends in the failure callback rather than in success.
        return it.get("result");
    }

    private final Gson getGson() {
        return (Gson) this.gson.getValue();
    }

    /**
     * The response array goes through getAsJsonArray, which hands back the same array, and each
     * element is decoded into a JobAlert in order; an empty array yields an empty list.
     */
    private static final List parseJobAlerts(JobAlertRepositoryImpl repository, com.google.gson.JsonArray it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable<com.google.gson.JsonElement> elements = it.getAsJsonArray();
        Intrinsics.checkNotNullExpressionValue(elements, "it.asJsonArray");
        // collectionSizeOrDefault uses the element count when the iterable is a Collection and 10
        // otherwise; it only sets the starting capacity.
        Collection alerts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10));
        for (com.google.gson.JsonElement json : elements) {
            // An element that cannot be decoded throws here, which fails the whole list instead of
            // skipping that one alert.
            alerts.add(repository.getGson().fromJson(json, JobAlert.class));
        }
        return (List) alerts;
    }

    private static final void onListSuccess(Function1 success, List it) {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        success.invoke(it);
    }

    private static final void onListError(Function1 failure, Throwable error) {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(error));
    }

    private static final com.google.gson.JsonObject getResultObject(com.google.gson.JsonObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getAsJsonObject casts the result member, so a non-object result throws. A missing one
        // gives null, which parseEditedJobAlert's null check rejects, so both cases end in
        // onEditError.
        return it.getAsJsonObject("result");
    }

    private static final JobAlert parseEditedJobAlert(JobAlertRepositoryImpl repository, com.google.gson.JsonObject it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.getGson().fromJson(it, JobAlert.class);
    }

    private static final void onEditSuccess(Function1 success, JobAlert it) {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        success.invoke(it);
    }

    private static final void onEditError(Function1 failure, Throwable error) {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(error));
    }

    /**
     * The response body is ignored; any emitted item counts as a successful delete.
     */
    private static final void onDeleteSuccess(Function0 success, com.google.gson.JsonObject it) {
        Intrinsics.checkNotNullParameter(success, "$success");
        success.invoke();
    }

    private static final void onDeleteError(Function1 failure, Throwable error) {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(error));
    }

    public JobAlertRepositoryImpl(JobAlertsService jobAlertsService) {
        Intrinsics.checkNotNullParameter(jobAlertsService, "jobAlertsService");
        this.jobAlertsService = jobAlertsService;
        // The service is required, while Gson is deferred until the first response needs it.
        this.gson = LazyKt.lazy(GsonFactory.INSTANCE);
    }

    @Override
    public Disposable getJobAlerts(Function1<? super List<JobAlert>, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Passing null arguments with mask 3 lets DefaultImpls fill in both the API version and
        // the type, so this lists alerts of type job under version 1.15. The map step runs on the
        // io thread and the callbacks run on the main thread.
        Disposable subscribe = JobAlertsService.DefaultImpls.getJobAlerts$default(this.jobAlertsService, null, null, 3, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> parseJobAlerts(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onListSuccess(success, it), error -> onListError(failure, error));
        Intrinsics.checkNotNullExpressionValue(subscribe, "jobAlertsService.getJobAlerts()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.asJsonArray\n                    .map { json ->\n                        gson.fromJson(json, JobAlert::class.java)\n                    }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public Disposable getJobAlert(long jobAlertId, Function1<? super JobAlert, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Mask 1 defaults only the API version, and jobAlertId is passed as given. The response
        // object is unwrapped to its result member before it is decoded.
        Disposable subscribe = JobAlertsService.DefaultImpls.getJobAlert$default(this.jobAlertsService, null, jobAlertId, 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getResult(it)).map(it -> parseJobAlert(it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onGetSuccess(success, it), error -> onGetError(failure, error));
        Intrinsics.checkNotNullExpressionValue(subscribe, "jobAlertsService.getJobAlert(jobAlertId = jobAlertId)\n            .subscribeOn(Schedulers.io())\n            .map { it.get(\"result\") }\n            .map { Gson().fromJson(it, JobAlert::class.java) }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public Disposable editJobAlert(JobAlert jobAlert, String label, boolean pushEnabled, boolean emailEnabled, Function1<? super JobAlert, Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The path id comes from the alert's getAlertId, and the label and the two flags go in the
        // request body. The passed alert is not changed; the callback receives a new JobAlert
        // decoded from the response.
        Disposable subscribe = JobAlertsService.DefaultImpls.editJobAlert$default(this.jobAlertsService, null, jobAlert.getAlertId(), new EditJobAlertBody(label, pushEnabled, emailEnabled), 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getResultObject(it)).map(it -> parseEditedJobAlert(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onEditSuccess(success, it), error -> onEditError(failure, error));
        Intrinsics.checkNotNullExpressionValue(subscribe, "jobAlertsService\n            .editJobAlert(id = jobAlert.id,\n                body = EditJobAlertBody(label, pushEnabled, emailEnabled))\n            .subscribeOn(Schedulers.io())\n            .map { it.getAsJsonObject(\"result\") }\n            .map { gson.fromJson(it, JobAlert::class.java) }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public Disposable deleteJobAlert(JobAlert jobAlert, Function0<Unit> success, Function1<? super ApiError, Unit> failure) {
        Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // There is no map step because nothing is parsed from the delete response, so only errors
        // from the request itself reach failure.
        Disposable subscribe = JobAlertsService.DefaultImpls.deleteJobAlert$default(this.jobAlertsService, null, jobAlert.getAlertId(), 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onDeleteSuccess(success, it), error -> onDeleteError(failure, error));
        Intrinsics.checkNotNullExpressionValue(subscribe, "jobAlertsService\n            .deleteJobAlert(id = jobAlert.id)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke()\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }
}
