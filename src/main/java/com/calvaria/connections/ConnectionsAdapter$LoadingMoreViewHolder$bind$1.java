package com.calvaria.connections;

import com.calvaria.ui.image.SingleActionListener;

/**
 * Sends the footer's action to the adapter's retry callback.
 */
public final class ConnectionsAdapter$LoadingMoreViewHolder$bind$1 implements SingleActionListener {
    final ConnectionsAdapter adapter;

    ConnectionsAdapter$LoadingMoreViewHolder$bind$1(ConnectionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTap() {
        adapter.getRetryLoadingMore().invoke();
    }
}
