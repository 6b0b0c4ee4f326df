/*
 * Declares the injector for SuggestedJobsActivity and the Builder, which must be given a Context
 * and a CoreComponent before build.
 */
package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_suggested_jobs.SuggestedJobsActivity;

public interface SuggestedJobsComponent {

    void inject(SuggestedJobsActivity activity);

    interface Builder {

        Builder context(Context context);

        Builder coreComponent(CoreComponent coreComponent);

        SuggestedJobsComponent build();

    }

}
