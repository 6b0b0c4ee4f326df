/*
 * Defines the two actions the profile modal layout can trigger, both handled by
 * ProfileModalFragment.ModalListener.
 */
package com.calvaria.feat_onboarding.profile_modal;

public interface ProfileModalListener {
    void onGoToProfile();

    void onDismiss();
}
