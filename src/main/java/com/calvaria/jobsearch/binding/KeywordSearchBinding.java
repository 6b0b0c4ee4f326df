/*
 * Holds the four views and three inputs of the keyword search screen, for a concrete binding to
 * fill in and keep updated. The constructor only stores the views; subclasses implement the
 * setters and decide when the views refresh.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.keyword.OnCancelListener;
import com.calvaria.model.state2.Resource;

public abstract class KeywordSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final Toolbar toolbar;

    protected Resource viewState;

    /**
     * No abstract setter is declared for the query, so how it gets set is left to subclasses.
     */
    protected String query;

    protected OnCancelListener keywordHandler;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track.
     */
    protected KeywordSearchBinding(Object compoment, View root, int localFieldCount, ImageView clearButton, EditText searchInput, RecyclerView resultsList, Toolbar toolbar) {
        super(compoment,
                root,
                localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.toolbar = toolbar;
    }

    public abstract void setKeywordHandler(@Nullable
            OnCancelListener KeywordHandler);

    public abstract void setViewState(@Nullable
            Resource ViewState);
}
