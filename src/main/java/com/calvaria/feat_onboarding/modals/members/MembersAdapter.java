/*
 * Shows members as a list of avatar items built from pairs whose first value is the member's slug
 * and whose second is the image URL. setMembers swaps in a copy of the list and redraws every row.
 * Each row's binding gets the image URL, the slug as its description, and a click action that
 * passes the slug to the callback given to the constructor.
 */
package com.calvaria.feat_onboarding.modals.members;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.binding.MemberItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Avatars of the members the user connected with; an empty slug is an empty slot still to fill.
 */
public final class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the slug of a tapped member; never called for an empty slot.
     */
    private final Function1<? super String, Unit> openMember;
    private List<Pair<String, String>> members = new ArrayList<>();

    public MembersAdapter(Function1<? super String, Unit> openMember) {
        this.openMember = openMember;
    }

    public final void setMembers(List<Pair<String, String>> data) {
        // The adapter keeps its own copy, so later changes to the caller's list reach the screen
        // only through another setMembers call.
        members = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MemberViewHolder, so this check holds for every row.
        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).bind(members.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MemberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.connected_member_item, parent, false);
        return new MemberViewHolder(binding);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final MemberItemBinding binding;

        public MemberViewHolder(MemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final Pair<String, String> member) {
            binding.setImageUrl(member.getSecond());
            binding.setDescription(member.getFirst());
            binding.setMember(() -> {
                // An empty slug marks an unfilled slot, so a tap there does nothing instead of
                // opening a member with no slug.
                if (!member.getFirst().isEmpty()) {
                    openMember.invoke(member.getFirst());
                }
            });
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // member's avatar.
            binding.executePendingBindings();
        }
    }
}
