/*
 * Binds a quiz-attempt card that switches among three states: a loading frame, a group shown while
 * the attempt is not completed, and a completed group with buttons. A Resource's status decides
 * whether it is loading, and an Attempt's completed flag decides which group shows. A
 * SpannableString fills the label, and a Boolean toggles the actions row. Setters store values,
 * set dirty bits and request a rebind. executeBindings derives the state from its snapshot and
 * adds extra bits to its local copy to record which loading branch was taken. Clicks on the
 * container and both buttons reach MyProfileState through onItemClick, with the current Attempt
 * read at click time.
 */
package com.calvaria.feat_member_profile.databinding;

import com.calvaria.feat_member_profile.BR;

public class ProfileSectionAbilityTestBindingImpl extends ProfileActionsBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only title is found by id, at slot 12 of the 13-slot bindings array, so it is the one mapped
     * view whose tag is not cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.calvaria.feat_member_profile.ProfileIds.title, 12);
    }

    private final android.widget.FrameLayout frameView;

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private final android.widget.TextView subtitleView;

    private final android.widget.TextView labelView;

    /**
     * Callback ids 1 (container) and 2 (secondaryButton) both call onAttemptClick; id 3
     * (primaryButton) calls onPrimaryAction.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits are 0x1 presenter, 0x2 bio, 0x4 visible, 0x8 level, 0x10 detail and 0x20 full rebind.
     * Bits 0x40 to 0x200 exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfileSectionAbilityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileSectionAbilityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[6]
        );
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.frameView = (android.widget.FrameLayout) bindings[11];
        this.frameView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.actions.setTag(null);
        this.primaryButton.setTag(null);
        this.footer.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 2);
        mCallback3 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 3);
        mCallback1 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask except 0x280, and that mask is reached through the bits
            // that the 0x38 branch adds. A full rebind therefore still refreshes every view.
            mDirtyFlags = 0x20L;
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
    public void setDetail(com.calvaria.model.state2.Resource Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            // Bit 0x10 is the only setter bit in mask 0x30, so only a detail change or a full
            // rebind updates frameView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setMyProfileState(com.calvaria.feat_member_profile.my_profile.MyProfileState MyProfileState) {
        // The value is announced as BR.presenter. Bit 0x1 is in no mask, so only clicks see the
        // new value.
        this.mMyProfileState = MyProfileState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLevel(com.calvaria.model.quiz.Attempt Level) {
        // Bit 0x8 reruns the state branch, so a change to the completed flag picks the visible
        // group again.
        this.mLevel = Level;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    public void setBio(android.text.SpannableString Bio) {
        // Bit 0x2 refreshes only label's text.
        this.mBio = Bio;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bio);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so nothing is observed and every id returns false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // myProfileState != null
        boolean myProfileStateJavaLangObjectNull = false;
        // myProfileState
        com.calvaria.feat_member_profile.my_profile.MyProfileState myProfileState = null;
        // level
        com.calvaria.model.quiz.Attempt level = null;
        // myProfileState != null
        boolean myProfileStateJavaLangObjectNull1 = false;
        // myProfileState
        com.calvaria.feat_member_profile.my_profile.MyProfileState myProfileState1 = null;
        // level
        com.calvaria.model.quiz.Attempt level1 = null;
        // myProfileState != null
        boolean myProfileStateJavaLangObjectNull2 = false;
        // myProfileState
        com.calvaria.feat_member_profile.my_profile.MyProfileState myProfileState2 = null;

        // Cases 1 and 2 pass the current Attempt, which may be null, to onAttemptClick. A null
        // MyProfileState skips the call in every case.
        switch (position) {
            case 1: {
                // myProfileState
                myProfileState1 = this.mMyProfileState;
                // level
                level1 = this.mLevel;
                // myProfileState != null
                myProfileStateJavaLangObjectNull1 = (myProfileState1) != (null);
                if (myProfileStateJavaLangObjectNull1) {
                    myProfileState1.onAttemptClick(level1);
                }
                break;
            }
            case 2: {
                // myProfileState
                myProfileState = this.mMyProfileState;
                // level
                level = this.mLevel;
                // myProfileState != null
                myProfileStateJavaLangObjectNull = (myProfileState) != (null);
                if (myProfileStateJavaLangObjectNull) {
                    myProfileState.onAttemptClick(level);
                }
                break;
            }
            case 3: {
                // myProfileState
                myProfileState2 = this.mMyProfileState;
                // myProfileState != null
                myProfileStateJavaLangObjectNull2 = (myProfileState2) != (null);
                if (myProfileStateJavaLangObjectNull2) {
                    myProfileState2.onPrimaryAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // detail.getStatus()
        com.calvaria.model.state2.ResourceStatus resourceStatus = null;
        android.text.SpannableString bio = this.mBio;
        java.lang.Boolean visible = this.mVisible;
        com.calvaria.model.quiz.Attempt level = this.mLevel;
        boolean levelIsCompleted = false;
        com.calvaria.model.state2.Resource detail = this.mDetail;
        boolean resourceStatusLoading = false;
        boolean isLoading = false;
        boolean isVisible = false;
        boolean visibleBoolean = false;

        if ((dirtyFlags & 0x24L) != 0) {
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        // Example: a detail status of LOADING sets isLoading and local bits 0x40 and 0x100.
        // Neither bit is in 0x280, so completion is never read, both flags stay false and both
        // groups are hidden.
        if ((dirtyFlags & 0x38L) != 0) {
            if (detail != null) {
                resourceStatus = detail.getStatus();
            }

            // the progress frame is only refreshed when the detail changed
            resourceStatusLoading = (dirtyFlags & 0x30L) != 0
                    && resourceStatus == com.calvaria.model.state2.ResourceStatus.LOADING;

            // A null detail or null status compares unequal to LOADING, so it is treated as not
            // loading.
            isLoading = (resourceStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);
            // 0x80 and 0x200 mark "not loading", 0x40 and 0x100 mark "loading"
            if (isLoading) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        }
        // This block is reached only through 0x80 or 0x200, which the not-loading path always sets
        // together. Example: a completed attempt gives levelIsCompleted true and isVisible false,
        // and a null level counts as not completed, so isVisible becomes true.
        if ((dirtyFlags & 0x280L) != 0) {
            levelIsCompleted = level != null ? level.getCompleted() : false;
            if ((dirtyFlags & 0x200L) != 0) {
                isVisible = !levelIsCompleted;
            }
        }
        // The else branch covers passes where only bio, visible or presenter changed. Those flags
        // then go unused, because the block that applies them also needs 0x38.
        if ((dirtyFlags & 0x38L) != 0) {
            // while loading all content views are hidden
            if (isLoading) {
                levelIsCompleted = false;
                isVisible = false;
            }
        } else {
            levelIsCompleted = false;
            isVisible = false;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        // isVisible shows container, subtitle and labelView. levelIsCompleted shows label,
        // buttonContainer, subtitleView, both buttons and footer.
        if ((dirtyFlags & 0x38L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.container, isVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitle, isVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.label, levelIsCompleted);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.buttonContainer, levelIsCompleted);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitleView, levelIsCompleted);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.labelView, isVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.primaryButton, levelIsCompleted);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.footer, levelIsCompleted);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryButton, levelIsCompleted);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // label gets the bio text here; its visibility follows levelIsCompleted above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, bio);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: when only level changed (0x8), this block is skipped, so frameView keeps
            // its last visibility.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.frameView, resourceStatusLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // actions follows the visible variable alone; a null value hides it.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.actions, visibleBoolean);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids map presenter to setMyProfileState. Unknown ids return false without
        // storing anything.
        if (BR.detail == variableId) {
            setDetail((com.calvaria.model.state2.Resource) variable);
        } else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (BR.presenter == variableId) {
            setMyProfileState((com.calvaria.feat_member_profile.my_profile.MyProfileState) variable);
        } else if (BR.level == variableId) {
            setLevel((com.calvaria.model.quiz.Attempt) variable);
        } else if (BR.bio == variableId) {
            setBio((android.text.SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
