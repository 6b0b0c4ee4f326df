/*
 * Error branch of location detection: it logs the CalvariaError through the fragment's tracker and
 * hides the pending state. It leaves the displayed location and the unsaved-changes flag
 * unchanged.
 */
package com.calvaria.feat_member_profile_edition.location;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationErrorCallback extends Lambda implements Function1 {
    final EditLocationFragment fragment;

    public final void onLocationError(CalvariaError error) {
        // stringPlus appends the error's string form, which is "null" for a null error.
        fragment.getTracker().e(Intrinsics.stringPlus("Can't get location: ", error));
        fragment.getBinding().setStateModel(ViewVisibility.factory.hide());
    }

    @Override
    public Object invoke(Object error) {
        onLocationError((CalvariaError) error);
        return Unit.INSTANCE;
    }

    LocationErrorCallback(EditLocationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
