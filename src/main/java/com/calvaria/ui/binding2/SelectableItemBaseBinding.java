/*
 * Abstract binding base for a selectable row. It holds selected and hidden as nullable Booleans,
 * an ActionCallback stored as item, and the label text, each behind an abstract setter. It
 * declares no views of its own.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {
// variables
    protected  Boolean selected;
    protected  Boolean hidden;
    protected  com.calvaria.ui.callbacks.basic.ActionCallback item;
    protected  String text;
protected SelectableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelected(Boolean selected);
    public abstract void setText(String text);
    public abstract void setHidden(Boolean hidden);
    public abstract void setItem(com.calvaria.ui.callbacks.basic.ActionCallback item);
}
