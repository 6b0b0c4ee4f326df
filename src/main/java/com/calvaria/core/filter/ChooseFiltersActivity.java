/*
 * Shows a list of selectable filter items and returns the user's choice to the calling screen.
 * Companion.createIntent packs type, preselected items, title, selection mode and id into extras,
 * and onCreate reads them back, binds the layout, wires the apply, clear and sort actions and view
 * model observers, then fills the list from saved state, from a "filters" extra or by asking the
 * view model to load. The adapter and view model are created lazily, and the view model needs
 * viewModelFactory, which injectDependencies sets through the core component. The selection count
 * travels from the adapter through FilterSelectionListener into the view model's selectedCount and
 * from there to the binding.
 */
package com.calvaria.core.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.LayoutIds;
import com.calvaria.core.binding.FilterFragmentBinding;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFiltersActivity
        extends BaseActivity {
    /**
     * Public so that ChooseFiltersInjector can assign it; it stays null until injection runs.
     */
    public FilterViewModelFactory viewModelFactory;
    public static final Companion companion = new Companion(null);
    /**
     * Each delegate runs its initializer once, on the first getValue call, and returns the cached
     * object after that.
     */
    private final Lazy viewModel$delegate;
    private final Lazy adapter$delegate;

    public ChooseFiltersActivity() {
        // Lazily resolves the view model through the injected factory.
        final class ViewModelInitializer extends Lambda<FilterViewModel> implements Function0<FilterViewModel> {
            @Override
            public final FilterViewModel invoke() {
                ChooseFiltersActivity activity = ChooseFiltersActivity.this;
                // The factory builds the FilterViewModel, and ViewModelProviders keeps one
                // instance per activity scope, so later calls return the same object.
                ViewModel viewModel = ViewModelProviders.of(activity, activity.getViewModelFactory()).get(FilterViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, vieWModelFactory)[FilterViewModel::class.java]");
                return (FilterViewModel) viewModel;
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        // The view model is created on first use, after injectDependencies has set viewModelFactory; touching
        // it earlier fails in getViewModelFactory.
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        final class AdapterInitializer extends Lambda<FilterAdapter> implements Function0<FilterAdapter> {
            @Override
            public final FilterAdapter invoke() {
                // The selection mode is read from the intent, so the adapter must not be touched
                // before the activity has its intent.
                return new FilterAdapter(ChooseFiltersActivity.this.readMultipleSelectionEnabled(),
                        new FilterSelectionListener(ChooseFiltersActivity.this));
            }

            AdapterInitializer() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel$delegate.getValue();
    }

    public final FilterAdapter getAdapter() {
        return (FilterAdapter) this.adapter$delegate.getValue();
    }

    private final long readFilterId() {
        // A missing "id" extra gives 0.
        return this.getIntent().getLongExtra("id", 0L);
    }

    public final FilterType getFilterType() {
        FilterType filterType;
        // A missing bundle or "type" extra falls back to other, and an unknown name makes valueOf
        // throw, which the catch also turns into other; for example, "type" = "xyz" gives other.
        try {
            Bundle bundle = this.getIntent().getExtras();
            String value = bundle != null ? bundle.getString("type") : null;
            if (value == null) {
                value = FilterType.other.name();
            }

            Intrinsics.checkNotNullExpressionValue(value, "intent.extras?.getString(TAG_TYPE) ?: FilterType.other.name");
            filterType = FilterType.valueOf(value);
        } catch (Exception e) {
            filterType = FilterType.other;
        }

        return filterType;
    }

    public final FilterViewModelFactory getViewModelFactory() {
        FilterViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        // This call always throws, so the following throw is never reached; it exists only because
        // Java requires every path to return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("vieWModelFactory");
        throw null;
    }

    private final boolean readMultipleSelectionEnabled() {
        // Multiple selection is on unless the caller passes false.
        return this.getIntent().getBooleanExtra("multiple_selection_enabled", true);
    }

    @Override
    public void injectDependencies() {
        CoreComponentLocator.INSTANCE.locate(this.getApplicationContext()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Collection filters;
        super.onCreate(savedInstanceState);

        // Inflates the layout and builds its binding; DataBinderMapperImpl maps
        // activityChooseFilter to FilterFragmentBindingImpl.
        FilterFragmentBinding binding = (FilterFragmentBinding) DataBindingUtil.setContentView(this, LayoutIds.activityChooseFilter);
        this.setSupportActionBar(binding.toolbar);
        binding.recyclerView.setAdapter(this.getAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Apply returns the adapter's items and finishes; clear empties the adapter's selection
        // and sets the count to 0 so that the count observer refreshes the binding.
        binding.setFilter(new FilterItemActions() {
            @Override
            public void onApply() {
                ChooseFiltersActivity activity = ChooseFiltersActivity.this;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("filters", ChooseFiltersActivity.this.getAdapter().getAllItems());
                // Returns every item, so the caller reads the selection from each item's flag.
                activity.setResult(RESULT_OK, intent);
                ChooseFiltersActivity.this.finish();
            }

            @Override
            public void clear() {
                ChooseFiltersActivity.this.getAdapter().clearSelection();
                ChooseFiltersActivity.this.getViewModel().getSelectedCount().setValue(0);
            }
        });
        binding.setSortOrder(new SingleActionListener() {
            @Override
            public void onTap() {
                // Tapping sort asks the view model for a new load with the same type and id that
                // onCreate used.
                ChooseFiltersActivity.this.getViewModel().scheduleLoad(ChooseFiltersActivity.this.getFilterType(), ChooseFiltersActivity.this.readFilterId());
            }
        });
        // The observers are registered before the list state is set below, so the value set there
        // reaches handleFilterResult once the activity is active.
        this.getViewModel().getListState().observe(this, it -> handleFilterResult(binding, this, it));
        this.getViewModel().getSelectedCount().observe(this, it -> handleSelectedCount(binding, it));
        // Preselected items from createIntent go to the adapter; a null list is replaced by an
        // empty one.
        if (this.getIntent().hasExtra("selected")) {
            FilterAdapter adapter = this.getAdapter();
            ArrayList selected = this.getIntent().getParcelableArrayListExtra("selected");
            if (selected == null) {
                selected = new ArrayList();
            }

            adapter.restoreSelection(selected);
        }

        // Source order is saved state, then a "filters" extra, then a fresh load; createIntent
        // never sets "filters", so its intents take the load path on first start, while after
        // recreation the items saved in onSaveInstanceState, with their flags, come back here.
        if (savedInstanceState != null) {
            filters = savedInstanceState.getParcelableArrayList("filters");
            if (filters == null) {
                filters = new ArrayList();
            }
        } else {
            if (this.getIntent().hasExtra("filters")) {
                filters = this.getIntent().getParcelableArrayListExtra("filters");
                if (filters == null) {
                    filters = new ArrayList();
                }
            } else {
                filters = (Collection) CollectionsKt.emptyList();
            }
        }

        // XOR with true negates, so this branch runs when the list is not empty; an empty saved
        // list still triggers a load.
        if (filters.isEmpty() ^ true) {
            this.getViewModel().getListState().setValue(Resource.factory.success((List) filters));
        } else {
            // Reads the same "id" extra as readFilterId, defaulting to 0.
            this.getViewModel().loadFilters(this.getFilterType(), this.getIntent().getLongExtra("id", 0L));
        }

        Bundle extras = this.getIntent().getExtras();
        // A missing bundle or "title" extra leaves the title empty.
        String title = "";
        if (extras != null) {
            String value = extras.getString("title");
            if (value != null) {
                title = value;
            }
        }

        binding.setText(title);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigateUp(this, view));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null CharSequence is passed on as "", so filterByName always receives a
                // string.
                FilterAdapter adapter = ChooseFiltersActivity.this.getAdapter();
                String text;
                if (s != null) {
                    String value = s.toString();
                    if (value != null) {
                        text = value;
                        adapter.filterByName(text);
                        return;
                    }
                }

                text = "";
                adapter.filterByName(text);
            }
        });
        // The binding receives the same multiple-selection flag that the adapter was built with.
        binding.setEnabled(this.readMultipleSelectionEnabled());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves every item together with its selection flag, which onCreate reads back under the
        // same "filters" key.
        outState.putParcelableArrayList("filters", this.getAdapter().getAllItems());
    }

    @Override
    public String getScreenName() {
        return "ChooseFiltersActivity";
    }

    /**
     * Every resource updates the binding state, but only a SUCCESS with non-null data replaces the
     * adapter's list, using a copy. The count is then taken from the adapter's items after the
     * update, not from the data; for example, five items with two selected set the count to 2.
     */
    private static final void handleFilterResult(FilterFragmentBinding binding, ChooseFiltersActivity activity, Resource it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it != null) {
            binding.setState(it);
            if (it.getStatus() == ResourceStatus.SUCCESS) {
                List data = (List) it.getData();
                if (data != null) {
                    activity.getAdapter().updateFilters(new ArrayList(data));
                    Iterable items = activity.getAdapter().getAllItems();
                    ArrayList selectedItems = new ArrayList();
                    for (Object item : items) {
                        if (((SelectableItem) item).isSelected()) {
                            selectedItems.add(item);
                        }
                    }

                    Integer selected = selectedItems.size();
                    Log.d("filters", Intrinsics.stringPlus("selected is ", selected));
                    binding.setCount(selected);
                }
            }
        }
    }

    /**
     * Mirrors the view model's selectedCount into the binding; a null value is ignored.
     */
    private static final void handleSelectedCount(FilterFragmentBinding binding, Integer it) {
        if (it != null) {
            Integer selected = it.intValue();
            Log.d("filters", Intrinsics.stringPlus("selected is ", selected));
            binding.setCount(selected);
        }

    }

    /**
     * The result is set before finish so that the caller receives the cancellation.
     */
    private static final void onNavigateUp(ChooseFiltersActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A cancelled result lets the caller keep its previous selection.
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    public static final class Companion {

        /**
         * The selected items are copied into an ArrayList because parcelable list extras require
         * one; context is not checked for null here.
         */
        public final Intent createIntent(Context context, FilterType filterType, List<? extends SelectableItem> selected, String title, boolean multipleSelectionEnabled, long id) {
            Intrinsics.checkNotNullParameter(filterType, "filterType");
            Intrinsics.checkNotNullParameter(selected, "selected");
            Intrinsics.checkNotNullParameter(title, "title");
            Intent intent = new Intent(context, ChooseFiltersActivity.class);
            intent.putExtra("type", filterType.name());
            intent.putParcelableArrayListExtra("selected", new ArrayList<>(selected));
            intent.putExtra("title", title);
            intent.putExtra("multiple_selection_enabled", multipleSelectionEnabled);
            intent.putExtra("id", id);
            return intent;
        }

        private Companion() {
        }

        /**
         * Used by the static companion field initializer; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
