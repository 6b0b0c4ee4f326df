/*
 * Lists Education entries in a RecyclerView, each row inflated from education_item and bound
 * through EducationItemBinding. setEducations copies the list and redraws it. bind fills the row
 * with the owner flag, a formatted date range, the last-row flag, an action handler, and whether
 * the school is among the stored user's premium schools. Edits go to editEducation, and school
 * clicks go to openSchool unless the organization is a placeholder. The activity supplies the
 * "now" string and is the lifecycle owner for the bio text's expand-state observer.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.EducationItemBinding;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.PremiumSchool;
import com.calvaria.model.profile3.Education;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.utils.DateHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.List;

public final class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {

    private final AppCompatActivity activity;

    private final BasePreferencesManager preferencesManager;

    private final boolean editable;

    private final Function1<Education, Unit> editEducation;

    private final Function1<Organization, Unit> openSchool;

    /**
     * Replaced as a whole by setEducations; empty until the first call, so getItemCount starts at
     * zero.
     */
    private ArrayList<Education> educations;

    public EducationAdapter(AppCompatActivity activity,
                            BasePreferencesManager preferencesManager,
                            boolean editable,
                            Function1<? super Education, Unit> editEducation,
                            Function1<? super Organization, Unit> openSchool) {
        this.activity = activity;
        this.preferencesManager = preferencesManager;
        this.editable = editable;
        this.editEducation = (Function1<Education, Unit>) editEducation;
        this.openSchool = (Function1<Organization, Unit>) openSchool;
        this.educations = new ArrayList<>();
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final Function1<Education, Unit> getEditEducation() {
        return editEducation;
    }

    @Override
    public int getItemCount() {
        return educations.size();
    }

    public final Function1<Organization, Unit> getOpenSchool() {
        return openSchool;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    @Override
    public void onBindViewHolder(EducationViewHolder holder, int position) {
        Education education = educations.get(position);
        // Only the final index passes true, and bind uses that flag as canEdit.
        holder.bind(education, position == CollectionsKt.getLastIndex(educations));
    }

    @Override
    public EducationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.education_item, parent, false);
        // The cast assumes education_item generates EducationItemBinding; any other binding class
        // would throw ClassCastException.
        EducationItemBinding detailsBinding = (EducationItemBinding) binding;
        return new EducationViewHolder(detailsBinding);
    }

    public final void setEducations(List<Education> educations) {
        this.educations = new ArrayList<>(educations);
        notifyDataSetChanged();
    }

    public final class EducationViewHolder extends RecyclerView.ViewHolder {

        private final EducationItemBinding binding;

        /**
         * Set once the bio state observer is registered, so rebinding a recycled holder does not
         * add another observer for every bind.
         */
        private boolean observingState;

        public EducationViewHolder(EducationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called by the state observer, so the binding's expandState follows whatever state the
         * bio text reports.
         */
        private void applyExpandState(final EducationViewHolder holder,
                                                   ExpandableTextView.State newState) {
            holder.getBinding().setExpandState(newState);
        }

        public final EducationItemBinding getBinding() {
            return binding;
        }

        public final void bind(final Education education, boolean isLast) {

            binding.setIsOwner(isEditable());
            binding.setUser(education);

            // Kotlin default-argument helpers: the mask leaves the trailing parameters at their defaults.
            String startDate = DateHelper.changeFormat$default(DateHelper.INSTANCE, education.getStartDate(), "MMMM yyyy", null, 4, null);

            String endDate;
            // An empty end date, or one DateHelper reports as in the future, shows R.string.now.
            // Other dates use the MMMM yyyy pattern; for example, an unfinished course started in
            // September 2019 reads "September 2019 - " followed by that string.
            if(education.getEndDate().isEmpty() || DateHelper.isFuture$default(DateHelper.INSTANCE, education.getEndDate(), null, 2, null)) {
                endDate = getActivity().getString(R.string.now);
            } else {
                endDate = DateHelper.changeFormat$default(DateHelper.INSTANCE, education.getEndDate(), "MMMM yyyy", null, 4, null);
            }

            binding.setDisplayName(startDate + " - " + endDate);


            // canEdit comes from the last-row flag, so only the final education row gets it.
            binding.setCanEdit(isLast);
            binding.setHandler(new EducationActionCallback() {
                @Override
                public void onCollapse() {
                    binding.bioText.collapse();
                }

                @Override
                public void onExpand() {
                    binding.bioText.expand();
                }

                @Override
                public void onEdit() {
                    getEditEducation().invoke(education);
                }

                @Override
                public void onSchoolClick() {
                    // Clicks on a placeholder organization do nothing; the school and school-link
                    // handlers apply the same check before calling openSchool.
                    Organization organization = education.getSchool();
                    if (!organization.isPlaceholder()) {
                        getOpenSchool().invoke(organization);
                    }
                }

                @Override
                public void onSchoolLinkClick() {
                    Organization organization = education.getSchool();
                    if (!organization.isPlaceholder()) {
                        getOpenSchool().invoke(organization);
                    }
                }
            });
            if (!observingState) {
                // The observer is bound to the activity's lifecycle rather than the row, so it
                // keeps updating this holder's binding across rebinds.
                binding.bioText.getState().observe(getActivity(), newState -> applyExpandState(EducationViewHolder.this, newState));
                observingState = true;
            }
            // True when any premium school of the stored user has the same id as this education's
            // school. The lazy sequence maps each PremiumSchool to its id and stops at the first
            // match.
            binding.setIsFollowed(
                    SequencesKt.contains(
                            SequencesKt.map(
                                    CollectionsKt.asSequence(getPreferencesManager().getDevicePreferences().getUser().getPremiumSchools()),
                                    IdSelector.INSTANCE
                            ),
                            education.getSchool().getId()
                    )
            );

            binding.executePendingBindings();

        }
    }

    /**
     * Shared mapper from PremiumSchool to its boxed id, so contains can compare it by equals with
     * the school id.
     */
    static final class IdSelector extends Lambda<Long> implements Function1<PremiumSchool, Long> {
        public static final IdSelector INSTANCE = new IdSelector();
        public final long selectId(PremiumSchool it) {
            return it.getId();
        }

        IdSelector() {
            super(1);
        }

        @Override
        public Long invoke(PremiumSchool premiumSchool) {
            return Long.valueOf(selectId(premiumSchool));
        }
    }
}
