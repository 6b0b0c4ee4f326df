/*
 * Binds one work-experience entry to a row layout. Each setter stores its value (user, handler,
 * expand state, owner flag or follow flag), marks a matching dirty bit and asks for a rebind;
 * executeBindings later copies only the changed values into the views. The Experience's name,
 * description, company, department and location fill the text and image views. The expand state
 * chooses which of two toggle texts shows, the owner flag shows or hides the edit container, and
 * the follow flag drives the badge. Four ClickListener instances route taps back through
 * onItemClick, which reads the handler current at tap time.
 */
package com.calvaria.feat_member_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.adapter.ExperienceActions;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.job.Company;
import com.calvaria.model.location.Location;
import com.calvaria.model.profile3.Experience;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.texts.ExpandableTextView;

public class ExperienceItemBindingImpl extends ExperienceItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two containers to binding slots 12 and 13, so mapBindings fills those
     * slots by view id; slots 0 through 11 come from the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ProfileIds.contentLayout, 12);
        sViewsWithIds.put(ProfileIds.footerLayout, 13);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final ImageView badgeImage;
    private final TextView nameText;
    private final TextView locationText;
    private final TextView jobText;
    private final TextView companyText;
    private final TextView descriptionText;
    private final FrameLayout expandContainer;
    /**
     * Each listener carries a fixed index that onItemClick switches on: 1 is attached to the
     * avatar, 4 to the title text, 2 to the expand container and 3 to the collapse text.
     */
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final TextView collapseText;
    // variables
    private long mDirtyFlags = -1L;

    public ExperienceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 14 covers indices 0 to 13, so it must reach the highest slot used, 13 for the
        // footer layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ExperienceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the avatar, the expandable bio text and the two containers to the base binding. A
        // localFieldCount of 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ExpandableTextView) bindings[8], (LinearLayout) bindings[12], (LinearLayout) bindings[13]);
        // Clears each view's tag once the view has been taken from the bindings array, so the
        // binding marker is not left on the view.
        this.avatar.setTag(null);
        this.bioText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.badgeImage = (ImageView) bindings[11];
        this.badgeImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.locationText = (TextView) bindings[3];
        this.locationText.setTag(null);
        this.jobText = (TextView) bindings[4];
        this.jobText.setTag(null);
        this.companyText = (TextView) bindings[5];
        this.companyText.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.expandContainer = (FrameLayout) bindings[7];
        this.expandContainer.setTag(null);
        this.collapseText = (TextView) bindings[9];
        this.collapseText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener1 = new ClickListener(this, 1);
        // Sets the all-values bit, so the first binding pass fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock and schedules a rebind.
     * The bits are 0x1 for handler, 0x2 for expand state, 0x4 for owner flag, 0x8 for user and
     * 0x10 for follow flag. Views change only when executeBindings runs.
     */
    @Override
    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOwner);
        super.requestRebind();
    }

    @Override
    public void setExpandState(ExpandableTextView.State expandState) {
        this.expandState = expandState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expandState);
        super.requestRebind();
    }

    @Override
    public void setUser(Experience user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    /**
     * No view depends on the handler bit. The listeners read this.handler when a tap arrives, so a
     * new handler takes effect on the next click even before a rebind.
     */
    @Override
    public void setHandler(ExperienceActions handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed = isFollowed;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFollowed);
        super.requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including after construction until the first pass
     * clears the flags.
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

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x20 alone is enough because every mask
        // tested in executeBindings includes it.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int index, View clickedView) {
        // Maps index to action: 1 is company click, 2 is edit, 3 is collapse and 4 is expand. A
        // null handler makes the tap do nothing, and any other index is ignored.
        switch (index) {
            case 1: {
                ExperienceActions handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCompanyClick();
                }
                break;
            }
            case 4: {
                ExperienceActions handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTextExpand();
                }
                break;
            }
            case 2: {
                ExperienceActions handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onEdit();
                }
                break;
            }
            case 3: {
                ExperienceActions handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTextCollapse();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableTextView.State expandStateGetValue = expandState;
        Boolean isOwnerGetValue = isOwner;
        Experience user = this.user;
        Boolean isFollowedGetValue = isFollowed;
        boolean expandStateEXPANDED = false;
        boolean expandStateCOLLAPSED = false;
        boolean isOwnerVisible = false;
        boolean badgeVisible = false;
        String userGetCompanyName = null;
        String userGetCompanyAvatar = null;
        String userDescription = null;
        String nameTextGetUserName = null;
        String departmentCode = null;
        String locationTextLocationUserGetLocation = null;

        // Each mask pairs one variable's bit with 0x20. For example, after setExpandState alone
        // the flags are 0x2, and 0x2 & 0x22 is nonzero, so only the two toggle texts are
        // recomputed and updated.
        if ((dirtyFlags & 0x22L) != 0) {
            // A null expand state makes both booleans false, which hides both the title text and
            // the collapse text.
            expandStateEXPANDED = expandStateGetValue == ExpandableTextView.State.EXPANDED;
            expandStateCOLLAPSED = expandStateGetValue == ExpandableTextView.State.COLLAPSED;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null owner flag into false, which hides the edit container.
            isOwnerVisible = ViewDataBinding.safeUnbox(isOwnerGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            Company userGetCompany = null;
            Department userGetDepartment = null;
            Location userGetLocation = null;
            // A null user leaves every derived string null. A null company, department or location
            // leaves only its own strings null.
            if (user != null) {
                userGetCompany = user.getCompany();
                userDescription = user.getDescription();
                userGetDepartment = user.getDepartment();
                nameTextGetUserName = user.getName();
                userGetLocation = user.getLocation();
            }
            if (userGetCompany != null) {
                userGetCompanyName = userGetCompany.getName();
                userGetCompanyAvatar = userGetCompany.getAvatar();
            }
            departmentCode = ((userGetDepartment) != (null)) ? (userGetDepartment.getName()) : (null);
            locationTextLocationUserGetLocation = ((userGetLocation) != (null)) ? (userGetLocation.getName()) : (null);
        }
        // The badge shows when the user is not followed. A null follow flag unboxes to false, so
        // the badge is then visible.
        if ((dirtyFlags & 0x30L) != 0) {
            // inverted follow state
            badgeVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isFollowedGetValue)));
        }

        // Listeners are attached only on a full invalidation, because the listener objects are
        // final and never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.avatar.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener4);
            this.expandContainer.setOnClickListener(this.clickListener2);
            this.collapseText.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The company's avatar goes into the avatar view, and the department name goes into
            // jobText.
            BindingAdapters.loadImage(this.avatar, userGetCompanyAvatar);
            TextViewBindingAdapter.setText(this.bioText, userDescription);
            BindingAdapters.setVisibleIfNotEmpty(this.bioText, userDescription);
            TextViewBindingAdapter.setText(this.nameText, nameTextGetUserName);
            TextViewBindingAdapter.setText(this.locationText, locationTextLocationUserGetLocation);
            TextViewBindingAdapter.setText(this.jobText, departmentCode);
            TextViewBindingAdapter.setText(this.companyText, userGetCompanyName);
            // descriptionText is filled from the whole Experience rather than one field, and
            // receives null when the user is null.
            BindingAdapters.setExperienceSummary(this.descriptionText, user);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisibleOrGone(this.titleText, expandStateCOLLAPSED);
            // When the state is EXPANDED or COLLAPSED, exactly one toggle is visible. Collapsed
            // shows the title text wired to expand, and expanded shows the collapse text.
            BindingAdapters.setVisibleOrGone(this.collapseText, expandStateEXPANDED);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.badgeImage, badgeVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisibleOrGone(this.expandContainer, isOwnerVisible);
        }
    }

    /**
     * Routes a variable by its BR id to the matching setter and returns false for ids this layout
     * does not use. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isOwner == variableId) {
            setIsOwner((Boolean) variable);
        } else if (BR.expandState == variableId) {
            setExpandState((ExpandableTextView.State) variable);
        } else if (BR.user == variableId) {
            setUser((Experience) variable);
        } else if (BR.handler == variableId) {
            setHandler((ExperienceActions) variable);
        } else if (BR.isFollowed == variableId) {
            setIsFollowed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
