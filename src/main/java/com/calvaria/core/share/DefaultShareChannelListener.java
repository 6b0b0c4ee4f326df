/*
 * A stateless two-argument Kotlin function object that takes a share payload and the chosen target
 * and does nothing with them; ShareBottomSheet uses its single instance as the listener until
 * another one is set.
 */
package com.calvaria.core.share;

import com.calvaria.model.share.ShareTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DefaultShareChannelListener extends Lambda<Unit> implements Function2<Object, ShareTarget, Unit> {
    public static final DefaultShareChannelListener instance = new DefaultShareChannelListener();

    @Override
    public Unit invoke(Object share, ShareTarget shareTarget) {
        accept(share, shareTarget);
        return Unit.INSTANCE;
    }

    DefaultShareChannelListener() {
        super(2);
    }

    public final void accept(Object share, ShareTarget shareTarget) {
        // Ignores the chosen channel.
    }
}
