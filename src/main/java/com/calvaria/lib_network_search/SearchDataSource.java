/*
 * A callback-style search contract covering profiles, a company's subsidiaries, mentions,
 * companies, skills and organization members. Each method returns an RxJava Disposable for the
 * work it starts instead of returning results directly. Results reach the caller through a success
 * function, and failures through a function taking an ApiError.
 */
package com.calvaria.lib_network_search;

import com.calvaria.model.company.Company;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.mention.CompanySearchFilter;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.Skill;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public interface SearchDataSource{

    Disposable searchProfiles(String keyword, Function1<? super List<Profile>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack);

    Disposable getSubsidiaries(long companyId, Function1<? super List<Company>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack);

    Disposable searchMentions(String keyword, Function1<? super List<MentionsSearch>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack);

    /**
     * Companies are paged by the page argument, and the success callback takes the list plus one
     * Integer, unlike the single-argument callbacks.
     */
    Disposable searchCompanies(String query, CompanySearchFilter searchFilter, int page, Function2<? super List<Company>, ? super Integer, Unit> callback, Function1<? super ApiError, Unit> errorCallBack);

    Disposable searchSkills(String query, Function1<? super List<Skill>, Unit> callback, Function1<? super ApiError, Unit> errorCallBack);

    /**
     * Members are fetched by organization id and page, and the success callback takes the list
     * plus two Integer values.
     */
    Disposable searchMembers(long organizationId, int page, Function3<? super List<Member>, ? super Integer, ? super Integer, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack);
}
