/*
 * Shows a member's profile completion. setProfile stores the profile and flags it. executeBindings
 * then reads completion and completionSentence: it writes the sentence to a private title view and
 * the number as text to the public name view, and uses the number to tint an icon and set its
 * gravity. Changes are tracked in a two-bit mask guarded by the object's lock.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Three views are found by id at slots 4, 5 and 6. Slots 0 to 3 hold the root, the name
        // text, the icon and the title, out of the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileIds.headerSubtitle, 4);
        sViewsWithIds.put(ProfileIds.headerLocation, 5);
        sViewsWithIds.put(ProfileIds.headerContainer, 6);
    }

    private final TextView title;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView icon;
    /**
     * Bit 0x1 means the profile changed and 0x2 means a full rebind. Starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot 1 becomes the public name view. The private title field comes from slot 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        // name is assigned by the base constructor, so its tag can only be cleared after super
        // returns.
        this.name.setTag(null);
        setRootTag(root);
        // This comes last because the rebind it requests reads every view field.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 still passes the 0x3 test in executeBindings, so a full rebind
            // refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since localFieldCount is 0 and no field is observed.
        return false;
    }

    @Override
    public void setProfile(@Nullable MemberDetails profile) {
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameCompletion = 0;
        String profileCompletionSentence = null;
        String profileCompletion = null;
        MemberDetails profile = mProfile;

        // 0x3 means the profile changed or a full rebind. With a null profile, completion stays 0
        // and the sentence stays null, so the name shows "0" and the title receives null. With
        // completion 75 the name shows "75".
        if ((dirtyFlags & 0x3L) != 0) {


            if (profile != null) {
                // read profile.completion
                nameCompletion = profile.getCompletion();
                // read profile.completionSentence
                profileCompletionSentence = profile.getCompletionSentence();
            }


            // read "" + nameCompletion
            profileCompletion = "" + nameCompletion;
        }

        // The int was turned into a String by concatenation because the text adapter takes a
        // CharSequence.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same completion value drives both the icon tint and its layout gravity, so the
            // two always change together when the profile is set.
            BindingAdapters.setTintForLevel(this.icon, nameCompletion);
            BindingAdapters.setLayoutParamsGravity(this.icon, nameCompletion);
            TextViewBindingAdapter.setText(this.title, profileCompletionSentence);
            TextViewBindingAdapter.setText(this.name, profileCompletion);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
