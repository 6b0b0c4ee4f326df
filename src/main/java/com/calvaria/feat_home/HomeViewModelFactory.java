/*
 * Builds the home screen's view models for ViewModelProvider from repositories and helpers given
 * once at construction. create tests the requested class against HomeViewModel first and
 * AdvicesViewModel second. It gives each new instance its own TagLogger and rejects any other
 * class with an exception.
 */
package com.calvaria.feat_home;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_advice.list.AdvicesViewModel;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the home screen's view models (home and latest advice) from the repositories of the
 * home graph.
 */
public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UserRequests userRepository;
    private final MemberRepository memberRepository;
    private final JobsRepository jobsRepository;
    private final NotificationsRepository notificationsRepository;
    private final AdviceRepository adviceRepository;

    public HomeViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
            UserRequests userRepository, MemberRepository memberRepository, JobsRepository jobsRepository,
            NotificationsRepository notificationsRepository, AdviceRepository adviceRepository) {
        // Each check throws at once, naming the parameter, when an argument is null, so a missing
        // dependency fails here and not later inside a view model.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(adviceRepository, "adviceRepository");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.memberRepository = memberRepository;
        this.jobsRepository = jobsRepository;
        this.notificationsRepository = notificationsRepository;
        this.adviceRepository = adviceRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for the class itself and for its supertypes, so a request for
        // ViewModel.class also gets a HomeViewModel, because this test comes first.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            // A new instance on each call; ViewModelProvider keeps the result in its owner's
            // store, so this runs once for each owner that asks.
            return (T) new HomeViewModel(context, analyticsModule, new TagLogger("HomeVM"), userRepository,
                    memberRepository, jobsRepository, notificationsRepository);
        }
        if (modelClass.isAssignableFrom(AdvicesViewModel.class)) {
            // The advice view model takes only the context, its own logger and adviceRepository.
            return (T) new AdvicesViewModel(context, new TagLogger("AdvicesVM"), adviceRepository);
        }
        // Any class that neither test matches, JobDashboardViewModel for example, ends here.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
