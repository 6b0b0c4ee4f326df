/*
 * Wraps MembersApi calls for the signed-in member and for other members. Each method builds a
 * request Flowable, subscribes on the io scheduler, parses the JSON answer with Gson, switches to
 * the main thread for the callbacks and returns the Disposable. fetchMemberProfile reads the slug
 * from the device preferences; on success it saves the profile back there and pushes it into
 * currentMember, which observeCurrentMember exposes. No other fetch touches that state. The three
 * connect variants all go through connect, which logs the request to analytics; connectMember also
 * records the member in the update preferences. Depending on the method, errors reach the caller
 * raw or converted by toNetworkError.
 */
package com.calvaria.networkmembers;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.mention.MemberSearchFilter;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile2.ProfileView;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.ConnectionStatus;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.networkmembers.search.MemberSearchBody;
import com.calvaria.networkmembers.search.MemberSearchFilters;
import com.calvaria.networkmembers.search.MemberSearchLocation;
import com.calvaria.networkmembers.search.MemberSearchResult;
import com.calvaria.preferences.BasePreferencesManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Member calls of the main API, run on the io scheduler with callbacks on the main thread. The
 * signed-in member's profile is kept in the user preferences and published to observers.
 */
public final class MembersRepository implements MemberRepository {
    /**
     * Sent as the version argument of the viewers and connections requests only.
     */
    private static final String API_VERSION = "1.15";
    private final AnalyticsLogger analyticsModule;
    private final BasePreferencesManager preferencesManager;
    private final MembersApi membersService;
    private final Gson gson = new Gson();
    /**
     * A BehaviorProcessor replays its latest value to each new subscriber. It starts empty, so
     * observers get nothing until fetchMemberProfile succeeds, and later values are emitted on the
     * main thread because onNext is called from the subscribe callback.
     */
    private final BehaviorProcessor<MemberDetails> currentMember = BehaviorProcessor.create();

    public MembersRepository(AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager, MembersApi membersService) {
        this.analyticsModule = analyticsModule;
        this.preferencesManager = preferencesManager;
        this.membersService = membersService;
    }

    /**
     * Gson returns null when "result" is absent or JSON null. A null returned from map fails the
     * stream with a NullPointerException under RxJava 2, so the caller sees an error, not a null
     * member.
     */
    private MemberDetails details(JsonObject it) {
        return gson.fromJson(it.get("result"), MemberDetails.class);
    }

    /**
     * Unlike details, a missing "result" gives an empty list, so a page without entries still
     * reaches onSuccess.
     */
    private <T> List<T> items(JsonObject it, TypeToken<List<T>> type) {
        Type listType = type.getType();
        List<T> result = gson.fromJson(it.get("result"), listType);
        return result == null ? new ArrayList<T>() : result;
    }

    private static int total(JsonObject it) {
        // The count falls back to 0 when "total" is absent or JSON null; {"total": 42} gives 42.
        return it.has("total") && !it.get("total").isJsonNull() ? it.get("total").getAsInt() : 0;
    }

    // The state of the connection as the answer gives it.
    private ConnectionState state(JsonObject it) {
        // A missing result gives a null status and so a null state. Inside map, that null fails
        // the stream the same way details does.
        ConnectionStatus status = gson.fromJson(it.get("result"), ConnectionStatus.class);
        return status == null ? null : status.getStatus();
    }

    @Override
    public Flowable<MemberDetails> observeCurrentMember() {
        // Returns the processor itself, so a late subscriber gets the last published profile at
        // once.
        return currentMember;
    }

    // The signed-in member, stored and published to observers once read.
    @Override
    public Disposable fetchMemberProfile(Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // The stored slug identifies the signed-in member, and the profile request is made with
        // it.
        String slug = preferencesManager.getDevicePreferences().getSlug();
        return MembersApi.DefaultImpls.getProfile$default(membersService, slug, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> details((JsonObject) it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    MemberDetails member = (MemberDetails) it;
                    // The profile is saved first, so by the time observers of currentMember and
                    // onSuccess run, the preferences already hold the new profile.
                    preferencesManager.getDevicePreferences().saveProfile(member);
                    currentMember.onNext(member);
                    onSuccess.invoke(member);
                }, it -> onError.invoke(ErrorExtensionsKt.toNetworkError((Throwable) it)));
    }

    @Override
    public Disposable fetchMemberProfileById(String memberId, Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // Same request, keyed by the given id, but the result is neither saved nor published; only
        // the signed-in profile goes to currentMember.
        return MembersApi.DefaultImpls.getProfile$default(membersService, memberId, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> details((JsonObject) it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke((MemberDetails) it), it -> onError.invoke(ErrorExtensionsKt.toNetworkError((Throwable) it)));
    }

    // Whether search engines may index the member's profile.
    @Override
    public Disposable setProfileIndexation(boolean enabled, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // The body carries only the flag. The analytics event depends on the requested value,
        // accept for true and refuse for false. Success logs true with no reason; failure logs
        // false with the error's toString. For example, enabled=false with a failed call logs
        // logRefuseIndexation(false, message) before onError gets the raw Throwable.
        return MembersApi.DefaultImpls.setIndexationSettings$default(membersService, null, new MembersApi.IndexationSettings(enabled), 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (enabled) {
                        analyticsModule.logAcceptIndexation(true, null);
                    } else {
                        analyticsModule.logRefuseIndexation(true, null);
                    }
                    onSuccess.invoke();
                }, it -> {
                    if (enabled) {
                        analyticsModule.logAcceptIndexation(false, it.toString());
                    } else {
                        analyticsModule.logRefuseIndexation(false, it.toString());
                    }
                    onError.invoke((Throwable) it);
                });
    }

