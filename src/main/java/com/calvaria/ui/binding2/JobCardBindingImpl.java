/*
 * Binds a connection card whose look depends on a selected flag and two action visibility states.
 * executeBindings takes the pending dirty bits, derives extra branch bits from the selected value,
 * then computes visibility for two action buttons and two frames, sets alpha, caption and owner
 * details, and touches only views whose inputs changed. Four indexed click listeners are attached
 * on the first full pass and routed through onItemClick to the tab callbacks. setVariable accepts
 * no variable id, so the fields are read as they stand on each pass.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import com.calvaria.ui.R;

public class JobCardBindingImpl extends JobCardBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier and guideline need an id lookup; slots 0 to 9 come from binding tags on
        // the views.
        sViewsWithIds.put(R.id.cardBarrier, 10);
        sViewsWithIds.put(R.id.cardGuideline, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.google.android.material.button.MaterialButton button1;
    private final android.widget.FrameLayout frame1;
    private final com.google.android.material.button.MaterialButton button2;
    private final android.widget.FrameLayout frame2;
    // listeners
    private final android.view.View.OnClickListener clickListenerTwo;
    private final android.view.View.OnClickListener clickListenerThree;
    private final android.view.View.OnClickListener clickListenerFour;
    /**
     * The four listeners carry the indexes onItemClick switches on: 1 for the photo, 2 for the
     * headline, 3 for button1 and 4 for button2, as wired in executeBindings.
     */
    private final android.view.View.OnClickListener clickListenerOne;
    // dirty flag
    private  long dirtyFlags = -1L;

    public JobCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private JobCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // views
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button1 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.button1.setTag(null);
        this.frame1 = (android.widget.FrameLayout) bindings[5];
        this.frame1.setTag(null);
        this.button2 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.button2.setTag(null);
        this.frame2 = (android.widget.FrameLayout) bindings[7];
        this.frame2.setTag(null);
        this.photo.setTag(null);
        this.headline.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        // binding
        setRootTag(root);
        // listener
        clickListenerTwo = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 3);
        clickListenerThree = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 4);
        clickListenerFour = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 2);
        clickListenerOne = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is the full-rebind bit; the masks 0x44, 0x48, 0x4a, 0x58, 0x5a and 0x60
            // tested in executeBindings all include it, so this alone recomputes every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int inteacted, android.view.View view) {
        // Photo (1) and headline (2) both call onFirstTab, button1 (3) calls onSecondTab and
        // button2 (4) calls onThirdTab; any other index does nothing, and a null handler makes
        // each case a no-op.
        switch(inteacted) {
            case 1: {
                com.calvaria.ui.callbacks.tabs.TabCallbacks handler = this.mHandler;
                if (handler != null) {
                    handler.onFirstTab();
                }
                break;
            }
            case 2: {
                com.calvaria.ui.callbacks.tabs.TabCallbacks handler = this.mHandler;
                if (handler != null) {
                    handler.onFirstTab();
                }
                break;
            }
            case 3: {
                com.calvaria.ui.callbacks.tabs.TabCallbacks handler = this.mHandler;
                if (handler != null) {
                    handler.onSecondTab();
                }
                break;
            }
            case 4: {
                com.calvaria.ui.callbacks.tabs.TabCallbacks handler = this.mHandler;
                if (handler != null) {
                    handler.onThirdTab();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.calvaria.model.state2.ViewVisibility primaryAction = this.mPrimaryAction;
        java.lang.String caption = this.mCaption;
        float selectedAlpha = 0f;
        java.lang.Boolean selected = this.mSelected;
        com.calvaria.model.state2.ViewVisibility secondaryAction = this.mSecondaryAction;
        com.calvaria.model.notification2.ConnectionRequest jobItem = this.mJobItem;
        boolean secondaryHidden = true;
        boolean defaultVisibility = false;
        boolean notSelected;
        // 0x5a joins the primary (0x2), selected (0x8), secondary (0x10) and full (0x40) bits,
        // since every visibility computed below depends on the selected value.
        if ((dirtyFlags & 0x5aL) != 0) {
            // safeUnbox turns a null selected flag into false, so an unset flag renders as not
            // selected.
            boolean selectedValue = safeUnbox(selected);
            if ((dirtyFlags & 0x48L) != 0) {
                // Bits 0x100 and 0x80 record which branch of the alpha choice applied; selected
                // true gives alpha 0.5, unselected gives 1.0.
                dirtyFlags |= selectedValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                selectedAlpha = selectedValue ? 0.5f : 1.0f;
            }
            notSelected = !selectedValue;
            // When the primary action or selection changed, bits 0x400 and 0x4000 allow the
            // primary SHOW and HIDE tests, which only happen when not selected; 0x200 and 0x2000
            // mark the selected branch.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // The same split for the secondary action: 0x1000 and 0x10000 allow its HIDE and SHOW
            // tests when not selected, while 0x800 and 0x8000 mark the selected branch.
            if ((dirtyFlags & 0x58L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            // With no relevant bit set, notSelected is false, which forces the derived
            // visibilities to false, but no view depending on them is touched in that pass.
            notSelected = false;
        }
        // 0x60 is the job item bit 0x20 plus the full bit; a null item or a null owner leaves
        // name, picture and title null.
        long jobItemDirty = dirtyFlags & 0x60L;
        com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus noStatus = null;
        java.lang.String ownerDescription;
        java.lang.String ownerName;
        java.lang.String ownerPicture;
        if (jobItemDirty != 0) {
            com.calvaria.model.profile.Profile owner;
            if (jobItem != null) {
                owner = jobItem.getOwner();
            } else {
                owner = null;
            }
            if (owner != null) {
                ownerName = owner.getName();
                ownerPicture = owner.getAvatar();
                ownerDescription = owner.getTitle();
            } else {
                ownerDescription = null;
                ownerName = null;
                ownerPicture = null;
            }
        } else {
            ownerDescription = null;
            ownerName = null;
            ownerPicture = null;
        }
        boolean primaryHidden;
        boolean primaryShown;
        // Evaluated only when an unselected branch bit was raised; primaryHidden is true for HIDE
        // status and primaryShown for SHOW, and a null action gives neither.
        if ((dirtyFlags & 0x4400L) != 0) {
            com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus primaryStatus;
            if (primaryAction != null) {
                primaryStatus = primaryAction.getStatus();
            } else {
                primaryStatus = null;
            }
            primaryHidden = (dirtyFlags & 0x4000L) != 0 && primaryStatus == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE;
            primaryShown = (dirtyFlags & 0x400L) != 0 && primaryStatus == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW;
        } else {
            primaryShown = false;
            primaryHidden = false;
        }
        boolean secondaryShown;
        if ((dirtyFlags & 0x11000L) != 0) {
            // noStatus is always null, so a missing secondary action matches neither SHOW nor
            // HIDE.
            com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus secondaryStatus = secondaryAction != null ? secondaryAction.getStatus() : noStatus;
            secondaryShown = (dirtyFlags & 0x10000L) != 0 && secondaryStatus == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW;
            // secondaryHidden starts true and stays true only when the unselected HIDE bit is set
            // and the status is HIDE.
            if ((dirtyFlags & 0x1000L) == 0 || secondaryStatus != com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE) {
                secondaryHidden = false;
            }
        } else {
            secondaryShown = false;
            secondaryHidden = false;
        }
        // A selected card clears both primary results, so button1 and frame1 get false whatever
        // the status; for an unselected card with HIDE status, button1 gets true and frame1 false.
        long primaryDirty = dirtyFlags & 0x4aL;
        if (primaryDirty != 0) {
            if (!notSelected) {
                primaryShown = false;
            }
            if (!notSelected) {
                primaryHidden = false;
            }
        } else {
            primaryShown = false;
            primaryHidden = false;
        }
        long secondaryDirty = dirtyFlags & 0x58L;
        boolean button2Visible;
        boolean frame2Visible;
        if (secondaryDirty != 0) {
            // Same rule for the secondary pair: button2 takes the HIDE result and frame2 the SHOW
            // result only when not selected, and since defaultVisibility is always false, a
            // selected card gives false to both.
            button2Visible = !notSelected ? false : secondaryHidden;
            frame2Visible = notSelected ? secondaryShown : defaultVisibility;
        } else {
            button2Visible = false;
            frame2Visible = false;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // On the caption bit 0x4 or a full rebind, the caption text goes into detail, and both
            // icon and detail have their visibility set from that same caption.
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.icon, caption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, caption);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.detail, caption);
        }
        // Alpha is applied only on API level 11 and later, the level that added View.setAlpha.
        if ((dirtyFlags & 0x48L) != 0 && getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(selectedAlpha);
        }
        // Listeners are attached only on a full rebind because the handler is read at click time,
        // so changing mHandler needs no rebinding.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button1.setOnClickListener(clickListenerTwo);
            this.button2.setOnClickListener(clickListenerThree);
            this.photo.setOnClickListener(clickListenerOne);
            this.headline.setOnClickListener(clickListenerFour);
        }
        if (primaryDirty != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.button1, primaryHidden);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.frame1, primaryShown);
        }
        if (secondaryDirty != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.button2, button2Visible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.frame2, frame2Visible);
        }
        if (jobItemDirty != 0) {
            // Owner picture, name and title are written together, and each may be null when the
            // job item or owner is absent.
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.photo, ownerPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, ownerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ownerDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers get false for every id.
        return false;
    }
}
