/*
 * Holds the web-view activity's layout resource id, which both the activity and the binding mapper
 * use.
 */
package com.calvaria.feat_web_view;

public final class WebViewLayout {
    public static final int ACTIVITY_WEB_VIEW = 2131558507;
}
