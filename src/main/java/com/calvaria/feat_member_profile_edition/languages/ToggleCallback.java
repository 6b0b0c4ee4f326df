/*
 * Function1 that the fragment hands to LanguagesAdapter; each Boolean it receives is passed to the
 * fragment's unsaved-changes listener, and it returns Unit.
 */
package com.calvaria.feat_member_profile_edition.languages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToggleCallback extends Lambda implements Function1 {
    final EditLanguagesFragment fragment;

    public final void onToggle(boolean editMode) {
        this.fragment.getUnsavedChanges().invoke(editMode);
    }

    @Override
    public Object invoke(Object editMode) {
        onToggle((Boolean) editMode);
        return Unit.INSTANCE;
    }

    ToggleCallback(EditLanguagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
