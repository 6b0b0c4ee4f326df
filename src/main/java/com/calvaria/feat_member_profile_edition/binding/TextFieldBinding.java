/*
 * Binds a scrollable editor whose single EditText is kept in step with the inherited text field
 * both ways: setText pushes a string into the view, and a text watcher installed on the first pass
 * calls setText with whatever the user types. A Boolean set through setFlag shows or hides the
 * inner container. Setters OR a bit into mDirtyFlags and request a rebind, and executeBindings
 * applies only the parts whose bits are set.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextFieldBinding extends BaseTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout container;
    /**
     * Runs after each edit of editText and stores its text through setText, which marks bit 0x1.
     * The following pass writes the same string back, and TextViewBindingAdapter.setText leaves an
     * unchanged view alone, so the round trip ends there.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the text binding on editText
            String textValue = TextViewBindingAdapter.getTextString(TextFieldBinding.this.editText);
            String text = TextFieldBinding.this.text;
            boolean textJavaLangObjectNull = false;
            textJavaLangObjectNull = (TextFieldBinding.this) != (null);
            if (textJavaLangObjectNull) {
                TextFieldBinding.this.setText(textValue);
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): flag
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // textView is located by its id and placed in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.textView, 3);
    }

    public TextFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the scroll view, editText, the container and textView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Clear the tags mapBindings used to find the bound views.
        this.editText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding
        this.invalidateAll();
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.text);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.flag);
        super.requestRebind();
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
            // 0x4 replaces earlier bits and is in every mask, so the next pass rewrites the text,
            // reinstalls the watcher and reapplies the container's visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the flags under the lock so changes made during the pass get their
            // own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean showContainer = false;
        java.lang.Boolean flag = this.flag;

        // Mask 0x6 is a flag change or a full refresh, and a null flag unboxes to false, which
        // hides the container. Example: setFlag(TRUE) sets 0x2, so only the visibility is updated
        // and the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            showContainer = ViewDataBinding.safeUnbox(flag);
        }
        // Mask 0x5 is a text change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.editText, text);
        }
        // The watcher is attached only on a full refresh; it reads the binding's fields when
        // called, so it never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , textWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.container, showContainer);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than text or flag, leaving the binding unchanged.
        boolean variableSet = true;
        if (com.calvaria.feat_member_profile_edition.BindingIds.text == variableId) {
            setText((String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.flag == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
