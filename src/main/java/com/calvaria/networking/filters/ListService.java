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

    Disposable loadDocuments(
            Function1<? super List<JobType>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onFailure
    );

    Disposable loadEducations(Function1<? super List<Sector>, Unit> onSuccess,
                              Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadCourses(Function1<? super List<Nationality>, Unit> onSuccess,
                           Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadCertificates(Function1<? super List<Organization>, Unit> onSuccess,
                                Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadLanguages(
            Function1<? super List<WorkPermit>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadBadges(Function1<? super List<Department>, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onFailure
    );

    Disposable loadCategories(Function1<? super List<Language>, Unit> onSuccess,
                              Function1<? super CalvariaError, Unit> onFailure
    );

    /**
     * id selects the items the returned list is related to.
     */
    Disposable loadRelatedItems(long id, Function1<? super List<SchoolDegree>, Unit> onSuccess,
                                Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadPrices(Function1<? super List<DurationRange>, Unit> onSuccess,
                          Function1<? super Throwable, Unit> onFailure
    );

    Disposable loadSkills(Function1<? super List<School>, Unit> onSuccess,
                          Function1<? super Throwable, Unit> onFailure
    );

    io.reactivex.Flowable<List<JobType>> getTags();

    /**
     * onSuccess takes no value; only completion is reported.
     */
    Disposable refreshSession(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);
}
