/*
 * Shows the schools loaded by ChooseSchoolViewModel in a SchoolFilterAdapter and filters them by
 * name as the search text changes. The adapter reports its tick count to the view model, and that
 * LiveData feeds the binding's limit. The starting ticks come from the saved state, otherwise from
 * the caller's "selected" extra, otherwise none. They are applied when the school list arrives.
 * Saved state keeps the current ticks under the same key as the result, so they survive a
 * configuration change.
 */
package com.calvaria.filter.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.R;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.FilterFragmentBinding;
import com.calvaria.core.filter.FilterItemActions;
import com.calvaria.model.eligibility.School;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * A searchable list of schools to tick; applying returns the ticked schools as "schools" in the
 * result intent, the navigation button cancels.
 */
public final class ChooseSchoolActivity extends ActivityInjectorBase {

    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_SCHOOLS = "schools";

    /**
     * Must be set before onCreate builds the view model; nothing in this class assigns it.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Set only at the end of onCreate, which is why onSaveInstanceState checks it for null.
     */
    private SchoolFilterAdapter adapter;

    /**
     * The caller's ticks travel as "selected". A null list is allowed and gives no initial ticks.
     */
    public static Intent intentFor(Context context, ArrayList<School> selected) {
        Intent intent = new Intent(context, ChooseSchoolActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilterFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_school_filter);
        setSupportActionBar(binding.toolbar);
        // the screen's title is the words under the field (binding_1), not the app's name
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.setQuery(getString(R.string.choose_school_title));

        ChooseSchoolViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChooseSchoolViewModel.class);
        // The adapter reports its tick count through the view model, so the count outlives a
        // configuration change and reaches the binding through the observer below.
        SchoolFilterAdapter adapter = new SchoolFilterAdapter(count -> {
            viewModel.getSelectedCount().setValue(count);
            return Unit.INSTANCE;
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);

        // Ticks made before a configuration change win over the caller's selection.
        ArrayList<School> selection = null;
        if (savedInstanceState != null) {
            selection = savedInstanceState.getParcelableArrayList(EXTRA_SCHOOLS);
        }
        if (selection == null) {
            selection = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        }
        // From here on the selection is never null, so the observer can hand it to the adapter
        // directly.
        List<School> initialSelection = selection == null ? new ArrayList<>() : selection;

        binding.setFilter(new FilterItemActions() {
            @Override
            public void onApply() {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(EXTRA_SCHOOLS, adapter.getSelectedSchools());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void clear() {
                adapter.clearSelection();
            }
        });
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null text is passed as an empty string, so the adapter always receives a
                // non-null name.
                adapter.filterByName(s == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewModel.getSelectedCount().observe(this, binding::setLimit);
        viewModel.getSchools().observe(this, (Resource<List<School>> resource) -> {
            binding.setItem(resource);
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                // When nothing is ticked at that moment, for example on the first load or after
                // clear, the initial selection is applied. Otherwise the current ticks are kept
                // across the reload.
                List<School> ticked = adapter.getSelectedSchools().isEmpty() ? initialSelection : adapter.getSelectedSchools();
                adapter.setSchools(resource.getData(), ticked);
            }
        });
        this.adapter = adapter;
        // Called on every creation, rotation included. The view model outlives the activity, so
        // the observer then reapplies the ticks to the new adapter.
        viewModel.loadSchools();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            // Written under the same key that onCreate reads back from savedInstanceState.
            outState.putParcelableArrayList(EXTRA_SCHOOLS, adapter.getSelectedSchools());
        }
    }

    @Override
    public String getScreenName() {
        // A fixed name, so it does not change if the class is renamed.
        return "ChooseSchoolActivity";
    }
}
