/*
 * Single callback; the dialog binds one as handler, and that handler dismisses the dialog.
 */
package com.calvaria.feat_post_registration_save_job;

public interface DismissListener {

    void onDismiss();
}
