/*
 * Binds a row with a title text view, a subtitle text view and a button to three strings and a
 * ListLoadCallback. heading goes to mTitleView, caption to mSubtitleView and subtitle to the
 * button's text, and a tap on the button calls onItemsLoaded. Each setter stores its value and
 * sets its own bit (action 0x1, heading 0x2, caption 0x4, subtitle 0x8) before requesting a
 * rebind. executeBindings redoes only the views whose bit is set. invalidateAll sets 0x10, which
 * every check includes. The callback is read at tap time.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.callbacks.list.ListLoadCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class TextRowBinding extends TextRowBindingBase implements IndexClickListener.ItemClickHandler {

    // views.
    private final RelativeLayout mRoot;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final MaterialButton mButton;

    /**
     * Only the row image is found by ID, in slot 4; the other four views come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    // listeners.
    private final View.OnClickListener mClickListener;

    /**
     * Bit 0x8 is in mask 0x18, so only the button's text is redone.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in no mask, so no view changes. The click handler reads mAction when the tap
     * happens.
     */
    @Override
    public void setAction(ListLoadCallback action) {
        this.mAction = action;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0x14, so only mSubtitleView's text is redone.
     */
    @Override
    public void setCaption(String caption) {
        this.mCaption = caption;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.caption);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in mask 0x12, so only mTitleView's text is redone.
     */
    @Override
    public void setHeading(String heading) {
        this.mHeading = heading;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.heading);
        super.requestRebind();
    }

    public TextRowBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots. Slots 0 to 3 are the tagged root, two text views and the
        // button; slot 4 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the image, from slot 4, goes to the base; the other views stay private here.
        super(bindingComponent, root, 0, (ImageView) bindings[4]);
        // views.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mButton = (MaterialButton) bindings[3];
        this.mButton.setTag(null);

        setRootTag(root);
        // listeners
        this.mClickListener = new IndexClickListener(this, 1);
        invalidateAll();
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
                // 16 is 0x10, the bit shared by all four checks in executeBindings.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A local copy is null-checked, so a tap with no action set does nothing.
        ListLoadCallback action = this.mAction;
        boolean actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
            action.onItemsLoaded();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three strings are read on every pass, but each one is applied only when its mask
        // matches.
        String heading = this.mHeading;
        String caption = this.mCaption;
        String subtitle = this.mSubtitle;


        // After setCaption the flags are 0x4. 0x4 & 0x12 is 0 and 0x4 & 0x18 is 0, while 0x4 &
        // 0x14 is 0x4, so only the caption is written.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, heading);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, caption);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mButton, subtitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only invalidateAll sets 0x10, so the click listener is attached once.
            this.mButton.setOnClickListener(mClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): heading
        flag 2 (0x4L): caption
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rowImage, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Four ids are recognised; the listener id maps to setAction. A wrong value type throws
        // ClassCastException, and any other id returns false.
        if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BindingVariables.listener == variableId) {
            setAction((ListLoadCallback) variable);
        } else if (BindingVariables.caption == variableId) {
            setCaption((String) variable);
        } else if (BindingVariables.heading == variableId) {
            setHeading((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
