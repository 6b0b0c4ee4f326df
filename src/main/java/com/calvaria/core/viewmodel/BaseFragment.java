package com.calvaria.core.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Base of the app's fragments. injectDependencies runs when the fragment is attached, before
 * onCreate. The shared fields are set by BaseInjector and stay package-private so that subclasses
 * can keep fields of the same names.
 */
public abstract class BaseFragment extends Fragment {

    Logger logger;

    AnalyticsLogger analytics;

    BasePreferencesManager preferences;

    ToastFactory toaster;

    RunnelHandler runnelManager;

    UtmParametersProvider utmParamsManager;

    /**
     * Sets the fragment's injected fields; called from onAttach.
     */
    public abstract void injectDependencies();

    public abstract String getScreenName();

    /**
     * Whether the screen name is logged each time the fragment comes to the front.
     */
    public boolean shouldTrackScreen() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldTrackScreen() && logger != null) {
            logger.d("screen " + getScreenName());
        }
    }

    public final Logger getTracker() {
        return logger;
    }

    public final RunnelHandler getRunnel() {
        return runnelManager;
    }

    public final RunnelHandler getRunnelTracker() {
        return runnelManager;
    }
}
