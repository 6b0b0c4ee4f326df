/*
 * Displays one row per advice category, and each row holds its own nested list of advice previews.
 * updateCategories drops categories with a zero count and redraws the whole list. When a row is
 * bound, its SectionViewHolder records the category, wires the data binding and asks the
 * SectionListener to load that category's items, showing loading, success or error through the
 * binding's resource. Item clicks and retries from the nested AdviceAdapter go back through the
 * same listener, using whatever category the row holds at that moment.
 */
package com.calvaria.feat_advice.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_advice.Layouts;
import com.calvaria.feat_advice.binding.AdviceBaseBinding;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A list adapter for advice categories.
 */
public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SectionListener listener;
    /**
     * Always an ArrayList built inside this adapter, either empty or by updateCategories, so the
     * caller's list is never stored.
     */
    private List<AdviceCategory> categories;

    public SectionAdapter(Context context, SectionListener sectionListener) {
        this.context = context;
        listener = sectionListener;
        categories = new ArrayList<>();
    }

    public final Context getContext() {
        return context;
    }

    public final SectionListener getListener() {
        return listener;
    }

    public final void updateCategories(List<AdviceCategory> categories) {
        // Zero-count categories are dropped: counts 4, 0, 2 give two rows, and adapter positions
        // index this filtered list.
        this.categories = categories.stream()
                .filter(category -> category.getCount() != 0)
                .collect(Collectors.toCollection(ArrayList::new));
        // The whole list is redrawn, so every visible row rebinds and starts its item load again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SectionViewHolder sectionHolder = holder instanceof SectionViewHolder ?
                (SectionViewHolder)holder : null;
        // Any other holder type is left unbound; onCreateViewHolder only creates
        // SectionViewHolder.
        if (sectionHolder != null) {
            sectionHolder.bind(categories.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        Layouts.adviceSectionItem,
                        viewGroup,
                        false
                );
        // The cast requires Layouts.adviceSectionItem to inflate to an AdviceBaseBinding; any
        // other binding type throws ClassCastException here, and viewType is ignored.
        final AdviceBaseBinding itemBinding = (AdviceBaseBinding)binding;
        return new SectionViewHolder(itemBinding);
    }

    public final  class SectionViewHolder extends RecyclerView.ViewHolder {

        private final AdviceBaseBinding binding;
        private final AdviceAdapter adapter;
        private AdviceCategory category;

        public SectionViewHolder(AdviceBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One nested adapter per holder, reused across binds; its click callback reads the
            // category field at click time, not at creation.
            adapter = new AdviceAdapter(
                    false,
                    it -> {
                        listener.onItemClick(category, it);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        // The retry callback shows loading at once, then runs loadItems after
                        // runAfterDelay's default delay of 1000 ms (mask 1 overrides the 0).
                        this.binding.setResource(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
                        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
                            loadItems();
                            return Unit.INSTANCE;
                        }, 1, null);
                        return Unit.INSTANCE;
                    });
            // Placeholder so that category is never null before the first bind.
            category = new AdviceCategory(0, null, null, 0, 15, null);
        }

        public final AdviceBaseBinding getBinding() {
            return binding;
        }

        private void loadItems() {
            binding.setResource(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
            // Snapshot of the category this request is for, compared in both callbacks.
            final AdviceCategory requested = category;
            listener.loadItems(requested,
                    it -> {
                        // This is a reference comparison, so a rebind to any other instance, even
                        // an equal one, marks this result as stale and drops it.
                        if (category != requested) {
                            return Unit.INSTANCE;
                        }
                        binding.setResource(Resource.factory.success(it));
                        adapter.setAdvices(it);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        if (category != requested) {
                            return Unit.INSTANCE;
                        }
                        binding.setResource(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null
                        ));
                        return Unit.INSTANCE;
                    }
            );
        }

        public final void bind(AdviceCategory category) {
            // Every bind of a recycled row starts a new load for the new category; results of an
            // earlier load are ignored once the row holds another category.
            this.category = category;
            binding.setItem(category);
            binding.setListener(listener);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loadItems();
            // Applies the bound values at once instead of on the next frame, so a recycled row
            // does not briefly show its previous category.
            binding.executePendingBindings();
        }
    }
}
