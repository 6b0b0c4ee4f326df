/*
 * Binds a clickable list item whose content area triggers a dismiss callback. The constructor
 * resolves views into fixed slots, builds one indexed click listener and calls invalidateAll, so
 * the first executeBindings attaches that listener. setItem and setVariable only store the
 * callback and schedule a rebind; the click handler reads mItem at click time, so replacing the
 * callback takes effect without touching the listener.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.R;

public class ItemBindingImpl extends ItemBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array; slots 0 and 1, the root frame and the
        // constraint layout, are filled from view tags instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemImage, 2);
        sViewsWithIds.put(R.id.itemSubtitle, 3);
        sViewsWithIds.put(R.id.itemTitle, 4);
    }
    // views
    private final android.widget.FrameLayout frame;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a five-element array, indexes 0 to 4, matching
        // the slots read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // views
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker from the view once it has been captured.
        this.frame.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // binding
        setRootTag(root);
        // listener
        clickListener = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything must be rebound; bit 0x1 is raised by setItem.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(com.calvaria.ui.callbacks.dialog.DismissCallback Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit if one is already set.
            dirtyFlags |= 0x1L;
        }
        // The notified id is BindingVariables.presenter, the same id setVariable routes to
        // setItem.
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int inteacted, android.view.View view) {
        // Read once into a local so a concurrent setItem cannot turn it null between the check and
        // the call; a null callback makes the click a no-op.
        com.calvaria.ui.callbacks.dialog.DismissCallback item = this.mItem;
        if (item != null) {
            item.onDismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock so a setter running during binding
            // raises bits for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a pass with just bit 0x1 changes no
        // view, since the callback is resolved at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintRoot.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setItem((com.calvaria.ui.callbacks.dialog.DismissCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
