/*
 * Shows one course page. It takes the course from a parcelable preview extra or from a deep link
 * slug, loads its details through CoursePageViewModel, and renders them into the data-bound layout
 * with horizontal lists of suggested courses and jobs. Dependencies arrive in public fields
 * through injectDependencies, and every getter throws until its field is set, so injection must
 * happen before the view model or either adapter is first touched. onCreate wires the binding, the
 * action callbacks and three LiveData observers before starting a load. Loaded details are kept in
 * the saved instance state bundle, so recreation can restore them instead of calling
 * loadCourseDetails.
 */
package com.calvaria.feat_course_page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_course_page.binding.CoursePageBinding;
import com.calvaria.feat_course_page.di.DaggerCourseComponent;
import com.calvaria.feat_course_page.suggestions.CourseSuggestionAdapter;
import com.calvaria.feat_course_page.suggested.SuggestedJobsAdapter;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_video_player.WebViewVideoPlayer;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CourseFormat;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.CourseProvider;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.dto.Course;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.RangeMath;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CourseActivity extends BaseActivity {

    private static final String CourseActivity_SCREEN_NAME = "CourseActivity";
    /**
     * Intent extra key holding the parcelable CoursePreview read by getCoursePreviewExtra.
     */
    private static final String CourseActivity_COURSE_PREVIEW = "course_preview";
    /**
     * Bundle key under which onSaveInstanceState stores loaded CourseDetails and onCreate restores
     * them.
     */
    private static final String CourseActivity_COURSE_DETAILS = "course_details";

    /**
     * The four public fields below are filled by CourseActivityInjector. Each stays null until
     * then, and its getter throws UninitializedPropertyAccessException rather than returning null.
     */
    public AnalyticsLogger analyticsModule;

    public JobSaveActions saveJobManager;

    public BasePreferencesManager preferencesManager;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onCreate from the inflated layout; handleRequestResult reads this field directly so
     * it can skip work when the layout is not bound yet.
     */
    public CoursePageBinding binding;

    /**
     * Created on the first getValue and scoped to this activity, so the same instance survives
     * configuration changes. The first access needs viewModelFactory injected, or
     * getViewModelFactory throws.
     */
    private final Lazy<CoursePageViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(CoursePageViewModel.class));

    /**
     * Replaced in onCreate by the resolved preview; the title retry action reloads details from
     * it.
     */
    private CoursePreview coursePreview = new CoursePreview();

    /**
     * Tapping a suggested course logs it with the suggested-courses source and opens another
     * course page for that preview.
     */
    private final Lazy<CourseSuggestionAdapter> suggestedCoursesAdapter = LazyKt.lazy(() ->
            new CourseSuggestionAdapter(preview -> {
                getAnalyticsModule().logOpenCourse(preview.getId(), "course_page_suggested_courses");
                startActivity(Navigator.INSTANCE.getCourseIntent(this, preview));
                return Unit.INSTANCE;
            }));

    /**
     * Built lazily because it needs saveJobManager, which is only present after injection; a tap
     * logs the job and opens its job page.
     */
    private final Lazy<SuggestedJobsAdapter> suggestedJobsAdapter = LazyKt.lazy(() ->
            new SuggestedJobsAdapter(getSaveJobManager(), job -> {
                getAnalyticsModule().logOpenJob(job.getJobId(), "course_page_suggested_jobs");
                // mask 8: the fourth argument takes its default value
                startActivity(Navigator.getJobIntent$default(Navigator.INSTANCE, this, job.getJobId(), job.getTitle(),
                        null, 8, null));
                return Unit.INSTANCE;
            }));

    @Override
    public void injectDependencies() {
        // Builds the feature component from this activity and the application-wide component, then
        // fills the fields above via injectCourse.
        DaggerCourseComponent.builder()
                .setContext(this)
                .setAppComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .injectCourse(this);
    }

    @Override
    public String getScreenName() {
        return CourseActivity_SCREEN_NAME;
    }

    /**
     * Same null-check pattern as the other getters: a read before injection fails fast and names
     * the property.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsModule = this.analyticsModule;
        if (analyticsModule == null) {
            throw new UninitializedPropertyAccessException("analyticsModule");
        }
        return analyticsModule;
    }

    public final CoursePageBinding getBinding() {
        CoursePageBinding binding = this.binding;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    public final void setBinding(CoursePageBinding binding) {
        this.binding = binding;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager preferencesManager = this.preferencesManager;
        if (preferencesManager == null) {
            throw new UninitializedPropertyAccessException("preferencesManager");
        }
        return preferencesManager;
    }

    public final JobSaveActions getSaveJobManager() {
        JobSaveActions saveJobManager = this.saveJobManager;
        if (saveJobManager == null) {
            throw new UninitializedPropertyAccessException("saveJobManager");
        }
        return saveJobManager;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            throw new UninitializedPropertyAccessException("viewModelFactory");
        }
        return viewModelFactory;
    }

    private CoursePageViewModel getViewModel() {
        return viewModel.getValue();
    }

    private CourseSuggestionAdapter getSuggestedCoursesAdapter() {
        return suggestedCoursesAdapter.getValue();
    }

    private SuggestedJobsAdapter getSuggestedJobsAdapter() {
        return suggestedJobsAdapter.getValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening the inquiry form for lead_gen courses.
        if (requestCode == 1001) {
            handleRequestResult(resultCode);
        }
    }

    private void handleRequestResult(int resultCode) {
        // Only an OK result from the inquiry marks the course as favorite. The field is checked
        // directly because getBinding would throw if onCreate has not bound the layout.
        if (resultCode == Activity.RESULT_OK && binding != null) {
            getBinding().setFavorite(Boolean.TRUE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar navigation icon both go through returnToHome.
        returnToHome();
    }

    private void returnToHome() {
        // A deep-link launch also opens home before finishing. mask 2: the second argument takes
        // its default value.
        if (isDeepLinkLaunch()) {
            startActivity(Navigator.getHomeIntent$default(Navigator.INSTANCE, this, false, 2, null));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        setBinding((CoursePageBinding) contentBinding);
        getBinding().appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // percent is 1 when the app bar is fully expanded (offset 0) and 0 when fully
            // collapsed; for example, a scroll range of 400 and an offset of -100 give 1 - 100/400
            // = 0.75.
            float percent = 1.0F - (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
            RangeMath rangeMath = RangeMath.instance;
            // Both bound values come from the same percent, with bounds 0.2 and 0.8 for
            // scrollOffset and 0.2 and 0.9 for expandedFraction.
            getBinding().setScrollOffset(rangeMath.lerpClampedInverse(percent, 0.2F, 0.8F));
            getBinding().setExpandedFraction(rangeMath.lerpClamped(percent, 0.2F, 0.9F));
        });
        setSupportActionBar(getBinding().bottomToolbar);
        getBinding().bottomToolbar.setNavigationOnClickListener(view -> returnToHome());

        // The binding's viewModel variable holds this action listener, not CoursePageViewModel.
        getBinding().setViewModel(new CourseActionListener() {
            @Override
            public void onImageClicked(String imageUrl) {
                // Opens a full-screen viewer over a one-item list holding only the tapped image.
                new ImageViewer.Builder<>(CourseActivity.this, Collections.singletonList(imageUrl))
                        .hideStatusBar(true)
                        .show();
            }

            @Override
            public void onProviderClicked(CourseProvider provider) {
                // mask 24: the fourth and fifth arguments take their default values
                startActivity(Navigator.getProfileIntent$default(Navigator.INSTANCE, CourseActivity.this,
                        provider.getId(), ProfileType.school, null, null, 24, null));
            }

            @Override
            public void onCourseCtaClicked(CourseDetails course) {
                // Any call-to-action tap completes the ENROLL_COURSE onboarding step, whichever
                // branch follows.
                getPreferencesManager().getUpdatePreferences().markActionDone(OnboardingStep.ENROLL_COURSE.name());
                // Course is the event payload, filled from the details for both branches.
                Course courseData = new Course();
                courseData.applyDetails(course);
                // lead_gen courses open an in-app inquiry form whose result returns through
                // onActivityResult with 1001. Every other format opens the course's external link
                // in a custom tab.
                if (course.getCourseFormat() == CourseFormat.lead_gen) {
                    getAnalyticsModule().logOpenCourseEnquiry(course.getId());
                    // mask 28: the third, fourth and fifth arguments take their default values.
                    getEventTracker().dispatch(new RunnelEvent(EventType.AppCoursePageRequestInfoModalOpened,
                            courseData, null, null, null, 28, null));
                    startActivityForResult(Navigator.INSTANCE.getCourseInquiryIntent(CourseActivity.this, course),
                            1001);
                } else {
                    // External enrolment logs both the custom-tab open and the enrolment before it
                    // dispatches the click event.
                    getAnalyticsModule().logOpenCustomTabs("course", course.getExternalLink());
                    getAnalyticsModule().logEnrollInCourse(course.getId());
                    getEventTracker().dispatch(new RunnelEvent(EventType.AppCourseCTAClicked, courseData, null, null,
                            null, 28, null));
                    androidx.browser.customtabs.CustomTabsIntent customTabsIntent = getCalvariaCustomTabsIntentBuilder(CourseActivity.this).build();
                    openExternalLink(customTabsIntent, AndroidExtensionsKt.toUriWithScheme(course.getExternalLink()));
                }
            }

            @Override
            public void onCourseShown(CourseDetails course) {
            }

            @Override
            public void onOpenCoursesClicked() {
                CourseDetails course = getBinding().getCourse();
                // Analytics fire only once details are bound; navigation to the courses list
                // happens either way.
                if (course != null) {
                    getAnalyticsModule().logGoToCoursesDashboard("course_page");
                }
                startActivity(Navigator.INSTANCE.getCoursesIntent(CourseActivity.this));
            }

            @Override
            public void onCloseClicked() {
                CourseDetails course = getBinding().getCourse();
                // As above, analytics need bound details, but home opens regardless, with mask 2
                // defaulting the second argument.
                if (course != null) {
                    getAnalyticsModule().logGoToDashboard("course_page", null);
                }
                startActivity(Navigator.getHomeIntent$default(Navigator.INSTANCE, CourseActivity.this, false, 2,
                        null));
            }
        });

        getViewModel().getCourseDetails().observe(this, resource -> {
            // Every emission, including loading and error, goes to the binding's status; content
            // updates happen only on success with non-null data.
            getBinding().setStatus(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                CourseDetails course = resource.getData();
                if (course != null) {
                    getBinding().setCourse(course);
                    Course courseData = new Course();
                    courseData.applyDetails(course);
                    getEventTracker().dispatch(new RunnelEvent(EventType.CourseViewed, courseData, null, null, null, 28,
                            null));
                    // mask 16: the fifth argument takes its default value in place of the false
                    // passed here.
                    WebViewVideoPlayer.loadVideo$default(WebViewVideoPlayer.INSTANCE, course.getOverviewVideo(),
                            getBinding().descriptionWebView, getBinding().coordinator, getBinding().scrollView,
                            false, 16, null);
                    preloadLink(AndroidExtensionsKt.toUriWithScheme(course.getExternalLink()));
                    // Only skill_pill courses request suggestions, so for other formats this
                    // observer never starts the two suggestion loads.
                    if (course.getCourseFormat() == CourseFormat.skill_pill) {
                        getViewModel().loadSuggestedCourses(course.getId());
                        getViewModel().loadSuggestedJobs(course);
                    }
                }
            }
        });

        getViewModel().getSuggestedCourses().observe(this, resource -> {
            // The suggested-courses resource drives subscriptionStatus here, and the
            // suggested-jobs resource drives enrollmentStatus below.
            getBinding().setSubscriptionStatus(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<CoursePreview> courses = resource.getData();
                if (courses != null) {
                    getSuggestedCoursesAdapter().setCourses(courses);
                }
            }
        });

        getViewModel().getSuggestedJobs().observe(this, resource -> {
            getBinding().setEnrollmentStatus(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<JobPreview> jobs = resource.getData();
                if (jobs != null) {
                    getSuggestedJobsAdapter().setJobs(jobs);
                }
            }
        });

        // title, subtitle and description hold tap actions that retry the three loads: details,
        // suggested courses and suggested jobs.
        getBinding().setTitle(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().reloadCourseDetails(coursePreview);
            }
        });

        getBinding().setSubtitle(new SingleActionListener() {
            @Override
            public void onTap() {
                CourseDetails course = getBinding().getCourse();
                // With no course bound yet, suggested courses reload for id 0.
                getViewModel().reloadSuggestedCourses(course == null ? 0L : course.getId());
            }
        });

        getBinding().setDescription(new SingleActionListener() {
            @Override
            public void onTap() {
                CourseDetails course = getBinding().getCourse();
                // Suggested jobs need the whole course, so this tap does nothing until details are
                // bound.
                if (course != null) {
                    getViewModel().reloadSuggestedJobs(course);
                }
            }
        });

        // lessonList shows suggested courses and reviewList shows suggested jobs, each in a
        // horizontal PeekingLinearLayoutManager with item width ratio 0.8.
        getBinding().lessonList.setAdapter(getSuggestedCoursesAdapter());
        RecyclerView lessonList = getBinding().lessonList;
        PeekingLinearLayoutManager coursesLayoutManager =
                new PeekingLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        coursesLayoutManager.setItemWidthRatio(0.8F);
        lessonList.setLayoutManager(coursesLayoutManager);

        getBinding().reviewList.setAdapter(getSuggestedJobsAdapter());
        RecyclerView reviewList = getBinding().reviewList;
        PeekingLinearLayoutManager jobsLayoutManager =
                new PeekingLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        jobsLayoutManager.setItemWidthRatio(0.8F);
        reviewList.setLayoutManager(jobsLayoutManager);

        CoursePreview preview;
        // An explicit preview extra wins. Otherwise the slug comes from a deep link, and any other
        // launch keeps an empty preview.
        if (getIntent().hasExtra(CourseActivity_COURSE_PREVIEW)) {
            preview = getCoursePreviewExtra();
        } else {
            preview = new CoursePreview();
            if (isDeepLinkLaunch()) {
                // The slug is the last path segment of a course deep link
                Uri data = getIntent().getData();
                // && binds tighter than ||, so with non-null data this accepts either the custom
                // scheme with host course, or the https host with a courses segment anywhere in
                // the path; for example, path /courses/abc yields slug abc.
                if (data != null && ("exampleapp".equals(data.getScheme()) && "course".equals(data.getHost())
                        || "https".equals(data.getScheme()) && "www.exampleapp.example".equals(data.getHost())
                        && data.getPathSegments().contains("courses"))) {
                    String lastPathSegment = data.getLastPathSegment();
                    // A link with no path segments leaves an empty slug, which is rejected below.
                    preview.setSlug(lastPathSegment == null ? "" : lastPathSegment);
                }
            }
        }
        coursePreview = preview;
        // A blank slug, or the slug courses from a path ending in /courses, sends the user home
        // and finishes. The observers above stay registered, but no load starts.
        if (StringsKt.isBlank(preview.getSlug()) || "courses".equals(coursePreview.getSlug())) {
            getLogger().e("invalid course, slug is empty");
            startActivity(Navigator.getHomeIntent$default(Navigator.INSTANCE, this, false, 2, null));
            finish();
        } else {
            getBinding().setProfile(coursePreview);

            // On recreation, saved details go straight into the LiveData as success. This reruns
            // the details observer (event, video, suggestions) instead of calling
            // loadCourseDetails.
            if (savedInstanceState != null && savedInstanceState.containsKey(CourseActivity_COURSE_DETAILS)) {
                CourseDetails savedCourse = savedInstanceState.getParcelable(CourseActivity_COURSE_DETAILS);
                getViewModel().getCourseDetails().setValue(
                        Resource.factory.success(savedCourse == null ? new CourseDetails() : savedCourse));
            } else {
                getViewModel().loadCourseDetails(coursePreview);
            }

            // Favorite starts false; only an OK result from the inquiry form turns it true.
            getBinding().setFavorite(Boolean.FALSE);
            // Reaching a valid course page completes the DISCOVER_COURSES onboarding step.
            getPreferencesManager().getUpdatePreferences().markActionDone(OnboardingStep.DISCOVER_COURSES.name());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only successful, non-null details are saved, so a page that was still loading or had
        // failed calls loadCourseDetails again after recreation.
        Resource<CourseDetails> resource = getViewModel().getCourseDetails().getValue();
        if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS) {
            CourseDetails course = resource.getData();
            if (course != null) {
                outState.putParcelable(CourseActivity_COURSE_DETAILS, course);
            }
        }
    }

    private CoursePreview getCoursePreviewExtra() {
        // A missing extra becomes an empty preview, which onCreate then checks like any other
        // slug.
        CoursePreview coursePreview = getIntent().getParcelableExtra(CourseActivity_COURSE_PREVIEW);
        return coursePreview == null ? new CoursePreview() : coursePreview;
    }
}
