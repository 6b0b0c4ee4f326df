/*
 * Abstract data binding base that keeps four views passed in by a subclass constructor and
 * declares setters for six bound variables. The view fields are final and set once when the
 * binding is built. The variable fields are protected so a subclass's setters can store values
 * that its binding pass then reads.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.SaveListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.SaveState;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Base binding of the profile editor screen: a toolbar, the container the editor fragment goes
 * into and a save footer; receives the title, the loaded profile, the save state and the actions.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean visible;

    protected SaveListener listener;

    protected Resource viewState;

    protected SingleActionListener callbacks;

    protected SaveState model;

    protected String title;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. The four views must already be resolved by the caller, since they are stored as they
     * are.
     */
    protected ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                   FrameLayout container, CoordinatorLayout coordinator,
                                   FrameLayout footer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.coordinator = coordinator;
        this.footer = footer;
        this.toolbar = toolbar;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setListener(@Nullable SaveListener listener);

    public abstract void setViewState(@Nullable Resource viewState);

    public abstract void setCallbacks(@Nullable SingleActionListener callbacks);

    public abstract void setModel(@Nullable SaveState model);

    public abstract void setTitle(@Nullable String title);
}
