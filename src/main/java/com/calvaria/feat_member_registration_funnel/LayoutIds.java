/*
 * Re-exports three layout ids of the shared R class; REGISTRATION_BUTTONS refers to the
 * fragment_skip_register layout.
 */
package com.calvaria.feat_member_registration_funnel;

import com.calvaria.R;

/**
 * Resource ids of this module's layouts.
 */
public final class LayoutIds {
    public static final int REGISTRATION_BUTTONS = R.layout.fragment_skip_register;
    public static final int profileEmptySection = R.layout.profile_empty_section;
    public static final int registration_steps_dots = R.layout.registration_steps_dots;
}
