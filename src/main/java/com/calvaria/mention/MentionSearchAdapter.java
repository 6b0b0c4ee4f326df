/*
 * RecyclerView adapter that shows a list of MentionsSearch rows and reports a chosen row through
 * the function given to its constructor. onCreateViewHolder inflates mention_search_item into a
 * ProfileStatusBinding. bind sets the mention as status data and a new MentionClickForwarder as
 * profile data, giving the row a listener that forwards to selectMention. setMentions only swaps
 * the list reference and issues no change notification here.
 */
package com.calvaria.mention;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.ProfileStatusBinding;
import com.calvaria.model.mention.MentionsSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MentionSearchAdapter extends RecyclerView.Adapter<MentionSearchAdapter.MentionViewHolder> {
    /**
     * Starts as an empty list. setMentions stores the caller's list by reference, so later changes
     * the caller makes to that list are seen by the adapter.
     */
    private ArrayList<MentionsSearch> mentions;
    private final Function1<MentionsSearch, Unit> selectMention;

    public final ArrayList<MentionsSearch> getMentions() {
        return this.mentions;
    }

    public final Function1<MentionsSearch, Unit> getSelectMention() {
        return this.selectMention;
    }

    public MentionSearchAdapter(Function1<? super MentionsSearch, Unit> selectMention) {
        super();
        Intrinsics.checkNotNullParameter(selectMention, "selectMention");
        // The cast turns the wildcard-typed parameter into the plain Function1 type that the field
        // and getter expose.
        this.selectMention = (Function1<MentionsSearch, Unit>) selectMention;
        this.mentions = new ArrayList<MentionsSearch>();
    }

    @Override
    public void onBindViewHolder(MentionSearchAdapter.MentionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be below mentions.size(), because ArrayList.get throws otherwise.
        MentionsSearch mention = mentions.get(position);
        Intrinsics.checkNotNullExpressionValue(mention, "mentions[position]");
        holder.bind(mention);
    }

    @Override
    public MentionSearchAdapter.MentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToParent leaves attaching the row view to RecyclerView.
        ProfileStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.mention_search_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent!!.context),\n                R.layout.mention_search_item, parent, false)");
        return new MentionSearchAdapter.MentionViewHolder(binding);
    }

    public final void setMentions(ArrayList<MentionsSearch> mentionsSearchArrayList) {
        Intrinsics.checkNotNullParameter(mentionsSearchArrayList, "<set-?>");
        mentions = mentionsSearchArrayList;
    }

    @Override
    public int getItemCount() {
        return mentions.size();
    }

    public final class MentionViewHolder extends RecyclerView.ViewHolder {
        private final ProfileStatusBinding binding;

        public MentionViewHolder(ProfileStatusBinding binding) {
            super(binding.getRoot());
            // Checks the enclosing adapter instance, which bind uses to build each forwarder.
            Intrinsics.checkNotNullParameter(MentionSearchAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(MentionsSearch mention) {
            Intrinsics.checkNotNullParameter(mention, "mention");
            this.binding.setStatusData(mention);
            // A new forwarder is created on every bind. All of them forward to the adapter's
            // single selectMention function.
            this.binding.setProfileData(new MentionClickForwarder(MentionSearchAdapter.this));
            // Applies the pending variable changes immediately, so a recycled row shows the new
            // mention before it is drawn.
            this.binding.executePendingBindings();
        }
    }
}
