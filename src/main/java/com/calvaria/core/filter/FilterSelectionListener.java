/*
 * The generic invoke casts its argument to Number and passes the int to the typed invoke, which
 * writes it to selectedCount. ChooseFiltersActivity observes that value to update the shown count.
 */
package com.calvaria.core.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards the adapter's selection count to the view model.
final class FilterSelectionListener
        extends Lambda
        implements Function1 {
    final ChooseFiltersActivity activity;

    @Override
    public Object invoke(Object value) {
        // A non-Number argument fails here with ClassCastException.
        this.invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int count) {
        this.activity.getViewModel().getSelectedCount().setValue(count);
    }

    FilterSelectionListener(ChooseFiltersActivity activity) {
        super(1);
        this.activity = activity;
    }
}
