/*
 * Shows members in a RecyclerView, one data-bound row each. setMembers replaces the adapter's own
 * list and redraws all rows. Each bound row gets a MemberOpenForwarder that keeps that row's
 * member. This lets OpenProfileListener.open take no argument while the callback still receives
 * the right member. The callback field is private, and the forwarder reaches it through the static
 * getOpenProfile.
 */
package com.calvaria.feat_organization_profile.old.info.members;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.ProfileHeaderBinding;
import com.calvaria.model.profile3.Member;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<Member, Unit> openProfile;
    private final ArrayList<Member> members;

    @SuppressWarnings("unchecked")
    public MembersAdapter(
            Function1<? super Member, Unit> openProfile
    ) {
        super();
        // The unchecked cast only narrows the declared parameter type, so the field can be invoked
        // with a Member.
        this.openProfile = (Function1<Member, Unit>) openProfile;
        this.members = new ArrayList<>();
    }

    // Gives the forwarder access to the private callback
    public static final Function1<Member, Unit> getOpenProfile(MembersAdapter adapter) {
        return adapter.openProfile;
    }

    /**
     * Copies the caller's members into the adapter's own list and rebinds every row.
     */
    public final void setMembers(ArrayList<Member> members) {
        this.members.clear();
        this.members.addAll(members);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a MemberViewHolder, so this check always passes here.
        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).bind(members.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.member_item_layout,
                parent, false
        );
        return new MemberViewHolder(binding);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final ProfileHeaderBinding binding;

        public MemberViewHolder(ProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Member member) {
            binding.setInfo(member);
            // A new forwarder is built on each bind with the member for this position. A recycled
            // row therefore opens its current member, not an earlier one.
            binding.setPresenter(new MemberOpenForwarder(MembersAdapter.this, member));
            // Applies the member at once, so a recycled row does not show the old one.
            binding.executePendingBindings();
        }
    }
}
