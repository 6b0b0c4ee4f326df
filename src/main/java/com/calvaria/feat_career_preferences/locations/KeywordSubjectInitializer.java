package com.calvaria.feat_career_preferences.locations;

import g.b.y.b_2;

import i.g0.c.a;
import i.g0.d.k_2;

/**
 * Stateless shared factory for the keyword subject, handed to the activity's delegate.
 */
final class KeywordSubjectInitializer extends k_2<b_2<String>> implements a<b_2<String>> {
    public static final KeywordSubjectInitializer INSTANCE = new KeywordSubjectInitializer();

    KeywordSubjectInitializer() {
        super(0);
    }

    @Override
    public final b_2<String> invoke() {
        return b_2.u();
    }
}
