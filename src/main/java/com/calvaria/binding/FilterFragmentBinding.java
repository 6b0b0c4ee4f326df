/*
 * Binds a filter screen's views to four variables (the filter actions, a query string, a loading
 * Resource and an Integer limit) and routes two view clicks back to the filter. Each setter stores
 * its value, marks a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose inputs changed. Clicks go
 * through two ClickListener instances that call onItemClick with ids 1 and 2, which read mFilter
 * when the click happens.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvaria.R;
import com.calvaria.core.filter.FilterItemActions;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;

public class FilterFragmentBinding extends com.calvaria.binding.SearchListBinding implements ClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These entries place the toolbar and search field at indices 9 and 10 of the array the
        // private constructor casts from, the two views located by id rather than by binding slot.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.filter_search, 10);
    }
    // views
    @NonNull
    private final TextView applyButton;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clearListener;
    @Nullable
    private final View.OnClickListener applyListener;

    // bit 0: filter, bit 1: query, bit 2: item, bit 3: limit, bit 4: rebind everything
    private long mDirtyFlags = -1L;
    public FilterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array: indices 0 through 10, all of which the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[7]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[9]
            );
        this.addButton.setTag(null);
        this.resultList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.applyButton = (TextView) bindings[2];
        this.applyButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.emptyText = (TextView) bindings[8];
        this.emptyText.setTag(null);
        this.emptyLayout.setTag(null);
        this.clearIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clearListener = new ClickListener(this, 1);
        this.applyListener = new ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets listeners, visibility, title
        // and empty text from the current variables, which are still null at this point.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable Resource Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is part of the 0x14 mask in executeBindings, which recomputes the loading
            // and success visibility.
            mDirtyFlags |= 0x4L;
        }
        // Passes the same id that setVariable matches to route a value to this setter.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable FilterItemActions Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so no view depends on the filter;
            // onItemClick reads mFilter when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setLimit(@Nullable Integer Limit) {
        this.mLimit = Limit;
        synchronized(this) {
            // Bit 0x8 triggers the 0x18 blocks, which recompute the empty text and its visibility
            // from the limit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            // Bit 0x2 triggers the 0x12 block, which sets titleView's text to the query.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x10 alone is enough because every
            // block in executeBindings also tests that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, @Nullable View view) {
        // Both cases do nothing when no filter has been set, and an id other than 1 or 2 does
        // nothing.
        switch(viewId) {
            case 1: {
                FilterItemActions filter = mFilter;
                if (filter != null) {
                    filter.clear();
                }
                break;
            }
            case 2: {
                FilterItemActions filter = mFilter;
                if (filter != null) {
                    filter.onApply();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called while the views
            // update marks its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String query = mQuery;
        Resource item = mItem;
        ResourceStatus itemFlagStatus = null;
        // item.status == LOADING
        boolean itemFlag = false;
        // item.status == SUCCESS
        boolean itemFlag_ = false;
        Integer limit = mLimit;
        // local boolean androidx.databinding.ViewDataBinding.safeUnbox(limit) != 0
        boolean limitAndroidxDatabindingViewDataBindingSafeUnboxLimitNotEqual0 = false;
        // local integer androidx.databinding.ViewDataBinding.safeUnbox(limit)
        int androidxDatabindingViewDataBindingSafeUnboxLimit = 0;
        // local string limit.toString()
        java.lang.String limitToString = null;

        // 0x14 means an item change or a full rebind. A null item leaves the status null, so both
        // flags are false. For example, status LOADING gives itemFlag true and itemFlag_ false.
        if ((dirtyFlags & 0x14L) != 0) {


                if (item != null) {
                    // read item.status
                    itemFlagStatus = item.getStatus();
                }


                // read item.status == ResourceStatus.LOADING
                itemFlag = (itemFlagStatus) == (ResourceStatus.LOADING);


                // read item.status == ResourceStatus.SUCCESS
                itemFlag_ = (itemFlagStatus) == (ResourceStatus.SUCCESS);
        }
        // 0x18 means a limit change or a full rebind. safeUnbox turns a null limit into 0, so the
        // visibility flag is false and the text stays null. A limit of 3 gives flag true and text
        // "3".
        if ((dirtyFlags & 0x18L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(limit)
                androidxDatabindingViewDataBindingSafeUnboxLimit = ViewDataBinding.safeUnbox(limit);
                // read androidx.databinding.ViewDataBinding.safeUnbox(limit) != 0
                limitAndroidxDatabindingViewDataBindingSafeUnboxLimitNotEqual0 = (androidxDatabindingViewDataBindingSafeUnboxLimit) != (0);
                if (limit != null) {
                    // read limit.toString()
                    limitToString = limit.toString();
                }
        }
        // Listeners are attached only on a full rebind, since both are fixed at construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addButton.setOnClickListener(applyListener);
            this.applyButton.setOnClickListener(clearListener);
        }
        // Every view here except progressBar follows the SUCCESS flag, and progressBar follows
        // LOADING. With any other status or a null item, all of them receive false.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setVisibleOrGone(this.addButton, itemFlag_);
            BindingAdapters.setVisibleOrGone(this.resultList, itemFlag_);
            BindingAdapters.setVisibleOrGone(this.progressBar, itemFlag);
            BindingAdapters.setVisibleOrGone(this.emptyLayout, itemFlag_);
            BindingAdapters.setVisibleOrGone(this.clearIcon, itemFlag_);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, query);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, limitToString);
            BindingAdapters.setVisibleOrGone(this.emptyText, limitAndroidxDatabindingViewDataBindingSafeUnboxLimitNotEqual0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id not listed. A value of the wrong type for a listed id throws
        // ClassCastException at the cast.
        if (162 == variableId) {
            setItem((Resource) variable);
        } else if (202 == variableId) {
            setFilter((FilterItemActions) variable);
        } else if (401 == variableId) {
            setLimit((Integer) variable);
        } else if (476 == variableId) {
            setQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
