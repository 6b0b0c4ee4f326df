/*
 * Loads member lists for the directory screens, sends connection changes to the member repository
 * and publishes the results through LiveData. The all-members and contacts searches share one code
 * path chosen by a boolean: index 0 is all members and index 1 is contacts, in both keywords and
 * searches. Each index has a counter, so late replies from an earlier search can be dropped.
 * Connection requests are read by paging through a search with a default filter and keeping only
 * pending incoming requests. connect and decline record each in-flight call in pendingRequests,
 * which blocks repeat taps for the same member and lets onCleared dispose unfinished calls.
 */
package com.calvaria.feat_member_directory;

import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.mention.MemberSearchFilter;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.ConnectionStatus;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Holds the repository, the logging and toast helpers, and three maps keyed by long ids; loads the
 * directory's members and acts on their connections.
 */
public final class MemberDirectoryViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
	private final LongSparseArray<io.reactivex.disposables.Disposable> inviteRequests;
	/**
	 * In-flight connect or decline calls, keyed by member id. An entry exists only between the
	 * call and its reply, and while it exists connect and decline return early.
	 */
	private LongSparseArray<io.reactivex.disposables.Disposable> pendingRequests;
	private final AnalyticsLogger analytics;
	/**
	 * The last connection state returned for each member id by connect or decline.
	 */
	private final LongSparseArray<ConnectionState> memberProfiles;
	private final MemberRepository memberRepository;
    private final MutableLiveData<Resource<List<Member>>> stateLiveData;
    private final MutableLiveData<Resource<List<Member>>> contactsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Member>>> requestsLiveData = new MutableLiveData<>();
    private final String[] keywords = new String[2]; // the last search of all members, then of the contacts
    private final int[] searches = new int[2]; // counts the searches of all members, then of the contacts
    private final Logger logger;
    private final ToastFactory toaster;
    
    public MemberDirectoryViewModel(AnalyticsLogger analyticsModule,
			Logger logger,
			ToastFactory toaster,
			MemberRepository memberRepository) {
    	this.analytics = analyticsModule;
    	this.logger = logger;
    	this.toaster = toaster;
        this.memberRepository = memberRepository;

        this.stateLiveData = new MutableLiveData<>();

        this.pendingRequests = new LongSparseArray<>();
        this.inviteRequests = new LongSparseArray<>();
        this.memberProfiles = new LongSparseArray<>();
    }

    /** All members (the pages loaded) or the signed-in member's contacts (network only), as members/search finds them. */
    public final MutableLiveData<Resource<List<Member>>> getMembers(boolean contacts) {
        return contacts ? contactsLiveData : stateLiveData;
    }

    /**
     * Starts a new search. Bumping this list's counter marks replies from any earlier search of it
     * as stale, the loading value replaces what is shown, and page 1 begins with an empty list.
     */
    public final void loadMembers(String keyword, boolean contacts) {
        keywords[contacts ? 1 : 0] = keyword;
        searches[contacts ? 1 : 0]++;
        getMembers(contacts).setValue(Resource.factory.loading(""));
        loadMembers(contacts, 1, new ArrayList<>());
    }

    /** The list's next page (after the first, the scroll listener's page count), of its last search, after the members it shows. */
    public final void loadMoreMembers(boolean contacts, int page) {
        // Nothing is requested when the current value carries no list. The shown list is copied,
        // so the new page is appended to a fresh list and not to the one held inside the current
        // value.
        List<Member> shown = getMembers(contacts).getValue().getData();
        if (shown != null) {
            // The counter is not bumped here. If a new search starts while this page is out, this
            // page's reply becomes stale and is dropped.
            loadMembers(contacts, page + 1, new ArrayList<>(shown));
        }
    }

    private void loadMembers(boolean contacts, int page, List<Member> members) {
        MutableLiveData<Resource<List<Member>>> target = getMembers(contacts);
        // The keyword and counter are read now and captured by the callbacks, so a reply is
        // matched against the search that was current when it was sent. For example, searching
        // "ann" sets the counter to 1 and then "anna" sets it to 2; a late reply that captured 1
        // fails the check and changes nothing.
        String keyword = keywords[contacts ? 1 : 0];
        int search = searches[contacts ? 1 : 0];
        memberRepository.searchMembers(keyword, new MemberSearchFilter(null, null, keyword, 0L, contacts, false, contacts ? 0x2b : 0x3b, null), page, false, result -> {
            if (search != searches[contacts ? 1 : 0]) {
                return Unit.INSTANCE;
            }
            // Each page is appended to the list built so far and the whole list is published
            // again, so observers always get every page loaded.
            members.addAll(result.getResults());
            target.setValue(Resource.factory.success(members));
            return Unit.INSTANCE;
        }, error -> search != searches[contacts ? 1 : 0] ? Unit.INSTANCE : failed(target, error));
    }

    /** The members whose request waits for the signed-in member's answer: pending, and sent by them (their connection's owner). */
    public final MutableLiveData<Resource<List<Member>>> getRequests() {
        return requestsLiveData;
    }

    public final void loadRequests() {
        requestsLiveData.setValue(Resource.factory.loading(""));
        loadRequests(1, 0, new ArrayList<>());
    }

    /** members/search page by page until its total is read, keeping the requests. */
    private void loadRequests(int page, int read, List<Member> requests) {
        // The requests list is carried through each recursive call, so success is published once,
        // after the last page. An error on any page publishes the error and drops the requests
        // gathered so far.
        memberRepository.searchMembers(null, new MemberSearchFilter(), page, false, result -> {
            for (Member member : result.getResults()) {
                ConnectionStatus status = member.getConnectionStatus();
                // A member counts as a request only when its status is pending and the status
                // owner equals that member's own id. Members without a status are skipped.
                if (status != null && status.getStatus() == ConnectionState.pending && status.getOwner() == member.getId()) {
                    requests.add(member);
                }
            }
            // readNow counts every member received, requests or not, because it is compared with
            // result.getTotal(). With a total of 45 and pages of 20, the reads are 20, 40 and 45,
            // and the third page publishes. An empty page also ends the loop, so a total larger
            // than what is returned cannot make it recurse without end.
            int readNow = read + result.getResults().size();
            if (!result.getResults().isEmpty() && readNow < result.getTotal()) {
                loadRequests(page + 1, readNow, requests);
            } else {
                requestsLiveData.setValue(Resource.factory.success(requests));
            }
            return Unit.INSTANCE;
        }, error -> failed(requestsLiveData, error));
    }

    /**
     * Shared error path. It logs the error, then publishes an ERROR resource with no data. The
     * message is the error title passed through String.valueOf, so a null title shows as the text
     * null. It returns Unit so the repository's error lambdas can return it directly.
     */
    private Unit failed(MutableLiveData<Resource<List<Member>>> target, CalvariaError error) {
        logger.e("Can't load the members: " + error);
        target.setValue(new Resource<>(ResourceStatus.ERROR, String.valueOf(error.getTitle()), null, true, false));
        return Unit.INSTANCE;
    }

    /** A request to the member, or the acceptance of theirs (members/{id}/connections). */
    public final void connect(Member member, Runnable onChanged) {
        // While a call is in flight for this member, a tap does nothing. The entry is cleared by
        // changed on success or by the error callback.
        if (pendingRequests.get(member.getId()) != null) {
            return;
        }
        // The returned disposable is stored so onCleared can dispose the call if the ViewModel is
        // cleared first.
        pendingRequests.put(member.getId(), memberRepository.connectMember(member, state -> {
            changed(member, state, onChanged);
            return Unit.INSTANCE;
        }, error -> {
            pendingRequests.remove(member.getId());
            // The error toast shows the error title here, while decline shows the error message.
            toaster.createErrorToast(error.getTitle()).show();
            return Unit.INSTANCE;
        }));
    }

    /** Declines the member's request, or withdraws one's own (DELETE members/{id}/connections). */
    public final void decline(Member member, Runnable onChanged) {
        // Same in-flight guard as connect and the same map, so a connect and a decline for one
        // member cannot run at once.
        if (pendingRequests.get(member.getId()) != null) {
            return;
        }
        pendingRequests.put(member.getId(), memberRepository.cancelConnection(member.getId(), state -> {
            changed(member, state, onChanged);
            return Unit.INSTANCE;
        }, error -> {
            pendingRequests.remove(member.getId());
            toaster.createErrorToast(error.getMessage()).show();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Success path for both connect and decline. It clears the guard so the member can be acted on
     * again and keeps the new state in memberProfiles. It updates the member object in place when
     * the member has a status, then runs onChanged so the caller can redraw from that object.
     */
    private void changed(Member member, ConnectionState state, Runnable onChanged) {
        pendingRequests.remove(member.getId());
        memberProfiles.put(member.getId(), state);
        if (member.getConnectionStatus() != null) {
            member.getConnectionStatus().setStatus(state);
        }
        onChanged.run();
    }

    @Override
    protected void onCleared() {
        // Only calls still in pendingRequests are disposed, because finished calls were already
        // removed by their callbacks.
        AndroidExtensionsKt.disposeAll(pendingRequests);
    }

    @SuppressWarnings("WeakerAccess") public static final class Companion {
        private Companion() {
        }
    }
}
