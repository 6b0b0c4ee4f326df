/*
 * Binds an Experience and an ItemActionListener to a 14-view row, filling an avatar and texts from
 * the item's company, job title, department and location, and showing or hiding views from two
 * Boolean flags. Each setter stores its value in a FunnelEntryBinding field, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to the bits that are set. The constructor ends with invalidateAll, so the
 * first pass sets everything, including the three click listeners, which onItemClick turns into
 * calls on whichever listener is held when the click happens.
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
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.job.Company;
import com.calvaria.model.location.Location;
import com.calvaria.model.profile3.Experience;
import com.calvaria.ui.binding.BindingAdapters;

public class EducationEntryBindingImpl extends FunnelEntryBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the expand layout is looked up by id and stored at index 13; the other views are
        // reached through their binding tags.
        sViewsWithIds.put(FunnelViewIds.experienceExpandLayout, 13);
    }

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final Space spacer;
    @NonNull
    private final FrameLayout frameView;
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
    @NonNull
    private final TextView dateRangeView;

    @NonNull
    private final View.OnClickListener onEntryClick;
    @NonNull
    private final View.OnClickListener onEditClick;
    @NonNull
    private final View.OnClickListener onRemoveClick;
    /**
     * Bit 0x1 is the listener, 0x2 current, 0x4 expanded, 0x8 the item and 0x10 a full rebind; the
     * -1 start value is replaced by invalidateAll in the constructor, and every read and write
     * goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public EducationEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 14 view slots, indexed the way the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EducationEntryBindingImpl(DataBindingComponent bindingComponent, View view,
                                      Object[] bindings) {
        // Slots 3, 9 and 13 go to the base class as avatarView, containerView and actionView;
        // these indices must match the layout that mapBindings scanned, or the casts fail.
        super(bindingComponent, view, 0,
                (SimpleDraweeView) bindings[3], (FrameLayout) bindings[9], (LinearLayout) bindings[13]);
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        this.avatarView.setTag(null);
        this.containerView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.frameView= (FrameLayout) bindings[11];
        this.frameView.setTag(null);
        this.detailView = (TextView) bindings[12];
        this.detailView.setTag(null);
        this.startDateView = (TextView) bindings[2];
        this.startDateView.setTag(null);
        this.endDateView = (TextView) bindings[4];
        this.endDateView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.organizationView = (TextView) bindings[6];
        this.organizationView.setTag(null);
        this.deleteView = (TextView) bindings[7];
        this.deleteView.setTag(null);
        this.dateRangeView = (TextView) bindings[8];
        this.dateRangeView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(view);
        // listeners
        onEditClick = new PositionClickListener(this, 2);
        onRemoveClick = new PositionClickListener(this, 3);
        onEntryClick = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable Experience ocean) {
        this.mItem = ocean;
        synchronized (this) {
            // Bit 0x8 makes the next pass reload the avatar, four texts and the summary from the
            // new item; a null item clears them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemActionListener world) {
        this.listener = world;
        synchronized (this) {
            // Bit 0x1 drives no view update in executeBindings; onItemClick reads listener at
            // click time, so a new listener takes effect at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.experienceState);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean tall) {
        this.expanded = tall;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the visibility of spacer and startDateView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setCurrent(@Nullable Boolean empty) {
        this.current = empty;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute the visibility of frameView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    /**
     *  True if this binding has any pending updates. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x10 alone is enough, because every branch in
            // executeBindings tests it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int inc, @NonNull View ddd) {
        // Each case reads listener now rather than at bind time and does nothing when it is null;
        // ids other than 1 to 3 are ignored.
        switch (inc) {
            case 1: {
                ItemActionListener experienceState = this.listener;
                boolean looooooiiiike = (experienceState != null);
                if (looooooiiiike) {
                    experienceState.onEdit();
                }
                break;
            }
            case 2: {
                ItemActionListener experienceState = this.listener;
                boolean looooooiiiike = (experienceState != null);
                if (looooooiiiike) {
                    experienceState.onDelete();
                }
                break;
            }
            case 3: {
                ItemActionListener experienceState = this.listener;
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean visible = this.current;
        Boolean expanded = this.expanded;
        boolean visibleBoolean = false;
        boolean expandedBoolean = false;
        boolean expandedBoolean_n = false;
        Experience item = this.mItem;

        String logoUrl = null;
        String schoolName = null;
        String educationName = null;
        String departmentName = null;
        String locationName = null;

        boolean tall = (dirtyFlags & (0x4L | 0x10L)) != 0;
        boolean visibile = (dirtyFlags & (0x2L | 0x10L)) != 0;

        if (visibile) {
            // safeUnbox turns a null Boolean into false, so a null current hides frameView.
            visibleBoolean = safeUnbox(visible);
        }
        if (tall) {
            expandedBoolean = safeUnbox(expanded);
            // Example: expanded null gives expandedBoolean false and expandedBoolean_n true, so
            // the spacer shows and startDateView is gone; expanded true swaps the two.
            expandedBoolean_n = safeUnbox(!expandedBoolean);
        }

        boolean onEd = (dirtyFlags & (0x8L | 0x10L)) != 0;
        if (onEd) {
            // A null item, or a null company, location or department, leaves the matching strings
            // null, and the image and text calls below receive those nulls.
            if (item != null) {
                Company localSchool = item.getCompany();
                Location location = item.getLocation();
                Department department = item.getDepartment();
                educationName = item.getJobTitle();

                if (localSchool != null) {
                    logoUrl = localSchool.getAvatar();
                    schoolName = localSchool.getName();
                }
                if (location != null) {
                    locationName = location.getLabel();
                }
                if (department != null) {
                    departmentName = department.getName();
                }
            }
        }

        if (onEd) {
            BindingAdapters.loadImage(this.avatarView, logoUrl);
            TextViewBindingAdapter.setText(endDateView, educationName);
            TextViewBindingAdapter.setText(descriptionView, schoolName);
            TextViewBindingAdapter.setText(organizationView, departmentName);
            TextViewBindingAdapter.setText(deleteView, locationName);
            // The summary is given the whole item, even when it is null.
            BindingAdapters.setExperienceSummary(dateRangeView, item);
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener objects are final and never change, so they need setting only on the
            // full rebind that follows invalidateAll.
            this.containerView.setOnClickListener(onEntryClick);
            this.titleView.setOnClickListener(onEditClick);
            this.detailView.setOnClickListener( onRemoveClick);
        }
        if (tall) {
            BindingAdapters.setVisibleOrGone(this.spacer, (boolean) (expandedBoolean_n));
            BindingAdapters.setVisibleOrGone(this.startDateView, (boolean) (expandedBoolean));
        }
        if (visibile) {
            BindingAdapters.setVisibleOrGone(this.frameView, (boolean) (visibleBoolean));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch (the local field count passed to super is 0), so
        // no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id; for a known id, a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Experience) variable);
        } else if (BR.experienceState == variableId) {
            setListener((ItemActionListener) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.visible == variableId) {
            setCurrent((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