    // Who viewed the member's profile, one page, with the total count.
    @Override
    public Disposable fetchProfileViewers(int page, Function2<? super List<ProfileView>, ? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // There is no map before observeOn, so both the list and the total are parsed from the
        // same answer on the main thread. onError gets the raw Throwable.
        return membersService.getViewers(API_VERSION, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(items(it, new TypeToken<List<ProfileView>>() {}), total(it)), it -> onError.invoke(it));
    }

    // The connections of a member, one page, with the total count.
    @Override
    public Disposable fetchConnections(long memberId, int page, Function2<? super List<Profile>, ? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // Same pattern as the viewers call; memberId selects whose connections are listed, and
        // page selects the page.
        return membersService.getConnections(memberId, API_VERSION, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(items(it, new TypeToken<List<Profile>>() {}), total(it)), it -> onError.invoke(it));
    }

    @Override
    public Disposable fetchFirstConnections(long memberId, Function1<? super List<Member>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // The page is fixed at 1 and the total is dropped. Unlike fetchConnections, parsing runs
        // on the io scheduler inside map, and errors are converted to CalvariaError.
        return membersService.getConnections(memberId, API_VERSION, 1)
                .subscribeOn(Schedulers.io())
                .map(it -> items(it, new TypeToken<List<Member>>() {}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(it), it -> onError.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    // Removes the connection, or the request, with the member; its callers cancel a request or a connection.
    @Override
    public Disposable cancelConnection(long profileId, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // The same disconnect request as disconnectMember, but here the answer's connection state
        // reaches onSuccess, nothing is logged, and errors stay raw Throwables.
        return MembersApi.DefaultImpls.disconnect$default(membersService, profileId, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> state((JsonObject) it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke((ConnectionState) it), it -> onError.invoke((Throwable) it));
    }

    // Sends a connection request to the member.
    @Override
    public Disposable connectMember(Member member, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // the onboarding counts the members connected while it is shown, as the organizations' follow does for companies
        return connect(member.getId(), it -> { preferencesManager.getUpdatePreferences().addConnectedMember(member.getSlug(), member.getAvatarUrl()); return onSuccess.invoke(it); }, onError);
    }

    @Override
    public Disposable disconnectMember(long memberId, Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // The answer body is ignored. Both outcomes are logged with the source "member_profile":
        // success with no reason before onSuccess, failure with the error's toString before the
        // converted error.
        return MembersApi.DefaultImpls.disconnect$default(membersService, memberId, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    analyticsModule.logDisconnectFromMember(memberId, "member_profile", true, null);
                    onSuccess.invoke();
                }, it -> {
                    analyticsModule.logDisconnectFromMember(memberId, "member_profile", false, it.toString());
                    onError.invoke(ErrorExtensionsKt.toNetworkError((Throwable) it));
                });
    }

    @Override
    public Disposable connectProfile(Profile profile, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // connectProfile and connectMemberDetails only take the id from their object; unlike
        // connectMember, they write nothing to the preferences.
        return connect(profile.getId(), onSuccess, onError);
    }

    @Override
    public Disposable connectMemberDetails(MemberDetails member, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        return connect(member.getId(), onSuccess, onError);
    }

    private Disposable connect(long memberId, Function1<? super ConnectionState, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // Every connection request passes through here, so each caller is logged with the source
        // "member_profile". The analytics call runs before the caller's callback on both paths.
        return MembersApi.DefaultImpls.connect$default(membersService, memberId, null, 2, null)
                .subscribeOn(Schedulers.io())
                .map(it -> state((JsonObject) it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    analyticsModule.logSendConnectionRequest(memberId, "member_profile", true, null);
                    onSuccess.invoke((ConnectionState) it);
                }, it -> {
                    analyticsModule.logSendConnectionRequest(memberId, "member_profile", false, it.toString());
                    onError.invoke(ErrorExtensionsKt.toNetworkError((Throwable) it));
                });
    }

    // The keyword, the first location, the schools and the flags of the filter become the search
    // body; offset is the page asked for.
    @Override
    public Disposable searchMembers(String searchString, MemberSearchFilter memberFilter, int offset, boolean getDisabledMembers, Function1<? super MemberSearchResult, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError) {
        // A null or blank search string gives an empty keyword list; otherwise the list holds
        // exactly that string, so "anna" becomes ["anna"].
        List<String> keywords = searchString == null || StringsKt.isBlank(searchString) ? new ArrayList<String>() : new ArrayList<>(Collections.singletonList(searchString));
        List<MemberSearchLocation> locations = new ArrayList<>();
        // Every location in the filter is converted in order, each keeping its address components
        // and place id.
        for (Place location : memberFilter.getLocations()) {
            locations.add(new MemberSearchLocation(location.getAddressComponents(), location.getPlaceId()));
        }
        // The fourth and fifth fields are always empty lists. The connections flag is sent as TRUE
        // or null, never FALSE, and the last field is always TRUE.
        MemberSearchFilters filters = new MemberSearchFilters(keywords, locations, memberFilter.getSchools(), new ArrayList<String>(), new ArrayList<String>(),
                memberFilter.isConnectionsOnly() ? Boolean.TRUE : null, getDisabledMembers, Boolean.TRUE);
        // The filters and the offset go in one MemberSearchBody. The whole answer, not its
        // "result", is parsed into MemberSearchResult on the io scheduler.
        return MembersApi.DefaultImpls.getMembers$default(membersService, null, new MemberSearchBody(filters, offset), 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> gson.fromJson((JsonObject) it, MemberSearchResult.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke((MemberSearchResult) it), it -> onError.invoke(ErrorExtensionsKt.toNetworkError((Throwable) it)));
    }
}
