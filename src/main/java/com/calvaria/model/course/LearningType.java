/*
 * Lists three learning modes. Each holds the `OnboardingStrings` int given to its constructor, and
 * `getResId` returns it.
 */
package com.calvaria.model.course;

import com.calvaria.model.OnboardingStrings;

public enum LearningType {
    online(OnboardingStrings.learning_type_online),
    campus(OnboardingStrings.learning_type_campus),
    both(OnboardingStrings.learning_type_both);

    private final int resId;

    private LearningType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
