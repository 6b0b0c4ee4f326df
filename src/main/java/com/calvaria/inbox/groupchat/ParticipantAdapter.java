/*
 * Feeds participants into a RecyclerView. Each row inflates its own binding holding a fresh
 * ParticipantItemViewModel. Binding a position hands that row's participant to the view model,
 * whose observable fields the layout shows. The adapter exposes its backing list directly, so the
 * owner fills it and sends the matching change notification itself.
 */
package com.calvaria.inbox.groupchat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.GroupChatItemBinding;
import com.calvaria.model.message.Participant;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder> {
    // Define the list
    private final ArrayList<Participant> participants;

    public ParticipantAdapter() {
        super();
        this.participants = new ArrayList<>();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it show only after the
     * caller notifies the adapter.
     */
    public final ArrayList<Participant> getParticipants() {
        return participants;
    }

    @Override
    public void onBindViewHolder(
            @NonNull ParticipantAdapter.ParticipantViewHolder holder,
            int position) {
        Participant participant = participants.get(position);
        holder.bind(participant);
    }

    @NonNull
    @Override
    public ParticipantAdapter.ParticipantViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // create the layout
        GroupChatItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.participant_item_layout, parent, false
        );
        // The view model is created once per view holder and reused each time the holder is
        // rebound to another position.
        binding.setConversation(new ParticipantItemViewModel());
        return new ParticipantViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.participants.size();
    }

    public final class ParticipantViewHolder extends RecyclerView.ViewHolder {

        private final GroupChatItemBinding binding;

        public ParticipantViewHolder(@NotNull GroupChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull Participant participant) {
            // When the binding holds no view model, the row keeps whatever it showed before.
            ParticipantItemViewModel itemViewModel = binding.getConversation();
            if (itemViewModel != null) {
                itemViewModel.bind(participant);
            }
        }
    }
}
