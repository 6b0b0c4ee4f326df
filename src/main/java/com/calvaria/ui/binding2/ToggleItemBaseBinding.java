/*
 * Abstract binding base for a toggle item. It stores nullable selected, hidden and enabled flags
 * and a GridCallbacks item, each set through an abstract setter, and declares no views.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBaseBinding extends ViewDataBinding {
// variables
    protected  Boolean selected;
    protected  Boolean hidden;
    protected  com.calvaria.ui.views.share.GridCallbacks item;
    protected  Boolean enabled;
protected ToggleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(com.calvaria.ui.views.share.GridCallbacks item);
    public abstract void setHidden(Boolean hidden);
    public abstract void setSelected(Boolean selected);
    public abstract void setEnabled(Boolean enabled);
}
