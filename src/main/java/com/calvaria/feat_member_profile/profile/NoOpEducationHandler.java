/*
 * A stateless education callback that does nothing and returns Unit; its one shared instance fills
 * an adapter slot where no action is wanted.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.model.profile3.Education;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpEducationHandler implements Function1<Education, Unit> {
    public static final NoOpEducationHandler INSTANCE = new NoOpEducationHandler();

    NoOpEducationHandler() {
    }

    @Override
    public Unit invoke(Education it) {
        return Unit.INSTANCE;
    }
}
