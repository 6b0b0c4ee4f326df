package com.calvaria.feat_profile_views;

import android.content.Context;

import androidx.lifecycle.u;
import androidx.lifecycle.v;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import i.g0.d.j_2;

/**
 * Builds ProfileViewModel from the dependencies held here. The logger is not passed in; each model
 * gets its own TagLogger.
 */
public final class ProfileViewModelFactory implements v.b_2 {
    private final Context context;
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final MemberRepository memberRepository;

    public ProfileViewModelFactory(
            Context context,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            MemberRepository memberRepository) {
        j_2.e(context, "context");
        j_2.e(analyticsModule, "analyticsModule");
        j_2.e(toaster, "toaster");
        j_2.e(memberRepository, "memberRepository");
        this.context = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.memberRepository = memberRepository;
    }

    @Override
    public <T extends u> T a(Class<T> cls) {
        j_2.e(cls, "modelClass");
        // This accepts ProfileViewModel itself or any supertype of it. Every other class throws
        // IllegalArgumentException.
        if (cls.isAssignableFrom(ProfileViewModel.class)) {
            // Each call builds a new model with a new TagLogger tagged "ProfileViewsVM". Nothing
            // is cached in this factory.
            return (T) new ProfileViewModel(this.context, this.analytics, new TagLogger("ProfileViewsVM"), this.toaster, this.memberRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
