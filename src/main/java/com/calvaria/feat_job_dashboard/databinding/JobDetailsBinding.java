/*
 * Declares the typed handles for a details panel with two lists, each with an empty-state text, a
 * constraint barrier and a button, plus four bound variables: two Boolean flags, a visibility
 * state and a search listener. Variables are written only through abstract setters, so the
 * implementation can mark which views need refreshing.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.searches.SearchListener;
import com.calvaria.model.state2.ViewVisibility;

public abstract class JobDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Barrier detailsBarrier;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final TextView primaryEmpty;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TextView secondaryEmpty;

    @NonNull
    public final MaterialButton detailsButton;
    /**
     * Boxed so a missing value can be null; the implementation unboxes null as false.
     */
    @Bindable
    protected Boolean showDetails;
    @Bindable
    protected Boolean showExtras;
    @Bindable
    protected ViewVisibility detailsState;
    @Bindable
    protected SearchListener detailsAdapter;

    /**
     * Views arrive in the order barrier, primary list, primary empty, secondary list, secondary
     * empty, button; none is checked for null here.
     */
    protected JobDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier detailsBarrier, RecyclerView primaryList, TextView primaryEmpty, RecyclerView secondaryList, TextView secondaryEmpty, MaterialButton detailsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsBarrier = detailsBarrier;
        this.primaryList = primaryList;
        this.primaryEmpty = primaryEmpty;
        this.secondaryList = secondaryList;
        this.secondaryEmpty = secondaryEmpty;
        this.detailsButton = detailsButton;
    }

    public abstract void setShowDetails(@Nullable Boolean showDetails);

    public abstract void setShowExtras(@Nullable Boolean showExtras);

    public abstract void setDetailsState(@Nullable ViewVisibility detailsState);

    public abstract void setAdapter(@Nullable SearchListener detailsAdapter);
}
