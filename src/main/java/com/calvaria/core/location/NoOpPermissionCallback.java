/*
 * Action listener whose tap does nothing, used for the sort-order binding.
 */
package com.calvaria.core.location;

import com.calvaria.ui.image.SingleActionListener;

public final class NoOpPermissionCallback implements SingleActionListener {
    NoOpPermissionCallback() {
    }

    @Override
    public void onTap() {
    }
}
