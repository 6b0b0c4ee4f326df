/*
 * Holds the resource id of the auth activity layout used for binding.
 */
package com.calvaria.linkedin;

public final class LayoutIds {
    public static final int activityLinkedInAuth;

    static {
      activityLinkedInAuth = 2131558483;
    }
}
