/*
 * Binds a recent-search row. A JobSearchBundle model and an Integer position fill two text views,
 * and a ToggleCallbacks listener receives taps. Each setter records a bit in mDirtyFlags and
 * requests a rebind; executeBindings then reads the model and position and updates only the views
 * whose bits are set. Two IndexClickListener instances, one on the root layout and one on
 * secondIcon, route taps back to onItemClick, which reads the listener at tap time.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.toggle.ToggleCallbacks;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class RecentSearchItemLayoutBindingImpl extends ImagePairBase implements IndexClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout constraintRoot;
    /**
     * Attached to secondIcon with index 2, the source id that onItemClick maps to onDisable.
     */
    private final View.OnClickListener onEditClickListener;
    /**
     * Attached to the root layout with index 1, the source id that onItemClick maps to onEnable.
     */
    private final View.OnClickListener onRemoveClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        RecentSearchItemLayoutBindingImpl.sViewsWithIds.put(ViewIds.icon, 4);
    }

    public RecentSearchItemLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, RecentSearchItemLayoutBindingImpl.sIncludes, RecentSearchItemLayoutBindingImpl.sViewsWithIds));
    }

    @Override
    public void setListener(final ToggleCallbacks listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 is outside every mask executeBindings tests, so a new listener changes no
            // view. It is used only when a tap reads this.listener.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }

    @Override
    public void setModel(final JobSearchBundle model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8. The 0xA and 0xE masks both include it, so a full pass refreshes
            // both texts and reattaches both click listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        boolean b = false;
        Label_0055:
        {
            Label_0033:
            {
                Label_0023:
                {
                    // Source id 1 calls onEnable and id 2 calls onDisable, each only when a
                    // listener is set. Any other id does nothing.
                    if (n != 1) {
                        if (n == 2) {
                            break Label_0023;
                        }
                        break Label_0033;
                    }
                    else {
                        final ToggleCallbacks listener = this.listener;
                        if (listener != null) {
                            b = true;
                        }
                        if (b) {
                            listener.onEnable();
                        }
                    }
                    break Label_0055;
                }
                final ToggleCallbacks listener2 = this.listener;
                if (listener2 != null) {
                    b = true;
                }
                if (b) {
                    listener2.onDisable();
                    return;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final JobSearchBundle model = this.model;
        final Integer position = this.position;
        int t0 = 0;
        // bit 0x2: model, bit 0x4: position, bit 0x8: listeners
        final long n2 = n & 0xAL;
        // n2 keeps the bits that require the primary label: a model change or a full invalidation,
        // but not a position change.
        String primaryLabel;
        String subtitle;
        // Example: after setPosition alone, n is 0x4, so n2 is 0 and primaryLabel stays null.
        // Subtitle and position are still read, so the second text is rebuilt while the first text
        // is left untouched.
        if ((n & 0xEL) != 0x0L) {
            if (n2 != 0x0L && model != null) {
                primaryLabel = model.getPrimaryLabel();
            }
            else {
                primaryLabel = null;
            }
            if (model != null) {
                subtitle = model.getSubtitle();
            }
            else {
                subtitle = null;
            }
            // safeUnbox turns a null position into 0 rather than throwing.
            t0 = ViewDataBinding.safeUnbox(position);
        }
        else {
            primaryLabel = null;
            subtitle = null;
        }
        if ((n & 0x8L) != 0x0L) {
            this.constraintRoot.setOnClickListener(this.onRemoveClickListener);
            this.secondIcon.setOnClickListener(this.onEditClickListener);
        }
        if (n2 != 0x0L) {
            TextViewBindingAdapter.setText(this.firstText, primaryLabel);
        }
        if ((n & 0xEL) != 0x0L) {
            // setJobSearchLabel takes both the subtitle and the position, so a change to either
            // one re-runs it.
            BindingAdapters.setJobSearchLabel(this.secondText, subtitle, t0);
        }
    }

    private RecentSearchItemLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ImageView)array[4], (ImageView)array[3], (TextView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        (this.constraintRoot = (ConstraintLayout)array[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these views. The icon in slot 4 is
        // found through sViewsWithIds instead and is not cleared here.
        this.secondIcon.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.setRootTag(view);
        this.onEditClickListener = (View.OnClickListener)new IndexClickListener((IndexClickListener.ItemClickHandler)this, 2);
        this.onRemoveClickListener = (View.OnClickListener)new IndexClickListener((IndexClickListener.ItemClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the variable id. Unknown ids return false and leave all state as it was.
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setListener((ToggleCallbacks) variable);
        } else if (BindingVariables.position == variableId) {
            setPosition((Integer) variable);
        } else if (BindingVariables.model == variableId) {
            setModel((JobSearchBundle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
