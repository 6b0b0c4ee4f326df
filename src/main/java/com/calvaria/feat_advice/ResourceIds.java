/*
 * Gathers int constants for the advice module's strings and views in one place. The view ids pass
 * on the values from R.id.
 */
package com.calvaria.feat_advice;

public final class ResourceIds {
    public static final int hintRes = 2131886745;
    public static final int labelRes = 2131886953;

    public static final int coordinator = R.id.coordinator;
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
    public static final int title = R.id.title;
}
