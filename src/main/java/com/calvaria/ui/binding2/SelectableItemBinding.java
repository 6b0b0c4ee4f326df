/*
 * Binds a selectable label with a trailing icon. The text and selected state go to a
 * SelectableTextView, the hidden flag controls the icon, and taps on the text call an
 * ActionCallback. Each setter sets its own dirty bit, so executeBindings touches only the views
 * whose inputs changed, and bit 0x10 forces all of them. Null Booleans are treated as false.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectableItemBinding  extends SelectableItemBaseBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final android.util.SparseIntArray viewIds = null;

    // dirty bits: 0x1 selected, 0x2 item, 0x4 text, 0x8 hidden, 0x10 rebind everything
    private long dirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout rootLayout;
    private final com.calvaria.ui.custom.texts.SelectableTextView textView;
    private final android.widget.ImageView iconView;
private final android.view.View.OnClickListener clickListener;
/**
 * The layout has three bound slots: the root, the text view and the icon. None of them is looked
 * up through an id table.
 */
public SelectableItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
        }
private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.calvaria.ui.custom.texts.SelectableTextView) bindings[1];
        this.textView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // Invalidate all
        invalidateAll();
        }
        /**
         * The item setter is tied to the callback variable id. It notifies that id, and
         * setVariable routes that id here.
         */
        @Override
        public void setItem(com.calvaria.ui.callbacks.basic.ActionCallback item) {
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.callback);
        super.requestRebind();
        }
        @Override
        public void setHidden(Boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.hidden);
        super.requestRebind();
        }
        /**
         * Bit 0x1 limits the next pass to updating the text view's selected state.
         */
        @Override
        public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.selected);
        super.requestRebind();
        }
        @Override
        public void setText(String text) {
        this.text = text;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.text);
        super.requestRebind();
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
        // Bit 0x10 is part of every mask in executeBindings, so the next pass sets the listener,
        // selection, text and icon visibility.
        dirtyFlags = 0x10L;
            }
            requestRebind();
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        /**
         * Calls onAction on the stored ActionCallback if one is set. Position and view are unused,
         * and the selection state is not changed here.
         */
        @Override
        public final void onItemClick(int position, View v) {
        // item
        com.calvaria.ui.callbacks.basic.ActionCallback item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onAction();
        }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // selected
        java.lang.Boolean selected = this.selected;
        // text
        java.lang.String text = this.text;
        // hidden
        java.lang.Boolean hidden = this.hidden;
        // !hiddenUnboxed
        boolean hiddenUnboxed1 = false;
        // selectedUnboxed
        boolean selectedUnboxed = (dirtyFlags & 0x11L) != 0 ? safeUnbox(selected) : false;

        // The icon is shown when hidden is false or null, because safeUnbox turns null into false
        // before the negation. Only an explicit true hides it.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read !hidden
                    hiddenUnboxed1 = safeUnbox(!safeUnbox(hidden));
        }
        // The click listener goes on textView, not on the root, and only during the rebind-all
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.textView.setOnClickListener(this.clickListener);
        }
        // Runs for a selection change or a rebind-all. A null selected is passed on as false.
        if ((dirtyFlags & 0x11L) != 0) {
            this.textView.setItemIsSelected(selectedUnboxed);
        }
        // Mask 0x14 covers a text change or a rebind-all. A null text is passed through unchanged
        // to setText.
        if ((dirtyFlags & 0x14L) != 0) {
            this.textView.setText(text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.iconView, hiddenUnboxed1);
        }
    }

    /**
     * Routes the callback id to setItem and the other ids to their matching setters, and returns
     * false for unknown ids.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.calvaria.ui.BindingVariables.callback == variableId) {
            setItem((com.calvaria.ui.callbacks.basic.ActionCallback) variable);
        } else if (com.calvaria.ui.BindingVariables.hidden == variableId) {
            setHidden((Boolean) variable);
        } else if (com.calvaria.ui.BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (com.calvaria.ui.BindingVariables.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
