/*
 * Builds the working CourseSearch from saved state, then the launching intent, then a fresh
 * instance, and wires three list adapters whose callbacks write the user's picks into it and
 * rebind it to the layout. Discipline and level lists come from the view model's LiveData, and
 * each successful load refills its adapter with the current search's picks as the preselection.
 * Cancel finishes with RESULT_CANCELED, reset keeps only the keyword, and apply returns the search
 * as an extra. The search is saved with instance state so edits survive recreation.
 */
package com.calvaria.feat_course_search.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.CourseFilterBinding;
import com.calvaria.feat_course_search.filters.adapters.SelectableItemAdapter;
import com.calvaria.feat_course_search.filters.adapters.SortOptionAdapter;
import com.calvaria.feat_course_search.injection.DaggerCourseSearchComponent;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Edits the filters of a course search (disciplines, level, sort order) and hands the edited
 * search back to the results screen under "course_search".
 */
public final class CourseSearchFiltersActivity extends BaseActivity {
    /**
     * One key serves the incoming extra, the returned result extra and the saved-state entry.
     */
    public static final String EXTRA_COURSE_SEARCH = "course_search";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private CourseFilterBinding binding;
    /**
     * Replaced wholesale on reset, so the adapter callbacks read this field at call time rather
     * than holding the old object.
     */
    private CourseSearch search;
    private SelectableItemAdapter disciplineAdapter;
    private SelectableItemAdapter levelAdapter;
    private SortOptionAdapter sortAdapter;

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DaggerCourseSearchComponent.builder()
                .context(this)
                .coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectFiltersActivity(this);
    }

    @Override
    public String getScreenName() {
        return "CourseSearchFiltersActivity";
    }

    private CourseSearchFiltersViewModel getViewModel() {
        // The provider hands back the same view model for this activity on every call, so loaded
        // lists outlive recreation.
        return ViewModelProviders.of(this, viewModelFactory).get(CourseSearchFiltersViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_search_filters);
        CourseSearch saved = savedInstanceState == null ? null : savedInstanceState.getParcelable(EXTRA_COURSE_SEARCH);
        CourseSearch fromIntent = getIntent().getParcelableExtra(EXTRA_COURSE_SEARCH);
        // Saved state comes first so edits made before recreation are not overwritten by the
        // original extra.
        search = saved != null ? saved : (fromIntent != null ? fromIntent : new CourseSearch());

        disciplineAdapter = new SelectableItemAdapter(selection -> {
            // The selection is copied so later changes to the adapter's list cannot alter the
            // search.
            search.setCategories(new ArrayList<>(selection));
            binding.setSearchFilters(search);
            return Unit.INSTANCE;
        });
        levelAdapter = new SelectableItemAdapter(selection -> {
            // A search has one level: the last one picked wins.
            search.setCourseType(selection.isEmpty() ? null : selection.get(selection.size() - 1));
            binding.setSearchFilters(search);
            return Unit.INSTANCE;
        });
        sortAdapter = new SortOptionAdapter(sortOrder -> {
            search.setSortBy(sortOrder);
            binding.setSearchFilters(search);
            return Unit.INSTANCE;
        });
        // Marks the stored sort order before the list is attached, so the first draw already shows
        // it.
        sortAdapter.selectSortOption(search.getSortBy());

        binding.filterList.setLayoutManager(new LinearLayoutManager(this));
        binding.filterList.setAdapter(disciplineAdapter);
        binding.courseTypeList.setLayoutManager(new LinearLayoutManager(this));
        binding.courseTypeList.setAdapter(levelAdapter);
        binding.sortOptionList.setLayoutManager(new LinearLayoutManager(this));
        binding.sortOptionList.setAdapter(sortAdapter);

        binding.setSearchFilters(search);
        // These actions reload data: the filter option reloads disciplines and the sort option
        // reloads levels.
        binding.setFilterOption(() -> getViewModel().loadDisciplines());
        binding.setSortOption(() -> getViewModel().loadLevels());
        binding.setFilters(new CourseSearchFiltersListener() {
            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onReset() {
                // Only the keyword survives a reset; every filter goes back to its default.
                CourseSearch reset = new CourseSearch();
                reset.setKeyword(search.getKeyword());
                search = reset;
                // The adapters are refreshed only after the new search is in place, and the sort
                // list is re-marked with the new default order.
                disciplineAdapter.applySelection();
                levelAdapter.applySelection();
                sortAdapter.selectSortOption(search.getSortBy());
                binding.setSearchFilters(search);
            }

            @Override
            public void onApply(CourseSearch searchFilters) {
                Intent data = new Intent();
                // A null argument falls back to the activity's own search.
                data.putExtra(EXTRA_COURSE_SEARCH, searchFilters == null ? search : searchFilters);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Observers are registered before any load starts here, so its result reaches the
        // adapters.
        getViewModel().getDisciplines().observe(this, this::onDisciplinesLoaded);
        getViewModel().getLevels().observe(this, this::onLevelsLoaded);
        // Loads only when no value exists yet, so a recreated activity reuses lists the view model
        // already holds instead of fetching them again.
        if (getViewModel().getDisciplines().getValue() == null) {
            getViewModel().loadDisciplines();
        }
        if (getViewModel().getLevels().getValue() == null) {
            getViewModel().loadLevels();
        }
    }

    private void onDisciplinesLoaded(Resource<List<LearningFilter>> resource) {
        // Every status, including loading and error, is bound to the layout; only successful,
        // non-null data reaches the adapter.
        binding.setSearchState(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
            disciplineAdapter.updateItems(resource.getData(), search.getCategories());
        }
    }

    private void onLevelsLoaded(Resource<List<LearningFilter>> resource) {
        // Level load state goes to its own binding variable, apart from the discipline state.
        binding.setResultState(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
            LearningFilter courseType = search.getCourseType();
            // The search's single level, if any, becomes a one-item preselection; with none,
            // nothing is preselected.
            levelAdapter.updateItems(resource.getData(),
                    courseType == null ? Collections.<LearningFilter>emptyList() : Collections.singletonList(courseType));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this entry back before the intent extra, so the edited search wins after
        // recreation.
        outState.putParcelable(EXTRA_COURSE_SEARCH, search);
    }
}
