/*
 * Declares how the web-view component is built from a context and a core component, and the one
 * activity type it injects.
 */
package com.calvaria.feat_web_view;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;

public interface WebViewComponent {

    interface Builder {
        Builder context(Context context);

        Builder coreComponent(CoreComponent coreComponent);

        WebViewComponent build();
    }

    void inject(WebViewActivity webViewActivity);
}
