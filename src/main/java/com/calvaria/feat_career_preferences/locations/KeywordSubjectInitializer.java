/*
 * Lazy initializer for the activity's keyword stream. Each invoke returns a new PublishSubject,
 * which delivers only the values emitted after a subscriber joins.
 */
package com.calvaria.feat_career_preferences.locations;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeywordSubjectInitializer extends Lambda<PublishSubject<String>> implements Function0<PublishSubject<String>> {
    public static final KeywordSubjectInitializer INSTANCE = new KeywordSubjectInitializer();

    KeywordSubjectInitializer() {
        super(0);
    }

    @Override
    public final PublishSubject<String> invoke() {
        return PublishSubject.create();
    }
}
