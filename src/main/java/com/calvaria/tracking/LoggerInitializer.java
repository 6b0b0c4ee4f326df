/*
 * Shared zero-argument function that builds a TagLogger with a fixed tag.
 * AppOpenedTrackingManager's lazy logger invokes it on first use.
 */
package com.calvaria.tracking;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoggerInitializer extends Lambda<TagLogger> implements Function0<TagLogger> {
    public static final LoggerInitializer INSTANCE = new LoggerInitializer();
    LoggerInitializer() {
        super(0);
    }

    @Override
    public final TagLogger invoke() {
        return new TagLogger("AppOpenedTrackingMngr");
    }
}
