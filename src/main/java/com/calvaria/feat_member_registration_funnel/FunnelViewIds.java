/*
 * Re-exports view ids of the shared com.calvaria.R class as constants of this module. Some
 * constants keep the resource's snake-case name and others use a camel-case name. Each value is
 * exactly the R field it names, so a renamed or removed resource id breaks this class at compile
 * time.
 */
package com.calvaria.feat_member_registration_funnel;

import com.calvaria.R;

/**
 * Resource ids of this module's view ids.
 */
public final class FunnelViewIds {
    public static final int action_icon = R.id.action_icon;
    public static final int activeCircle = R.id.active_circle;
    public static final int cover_image = R.id.cover_image;
    public static final int expandLayout = R.id.expand_layout;
    public static final int experienceExpandLayout = R.id.experience_expand_layout;
    public static final int finalCheckIcon = R.id.final_check_icon;
    public static final int header_layout = R.id.header_layout;
    public static final int icon_view = R.id.icon_view;
    public static final int itemIcon = R.id.item_icon;
    public static final int itemTitle = R.id.item_title;
    public static final int pulseRing = R.id.pulse_ring;
    public static final int rippleOuter = R.id.ripple_outer;
    /**
     * Same resource name, screen_container, as the container the funnel activity places its step
     * fragments in.
     */
    public static final int screenContainer = R.id.screen_container;
    public static final int screenIcon = R.id.screen_icon;
    /**
     * Step ids come per position, one to five: icons for all five steps, rings only for steps
     * three to five, and labels only for steps one to three.
     */
    public static final int stepFiveIcon = R.id.step_five_icon;
    public static final int stepFiveRing = R.id.step_five_ring;
    public static final int stepFourIcon = R.id.step_four_icon;
    public static final int stepFourRing = R.id.step_four_ring;
    public static final int stepOneIcon = R.id.step_one_icon;
    public static final int stepOneLabel = R.id.step_one_label;
    public static final int stepThreeIcon = R.id.step_three_icon;
    public static final int stepThreeLabel = R.id.step_three_label;
    public static final int stepThreeRing = R.id.step_three_ring;
    public static final int stepTwoIcon = R.id.step_two_icon;
    public static final int stepTwoLabel = R.id.step_two_label;
    public static final int text_input_layout = R.id.text_input_layout;
    public static final int toolbarContainer = R.id.toolbar_container;
}
