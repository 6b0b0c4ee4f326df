/*
 * Lets the user pick a course type for a course search. onCreate binds the layout, wires the retry
 * and close handlers, observes the view model's course types and starts the first load. Typing in
 * the search input filters the adapter's list on the device. Picking a type writes it into the
 * CourseSearch from the intent, or into a fresh one if there is none, opens the search results
 * screen with it and finishes this screen. The view model is created lazily through
 * viewModelFactory, which throws on first access if injection has not set it.
 */
package com.calvaria.feat_course_search.course_type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_course_search.CourseSearchColors;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.CourseSearchBinding;
import com.calvaria.feat_course_search.injection.CourseSearchInjector;
import com.calvaria.feat_course_search.injection.DaggerCourseSearchComponent;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.List;

public final class CourseSearchCourseTypeActivity extends BaseActivity {
    /**
     * Public so CourseSearchCourseTypeInjector can assign it; it stays null until injection runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private final Lazy viewModelLazy;
    private final CourseTypeAdapter adapter;
    private final Lazy searchExtraLazy;

    @Override
    public void injectDependencies() {
        // Builds the component with this activity as context and the core component located from
        // the application context, then injects this activity.
        CourseSearchInjector.Builder builder = DaggerCourseSearchComponent.builder().context(this);
        CoreComponentLocator componentLocatorInstance = CoreComponentLocator.INSTANCE;
        Context applicationContextInstance = getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContextInstance, "applicationContext");
        builder.coreComponent(componentLocatorInstance.locate(applicationContextInstance)).build().injectCourseTypeActivity(this);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        // Throws UninitializedPropertyAccessException instead of returning null when injection has
        // not happened.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return factory;
    }

    @Override
    public String getScreenName() {
        return "CourseSearchCourseTypeActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mapper builds CourseSearchBindingImpl for this layout, so the cast fails if the tag
        // or layout does not match.
        CourseSearchBinding binding = (CourseSearchBinding)DataBindingUtil.setContentView(this, R.layout.activity_course_search_course_type);
        // The filter tap reloads through reloadCourseTypes, which shows loading at once and
        // fetches after a delay.
        binding.setFilter(new SingleActionListener() {
            @Override
            public void onTap() {
                CourseSearchCourseTypeActivity.this.getCourseTypeViewModel().reloadCourseTypes();
            }
        });
        binding.setCourseType(new CourseTypeCloseListener() {
            @Override
            public void onClose() {
                CourseSearchCourseTypeActivity.this.finish();
            }
        });
        // Observing with this activity as lifecycle owner means updates reach the binding only
        // while the screen is active.
        getCourseTypeViewModel().getCourseTypes().observe(this, (it) -> onCourseTypesChanged(binding, this, it));
        binding.resultsList.setAdapter(this.adapter);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background.
        Drawable it = binding.searchInput.getBackground().mutate();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "binding.courseTypeEt.background.mutate()");
        AndroidExtensionsKt.tintDrawable(it, this, CourseSearchColors.tintColor);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable text) {
                // Filtering runs on the full text after each edit; a null Editable is ignored.
                String query;
                if (text != null) {
                    query = text.toString();
                    if (query != null) {
                        CourseSearchCourseTypeActivity.this.adapter.filterItems(query);
                    }
                }
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
                // No-op: only the text after the edit is used.
            }

            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
                // No-op: only the text after the edit is used.
            }
        });
        // The first load starts after the observer is registered, so its loading, success or error
        // states reach the binding.
        getCourseTypeViewModel().loadCourseTypes();
    }

    private final CourseSearch getSearchParams() {
        return (CourseSearch)this.searchExtraLazy.getValue();
    }

    private final CourseSearchCourseTypeViewModel getCourseTypeViewModel() {
        return (CourseSearchCourseTypeViewModel)this.viewModelLazy.getValue();
    }

    /**
     * The chosen type is written into the lazily held CourseSearch, the result screen is started
     * with it and true, and this screen finishes.
     */
    private final void openSearchResult(LearningFilter filter) {
        Navigator navigator = Navigator.INSTANCE;
        CourseSearch search = this.getSearchParams();
        search.setCourseType(filter);
        this.startActivity(navigator.courseSearchResultIntent(this, search, true));
        this.finish();
    }

    private static final void onCourseTypesChanged(final CourseSearchBinding binding,
                                                   final CourseSearchCourseTypeActivity activity,
                                                   Resource it) {
        binding.setSearchState(it);
        // Only a SUCCESS with non-null data refreshes the adapter; loading and error states reach
        // the layout only through setSearchState.
        if (it.getStatus() == ResourceStatus.SUCCESS) {
            List data = (List)it.getData();
            if (data != null) {
                activity.adapter.setCourseTypes(data);
            }
        }

    }

    public CourseSearchCourseTypeActivity() {
        // Lazy, so ViewModelProviders is not consulted during construction, before the factory has
        // been injected.
        this.viewModelLazy = LazyKt.lazy(new Function0<CourseSearchCourseTypeViewModel>() {
            @Override
            public final CourseSearchCourseTypeViewModel invoke() {
                ViewModel viewModel = ViewModelProviders.of(CourseSearchCourseTypeActivity.this, CourseSearchCourseTypeActivity.this.getViewModelFactory()).get(CourseSearchCourseTypeViewModel.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[CourseSearchCourseTypeViewModel::class.java]");
                return (CourseSearchCourseTypeViewModel)viewModel;
            }
        });
        // Each tapped course type goes straight to openSearchResult.
        this.adapter = new CourseTypeAdapter(new Function1<LearningFilter, Unit>() {
            @Override
            public final Unit invoke(LearningFilter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CourseSearchCourseTypeActivity.this.openSearchResult(it);
                return Unit.INSTANCE;
            }
        });
        this.searchExtraLazy = LazyKt.lazy(new Function0<CourseSearch>() {
            @Override
            public final CourseSearch invoke() {
                // The search parameters are read once from the "course_search" extra and kept for
                // the activity's lifetime.
                CourseSearch search = (CourseSearch)CourseSearchCourseTypeActivity.this.getIntent().getParcelableExtra("course_search");
                if (search == null) {
                    // Mask 127 sets one bit for each of the seven arguments, so every one of them
                    // takes its default value.
                    search = new CourseSearch(null, null, null, null, null, null, null, 127, null);
                }

                return search;
            }
        });
    }
}
