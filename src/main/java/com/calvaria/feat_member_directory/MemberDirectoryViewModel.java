package com.calvaria.feat_member_directory;

import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Holds the repository, the logging and toast helpers, and three maps keyed by long ids.
 */
public final class MemberDirectoryViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
	private final LongSparseArray<io.reactivex.disposables.Disposable> inviteRequests;
	private LongSparseArray<io.reactivex.disposables.Disposable> pendingRequests;
	private final AnalyticsLogger analytics;
	private final LongSparseArray<ConnectionState> memberProfiles;
	private final MemberRepository memberRepository;
    private final MutableLiveData<?> stateLiveData;
    private final Logger logger;
    private final ToastFactory toaster;
    
    /**
     * All three maps and the live data start empty. No requests are made here.
     */
    public MemberDirectoryViewModel(AnalyticsLogger analyticsModule,
			Logger logger,
			ToastFactory toaster,
			MemberRepository memberRepository) {
    	this.analytics = analyticsModule;
    	this.logger = logger;
    	this.toaster = toaster;
        this.memberRepository = memberRepository;

        this.stateLiveData = new MutableLiveData<>();

        // Only pendingRequests is non-final, so it alone can be replaced later.
        this.pendingRequests = new LongSparseArray<>();
        this.inviteRequests = new LongSparseArray<>();
        this.memberProfiles = new LongSparseArray<>();
    }

    @SuppressWarnings("WeakerAccess") public static final class Companion {
        private Companion() {
        }
    }
}
