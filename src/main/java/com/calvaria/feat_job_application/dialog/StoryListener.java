/*
 * Cancel and submit actions ApplicationStoryFragment binds; submit receives the entered text.
 */
package com.calvaria.feat_job_application.dialog;

public interface StoryListener {
    void onCancel();

    void onSubmit(String message);
}
