/*
 * Declares the views and variables of the availability layout's binding.
 * AvailabilityFragmentBindingImpl fills the three view fields from the inflated layout and
 * implements the setters, storing each value in its m field and scheduling a rebind.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.availability_durations.AvailabilityListener;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Views and variables of the availability screen: start date, durations list and save action.
 */
public abstract class AvailabilityFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final WhiteToolbarWithClear toolbar;

    /**
     * These fields hold the last values given to the setters; only the preference has a public
     * getter.
     */
    protected JobSeekingPreferences mPreference;

    /**
     * A raw Resource: the binding checks only its status and passes it whole to the loading block;
     * a null value counts as not loaded.
     */
    protected Resource mDurationsResource;

    protected SingleActionListener mSearchState;

    protected AvailabilityListener mDurationListener;

    protected AvailabilityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView titleView, WhiteToolbarWithClear toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setPreference(JobSeekingPreferences preference);

    public JobSeekingPreferences getPreference() {
        return mPreference;
    }

    public abstract void setDurationsResource(Resource durationsResource);

    public abstract void setSearchState(SingleActionListener searchState);

    public abstract void setDurationListener(AvailabilityListener durationListener);
}
