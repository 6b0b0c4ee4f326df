/*
 * Binds one advice preview row. Its image and title come from the current item, and a tap on the
 * row container passes that item to the current open handler. Setters mark a dirty bit and request
 * a rebind. executeBindings snapshots and clears the bits, refreshes the image and title for an
 * item change or a full pass, and attaches the click listener only on a full pass.
 */
package com.calvaria.feat_advice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_advice.BR;
import com.calvaria.feat_advice.click.PositionClickListener;
import com.calvaria.feat_advice.list.AdviceOpenListener;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.ui.binding.BindingAdapters;

public class AdvicePreviewItemBindingImpl extends AdviceItemBinding implements PositionClickListener.ClickCallback {
    
    public AdvicePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so all three views are resolved by tag: slot 0 is the container,
        // 1 the image and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setItemCategory(AdvicePreview item) {
        this.itemCategory = item;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so a new item refreshes the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    @Override
    public void setItemHandler(AdviceOpenListener handler) {
        this.itemHandler = handler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1; it only keeps hasPendingBindings true
            // until the next pass, since the handler is read at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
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
            // Bit 0x4 is covered by both masks in executeBindings, so one pass rebuilds every view
            // and attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        AdvicePreview item = this.itemCategory;
        // item.cleanTitle
        String itemCleanTitle = null;
        // item.imageUrl
        String itemImageUrl = null;
        
        // A null item leaves the title and the URL null, and both are still handed to the image
        // loader and the text view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.cleanTitle
                itemCleanTitle = item.getCleanTitle();
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.itemImage, itemImageUrl);
            TextViewBindingAdapter.setText(this.itemTitle, itemCleanTitle);
        }
        // No refresh is needed after a variable change, because onItemClick reads the handler and
        // the item when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg) {
        // item
        AdvicePreview item = this.itemCategory;
        // listener
        AdviceOpenListener handler = this.itemHandler;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is not checked, because mCallback1 is the only listener this binding creates. A
        // null handler drops the tap, and a null item is passed through.
        if((handler != null)) {
           listenerJavaLangObjectNull = true;
        }
        if (listenerJavaLangObjectNull) {
            handler.onAdviceOpen(item);
        }
    }
    
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout container;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * The casts must follow the slots from mapBindings. The image and the title go to the
     * superclass constructor, and the container stays here.
     */
    private AdvicePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.itemTitle.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item feeds setItemCategory and BR.listener feeds setItemHandler; any other id returns
        // false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItemCategory((AdvicePreview) variable);
        }
        else if (BR.listener == variableId) {
            setItemHandler((AdviceOpenListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
