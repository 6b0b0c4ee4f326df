/*
 * Declares the binding contract for the locations screen. It exposes the search input, clear icon,
 * empty text, results container, both result lists and the toolbar for direct use by callers. A
 * subclass receives an action listener and a loading resource through the abstract setters and
 * maps them onto its own views.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_career_preferences.locations.LocationsActionListener;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear;

public abstract class LocationsBinding extends ViewDataBinding {
    public final ImageView clearIcon;
    public final EditText searchInput;
    public final TextView emptyText;
    public final RecyclerView results;
    public final ConstraintLayout resultsContainer;
    public final RecyclerView suggestions;
    public final WhiteToolbarWithClear toolbar;
    protected LocationsActionListener mLocationViewModel;
    protected LoadingResource mLocationState;

    /**
     * Keeps the seven views a subclass located as final fields. The binding component, root and
     * observed-field count go to ViewDataBinding unchanged.
     */
    protected LocationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearIcon
        , EditText searchInput
        , TextView emptyText
        , RecyclerView results
        , ConstraintLayout resultsContainer
        , RecyclerView suggestions
        , WhiteToolbarWithClear toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.results = results;
        this.resultsContainer = resultsContainer;
        this.suggestions = suggestions;
        this.toolbar = toolbar;
    }
    public abstract void setLocationViewModel(LocationsActionListener locationViewModel);
    public abstract void setLocationState(LoadingResource locationState);

}
