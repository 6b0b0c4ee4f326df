/*
 * Fetches reference lists through ListService and turns each JSON answer into a typed list. A
 * private builder per list passes its request to list, which subscribes on the io scheduler and
 * parses "result" with Gson. The load methods then hand that Flowable to deliver, which passes the
 * raw Throwable to onFailure, or to deliverError, which first converts it with toNetworkError;
 * both observe on the main thread and return the Disposable the caller has to dispose.
 * refreshReferenceData zips seven of these lists and stores them in the shared ReferenceDataCache.
 * The repository keeps no lists itself, so each call builds a new request Flowable.
 */
package com.calvaria.networking.filters;

import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.School;
import com.calvaria.model.eligibility.SchoolDegree;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.referencedata.ReferenceDataCache;
import com.calvaria.networking.ErrorExtensionsKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads the reference lists (job types, fields, places, languages...) from the API. Each answer
 * holds its list under "result"; requests run on the io scheduler and callbacks on the main thread.
 */
public final class FiltersRepository implements ListNetworkService, ListRepository {
    /**
     * The source of every request; this class only schedules the calls and parses their answers.
     */
    private final com.calvaria.networking.api.ListService listService;
    /**
     * One Gson instance is reused for every parse.
     */
    private final Gson gson = new Gson();

    public FiltersRepository(com.calvaria.networking.api.ListService listService) {
        this.listService = listService;
    }

    /**
     * The TypeToken keeps the element type at runtime, so Gson builds a List<JobType> instead of a
     * list of maps. subscribeOn moves both the request and the parse onto the io scheduler. If
     * "result" is absent, Gson returns null, and a null returned from map ends the stream with a
     * NullPointerException under RxJava 2, so the failure callback runs.
     */
    private <T> Flowable<List<T>> list(Flowable<JsonObject> request, TypeToken<List<T>> type) {
        final Type listType = type.getType();
        return request.subscribeOn(Schedulers.io()).map(it -> {
            JsonElement result = it.get("result");
            List<T> items = gson.fromJson(result, listType);
            return items;
        });
    }

    /**
     * onFailure receives the raw Throwable. Disposing the returned Disposable cancels the request
     * and stops any callback that has not run yet.
     */
    private static <T> Disposable deliver(Flowable<List<T>> items, Function1<? super List<T>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return items.observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onSuccess.invoke(it), it -> onFailure.invoke(it));
    }

    /**
     * Same as deliver, except the Throwable is converted to a CalvariaError first. Job types,
     * departments and languages report their failures this way.
     */
    private static <T> Disposable deliverError(Flowable<List<T>> items, Function1<? super List<T>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onFailure) {
        return items.observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onSuccess.invoke(it), it -> onFailure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    private Flowable<List<JobType>> jobTypes() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getJobTypes$default(listService, null, 1, null), new TypeToken<List<JobType>>() {});
    }

    private Flowable<List<Department>> departments() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getDepartments$default(listService, null, 1, null), new TypeToken<List<Department>>() {});
    }

    private Flowable<List<Sector>> sectors() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getSectors$default(listService, null, 1, null), new TypeToken<List<Sector>>() {});
    }

    private Flowable<List<Nationality>> nationalities() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getNationalities$default(listService, null, 1, null), new TypeToken<List<Nationality>>() {});
    }

    // Work permits are given per geographical region.
    private Flowable<List<WorkPermit>> workPermits() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getGeographicalRegions$default(listService, null, 1, null), new TypeToken<List<WorkPermit>>() {});
    }

    private Flowable<List<Language>> languages() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getLanguages$default(listService, null, 1, null), new TypeToken<List<Language>>() {});
    }

    private Flowable<List<DurationRange>> durationRanges() {
        return list(com.calvaria.networking.api.ListService.DefaultImpls.getDurationRanges$default(listService, null, 1, null), new TypeToken<List<DurationRange>>() {});
    }

    @Override
    public Disposable loadJobTypes(Function1<? super List<JobType>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onFailure) {
        return deliverError(jobTypes(), onSuccess, onFailure);
    }

    @Override
    public Disposable loadSectors(Function1<? super List<Sector>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return deliver(sectors(), onSuccess, onFailure);
    }

    @Override
    public Disposable loadNationalities(Function1<? super List<Nationality>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return deliver(nationalities(), onSuccess, onFailure);
    }

    // The schools directory, as organizations.
    @Override
    public Disposable loadSchoolOrganizations(Function1<? super List<Organization>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        // loadSchools below calls the same getSchools request. Each call sends its own request and
        // parses the same "result" into a different element type, Organization here and School
        // there.
        return deliver(list(listService.getSchools(), new TypeToken<List<Organization>>() {}), onSuccess, onFailure);
    }

    @Override
    public Disposable loadWorkPermits(Function1<? super List<WorkPermit>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return deliver(workPermits(), onSuccess, onFailure);
    }

    @Override
    public Disposable loadDepartments(Function1<? super List<Department>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onFailure) {
        return deliverError(departments(), onSuccess, onFailure);
    }

    @Override
    public Disposable loadLanguages(Function1<? super List<Language>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onFailure) {
        return deliverError(languages(), onSuccess, onFailure);
    }

    // The degrees taught at the school with this id.
    @Override
    public Disposable loadSchoolDegrees(long id, Function1<? super List<SchoolDegree>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        // The school id is passed into the degrees request, and the answer is parsed as
        // SchoolDegree items.
        return deliver(list(com.calvaria.networking.api.ListService.DefaultImpls.getSchoolDegrees$default(listService, null, id, 1, null), new TypeToken<List<SchoolDegree>>() {}), onSuccess, onFailure);
    }

    @Override
    public Disposable loadDurationRanges(Function1<? super List<DurationRange>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return deliver(durationRanges(), onSuccess, onFailure);
    }

    @Override
    public Disposable loadSchools(Function1<? super List<School>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        return deliver(list(listService.getSchools(), new TypeToken<List<School>>() {}), onSuccess, onFailure);
    }

    @Override
    public Flowable<List<JobType>> getJobTypes() {
        // The Flowable is returned unsubscribed and without observeOn. Nothing runs until the
        // caller subscribes, and the list then arrives on an io thread, not on the main thread.
        return jobTypes();
    }

    // Reloads every reference list into the shared cache; success once all are stored.
    @Override
    public Disposable refreshReferenceData(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
        // The process-wide cache. The setters below run inside the zip function, so they execute
        // on whichever io thread delivers the last missing list, before the switch to the main
        // thread.
        ReferenceDataCache cache = ReferenceDataCache.instance;
        // zip calls the function only when all seven sources have emitted. If any request fails,
        // the whole zip fails, onFailure gets the raw Throwable (even for lists whose own load
        // methods convert errors), and no setter runs, so the cache is never partly refreshed.
        return Flowable.zip(departments(), jobTypes(), sectors(), languages(), nationalities(), workPermits(), durationRanges(),
                (departments, jobTypes, sectors, languages, nationalities, workPermits, durations) -> {
                    cache.setDepartments(departments);
                    cache.setJobTypes(jobTypes);
                    cache.setSectors(sectors);
                    cache.setLanguages(languages);
                    cache.setNationalities(nationalities);
                    cache.setWorkPermits(workPermits);
                    cache.setDurationRanges(durations);
                    return Unit.INSTANCE;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(), it -> onFailure.invoke(it));
    }
}
