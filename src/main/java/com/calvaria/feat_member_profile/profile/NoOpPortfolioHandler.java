/*
 * A stateless section callback that does nothing and returns Unit; its one shared instance fills
 * an adapter slot where no action is wanted.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.model.profile3.Section;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpPortfolioHandler implements Function1<Section, Unit> {
    public static final NoOpPortfolioHandler INSTANCE = new NoOpPortfolioHandler();

    NoOpPortfolioHandler() {
    }

    @Override
    public Unit invoke(Section it) {
        return Unit.INSTANCE;
    }
}
