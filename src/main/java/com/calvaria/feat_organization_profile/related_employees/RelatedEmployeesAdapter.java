/*
 * Shows members between a header row with a total count and a footer row whose state drives
 * paging. replaceMembers loads a fresh list and total, addMembers appends later pages, and
 * setLoadingMoreState updates the footer, each notifying only the rows it can. Positions map as
 * header at zero, member at position minus one and footer last, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all depend on that mapping. A tap on a member row goes
 * to the openMember callback and a tap on the footer goes to loadMore.
 */
package com.calvaria.feat_organization_profile.related_employees;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.databinding.RelatedEmployeeBinding;
import com.calvaria.feat_organization_profile.databinding.AbstractRelatedMembersHeaderBinding;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RelatedEmployeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Called only from the footer's tap handler, with no arguments.
     */
    private final Function0<Unit> onLoadMore;
    /**
     * Receives the member whose row was clicked.
     */
    private final Function1<Member, Unit> onOpenMember;

    private ArrayList<Member> members;
    /**
     * Shown in the header and set only by replaceMembers, so it keeps the last refresh's total
     * while later pages are appended.
     */
    private int totalCount;
    /**
     * Model bound to the footer row each time that row is rebound.
     */
    private ListState loadingMoreState;

    public RelatedEmployeesAdapter(Function1<? super Member, Unit> openMember, Function0<Unit> loadMore) {
        Intrinsics.checkNotNullParameter(openMember, "openMember");
        Intrinsics.checkNotNullParameter(loadMore, "loadMore");
        // The cast narrows the wildcard type so the field can be invoked with a Member.
        this.onOpenMember = (Function1<Member, Unit>) openMember;
        this.onLoadMore = loadMore;
        this.members = new ArrayList<>();
        // The footer starts stopped; mask 1 makes the factory use its default argument in place of
        // the passed false.
        this.loadingMoreState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public final void addMembers(List<Member> members) {
        Intrinsics.checkNotNullParameter(members, "members");
        // The incoming list is copied before appending.
        this.members.addAll(new ArrayList(members));
        // The +1 skips the header: with 3 members and 2 added, size is 5 and the inserted range
        // starts at 5 - 2 + 1 = 4 for 2 rows, which are positions 4 and 5 for list indexes 3 and
        // 4.
        notifyItemRangeInserted(this.members.size() - members.size() + 1, members.size());
    }

    public final ArrayList<Member> getMembers() {
        return this.members;
    }

    public final Function0<Unit> getOnLoadMore() {
        return this.onLoadMore;
    }

    public final Function1<Member, Unit> getOnOpenMember() {
        return this.onOpenMember;
    }

    public final void replaceMembers(List<Member> members, int totalCount) {
        Intrinsics.checkNotNullParameter(members, "members");
        // The list is copied, so later addMembers calls leave the caller's list alone; a full
        // refresh is needed because the header count and every row may change.
        this.members = new ArrayList<>(members);
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.loadingMoreState = state;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header and the footer, exist even when there are no members.
        return this.members.size() + 2;
    }

    // 1 = header, 2 = loading footer, 0 = member row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // With no members the count is 2, so position 1 is the footer rather than a member row.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (getItemViewType(position)) {
            case 0: {
                // A holder of the wrong type is left unbound instead of throwing a cast error.
                final MemberViewHolder memberViewHolder = holder instanceof MemberViewHolder ? (MemberViewHolder) holder : null;
                if (memberViewHolder == null) return;
                // Subtract one for the header at position 0.
                Object o = members.get(position - 1);
                Intrinsics.checkNotNullExpressionValue(o, "items[position - 1]");
                memberViewHolder.bind((Member) o);
                break;
            }
            case 1: {
                final HeaderViewHolder headerViewHolder = holder instanceof HeaderViewHolder ? (HeaderViewHolder) holder : null;
                if (headerViewHolder == null) return;
                headerViewHolder.bind(totalCount);
                break;
            }
            case 2: {
                final LoadingMoreViewHolder loadingMoreViewHolder = holder instanceof LoadingMoreViewHolder ? (LoadingMoreViewHolder) holder : null;
                if (loadingMoreViewHolder == null) return;
                loadingMoreViewHolder.bind(loadingMoreState);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 1: {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.RELATED_MEMBERS_HEADER_ITEM, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.related_members_header_item,\n                        parent,\n                        false\n                    )");
                return new HeaderViewHolder((AbstractRelatedMembersHeaderBinding) binding);
            }
            case 2: {
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.LOADING_MORE_STATE, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.loading_more_state,\n                        parent,\n                        false\n                    )");
                return new LoadingMoreViewHolder((StatusBaseBinding) binding);
            }
            // Covers view type 0 and any value other than 1 or 2.
            default: {
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.RELATED_EMPLOYEE_ITEM, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.related_employee_item,\n                        parent,\n                        false\n                    )");
                return new MemberViewHolder((RelatedEmployeeBinding) binding);
            }
        }
    }

    /**
     * Click callback for a member row; the row layout calls it with the clicked member.
     */
    public interface MemberClickListener {
        void onMemberClick(Member member);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final RelatedEmployeeBinding binding;

        public MemberViewHolder(RelatedEmployeeBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Member member) {
            Intrinsics.checkNotNullParameter(member, "member");
            binding.setEmployee(member);
            // A new listener is set on every bind and forwards the clicked member to onOpenMember.
            binding.setListener(new MemberClickListener() {
                @Override
                public void onMemberClick(Member member) {
                    Intrinsics.checkNotNullParameter(member, "member");
                    getOnOpenMember().invoke(member);
                }
            });
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final AbstractRelatedMembersHeaderBinding binding;

        public HeaderViewHolder(AbstractRelatedMembersHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int totalCount) {
            binding.setCount(totalCount);
        }
    }

    public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingMoreViewHolder(StatusBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ListState loadingMoreState) {
            Intrinsics.checkNotNullParameter(loadingMoreState, "loadingMoreState");
            binding.setModel(loadingMoreState);
            // The tap handler is replaced on each bind, and each tap calls the loadMore callback.
            binding.setHandler(new SingleActionListener() {
                @Override
                public void onTap() {
                    RelatedEmployeesAdapter.this.getOnLoadMore().invoke();
                }
            });
            // Applies the bindings at once so the footer shows the new state now, not on a later
            // frame.
            binding.executePendingBindings();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
