/*
 * Holds the layout resource ID that AppUpdateActivity shows while the update completes.
 */
package com.calvaria.lib_in_app_update;

public final class LayoutIds {
    public final static int activityAppUpdate = 2131558441;
}
