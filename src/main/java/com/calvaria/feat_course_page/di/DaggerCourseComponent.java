/*
 * Builds the course feature's dependency graph from the core component and five module instances.
 * Nothing is cached, because each private provider method constructs a fresh object chain every
 * time it runs. Each injection therefore creates new repositories, services and factories.
 * Injection sets base activity fields before screen-specific ones, and every value taken from the
 * core component passes a null check. The builder requires a Context and a CoreComponent and
 * creates the modules itself.
 */
package com.calvaria.feat_course_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_course_page.CourseActivity;
import com.calvaria.feat_course_page.CourseActivityInjector;
import com.calvaria.feat_course_page.course_inquiry.CourseInquiryActivity;
import com.calvaria.feat_course_page.course_inquiry.ViewModelFactoryInjector;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CoursesService;
import com.calvaria.lib_network_courses.di.CoursesApiFactory;
import com.calvaria.lib_network_courses.di.CoursesModule;
import com.calvaria.lib_network_courses.di.CoursesRetrofitFactory;
import com.calvaria.lib_network_courses.di.CoursesServiceFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.lib_network_phoenix.PhoenixService;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.lib_network_phoenix.di.PhoenixModule;
import com.calvaria.lib_network_phoenix.di.PhoenixRepositoryFactory;
import com.calvaria.lib_network_phoenix.di.PhoenixRetrofitFactory;
import com.calvaria.lib_network_phoenix.di.PhoenixServiceFactory;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerFactory;
import com.calvaria.lib_save_job_manager.factory.SaveJobManagerProvider;

import dagger.internal.Preconditions;

public final class DaggerCourseComponent implements CourseComponent {

    private final CourseViewModelModule viewModelModule;

    private final com.calvaria.lib_network_phoenix.di.PhoenixModule phoenixModule;

    private final com.calvaria.lib_network_jobs.di.JobsModule jobsModule;

    private final Context context;

    private final CoreComponent appComponent;

    private final com.calvaria.lib_network_courses.di.CoursesModule coursesModule;

    private final SaveJobManagerFactory saveJobManagerModule;

    private final DaggerCourseComponent self = this;

