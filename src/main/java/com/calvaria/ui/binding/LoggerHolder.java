/*
 * A no-argument function that builds the TagLogger used as BindingAdapters' lazily created logger.
 */
package com.calvaria.ui.binding;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoggerHolder extends Lambda<TagLogger> implements Function0<TagLogger> {

    public static final LoggerHolder INSTANCE = new LoggerHolder();

    LoggerHolder() {
        super(0);
    }

    @Override
    public final TagLogger invoke() {
        // Each call builds a new logger tagged "CustomAdapters"; the lazy wrapper in
        // BindingAdapters makes sure this runs once.
        return new TagLogger("CustomAdapters");
    }
}
