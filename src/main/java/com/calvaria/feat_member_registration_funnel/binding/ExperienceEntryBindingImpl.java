/*
 * Binds an Education and an ItemActionListener to a 13-view row, showing the school's logo and
 * name, the degree, the location and an education period, with visibility driven by two Boolean
 * flags. Setters store into inherited fields, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views tied to them.
 * invalidateAll, called at the end of the constructor, forces a full first pass that also attaches
 * the three click listeners, which onItemClick routes to whichever listener is held at click time.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.FunnelViewIds;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ItemActionListener;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile3.Education;
import com.calvaria.ui.binding.BindingAdapters;

public class  ExperienceEntryBindingImpl extends FunnelAvatarBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the expand layout is found by id, at index 12; the other views are found through
        // their binding tags.
        sViewsWithIds.put(FunnelViewIds.expandLayout, 12);
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final Space spacer;
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final TextView startDateView;
    @NonNull
    private final TextView endDateView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView organizationView;
    @NonNull
    private final TextView deleteView;

    /**
     * Bits: 0x1 the listener, 0x2 visible, 0x4 expanded, 0x8 the profile and 0x10 a full rebind;
     * every access is under synchronized(this), and the -1 start value is overwritten by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.view.View.OnClickListener onEntryClick;
    @NonNull
    private final android.view.View.OnClickListener onEditClick;
    @NonNull
    private final android.view.View.OnClickListener onRemoveClick;

    public ExperienceEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 view slots, matching the indices the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExperienceEntryBindingImpl(DataBindingComponent bindingComponent, View view,
                                       Object[] bindings) {
        // Slots 3, 4 and 12 go to the base class as avatarImage, contentLayout and the expand
        // layout; these indices must match the scanned layout, or the casts fail.
        super(bindingComponent, view, 0,
                (SimpleDraweeView) bindings[3], (FrameLayout) bindings[4], (LinearLayout) bindings[12]);
        // Clearing each tag removes the binding tag that mapBindings used to locate the view.
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        this.frame = (FrameLayout) bindings[10];
        this.frame.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        this.startDateView = (TextView) bindings[5];
        this.startDateView.setTag(null);
        this.endDateView = (TextView) bindings[6];
        this.endDateView.setTag(null);
        this.descriptionView = (TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.organizationView = (TextView) bindings[8];
        this.organizationView.setTag(null);
        this.deleteView = (TextView) bindings[9];
        this.deleteView.setTag(null);
        setRootTag(view);
        // listeners
        onEntryClick = new PositionClickListener(this, 3);
        onEditClick = new PositionClickListener(this, 1);
        onRemoveClick = new PositionClickListener(this, 2);
        // Leaves only the full-rebind bit set, so the first pass fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setProfile(@Nullable Education ocean) {
        this.mProfile = ocean;
        synchronized (this) {
            // Bit 0x8 makes the next pass redo the logo, texts and period from the new Education;
            // null clears them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setExperienceState(@Nullable ItemActionListener world) {
        this.mExperienceState = world;
        synchronized (this) {
            // Bit 0x1 updates no view, because onItemClick reads mExperienceState at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.experienceState);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable Boolean tall) {
        this.mIsExpanded = tall;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the visibility of spacer and detailView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable Boolean empty) {
        this.mIsVisible = empty;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute the visibility of frame.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which every branch in executeBindings tests, so nothing
            // is skipped.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int inc, @NonNull View ddd) {
        // Each case reads the listener at click time and does nothing when it is null; unknown ids
        // fall through to default.
        switch (inc) {
            case 1: {
                ItemActionListener experienceState = this.mExperienceState;
                boolean looooooiiiike = (experienceState != null);
                if (looooooiiiike) {
                    experienceState.onEdit();
                }
                break;
            }
            case 2: {
                ItemActionListener experienceState = this.mExperienceState;
                boolean looooooiiiike = (experienceState != null);
                if (looooooiiiike) {
                    experienceState.onDelete();
                }
                break;
            }
            case 3: {
                ItemActionListener experienceState = this.mExperienceState;
                boolean looooooiiiike = (experienceState != null);
                if (looooooiiiike) {
                    experienceState.onAdd();
                }
                break;
            }
            default: {
                // do nothing
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock means a setter running during this pass marks work
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean visible = this.mIsVisible;
        Boolean expanded = this.mIsExpanded;
        boolean visibleBoolean = false;
        boolean expandedBoolean = false;
        boolean expandedBoolean_n = false;
        Education education = this.mProfile;

        String logoUrl = null;
        String schoolName = null;
        String educationName = null;
        String locationName = null;

        boolean tall = (dirtyFlags & (0x4L | 0x10L)) != 0;
        boolean visibile = (dirtyFlags & (0x2L | 0x10L)) != 0;

        if (visibile) {
            // A null mIsVisible unboxes to false and hides frame.
            visibleBoolean = safeUnbox(visible);
        }
        if (tall) {
            // Example: mIsExpanded true gives expandedBoolean true and expandedBoolean_n false, so
            // detailView shows and spacer is gone; null or false reverses that.
            expandedBoolean = safeUnbox(expanded);
            expandedBoolean_n = safeUnbox(!expandedBoolean);
        }

        boolean onEd = (dirtyFlags & (0x8L | 0x10L)) != 0;
        if (onEd) {
            // if profile is not null
            if (education != null) {
                // A null school or location leaves its strings null, and those nulls are passed to
                // the setters below.
                Organization localSchool = education.getSchool();
                educationName = education.getDegree();
                Place location = education.getLocation();

                if (localSchool != null) {
                    schoolName = localSchool.getName();
                    logoUrl = localSchool.getLogo();
                }
                if (location != null) {
                    locationName = location.getDisplayName();
                }
            }
        }

        if (onEd) {
            BindingAdapters.loadImage(this.avatarImage, logoUrl);
            TextViewBindingAdapter.setText(startDateView, schoolName);
            TextViewBindingAdapter.setText(endDateView, educationName);
            // endDateView's visibility follows setVisibleIfNotEmpty on the degree, separately from
            // the expanded flag.
            BindingAdapters.setVisibleIfNotEmpty(endDateView, educationName);
            TextViewBindingAdapter.setText(descriptionView, locationName);
            // The period is built from the whole Education, even when it is null.
            BindingAdapters.setEducationPeriod(organizationView, education);
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener objects never change, so they are attached only on the full rebind
            // after invalidateAll.
            this.contentLayout.setOnClickListener(onEditClick);
            this.titleView.setOnClickListener(onEntryClick);
            this.deleteView.setOnClickListener( onRemoveClick);
        }
        if (tall) {
            BindingAdapters.setVisibleOrGone(this.spacer, (boolean) (expandedBoolean_n));
            BindingAdapters.setVisibleOrGone(this.detailView, (boolean) (expandedBoolean));
        }
        if (visibile) {
            BindingAdapters.setVisibleOrGone(this.frame, (boolean) (visibleBoolean));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a wrong value type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((Education) variable);
        } else if (BR.experienceState == variableId) {
            setExperienceState((ItemActionListener) variable);
        } else if (BR.expanded == variableId) {
            setIsExpanded((Boolean) variable);
        } else if (BR.visible == variableId) {
            setIsVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
