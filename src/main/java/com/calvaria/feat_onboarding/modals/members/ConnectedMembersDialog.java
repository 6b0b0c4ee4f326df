/*
 * Shows the members connected so far in a horizontal list, padded with empty slots up to a target
 * count read from the fragment arguments. Dependencies are injected at the start of onCreateView,
 * before any field is read. The layout's listener either opens the member directory or closes the
 * dialog, and tapping a member opens that member's profile.
 */
package com.calvaria.feat_onboarding.modals.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.binding.MemberListBinding;
import com.calvaria.feat_onboarding.di.DaggerOnboardingComponent;
import com.calvaria.preferences.BasePreferencesManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Onboarding modal of the "connect with members" step: the members connected so far, one empty
 * slot for each connection still missing, and a way to find more members.
 */
public final class ConnectedMembersDialog extends DialogFragment {
    /**
     * Create instances through newInstance, so the target count is stored in the arguments.
     */
    public static final Companion Companion = new Companion();

    /**
     * Both fields are public because ConnectedMembersDialogInjector assigns them; they stay null
     * until onCreateView runs injection.
     */
    public BasePreferencesManager preferencesManager;
    public AnalyticsLogger analyticsModule;
    private final MembersAdapter membersAdapter;

    public ConnectedMembersDialog() {
        // The click callback calls requireContext only when a member is tapped, which happens
        // after the view exists; it returns Unit because the adapter takes a Kotlin function.
        membersAdapter = new MembersAdapter(slug -> {
            startActivity(Navigator.INSTANCE.memberProfileBySlugIntent(requireContext(), slug));
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before the binding setup below, since onInvite reads
        // analyticsModule and the member list reads preferencesManager.
        DaggerOnboardingComponent.builder()
            .context(requireContext())
            .coreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
            .build()
            .injectMembersDialog(this);
        MemberListBinding binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_connected_members_dialog, container, false);
        binding.setMembers(new MembersDialogListener() {
            @Override
            public void onInvite() {
                analyticsModule.logGoToMemberDirectory("onboarding_members_modal");
                // The dialog is dismissed only after the member directory activity has been
                // started, so the modal does not linger behind it.
                startActivity(Navigator.memberDirectoryIntent$default(Navigator.INSTANCE, requireContext(), null, null, false, 14, null));
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(membersAdapter);
        Bundle arguments = getArguments();
        // When the dialog has no arguments, the target is 0, no slots are padded and only stored
        // members are shown.
        int targetCount = arguments != null ? arguments.getInt("target_count") : 0;
        // The stored list is copied into an ArrayList so that slots can be appended; nothing here
        // trims a result longer than the target.
        List<Pair<String, String>> members = new ArrayList<>(preferencesManager.getUpdatePreferences().getConnectedMembers(targetCount));
        // Each empty pair is a placeholder slot, for example a target of 3 with one stored member
        // adds two, giving three items.
        while (members.size() < targetCount) {
            members.add(new Pair<>("", ""));
        }
        membersAdapter.setMembers(members);
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ConnectedMembersDialog newInstance(int targetCount) {
            ConnectedMembersDialog dialog = new ConnectedMembersDialog();
            Bundle arguments = new Bundle();
            // The key must match the one read in onCreateView, otherwise the target falls back to
            // 0.
            arguments.putInt("target_count", targetCount);
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
