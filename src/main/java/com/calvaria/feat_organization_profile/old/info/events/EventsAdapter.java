/*
 * Shows events as rows in a RecyclerView. Each row binds the event together with date and
 * attendance text formatted through DateHelper and string resources. setEvents replaces the
 * adapter's own list and redraws all rows. The text depends on whether the event has an end date
 * and whether it is past. Each row gets a forwarder that sends the event to the openEvent
 * callback.
 */
package com.calvaria.feat_organization_profile.old.info.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AbstractInfoBinding;
import com.calvaria.model.attendee.Event;
import com.calvaria.utils.DateHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {

    private final Context context;
    private final Function1<Event, Unit> openEvent;
    private final ArrayList<Event> events;

    @SuppressWarnings("unchecked")
    public EventsAdapter(
            Context context,
            Function1<? super Event, Unit> openEvent
    ) {
        super();
        this.context = context;
        // The unchecked cast only narrows the declared parameter type, so the getter can return a
        // Function1 typed on Event.
        this.openEvent = (Function1<Event, Unit>) openEvent;
        this.events = new ArrayList<>();
    }

    public final Context getContext() {
        return context;
    }

    public final Function1<Event, Unit> getOpenEvent() {
        return openEvent;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.event_item_layout,
                parent,
                false
        );
        return new EventViewHolder(binding);
    }

    /**
     * Copies the caller's events into the adapter's own list and rebinds every row.
     */
    public final void setEvents(ArrayList<Event> events) {
        this.events.clear();
        this.events.addAll(events);
        this.notifyDataSetChanged();
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {
        private final AbstractInfoBinding binding;

        public EventViewHolder(AbstractInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Event event) {
            binding.setContact(event);
            // Month abbreviation over day of month, split by the newline in the target pattern.
            // Every call here gives the full timestamp pattern as the other format.
            binding.setFirstName(DateHelper.INSTANCE.changeFormat(event.getLocalizedStartDate(), "MMM\ndd", "yyyy-MM-dd'T'HH:mm:ssZZZZ"));
            // When the end date is empty, one date ("MMMM dd") and the start time ("HH:mm") are
            // filled into the date_time string. Otherwise it shows "start - end" as month and day,
            // with no times. The end date must not be null, because isEmpty is called on it.
            binding.setLastName(event.getLocalizedEndDate().isEmpty()
                    ? getContext().getString(R.string.date_time, DateHelper.INSTANCE.changeFormat(event.getLocalizedStartDate(), "MMMM dd", "yyyy-MM-dd'T'HH:mm:ssZZZZ"), DateHelper.INSTANCE.changeFormat(event.getLocalizedStartDate(), "HH:mm", "yyyy-MM-dd'T'HH:mm:ssZZZZ"))
                    : DateHelper.INSTANCE.changeFormat(event.getLocalizedStartDate(), "MMMM dd", "yyyy-MM-dd'T'HH:mm:ssZZZZ") + " - " + DateHelper.INSTANCE.changeFormat(event.getLocalizedEndDate(), "MMMM dd", "yyyy-MM-dd'T'HH:mm:ssZZZZ"));
            // Past events use event_past_party and all others use event_going_party. Both get the
            // maybe-going, going and invited counts in that order.
            binding.setPhone(event.isPast()
                    ? getContext().getString(R.string.event_past_party, event.getMaybeGoingCount(), event.getGoingCount(), event.getInvitedCount())
                    : getContext().getString(R.string.event_going_party, event.getMaybeGoingCount(), event.getGoingCount(), event.getInvitedCount()));
            // A new forwarder on each bind. It reaches the callback through the adapter.
            binding.setListener(new EventOpenForwarder(EventsAdapter.this));
            // Applies the values at once, so recycled rows do not show the previous event.
            binding.executePendingBindings();
        }
    }
}
