/*
 * Declares asynchronous loaders for the eligibility reference lists, such as job types, sectors,
 * schools and degrees, along with a job-type Flowable and a reference-data refresh. Each loader
 * sends the full list to its success callback, or an error to its failure callback, and returns a
 * Disposable that stops that one load. The error type is not the same for every loader, so callers
 * must handle each one as declared.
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

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each load method runs asynchronously and returns a Disposable for cancelling; results and errors
 * go to the callbacks. Some failures arrive as CalvariaError, others as raw Throwable.
 */
public interface ListService {

    /**
     * Failures here are already CalvariaError, so the caller does not need to convert them.
     */
    Disposable loadJobTypes(
            Function1<? super List<JobType>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onFailure
    );

    /**
     * This failure callback receives the raw Throwable, so the caller must convert it to a
     * user-facing error if one is needed.
     */
    Disposable loadSectors(Function1<? super List<Sector>, Unit> onSuccess,
                              Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadNationalities(Function1<? super List<Nationality>, Unit> onSuccess,
                           Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadSchoolOrganizations(Function1<? super List<Organization>, Unit> onSuccess,
                                Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadWorkPermits(
            Function1<? super List<WorkPermit>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onFailure
    );

    /**
     * Like job types and languages, this loader reports failures as CalvariaError.
     */
    Disposable loadDepartments(Function1<? super List<Department>, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onFailure
    );

    Disposable loadLanguages(Function1<? super List<Language>, Unit> onSuccess,
                              Function1<? super CalvariaError, Unit> onFailure
    );

    /**
     * schoolId selects the school whose degrees are returned.
     */
    Disposable loadSchoolDegrees(long schoolId, Function1<? super List<SchoolDegree>, Unit> onSuccess,
                                Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadDurationRanges(Function1<? super List<DurationRange>, Unit> onSuccess,
                          Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadSchools(Function1<? super List<School>, Unit> onSuccess,
                          Function1<? super Throwable, Unit> onFailure
    );

    /**
     * This returns a stream instead of taking callbacks, so the caller subscribes to it and owns
     * that subscription.
     */
    io.reactivex.Flowable<List<JobType>> getJobTypes();

    /**
     * The success callback receives no data; the refreshed lists come from the other loaders or
     * from the job-type stream.
     */
    Disposable refreshReferenceData(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);
}
