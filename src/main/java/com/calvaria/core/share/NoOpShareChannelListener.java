/*
 * A stateless two-argument Kotlin function object that ignores the share payload and target; its
 * single instance is the listener ShareBottomSheet's Companion supplies when the listener's mask
 * bit is set.
 */
package com.calvaria.core.share;

import com.calvaria.model.share.ShareTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpShareChannelListener extends Lambda<Unit> implements Function2<Object, ShareTarget, Unit> {
    public static final NoOpShareChannelListener instance = new NoOpShareChannelListener();

    @Override
    public Unit invoke(Object share, ShareTarget shareTarget) {
        accept(share, shareTarget);
        return Unit.INSTANCE;
    }

    NoOpShareChannelListener() {
        super(2);
    }

    public final void accept(Object share, ShareTarget shareTarget) {
        // Ignores the chosen channel.
    }
}
