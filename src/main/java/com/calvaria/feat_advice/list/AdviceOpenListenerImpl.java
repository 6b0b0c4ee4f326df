/*
 * Forwards an opened advice preview from a row binding to the adapter's openAdvice function, read
 * through AdviceAdapter.getOpenAdviceFor. A null preview is rejected before it is forwarded.
 */
package com.calvaria.feat_advice.list;

import com.calvaria.model.advice.AdvicePreview;

import kotlin.jvm.internal.Intrinsics;

public final class AdviceOpenListenerImpl implements AdviceOpenListener {
    final AdviceAdapter adapter;

    AdviceOpenListenerImpl(AdviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdviceOpen(AdvicePreview advicePreview) {
        Intrinsics.checkNotNullParameter(advicePreview, "advicePreview");
        AdviceAdapter.getOpenAdviceFor(adapter).invoke(advicePreview);
    }
}
