/*
 * Binds a tile made of a container, an icon and a label to a category, a checked flag and a
 * selection listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The checked flag drives the container background, label color and
 * icon tint, and the category drives the icon and label content. A container click runs onAction,
 * which passes the current category to the listener.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.ui.binding.BindingAdapters;

public class CheckableImageItemBinding extends CheckableImageBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout container;
    private final TextView label;
    // listeners
    private final View.OnClickListener clickListener;

    public CheckableImageItemBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views: the private constructor
        // casts slot 0 as the container, 1 as the icon and 2 as the label. The layout has no
        // includes and no id-only views, so both static tables are null.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckableImageItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        // The binding tags are only needed while mapBindings finds the views, so they are cleared
        // once each view is captured.
        this.icon.setTag(null);
        container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        container.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets up every view, including
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the setup bit. Because executeBindings tests masks 0xa and 0xc, setting 8
            // alone still runs all three branches: 8 & 0xa = 8 and 8 & 0xc = 8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setListener(com.calvaria.feat_onboarding.categories.adapter.OnOptionSelectedListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Only the listener bit is set, and executeBindings has no branch for 0x1 because
            // onAction reads this.listener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setValue(OnboardingCategory Value) {
        this.value = Value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags inside the lock means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // checked
        java.lang.Boolean checked = this.checked;
        // value
        com.calvaria.model.onboarding.OnboardingCategory value = this.value;
        // safeUnbox(checked)
        boolean checkedBoolean = false;
        // container background for the checked state
        android.graphics.drawable.Drawable labelContainerBackgroundCheckableImageItemAndroidDra = null;
        // label text color for the checked state
        int labelContainerBackgroundCheckableImageItemAndroidTex = 0;
        // icon tint for the checked state
        int iconContainerBackgroundCheckableImageItemTint = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null checked into false, so an unset state renders as unchecked.
            checkedBoolean = safeUnbox(checked);
            if (checkedBoolean) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (checkedBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: checked true picks checkable_checked for both the label color and the icon
            // tint, and bg_checkable_checked for the container. False picks checkable_text,
            // checkable_icon and bg_checkable.
            labelContainerBackgroundCheckableImageItemAndroidTex = getColorFromResource(this.label, checkedBoolean ? R.color.checkable_checked : R.color.checkable_text);
            labelContainerBackgroundCheckableImageItemAndroidDra = AppCompatResources.getDrawable(this.container.getContext(), checkedBoolean ? R.drawable.bg_checkable_checked : R.drawable.bg_checkable);
            iconContainerBackgroundCheckableImageItemTint = getColorFromResource(this.icon, checkedBoolean ? R.color.checkable_checked : R.color.checkable_icon);
        }
        // Mask 0xc covers value (0x4) and setup (0x8), so the icon and label content refresh only
        // when the category changes or on the first pass.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setIconForCategory(this.icon, value);
            BindingAdapters.setCategoryLabel(this.label, value);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setTint(this.icon, iconContainerBackgroundCheckableImageItemTint);
            ViewBindingAdapter.setBackground(this.container, labelContainerBackgroundCheckableImageItemAndroidDra);
            this.label.setTextColor(labelContainerBackgroundCheckableImageItemAndroidTex);
        }
        // The click listener is attached on the setup pass only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
    // callback impls

    @Override
    public final void onAction(int arg0, View arg1) {
        com.calvaria.feat_onboarding.categories.adapter.OnOptionSelectedListener listener = this.listener;
        com.calvaria.model.onboarding.OnboardingCategory value = this.value;
        // With no listener a click does nothing. The category passed on may itself be null if
        // setValue was never called.
        boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {
            listener.onOptionSelected(value);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): checked
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to the matching setter and returns false for any id this layout
        // does not bind, leaving state untouched.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.calvaria.feat_onboarding.categories.adapter.OnOptionSelectedListener) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.value == variableId) {
            setValue((OnboardingCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
