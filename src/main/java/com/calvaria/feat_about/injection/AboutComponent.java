/*
 * Declares the injection contract for the about bottom sheet: a builder takes a context and a core
 * component, then builds the injector.
 */
package com.calvaria.feat_about.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_about.AboutBottomSheet;

public interface AboutComponent {

    void inject(AboutBottomSheet bottomSheet);

    interface Builder {
        AboutComponent build();

        Builder withContext(Context context);

        Builder withCoreComponent(CoreComponent component);
    }
}
