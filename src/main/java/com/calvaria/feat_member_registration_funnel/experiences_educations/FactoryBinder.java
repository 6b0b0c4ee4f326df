package com.calvaria.feat_member_registration_funnel.experiences_educations;

import androidx.lifecycle.ViewModelProvider;

/**
 * Field setter used by dependency injection for the experiences and educations step.
 */
public final class FactoryBinder {
    public static void bindFactory(ExperiencesEducationsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
