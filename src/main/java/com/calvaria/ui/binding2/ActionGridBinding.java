/*
 * Binds a grid of share buttons. The setters store values in fields inherited from
 * ToggleItemBaseBinding, set a dirty bit and request a rebind; executeBindings later turns the
 * bits set since the last pass into visibility changes and, on a full rebind, into click
 * listeners. Taps come back through onItemClick, which reads the current item at tap time and
 * calls one of its callbacks, so replacing the item needs no view work. The lock on this object
 * lets setters run on another thread while executeBindings takes and clears the bits in one step.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.views.share.GridCallbacks;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ActionGridBinding extends
    ToggleItemBaseBinding implements
        IndexClickListener.ItemClickHandler {

    /**
     * One bit per variable: 0x1 item, 0x2 and 0x4 the two toggle setters, 0x8 enabled, 0x10 full
     * rebind. It starts with every bit set. The constructor's invalidateAll then replaces it with
     * 0x10, which every mask tested in executeBindings contains, so the first pass binds
     * everything.
     */
    private long dirtyFlags = -1L; // = -1

    /**
     * View from slot 0 of the bindings array; it gets neither a listener nor a visibility rule.
     */
    private final LinearLayout firstButton;
    private final LinearLayout secondButton;
    private final ImageView firstIcon;
    private final LinearLayout thirdButton;
    private final ImageView thirdIcon;
    private final FrameLayout fourthButton;
    private final FrameLayout fifthButton;
    private final FrameLayout sixthButton;
    /**
     * Each listener is made once in the constructor, with this object as handler and an index that
     * matches one case of onItemClick. The field names don't follow the index: firstListener
     * carries index 1 and is put on secondButton.
     */
    private final View.OnClickListener sixthListener;
    private final View.OnClickListener thirdListener;
    private final View.OnClickListener fourthListener;
    private final View.OnClickListener firstListener;
    private final View.OnClickListener secondListener;

    public ActionGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 8 views. No included layouts or id-only
        // views are listed, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable GridCallbacks item) {
        this.item = item;
        synchronized (this) {
            // No mask in executeBindings contains bit 0x1, because the item is only read inside
            // onItemClick; this rebind therefore changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setHidden(@Nullable Boolean hidden) {
        this.selected = hidden;
        synchronized (this) {
          // The bit is ORed in under the lock, so it adds to any bits a pending pass has not yet
          // consumed.
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.hidden = selected;
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.hidden);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the 0x10 bit alone is enough, because every branch in
                // executeBindings also tests it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        switch(flag) {
            case 1: {
                GridCallbacks handler = item;
                // item != null
                boolean callbackJavaLangObjectNull = (handler) != (null);
                if (callbackJavaLangObjectNull) {
                    handler.onCalvariaClick();
                }
                break;
            }
            case 2: {
                GridCallbacks handler = item;
                // item != null
                boolean callbackJavaLangObjectNull = (handler) != (null);
                if (callbackJavaLangObjectNull) {
                    handler.onCalvariaMessageClick();
                }
                break;
            }
            case 3: {
                GridCallbacks handler = item;
                // item != null
                boolean callbackJavaLangObjectNull = (handler) != (null);
                if (callbackJavaLangObjectNull) {
                    handler.onFacebookClick();
                }
                break;
            }
            case 4: {
                GridCallbacks handler = item;
                // item != null
                boolean callbackJavaLangObjectNull = (handler) != (null);
                if (callbackJavaLangObjectNull) {
                    handler.onLinkedinClick();
                }
                break;
            }
            case 5: {
                GridCallbacks handler = item;
                // item != null
                boolean callbackJavaLangObjectNull = (handler) != (null);
                if (callbackJavaLangObjectNull) {
                    handler.onMoreClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs while views are being
        // updated sets a fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one snapshot.
        java.lang.Boolean javaLangBooleanSelected = this.selected;
        java.lang.Boolean javaLangBooleanHidden = this.hidden;
        java.lang.Boolean javaLangBooleanEnabled = this.enabled;

        boolean javaLangBooleanSelectedText = false;
        boolean androidxDatabindingViewDataBindingSafeUnbox4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabled = false;

        // 0x1e matches any bit except the item bit. Each value is unboxed only when its bit is
        // set, and safeUnbox turns a null Boolean into false. Example: after setEnabled(true)
        // alone the bits are 0x8, so only the 0x18 branch unboxes and only fifthButton is updated
        // below.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                    // read ViewDataBinding.safeUnbox(selected)
                    androidxDatabindingViewDataBindingSafeUnbox4 = ViewDataBinding.safeUnbox(javaLangBooleanSelected);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                    // read ViewDataBinding.safeUnbox(hidden)
                    javaLangBooleanSelectedText = ViewDataBinding.safeUnbox(javaLangBooleanHidden);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    // read ViewDataBinding.safeUnbox(enabled)
                    androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabled = ViewDataBinding.safeUnbox(javaLangBooleanEnabled);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setVisibleOrGone(this.secondButton, javaLangBooleanSelectedText);
            BindingAdapters.setVisibleOrGone(this.firstIcon, javaLangBooleanSelectedText);
        }
        // Listeners never change, so they are attached only on a full rebind. Index mapping:
        // secondButton 1, thirdButton 2, fourthButton 3, fifthButton 4, sixthButton 5.
        if ((dirtyFlags & 0x10L) != 0) {
            this.secondButton.setOnClickListener(firstListener);
            this.thirdButton.setOnClickListener(secondListener);
            this.fourthButton.setOnClickListener(thirdListener);
            this.fifthButton.setOnClickListener(fourthListener);
            this.sixthButton.setOnClickListener(sixthListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setVisibleOrGone(this.thirdButton, androidxDatabindingViewDataBindingSafeUnbox4);
            BindingAdapters.setVisibleOrGone(this.thirdIcon, androidxDatabindingViewDataBindingSafeUnbox4);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibleOrGone(this.fifthButton, androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabled);
        }
    }

    private ActionGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.firstButton = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.firstButton.setTag(null);
        this.secondButton = (LinearLayout) bindings[1];
        this.secondButton.setTag(null);
        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.thirdButton = (LinearLayout) bindings[3];
        this.thirdButton.setTag(null);
        this.thirdIcon = (ImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.fourthButton = (FrameLayout) bindings[5];
        this.fourthButton.setTag(null);
        this.fifthButton = (FrameLayout) bindings[6];
        this.fifthButton.setTag(null);
        this.sixthButton = (FrameLayout) bindings[7];
        this.sixthButton.setTag(null);
        setRootTag(root);
        // listeners
        sixthListener = new IndexClickListener(this, 5);
        thirdListener = new IndexClickListener(this, 3);
        fourthListener = new IndexClickListener(this, 4);
        firstListener = new IndexClickListener(this, 1);
        secondListener = new IndexClickListener(this, 2);
        // Runs last so the first rebind finds every view and listener field already assigned.
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the four variable ids handled here. Any other id returns false
        // without touching state, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setItem((GridCallbacks) variable);
        } else if (BindingVariables.selected == variableId) {
            setHidden((Boolean) variable);
        } else if (BindingVariables.hidden == variableId) {
            setSelected((Boolean) variable);
        } else if (BindingVariables.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
