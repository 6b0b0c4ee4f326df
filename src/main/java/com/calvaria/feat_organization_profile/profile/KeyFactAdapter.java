/*
 * Shows key facts in a RecyclerView as alternating label and value cells, both bound through one
 * binding type's text variable. setKeyFacts replaces the list and refreshes every row, and the
 * item count, view type and bound text are all worked out from each position's parity and half.
 */
package com.calvaria.feat_organization_profile.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AbstractKeyFactTitleBinding;
import com.calvaria.model.organization.KeyFact;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization's key facts as label and value cells in turn: position 2n is the label of fact
 * n and position 2n + 1 its value.
 */
public final class KeyFactAdapter extends RecyclerView.Adapter<KeyFactAdapter.KeyFactViewHolder> {
    private static final int TYPE_LABEL = 0;
    private static final int TYPE_VALUE = 1;

    private ArrayList<KeyFact> keyFacts = new ArrayList<>();

    public final void setKeyFacts(List<KeyFact> keyFacts) {
        // Copies the list so later changes to the caller's list do not reach the adapter; null
        // becomes an empty list, giving zero rows.
        this.keyFacts = keyFacts == null ? new ArrayList<>() : new ArrayList<>(keyFacts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keyFacts.size() * 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are labels and odd ones are values, so position 5 is the value cell of
        // fact 2.
        return position % 2 == 0 ? TYPE_LABEL : TYPE_VALUE;
    }

    @Override
    public KeyFactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LABEL ? R.layout.key_fact_title_layout : R.layout.key_fact_value_layout;
        AbstractKeyFactTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new KeyFactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(KeyFactViewHolder holder, int position) {
        // Integer division maps both cells of a fact to it: positions 4 and 5 both read fact 2.
        KeyFact keyFact = keyFacts.get(position / 2);
        holder.binding.setText(position % 2 == 0 ? keyFact.getLabel() : keyFact.getValue());
        // Binds now rather than on the next frame, so a recycled cell shows its new text when it
        // is laid out.
        holder.binding.executePendingBindings();
    }

    static final class KeyFactViewHolder extends RecyclerView.ViewHolder {
        final AbstractKeyFactTitleBinding binding;

        KeyFactViewHolder(AbstractKeyFactTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
