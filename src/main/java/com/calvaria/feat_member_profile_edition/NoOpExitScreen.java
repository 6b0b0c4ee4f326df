/*
 * Singleton function of one MemberDetails argument that ignores it and returns Unit.
 * BaseEditFragment uses it as the exit-screen callback until setExitScreen replaces it.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpExitScreen extends Lambda<Unit> implements Function1<MemberDetails, Unit> {
    public static final NoOpExitScreen INSTANCE = new NoOpExitScreen();

    NoOpExitScreen() {
        super(1);
    }

    @Override
    public Unit invoke(MemberDetails memberDetails) {
        doNothing(memberDetails);
        return Unit.INSTANCE;
    }

    public final void doNothing(MemberDetails unused) {
    }
}
