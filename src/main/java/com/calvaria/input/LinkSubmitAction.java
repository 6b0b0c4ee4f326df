/*
 * Passes the add-link dialog's submitted text to InputActivity's view model through handleLink.
 * The resulting preview reaches the screen through its link state observer.
 */
package com.calvaria.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LinkSubmitAction extends Lambda<Unit> implements Function1<String, Unit> {
    final InputActivity activity;

    public final void handle(String it) {
        this.activity.getViewModel().handleLink(it);
    }

    @Override
    public Unit invoke(String it) {
        handle(it);
        return Unit.INSTANCE;
    }

    LinkSubmitAction(InputActivity activity) {
        super(1);
        this.activity = activity;
    }
}
