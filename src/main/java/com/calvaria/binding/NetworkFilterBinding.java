/*
 * Declares the base binding for a filter bar: a RadioGroup holding a network button and a
 * connections button, exposed as public final fields so callers can reach them directly. It
 * declares no variables.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class NetworkFilterBinding extends ViewDataBinding {

    public final RadioButton buttonConnections;

    public final RadioButton buttonNetwork;

    public final RadioGroup filterGroup;

    protected NetworkFilterBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton buttonConnections, RadioButton buttonNetwork, RadioGroup filterGroup) {
        super(bindingComponent, root, localFieldCount);
        this.buttonConnections = buttonConnections;
        this.buttonNetwork = buttonNetwork;
        this.filterGroup = filterGroup;
    }
}
