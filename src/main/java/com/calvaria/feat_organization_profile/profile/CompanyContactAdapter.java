/*
 * Shows a list of Contact rows. setContacts replaces the adapter's copy of the list and redraws
 * everything, and each row's binding gets its contact and is bound immediately.
 */
package com.calvaria.feat_organization_profile.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.CompanyContactLayoutBinding;
import com.calvaria.model.organization.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact people of an organization.
 */
public final class CompanyContactAdapter extends RecyclerView.Adapter<CompanyContactAdapter.ContactViewHolder> {
    private ArrayList<Contact> contacts = new ArrayList<>();

    public final void setContacts(List<Contact> contacts) {
        // Null becomes an empty list, and the copy keeps the caller's later edits from reaching
        // the adapter without a notify.
        this.contacts = contacts == null ? new ArrayList<>() : new ArrayList<>(contacts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CompanyContactLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.company_contact_layout, parent, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.binding.setContact(contacts.get(position));
        // Binds now so the row has its contact before RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    /**
     * Holds the inflated row binding, so binds can reach it without looking up views.
     */
    static final class ContactViewHolder extends RecyclerView.ViewHolder {
        final CompanyContactLayoutBinding binding;

        ContactViewHolder(CompanyContactLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
