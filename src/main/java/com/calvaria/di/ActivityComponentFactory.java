/*
 * One method yields an ActivityComponent for a given BaseActivity.
 */
package com.calvaria.di;

import com.calvaria.core.viewmodel.BaseActivity;

public interface ActivityComponentFactory {

    ActivityComponent create(BaseActivity activity);

}
