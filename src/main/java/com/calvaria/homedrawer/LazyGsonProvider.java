/*
 * Lazy initializer for DrawerPresenter's feedbackLogger field: invoke returns a new TagLogger
 * tagged DrawerManager, and the shared INSTANCE is what the presenter passes to its lazy wrapper.
 */
package com.calvaria.homedrawer;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyGsonProvider extends Lambda<TagLogger> implements Function0<TagLogger> {
    public static final LazyGsonProvider INSTANCE = new LazyGsonProvider();

    LazyGsonProvider() {
        super(0);
    }

    @Override
    public final TagLogger invoke() {
        return new TagLogger("DrawerManager");
    }
}
