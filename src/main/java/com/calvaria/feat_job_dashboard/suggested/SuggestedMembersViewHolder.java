/*
 * Dashboard row hosting the suggested members list. The constructor creates a
 * SuggestedMembersAdapter on the same listener, shows the current organization from device
 * preferences, and sets up a horizontal PeekingLinearLayoutManager and the tap handlers.
 * bindResource then passes each Resource to the binding and, only on success with data, updates
 * the selected type and the adapter's list.
 */
package com.calvaria.feat_job_dashboard.suggested;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.DashboardBinding;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestedMembersViewHolder extends RecyclerView.ViewHolder {
    private final SuggestedMembersAdapter adapter;
    private final DashboardBinding binding;
    private final SuggestedMembersListener listener;
    private final BasePreferencesManager preferencesManager;

    public SuggestedMembersViewHolder(DashboardBinding binding, SuggestedMembersListener listener, BasePreferencesManager preferencesManager) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.binding = binding;
        this.listener = listener;
        this.preferencesManager = preferencesManager;
        // The adapter shares this listener, so row clicks and this row's own taps reach one
        // handler.
        this.adapter = new SuggestedMembersAdapter(listener);

        listener.onViewAllClicked();
        binding.setJob(preferencesManager.getDevicePreferences().getCurrentOrganization());
        binding.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // Horizontal and not reversed, in the LinearLayoutManager constructor form.
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setItemWidthRatio(0.6f);
        recyclerView.setLayoutManager(layoutManager);
        binding.setProfile(new SingleActionListener() {
            @Override
            public void onTap() {
                // The view-all tap goes through the same listener the constructor received.
                SuggestedMembersViewHolder.this.getListener().onViewAllClicked();
            }
        });
        binding.setClickHandler(listener);
    }


    public final DashboardBinding getBinding() {
        return this.binding;
    }

    public final SuggestedMembersListener getListener() {
        return this.listener;
    }

    public final SuggestedMembersAdapter getAdapter() {
        return this.adapter;
    }

    public final void bindResource(Resource<SuggestedMembers> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Every status reaches the binding, but the list changes only on SUCCESS with non-null
        // data, so a failed or loading reload leaves the previous members in the adapter.
        this.binding.setResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            SuggestedMembers data = resource.getData();
            if (data != null) {
                // The selected type is set on the binding before the adapter records the same type
                // for its rows.
                getBinding().setSelectedItem(data.getType());
                this.adapter.updateMembers(data);
            }
        }
    }
}
