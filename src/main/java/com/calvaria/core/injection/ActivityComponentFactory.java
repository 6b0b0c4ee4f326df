package com.calvaria.core.injection;

import com.calvaria.core.viewmodel.BaseActivity;

/**
 * Implemented by the Application: finds or builds the component that injects the given activity.
 */
public interface ActivityComponentFactory {

    ComponentMarker create(BaseActivity activity);
}
