/*
 * Integer ids of the landing page's data binding variables: _all is 0 and the others follow in
 * alphabetical order from 1 to 8.
 */
package com.calvaria.feat_ability_test_landing_page;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int ability = 1;
    public static final int actions = 2;
    public static final int description = 3;
    public static final int expanded = 4;
    public static final int loader = 5;
    public static final int loading = 6;
    public static final int presenter = 7;
    public static final int result = 8;
}
