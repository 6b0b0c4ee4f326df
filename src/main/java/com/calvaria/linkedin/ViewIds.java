/*
 * Exposes the toolbar and web view ids that the binding maps to array slots.
 */
package com.calvaria.linkedin;

public final class ViewIds {
    public static final int toolbar;
    public static final int webview;

    static {
      toolbar = R.id.toolbar;
      webview = R.id.webview;
    }
}
