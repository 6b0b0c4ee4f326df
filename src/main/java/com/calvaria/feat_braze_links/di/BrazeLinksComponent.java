/*
 * Declares the single injection point for the Braze links activity, plus a builder that needs a
 * Context and a CoreComponent before build().
 */
package com.calvaria.feat_braze_links.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_braze_links.BrazeLinksActivity;

public interface BrazeLinksComponent {
    void injectActivity(BrazeLinksActivity activity);

    public interface BrazeLinksComponentBuilder {
        BrazeLinksComponentBuilder context(Context context);
        BrazeLinksComponentBuilder coreComponent(CoreComponent coreComponent);
        BrazeLinksComponent build();
    }
}
