package com.calvaria.preferences;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily creates the Gson instance used by {@link UserPreferences}. */
final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    /**
     * Shared stateless factory; each invoke returns a new Gson, and the Lazy in UserPreferences
     * calls it at most once per instance.
     */
    public static final GsonProvider INSTANCE = new GsonProvider();

    GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
