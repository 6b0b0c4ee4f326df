/*
 * Binds a FileInfo's name into a label, tints the icon and the label with a color, and sends
 * clicks on the container to the AttachmentAction's onClick. Each setter stores its value in the
 * field inherited from ConversationItemBinding, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under a lock and touches only the views whose inputs
 * changed. The view model is read at click time, and no binding step checks its bit.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.inbox.conversation.view.AttachmentAction;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.file.FileInfo;

public class ColoredIconBindingImpl extends ConversationItemBinding implements ClickListener.OnItemClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView label;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 is the view model, bit 2 the item, bit 4 the color and bit 8 a full invalidation. The
     * masks in executeBindings combine these: 0xa is item or full, and 0xc is color or full.
     */
    private long mDirtyFlags = -1L;

    public ColoredIconBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the container at index 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColoredIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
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
            // Bit 8 alone passes every mask in executeBindings, so this one assignment makes every
            // view refresh.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable FileInfo Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setColor(@Nullable Integer Color) {
        // Null is accepted here; safeUnbox later turns it into 0.
        this.color = Color;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AttachmentAction ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AttachmentAction localViewModel = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (localViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            localViewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        FileInfo item1 = item;
        // color
        Integer color1 = color;
        // item.name
        String itemName = null;
        // unboxed color
        int colorValue = 0;

        // For example, setItem alone leaves the flags at 2: 2 & 0xa is nonzero, so the name is
        // read, while 2 & 0xc is zero, so the color work is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item1 != null) {
                // read item.name
                itemName = item1.getName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null color unboxes to 0, so the tint and the text color are set from 0 rather than
            // left unchanged.
            colorValue = ViewDataBinding.safeUnbox(color1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // image tint needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Below API 21 only the label receives the color, and the icon keeps its untinted
                // image.
                this.icon.setImageTintList(Converters.convertColorToColorStateList(colorValue));
            }
            this.label.setTextColor(colorValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, itemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 31 is the item, 63
        // the color and 202 the view model.
        if (31 == variableId) {
            setItem((FileInfo) variable);
        } else if (63 == variableId) {
            setColor((Integer) variable);
        } else if (202 == variableId) {
            setViewModel((AttachmentAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
