/*
 * Finishes an onboarding step once its completion animation has played. It marks the step done,
 * records in preferences that the step was animated, and reports the step through
 * onActionSelected. It then counts done and pending steps in the adapter's live item list and
 * passes both counts to the adapter's progress callback. It runs as a no-argument function that
 * the adapter schedules at the end of playAnimations.
 */
package com.calvaria.feat_onboarding.adapter;

import com.calvaria.model.onboarding.OnboardingStep;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class ApplyCompletionAction extends Lambda implements Function0 {
    final OnboardingStep action;
    final OnboardingActionsAdapter adapter;

    public final void applyCompletion() {
        // Must happen before the counting below, so that this step is counted as done rather than
        // pending.
        action.setDone(true);
        // action.name() is the same key that bind passes to hasActionBeenAnimated, so once this
        // runs, later binds of this step skip the animation.
        adapter.getPreferencesManager().getUpdatePreferences().markActionAnimated(action.name());
        // the step's completion is logged (the manager's onActionSelected: complete_onboarding_action)
        adapter.getInteractions().onActionSelected(action);
        Function2<Integer, Integer, Unit> updateProgressView = adapter.getUpdateProgressView();
        // counts finished actions
        ArrayList<OnboardingStep> items = adapter.getItems();
        int pendingCount = 0;
        int doneCount;
        // An empty list gives 0 done without iterating; the pending loop below is skipped the same
        // way and leaves 0.
        if (items instanceof Collection && items.isEmpty()) {
            doneCount = 0;
        } else {
            Iterator<OnboardingStep> iterator = items.iterator();
            doneCount = 0;
            while (iterator.hasNext()) {
                // The overflow check fires only if the count wraps past Integer.MAX_VALUE;
                // otherwise it just increments for each done step.
                if (iterator.next().getDone() && ++doneCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        Integer done = doneCount;
        // counts actions still to do
        ArrayList<OnboardingStep> remainingItems = adapter.getItems();
        if (!(remainingItems instanceof Collection) || !remainingItems.isEmpty()) {
            Iterator<OnboardingStep> iterator = remainingItems.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getDone() && ++pendingCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // Example: with 5 steps, 2 of them done before this one, the callback receives (3, 2).
        updateProgressView.invoke(done, pendingCount);
    }

    @Override
    public Object invoke() {
        applyCompletion();
        return Unit.INSTANCE;
    }

    ApplyCompletionAction(OnboardingStep action, OnboardingActionsAdapter adapter) {
        super(0);
        this.action = action;
        this.adapter = adapter;
    }
}
