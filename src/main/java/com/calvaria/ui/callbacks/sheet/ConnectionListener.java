package com.calvaria.ui.callbacks.sheet;

/**
 * Actions on a member card's connection: connect, accept or reject a request, remove a pending
 * one, open the profile, or tap an existing connection.
 */
public interface ConnectionListener {
    void onConnect();
    void onAccept();
    void onReject();
    void onRemove();
    void onViewProfile();
    void onConnectedClick();
}
