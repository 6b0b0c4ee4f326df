/*
 * Binds the inbox activity's layout: a toolbar, a floating action button and a fragment container.
 * Setters store a value, mark a dirty bit and request a rebind. executeBindings later reads and
 * clears the bits and updates only the views those bits affect. The button's click comes back
 * through onItemClick, which forwards it to the current NavigationListener.
 */
package com.calvaria.feat_inbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvaria.feat_inbox.InboxBR;
import com.calvaria.feat_inbox.InboxIds;
import com.calvaria.feat_inbox.InboxResources;
import com.calvaria.feat_inbox.inbox.NavigationListener;
import com.calvaria.feat_inbox.listeners.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class ActivityInboxBindingImpl extends InboxActivityBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray includedViews;

    static {
        includedViews = new SparseIntArray();
        // The fragment container is located by id and stored at bindings[3], which the constructor
        // passes up as container.
        includedViews.put(InboxIds.fragmentContainer, 3);
    }

    /**
     * Bits are 1 for the view model, 2 for flag and 4 for a full rebind; the starting value of -1
     * marks everything dirty until invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;

    private final FloatingActionButton fab;

    private final View.OnClickListener clickListener;

    public ActivityInboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, includedViews));
    }

    private ActivityInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[1]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fab = (FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The id 1 comes back as the position in onItemClick, where it is not read, since the
        // button is the only click source.
        this.clickListener = new PositionClickListener(this, 1);
        // Ensures the first executeBindings does the full pass that sets the click listener and
        // the toolbar title.
        invalidateAll();
    }

    @Override
    public void setViewModel(NavigationListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(InboxBR.listener);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(InboxBR.flag);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is replaced by the single full-rebind
            // bit.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, final View v) {
        // localize variables for thread safety
        final NavigationListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before setViewModel, or with a null view model, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNavigate();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter running during binding marks
        // them again and gets another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean flag = this.flag;

        // Mask 6 means flag or full rebind. safeUnbox turns a null flag into false, so the button
        // is passed false until a true flag is set.
        final boolean androidDatabindingViewDataBindingSafeUnboxFlag = (6 & dirtyFlags) != 0 && ViewDataBinding.safeUnbox(flag);

        // The view model bit alone refreshes no view, because onItemClick reads this.viewModel at
        // click time.
        if ((dirtyFlags & 4) != 0) {
            this.fab.setOnClickListener(this.clickListener);
            this.toolbar.setTitle(this.toolbar.getResources().getString(InboxResources.toolbarTitle));
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisibleOrGone(this.fab, androidDatabindingViewDataBindingSafeUnboxFlag);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (InboxBR.listener == variableId) {
            setViewModel((NavigationListener) variable);
        } else if (InboxBR.flag == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