    /**
     * Only stores its arguments; no dependency is created until an inject method runs.
     */
    private DaggerCourseComponent(CourseViewModelModule viewModelModuleParam,
                                  SaveJobManagerFactory saveJobManagerModuleParam,
                                  com.calvaria.lib_network_courses.di.CoursesModule coursesModuleParam,
                                  com.calvaria.lib_network_phoenix.di.PhoenixModule phoenixModuleParam,
                                  com.calvaria.lib_network_jobs.di.JobsModule jobsModuleParam,
                                  CoreComponent appComponentParam,
                                  Context contextParam) {
        this.appComponent = appComponentParam;
        this.saveJobManagerModule = saveJobManagerModuleParam;
        this.jobsModule = jobsModuleParam;
        this.context = contextParam;
        this.viewModelModule = viewModelModuleParam;
        this.coursesModule = coursesModuleParam;
        this.phoenixModule = phoenixModuleParam;
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static CourseComponent.CourseComponentBuilder builder() {
        return new DaggerCourseComponent.DaggerCourseComponentBuilder();
    }

    /**
     * Courses chain: createCoursesRetrofit combines the context with the core component's HTTP
     * client, preferences, analytics and network interceptor into a CourseApiClient.
     * createCoursesApi turns that into a CoursesService, and createCoursesService wraps it into
     * the CourseRepository. Method names here don't match their return types, so follow the types
     * when changing the chain.
     */
    private CourseRepository coursesRepository() {
        return CoursesServiceFactory.createCoursesService(coursesModule, coursesRetrofit());
    }

    private CourseApiClient courseApiService() {
        // Each value taken from appComponent is wrapped in Preconditions.checkNotNullFromComponent, so a null from the
        // core component is not passed into the graph.
        return CoursesRetrofitFactory.createCoursesRetrofit(coursesModule, context, Preconditions.checkNotNullFromComponent(appComponent.httpClient()), Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), Preconditions.checkNotNullFromComponent(appComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(appComponent.networkInterceptor()));
    }

    private CoursesService coursesRetrofit() {
        return CoursesApiFactory.createCoursesApi(coursesModule, courseApiService());
    }

    /**
     * ActivityInjector and BaseActivityInjector fields are set before the course-specific ones.
     * The save-job manager and the view model factory each build their whole chain during this
     * call.
     */
    private CourseActivity injectCourseActivity(CourseActivity instance) {
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
        ActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.errorHandler()));
        ActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.localeManager()));
        BaseActivityInjector.injectNetworkMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.networkMonitor()));
        BaseActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(appComponent.toaster()));
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.runnelManager()));
        CourseActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsModule()));
        // A new JobSaveActions per injection, wired to a newly built jobs repository and service.
        CourseActivityInjector.setSaveJobManager(instance, saveJobManager());
        CourseActivityInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()));
        // A new ViewModelProvider.Factory, backed by fresh courses and recommendations
        // repositories.
        CourseActivityInjector.setViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * The inquiry screen receives only the session, error and locale dependencies plus a view
     * model factory. Network monitor, toaster, analytics, preferences and save-job manager are not
     * injected into it directly.
     */
    private CourseInquiryActivity injectCourseInquiryActivity(CourseInquiryActivity instance) {
        ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
        ActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.errorHandler()));
        ActivityInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.localeManager()));
        ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * Jobs chain: a JobsService built on the core component's jobs-specific HTTP client, then a
     * JobsRepository that also takes the context.
     */
    private JobsRepository jobsApiService() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(jobsModule, context, jobsRetrofit());
    }

    private JobsService jobsRetrofit() {
        return JobsServiceFactory.proxyProvideJobsService(jobsModule, Preconditions.checkNotNullFromComponent(appComponent.jobsHttpClient()));
    }

    /**
     * Recommendations chain: a PhoenixHttpClient from the context and the shared HTTP client, then
     * a PhoenixService, then the RecommendationsRepository.
     */
    private RecommendationsRepository phoenixRepository() {
        return PhoenixRepositoryFactory.provideRepository(phoenixModule, phoenixApi());
    }

    private PhoenixHttpClient phoenixSocket() {
        return PhoenixRetrofitFactory.provideRetrofit(phoenixModule, context, Preconditions.checkNotNullFromComponent(appComponent.httpClient()));
    }

    private PhoenixService phoenixApi() {
        return PhoenixServiceFactory.provideService(phoenixModule, phoenixSocket());
    }

    /**
     * Combines analytics, toaster and the saved-jobs store from the core component with a freshly
     * built jobs repository.
     */
    private JobSaveActions saveJobManager() {
        return SaveJobManagerProvider.provideSaveJobManager(saveJobManagerModule, Preconditions.checkNotNullFromComponent(appComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(appComponent.toaster()), jobsApiService(), Preconditions.checkNotNullFromComponent(appComponent.savedJobsStore()));
    }

    /**
     * Each call builds both repository chains. Two factories from this component share no
     * repositories or services created here; only objects returned by the core component can be
     * shared.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return CourseViewModelProviderFactory.provideViewModelFactory(viewModelModule, context, Preconditions.checkNotNullFromComponent(appComponent.analyticsModule()), Preconditions.checkNotNullFromComponent(appComponent.toaster()), Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), coursesRepository(), phoenixRepository());
    }

    @Override
    public void injectCourseInquiry(CourseInquiryActivity activity) {
        injectCourseInquiryActivity(activity);
    }

    @Override
    public void injectCourse(CourseActivity activity) {
        injectCourseActivity(activity);
    }

    /**
     * Collects the two required inputs. Module instances can't be set from outside and are created
     * fresh in build.
     */
    private static final class DaggerCourseComponentBuilder implements CourseComponent.CourseComponentBuilder {

        private Context context;

        private CoreComponent appComponent;

        @Override
        public DaggerCourseComponent.DaggerCourseComponentBuilder setContext(Context arg0) {
            // Preconditions.checkNotNull is applied to the argument as it is stored, so passing null does not
            // leave this field set.
            this.context = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public DaggerCourseComponent.DaggerCourseComponentBuilder setAppComponent(CoreComponent arg0) {
            this.appComponent = Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public CourseComponent build() {
            // Fails if setContext or setAppComponent was never called, before any module is
            // created.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            // Arguments follow the private constructor's order: the view-model, save-job, courses,
            // phoenix and jobs modules, then the core component, then the context.
            return new DaggerCourseComponent(new CourseViewModelModule(), new SaveJobManagerFactory(), new CoursesModule(), new PhoenixModule(), new JobsModule(), appComponent, context);
        }
    }
}
