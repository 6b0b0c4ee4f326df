/*
 * Callback with no arguments, used to signal a removal.
 */
package com.calvaria.attachments;

public interface RemoveCallback {
    void onRemove();
}
