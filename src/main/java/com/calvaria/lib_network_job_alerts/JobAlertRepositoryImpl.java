package com.calvaria.lib_network_job_alerts;

import com.calvaria.lib_network_job_alerts.body.EditJobAlertBody;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.networking.ErrorExtensionsKt;

import e.e.b.f_2;

import g.b.r.b_2;

import i.g0.c.a;
import i.g0.c.l_2;
import i.g0.d.j_2;
import i.i_2;
import i.k_2;
import i.z;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs requests on the io scheduler, parses on that thread, and delivers callbacks on the Android
 * main thread.
 */
public final class JobAlertRepositoryImpl implements JobAlertRepository {
    private final i_2 gson;
    private final JobAlertsService jobAlertsService;

    /**
     * Uses a fresh Gson instance per item instead of the shared lazy one; either converts the same
     * way.
     */
    private static final JobAlert parseJobAlert(e.e.b.l_2 it) {
        j_2.e(it, "it");
        return new f_2().g(it, JobAlert.class);
    }

    private static final void onGetSuccess(l_2 success, JobAlert it) {
        j_2.e(success, "$success");
        j_2.d(it, "it");
        success.invoke(it);
    }

    private static final void onGetError(l_2 failure, Throwable e1) {
        j_2.e(failure, "$failure");
        j_2.d(e1, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(e1));
    }

    /**
     * Returns the raw "result" element; a missing key gives null, which then fails parsing and
     * reaches the failure callback.
     */
    private static final e.e.b.l_2 getResult(e.e.b.o_2 it) {
        j_2.e(it, "it");
        return it.z("result");
    }

    private final f_2 getGson() {
        return (f_2) this.gson.getValue();
    }

    /**
     * The response body must be a JSON array; each element becomes one JobAlert, and an empty
     * array gives an empty list.
     */
    private static final List parseJobAlerts(JobAlertRepositoryImpl this$0, e.e.b.i_2 it) {
        j_2.e(this$0, "this$0");
        j_2.e(it, "it");
        Iterable<e.e.b.l_2> $this$map$iv = it.e();
        j_2.d($this$map$iv, "it.asJsonArray");
        // Presizes the list to the array size, falling back to 10.
        Collection destination$iv$iv = new ArrayList(i.b0.n_2.l($this$map$iv, 10));
        for (e.e.b.l_2 it2 : $this$map$iv) {
            destination$iv$iv.add((JobAlert) this$0.getGson().g(it2, JobAlert.class));
        }
        return (List) destination$iv$iv;
    }

    private static final void onListSuccess(l_2 success, List it) {
        j_2.e(success, "$success");
        j_2.d(it, "it");
        success.invoke(it);
    }

    private static final void onListError(l_2 failure, Throwable e1) {
        j_2.e(failure, "$failure");
        j_2.d(e1, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(e1));
    }

    /**
     * Unlike getResult, this requires "result" to be a JSON object and throws otherwise.
     */
    private static final e.e.b.o_2 getResultObject(e.e.b.o_2 it) {
        j_2.e(it, "it");
        return it.C("result");
    }

    private static final JobAlert parseEditedJobAlert(JobAlertRepositoryImpl this$0, e.e.b.o_2 it) {
        j_2.e(this$0, "this$0");
        j_2.e(it, "it");
        return this$0.getGson().g(it, JobAlert.class);
    }

    private static final void onEditSuccess(l_2 success, JobAlert it) {
        j_2.e(success, "$success");
        j_2.d(it, "it");
        success.invoke(it);
    }

    private static final void onEditError(l_2 failure, Throwable e1) {
        j_2.e(failure, "$failure");
        j_2.d(e1, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(e1));
    }

    /**
     * The delete response body is ignored; any successful reply counts as done.
     */
    private static final void onDeleteSuccess(a success, e.e.b.o_2 it) {
        j_2.e(success, "$success");
        success.invoke();
    }

