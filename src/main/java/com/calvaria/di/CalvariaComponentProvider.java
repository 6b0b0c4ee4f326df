package com.calvaria.di;

import com.calvaria.core.viewmodel.BaseActivity;

/**
 * Implemented by the Application: hands out the activity component that injects the app's own
 * screens.
 */
public interface CalvariaComponentProvider {

    ActivityComponent getCalvariaComponent(BaseActivity activity);
}
