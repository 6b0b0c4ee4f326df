/*
 * Single callback invoked when an attachment row's selection is to be flipped.
 */
package com.calvaria.feat_job_application;

public interface AttachmentToggleListener {
    void onToggle();
}
