/*
 * Hosts the horizontal company list. The constructor wires a CompanyAdapter and a layout manager
 * into the bound RecyclerView and asks the listener for data right away. Later, bindResource
 * passes each loading result to the binding and, on success, to the adapter.
 */
package com.calvaria.feat_job_dashboard.companies;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.CompanyListBindingBase;
import com.calvaria.model.company.Company;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import java.util.List;

public final class CompanyListViewHolder extends RecyclerView.ViewHolder {
    private final CompanyListBindingBase binding;
    private final CompanyListener listener;
    private final CompanyAdapter adapter;

    public CompanyListViewHolder(CompanyListBindingBase binding, CompanyListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.adapter = new CompanyAdapter(listener);
        RecyclerView companyList = binding.companyList;
        PeekingLinearLayoutManager layoutManager =
                new PeekingLinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setItemWidthRatio(0.8F);
        companyList.setLayoutManager(layoutManager);
        binding.companyList.setAdapter(adapter);
        binding.setListener(listener);
        // This handler becomes the loading view's callback, so tapping it calls onListReady again
        // to request the list anew.
        binding.setClickHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                CompanyListViewHolder.this.getListener().onListReady();
            }
        });
        // Data is requested during construction, so the listener receives onListReady before this
        // holder is bound anywhere.
        listener.onListReady();
    }

    public final CompanyAdapter getAdapter() {
        return adapter;
    }

    public final CompanyListener getListener() {
        return listener;
    }

    public final void bindResource(Resource<? extends List<Company>> resource) {
        // The binding receives every resource, whatever its status, so loading and error states
        // can show; the adapter only changes on SUCCESS with non-null data, so it keeps the
        // previous companies during a later LOADING.
        binding.setResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<Company> data = resource.getData();
            if (data != null) {
                getAdapter().setCompanies(data);
            }
        }
    }
}
