/*
 * Declares where the advice feature injects dependencies: its two activities and its fragment. A
 * builder takes a Context and the app-wide CoreComponent before build creates the component.
 */
package com.calvaria.feat_advice.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_advice.details.AdviceActivity;
import com.calvaria.feat_advice.list.AdvicesFragment;
import com.calvaria.feat_advice.search.AdviceSearchActivity;

public interface AdviceComponent {

    void injectAdviceSearchActivity(AdviceSearchActivity adviceSearchActivity);

    void injectAdvicesFragment(AdvicesFragment adviceFragment);

    void injectAdviceActivity(AdviceActivity adviceActivity);

    /**
     * DaggerAdviceComponent's builder rejects null arguments, and build throws if either value was
     * never set.
     */
    interface Builder {
        AdviceComponent build();

        Builder context(Context context);

        Builder appComponent(CoreComponent coreComponent);
    }
}
