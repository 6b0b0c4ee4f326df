/*
 * Declares the data-binding base for the course search results screen. It holds final references
 * to the app bar, results list, coordinator and the image and text views, plus five bound
 * variables that a subclass fills through the abstract setters. The constructor only stores the
 * views it is handed, so locating them is left to the subclass. Only the search results variable
 * has a getter here.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.calvaria.feat_course_search.result.CourseSearchResultView;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

/**
 * The Search Results View binding
 */
public abstract class CourseResultsBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from whatever the caller passed; nothing here
     * checks them.
     */
    public final AppBarLayout appBar;
    public final RecyclerView resultsList;
    public final CoordinatorLayout coordinator;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView textOne;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final TextView textTwo;
    public final TextView textThree;

    // variables
    protected CourseSearch mSearchResults;
    /**
     * These bound variables are read by the subclass when it rebinds the views.
     */
    protected CourseSearchResultView mResultsAdapter;
    protected Resource mCourseLevel;
    protected Integer mPageNumber;
    protected SingleActionListener mClickHandler;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The view arguments are stored in the order they are declared.
     */
    protected CourseResultsBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , RecyclerView resultsList
        , CoordinatorLayout coordinator
        , ImageView imageOne
        , ImageView imageTwo
        , TextView textOne
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , ImageView imageSix
        , TextView textTwo
        , TextView textThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.resultsList = resultsList;
        this.coordinator = coordinator;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    // getters
    public CourseSearch getSearchResults() {
        // Returns the value last stored by the subclass setter, or null before any was set.
        return mSearchResults;
    }

    // setters
    public abstract void setSearchResults(CourseSearch SearchResults);
    /**
     * The subclass decides how each new value marks the binding for rebinding.
     */
    public abstract void setResultsAdapter(CourseSearchResultView ResultsAdapter);
    public abstract void setCourseLevel(Resource CourseLevel);
    public abstract void setPageNumber(Integer PageNumber);
    public abstract void setClickHandler(SingleActionListener ClickHandler);

}
