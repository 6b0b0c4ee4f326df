/*
 * Adapts a list of Experience entries to data-bound experience_item rows. setExperiences replaces
 * the rows. Each bind hands the row the editable flag, the entry, whether it is last, and a
 * handler that sends company taps and edit requests to the two callbacks given at construction and
 * expands or collapses the row's bio text. Each holder observes that text view's expand state
 * once, with the activity as lifecycle owner, and copies it back into the binding.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.ExperienceItemBinding;
import com.calvaria.model.job.Company;
import com.calvaria.model.profile3.Experience;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Experience list with expandable descriptions; a tap on the company opens it, and rows can be
 * edited only when editable is true.
 */
public final class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ExperienceViewHolder> {

    private final AppCompatActivity activity;

    private final boolean editable;

    /**
     * Called from onEdit with the row's Experience.
     */
    private final Function1<Experience, Unit> editExperience;

    /**
     * Called only when the entry has a company; a company tap on an entry without one does
     * nothing.
     */
    private final Function1<Company, Unit> openCompany;

    /**
     * Replaced as a whole by setExperiences, never changed in place.
     */
    private ArrayList<Experience> experiences;

    public ExperienceAdapter(AppCompatActivity activity,
                             boolean editable,
                             Function1<? super Experience, Unit> editExperience,
                             Function1<? super Company, Unit> openCompany) {
        this.activity = activity;
        this.editable = editable;
        // The casts drop the wildcard so the fields can be invoked with an Experience or a
        // Company, which the passed functions accept.
        this.editExperience = (Function1<Experience, Unit>) editExperience;
        this.openCompany = (Function1<Company, Unit>) openCompany;
        this.experiences = new ArrayList<>();
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final Function1<Experience, Unit> getEditExperience() {
        return editExperience;
    }

    public final Function1<Company, Unit> getOpenCompany() {
        return openCompany;
    }

    public final void setExperiences(List<Experience> experiences) {
        // Copies the list; a later change by the caller shows only after the next call.
        this.experiences = new ArrayList<>(experiences);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    @Override
    public void onBindViewHolder(ExperienceViewHolder holder, int position) {
        // isLast holds only for the final index, for example with 3 entries only at position 2; an
        // empty list binds no rows.
        holder.bind(experiences.get(position), position == CollectionsKt.getLastIndex(experiences));
    }

    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.experience_item, parent, false);
        return new ExperienceViewHolder((ExperienceItemBinding) binding);
    }

    public final class ExperienceViewHolder extends RecyclerView.ViewHolder {

        private final ExperienceItemBinding binding;

        /**
         * Keeps a rebound holder from adding a second observer to the same text view.
         */
        private boolean observingState;

        public ExperienceViewHolder(ExperienceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ExperienceItemBinding getBinding() {
            return binding;
        }

        public final void bind(final Experience experience, boolean isLast) {
            // The editable flag given at construction, the same for every row.
            binding.setIsOwner(isEditable());
            binding.setUser(experience);
            // Only the last row hides its separator.
            binding.setIsFollowed(isLast);
            binding.setHandler(new ExperienceActions() {
                @Override
                public void onCompanyClick() {
                    Company company = experience.getCompany();
                    if (company != null) {
                        getOpenCompany().invoke(company);
                    }
                }

                @Override
                public void onTextExpand() {
                    binding.bioText.expand();
                }

                @Override
                public void onEdit() {
                    getEditExperience().invoke(experience);
                }

                @Override
                public void onTextCollapse() {
                    binding.bioText.collapse();
                }
            });
            // Copies each expand or collapse of the text view back into the binding.
            if (!observingState) {
                // The activity is the lifecycle owner, so the observer lasts as long as the
                // activity rather than the row; it writes only to this holder's binding, so a
                // recycled holder keeps updating its own row.
                binding.bioText.getState().observe(getActivity(), newState -> binding.setExpandState(newState));
                observingState = true;
            }
            // Applies the new variables at once, so a recycled row never briefly shows the
            // previous entry.
            binding.executePendingBindings();
        }
    }
}
