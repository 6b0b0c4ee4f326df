/*
 * Dialog that shows company logos in a centered flex row layout that does not scroll vertically,
 * with actions to dismiss or open the company directory. newInstance stores a target count in the
 * arguments. onCreateView injects the preferences and analytics fields, then builds the list: one
 * fixed entry, the followed companies read from preferences, and empty placeholders up to target
 * count plus one. Tapping a company opens its organization screen.
 */
package com.calvaria.feat_onboarding.modals.companies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_onboarding.OnboardingLayouts;
import com.calvaria.feat_onboarding.binding.CompaniesBindingBase;
import com.calvaria.feat_onboarding.di.DaggerOnboardingComponent;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class FollowedCompaniesDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    public BasePreferencesManager preferencesManager;

    public AnalyticsLogger analyticsModule;

    private final CompaniesAdapter companyAdapter;

    public FollowedCompaniesDialog() {
        // The adapter is made once per fragment instance; the lambda returns Unit.INSTANCE because
        // the Kotlin function type needs a result.
        companyAdapter = new CompaniesAdapter(companyId -> {
            openCompany(companyId);
            return Unit.INSTANCE;
        });
    }

    private void openCompany(long companyId) {
        // requireContext throws IllegalStateException if the dialog is no longer attached.
        Context context = requireContext();
        startActivity(Navigator.organizationIntent$default(Navigator.INSTANCE, context, companyId, ProfileType.company, null, null, 24, null));
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // Injection must come first, since the listener and the list code below read the injected
        // fields; a new component is built on every onCreateView call.
        DaggerOnboardingComponent.builder()
            .context(requireContext())
            .coreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
            .build()
            .injectCompaniesDialog(this);


        CompaniesBindingBase binding = DataBindingUtil.inflate(inflater, OnboardingLayouts.dialog_followed_companies, container, false);
        binding.setItem(new CompaniesModalListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void onFindCompanies() {
                // Logs the event with its source tag before navigating, then closes the dialog.
                getAnalyticsModule().logGoToCompanyDirectory("onboarding_companies_modal");

                startActivity(Navigator.INSTANCE.companyDirectoryIntent(requireContext()));
                dismiss();
            }
        });
        // Vertical scrolling is switched off for this list's layout manager, so drags never scroll
        // it vertically.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(companyAdapter);

        List<Pair<Long, String>> companies = new ArrayList<>();
        companies.add(new Pair<>(670L, "https://media.example/image/logo/5265689-367859/200/200"));
        Bundle arguments = getArguments();
        // A missing Bundle or key gives 0, so only the fixed entry plus whatever preferences
        // return for 0 is shown, with no padding.
        int targetCount = arguments != null ? arguments.getInt("target_count") : 0;
        companies.addAll(getPreferencesManager().getUpdatePreferences().getFollowedCompanies(targetCount));
        // Pads with id-0, empty-URL placeholders until the size reaches targetCount + 1; for
        // example, targetCount 3 and two followed companies give 3 entries, so one placeholder
        // makes 4. Extra followed companies beyond targetCount are kept, not trimmed.
        while (companies.size() < targetCount + 1) {
            companies.add(new Pair<>(0L, ""));
        }
        companyAdapter.setCompanies(companies);

        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Passes the count through the arguments Bundle, which the fragment keeps across
         * recreation, so onCreateView can read it again.
         */
        public final FollowedCompaniesDialog newInstance(int targetCount) {
            FollowedCompaniesDialog newFragment = new FollowedCompaniesDialog();

            Bundle arguments = new Bundle();
            arguments.putInt("target_count", targetCount);

            newFragment.setArguments(arguments);
            return newFragment;
        }
    }
}
