/*
 * RecyclerView adapter that shows companies, each a pair of id and image URL, in a single kind of
 * row. Each row binds through a CompanyItemBinding, and a click on a row passes that row's id to
 * the openCompany function supplied at construction.
 */
package com.calvaria.feat_onboarding.modals.companies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingLayouts;
import com.calvaria.feat_onboarding.binding.CompanyItemBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class CompaniesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<? super Long, Unit> openCompany;
    private List<Pair<Long, String>> companies;

    public CompaniesAdapter(Function1<? super Long, Unit> openCompany) {
        this.openCompany = openCompany;
        // Starts empty so getItemCount returns 0 before setCompanies is called.
        companies = CollectionsKt.emptyList();
    }

    public final Function1<? super Long, Unit> getOpenCompany() {
        return openCompany;
    }

    public final void setCompanies(List<Pair<Long, String>> data) {
        // Copies the input, so later changes to the caller's list do not change what the adapter
        // holds.
        companies = new ArrayList<>(data);
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CompanyViewHolder, so any holder reaching here passes
        // this check.
        if (holder instanceof CompanyViewHolder) {
            ((CompanyViewHolder) holder).bind(companies.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored since there is one row type; attachToParent is false because the
        // RecyclerView adds the row view itself.
        CompanyItemBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            OnboardingLayouts.followed_company_item,
            parent,
            false
        );
        return new CompanyViewHolder(binding);
    }

    public final class CompanyViewHolder extends RecyclerView.ViewHolder {
        private final CompanyItemBinding binding;

        public CompanyViewHolder(CompanyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final Pair<Long, String> company) {
            // The pair's first value, the id, is bound as the count, and the second as the image
            // URL.
            binding.setCount(company.getFirst());
            binding.setImageUrl(company.getSecond());
            // The callback captures this row's pair, so rebinding a recycled holder replaces it
            // and a click always opens the company bound last.
            binding.setCompany(new CompanyClickCallback() {
                @Override
                public void onClick() {
                    getOpenCompany().invoke(company.getFirst());
                }
            });
        }
    }
}
