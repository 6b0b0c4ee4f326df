/*
 * Callbacks from the company list and its cards to their owner; toggleFollow reports the new
 * followed flag through its callback.
 */
package com.calvaria.feat_job_dashboard.companies;

import com.calvaria.model.company.Company;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CompanyListener {
    void onCompanyClick(Company company);

    void onCompanyFollow(Company company);

    void onActionClick();

    void onListReady();

    void toggleFollow(Company company, Function1<? super Boolean, Unit> callback);
}
