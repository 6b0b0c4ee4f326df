/*
 * Builds ProfileViewModel instances for ViewModelProvider. It passes in the context, analytics
 * logger, toast factory and member repository it was constructed with. Each created view model
 * gets its own new TagLogger with the tag "ProfileViewsVM".
 */
package com.calvaria.feat_profile_views;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final MemberRepository memberRepository;

    public ProfileViewModelFactory(
            Context context,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            MemberRepository memberRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        this.context = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.memberRepository = memberRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom accepts ProfileViewModel itself or any of its supertypes, such as
        // ViewModel. Any other requested class reaches the IllegalArgumentException below.
        if (cls.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(this.context, this.analytics, new TagLogger("ProfileViewsVM"), this.toaster, this.memberRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
