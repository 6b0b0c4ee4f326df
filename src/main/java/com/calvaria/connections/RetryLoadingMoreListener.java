/*
 * Footer tap handler: fetches the adapter's retryLoadingMore function when tapped and calls it
 * with no arguments.
 */
package com.calvaria.connections;

import com.calvaria.ui.image.SingleActionListener;

public final class RetryLoadingMoreListener implements SingleActionListener {
    final ConnectionsAdapter adapter;

    RetryLoadingMoreListener(ConnectionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTap() {
        adapter.getRetryLoadingMore().invoke();
    }
}
