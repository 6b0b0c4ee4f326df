package com.calvaria.core.filter;

import i.g0.c.l_2;
import i.z;

// Forwards the adapter's selection count to the view model.
final class FilterSelectionListener
        extends i.g0.d.k_2
        implements l_2 {
    final ChooseFiltersActivity activity;

    @Override
    public Object invoke(Object value) {
        // Unboxes the count from the generic callback; a non-Number argument throws
        // ClassCastException.
        this.invoke(((Number) value).intValue());
        return z.a;
    }

    public final void invoke(int count) {
        // Pushes the count into the view model, whose observer in the activity updates the
        // displayed count.
        this.activity.getViewModel().getSelectedCount().o(count);
    }

    FilterSelectionListener(ChooseFiltersActivity activity) {
        super(1);
        this.activity = activity;
    }
}
