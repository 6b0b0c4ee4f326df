package com.calvaria.networkmembers;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.mention.MemberSearchFilter;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile2.ProfileView;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.networkmembers.search.MemberSearchResult;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

/**
 * Each fetch or update starts asynchronous work and returns a Disposable handle for that work; results
 * arrive through the onSuccess and onError callbacks.
 */
public interface MemberRepository {
    Flowable<MemberDetails> observeCurrentMember();

    Disposable fetchMemberProfile(Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable fetchMemberProfileById(String memberId, Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable setProfileIndexation(boolean enabled, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    /**
     * The Integer passed to onSuccess along with the page's profiles is supplied by the
     * implementation.
     */
    Disposable fetchProfileViewers(int page, Function2<? super List<ProfileView>, ? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError);
    
    /**
     * Connections are requested for one member and one page; the list and an Integer arrive
     * together in onSuccess.
     */
    Disposable fetchConnections(long memberId, int page, Function2<? super List<Profile>, ? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    Disposable fetchFirstConnections(long memberId, Function1<? super List<Member>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * The profile's connection state is passed to onSuccess, and any Throwable goes to onError.
     */
    Disposable cancelConnection(long profileId, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    Disposable connectMember(Member member, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Success carries no value, so onSuccess takes no arguments.
     */
    Disposable disconnectMember(long memberId, Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable connectProfile(Profile profile, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable connectMemberDetails(MemberDetails member, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * offset sets where the results start, getDisabledMembers controls whether disabled members
     * are requested, and failures arrive as CalvariaError.
     */
    Disposable searchMembers(String searchString, MemberSearchFilter memberFilter, int offset, boolean getDisabledMembers, Function1<? super MemberSearchResult, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);
}
