/*
 * Lists skills in a RecyclerView, binding each Skill into one row inflated from skills_item;
 * setSkills swaps in a copy of the list and redraws all rows.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.TextItemBinding;
import com.calvaria.model.profile3.Skill;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill chips of a profile.
 */
public final class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> {

    private ArrayList<Skill> skills = new ArrayList<>();

    public final void setSkills(List<Skill> skills) {
        // Copying isolates the adapter from later changes to the caller's list;
        // notifyDataSetChanged rebinds every row at once.
        this.skills = new ArrayList<>(skills);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        holder.bind(skills.get(position));
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.skills_item, parent, false);
        // The cast assumes skills_item generates a TextItemBinding; any other binding class fails
        // with ClassCastException.
        return new SkillViewHolder((TextItemBinding) binding);
    }

    /**
     * Static, since a row needs nothing from the adapter beyond the Skill passed to bind.
     */
    public static final class SkillViewHolder extends RecyclerView.ViewHolder {

        private final TextItemBinding binding;

        public SkillViewHolder(TextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Skill skill) {
            binding.setItem(skill);
            // Writes the skill into the views at once, so a recycled row is correct before it is
            // measured.
            binding.executePendingBindings();
        }
    }
}
