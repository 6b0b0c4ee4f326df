/*
 * Bottom sheet that shows the onboarding options in a two-column grid and applies the one the
 * member taps. newInstance keeps the manager in a plain field rather than in fragment arguments,
 * so a copy the system recreates has none and closes itself. onCreateView first injects the
 * analytics logger, then inflates and binds the layout, and builds the adapter. The adapter's
 * click handler reads the current option, applies the new one through the manager, logs the change
 * and dismisses.
 */
package com.calvaria.feat_onboarding.screens.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.binding.RecyclerTextBinding;
import com.calvaria.feat_onboarding.di.DaggerOnboardingComponent;
import com.calvaria.feat_onboarding.options.OptionsAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that lets the member switch the onboarding option; the choice goes back to the
 * onboarding manager that opened the sheet.
 */
public final class OnboardingOptionsSheet extends BottomSheetDialogFragment {
    /**
     * Set during injection in onCreateView; the option click handler uses it to log the change.
     */
    public AnalyticsLogger analyticsModule;
    /**
     * Kept only in memory, so it is null after the system recreates the sheet.
     */
    private OnboardingViewModel onboardingManager;

    public static OnboardingOptionsSheet newInstance(OnboardingViewModel onboardingManager) {
        // Fails right away on a null manager instead of failing later inside the click handler.
        Intrinsics.checkNotNullParameter(onboardingManager, "onboardingManager");
        OnboardingOptionsSheet sheet = new OnboardingOptionsSheet();
        sheet.onboardingManager = onboardingManager;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before the adapter exists, because the click handler calls
        // analyticsModule.
        DaggerOnboardingComponent.builder()
            .context(requireContext())
            .coreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
            .build()
            .injectOnboardingStep(this);
        RecyclerTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.change_onboarding_option_bottom_sheet_layout, container, false);
        if (onboardingManager == null) {
            // Recreated by the system without its manager: nothing to change, so it closes.
            dismiss();
            return binding.getRoot();
        }
        binding.setItem(onboardingManager);
        OptionsAdapter adapter = new OptionsAdapter((option, optionView) -> {
            // Read before chooseOption changes it, so the log gets both values; switching from A
            // to B logs previous "A" and new "B".
            String previous = onboardingManager.getOption().name();
            onboardingManager.chooseOption(option, null);
            analyticsModule.logChangeOnboardingOption(previous, option.name(), onboardingManager.getSelectedOptions());
            dismiss();
            return Unit.INSTANCE;
        });
        // Options are laid out two per row.
        binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recycler.setAdapter(adapter);
        // The options are read from the manager once, when the view is created.
        adapter.setOptions(onboardingManager.getOptions());
        return binding.getRoot();
    }
}
