/*
 * Adapter listing suggested members in one item layout. updateMembers replaces the whole list and
 * records its type, and each bound row receives its member, that type and the shared listener.
 * Tapping a row's button asks the listener to act on the row's member and passes a callback
 * through which the listener can return a member that the row then shows in place.
 */
package com.calvaria.feat_job_dashboard.suggested;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.DashboardIds;
import com.calvaria.feat_job_dashboard.databinding.JobCompanyBinding;
import com.calvaria.model.profile3.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SuggestedMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SuggestedMembersListener listener;
    /**
     * Stays members_all until updateMembers supplies the type of a loaded list.
     */
    private SuggestedMembersType selectedType = SuggestedMembersType.members_all;
    /**
     * The adapter's own copy of the last list; a row's position indexes straight into it.
     */
    private ArrayList<Member> items = new ArrayList<>();

    public SuggestedMembersAdapter(SuggestedMembersListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final SuggestedMembersListener getListener() {
        return this.listener;
    }

    public final void updateMembers(SuggestedMembers suggestedMembers) {
        Intrinsics.checkNotNullParameter(suggestedMembers, "suggestedMembers");
        this.selectedType = suggestedMembers.getType();
        // Copying means later changes to the caller's list do not reach the adapter until
        // updateMembers runs again.
        this.items = new ArrayList(suggestedMembers.getMembers());
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MemberViewHolder memberViewHolder = null;
        // onCreateViewHolder only makes MemberViewHolder instances; any other holder type is left
        // unbound.
        if (holder instanceof  MemberViewHolder) {
            memberViewHolder = (MemberViewHolder) holder;
        }
        if (memberViewHolder != null) {
            Member member = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(member, "items[position]");
            memberViewHolder.bindMember(member);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type inflates the same layout, and the result is cast to JobCompanyBinding,
        // so a layout yielding another binding class would throw ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.suggested_members_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.suggested_members_item_layout,\n                parent,\n                false\n            )");
        return new MemberViewHolder((JobCompanyBinding) binding);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final JobCompanyBinding binding;

        public MemberViewHolder(JobCompanyBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SuggestedMembersAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final JobCompanyBinding getBinding() {
            return this.binding;
        }

        public final void bindMember(Member member) {
            Intrinsics.checkNotNullParameter(member, "member");
            this.binding.setCompany(member);
            // The type given to the binding is fixed when the row is bound, while a click reads
            // the adapter's type as it is at tap time.
            this.binding.setCompanyAdapter(SuggestedMembersAdapter.this.selectedType);
            this.binding.setCompanyActionAdapter(SuggestedMembersAdapter.this.getListener());
            Button button = this.binding.companyButton;
            SuggestedMembersAdapter adapter = SuggestedMembersAdapter.this;

            MemberViewHolder viewHolder = this;

            // The click reads the member from the binding when tapped, so a recycled row acts on
            // whatever member it currently shows.
            button.setOnClickListener (view -> handleMemberClick( adapter,viewHolder,view));
            // Applies queued binding changes now rather than on the next frame, so a recycled row
            // does not briefly show its previous member.
            this.binding.executePendingBindings();
        }

        private final void handleMemberClick(SuggestedMembersAdapter adapter,MemberViewHolder viewHolder,View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            SuggestedMembersListener listener = adapter.getListener();
            Member member = viewHolder.getBinding().getCompany();
            // A null member throws here, before the listener is called.
            Intrinsics.checkNotNull(member);
            Intrinsics.checkNotNullExpressionValue(member, "binding.member!!");
            // The callback targets this holder, so a member handed back replaces what this row
            // shows.
            listener.onMemberActionRequested(member, adapter.selectedType, new MemberSelectedCallback(viewHolder));
        }

    // Shows the member handed back by the listener in the item
    private final class MemberSelectedCallback extends Lambda implements Function1 {

        private final MemberViewHolder viewHolder;

        public final void select(Member it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.viewHolder.getBinding().setCompany(it);
            // Applies at once, so the new member shows without rebinding the list.
            this.viewHolder.getBinding().executePendingBindings();
        }

        @Override
        public Object invoke(Object member) {
            this.select((Member) member);
            return Unit.INSTANCE;
        }

        public MemberSelectedCallback(MemberViewHolder viewHolder) {
            super(1);
            this.viewHolder = viewHolder;
        }
    }
}
}
