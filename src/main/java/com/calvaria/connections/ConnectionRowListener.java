/*
 * Ties one connection row's two actions to its profile. Each handler fetches the adapter's
 * matching function at tap time and calls it with the stored profile.
 */
package com.calvaria.connections;

import com.calvaria.model.profile.Profile;

public final class ConnectionRowListener implements ConnectionItemListener {
    final ConnectionsAdapter adapter;
    final Profile profile;

    ConnectionRowListener(ConnectionsAdapter adapter, Profile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onOpenProfile() {
        adapter.getOpenProfile().invoke(profile);
    }

    @Override
    public void onContactMember() {
        adapter.getContactMember().invoke(profile);
    }
}
