/*
 * Wraps the hide step as a no-argument function that the animation helper can call back; invoke
 * runs hideViews and returns Unit.
 */
package com.calvaria.feat_onboarding.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

/**
 * Sets every given view to GONE once the hide animation ends.
 */
final class HideViewsAction extends Lambda implements Function0 {
    final List<View> views;

    public final void hideViews() {
        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.GONE);
        }
    }

    @Override
    public Object invoke() {
        hideViews();
        return Unit.INSTANCE;
    }

    HideViewsAction(List<? extends View> views) {
        super(0);
        // The cast only narrows the generic type, so the list is kept by reference and is not
        // copied.
        this.views = (List<View>) views;
    }
}
