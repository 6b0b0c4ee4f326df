/*
 * Success callback ApplicationStoryFragment passes to requestReview: it dismisses the fragment,
 * then runs onSuccess.
 */
package com.calvaria.feat_job_application.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAndSucceed extends Lambda implements Function0 {
    final ApplicationStoryFragment fragment;

    DismissAndSucceed(ApplicationStoryFragment applicationStoryFragment) {
        super(0);
        this.fragment = applicationStoryFragment;
    }

    @Override
    public Object invoke() {
        dismissAndSucceed();
        return Unit.INSTANCE;
    }

    public final void dismissAndSucceed() {
        this.fragment.dismiss();
        // onSuccess is read when this runs, not when this object was built, so a callback set
        // later still fires.
        this.fragment.getOnSuccess().invoke();
    }
}
