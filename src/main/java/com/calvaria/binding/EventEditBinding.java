/*
 * Binds an editing screen's six variables to its views and routes three click callbacks to an
 * EditNavigator. Each setter stores its value, marks one dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, derives visibility, alpha,
 * enabled and max-line values, and touches only the views whose inputs changed. The click
 * listeners are ClickListener instances carrying ids 1 to 3 that call back into onItemClick, which
 * reads the current navigator at click time. setVariable lets generic code set the same variables
 * by numeric id.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.R;

/**
 * Dirty bits in mDirtyFlags are 0x1 mentions, 0x2 resource, 0x4 loading, 0x8 profile visibility,
 * 0x10 enabled, 0x20 user and 0x40 full invalidation. Bits from 0x80 upward are set only on the
 * local copy inside executeBindings, where they record which branch a derived value took.
 */
public class EventEditBinding extends com.calvaria.binding.AbstractMentionsBinding implements com.calvaria.listener.ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id instead of by binding tag and land in slots 10, 11 and 12,
     * which is why the constructor never clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
    }

    private final android.widget.FrameLayout editorOverlay;
    private final android.widget.LinearLayout footerBar;
    private final android.widget.ImageView headerImage;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1;

    public EventEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 13-slot array that the private constructor
        // casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EventEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.FrameLayout) bindings[4]
        );
        // Each bound view's tag is reset to null once the view has been captured in its slot.
        this.mLoadingMore.setTag(null);
        this.mInput.setTag(null);
        this.editorOverlay = (android.widget.FrameLayout) bindings[3];
        this.editorOverlay.setTag(null);
        this.headerImage = (android.widget.ImageView) bindings[5];
        this.headerImage.setTag(null);
        this.footerBar = (android.widget.LinearLayout) bindings[9];
        this.footerBar.setTag(null);
        this.mEmptyState.setTag(null);
        this.mRecycler.setTag(null);
        this.mButton.setTag(null);
        this.mAvatarView.setTag(null);
        this.mAvatarFrame.setTag(null);
        setRootTag(root);
        // The ids passed here are the callBackId values onItemClick switches on; executeBindings
        // attaches these listeners only under bit 0x40.
        mOnSubmitClickListener = new com.calvaria.listener.ClickListener(this, 3);
        mOnDeleteClickListener = new com.calvaria.listener.ClickListener(this, 2);
        mOnBackClickListener = new com.calvaria.listener.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * All setters share one pattern: store the value, OR in its dirty bit under the lock, notify
     * observers with the same id setVariable dispatches on, then request a rebind. The user bit
     * 0x20 drives only the header image alpha.
     */
    @Override
    public void setUser(com.calvaria.model.news.ConnectionKind User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(499);
        super.requestRebind();
    }

    /**
     * Bit 0x2 feeds the footer bar's loading visibility, the recycler's visibility and the input's
     * max lines.
     */
    @Override
    public void setResource(com.calvaria.model.state2.Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    /**
     * The value is kept in mListResource, which executeBindings reads as the visibility status.
     * Bit 0x8 drives the input alpha and enabled state, the overlay, the empty-state click and the
     * button.
     */
    @Override
    public void setProfileResource(com.calvaria.model.state2.ViewVisibility ProfileResource) {
        this.mListResource = ProfileResource;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(384);
        super.requestRebind();
    }

    /**
     * Bit 0x1 appears in none of the masks executeBindings tests, so setting the navigator changes
     * no view; onItemClick reads mMentions when a click arrives.
     */
    @Override
    public void setMentions(com.calvaria.edit.EditNavigator Mentions) {
        this.mMentions = Mentions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * The value is kept in mSearchQuery, which executeBindings reads as the enabled flag under bit
     * 0x10.
     */
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mSearchQuery = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(426);
        super.requestRebind();
    }

    /**
     * Bit 0x4 on its own changes only the button's enabled state, through loadingValue and
     * buttonEnabled.
     */
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        // The loading value is stored in mLoading, which executeBindings reads as
        // loadingValue.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Reports pending work while any dirty bit, including the constructor's 0x40, is still
     * unconsumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Every mask executeBindings tests contains 0x40, so
     * this single bit re-runs every branch and the per-variable bits it drops are not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is
     * never anything to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Each case snapshots mMentions and does nothing when it is null. Id 3 comes from mAvatarFrame
     * and calls onVisibilityClicked; id 2 comes from mButton and calls onSaveClicked; id 1 comes
     * from mEmptyState and calls onMentionClicked. Any other id is ignored.
     */
    @Override
    public final void onItemClick(int callBackId, android.view.View view) {
        switch(callBackId) {
            case 3: {
                com.calvaria.edit.EditNavigator mentions = this.mMentions;
                boolean mentionsNotNull = false;


                mentionsNotNull = (mentions) != (null);
                if (mentionsNotNull) {
                    mentions.onVisibilityClicked();
                }
                break;
            }
            case 2: {
                com.calvaria.edit.EditNavigator mentions = this.mMentions;
                boolean mentionsNotNull = false;


                mentionsNotNull = (mentions) != (null);
                if (mentionsNotNull) {
                    mentions.onSaveClicked();
                }
                break;
            }
            case 1: {
                com.calvaria.edit.EditNavigator mentions = this.mMentions;
                boolean mentionsNotNull = false;


                mentionsNotNull = (mentions) != (null);
                if (mentionsNotNull) {
                    mentions.onMentionClicked();
                }
                break;
            }
        }
    }
    /**
     * Variables are read once into locals. Derived values start at false, 0 or null, so branches
     * that do not run leave them at those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during binding
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.state2.Resource resource = this.mResource;
        java.lang.Boolean query = this.mLoading;
        com.calvaria.model.state2.ViewVisibility profileResource = this.mListResource;
        java.lang.Boolean enabled = this.mSearchQuery;
        com.calvaria.model.news.ConnectionKind user = this.mUser;
        com.calvaria.model.state2.ResourceStatus resourceGetStatus = null;
        boolean resourceLoading = false;
        boolean loadingValue = false;
        com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus visibilityStatus = null;
        boolean visibilityShown = false;
        boolean visibilityHidden = false;
        float inputAlpha = 0.0f;
        boolean enabledValue = false;
        float headerAlpha = 0.0f;
        boolean showRecycler = false;
        int maxLines = 0;

        // A null resource leaves the status null, so resourceLoading is false.
        if ((dirtyFlags & 0x42L) != 0) {
            if (resource != null) {
                resourceGetStatus = resource.getStatus();
            }
            resourceLoading = (resourceGetStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);
        }
        // safeUnbox turns a null Boolean into false. Bit 0x1000 records loading true and 0x800
        // records loading false.
        if ((dirtyFlags & 0x4cL) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(query);
            if (loadingValue) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // Example: status HIDE gives hidden true, shown false and alpha 1.0. SHOW gives alpha 0.3
        // with the overlay visible. A null profile resource gives alpha 0.3 with both flags false.
        if ((dirtyFlags & 0x48L) != 0) {
            if (profileResource != null) {
                visibilityStatus = profileResource.getStatus();
            }
            visibilityShown = (visibilityStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW);
            visibilityHidden = (visibilityStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE);
            if (visibilityHidden) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            inputAlpha = visibilityHidden ? 1.0f : 0.3f;
        }
        // Sets 0x400 and 0x4000 when enabled, else 0x200 and 0x2000. One of 0x400 or 0x2000 is
        // always set here, so the 0x2400 block below runs whenever this one does.
        if ((dirtyFlags & 0x52L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledValue) {
                dirtyFlags |= 0x400L | 0x4000L;
            } else {
                dirtyFlags |= 0x200L | 0x2000L;
            }
        }
        // A user equal to ConnectionKind.connection gets header alpha 1.0; any other value, null
        // included, gets 0.5.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean isConnection = (user) == (com.calvaria.model.news.ConnectionKind.connection);
            dirtyFlags |= isConnection ? 0x10000L : 0x8000L;
            headerAlpha = isConnection ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            if (resource != null) {
                resourceGetStatus = resource.getStatus();
            }
            // The recycler can show only when enabled is true and the resource status is SUCCESS.
            // When disabled, resourceLoading is recomputed so the max-lines choice below sees a
            // current status even if bit 0x2 was not dirty.
            showRecycler = (dirtyFlags & 0x400L) != 0
                    && (resourceGetStatus) == (com.calvaria.model.state2.ResourceStatus.SUCCESS);
            if ((dirtyFlags & 0x2000L) != 0) {
                resourceLoading = (resourceGetStatus) == (com.calvaria.model.state2.ResourceStatus.LOADING);
            }
        }
        // Runs when loading is true. It recomputes visibilityHidden from the profile resource
        // because the 0x48 block does not run when only bit 0x4 is dirty, and buttonEnabled needs
        // that value.
        if ((dirtyFlags & 0x1000L) != 0) {
            visibilityHidden = (profileResource != null ? profileResource.getStatus() : visibilityStatus)
                    == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE;
            if ((dirtyFlags & 0x48L) != 0) {
                if (visibilityHidden) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Example: enabled true gives maxLines 3. Enabled false with the resource LOADING also
        // gives 3. Enabled false with any other status gives 6.
        if ((dirtyFlags & 0x52L) != 0) {
            if (!enabledValue) {
                showRecycler = false;
            }
            // the input is kept short while enabled or while the resource loads
            boolean compactInput = enabledValue || resourceLoading;
            dirtyFlags |= compactInput ? 0x100L : 0x80L;
            maxLines = compactInput ? 3 : 6;
        } else {
            showRecycler = false;
        }
        // The button is enabled only when loading is true and the visibility status is HIDE.
        // Loading false, or any other status, leaves it disabled.
        boolean buttonEnabled = (dirtyFlags & 0x4cL) != 0 ? (loadingValue ? visibilityHidden : false) : false;
        if ((dirtyFlags & 0x48L) != 0) {
            // getBuildSdkInt guards setAlpha, which needs API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mInput.setAlpha(inputAlpha);
                this.mEmptyState.setAlpha(inputAlpha);
            }
            this.mInput.setClickable(visibilityHidden);
            this.mInput.setEnabled(visibilityHidden);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.editorOverlay, visibilityShown);
            // The back listener is attached with clickable set to visibilityHidden, so the empty
            // state takes clicks only in the HIDE state.
            ViewBindingAdapter.setOnClick(this.mEmptyState, this.mOnBackClickListener, visibilityHidden);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.mButton, visibilityHidden);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.mInput.setMaxLines(maxLines);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mRecycler, showRecycler);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.headerImage.setAlpha(headerAlpha);
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.footerBar, resourceLoading);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.mButton.setEnabled(buttonEnabled);
        }
        // Listeners are attached only on a full invalidation. They are final and never change
        // afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mButton.setOnClickListener(this.mOnDeleteClickListener);
            this.mAvatarFrame.setOnClickListener(this.mOnSubmitClickListener);
        }
        // The avatar view follows the enabled flag alone, on both enabled changes and full
        // rebinds.
        if ((dirtyFlags & 0x50L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mAvatarView, enabledValue);
        }
    }
    /**
     * Created once in the constructor and shared by every rebind.
     */
    private final android.view.View.OnClickListener mOnSubmitClickListener;
    private final android.view.View.OnClickListener mOnDeleteClickListener;
    private final android.view.View.OnClickListener mOnBackClickListener;

    /**
     * Ids match the setters' notifyPropertyChanged ids. The value is cast to the setter's type, so
     * a wrong type throws ClassCastException. An unknown id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (499 == variableId) {
            setUser((com.calvaria.model.news.ConnectionKind) variable);
        } else if (296 == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        } else if (384 == variableId) {
            setProfileResource((com.calvaria.model.state2.ViewVisibility) variable);
        } else if (202 == variableId) {
            setMentions((com.calvaria.edit.EditNavigator) variable);
        } else if (426 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (51 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
