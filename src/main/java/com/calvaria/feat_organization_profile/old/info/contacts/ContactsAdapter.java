/*
 * Shows contacts in a RecyclerView, one data-bound row per contact. It has no setter: callers
 * change the list that getContacts returns. Because that is the adapter's own list, callers must
 * then call one of the adapter's notify methods themselves before the RecyclerView shows the
 * change. There is only one view type and no click handling.
 */
package com.calvaria.feat_organization_profile.old.info.contacts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.DetailBinding;
import com.calvaria.model.organization.Contact;

import java.util.ArrayList;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    private final ArrayList<Contact> contacts = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes to it go straight into the adapter's data.
     */
    public final ArrayList<Contact> getContacts() {
        return contacts;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // The position has to be below contacts.size(), which holds only while the RecyclerView
        // has been notified of every change to the list.
        holder.bind(contacts.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        DetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.contact_item_layout,
                parent,
                false
        );
        return new ContactViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        private final DetailBinding binding;

        public ContactViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Contact contact) {
            binding.setItem(contact);
            // Applies the contact at once, so a recycled row does not show the old one.
            binding.executePendingBindings();
        }
    }
}
