/*
 * Integer ids for the bindable variables listener and item.
 */
package com.calvaria.feat_welcome;

public class BR {

    //region Constants
    public static final int listener = 202;

    public static final int item = 356;
    //endregion
}
