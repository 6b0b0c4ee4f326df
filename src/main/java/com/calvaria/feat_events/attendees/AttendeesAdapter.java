/*
 * Shows a list of attendee profiles followed by exactly one footer row that displays the
 * loading-more state. Rows of view type 0 are attendees and the single row of type 1, always at
 * the last position, is the footer. setAttendees swaps in a new list and redraws everything, while
 * setLoadingMoreState redraws only the footer. A tap on an attendee row is forwarded to the
 * openProfiles callback, and the footer's retry handler calls retryLoadingMore.
 */
package com.calvaria.feat_events.attendees;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_events.R;
import com.calvaria.feat_events.databinding.ItemAttendeeBinding;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttendeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Each attendee row's handler calls this with the tapped profile on every bind.
     */
    private final Function1<Profile, Unit> openProfiles;
    /**
     * The footer's retry handler calls this.
     */
    private final Function0<Unit> retryLoadingMore;
    /**
     * Replaced as a whole by setAttendees rather than edited in place.
     */
    private ArrayList<Profile> attendees;
    private ListState loadingMoreState;

    @SuppressWarnings("unchecked")
    public AttendeesAdapter(Function1<? super Profile, Unit> openProfile, Function0<Unit> retryLoadingMore) {
        super();
        // The wildcard type is narrowed to Profile because the adapter only ever passes Profile
        // values to this function.
        this.openProfiles = (Function1<Profile, Unit>) openProfile;
        this.retryLoadingMore = retryLoadingMore;
        this.attendees = new ArrayList<>();
        // The footer has a state from the start, before any loading-more result arrives.
        this.loadingMoreState = ListState.factory.stopped(true);
    }

    public final ArrayList<Profile> getAttendees() {
        return attendees;
    }

    public final Function1<Profile, Unit> getOpenProfiles() {
        return openProfiles;
    }

    @Override
    public int getItemCount() {
        // one extra row for the loading-more footer
        return attendees.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 attendees the count is 4, positions 0 to 2
        // give type 0 and position 3 gives type 1.
        return position != getItemCount() - 1 ? 0 : 1;
    }

    public final Function0<Unit> getRetryLoadingMore() {
        return retryLoadingMore;
    }

    public final void setAttendees(List<Profile> attendees) {
        // Copying the list keeps later changes to the caller's list out of the adapter until the
        // next call.
        this.attendees = new ArrayList<>(attendees);
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState loadingMoreState) {
        this.loadingMoreState = loadingMoreState;
        // The footer is always the last index, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the position, and the instanceof checks make a holder of the wrong
        // class skip binding instead of throwing a cast error.
        int itemViewType = getItemViewType(position);
        LoadingMoreViewHolder loadingMoreViewHolder = null;
        AttendeeViewHolder attendeeViewHolder = null;
        if (itemViewType == 1) {
            if (holder instanceof LoadingMoreViewHolder) {
                loadingMoreViewHolder = (LoadingMoreViewHolder) holder;
            }
            if (loadingMoreViewHolder != null) {
                loadingMoreViewHolder.bind(loadingMoreState);
            }
        } else {
            if (holder instanceof AttendeeViewHolder) {
                attendeeViewHolder = (AttendeeViewHolder) holder;
            }
            if (attendeeViewHolder != null) {
                // Attendee positions index straight into the list because the footer comes after
                // every attendee.
                attendeeViewHolder.bind(attendees.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            StatusBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.loading_more_state, parent, false);
            viewHolder = new LoadingMoreViewHolder(binding);
        } else {
            ItemAttendeeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.attendee_item_layout, parent, false);
            viewHolder = new AttendeeViewHolder(binding);
        }
        return viewHolder;
    }

    public final void addAttendees(List<Profile> attendees) {
    }

    public final class AttendeeViewHolder extends RecyclerView.ViewHolder {
        private final ItemAttendeeBinding binding;

        public AttendeeViewHolder(ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Profile attendee) {
            binding.setAttendee(attendee);
            // The handler is set again on every bind, so a recycled row opens the profile it shows
            // now.
            binding.setHandler(profile -> getOpenProfiles().invoke(profile));
        }
    }

    public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingMoreViewHolder(StatusBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ListState loadingMoreState) {
            binding.setModel(loadingMoreState);
            binding.setHandler(() -> getRetryLoadingMore().invoke());
            // Applies the new state at once instead of on the next frame, so the footer never
            // shows a stale state after notifyItemChanged.
            binding.executePendingBindings();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
