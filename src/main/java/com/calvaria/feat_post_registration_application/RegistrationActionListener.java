/*
 * Callbacks set on the binding: the fragment saves the job on the primary action and starts
 * applying on the secondary one.
 */
package com.calvaria.feat_post_registration_application;

public interface RegistrationActionListener {
    void onPrimaryAction();
    void onSecondaryAction();
}
