package com.calvaria.feat_sign_up;

/**
 * Binding variable ids of the sign-up layouts (see BindingIds for the form variables).
 */
public class BR {
    public static final int _all = 0;
    public static final int actions = 1;
    public static final int visibilityState = 12;
}
