/*
 * Binds one award row by copying an Award's name, its competition's name and year, and the
 * competition location's title into four text views, with two Boolean variables driving icon
 * visibility. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose masks match. Clicks on the add icon come back through onItemClick, which forwards them to
 * the section-state listener as it stands at click time.
 */
package com.calvaria.feat_member_profile.databinding;

import com.calvaria.feat_member_profile.BR;

public class AwardItemBindingImpl extends ProfileSkillsBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by tag: removeIcon is placed in slot 7 and
     * editIcon in slot 8 of the nine-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.calvaria.feat_member_profile.ProfileIds.removeIcon, 7);
        sViewsWithIds.put(com.calvaria.feat_member_profile.ProfileIds.editIcon, 8);
    }

    private final android.widget.ImageView imageView;

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit layout is 0x1 section state, 0x2 basics, 0x4 hidden, 0x8 verified and 0x10 full rebind.
     * The constructor's call to invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public AwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has nine slots, indices 0 to 8. The private constructor casts each slot to a
        // fixed view type, so the view at each index must match that cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Each view handed over by tag has its tag reset to null here. removeIcon and editIcon are
        // located by id and are skipped.
        this.addIcon.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.imageView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings runs every block, including
        // the one that attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bit rather than OR-ing it in. 0x10 is part of every mask in
            // executeBindings, so this bit alone forces every view to refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setBasics(com.calvaria.model.profile3.Award Basics) {
        // Bit 0x2 feeds mask 0x12, which rewrites all four text views in one pass.
        this.mBasics = Basics;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.basics);
        super.requestRebind();
    }

    @Override
    public void setVerified(java.lang.Boolean Verified) {
        // The value is stored as mVerified but announced as BR.expanded, matching setVariable,
        // which routes BR.expanded here. Bit 0x8 drives addIcon visibility.
        this.mVerified = Verified;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setSectionState(com.calvaria.feat_member_profile.adapter.ClickListener SectionState) {
        // Bit 0x1 appears in no executeBindings mask, so a new listener redraws nothing.
        // onItemClick picks up the new value on the next click.
        this.mSectionState = SectionState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setHidden(java.lang.Boolean Hidden) {
        // Bit 0x4 feeds mask 0x14. imageView is shown when the value is false or null, because
        // safeUnbox turns null into false before the negation.
        this.mHidden = Hidden;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so nothing is observed and every id returns
        // false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // sectionState
        com.calvaria.feat_member_profile.adapter.ClickListener sectionState = this.mSectionState;
        // sectionState != null
        boolean sectionStateJavaLangObjectNull = false;

        sectionStateJavaLangObjectNull = (sectionState) != (null);
        // A null listener drops the click without any call. The position argument is not
        // consulted.
        if (sectionStateJavaLangObjectNull) {
            sectionState.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means that a setter running during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Competition.getTitle()
        java.lang.String awardTitle = null;
        // Award.getCompetition()
        com.calvaria.model.profile3.Competition award = null;
        com.calvaria.model.profile3.Award basics = this.mBasics;
        // Competition.getOrganization()
        com.calvaria.model.location.Place organization = null;
        java.lang.Boolean verified = this.mVerified;
        // Place.getTitle()
        java.lang.String organizationTitle = null;
        // Award.getTitle()
        java.lang.String awardTitle1 = null;
        java.lang.Boolean hidden = this.mHidden;
        boolean hiddenNot = false;
        boolean verifiedBoolean = false;
        // Competition.getYear()
        java.lang.String awardYear = null;

        // The lookups are null-safe at each step. A null basics leaves award and organization
        // null, so all four strings stay null and the text views receive null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (basics != null) {
                award = basics.getCompetition();
                awardTitle1 = basics.getName();
            }
            if (award != null) {
                awardYear = award.getYear();
                awardTitle = award.getName();
                organization = award.getLocation();
            }
            if (organization != null) {
                organizationTitle = organization.getTitle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read !hidden
            hiddenNot = !(androidx.databinding.ViewDataBinding.safeUnbox(hidden));
        }
        // Example: setVerified(true) sets 0x8, and 0x8 & 0x18 is nonzero, so verifiedBoolean
        // becomes true and is passed to setVisibleOrGone for addIcon. A null value unboxes to
        // false instead.
        if ((dirtyFlags & 0x18L) != 0) {
            verifiedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(verified);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.addIcon, verifiedBoolean);
        }
        // Only a full rebind attaches the click listener, and the listener never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.imageView, hiddenNot);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // title gets the award's own name, subtitle the competition name, description the
            // location title and footer the competition year.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, awardTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, awardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, organizationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, awardYear);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids map as follows: basics to setBasics, expanded to setVerified, presenter to
        // setSectionState and hidden to setHidden. Any other id returns false and stores nothing.
        if (BR.basics == variableId) {
            setBasics((com.calvaria.model.profile3.Award) variable);
        } else if (BR.expanded == variableId) {
            setVerified((java.lang.Boolean) variable);
        } else if (BR.presenter == variableId) {
            setSectionState((com.calvaria.feat_member_profile.adapter.ClickListener) variable);
        } else if (BR.hidden == variableId) {
            setHidden((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
