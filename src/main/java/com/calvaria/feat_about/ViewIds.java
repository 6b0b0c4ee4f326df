/*
 * View id of the sheet's content view, which the binding records at index 8 of its view array.
 */
package com.calvaria.feat_about;

public final class ViewIds {
    public static final int aboutSheetContent = 2131363464;
}
