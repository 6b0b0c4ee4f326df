/*
 * Turns a bare onClick into the adapter's two-argument option-chosen call, pairing the bound
 * category with its holder's label view. OptionsAdapter makes one instance on every bind, so each
 * instance carries the category that bind received.
 */
package com.calvaria.feat_onboarding.options;

import android.widget.TextView;

import com.calvaria.model.onboarding.OnboardingCategory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OptionClickHandler implements OptionClickCallback {
    final OptionsAdapter adapter;
    final OnboardingCategory option;
    final OptionsAdapter.OptionViewHolder holder;

    OptionClickHandler(OptionsAdapter adapter, OnboardingCategory option, OptionsAdapter.OptionViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick() {
        // The function is read from the adapter on each click rather than copied into this
        // handler.
        Function2<OnboardingCategory, TextView, Unit> onOptionChosen = adapter.getOnOptionChosen();
        OnboardingCategory chosen = option;
        TextView view = holder.getBinding().label;
        // Fails fast if the binding has no label view, before the chosen function is called.
        Intrinsics.checkNotNullExpressionValue(view, "binding.label");
        onOptionChosen.invoke(chosen, view);
    }
}
