/*
 * Colour resource ids taken from the app-level com.calvaria.R rather than a module R. They form
 * three pairs (applied and not-applied tints, checked and unchecked titles, selected and
 * unselected tints) plus the cover letter and story input tints.
 */
package com.calvaria.feat_job_application;

/**
 * Colours of the job application screens.
 */
public final class ColorIds {
    public static final int appliedTint = com.calvaria.R.color.appliedTint;
    public static final int checkedTitle = com.calvaria.R.color.checkedTitle;
    public static final int cover_letter_tint = com.calvaria.R.color.cover_letter_tint;
    public static final int notAppliedTint = com.calvaria.R.color.notAppliedTint;
    public static final int selectedTint = com.calvaria.R.color.selectedTint;
    public static final int storyInputTint = com.calvaria.R.color.storyInputTint;
    public static final int uncheckedTitle = com.calvaria.R.color.uncheckedTitle;
    public static final int unselectedTint = com.calvaria.R.color.unselectedTint;
}
