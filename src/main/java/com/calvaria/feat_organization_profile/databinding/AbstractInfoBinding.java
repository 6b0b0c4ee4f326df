/*
 * Declares the bindable state and the one exposed view for a layout that shows an event's contact
 * details. A concrete subclass such as InfoDetailBinding implements the setters, marks what
 * changed and pushes the values into views when bindings execute.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.old.info.events.EventOpenListener;
import com.calvaria.model.attendee.Event;

public abstract class AbstractInfoBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected Event contact;
    @Bindable
    @Nullable
    protected String firstName;
    @Bindable
    @Nullable
    protected String lastName;
    @Bindable
    @Nullable
    protected String phone;
    /**
     * Holds the listener passed to setListener. The subclass reads it only when a click arrives,
     * not at bind time.
     */
    @Bindable
    @Nullable
    protected EventOpenListener address;
    @NonNull
    public final FrameLayout container;

    protected AbstractInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setContact(@Nullable Event contact);

    public abstract void setFirstName(@Nullable String firstName);

    public abstract void setLastName(@Nullable String lastName);

    public abstract void setListener(@Nullable EventOpenListener listener);

    public abstract void setPhone(@Nullable String phone);
}
