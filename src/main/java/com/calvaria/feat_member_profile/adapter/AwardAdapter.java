/*
 * Lists Award entries in a RecyclerView, using award_item rows bound through ProfileSkillsBinding.
 * setAwards copies the list and redraws everything. Each bind passes the award, the adapter-wide
 * editable flag and whether the row is the last one into the binding. A click on a row hands that
 * award to the edit callback. When the default-argument constructor is used without a callback, it
 * falls back to the no-op DefaultAwardEditCallback.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.ProfileSkillsBinding;
import com.calvaria.model.profile3.Award;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class AwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final boolean editable;

    private final Function1<Award, Unit> editAward;

    private ArrayList<Award> awards;

    // Kotlin default-argument constructor: bit 2 of the mask selects the no-op edit callback.
    public AwardAdapter(boolean editable, Function1 editAward, int mask, DefaultConstructorMarker marker) {
        // With mask 2 the passed editAward is ignored, whatever it holds, and the singleton is
        // used; with mask 0 the passed callback is kept.
        this(editable, (mask & 2) != 0 ? DefaultAwardEditCallback.INSTANCE : editAward);
    }

    public AwardAdapter(boolean editable,
                        Function1<? super Award, Unit> editAward) {
        this.editable = editable;
        // The wildcard parameter accepts a callback for any supertype of Award; this adapter only
        // ever invokes it with Award values.
        this.editAward = (Function1<Award, Unit>) editAward;
        this.awards = new ArrayList<>();
    }

    public final boolean isEditable() {
        return editable;
    }

    public final Function1<Award, Unit> getEditAwardCallback() {
        return editAward;
    }

    public final void setAwards(List<Award> awards) {
        this.awards = new ArrayList<>(awards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AwardViewHolder, but any other holder type would simply
        // be left unbound here.
        AwardViewHolder awardHolder = null;
        if (holder instanceof AwardViewHolder) {
            awardHolder = (AwardViewHolder) holder;
        }
        if (awardHolder != null) {
            Award award = awards.get(position);
            // getLastIndex is size minus one, so with three awards only position 2 passes true,
            // which the binding receives as its hidden flag.
            awardHolder.bind(award, position == CollectionsKt.getLastIndex(awards));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.award_item,
                parent,
                false
        );
        // The cast assumes award_item generates ProfileSkillsBinding; any other binding class
        // would throw ClassCastException.
        ProfileSkillsBinding skillsBinding = (ProfileSkillsBinding) binding;
        return new AwardViewHolder(skillsBinding);
    }

    public final class AwardViewHolder extends RecyclerView.ViewHolder {

        private final ProfileSkillsBinding binding;

        public AwardViewHolder(ProfileSkillsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Award award, boolean isLast) {

            binding.setBasics(award);
            // The adapter's editable flag goes into the binding's verified variable, so it is
            // identical for every row.
            binding.setVerified(isEditable());
            binding.setHidden(isLast);
            binding.setSectionState(new ClickListener() {
                @Override
                public void onAction() {
                    // The listener captures the award from this bind, so a click edits the award
                    // the row showed when it was last bound.
                    getEditAwardCallback().invoke(award);
                }
            });

            binding.executePendingBindings();

        }
    }

    /**
     * Singleton used when no edit callback is supplied; arity 1 matches Function1, and invoking it
     * only returns Unit.
     */
    static final class DefaultAwardEditCallback extends Lambda<Unit> implements Function1<Award, Unit> {
        public static final DefaultAwardEditCallback INSTANCE = new DefaultAwardEditCallback();
        DefaultAwardEditCallback() { super(1); }

        @Override
        public Unit invoke(Award award) {
            onAwardEdit(award);
            return Unit.INSTANCE;
        }

        public final void onAwardEdit(Award it) {
        }
    }

}
