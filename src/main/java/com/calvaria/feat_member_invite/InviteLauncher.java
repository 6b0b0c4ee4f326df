/*
 * Declares a single call that hands a built invite Intent to a callback.
 */
package com.calvaria.feat_member_invite;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InviteLauncher {
    void startInvite(Function1<? super Intent, Unit> inviteIntentReceived);
}
