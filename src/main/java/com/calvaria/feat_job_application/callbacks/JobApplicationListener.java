/*
 * Callback pair for a primary and a secondary action, each taking no arguments and returning
 * nothing.
 */
package com.calvaria.feat_job_application.callbacks;

public interface JobApplicationListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
