/*
 * Success branch of location detection: it shows the detected Place in the binding, hides the
 * pending state and reports an unsaved change. It runs after onDetectLocationRequested set the
 * state to showEmpty.
 */
package com.calvaria.feat_member_profile_edition.location;

import com.calvaria.model.location.Place;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LocationSelectedCallback extends Lambda implements Function1 {
    final EditLocationFragment fragment;

    public final void onLocationSelected(Place location) {
        this.fragment.getBinding().setItem(location);
        this.fragment.getBinding().setStateModel(ViewVisibility.factory.hide());
        // Reported as unsaved even when the detected Place equals the saved one; isEditMode does
        // the actual comparison.
        this.fragment.getUnsavedChanges().invoke(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object location) {
        onLocationSelected((Place) location);
        return Unit.INSTANCE;
    }

    LocationSelectedCallback(EditLocationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
