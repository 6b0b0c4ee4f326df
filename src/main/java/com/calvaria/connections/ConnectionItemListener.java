/*
 * The two actions a connection row can trigger: opening a profile or contacting that member.
 */
package com.calvaria.connections;

public interface ConnectionItemListener {
    void onOpenProfile();

    void onContactMember();
}
