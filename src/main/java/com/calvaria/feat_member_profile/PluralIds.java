package com.calvaria.feat_member_profile;

import com.calvaria.R;

/**
 * Resource ids of this module's plurals.
 */
public final class PluralIds {
    public static final int connectionCount = R.plurals.connection_count;
    public static final int experienceCount = R.plurals.experience_count;
}
