/*
 * Resource ids of the two dialog layouts, which the fragment and the binding mapper look up.
 */
package com.calvaria.feat_account_deactivation;

public final class LayoutIds {

        public static final int dialogDeactivateAccountLayout = 2131558616;
        public static final int dialogReactivateAccountLayout = 2131558627;

}
