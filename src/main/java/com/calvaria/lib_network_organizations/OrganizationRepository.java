/*
 * Callback-based contract for organization data. All methods except observeOrganization start an
 * asynchronous request and return the Disposable that cancels it. They report through a success
 * function and a failure function that takes a CalvariaError. observeOrganization returns an
 * Observable instead, leaving subscription to the caller.
 */
package com.calvaria.lib_network_organizations;

import com.calvaria.model.company.CompanyItem;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.Company;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.Profile;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public interface OrganizationRepository {

    /**
     * success receives one page of profiles plus an Integer. The implementation fills that Integer
     * from the response's "total".
     */
    Disposable getFollowers(long id, int page, final Function2<? super List<Profile>, ? super Integer, Unit> success, final Function1<? super CalvariaError, Unit> failure);

    Disposable getOrganizationBySlug(String slug, final Function1<? super Organization, Unit> success, final Function1<? super CalvariaError, Unit> failure);

    Disposable loadOrganizationById(long id, final Function1<? super Organization, Unit> success, final Function1<? super CalvariaError, Unit> failure);

    /**
     * Unlike the loaders around it, this one takes no callbacks. Errors reach whoever subscribes.
     */
    Observable<Organization> observeOrganization(long id);

    /**
     * The three follow overloads take different model types but each supplies an id and an avatar.
     */
    Disposable followOrganization(Organization organization, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure);

    Disposable followCompanyById(CompanyItem company, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure);

    Disposable followCompany(Company company, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure);

    /**
     * The avatar travels with the id so it can be stored alongside the followed id.
     */
    Disposable followOrganizationById(long organizationId, String companyAvatar, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure);

    Disposable unfollowOrganization(long organizationId, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure);
}
