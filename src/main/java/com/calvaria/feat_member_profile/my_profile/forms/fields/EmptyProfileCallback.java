/*
 * A single shared no-op function of one MemberDetails argument; ProfileLocationFragment starts
 * with it as its profile-updated callback, so that field holds a callable function until FACTORY
 * replaces it.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyProfileCallback extends Lambda implements Function1 {
    public static final EmptyProfileCallback INSTANCE = new EmptyProfileCallback();

    public final void onProfileUpdated(MemberDetails it) {
    }

    EmptyProfileCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object profile) {
        this.onProfileUpdated((MemberDetails) profile);
        return Unit.INSTANCE;
    }
}
