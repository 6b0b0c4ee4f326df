/*
 * A stateless experience callback that does nothing and returns Unit; its one shared instance
 * fills an adapter slot where no action is wanted.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.model.profile3.Experience;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpExperienceHandler implements Function1<Experience, Unit> {
    public static final NoOpExperienceHandler INSTANCE = new NoOpExperienceHandler();

    NoOpExperienceHandler() {
    }

    @Override
    public Unit invoke(Experience it) {
        return Unit.INSTANCE;
    }
}
