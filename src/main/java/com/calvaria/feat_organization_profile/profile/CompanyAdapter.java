/*
 * The adapter keeps its own copy of the company list and builds a fresh CompanyPreview from each
 * Company on every bind. Each row's PagerCallbacks carry the three actions: onPrevious opens the
 * company, onNext starts a follow toggle, and onReset opens its jobs. A follow toggle shows the
 * row's progress state and lets the listener do the request. On its answer, it writes the new
 * state into the Company and refreshes the row only if the holder still shows that company.
 */
package com.calvaria.feat_organization_profile.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.company.Company;
import com.calvaria.model.company.CompanyPreview;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.ApplyCardBase;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The companies that belong to an organization, as cards: a tap opens the company, the follow
 * button follows or unfollows it (the row shows progress until the answer), and the jobs button
 * searches its jobs.
 */
public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
    private final CompanyActionListener listener;
    /**
     * getCompanies returns this list itself, so changing it from outside does not notify the
     * adapter.
     */
    private ArrayList<Company> companies = new ArrayList<>();

    public CompanyAdapter(CompanyActionListener listener) {
        this.listener = listener;
    }

    public final ArrayList<Company> getCompanies() {
        return companies;
    }

    public final void setCompanies(List<Company> companies) {
        // Copied so later changes to the caller's list do not reach the adapter unnoticed.
        this.companies = new ArrayList<>(companies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyCardBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.company_preview_with_cover_item, parent, false);
        return new CompanyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bind(companies.get(position));
    }

    private static CompanyPreview preview(Company company) {
        // The follow flag is copied into the preview, so after it changes a new preview must be
        // bound.
        return new CompanyPreview(company.getId(), company.getName(), company.getLogo(), company.getAvatar(),
                company.getLocation(), company.getJobCount(), company.isFollowed());
    }

    public interface CompanyActionListener {
        void onSeeJobsClicked(Company company);

        void onCompanyClicked(Company company);

        /**
         * The listener must call updateFollow with the resulting follow state, or the row stays in
         * its progress state.
         */
        void onFollowClicked(Company company, Function1<? super Boolean, Unit> updateFollow);
    }

    final class CompanyViewHolder extends RecyclerView.ViewHolder {
        private final ApplyCardBase binding;

        CompanyViewHolder(ApplyCardBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Company company) {
            binding.setItem(preview(company));
            // Clears any progress state left on a recycled holder.
            binding.setViewModel(ViewVisibility.factory.hide());
            binding.setListener(new PagerCallbacks() {
                @Override
                public void onPrevious() {
                    listener.onCompanyClicked(company);
                }

                @Override
                public void onNext() {
                    // Progress shows until updateFollow is called.
                    binding.setViewModel(ViewVisibility.factory.showEmpty());
                    listener.onFollowClicked(company, followed -> {
                        // Saved in the model first, so a later bind shows the new state even if
                        // this row has moved on.
                        company.setFollowed(followed);
                        int position = getAdapterPosition();
                        // The holder may have been recycled for another company, or the list
                        // replaced, while the request ran. For example, if it was rebound to
                        // position 4, companies.get(4) is a different object and the views are
                        // left alone.
                        if (position != RecyclerView.NO_POSITION && position < companies.size()
                                && companies.get(position) == company) {
                            binding.setViewModel(ViewVisibility.factory.hide());
                            binding.setItem(preview(company));
                        }
                        return Unit.INSTANCE;
                    });
                }

                @Override
                public void onReset() {
                    listener.onSeeJobsClicked(company);
                }
            });
            // Applies the item and listener now, so the row is complete when it is measured.
            binding.executePendingBindings();
        }
    }
}
