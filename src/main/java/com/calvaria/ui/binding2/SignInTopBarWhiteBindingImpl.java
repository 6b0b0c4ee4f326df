/*
 * Binds a top bar with an icon and a label, each of which forwards taps to the stored
 * ActionListener. setHandler only records the listener and sets a bit. executeBindings attaches
 * the two fixed click listeners on a full rebind, and onItemClick reads the handler at tap time,
 * so swapping the handler needs no view update.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.image.ActionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class SignInTopBarWhiteBindingImpl extends
        BaseSelectionBinding implements
            IndexClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 handler, 0x2 full rebind; executeBindings tests only 0x2.
     */
    private long dirtyFlags = -1; // = -1

    private final LinearLayout rootLayout;
    private final View.OnClickListener iconListener;
    private final View.OnClickListener labelListener;

    public SignInTopBarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void setHandler(@Nullable ActionListener handler) {
        this.handler = handler;
        synchronized (this) {

            // The next pass clears the handler bit without any view work.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.callback);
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
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        switch(flag) {
            case 1: {
                ActionListener handler = this.handler;
                // handler != null
                boolean callbackJavaLangObjectNull = (handler)!= (null);
                if (callbackJavaLangObjectNull) {
                    handler.onPrimaryClick();
                }
                break;
            }
            case 2: {
                ActionListener handler = this.handler;
                // handler != null
                boolean callbackJavaLangObjectNull = (handler)!= (null);
                if (callbackJavaLangObjectNull) {
                    handler.onSecondaryClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // iconView receives the index-2 listener and labelView the index-1 listener. A tap on the
        // icon therefore reaches onSecondaryClick, and a tap on the label reaches onPrimaryClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(labelListener);
            this.labelView.setOnClickListener(iconListener);
        }
    }


    private SignInTopBarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[3]);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        iconListener = new IndexClickListener(this, 1);
        labelListener = new IndexClickListener(this, 2);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps the container and badge ids to slots 3 and 4 so that mapBindings fills those slots
        // for the base class constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.container, 3);
        viewsWithIds.put(ViewIds.badge, 4);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the callback id is accepted, and it is routed to setHandler; any other id returns
        // false.
        boolean variableSet = true;
        if (BindingVariables.callback == variableId) {
            setHandler((ActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
