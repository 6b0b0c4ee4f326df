/*
 * Shared no-argument function that returns a new ArgbEvaluator on each invoke, fit for use as a
 * lazy initializer.
 */
package com.calvaria.ui.custom.progress_view;

import android.animation.ArgbEvaluator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArgbEvaluatorHolder extends Lambda<ArgbEvaluator> implements Function0<ArgbEvaluator> {
    public static final ArgbEvaluatorHolder instance = new ArgbEvaluatorHolder();

    @Override
    public final ArgbEvaluator invoke() {
        return new ArgbEvaluator();
    }

    ArgbEvaluatorHolder() {
        super(0);
    }
}
