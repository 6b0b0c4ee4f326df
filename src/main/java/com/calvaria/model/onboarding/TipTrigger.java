package com.calvaria.model.onboarding;

/**
 * The constant names are lowercase; keep them as they are when renaming.
 */
public enum TipTrigger {
    first_question,
    option_chosen
}
