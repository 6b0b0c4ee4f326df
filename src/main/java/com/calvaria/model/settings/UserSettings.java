package com.calvaria.model.settings;

/**
 * What the signed-in account may see, as the device preferences derive it from the stored profile.
 */
public final class UserSettings {
    private final boolean inviteVisible;

    public UserSettings(boolean inviteVisible) {
        this.inviteVisible = inviteVisible;
    }

    /**
     * Whether the member invite (invite your contacts) is offered.
     */
    public final boolean isInviteVisible() {
        return this.inviteVisible;
    }
}
