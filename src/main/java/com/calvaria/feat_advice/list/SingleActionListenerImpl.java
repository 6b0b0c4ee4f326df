/*
 * Passes a tap on the loading-more footer to the owning adapter's retryLoading function, which it
 * looks up at tap time through AdviceAdapter.getRetryLoadingFor.
 */
package com.calvaria.feat_advice.list;

import com.calvaria.ui.image.SingleActionListener;

public final class SingleActionListenerImpl implements SingleActionListener {
    final AdviceAdapter adapter;

    SingleActionListenerImpl(AdviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTap() {
        AdviceAdapter.getRetryLoadingFor(adapter).invoke();
    }
}
