/*
 * Carries the visibility chosen in VisibilityDialog back into InputActivity's binding, converting
 * the dialog's NewsVisibility into the binding's ConnectionKind.
 */
package com.calvaria.input;

import com.calvaria.binding.ChatFragmentBinding;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.NewsVisibility;
import com.calvaria.utils.custom.dialog.VisibilityDialog;

public final class VisibilityPickerListener implements VisibilityDialog.VisibilityDialogListener {
    final InputActivity activity;

    VisibilityPickerListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilitySelected(NewsVisibility visibility) {
        ChatFragmentBinding current = this.activity.getBinding();
        if (current != null) {
            // connections maps to connection, and any other value maps to network; a null binding
            // drops the choice.
            current.setProfile(visibility == NewsVisibility.connections ? ConnectionKind.connection : ConnectionKind.network);
        }
    }
}
