/*
 * Holds the chosen skills shown in a RecyclerView, one data-bound row each. Skills are identified
 * by name: addSkill skips a name already listed and removeSkill deletes the first match, each
 * notifying only the changed position. Each row's listener calls removeSkill, the only path here
 * that fires the unsaved-changes callback.
 */
package com.calvaria.feat_member_profile_edition.skills;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.binding.SkillsSectionBinding;
import com.calvaria.model.profile3.Skill;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChosenSkillAdapter extends RecyclerView.Adapter<ChosenSkillAdapter.ChosenSkillViewHolder> {
    private final Function0<Unit> hasNewUnsavedChanges;
    private ArrayList<Skill> items;

    public final class ChosenSkillViewHolder extends RecyclerView.ViewHolder {

        private final SkillsSectionBinding binding;

        public ChosenSkillViewHolder(SkillsSectionBinding skillBinding) {
            super(skillBinding.getRoot());
            this.binding = skillBinding;
        }

        /**
         * The listener captures the skill rather than its position, so removal still finds the
         * right row by name after earlier rows shift.
         */
        public final void bind(final Skill skill) {
            binding.setSkillsItem(skill);
            binding.setSkillsListener(new SkillRemovalListener() {
                @Override
                public void onRemove() {
                    removeSkill(skill);
                }
            });
            // Applies the new skill at once rather than on the next frame, so the row is filled
            // before it is measured.
            binding.executePendingBindings();
        }
    }

    public ChosenSkillAdapter(Function0<Unit> hasNewUnsavedChanges) {
        super();
        this.hasNewUnsavedChanges = hasNewUnsavedChanges;
        items = new ArrayList<>();
    }

    public final void addSkill(Skill skill) {
        // Skills are matched by name so the same skill is not listed twice
        boolean shouldAdd = true;
        Iterator<Skill> iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext())
                break;
            else if (Intrinsics.areEqual(iterator.next().getName(), skill.getName())) {
                shouldAdd = false;
                break;
            }
        }
        if (shouldAdd) {
            items.add(skill);
            // The skill was appended, so its position is the last index: a list grown from 2 to 3
            // items reports insertion at 2.
            notifyItemInserted(CollectionsKt.getLastIndex(items));
        }
    }

    public final void removeSkill(final Skill skill) {
        int indexToRemove = -1;
        int index = 0;
        for (Iterator<Skill> iterator = items.iterator(); iterator.hasNext(); index++) {
            if (Intrinsics.areEqual(iterator.next().getName(), skill.getName())) {
                indexToRemove = index;
                break;
            }
        }
        // Stays -1 when no name matches; then nothing is removed and the callback is not fired.
        if (indexToRemove > -1) {
            getItems().remove(indexToRemove);
            notifyItemRemoved(indexToRemove);
            hasNewUnsavedChanges.invoke();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChosenSkillViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ChosenSkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.chosen_skill_item,
                parent,
                false
        );
        // The chosen_skill_item layout must generate a SkillsSectionBinding, or this cast throws.
        return new ChosenSkillViewHolder((SkillsSectionBinding) inflate);
    }

    public final void setSkills(List<Skill> skills) {
        // Copies the given list so later edits here leave the caller's list untouched, then
        // redraws every row.
        items = new ArrayList<>(skills);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it bypass the adapter's notifications.
     */
    public final ArrayList<Skill> getItems() {
        return items;
    }

    public final Function0<Unit> getHasNewUnsavedChanges() {
        return hasNewUnsavedChanges;
    }
}
