/*
 * Integer ids for the data binding variables of this feature's layouts: _all is 0 and the others
 * follow in alphabetical order of their names.
 */
package com.calvaria.feat_ability_test;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int loading = 2;
    public static final int presenter = 3;
    public static final int question = 4;
    public static final int skills = 5;
    public static final int testStatus = 6;
    public static final int user = 7;
}
