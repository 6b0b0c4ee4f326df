/*
 * Callback for a tap on a follower row, taking no arguments.
 */
package com.calvaria.followers;

public interface ProfileClickListener {
    void onClick();
}
