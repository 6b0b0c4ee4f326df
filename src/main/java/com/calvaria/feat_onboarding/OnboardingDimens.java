package com.calvaria.feat_onboarding;

/**
 * Holds three fixed int constants, named for card padding, card elevation and item spacing.
 */
public final class OnboardingDimens {

    public static final int CARD_PADDING = 2131099942;
    public static final int CARD_ELEVATION = 2131099958;
    public static final int ITEM_SPACING = 2131100016;
}
