/*
 * Binds a job-alert notification row, made of a checkbox and a title label, to an enabled flag, a
 * JobAlert and a ToggleListener. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and refreshes the checkbox state, the label alpha
 * and the label text as needed. Checkbox changes reach onItemChecked through one
 * CheckedChangeListener created in the constructor, which forwards the new state to whichever
 * handler is set at that moment.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.listener.CheckedChangeListener;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.settings.notifications.ToggleListener;

public class JobAlertNotificationItemLayoutBindingImpl extends NotificationToggleBinding implements CheckedChangeListener.OnItemCheckedListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView label;
    // listeners
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkListener;

    // bit 0: handler, bit 1: settingsItem, bit 2: enabled, bit 3: rebind everything
    private long mDirtyFlags = -1L;
    public JobAlertNotificationItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container at 0, checkbox at 1 and label at 2. sViewsWithIds is null, so no
        // view is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobAlertNotificationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.toggleBox.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.checkListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x4 is in the 0xc mask, which refreshes the checked state and the label alpha.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ToggleListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x1. The handler is read when the checkbox changes,
            // so setting it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setSettingsItem(@Nullable JobAlert SettingsItem) {
        this.mSettingsItem = SettingsItem;
        synchronized(this) {
            // Bit 0x2 is in the 0xa mask, which reads the alert title into the label again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemChecked(int viewId, @Nullable CompoundButton view, boolean checked) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        ToggleListener handler = mHandler;

        // With a null handler the change goes nowhere, though the checkbox still keeps its new
        // state.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onChanged(checked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets setters that run during this pass
            // queue their bits for the next one.
            mDirtyFlags = 0;
        }
        JobAlert settingsItem = mSettingsItem;
        Boolean enabled = mEnabled;
        java.lang.String settingsItemTitle = null;
        boolean enabledJavaLangBooleanFalse = false;
        float androidxDatabindingViewDataBindingSafeUnboxEnabledFloat10F5f = 0f;

        // 0xa covers a settingsItem change or a full rebind. A null item leaves the title null,
        // and the label is then given null text.
        if ((dirtyFlags & 0xaL) != 0) {


                if (settingsItem != null) {
                    // read settingsItem.title
                    settingsItemTitle = settingsItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xcL) != 0) {
                if(enabledJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? 1.0f : 0.5f
                androidxDatabindingViewDataBindingSafeUnboxEnabledFloat10F5f = ((enabledJavaLangBooleanFalse) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleBox, enabledJavaLangBooleanFalse);
            // setAlpha is called only when the reported build SDK level is at least 11.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.label.setAlpha(androidxDatabindingViewDataBindingSafeUnboxEnabledFloat10F5f);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Within a full rebind the checked state is written before the listener is attached,
            // so on the first pass the initial state does not reach the handler.
            CompoundButtonBindingAdapter.setListeners(this.toggleBox, checkListener, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.label, settingsItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails the cast.
        if (20 == variableId) {
            setEnabled((Boolean) variable);
        } else if (202 == variableId) {
            setHandler((ToggleListener) variable);
        } else if (229 == variableId) {
            setSettingsItem((JobAlert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
