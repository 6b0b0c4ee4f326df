/*
 * Contract for the dashboard injector: callers build it from a CoreComponent and a Context, then
 * pass a CourseDashboardFragment to inject.
 */
package com.calvaria.feat_course_dashboard.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_course_dashboard.CourseDashboardFragment;

public interface DashboardComponent {
    void inject(CourseDashboardFragment courseDashboardFragment);


    interface ComponentBuilder {
        ComponentBuilder coreModule(CoreComponent coreModule);
        ComponentBuilder context(Context context);
        DashboardComponent build();
    }
}
