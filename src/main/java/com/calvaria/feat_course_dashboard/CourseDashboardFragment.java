/*
 * Shows the course dashboard: a horizontal, snapping pager of promo courses with dot indicators, a
 * row of three fixed popular searches, and a vertical course list that loads more pages when the
 * outer scroll view reaches its bottom. Data flows from the view model's three LiveData streams
 * (promo courses, courses, next course page) into the adapters and the binding's state fields
 * through static handler methods. Dependencies must be injected before the lazy view model is
 * first read, because building it reads viewModelFactory. Loaded courses, promo courses and the
 * paging offset are saved to the instance state and restored instead of fetched when present. Taps
 * on courses, promos and searches log analytics and open the matching screen through Navigator.
 */
package com.calvaria.feat_course_dashboard;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_course_dashboard.databinding.CourseDashboardBinding;
import com.calvaria.feat_course_dashboard.di.DaggerDashboardComponent;
import com.calvaria.feat_course_dashboard.di.DashboardComponent;
import com.calvaria.feat_course_dashboard.popularsearch.PopularSearchAdapter;
import com.calvaria.feat_course_dashboard.promo.PromoCourseAdapter;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.search.PopularSearch;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.runnel.dto.Course;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.ui.custom.decoration.DotIndicatorDecoration;
import com.calvaria.utils.DisplayMetricsKt;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.transition.TransitionUtils;
import com.calvaria.utils.LocaleUtils;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;
import com.calvaria.utils.screen.ScreenInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CourseDashboardFragment extends BaseFragment implements ScreenInfo {

    /**
     * Shared holder of the factory method; the fragment has no constructor arguments, so
     * newInstance needs no bundle.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Inject analytics
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Will be used to initialize view model.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Main data binding for the dashboard
     */
    public CourseDashboardBinding binding;

    /**
     * Built in the constructor, so the adapters live as long as the fragment instance rather than
     * its view; onSaveInstanceState reads their current lists.
     */
    private final CourseAdapter courseAdapter;

    private final PopularSearchAdapter searchAdapter;

    /**
     * Receives promo courses only from onPopularCoursesChanged and feeds the summaryList pager.
     */
    private final PromoCourseAdapter promoAdapter;

    /**
     * Lazily created view model.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelLazyInitializer());

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Instantiate and return a new instance of the fragment
         *
         * @return An instance of the fragment
         */
        public final CourseDashboardFragment newInstance() {
            return new CourseDashboardFragment();
        }

    }

    /**
     * Called when promo courses state change
     *
     * @param fragment dashboard fragment
     * @param resource The new promo courses resource
     */
    private static final void onPopularCoursesChanged(
            final CourseDashboardFragment fragment,
            final Resource<List<CoursePreview>> resource) {

        // Throws if fragment is null, before any binding access.
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // The state is set for every status so the binding can reflect loading or error, while the
        // adapter is replaced only on SUCCESS with non-null data, so the previous promos stay
        // visible during a reload.
        fragment.getBinding().setSummaryState(resource);

        if (resource.getStatus() == ResourceStatus.SUCCESS) {

            List<CoursePreview> data = resource.getData();

            if (data != null) {
                fragment.promoAdapter.setCourses(data);
            }
        }
    }

    /**
     * Called when course list changes
     *
     * @param fragment dashboard fragment
     * @param resource The new courses resource
     */
    private static final void onCoursesChanged(
            final CourseDashboardFragment fragment,
            final Resource<List<CoursePreview>> resource) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // Same pattern as the promo handler, but for the detail list; setCourses replaces the
        // whole list, unlike appendCourses used for later pages.
        fragment.getBinding().setDetailState(resource);

        if (resource.getStatus() == ResourceStatus.SUCCESS) {

            List<CoursePreview> data = resource.getData();

            if (data != null) {
                fragment.courseAdapter.setCourses(data);
            }
        }
    }

    /**
     * Called when the next page of courses changes
     *
     * @param fragment   dashboard fragment
     * @param resource The next courses resource
     */
    private static final void onCoursesStateChanged(
            final CourseDashboardFragment fragment,
            final Resource<List<CoursePreview>> resource) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // Only these three statuses are handled; any other status leaves the adapter's
        // loading-more state unchanged.
        switch (resource.getStatus()) {

            case SUCCESS:

                List<CoursePreview> data = resource.getData();

                // A success with null data returns before the loading-more state is touched, so it
                // stays as the LOADING case left it.
                if (data == null) {
                    return;
                }

                fragment.courseAdapter.appendCourses(data);
                // A page with items gives stopped(true) and an empty page gives stopped(false),
                // e.g. an empty last page reports false.
                fragment.courseAdapter.setLoadingMoreState(ListState.factory.stopped(!data.isEmpty()));
                break;

            case LOADING:
                // Lets the adapter show its loading-more row while the next page is fetched.
                fragment.courseAdapter.setLoadingMoreState(ListState.factory.loading());
                break;

            case ERROR:
                // The adapter's onRetry calls loadNextCoursesDelayed, which is how the user
                // recovers from this state.
                fragment.courseAdapter.setLoadingMoreState(
                        ListState.ListStateFactory.error$default(ListState.factory, fragment.getContext(), null, 2, null)
                );
                break;

        }
    }

    /**
     * Called when the fragment scrolls to request more data.
     *
     * @param fragment   dashboard fragment
     * @param view       The scroll view changed
     * @param scrollX    Current horizontal scroll origin.
     * @param scrollY    Current vertical scroll origin.
     * @param oldScrollX Previous horizontal scroll origin.
     * @param oldScrollY Previous vertical scroll origin.
     */
    private static final void onScrollChanged(
            final CourseDashboardFragment fragment,
            final androidx.core.widget.NestedScrollView view,
            final int scrollX,
            final int scrollY,
            final int oldScrollX,
            final int oldScrollY) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // ViewGroup.getChildAt returns null for an out-of-range index, so a scroll view with no
        // children, index minus one, also ends here.
        final View viewAtBottom = view == null ? null : view.getChildAt(view.getChildCount() - 1);

        if (viewAtBottom == null) {
            return;
        }

        // The largest vertical scroll the content allows, e.g. content 3000px tall in a 1000px
        // view gives 2000.
        final int diff = viewAtBottom.getMeasuredHeight() - view.getMeasuredHeight();

        // Loads the next page only at the bottom and only while moving down: with diff 2000,
        // scrolling from 1990 to 2000 triggers a load, but scrolling up from 2010 to 2000 does
        // not.
        if (scrollY >= diff && scrollY > oldScrollY) {
            fragment.getViewModel().loadNextCourses();
        }
    }

    /**
     * Override from [BaseFragment] to inject dependency in this fragment.
     */
    @Override
    public void injectDependencies() {
        // Builds the dashboard component from this fragment's context and the core component found
        // through the application context, then injects into this fragment; it must run before
        // getViewModel or any click handler, because those read viewModelFactory and
        // analyticsModule.
        DashboardComponent.ComponentBuilder componentBuild = DaggerDashboardComponent.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        DashboardComponent.ComponentBuilder builderWithContext = componentBuild.context(context);
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        builderWithContext
                .coreModule(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_course_dashboard,
                container,
                false
        );

        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            inflater,\n            R.layout.fragment_course_dashboard,\n            container,\n            false\n        )");

        CourseDashboardBinding courseDashboardBinding = (CourseDashboardBinding) viewDataBinding;

        Intrinsics.checkNotNullParameter(courseDashboardBinding, "<set-?>");
        // The binding must be assigned before any getBinding call below, which would otherwise
        // throw.
        this.binding = courseDashboardBinding;

        // Tapping the detail item's action reloads the course list through the view model's
        // delayed load.
        getBinding().setDetailItem(new SingleActionListener() {
            @Override
            public void onTap() {
                CourseDashboardFragment.this.getViewModel().loadCoursesDelayed();
            }
        });

        // Opens course search with headerTitle as the shared element under the name
        // course_search_bar_transition.
        getBinding().setListener(new SearchBarListener() {
            @Override
            public void onSearchBarClick() {
                FragmentActivity requireActivity = CourseDashboardFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

                Context context = CourseDashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                Intent intent = Navigator.courseSearchIntent$default(
                        Navigator.INSTANCE,
                        context,
                        null,
                        2,
                        null
                );

                TextView textView = CourseDashboardFragment.this.getBinding().headerTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.headerTitle");
                TransitionUtils.startWithSharedElement(requireActivity, intent, textView, "course_search_bar_transition");
            }
        });

        // Tapping the summary item's action reloads the promo courses through the delayed load.
        getBinding().setSummaryItem(new SingleActionListener() {
            @Override
            public void onTap() {
                CourseDashboardFragment.this.getViewModel().loadPromoCoursesDelayed();
            }
        });

        // These observers are bound to the view's lifecycle, so they are removed when the view is
        // destroyed.
        getViewModel().getPromoCourses().observe(getViewLifecycleOwner(), resource -> onPopularCoursesChanged(this, resource));

        // The first page of courses replaces the detail list's contents.
        getViewModel().getCourses().observe(getViewLifecycleOwner(), resource -> onCoursesChanged(this, resource));

        // Later pages, started by onScrollChanged, are appended through onCoursesStateChanged.
        getViewModel().getNextCourses().observe(getViewLifecycleOwner(), resource -> onCoursesStateChanged(this, resource));

        RecyclerView recyclerView = getBinding().otherList;
        Context context = getContext();

        // The 4 and the null fill in defaults for parameters that were not passed.
        recyclerView.setLayoutManager(
                new NonScrollableLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, 4, null)
        );

        // With nested scrolling off, the list does not scroll on its own inside contentScroll,
        // whose scroll listener drives paging.
        getBinding().otherList.setNestedScrollingEnabled(false);
        getBinding().otherList.setAdapter(searchAdapter);

        RecyclerView recyclerView2 = getBinding().detailList;
        Context context2 = getContext();

        // The mask 6 leaves orientation and reverseLayout at their defaults, so this list is
        // vertical; paging is driven by the vertical scroll of contentScroll.
        recyclerView2.setLayoutManager(
                new NonScrollableLinearLayoutManager(context2, 0, false, 6, null)
        );

        getBinding().detailList.setNestedScrollingEnabled(false);
        getBinding().detailList.setAdapter(courseAdapter);

        RecyclerView recyclerView3 = getBinding().summaryList;
        Context context3 = getContext();

        // A plain LinearLayoutManager, unlike the other two lists, so the promo pager can be
        // swiped horizontally.
        recyclerView3.setLayoutManager(
                new LinearLayoutManager(context3, LinearLayoutManager.HORIZONTAL, false)
        );

        getBinding().summaryList.setAdapter(promoAdapter);

        // The same summaryList as recyclerView3; the dot decoration draws indicators on it.
        RecyclerView recyclerView4 = getBinding().summaryList;

        int color = ContextCompat.getColor(
                requireContext(),
                R.color.color_black_40
        );

        int color2 = ContextCompat.getColor(
                requireContext(),
                R.color.color_white
        );

        // Only the two colours differ from the decoration's defaults: 24dp bottom inset, 8dp dot
        // spacing and 4dp dot radius, passed here because Java cannot use Kotlin defaults.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        DotIndicatorDecoration dotIndicatorDecoration = new DotIndicatorDecoration(
                color,
                color2,
                DisplayMetricsKt.dpToPx(metrics, 24f),
                DisplayMetricsKt.dpToPx(metrics, 8f),
                DisplayMetricsKt.dpToPx(metrics, 4f)
        );

        recyclerView4.addItemDecoration(dotIndicatorDecoration);

        // Makes the promo list settle on one item per swipe, like a pager.
        new PagerSnapHelper().attachToRecyclerView(getBinding().summaryList);

        // Three fixed searches; their labels come from the same string resources that
        // SearchTermClickHandler compares against to choose the analytics area.
        searchAdapter.setSearches(
                CollectionsKt.listOf(
                        new PopularSearch(
                                getString(R.string.courses_popular_search_culinary),
                                Uri.parse("calvaria://courses?search=" + getString(R.string.courses_popular_search_culinary_keyword) + "&courseType=short-course")
                        ),
                        new PopularSearch(
                                getString(R.string.courses_popular_search_masters_hospitality),
                                Uri.parse("calvaria://courses?courseType=master-course")
                        ),
                        new PopularSearch(
                                getString(R.string.courses_popular_search_business_trainings),
                                Uri.parse("calvaria://courses?search=Business")
                        )
                )
        );

        // Every scroll of the outer view is checked by onScrollChanged, which decides when to
        // request the next page.
        getBinding().contentScroll.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onScrollChanged(this, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        // Runs before the loads below are started.
        getViewModel().getCoursesFilter().setLocale(LocaleUtils.INSTANCE.getCurrentLanguage());

        // The bundle is null on first creation, so the first branch runs only when
        // onSaveInstanceState stored a course list.
        boolean containsCourses = bundle != null && bundle.containsKey("courses");

        if (containsCourses) {

            // Restores the paging offset together with the courses, so the next page continues
            // after the restored items instead of starting over.
            getViewModel().setOffset(bundle.getInt("offset"));

            MutableLiveData<Resource<List<CoursePreview>>> courses = getViewModel().getCourses();
            Resource.ResourceFactory resourceFactory = Resource.factory;

            // A missing list becomes an empty success, so no network load runs for courses in this
            // branch.
            List<CoursePreview> data = bundle.getParcelableArrayList("courses");
            courses.setValue(
                    resourceFactory.success(data == null ? CollectionsKt.emptyList() : data)
            );

        } else {
            // Fresh start: the result arrives through the getCourses observer registered above.
            getViewModel().loadCourses();
        }

        boolean containsPromoCourses = bundle != null && bundle.containsKey("promo_courses");

        // Promo courses are restored or loaded independently of the course list, using their own
        // key.
        if (containsPromoCourses) {

            MutableLiveData<Resource<List<CoursePreview>>> promoCourses = getViewModel().getPromoCourses();
            Resource.ResourceFactory resourceFactory = Resource.factory;

            List<CoursePreview> promoData = bundle.getParcelableArrayList("promo_courses");
            promoCourses.setValue(
                    resourceFactory.success(promoData == null ? CollectionsKt.emptyList() : promoData)
            );
        } else {
            getViewModel().loadPromoCourses();
        }

        // The root of the inflated binding becomes the fragment's view.
        return getBinding().getRoot();
    }

    /**
     * Saves the loaded courses and the paging offset.
     *
     * @param outState state to save the data in bundle
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        // The base state is saved first, then the dashboard's own keys are added.
        super.onSaveInstanceState(outState);

        // The keys courses, offset and promo_courses must match those read back in onCreateView.
        outState.putParcelableArrayList("courses", courseAdapter.getCourses());
        outState.putInt("offset", getViewModel().getOffset());
        outState.putParcelableArrayList("promo_courses", promoAdapter.getCourses());
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = analyticsModule;

        if (analyticsLogger != null) {
            return analyticsLogger;
        }

        // This call always throws, so the throw below is never reached; analyticsModule is set
        // only by injection.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");

        throw null;
    }

    /**
     * Throws until onCreateView has assigned the binding, so it must not be used before the view
     * exists.
     */
    public final CourseDashboardBinding getBinding() {
        CourseDashboardBinding courseDashboardBinding = binding;

        if (courseDashboardBinding != null) {
            return courseDashboardBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");

        throw null;
    }

    /**
     * The first call creates the view model through ViewModelLazyInitializer; later calls return
     * the cached instance.
     */
    private final CourseDashboardViewModel getViewModel() {
        return (CourseDashboardViewModel) this.viewModel.getValue();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {

        ViewModelProvider.Factory factory = viewModelFactory;

        if (factory != null) {
            return factory;
        }

        // Throws when injectDependencies has not run yet.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");

        throw null;
    }

    public final void setBinding(CourseDashboardBinding courseDashboardBinding) {
        Intrinsics.checkNotNullParameter(courseDashboardBinding, "<set-?>");

        binding = courseDashboardBinding;
    }

    @Override
    public void onTabReselected() {
        // The binding field is read directly because getBinding would throw if the view was never
        // created; with a binding, the dashboard scrolls back to the top.
        if (binding != null) {
            getBinding().contentScroll.scrollTo(0, 0);
        }
    }

    @Override
    public String getScreenName() {
        return "CourseDashboardFragment";
    }

    @Override
    public boolean shouldTrackScreen() {
        // This screen reports itself as not tracked, despite having a screen name.
        return false;
    }

    /**
     * Lazy initializer for the view model field; runs at most once per fragment instance.
     */
    final class ViewModelLazyInitializer extends Lambda<CourseDashboardViewModel> implements Function0<CourseDashboardViewModel> {

        ViewModelLazyInitializer() {
            super(0);
        }

        @Override
        public CourseDashboardViewModel invoke() {

            CourseDashboardFragment courseDashboardFragment = CourseDashboardFragment.this;
            Fragment fragment = courseDashboardFragment;
            // ViewModelProviders scopes the view model to this fragment, so the same instance
            // survives configuration changes and keeps its offset and LiveData.
            ViewModel viewModel = ViewModelProviders.of(fragment, courseDashboardFragment.getViewModelFactory())
                    .get(CourseDashboardViewModel.class);

            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[CourseDashboardViewModel::class.java]");

            return (CourseDashboardViewModel) viewModel;
        }
    }

    public CourseDashboardFragment() {
        // Course taps log analytics with source course_dashboard, dispatch an AppCourseClicked
        // event and open the course screen.
        this.courseAdapter = new CourseAdapter(new CourseAdapter.CourseListener() {
            @Override
            public void onCourseClick(CoursePreview coursePreview) {
                Intrinsics.checkNotNullParameter(coursePreview, "course");

                AnalyticsLogger analyticsModule = CourseDashboardFragment.this.getAnalyticsModule();

                analyticsModule.logOpenCourse(coursePreview.getId(), "course_dashboard");

                // A Course is built from null and zero arguments and then filled from the preview
                // by applyPreview before dispatch.
                Course course = new Course(null, null, null, null, 0, 0, 0.0, null, null, null, 1023, null);
                course.applyPreview(coursePreview);

                // The event carries the filled Course, so applyPreview must run before this
                // dispatch.
                CourseDashboardFragment.this.getRunnel().dispatch(new RunnelEvent(EventType.AppCourseClicked, course, null, null, null, 28, null));

                CourseDashboardFragment courseDashboardFragment = CourseDashboardFragment.this;
                Navigator navigator = Navigator.INSTANCE;
                Context context = courseDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                courseDashboardFragment.startActivity(
                        navigator.courseIntent(context, coursePreview)
                );
            }

            @Override
            public void onRetry() {
                // Retry from the loading-more error row requests the next page again through the
                // delayed load.
                CourseDashboardFragment.this.getViewModel().loadNextCoursesDelayed();
            }
        });

        // Both click handlers are inner classes, so they can reach the fragment's analytics,
        // context and string resources.
        this.searchAdapter = new PopularSearchAdapter(new SearchTermClickHandler());
        this.promoAdapter = new PromoCourseAdapter(new PromoClickHandler());
    }

    /**
     * Logs which popular search was tapped, then opens the search results for its URI.
     */
    final class SearchTermClickHandler extends Lambda<Unit> implements Function1<PopularSearch, Unit> {

        SearchTermClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(PopularSearch popularSearch) {
            String area;

            Intrinsics.checkNotNullParameter(popularSearch, "it");

            AnalyticsLogger analyticsModule = getAnalyticsModule();
            String label = popularSearch.getLabel();

            // The area is chosen by comparing the label to the three string resources, e.g. the
            // culinary label gives culinary_lessons; a label matching none gives other.
            if (Intrinsics.areEqual(label, getString(R.string.courses_popular_search_culinary))) {
                area = "culinary_lessons";
            } else {
                area = Intrinsics.areEqual(label, getString(R.string.courses_popular_search_masters_hospitality)) ? "masters_in_hospitality"
                        : Intrinsics.areEqual(label, getString(R.string.courses_popular_search_business_trainings)) ? "business_trainings" : "other";
            }

            analyticsModule.logOpenPopularSearch(area);

            Navigator navigator = Navigator.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            // The search URI built in onCreateView goes to Navigator unchanged.
            startActivity(
                    navigator.courseSearchResultUriIntent(
                            context,
                            popularSearch.getSearchUri()
                    )
            );
            // Returns Unit because the adapter expects a function returning Unit.
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as a course tap from the list, but the analytics source is course_promo_banner.
     */
    final class PromoClickHandler extends Lambda<Unit> implements Function1<CoursePreview, Unit> {

        PromoClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(CoursePreview coursePreview) {

            Intrinsics.checkNotNullParameter(coursePreview, "it");

            AnalyticsLogger analyticsModule = getAnalyticsModule();
            String source = "course_promo_banner";
            analyticsModule.logOpenCourse(coursePreview.getId(), source);

            Course course = new Course(null, null, null, null, 0, 0, 0.0d, null, null, null, 1023, null);
            course.applyPreview(coursePreview);

            // Dispatched after applyPreview so the event carries the promo's data.
            getRunnel().dispatch(new RunnelEvent(EventType.AppCourseClicked, course, null, null, null, 28, null));

            Navigator navigator = Navigator.INSTANCE;

            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            startActivity(
                    navigator.courseIntent(
                            context,
                            coursePreview
                    )
            );
            // The Unit result is required by the Function1 signature and carries no meaning.
            return Unit.INSTANCE;
        }
    }
}
