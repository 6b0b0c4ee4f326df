/*
 * Backs a RecyclerView of chosen SelectableItem rows whose content comes only from setItems. Each
 * row binds its item to a PersonalInfoBinding along with an OnDeleteListener that passes that item
 * to the deleteItem function given to the constructor. The adapter never removes a row itself; the
 * caller must update its list and call setItems again.
 */
package com.calvaria.feat_member_profile_edition.personal_information;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile_edition.R;
import com.calvaria.feat_member_profile_edition.binding.PersonalInfoBinding;
import com.calvaria.model.eligibility.SelectableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chosen items, each with an action that hands the item to {@code deleteItem}.
 */
public final class PersonalInformationAdapter extends RecyclerView.Adapter<PersonalInformationAdapter.ItemViewHolder> {

    /**
     * setItems replaces this with a copy, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private ArrayList<SelectableItem> items = new ArrayList<>();
    @NonNull private final Function1<SelectableItem, Unit> deleteItem;

    @SuppressWarnings("unchecked")
    public PersonalInformationAdapter(@NonNull Function1<? super SelectableItem, Unit> deleteItem) {
        // The unchecked cast holds: a function that accepts any supertype of SelectableItem also
        // accepts a SelectableItem.
        this.deleteItem = (Function1<SelectableItem, Unit>) deleteItem;
    }

    @NonNull
    public final Function1<SelectableItem, Unit> getDeleteItem() {
        return deleteItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonalInfoBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.chosen_personal_information_item,
            parent,
            false
        );

        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(@NonNull List<? extends SelectableItem> items) {
        this.items = new ArrayList<>(items);
        // Rebinds every row, since there is no per-item diff.
        this.notifyDataSetChanged();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final PersonalInfoBinding binding;

        public ItemViewHolder(@NonNull PersonalInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull SelectableItem item) {
            this.binding.setUser(item);

            // The listener captures this row's item, so delete acts on the item bound here, not on
            // a position.
            this.binding.setPersonalInfo(new OnDeleteListener() {
                @Override
                public void onDelete() {
                    getDeleteItem().invoke(item);
                }
            });
            // Applies the bindings at once so the row shows its item before it is measured.
            this.binding.executePendingBindings();
        }
    }
}
