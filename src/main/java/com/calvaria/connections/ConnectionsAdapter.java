/*
 * Drives a RecyclerView that shows profile rows followed by one footer row for the loading-more
 * state. Positions inside the list get view type 0 and a ConnectionViewHolder; the single position
 * after them gets type 1 and a LoadingMoreViewHolder. Both holders use data binding. Row taps go
 * through ConnectionRowListener to openProfile or contactMember, and footer taps go through
 * RetryLoadingMoreListener to retryLoadingMore. The connections list and loadingMoreState are the
 * adapter's shared state, and each setter sends the matching change notification so the affected
 * rows rebind.
 */
package com.calvaria.connections;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.AbstractConnectionItemBinding;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private final Function1<Profile, Unit> contactMember;
    private ArrayList<Profile> connections;
    private ListState loadingMoreState;
    private final Function1<Profile, Unit> openProfile;
    private final kotlin.jvm.functions.Function0<Unit> retryLoadingMore;
    /**
     * Passed to every connection row's binding as its mutual flag.
     */
    private final boolean showLoadMore;

    public ConnectionsAdapter(boolean showLoadMore, Function1<? super Profile, Unit> openProfile, Function1<? super Profile, Unit> contactMember, kotlin.jvm.functions.Function0<Unit> retryLoadingMore) {
        this.showLoadMore = showLoadMore;
        // Unchecked casts narrow the wildcard function types; the adapter only ever calls them
        // with Profile arguments.
        this.openProfile = (Function1<Profile, Unit>) openProfile;
        this.contactMember = (Function1<Profile, Unit>) contactMember;
        this.retryLoadingMore = retryLoadingMore;
        this.connections = new ArrayList<>();
        // The footer starts in a stopped state until setLoadingMoreState is called.
        this.loadingMoreState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public final void addConnections(List<Profile> list) {
        this.connections.addAll(list);
        // The inserted range starts at the old size. Example: 10 rows plus 5 new gives size 15, so
        // positions 10 to 14 are inserted and the footer moves from 10 to 15.
        notifyItemRangeInserted(this.connections.size() - list.size(), list.size());
    }

    public final Function1<Profile, Unit> getContactMember() {
        return this.contactMember;
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still has one item: the footer at
        // position 0.
        return this.connections.size() + 1;
    }

    // Positions past the last connection show the loading-more footer.
    @Override
    public int getItemViewType(int position) {
        // getLastIndex is size minus one. With 3 connections, positions 0 to 2 are type 0 and 3 is
        // type 1; with none, the last index is -1, so position 0 is the footer.
        return !(position >= 0 && position <= CollectionsKt.getLastIndex(this.connections)) ? 1 : 0;
    }

    public final ArrayList<Profile> getConnections() {
        return this.connections;
    }

    public final Function1<Profile, Unit> getOpenProfile() {
        return this.openProfile;
    }

    public final kotlin.jvm.functions.Function0<Unit> getRetryLoadingMore() {
        return this.retryLoadingMore;
    }

    public final boolean isShowLoadMore() {
        return this.showLoadMore;
    }

    public final void setConnections(List<Profile> list) {
        // Copies the given list, so later changes to the caller's list don't reach the adapter. A
        // full refresh follows because any position may have changed.
        this.connections = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState listState) {
        this.loadingMoreState = listState;
        // Last index plus one equals the list size, which is the footer's position, so only the
        // footer rebinds.
        notifyItemChanged(CollectionsKt.getLastIndex(this.connections) + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                // A holder of an unexpected class is left unbound instead of failing a cast.
                LoadingMoreViewHolder loadingMoreViewHolder = holder instanceof LoadingMoreViewHolder ? (LoadingMoreViewHolder) holder : null;
                if (loadingMoreViewHolder != null) {
                    loadingMoreViewHolder.bind();
                    return;
                }
                return;
            }
            return;
        }
        ConnectionViewHolder connectionViewHolder = holder instanceof ConnectionViewHolder ? (ConnectionViewHolder) holder : null;
        if (connectionViewHolder != null) {
            // The position is a valid list index here because type 0 is only returned for indices
            // within the list.
            connectionViewHolder.bind(this.connections.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets a connection row.
        if (viewType != 1) {
            ViewDataBinding connectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.connection_item, parent, false);
            return new ConnectionViewHolder((AbstractConnectionItemBinding) connectionBinding);
        }
        ViewDataBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loading_more_state, parent, false);
        return new LoadingMoreViewHolder((StatusBaseBinding) loadingBinding);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final class ConnectionViewHolder extends RecyclerView.ViewHolder {
        private final AbstractConnectionItemBinding binding;

        public ConnectionViewHolder(AbstractConnectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Profile profile) {
            this.binding.setProfile(profile);
            // Each bind creates a new listener that captures this profile, so a recycled holder
            // acts on the profile it currently shows.
            this.binding.setConnection(new ConnectionRowListener(ConnectionsAdapter.this, profile));
            this.binding.setMutual(ConnectionsAdapter.this.isShowLoadMore());
            // Applies the bound values now rather than on the next frame, so a recycled row
            // doesn't briefly show its previous profile.
            this.binding.executePendingBindings();
        }
    }

    public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingMoreViewHolder(StatusBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            // The state is read at bind time, which is why setLoadingMoreState has to rebind the
            // footer for a change to appear.
            this.binding.setModel(ConnectionsAdapter.this.loadingMoreState);
            this.binding.setHandler(new RetryLoadingMoreListener(ConnectionsAdapter.this));
            this.binding.executePendingBindings();
        }
    }
}
