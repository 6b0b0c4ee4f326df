/*
 * Binds a connections list screen onto views declared by the superclass, plus an included
 * loading-state layout. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings uses the load result and the count to choose between showing the list and the
 * empty panel, and passes the callback, message and state to the included binding. At the end of
 * the same pass it runs that binding's pending work. The connections callback is not bound to any
 * view; a click on the button reaches onItemClick, which runs whichever callback is set at that
 * moment.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.R;
import com.calvaria.connections.ActionCallback;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ConnectionsFragmentBinding extends ListFragmentBinding  implements ClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven binding slots; the root in slot 0 includes the loading_state layout, whose binding
        // lands in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"loading_state"}, new int[]{6}, new int[]{R.layout.loading_state});
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final MaterialButton mboundView5;
    @Nullable
    private final StatefulItemBaseBinding mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    // binding state - presentation
    private long mDirtyFlags = -1L;

    public ConnectionsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ConnectionsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.container.setTag(null);
        this.list.setTag(null);
        this.mboundView6 = (StatefulItemBaseBinding) bindings[6];
        // Registers the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        // The include is invalidated as well, so its views are also rebuilt on the next pass.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // a variable that affects the visibilities of views
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setConnections(@Nullable ActionCallback Connections) {
        this.mConnections = Connections;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setLoadResult(@Nullable Resource LoadResult) {
        this.mLoadResult = LoadResult;
        synchronized(this) {
            // a variable that affects the visibilities of views
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // a variable that affects the visibilities of views
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }
    @Override
    public void setAdapterItem(@Nullable SingleActionListener AdapterItem) {
        this.mAdapterItem = AdapterItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time; when no callback is set, the click does nothing.
        final ActionCallback connectionsGet = mConnections;
        // verify that the callback's data exists
        final boolean dataHasValues = connectionsGet != null;
        if (dataHasValues) {
            connectionsGet.run();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean enabledGet = mEnabled;
        final SingleActionListener adapterItemGet = mAdapterItem;
        final Integer countGet = mCount;
        final String titleGet = mTitle;
        final Resource loadResultGet = mLoadResult;
        // 0x42 means enabled or full rebind; a null enabled unboxes to false.
        final boolean enabledGetJavaLangBooleanEnabled = (dirtyFlags & 0x42L) != 0 ? ViewDataBinding.safeUnbox(enabledGet) : false;
        // 0x68 covers count, load result and full rebind, which are the inputs to the list and
        // empty-panel visibility.
        final long loadStateFlags = dirtyFlags & 0x68L;
        boolean countIsZero = true;
        boolean loadResultIsSuccess;
        if (loadStateFlags != 0) {
            // A null result has no status and counts as not successful.
            loadResultIsSuccess = (loadResultGet != null ? loadResultGet.getStatus() : null) == ResourceStatus.SUCCESS;
            if (loadStateFlags != 0) {
                // 0x100/0x400 follow a successful load, 0x80/0x200 any other state
                if (loadResultIsSuccess) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
        } else {
            loadResultIsSuccess = false;
        }
        boolean countIsNonZero;
        // 0x500 can be set only after a successful load; a null count unboxes to 0.
        if ((0x500L & dirtyFlags) != 0) {
            final int countJavaLangIntegerCount = ViewDataBinding.safeUnbox(countGet);
            countIsNonZero = (dirtyFlags & 0x400L) != 0 && countJavaLangIntegerCount != 0;
            // countIsZero stays true only when the load succeeded and the count is 0.
            if ((dirtyFlags & 0x100L) == 0 || countJavaLangIntegerCount != 0) {
                countIsZero = false;
            }
        } else {
            countIsNonZero = false;
            countIsZero = false;
        }
        final long visibilityFlags = dirtyFlags & 0x68L;
        boolean showList;
        boolean showEmpty;
        if (visibilityFlags != 0) {
            // Example: SUCCESS with count 3 shows the list and hides the empty panel, and SUCCESS
            // with count 0 does the reverse. Any other status, or a null result, hides both.
            showList = loadResultIsSuccess ? countIsNonZero : false;
            showEmpty = !loadResultIsSuccess ? false : countIsZero;
        } else {
            showEmpty = false;
            showList = false;
        }

        if (visibilityFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.list, showList);
            BindingAdapters.setVisibleOrGone(this.mboundView3, showEmpty);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44: the adapter item becomes the included binding's callback.
            this.mboundView6.setCallback(adapterItemGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The message and the button listener never change, so they are set only on a full
            // rebind.
            this.mboundView6.setMessage(this.getRoot().getResources().getString(R.string.loading_connections));
            this.mboundView5.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60: the include receives the result as it is, even when it is null.
            this.mboundView6.setState(loadResultGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The panel in slot 4 is shown only while enabled is true.
            BindingAdapters.setVisibleOrGone(this.mboundView4, enabledGetJavaLangBooleanEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setTitle(titleGet);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.mboundView6);
    }

    /**
     * Unknown ids return false; the known ids are the ones each setter passes to
     * notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setEnabled((Boolean) variable);
        } else if (202 == variableId) {
            setConnections((ActionCallback) variable);
        } else if (374 == variableId) {
            setLoadResult((Resource) variable);
        } else if (375 == variableId) {
            setCount((Integer) variable);
        } else if (377 == variableId) {
            setAdapterItem((SingleActionListener) variable);
        } else if (476 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
