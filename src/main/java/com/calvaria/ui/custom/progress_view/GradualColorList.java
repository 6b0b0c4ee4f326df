/*
 * Resolves five colour resources through the owner's context, in the order c, e, g, i, b, and
 * returns them as a list of colour ints. Each invoke resolves them again and returns a new
 * five-entry list in that same order.
 */
package com.calvaria.ui.custom.progress_view;

import androidx.core.content.ContextCompat;

import com.calvaria.ui.ColorIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class GradualColorList extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
    final CalvariaGradualProgressView owner;

    @Override
    public final List<Integer> invoke() {
        Integer[] integerArray = {
                ContextCompat.getColor(owner.getContext(), ColorIds.c),
                ContextCompat.getColor(owner.getContext(), ColorIds.e),
                ContextCompat.getColor(owner.getContext(), ColorIds.g),
                ContextCompat.getColor(owner.getContext(), ColorIds.i),
                ContextCompat.getColor(owner.getContext(), ColorIds.b)
        };
        return kotlin.collections.CollectionsKt.listOf(integerArray);
    }

    GradualColorList(CalvariaGradualProgressView owner) {
        super(0);
        this.owner = owner;
    }
}
