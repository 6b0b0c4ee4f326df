/*
 * Binds the keyword search screen. The text field is two-way bound to query, the clear button is
 * routed to the handler's onCancel, and a loading row and a results list are shown depending on
 * the view state and on whether a query is present. Setters and the text watcher set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots those bits and refreshes only
 * the affected views. Typing feeds the new text back through setQuery, whose rebind writes that
 * same text into the field.
 */
package com.calvaria.jobsearch.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.keyword.OnCancelListener;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.jobsearch.IdRes;

public class KeywordSearchFieldBinding extends KeywordSearchBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    // Two-way binding: pushes the typed text back into the query variable.
    private InverseBindingListener searchInputTextChanged = new InverseBindingListener() {

        // Reads the field's current text and stores it through setQuery, which marks 0x4 so that
        // visibility is recomputed against the new text.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            KeywordSearchFieldBinding bindingWidget = KeywordSearchFieldBinding.this;
            String previousQuery = bindingWidget.query;
            if (bindingWidget != null) {
                bindingWidget.setQuery(text);
            }
        }
    };

    /**
     * Bits of pending change: 0x1 handler, 0x4 query, 0x8 viewState and 0x10 full refresh. The
     * bits 0x20 to 0x100 are set only on the local copy inside executeBindings, to record which
     * status branch was taken.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The loading row is shown only while the state is LOADING and the query is non-empty.
     */
    @NonNull
    private final LinearLayout loadingRow;

    /**
     * This is the only listener, with source id 1, which is why onItemClick ignores the id.
     */
    @NonNull
    private final View.OnClickListener clearListener;

    static {
        // There are no included layouts; only the toolbar is found by id, in slot 5 of 6.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(IdRes.toolbar,
                5);
    }

    public KeywordSearchFieldBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        6,
                        INCLUDES,
                        VIEWS_WITH_IDS));
    }

    @Override
    public void setKeywordHandler(@Nullable
            OnCancelListener KeywordHandler) {
        this.keywordHandler = KeywordHandler;
        synchronized (this) {
            // Bit 0x1 is tested by no mask in executeBindings, because the handler is read only
            // when the clear button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable
            Resource ViewState) {
        this.viewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    public void setQuery(@Nullable
            String Query) {
        this.query = Query;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.query);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int
            fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        OnCancelListener keywordHandler = this.keywordHandler;
        boolean hasKeywordHandler = (keywordHandler != null);
        if (hasKeywordHandler) {
            keywordHandler.onCancel();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String query = this.query;
        Resource viewState = this.viewState;
        long statusDirtyFlags = dirtyFlags & 0x1cL;
        boolean showLoadingRow = false;
        boolean viewStateIsLoading;
        boolean viewStateIsSuccess;
        if (statusDirtyFlags != 0) {
            ResourceStatus viewStateStatus;
            if (viewState != null) {
                viewStateStatus = viewState.getStatus();
            } else {
                viewStateStatus = null;
            }
            viewStateIsLoading = (viewStateStatus == ResourceStatus.LOADING);
            viewStateIsSuccess = (viewStateStatus == ResourceStatus.SUCCESS);
            if (statusDirtyFlags != 0) {
                dirtyFlags |= viewStateIsLoading ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= viewStateIsSuccess ? 0x40L : 0x20L;
            }
        } else {
            viewStateIsSuccess = false;
            viewStateIsLoading = false;
        }
        // The query is only read when the state is loading (0x100) or success (0x40).
        boolean hasQuery;
        if ((dirtyFlags & 0x140L) != 0) {
            hasQuery = !TextUtils.isEmpty(query);
        } else {
            hasQuery = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x1cL;
        boolean showResults;
        if (visibilityDirtyFlags != 0) {
            // showLoadingRow keeps its false default for every status except LOADING.
            showResults = viewStateIsSuccess ? hasQuery : false;
            if (viewStateIsLoading) {
                showLoadingRow = hasQuery;
            }
        } else {
            showResults = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse-binding listener is passed; the three other watcher hooks are null.
            clearButton.setOnClickListener(clearListener);
            TextViewBindingAdapter.setTextWatcher(searchInput,
                    null,
                    null,
                    null,
                    searchInputTextChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the field already holds the same
            // text. Echoing a typed query back therefore does not reset the cursor or retrigger
            // the watcher.
            TextViewBindingAdapter.setText(searchInput,
                    query);
        }
        if (visibilityDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(loadingRow,
                    showLoadingRow);
            BindingAdapters.setVisibleOrGone(resultsList,
                    showResults);
        }
    }

    /**
     * Resolves slots 0 to 5 as the root, clear button, input, loading row, results list and
     * toolbar. The listener must exist before invalidateAll so that the first pass can attach it.
     */
    private KeywordSearchFieldBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] object) {
        super(bindingComponent,
                root,
                0,
                ((ImageView) (object[1])),
                ((EditText) (object[2])),
                ((RecyclerView) (object[4])),
                ((Toolbar) (object[5])));
        clearButton.setTag(null);
        searchInput.setTag(null);
        rootLayout = ((ConstraintLayout) (object[0]));
        rootLayout.setTag(null);
        loadingRow = ((LinearLayout) (object[3]));
        loadingRow.setTag(null);
        resultsList.setTag(null);
        setRootTag(root);
        clearListener = new PositionClickListener(this,
                1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setKeywordHandler((OnCancelListener) variable);
        }
        else if (BindingVariables.viewState == variableId) {
            setViewState((Resource) variable);
        }
        else if (BindingVariables.query == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
