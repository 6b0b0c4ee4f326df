/*
 * A small dialog shown after the location is settled. It injects its analytics logger, inflates a
 * single-text layout whose close action dismisses the dialog, and logs that the dialog was shown.
 * It takes no arguments, so the factory only builds an empty instance.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.databinding.SingleTextBinding;
import com.calvaria.feat_member_profile.di.DaggerProfileComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationPromptFragment extends DialogFragment {
    public AnalyticsLogger analytics;
    public static final Factory FACTORY;

    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup containerView, android.os.Bundle savedInstanceState) {
        // Injection must come first, because getAnalytics below reads the field this fills, which
        // is null until then.
        DaggerProfileComponent.builder().setContext(requireContext()).setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext())).build().injectMyProfileHeader(this);
        // attachToRoot is false because the dialog attaches the returned root itself.
        SingleTextBinding binding = (SingleTextBinding) DataBindingUtil.inflate(layoutInflater, DataBindingIds.LOCATION_PROMPT_LAYOUT, containerView, false);
        binding.setForm(new LocationPromptListener() {
            @Override
            public void onClose() {
                LocationPromptFragment.this.dismiss();
            }
        });
        // This runs on every view creation, so a recreated dialog logs again.
        this.getAnalytics().logShowCurrentLocationUpdatedDialog();
        return binding.getRoot();
    }

    static {
        FACTORY = new Factory((DefaultConstructorMarker) null);
    }

    public static final class Factory {
        public final LocationPromptFragment newInstance() {
            return new LocationPromptFragment();
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
