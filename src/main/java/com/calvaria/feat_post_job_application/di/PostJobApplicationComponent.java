/*
 * Sets out the component that injects PostJobApplicationActivity; its Builder takes a Context and
 * the CoreComponent before build. DaggerPostJobApplicationComponent implements both interfaces.
 */
package com.calvaria.feat_post_job_application.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_post_job_application.PostJobApplicationActivity;

public interface PostJobApplicationComponent {
    void inject(PostJobApplicationActivity activity);

    /**
     * Both setters must be called before build, or the implementation throws.
     */
    interface Builder {
        Builder setContext(Context context);

        Builder setCoreDependencies(CoreComponent coreDependencies);

        PostJobApplicationComponent build();

    }
}
