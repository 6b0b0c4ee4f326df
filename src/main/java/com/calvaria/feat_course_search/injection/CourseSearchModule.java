/*
 * Supplies the view model factory for the course search screens, assembling it from the context
 * and four services that the generated component passes in.
 */
package com.calvaria.feat_course_search.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_course_search.CourseSearchViewModelFactory;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSearchModule {

    public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule,
                                                      CourseRepository coursesRepository, PreferencesManager preferencesManager,
                                                      RunnelHandler runnelManager) {
        // Every argument is checked first, so a null one throws with that parameter's name instead
        // of reaching the factory constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(runnelManager, "runnelManager");
        // The constructor takes the repository last, which differs from the parameter order of
        // this method, so keep the arguments matched by type when editing.
        return new CourseSearchViewModelFactory(context, analyticsModule, preferencesManager, runnelManager, coursesRepository);
    }
}
