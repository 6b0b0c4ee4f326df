package com.calvaria.feat_company_directory.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_company_directory.SearchCompaniesFragment;

/**
 * The injector for the company directory feature.
 * The method signature of the component declare which types can be injected.
 */
public interface CompanyDirectoryComponent {

    /**
     * Fills the fragment's base dependency, analytics and view-model factory.
     */
    void injectFragment(SearchCompaniesFragment fragment);

    /**
     * The activity receives only the base, activity and extra dependencies taken from the core
     * component.
     */
    void injectActivity(CompanyDirectoryActivity activity);

    /**
     * The builder for the CompanyDirectoryComponent.
     * Both the {@link CoreComponent} and the {@link Context} must be set before building.
     */
    interface Builder {

        /**
         * Sets the {@link CoreComponent}
         */
        Builder setCoreComponent(CoreComponent coreComponent);

        /**
         * Sets the {@link Context}
         */
        Builder setContext(Context context);

        /**
         * @return A CompanyDirectoryComponent instance based on the configuration
         * of this builder.
         */
        CompanyDirectoryComponent build();
    }
}
