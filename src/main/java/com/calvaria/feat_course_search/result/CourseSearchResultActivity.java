/*
 * Shows paged course search results for a CourseSearch taken from saved state, an explicit extra
 * or a deep-link URI, and lets the user refine or restart that search. onCreate binds the layout,
 * observes four view model LiveData streams, picks the search, then either republishes saved
 * results or asks the view model to search. Results flow from the view model into onCoursesLoaded
 * and onMoreCoursesLoaded, which fill the adapter, and scrolling to the end or tapping load more
 * asks for the next page. The mutable search field is shared by the listeners and load callbacks,
 * and category and course type placeholders parsed from a URI are completed later when their lists
 * load.
 */
package com.calvaria.feat_course_search.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.CourseResultsBinding;
import com.calvaria.feat_course_search.injection.CourseSearchInjector;
import com.calvaria.feat_course_search.injection.DaggerCourseSearchComponent;
import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.LearningType;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.course.search.SortOrder;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.ListStatus;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.runnel.dto.Course;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CourseSearchResultActivity extends BaseActivity {
    public static final CourseSearchResultActivity.Companion Companion = new CourseSearchResultActivity.Companion();
    /**
     * Ties the filter screen opened from hideLoading to onActivityResult; only results carrying
     * this code reach handleSearchResult.
     */
    private static final int COURSE_FILTER_REQUEST_CODE = 1001;
    private static final String SEARCH_STATE_KEY = "search";
    /**
     * Bundle key for the view model offset, which is saved and restored together with the course
     * list.
     */
    private static final String SEARCH_PAGE_SIZE_KEY = "offset";
    private static final String SEARCH_COURSES_KEY = "courses";
    /**
     * onCreate restores results only when both this key and SEARCH_COURSES_KEY are present;
     * otherwise it runs a fresh search.
     */
    private static final String SEARCH_COURSES_TOTAL_KEY = "total_courses";

    public AnalyticsLogger analyticsModule;
    public ViewModelProvider.Factory viewModelFactory;
    public CourseResultsBinding binding;
    /**
     * The listener reads the search field when it is called, so load more pages whichever search
     * is current at that moment, including one replaced by the filter screen or saved state.
     */
    private final CourseSearchResultAdapter adapter = new CourseSearchResultAdapter(new CourseSearchResultAdapter.CourseResultListener() {
        @Override
        public void onCourseClicked(CoursePreview course) {
            // Logs the open, tracks the click with the preview's fields copied into a Course, then
            // opens the course screen.
            getAnalyticsModule().logOpenCourse(course.getId(), "course_search_result");
            Course courseProperties = new Course();
            courseProperties.applyPreview(course);
            getRunnelTracker()
                    .dispatch(new RunnelEvent(EventType.AppCourseClicked, courseProperties, null, null, null, 28, null));
            startActivity(Navigator.INSTANCE.getCourseIntent(CourseSearchResultActivity.this, course));
        }

        @Override
        public void onLoadMoreClicked() {
            getViewModel().loadMoreCourses(search);
        }
    });
    private CourseSearchViewModel viewModel;
    /**
     * Shared by the listeners, the binding and the load callbacks; onCreate and handleSearchResult
     * replace it, while onCourseTypesLoaded and onCategoriesLoaded change it in place.
     */
    private CourseSearch search;

    public CourseSearchResultActivity() {
        super();
        // Starts non-null so no listener sees null before onCreate assigns the real search.
        search = new CourseSearch();
    }

    private CourseSearchViewModel getViewModel() {
        // Created on first use
        if (viewModel == null) {
            // Needs viewModelFactory to be injected already; the provider scoped to this activity
            // returns the same view model instance across configuration changes.
            viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(CourseSearchViewModel.class);
        }
        return viewModel;
    }

    /**
     * Priority is an explicit course_search extra, then a non-null uri extra, then the intent
     * data, else an empty search. A course_search extra that is present but null gives an empty
     * search and does not fall through to the URI.
     */
    private CourseSearch getSearchFromIntent() {
        CourseSearch intentSearch;
        if (getIntent().hasExtra("course_search")) {
            intentSearch = (CourseSearch) getIntent().getParcelableExtra("course_search");
            if (intentSearch == null) {
                intentSearch = new CourseSearch();
            }
        } else if (getIntent().hasExtra("uri") && getIntent().getParcelableExtra("uri") != null) {
            Parcelable uri = getIntent().getParcelableExtra("uri");
            intentSearch = parseSearchUri((Uri) uri);
        } else if (getIntent().getData() != null) {
            intentSearch = parseSearchUri(getIntent().getData());
        } else {
            intentSearch = new CourseSearch();
        }
        return intentSearch;
    }

    private CourseSearch parseSearchUri(Uri uri) {
        CourseSearch uriSearch = new CourseSearch();
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(uri.toString());
        // Parameters go into a HashMap, so a name repeated in the query keeps only its last value.
        HashMap<String, String> queryParameters = new HashMap<>();
        for (UrlQuerySanitizer.ParameterValuePair pair : sanitizer.getParameterList()) {
            queryParameters.put(pair.mParameter, pair.mValue);
        }
        // The keyword is set only when a search parameter exists; without it the default keyword
        // stays.
        if (queryParameters.containsKey("search")) {
            uriSearch.setKeyword(queryParameters.get("search"));
        }
        String sort = queryParameters.get("sort");
        String order = queryParameters.get("order");
        SortOrder sortOrder;
        // sort and order must match as a pair: sort=price with order=asc gives CHEAPEST, while
        // sort=price alone, a missing order or any other value falls back to SUGGESTED.
        if (Objects.equals(sort, "duration") && Objects.equals(order, "desc")) {
            sortOrder = SortOrder.LONGEST;
        } else if (Objects.equals(sort, "duration") && Objects.equals(order, "asc")) {
            sortOrder = SortOrder.SHORTEST;
        } else if (Objects.equals(sort, "price") && Objects.equals(order, "desc")) {
            sortOrder = SortOrder.MOST_EXPENSIVE;
        } else if (Objects.equals(sort, "price") && Objects.equals(order, "asc")) {
            sortOrder = SortOrder.CHEAPEST;
        } else {
            sortOrder = SortOrder.SUGGESTED;
        }
        uriSearch.setSortBy(sortOrder);

        // Indexed keys are counted, then read back as languages[0] up to languages[count-1], so an
        // index outside that range is skipped: languages[0] and languages[3] give a count of 2,
        // and only languages[0] is read.
        int languageCount = 0;
        for (String key : queryParameters.keySet()) {
            if (key.startsWith("languages[")) {
                languageCount++;
            }
        }
        ArrayList<LearningFilter> languages = new ArrayList<>();
        for (int index = 0; index < languageCount; index++) {
            String language = queryParameters.get("languages[" + index + "]");
            if (language != null) {
                // Only the code is known here, so the id is 0 and the name is empty.
                languages.add(new LearningFilter(0L, language, ""));
            }
        }
        uriSearch.setLanguages(languages);

        int learningTypeCount = 0;
        for (String key : queryParameters.keySet()) {
            if (key.startsWith("learningTypes[")) {
                learningTypeCount++;
            }
        }
        ArrayList<LearningFilter> learningTypes = new ArrayList<>();
        LearningType[] allLearningTypes = LearningType.values();
        // One candidate per LearningType constant, with its position as id, its enum name as code
        // and its localized string as name.
        ArrayList<LearningFilter> availableLearningTypes = new ArrayList<>(allLearningTypes.length);
        int position = 0;
        for (LearningType learningType : allLearningTypes) {
            availableLearningTypes.add(new LearningFilter(position, learningType.name(), getString(learningType.getResId())));
            position++;
        }
        // A key that equals no constant name is dropped, so unlike languages and categories,
        // learning types never hold placeholders.
        for (int index = 0; index < learningTypeCount; index++) {
            String learningTypeKey = queryParameters.get("learningTypes[" + index + "]");
            if (learningTypeKey != null) {
                LearningFilter match = null;
                for (LearningFilter candidate : availableLearningTypes) {
                    if (Objects.equals(candidate.getCode(), learningTypeKey)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    learningTypes.add(match);
                }
            }
        }
        uriSearch.setLearningTypes(learningTypes);

        int categoryCount = 0;
        for (String key : queryParameters.keySet()) {
            if (key.startsWith("categories[")) {
                categoryCount++;
            }
        }
        ArrayList<LearningFilter> categories = new ArrayList<>();
        for (int index = 0; index < categoryCount; index++) {
            String category = queryParameters.get("categories[" + index + "]");
            if (category != null) {
                // Code-only placeholder; onCategoriesLoaded fills its name and id once the
                // category list arrives.
                categories.add(new LearningFilter(0L, category, ""));
            }
        }
        if (!categories.isEmpty()) {
            // Categories are loaded only when at least one was parsed.
            getViewModel().loadCategories();
        }
        uriSearch.setCategories(categories);

        if (queryParameters.keySet().contains("courseType")) {
            String courseType = queryParameters.get("courseType");
            // A courseType parameter without a value is ignored; otherwise a code-only placeholder
            // is set and course types are loaded so onCourseTypesLoaded can resolve it.
            if (courseType != null) {
                uriSearch.setCourseType(new LearningFilter(0L, courseType, ""));
                getViewModel().loadCourseTypes();
            }
        }

        // Nothing to search for: fall back to the course search screen
        if (!uriSearch.hasFilters() && isNullOrBlank(uriSearch.getKeyword())) {
            LearningFilter courseType = uriSearch.getCourseType();
            String courseTypeKey = courseType == null ? null : courseType.getCode();
            // Redirects only when the course type code is also blank; this activity is finished,
            // but the empty search is still returned to onCreate.
            if (isNullOrBlank(courseTypeKey)) {
                startActivity(Navigator.getCourseSearchIntent$default(Navigator.INSTANCE, this, false, 2, null));
                finish();
            }
        }
        return uriSearch;
    }

    /** True for null, empty or whitespace-only text. */
    private static boolean isNullOrBlank(String text) {
        if (text == null) {
            return true;
        }
        for (int index = 0; index < text.length(); index++) {
            char character = text.charAt(index);
            // Checking both tests also treats Unicode space characters such as the non-breaking
            // space, which isWhitespace rejects, as blank.
            if (!Character.isWhitespace(character) && !Character.isSpaceChar(character)) {
                return false;
            }
        }
        return true;
    }

    private void handleSearchResult(int resultCode, Intent data) {
        // A cancelled filter screen, null data or a missing extra leaves the current search and
        // results untouched.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("course_search")) {
            CourseSearch result = (CourseSearch) data.getParcelableExtra("course_search");
            if (result != null) {
                search = result;
                // If the layout is not bound yet the display update is skipped, but the search
                // still runs.
                if (binding != null) {
                    getBinding().setSearchResults(search);
                }
                getViewModel().searchCourses(search);
            }
        }
    }

    private void onCoursesLoaded(Resource<CourseSearchResponse> resource) {
        // The binding gets every status, including loading and error, while the adapter changes
        // only on success with data.
        getBinding().setCourseLevel(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
            List<CoursePreview> courses = resource.getData().getResult();
            // Replaces all earlier pages; a null result list becomes empty, and the total is kept
            // for the paging check in onMoreCoursesLoaded.
            adapter.replaceCourses(courses == null ? Collections.<CoursePreview>emptyList() : courses,
                    resource.getData().getTotal());
            getBinding().setPageNumber(resource.getData().getTotal());
        }
    }

    private void onMoreCoursesLoaded(Resource<List<CoursePreview>> resource) {
        ResourceStatus status = resource == null ? null : resource.getStatus();
        // A null resource or null status is ignored.
        if (status == null) {
            return;
        }
        switch (status) {
            case SUCCESS: {
                List<CoursePreview> courses = resource.getData();
                if (courses != null) {
                    // More pages remain while the new page plus the courses already shown stays
                    // below the total, counted before addCourses. With a total of 50 and 40 shown,
                    // a page of 10 gives 50 < 50, so loading stops; an empty page always stops it.
                    adapter.setLoadingState(courses.isEmpty() ? ListState.factory.stopped(false)
                            : ListState.factory.stopped(courses.size() + adapter.getCourses().size() < adapter.getTotalCount()));
                    adapter.addCourses(courses);
                }
                break;
            }
            case LOADING:
                adapter.setLoadingState(ListState.factory.loading());
                break;
            case ERROR:
                // The error state is built with this activity as its context.
                adapter.setLoadingState(ListState.ListStateFactory.error$default(ListState.factory, this, null, 2, null));
                break;
            default:
                break;
        }
    }

    private void onCourseTypesLoaded(Resource<List<LearningFilter>> resource) {
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<LearningFilter> courseTypes = resource.getData();
            if (courseTypes != null) {
                LearningFilter courseType = search.getCourseType();
                String courseTypeKey = courseType == null ? null : courseType.getCode();
                // Nothing to resolve when no course type code was parsed or set.
                if (!isNullOrBlank(courseTypeKey)) {
                    LearningFilter match = null;
                    for (LearningFilter candidate : courseTypes) {
                        LearningFilter current = search.getCourseType();
                        if (Objects.equals(candidate.getCode(), current == null ? null : current.getCode())) {
                            match = candidate;
                            break;
                        }
                    }
                    // Swaps the placeholder for the loaded filter with the same code; when none
                    // matches, the course type becomes null.
                    search.setCourseType(match);
                    getBinding().setSearchResults(search);
                }
            }
        }
    }

    private void onCategoriesLoaded(Resource<List<LearningFilter>> resource) {
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<LearningFilter> categories = resource.getData();
            if (categories != null) {
                // Placeholders are updated in place, so search keeps the same list; a category
                // with no matching code keeps id 0 and an empty name.
                for (LearningFilter category : search.getCategories()) {
                    LearningFilter match = null;
                    for (LearningFilter candidate : categories) {
                        if (Objects.equals(candidate.getCode(), category.getCode())) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        category.setFilterName(match.getFilterName());
                        category.setFilterId(match.getFilterId());
                    }
                }
                getBinding().setSearchResults(search);
            }
        }
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component from this activity and the core component found for the
        // application context, then injects this activity; getViewModel relies on the
        // viewModelFactory it sets.
        CourseSearchInjector.Builder builder = DaggerCourseSearchComponent.builder().context(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        builder.coreComponent(locator.locate(applicationContext)).build().injectResultActivity(this);
    }

    @Override
    public String getScreenName() {
        return "CourseSearchResultActivity";
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final CourseResultsBinding getBinding() {
        return binding;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setBinding(CourseResultsBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the superclass.
        if (requestCode == COURSE_FILTER_REQUEST_CODE) {
            handleSearchResult(resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set first because every observer and callback below reads it.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_course_search_result);
        setBinding((CourseResultsBinding) contentView);
        // LiveData delivers to these observers only once the activity is started, so values posted
        // during onCreate, including loads started by URI parsing, arrive after search is assigned
        // below.
        getViewModel().getCoursesResultLiveData().observe(this, resource -> onCoursesLoaded(resource));
        getViewModel().getCoursesLiveData().observe(this, resource -> onMoreCoursesLoaded(resource));
        getViewModel().getCourseTypesLiveData().observe(this, resource -> onCourseTypesLoaded(resource));
        getViewModel().getCategoriesLiveData().observe(this, resource -> onCategoriesLoaded(resource));
        getBinding().setClickHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().searchCourses(search);
            }
        });
        getBinding().setResultsAdapter(new CourseSearchResultView() {
            @Override
            public void onRetry() {
                // Closes this screen.
                finish();
            }

            @Override
            public void showError() {
                // Clears the keyword and searches again with the remaining filters.
                CourseSearch currentSearch = getBinding().getSearchResults();
                if (currentSearch != null) {
                    currentSearch.setKeyword("");
                    getBinding().setSearchResults(currentSearch);
                    getViewModel().searchCourses(currentSearch);
                }
            }

            @Override
            public void hideLoading() {
                // Opens the filter screen for a result; the chosen search returns through
                // onActivityResult and handleSearchResult.
                startActivityForResult(Navigator.INSTANCE.getCourseFilterIntent(CourseSearchResultActivity.this, search),
                        COURSE_FILTER_REQUEST_CODE);
            }

            @Override
            public void showEmpty() {
                CourseSearch currentSearch = getBinding().getSearchResults();
                // Opens the search query screen with the shown search, or with an empty one if
                // none is bound.
                startActivity(Navigator.INSTANCE.getCourseSearchQueryIntent(CourseSearchResultActivity.this,
                        currentSearch == null ? new CourseSearch() : currentSearch));
            }

            @Override
            public void showContent() {
                // Drops the course type and searches again.
                CourseSearch currentSearch = getBinding().getSearchResults();
                if (currentSearch != null) {
                    currentSearch.setCourseType(null);
                    getBinding().setSearchResults(currentSearch);
                    getViewModel().searchCourses(currentSearch);
                }
            }

            @Override
            public void showLoading() {
                CourseSearch currentSearch = getBinding().getSearchResults();
                // Opens the course type screen with the shown search, or with an empty one if none
                // is bound.
                startActivity(Navigator.INSTANCE.getCourseTypeIntent(CourseSearchResultActivity.this,
                        currentSearch == null ? new CourseSearch() : currentSearch));
            }
        });
        getBinding().resultsList.setAdapter(adapter);
        getBinding().resultsList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling upward never asks for a page.
                if (dy < 0) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    ListStatus status = adapter.getLoadingState().getStatus();
                    boolean canLoadMore = status != ListStatus.NO_MORE_ITEM && status != ListStatus.ERROR;
                    // Request the next page when nearing the end of the list
                    if (lastVisiblePosition > adapter.getCourses().size() - 2 && canLoadMore) {
                        getViewModel().loadMoreCourses(search);
                    }
                }
            }
        });
        CourseSearch restoredSearch;
        // Saved state wins over the intent, so a recreated activity keeps a search changed by the
        // filter screen instead of the launch search.
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_STATE_KEY)) {
            restoredSearch = (CourseSearch) savedInstanceState.getParcelable(SEARCH_STATE_KEY);
            if (restoredSearch == null) {
                restoredSearch = new CourseSearch();
            }
        } else {
            restoredSearch = getSearchFromIntent();
        }
        search = restoredSearch;
        getBinding().setSearchResults(search);
        // Republishes the saved courses instead of searching again; setting the LiveData directly
        // sends them through onCoursesLoaded like a network success.
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_COURSES_TOTAL_KEY)
                && savedInstanceState.containsKey(SEARCH_COURSES_KEY)) {
            getViewModel().setOffset(savedInstanceState.getInt(SEARCH_PAGE_SIZE_KEY));
            CourseSearchResponse response = new CourseSearchResponse();
            response.setResult(savedInstanceState.<CoursePreview>getParcelableArrayList(SEARCH_COURSES_KEY));
            response.setTotal(savedInstanceState.getInt(SEARCH_COURSES_TOTAL_KEY));
            getViewModel().getCoursesResultLiveData().setValue(Resource.factory.success(response));
        } else {
            getViewModel().searchCourses(search);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The total is saved only when the last result carries data; without it onCreate skips
        // restoration and searches again.
        Resource<CourseSearchResponse> resource = getViewModel().getCoursesResultLiveData().getValue();
        if (resource != null) {
            CourseSearchResponse response = resource.getData();
            if (response != null) {
                outState.putInt(SEARCH_COURSES_TOTAL_KEY, response.getTotal());
            }
        }
        // Saves every course in the adapter, including pages added by loadMoreCourses, so a
        // restored screen shows the whole scrolled list.
        outState.putParcelableArrayList(SEARCH_COURSES_KEY, adapter.getCourses());
        outState.putInt(SEARCH_PAGE_SIZE_KEY, getViewModel().getOffset());
        outState.putParcelable(SEARCH_STATE_KEY, search);
    }

    /**
     * Holds no members; its private constructor leaves the static field as the only instance.
     */
    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
