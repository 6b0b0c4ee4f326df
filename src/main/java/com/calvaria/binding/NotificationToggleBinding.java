/*
 * Declares the base binding for a notification setting row with one CheckBox. Subclasses bind a
 * nullable Boolean, the JobAlert the row belongs to, and a ToggleListener handler.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.settings.notifications.ToggleListener;

public abstract class NotificationToggleBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox toggleBox;
    // variables
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected JobAlert mSettingsItem;
    @Bindable
    protected ToggleListener mHandler;

    protected NotificationToggleBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , CheckBox toggleBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleBox = toggleBox;
    }

    /**
     * Takes a boxed Boolean, so null is a possible value besides true and false.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setSettingsItem(@Nullable JobAlert SettingsItem);

    public abstract void setHandler(@Nullable ToggleListener Handler);
}
