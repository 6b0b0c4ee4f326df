/*
 * Layout resource id of the about bottom sheet, used as the key in the binding mapper.
 */
package com.calvaria.feat_about;

public final class LayoutIds {
    public static final int aboutBottomSheetLayout = 2131558429;
}
