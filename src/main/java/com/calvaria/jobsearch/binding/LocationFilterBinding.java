/*
 * Declares the views and inputs of the location filter screen, for a concrete binding to populate
 * and keep in sync. The constructor stores thirteen views handed in by the subclass. Six inputs
 * are held in protected fields that the subclass's setters can write. The boxed Boolean and
 * Integer let expanded and limit be null.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.location.LocationActivityCallbacks;
import com.calvaria.model.state2.Resource;

public abstract class LocationFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView dismissIcon;

    @NonNull
    public final EditText queryInput;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * result and viewState share the Resource type, and each has its own abstract setter.
     */
    protected Resource result;

    @Nullable
    protected LocationActivityCallbacks locationItem;

    @Nullable
    protected Boolean expanded;

    protected Resource viewState;

    @Nullable
    protected Integer limit;

    @Nullable
    protected String query;

    protected LocationFilterBinding(Object compoment, View root, int localFieldCount, ImageView clearIcon, ImageView searchIcon, ImageView filterIcon, ImageView sortIcon,
            ImageView locationIcon, ImageView dismissIcon, EditText queryInput, RecyclerView suggestionList, RecyclerView recentList,
            LinearLayout contentLayout, TextView titleView, TextView subtitleView, Toolbar toolbar) {
        super(compoment,
                root,
                localFieldCount);
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.locationIcon = locationIcon;
        this.dismissIcon = dismissIcon;
        this.queryInput = queryInput;
        this.suggestionList = suggestionList;
        this.recentList = recentList;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    /**
     * Six abstract setters accept the screen's inputs, and the concrete binding decides which
     * views each one refreshes. Every parameter may be null.
     */
    public abstract void setViewState(@Nullable
            Resource ViewState);

    public abstract void setExpanded(@Nullable
            Boolean Expanded);

    public abstract void setLocation(@Nullable
            LocationActivityCallbacks LocationItem);

    public abstract void setResult(@Nullable
            Resource Result);

    public abstract void setQuery(@Nullable
            String Query);

    public abstract void setLimit(@Nullable
            Integer Limit);
}
