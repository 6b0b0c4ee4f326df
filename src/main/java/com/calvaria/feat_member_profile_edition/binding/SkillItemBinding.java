/*
 * Binds one skill row: the skill's name goes into a TextView, and a click anywhere on the row's
 * root layout calls SkillRemovalListener.onRemove. setSkillsItem marks bit 0x2 so the next
 * executeBindings pass re-reads the name, while the listener set by setSkillsListener is read only
 * by onItemClicked at click time. The constructor gives the root a PositionClickListener and calls
 * invalidateAll, whose 0x4 bit makes the first pass install that listener and set the name.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.feat_member_profile_edition.skills.SkillRemovalListener;
import com.calvaria.model.profile3.Skill;

public class SkillItemBinding extends SkillsSectionBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public SkillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root layout and the name TextView; there are no
        // includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the new model used for binding
     * @param skill New value for the property
     */
    @Override
    public void setSkillsListener(@Nullable SkillRemovalListener skill) {
        this.mSkills = skill;
        synchronized(this) {
            // Bit 0x1 drives no view update; a new listener takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.listener);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param skillsItem New value for the property
     */
    @Override
    public void setSkillsItem(@Nullable Skill skillsItem) {
        this.mProfileItem = skillsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.skillsItem);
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
    /**
     * invalidates all local bindings
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 replaces earlier bits and is part of both masks in executeBindings, so the next
            // pass reapplies the click listener and the name.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClicked(int id, @NonNull android.view.View view) {
        // A null listener makes the click do nothing; the id is not checked because the root is
        // the only view given this handler.
        SkillRemovalListener listener = mSkills;

        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onRemove();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during the pass
            // marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextName = null;
        Skill profileItem = mProfileItem;

        // Mask 6 is 0x2 | 0x4, an item change or a full refresh. Example: setSkillsItem(null)
        // leaves titleTextName null, which clears the row's text.
        if ((dirtyFlags & 6) != 0) {
            if (profileItem != null) {
                titleTextName = profileItem.getName();
            }
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): skillsItem
        flag 2 (0x4L): null
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private SkillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the row's root and slot 1 its name view; setTag(null) clears the tags used to
        // find them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        // invalidate all to trigger first binding
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.calvaria.feat_member_profile_edition.BindingIds.listener == variableId) {
            setSkillsListener((SkillRemovalListener) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.skillsItem == variableId) {
            setSkillsItem((Skill) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
