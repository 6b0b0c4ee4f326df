/*
 * Binds a two-button row to a NotificationSettingsHandler. The constructor captures three views
 * and creates two ClickListener instances with ids 1 and 2. The first rebind attaches them to the
 * buttons, and onItemClick forwards each click to whichever handler is held at that moment.
 * Setting the handler marks a dirty bit but changes no view, because the handler is read only when
 * a click arrives.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationButtonsBinding extends NotificationSettingBinding implements com.calvaria.listener.ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings finds all three through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout buttonRow;
    private final com.google.android.material.button.MaterialButton negativeButton;
    private final com.google.android.material.button.MaterialButton positiveButton;

    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public NotificationButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonRow = (android.widget.RelativeLayout) bindings[0];
        this.buttonRow.setTag(null);
        this.positiveButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.positiveButton.setTag(null);
        this.negativeButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.negativeButton.setTag(null);
        setRootTag(root);
        positiveClickListener = new com.calvaria.listener.ClickListener(this, 1);
        negativeClickListener = new com.calvaria.listener.ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * The handler goes into the superclass field settingItem. Bit 0x1 lies outside the only mask
     * executeBindings tests (0x2), so the rebind that follows does no view work.
     */
    @Override
    public void setNotificationItem(com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler NotificationItem) {
        super.settingItem = NotificationItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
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

    /**
     * Bit 0x2 is the only bit executeBindings acts on, and it is set only here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Id 1 comes from positiveButton and calls onDeactivateClicked; id 2 comes from negativeButton
     * and calls onDismissClicked. A null handler makes either click a no-op.
     */
    @Override
    public final void onItemClick(int callBackId, android.view.View view) {
        switch(callBackId) {
            case 1: {
                com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler notificationItem = this.settingItem;
                boolean notificationItemNotNull = false;


                notificationItemNotNull = (notificationItem) != (null);
                if (notificationItemNotNull) {
                    notificationItem.onDeactivateClicked();
                }
                break;
            }
            case 2: {
                com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler notificationItem = this.settingItem;
                boolean notificationItemNotNull = false;


                notificationItemNotNull = (notificationItem) != (null);
                if (notificationItemNotNull) {
                    notificationItem.onDismissClicked();
                }
                break;
            }
        }
    }
    /**
     * Bits are taken and cleared under the lock. The listeners are attached once per full
     * invalidation and do not depend on the handler.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
        }
    }
    /**
     * Final and created in the constructor, so reattaching them on a later invalidateAll reuses
     * the same objects.
     */
    private final android.view.View.OnClickListener positiveClickListener;
    private final android.view.View.OnClickListener negativeClickListener;

    /**
     * Only id 202 is accepted, matching setNotificationItem's notify id; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (202 == variableId) {
            setNotificationItem((com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
