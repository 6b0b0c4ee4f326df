/*
 * Declares the base binding for a searchable list screen: an add button, result list, search
 * field, empty-state layout, clear icon and toolbar. It also holds four bindable variables that a
 * subclass binds into those views: a Resource, FilterItemActions, an Integer limit and the query
 * string.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvaria.core.filter.FilterItemActions;
import com.calvaria.model.state2.Resource;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView clearIcon;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected Resource mItem;
    @Bindable
    protected FilterItemActions mFilter;
    @Bindable
    protected Integer mLimit;
    /**
     * The query is a bindable String; how it reaches searchField is up to the subclass.
     */
    @Bindable
    protected String mQuery;

    protected SearchListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , FloatingActionButton addButton
            , RecyclerView resultList
            , EditText searchField
            , LinearLayout emptyLayout
            , ImageView clearIcon
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.resultList = resultList;
        this.searchField = searchField;
        this.emptyLayout = emptyLayout;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable Resource Item);

    public abstract void setFilter(@Nullable FilterItemActions Filter);

    /**
     * Takes a boxed Integer, so null is a possible value distinct from any limit.
     */
    public abstract void setLimit(@Nullable Integer Limit);

    public abstract void setQuery(@Nullable String Query);
}