    private static final void onDeleteError(l_2 failure, Throwable e1) {
        j_2.e(failure, "$failure");
        j_2.d(e1, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(e1));
    }

    /**
     * Gson is created lazily on first use and reused for list and edit parsing.
     */
    public JobAlertRepositoryImpl(JobAlertsService jobAlertsService) {
        j_2.e(jobAlertsService, "jobAlertsService");
        this.jobAlertsService = jobAlertsService;
        this.gson = k_2.b(GsonFactory.INSTANCE);
    }

    @Override
    public b_2 getJobAlerts(l_2<? super List<JobAlert>, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Mask 3 fills in both defaults: API version and type "job".
        b_2 subscribe = JobAlertsService.DefaultImpls.getJobAlerts$default(this.jobAlertsService, null, null, 3, null).F(g.b.x.a.b()).s(it -> parseJobAlerts(this, it)).t(g.b.q.b.a.a()).B(it -> onListSuccess(success, it), e1 -> onListError(failure, e1));
        // The message text is only used in the null-check failure.
        j_2.d(subscribe, "jobAlertsService.getJobAlerts()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.asJsonArray\n                    .map { json ->\n                        gson.fromJson(json, JobAlert::class.java)\n                    }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public b_2 getJobAlert(long jobAlertId, l_2<? super JobAlert, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Mask 1 leaves only the API version defaulted; the id is passed through.
        b_2 subscribe = JobAlertsService.DefaultImpls.getJobAlert$default(this.jobAlertsService, null, jobAlertId, 1, null).F(g.b.x.a.b()).s(it -> getResult(it)).s(it -> parseJobAlert(it)).t(g.b.q.b.a.a()).B(it -> onGetSuccess(success, it), e1 -> onGetError(failure, e1));
        j_2.d(subscribe, "jobAlertsService.getJobAlert(jobAlertId = jobAlertId)\n            .subscribeOn(Schedulers.io())\n            .map { it.get(\"result\") }\n            .map { Gson().fromJson(it, JobAlert::class.java) }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public b_2 editJobAlert(JobAlert jobAlert, String label, boolean pushEnabled, boolean emailEnabled, l_2<? super JobAlert, z> success, l_2<? super ApiError, z> failure) {
        j_2.e(jobAlert, "jobAlert");
        j_2.e(label, "label");
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // The label and both notification flags replace the alert's settings on the server; the
        // alert id identifies which one.
        b_2 subscribe = JobAlertsService.DefaultImpls.editJobAlert$default(this.jobAlertsService, null, jobAlert.getId(), new EditJobAlertBody(label, pushEnabled, emailEnabled), 1, null).F(g.b.x.a.b()).s(it -> getResultObject(it)).s(it -> parseEditedJobAlert(this, it)).t(g.b.q.b.a.a()).B(it -> onEditSuccess(success, it), e1 -> onEditError(failure, e1));
        j_2.d(subscribe, "jobAlertsService\n            .editJobAlert(id = jobAlert.id,\n                body = EditJobAlertBody(label, pushEnabled, emailEnabled))\n            .subscribeOn(Schedulers.io())\n            .map { it.getAsJsonObject(\"result\") }\n            .map { gson.fromJson(it, JobAlert::class.java) }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke(it)\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }

    @Override
    public b_2 deleteJobAlert(JobAlert jobAlert, a<z> success, l_2<? super ApiError, z> failure) {
        j_2.e(jobAlert, "jobAlert");
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // No mapping step, so success is reported straight from the raw response.
        b_2 subscribe = JobAlertsService.DefaultImpls.deleteJobAlert$default(this.jobAlertsService, null, jobAlert.getId(), 1, null).F(g.b.x.a.b()).t(g.b.q.b.a.a()).B(it -> onDeleteSuccess(success, it), e1 -> onDeleteError(failure, e1));
        j_2.d(subscribe, "jobAlertsService\n            .deleteJobAlert(id = jobAlert.id)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke()\n            }, {\n                failure.invoke(it.toTarvoError())\n            })");
        return subscribe;
    }
}
