/*
 * Declares the binding base for the keyword search view. The clear button, search input and
 * toolbar are fixed at construction, while the keyword callback and the search text are variables
 * that a subclass stores through the abstract setters.
 */
package com.calvaria.feat_course_search.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_search.keyword.KeywordCallback;

public abstract class KeywordSearchBinding extends ViewDataBinding {

    /**
     * The subclass reads the callback when the clear button is clicked and the text when it
     * rebinds.
     */
    protected KeywordCallback mKeywordModel;
    protected String mSearchText;

    public final ImageView clearButton;
    public final EditText searchInput;
    public final Toolbar toolbar;

    protected KeywordSearchBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView clearButton
        , EditText searchInput
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    // setters
    public abstract void setKeywordModel(KeywordCallback KeywordModel);
    public abstract void setSearchText(String SearchText);

}
