/*
 * Shows companies as cards, with one data-bound ApplyCardBase item for each Company in the backing
 * list. setCompanies replaces that list and rebinds every row. Each CompanyItemViewHolder builds a
 * CompanyPreview from its Company and sends the card's three PagerCallbacks to the shared
 * CompanyListener. Following works asynchronously: the holder asks the listener to toggle and gets
 * the new flag back through a callback. The callback always updates the Company, but it refreshes
 * the card only if the holder still shows that company.
 */
package com.calvaria.feat_job_dashboard.companies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.R;
import com.calvaria.model.company.Company;
import com.calvaria.model.company.CompanyPreview;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding2.ApplyCardBase;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;
import com.calvaria.utils.DisplayUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CompanyListener listener;
    /**
     * Never changed in place, only replaced by setCompanies; it starts empty, so getItemCount is 0
     * before the first call.
     */
    private ArrayList<Company> companies;

    public CompanyAdapter(CompanyListener listener) {
        this.listener = listener;
        this.companies = new ArrayList<>();
    }

    public final CompanyListener getListener() {
        return listener;
    }

    public final void setCompanies(List<Company> companies) {
        // Copying means later changes to the caller's list do not reach the adapter until
        // setCompanies runs again; the Company objects are shared, so follow changes made on them
        // show up on both sides.
        this.companies = new ArrayList<>(companies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound; onCreateViewHolder only ever creates this
        // one kind.
        CompanyItemViewHolder itemHolder =
                holder instanceof CompanyItemViewHolder ? (CompanyItemViewHolder) holder : null;
        if (itemHolder != null) {
            itemHolder.bindCompany(companies.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds item views itself; viewType is ignored
        // since every row uses the same layout.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.company_preview_with_cover_item,
                parent,
                false
        );
        // The cast throws ClassCastException if this layout's binding does not extend
        // ApplyCardBase.
        return new CompanyItemViewHolder((ApplyCardBase) binding);
    }

    /**
     * Snapshots the fields the card displays; it is rebuilt after a follow toggle so the card
     * picks up the new followed flag.
     */
    private static CompanyPreview preview(Company company) {
        return new CompanyPreview(company.getId(), company.getName(), company.getLogo(), company.getAvatar(),
                company.getLocation(), company.getJobCount(), company.isFollowed());
    }

    public final class CompanyItemViewHolder extends RecyclerView.ViewHolder {
        private final ApplyCardBase binding;
        /**
         * Company most recently bound here; follow callbacks compare against it to detect that the
         * holder has since been recycled for another company.
         */
        private Company boundCompany;

        public CompanyItemViewHolder(ApplyCardBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ApplyCardBase getBinding() {
            return binding;
        }

        public final void bindCompany(Company company) {
            boundCompany = company;
            binding.setItem(preview(company));
            ViewGroup cardLayout = binding.cardLayout;
            // Copies the current params into RecyclerView.LayoutParams and sets a 10dp start
            // margin and no end margin, reapplied on every bind.
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(binding.cardLayout.getLayoutParams());
            params.setMarginEnd(DisplayUtils.INSTANCE.dpToPx(getBinding().cardLayout.getContext(), 0f));
            params.setMarginStart(DisplayUtils.INSTANCE.dpToPx(getBinding().cardLayout.getContext(), 10f));
            cardLayout.setLayoutParams(params);
            // onPrevious reports a follow request, onNext toggles following itself, and onReset
            // reports a click on the company.
            binding.setListener(new PagerCallbacks() {
                @Override
                public void onPrevious() {
                    getListener().onCompanyFollow(company);
                }

                @Override
                public void onNext() {
                    // Switches the card to the showEmpty state while the toggle request is
                    // outstanding.
                    getBinding().setViewModel(ViewVisibility.factory.showEmpty());
                    getListener().toggleFollow(company, isFollowed -> {
                        // The model is updated even when the holder has moved on, so the new flag
                        // appears the next time that company is bound.
                        company.setFollowed(isFollowed);
                        // Example: the user taps follow on company A, then scrolls, and this
                        // holder is rebound to B before the answer arrives; boundCompany is now B,
                        // so B's card is left alone.
                        if (boundCompany != company) {
                            return Unit.INSTANCE;
                        }
                        getBinding().setViewModel(ViewVisibility.factory.hide());
                        getBinding().setItem(preview(company));
                        getBinding().executePendingBindings();
                        return Unit.INSTANCE;
                    });
                }

                @Override
                public void onReset() {
                    getListener().onCompanyClick(company);
                }
            });
            // Clears any busy state left from a previous company; executePendingBindings applies
            // the new item now rather than on the next frame, so a recycled card does not briefly
            // show old data.
            binding.setViewModel(ViewVisibility.factory.hide());
            binding.executePendingBindings();
        }
    }
}
