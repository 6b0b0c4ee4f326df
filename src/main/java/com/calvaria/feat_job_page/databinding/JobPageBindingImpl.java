/*
 * Binds a job detail screen's views to nineteen variables that are set through their setters or
 * through setVariable. Each setter stores its value, sets its own bit in a shared dirty mask and
 * asks for a rebind. executeBindings then takes and clears that mask under the lock, derives texts
 * and visibility flags from the variables, and writes only to the views whose masks match.
 * Conditions it derives along the way are stored as extra high bits in its local copy of the mask,
 * so later steps can tell which branch an earlier step took. Clicks on sixteen views reach
 * onItemClick, which forwards them to the jobPage callbacks. An included loading-state binding is
 * updated alongside and flushed at the end of each pass.
 */
package com.calvaria.feat_job_page.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_page.DrawableIds;
import com.calvaria.feat_job_page.JobBindingIds;
import com.calvaria.feat_job_page.JobStrings;
import com.calvaria.feat_job_page.JobViewCallbacks;
import com.calvaria.feat_job_page.JobViewIds;
import com.calvaria.feat_job_page.callbacks.click.ItemClickListener;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.StatusCode;
import com.calvaria.model.location.Location;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewState;
import com.calvaria.ui.UiLayouts;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Implementing OnItemClick lets one method serve all sixteen listeners built in the constructor.
 * The view fields inherited from JobDetailBinding are filled by the super call, and the mboundView
 * fields below hold the remaining bound views.
 */
public class JobPageBindingImpl extends JobDetailBinding implements ItemClickListener.OnItemClick {

    /**
     * Tells mapBindings that the FrameLayout in slot 14 contains the loading_state layout. Its
     * binding is stored in slot 68 of the 77-slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding tag to slots 69 to 76, so that mapBindings still
     * places them in the array that the super constructor receives.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 77 is the slot count, and the public constructor passes the same count to mapBindings.
        // Every index read from the bindings array below is less than it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(77);
        sIncludes.setIncludes(14, 
            new String[] {"loading_state"},
            new int[] {68}, 
            new int[] {UiLayouts.loadingState});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(JobViewIds.collapsingToolbar, 69);
        sViewsWithIds.put(JobViewIds.toolbar, 70);
        sViewsWithIds.put(JobViewIds.scrollView, 71);
        sViewsWithIds.put(JobViewIds.contentLayout, 72);
        sViewsWithIds.put(JobViewIds.contentTitle, 73);
        sViewsWithIds.put(JobViewIds.headerLayout, 74);
        sViewsWithIds.put(JobViewIds.headerImage, 75);
        sViewsWithIds.put(JobViewIds.guideline, 76);
    }
    // views
    private final LinearLayout mboundView11;
    /**
     * Bound views that are not declared on the base class. The number in each name is the slot it
     * is read from in the constructor, and each is written by executeBindings or given a click
     * listener.
     */
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final FrameLayout mboundView14;
    /**
     * Binding of the included loading layout. executeBindings gives it a state, a message and a
     * callback. It keeps its own pending work, which is why invalidateAll and hasPendingBindings
     * also call into it.
     */
    private final StatefulItemBaseBinding mLoadingState;
    private final LinearLayout mboundView15;
    private final TextView mboundView16;
    private final ImageView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final ImageView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final LinearLayout mboundView29;
    private final TextView mboundView30;
    private final TextView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView33;
    private final TextView mboundView34;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final TextView mboundView37;
    private final TextView mboundView38;
    private final TextView mboundView39;
    private final LinearLayout mboundView4;
    private final TextView mboundView40;
    private final TextView mboundView41;
    private final LinearLayout mboundView42;
    private final LinearLayout mboundView43;
    private final LinearLayout mboundView44;
    private final LinearLayout mboundView45;
    private final ConstraintLayout mboundView46;
    private final SimpleDraweeView mboundView5;
    private final MaterialButton mboundView52;
    private final FrameLayout mboundView53;
    private final MaterialButton mboundView54;
    private final LinearLayout mboundView58;
    private final TextView mboundView6;
    private final LinearLayout mboundView60;
    private final MaterialButton mboundView61;
    private final MaterialButton mboundView62;
    private final MaterialButton mboundView63;
    private final FrameLayout mboundView64;
    private final MaterialButton mboundView65;
    private final LinearLayout mboundView66;
    private final TextView mboundView67;
    private final TextView mboundView7;
    private final TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Listeners for ids 1 to 16. Each is created once in the constructor and attached only in the
     * full-invalidation block of executeBindings.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and returns 77 entries indexed by slot: views, plus the
     * included binding at 68. The private constructor unpacks them.
     */
    public JobPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected type. If the layout puts a view of another class at a slot,
     * the cast throws ClassCastException here.
     */
    private JobPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 0 is the number of observable local fields. Together with onFieldChange always
        // returning false, this means no variable is watched for changes inside it. A change
        // within a set object appears only after its setter is called again.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[76]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[69]
            , (com.calvaria.ui.custom.texts.ExpandableTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[56]
            , (android.widget.ImageView) bindings[75]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[74]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[71]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.calvaria.ui.custom.texts.ExpandableTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[55]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[70]
            );
        // Clears the tags that mapBindings used to find the bound views. The root keeps a
        // reference to this binding through setRootTag below.
        this.appBar.setTag(null);
        this.description.setTag(null);
        this.applyButton.setTag(null);
        this.coordinator.setTag(null);
        this.logoView.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        // Slot 68 holds a binding, not a view, so it is registered as a contained binding and gets
        // no setTag call.
        this.mLoadingState = (StatefulItemBaseBinding) bindings[68];
        setContainedBinding(this.mLoadingState);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView52 = (com.google.android.material.button.MaterialButton) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.FrameLayout) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (com.google.android.material.button.MaterialButton) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView58 = (android.widget.LinearLayout) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.LinearLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (com.google.android.material.button.MaterialButton) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (com.google.android.material.button.MaterialButton) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (com.google.android.material.button.MaterialButton) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.FrameLayout) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (com.google.android.material.button.MaterialButton) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.LinearLayout) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.expandableDescription.setTag(null);
        this.skillsLayout.setTag(null);
        this.shareButton.setTag(null);
        this.tabLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.heroImage.setTag(null);
        this.companyNameView.setTag(null);
        this.locationView.setTag(null);
        this.salaryView.setTag(null);
        this.dateView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new ItemClickListener(this, 15);
        // Each listener gets this binding and the id that its onItemClick case switches on.
        // mCallback1 matches case 1, and so on up to mCallback16 and case 16.
        mCallback2 = new ItemClickListener(this, 2);
        mCallback16 = new ItemClickListener(this, 16);
        mCallback9 = new ItemClickListener(this, 9);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback13 = new ItemClickListener(this, 13);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback14 = new ItemClickListener(this, 14);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback11 = new ItemClickListener(this, 11);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback12 = new ItemClickListener(this, 12);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback10 = new ItemClickListener(this, 10);
        mCallback3 = new ItemClickListener(this, 3);
        // Replaces the -1 field initializer with the full-invalidation bit, so the first
        // executeBindings pass runs every block, including the listener block.
        invalidateAll();
    }

    /**
     * Sets the mask to the single bit 0x80000, which every view-writing block's mask includes. For
     * example, 0x80000 & 0x82000 is not zero, so the jobLocation block runs. Only the block that
     * attaches listeners and the loading message tests 0x80000 on its own, so that block runs only
     * after this call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80000L;
        }
        mLoadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set or while the included binding has its own.
     * The lock is the same monitor that the setters and executeBindings use around mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No observable field is registered (see the super call), so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object variable, int fieldId) {
        return false;
    }

    /**
     * Every setter follows the same order. It stores the field, ORs its own bit under the lock,
     * notifies listeners of the property id, then requests a rebind. locationText owns 0x20, which
     * only the mboundView67 text block tests.
     */
    @Override
    public void setLocationText(String locationText) {
        this.locationText = locationText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(JobBindingIds.locationText);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 drives mboundView64 through the 0x90000 mask. It is also part of the 0xd0000
     * mask, so it recomputes the in-app and external apply buttons, which also require the
     * contract type to be hidden.
     */
    @Override
    public void setContractType(ViewState contractType) {
        this.contractType = contractType;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(JobBindingIds.contractType);
        super.requestRebind();
    }

    /**
     * Bit 0x2 sets the alpha of logoView and mboundView11. A null rating unboxes to 0, which gives
     * alpha 0.
     */
    @Override
    public void setMinRating(Float minRating) {
        this.minRating = minRating;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(JobBindingIds.minRating);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives mboundView18, mboundView19 and mboundView20, which show whether the
     * description can be expanded and which toggle applies.
     */
    @Override
    public void setDescriptionText(ExpandableTextView.State descriptionText) {
        this.descriptionText = descriptionText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(JobBindingIds.descriptionText);
        super.requestRebind();
    }

    /**
     * Bit 0x80 sets mboundView4's alpha. A null value is unboxed to 0, just as for minRating.
     */
    @Override
    public void setMaxRating(Float maxRating) {
        this.maxRating = maxRating;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(JobBindingIds.maxRating);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 drives mboundView53. It is also part of the 0x89000 mask, because the follow and
     * unfollow buttons appear only when this state's visibility is HIDE.
     */
    @Override
    public void setJobLevel(ViewState jobLevel) {
        this.jobLevel = jobLevel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(JobBindingIds.jobLevel);
        super.requestRebind();
    }

    @Override
    public void setJobPage(JobViewCallbacks jobPage) {
        this.jobPage = jobPage;
        synchronized (this) {
            // No block in executeBindings tests bit 0x100. The callbacks read jobPage when a
            // click happens, so a new jobPage takes effect on the next click without any view
            // being changed.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(JobBindingIds.jobPage);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 is the widest-reaching bit. It appears in the 0xc0000, 0xd0000 and 0xc0800
     * masks, so a new organization recomputes the job texts, the save, apply and closed-job
     * buttons, and the additional-info row.
     */
    @Override
    public void setOrganization(JobDetails organization) {
        this.organization = organization;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(JobBindingIds.organization);
        super.requestRebind();
    }

    /**
     * Bit 0x800 shows mboundView29 and mboundView43. It is also part of 0xc0800, where the negated
     * value decides whether hasAdditionalInfo is read.
     */
    @Override
    public void setSaved(Boolean isSaved) {
        this.isSaved = isSaved;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(JobBindingIds.isSaved);
        super.requestRebind();
    }

    /**
     * Bit 0x4 writes this string into mboundView33, whose visibility comes from
     * organization.hasLanguages instead.
     */
    @Override
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(JobBindingIds.companyName);
        super.requestRebind();
    }

    /**
     * Bit 0x10 writes this string into mboundView2, and nothing else reads it.
     */
    @Override
    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(JobBindingIds.salaryText);
        super.requestRebind();
    }

    /**
     * The value is stored in jobTitle, but it is notified and dispatched under the id
     * JobBindingIds.jobMission. Bit 0x4000 sends it to salaryView.
     */
    @Override
    public void setJobTitle(String jobMission) {
        this.jobTitle = jobMission;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(JobBindingIds.jobMission);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 is in the 0x88000 and 0x89000 masks, so it drives the organization header texts,
     * the office and share buttons, and the follow buttons. Click cases 8 to 12 also read this
     * field at click time.
     */
    @Override
    public void setJobCategory(Organization jobCategory) {
        this.jobCategory = jobCategory;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(JobBindingIds.jobCategory);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 drives mboundView44, mboundView45 and mboundView46 according to the resource's
     * loading or success status.
     */
    @Override
    public void setWorkplace(Resource workplace) {
        this.workplace = workplace;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(JobBindingIds.workplace);
        super.requestRebind();
    }

    /**
     * Bit 0x1 drives mboundView23, mboundView24 and mboundView25, the requirements toggles, in the
     * same way that descriptionText drives its three views.
     */
    @Override
    public void setRequirementsText(ExpandableTextView.State requirementsText) {
        this.requirementsText = requirementsText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(JobBindingIds.requirementsText);
        super.requestRebind();
    }

    /**
     * Bit 0x8 passes this listener to the included loading binding as its callback, and nothing
     * else reads it.
     */
    @Override
    public void setOrganizationLogo(SingleActionListener organizationLogo) {
        this.organizationLogo = organizationLogo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(JobBindingIds.organizationLogo);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 chooses between the app bar and the plain toolbar, hands the resource to the
     * loading binding, and shows the content sections only on SUCCESS.
     */
    @Override
    public void setJobLocation(Resource jobLocation) {
        this.jobLocation = jobLocation;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(JobBindingIds.jobLocation);
        super.requestRebind();
    }

    /**
     * Bit 0x400 shows skillsLayout when the unboxed value is true. A null value unboxes to false,
     * which hides it.
     */
    @Override
    public void setRemote(Boolean isRemote) {
        this.isRemote = isRemote;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(JobBindingIds.isRemote);
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives mboundView58, footerLayout and recyclerView from the resource's status.
     */
    @Override
    public void setSalary(Resource salary) {
        this.salary = salary;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(JobBindingIds.salary);
        super.requestRebind();
    }

    /**
     * Runs on the UI thread when a rebind was requested. Each value is computed only when its mask
     * matches the dirty bits. Otherwise it defaults to false or null, and the write blocks below
     * test matching masks, so those defaults are not written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter called during this
            // pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so one pass works from one set of values even
        // if a setter stores a new value meanwhile.
        ExpandableTextView.State requirementsText = this.requirementsText;
        Float minRating = this.minRating;
        String companyName = this.companyName;
        SingleActionListener organizationLogo = this.organizationLogo;
        String salaryText = this.salaryText;
        String locationText = this.locationText;
        ExpandableTextView.State descriptionText = this.descriptionText;
        Float maxRating = this.maxRating;
        Resource salary = this.salary;
        Boolean isRemote = this.isRemote;
        Boolean isSaved = this.isSaved;
        ViewState jobLevel = this.jobLevel;
        Resource jobLocation = this.jobLocation;
        String jobMission = jobTitle;
        Organization jobCategory = this.jobCategory;
        ViewState contractType = this.contractType;
        Resource workplace = this.workplace;
        JobDetails organization = this.organization;

        boolean requirementsCollapsed;
        boolean requirementsExpandable;
        boolean requirementsExpanded;
        // A null state counts as expandable, because null differs from UNDER_LIMIT, yet it is
        // neither collapsed nor expanded. With null, only mboundView23 is shown, and both toggles
        // are gone.
        if ((dirtyFlags & 0x80001L) != 0) {
            requirementsCollapsed = requirementsText == ExpandableTextView.State.COLLAPSED;
            requirementsExpandable = requirementsText != ExpandableTextView.State.UNDER_LIMIT;
            requirementsExpanded = requirementsText == ExpandableTextView.State.EXPANDED;
        } else {
            requirementsCollapsed = false;
            requirementsExpandable = false;
            requirementsExpanded = false;
        }
        float minRatingValue;
        if ((dirtyFlags & 0x80002L) != 0) {
            // safeUnbox turns a null Float into 0.0F, so a missing rating makes the views fully
            // transparent rather than throwing.
            minRatingValue = ViewDataBinding.safeUnbox(minRating);
        } else {
            minRatingValue = 0.0F;
        }
        boolean descriptionExpandable;
        boolean descriptionExpanded;
        boolean descriptionCollapsed;
        if ((dirtyFlags & 0x80040L) != 0) {
            descriptionExpandable = descriptionText != ExpandableTextView.State.UNDER_LIMIT;
            descriptionExpanded = descriptionText == ExpandableTextView.State.EXPANDED;
            descriptionCollapsed = descriptionText == ExpandableTextView.State.COLLAPSED;
        } else {
            descriptionExpandable = false;
            descriptionExpanded = false;
            descriptionCollapsed = false;
        }
        // Same unboxing as minRating, used only for mboundView4's alpha.
        float maxRatingValue = (dirtyFlags & 0x80080L) != 0 ? ViewDataBinding.safeUnbox(maxRating) : 0.0F;

        // Bits above 0x80000 record derived conditions; later blocks test them to decide what to read.
        long salaryDirty = dirtyFlags & 0x80200L;
        boolean salarySuccess;
        boolean salaryLoading;
        if (salaryDirty != 0) {
            // A null resource gives a null status, so loading and success are both false. Bit
            // 0x10000000 is then recorded and all three salary views are gone.
            ResourceStatus salaryStatus = salary != null ? salary.getStatus() : null;
            salaryLoading = salaryStatus == ResourceStatus.LOADING;
            salarySuccess = salaryStatus == ResourceStatus.SUCCESS;
            if (salaryDirty != 0) {
                dirtyFlags |= salaryLoading ? 0x20000000L : 0x10000000L;
            }
        } else {
            salarySuccess = false;
            salaryLoading = false;
        }
        boolean isRemoteValue;
        if ((dirtyFlags & 0x80400L) != 0) {
            isRemoteValue = ViewDataBinding.safeUnbox(isRemote);
        } else {
            isRemoteValue = false;
        }
        // The 0xc0800 mask includes organization's 0x40000 as well as isSaved's 0x800. A new
        // organization therefore also records 0x200000 for not saved, or 0x100000 for saved.
        // 0x200000 later allows the hasAdditionalInfo read.
        long savedDirty = dirtyFlags & 0xc0800L;
        boolean notSaved;
        boolean isSavedValue;
        if (savedDirty != 0) {
            isSavedValue = ViewDataBinding.safeUnbox(isSaved);
            notSaved = !isSavedValue;
            if (savedDirty != 0) {
                if (notSaved) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isSavedValue = false;
            notSaved = false;
        }
        ViewState.Visibility jobLevelVisibility;
        boolean jobLevelShown;
        // Only SHOW counts, so a null jobLevel or one with visibility HIDE leaves mboundView53
        // gone.
        if ((dirtyFlags & 0x81000L) != 0) {
            jobLevelVisibility = jobLevel != null ? jobLevel.getVisibility() : null;
            jobLevelShown = jobLevelVisibility == ViewState.Visibility.SHOW;
        } else {
            jobLevelShown = false;
            jobLevelVisibility = null;
        }
        boolean jobLocationSuccess;
        boolean jobLocationNotSuccess;
        // The two flags are complementary. Any status other than SUCCESS, including null and
        // LOADING, hides the app bar and content sections and shows the plain toolbar instead.
        if ((dirtyFlags & 0x82000L) != 0) {
            ResourceStatus jobLocationStatus = jobLocation != null ? jobLocation.getStatus() : null;
            jobLocationNotSuccess = jobLocationStatus != ResourceStatus.SUCCESS;
            jobLocationSuccess = jobLocationStatus == ResourceStatus.SUCCESS;
        } else {
            jobLocationSuccess = false;
            jobLocationNotSuccess = false;
        }
        boolean noOffices;
        boolean categoryFollowed;
        boolean categoryNotFollowed;
        String categoryName;
        String categoryLogoPath;
        String categoryShortName;
        int categoryOfficesCount;
        String categoryLocationValue;
        String officesCountText;
        boolean multipleOffices;
        // Runs for jobCategory or jobLevel. The field reads need jobCategory's own bit. The
        // followed flags are recomputed for a jobLevel-only change too, because the follow buttons
        // depend on both variables.
        if ((dirtyFlags & 0x89000L) != 0) {
            long jobCategoryDirty = dirtyFlags & 0x88000L;
            if (jobCategoryDirty != 0) {
                com.calvaria.model.location.Place categoryLocation;
                if (jobCategory != null) {
                    categoryOfficesCount = jobCategory.getOfficesCount();
                    categoryLocation = jobCategory.getLocation();
                    categoryName = jobCategory.getName();
                    categoryLogoPath = jobCategory.getLogoPath();
                    categoryShortName = jobCategory.getShortName();
                } else {
                    categoryOfficesCount = 0;
                    categoryLocation = null;
                    categoryName = null;
                    categoryLogoPath = null;
                    categoryShortName = null;
                }
                // The string is built from shareButton's resources because shareButton is the view
                // it is written to. For example, 3 offices formats officesCount with the argument
                // 3.
                officesCountText = shareButton.getResources().getString(JobStrings.officesCount, Integer.valueOf(categoryOfficesCount));
                // Worked counts: 0 gives noOffices and bit 0x20000000000. 1 gives bit
                // 0x10000000000 and later singleOffice. 3 gives multipleOffices, so shareButton
                // shows the count text.
                multipleOffices = categoryOfficesCount > 1;
                noOffices = categoryOfficesCount == 0;
                if (jobCategoryDirty != 0) {
                    if (noOffices) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                categoryLocationValue = categoryLocation != null ? categoryLocation.getName() : null;
            } else {
                multipleOffices = false;
                noOffices = false;
                categoryOfficesCount = 0;
                officesCountText = null;
                categoryLocationValue = null;
                categoryName = null;
                categoryLogoPath = null;
                categoryShortName = null;
            }
            // A null jobCategory counts as not followed, so categoryNotFollowed is true and bit
            // 0x200000000000 is set.
            categoryFollowed = jobCategory != null ? jobCategory.isFollowed() : false;
            if ((dirtyFlags & 0x89000L) != 0) {
                // Both polarities of followed and of not-followed are recorded. The jobLevelHidden
                // test reads 0x200080000000, which matches followed (0x80000000) or not-followed
                // (0x200000000000), so that test runs on every pass through this block.
                dirtyFlags |= categoryFollowed ? 0x80000000L : 0x40000000L;
            }
            categoryNotFollowed = !categoryFollowed;
            if ((dirtyFlags & 0x89000L) != 0) {
                dirtyFlags |= categoryNotFollowed ? 0x200000000000L : 0x100000000000L;
            }
        } else {
            categoryOfficesCount = 0;
            categoryFollowed = false;
            multipleOffices = false;
            categoryNotFollowed = false;
            noOffices = false;
            officesCountText = null;
            categoryLocationValue = null;
            categoryName = null;
            categoryLogoPath = null;
            categoryShortName = null;
        }
        boolean contractTypeShown;
        ViewState.Visibility contractTypeVisibility;
        // As with jobLevel, only SHOW makes mboundView64 visible. The visibility kept here is
        // reused by the contractTypeHidden step when contractType is null.
        if ((dirtyFlags & 0x90000L) != 0) {
            contractTypeVisibility = contractType != null ? contractType.getVisibility() : null;
            contractTypeShown = contractTypeVisibility == ViewState.Visibility.SHOW;
        } else {
            contractTypeShown = false;
            contractTypeVisibility = null;
        }
        // Bit 0x8000000 (loading) or 0x4000000 (not loading) is recorded, although the write
        // blocks below test only the 0xa0000 mask.
        long workplaceDirty = dirtyFlags & 0xa0000L;
        boolean workplaceSuccess;
        boolean workplaceLoading;
        if (workplaceDirty != 0) {
            ResourceStatus workplaceStatus = workplace != null ? workplace.getStatus() : null;
            workplaceLoading = workplaceStatus == ResourceStatus.LOADING;
            workplaceSuccess = workplaceStatus == ResourceStatus.SUCCESS;
            if (workplaceDirty != 0) {
                dirtyFlags |= workplaceLoading ? 0x8000000L : 0x4000000L;
            }
        } else {
            workplaceLoading = false;
            workplaceSuccess = false;
        }
        boolean jobClosed;
        boolean jobOpen;
        String durationLabel;
        String jobLocationValue;
        String typesLabel;
        String positionCountText;
        String accommodation;
        String saveButtonText;
        String benefits;
        String formattedDescription;
        String payRange;
        String departmentsLabel;
        String formattedRequirements;
        String formattedStartDate;
        Drawable saveButtonIcon;
        boolean hasActiveApplication;
        String logoUrl;
        String title;
        String jobCompanyName;
        boolean hasDuration;
        boolean hasLanguages;
        boolean hasPayRange;
        boolean hasMultiplePositions;
        boolean hasAccommodation;
        boolean hasBenefits;
        // Runs for organization, contractType or full invalidation. The job fields are read only
        // under 0xc0000. A contractType-only change leaves them at their defaults, and the 0xc0000
        // write block is skipped, so they are not written.
        if ((dirtyFlags & 0xd0000L) != 0) {
            long organizationDirty = dirtyFlags & 0xc0000L;
            if (organizationDirty != 0) {
                Location jobDetailsLocation;
                int positionCount;
                JobDetails.Duration duration;
                boolean savedJob;
                Company company;
                JobDetails.Logo logo;
                // With a null organization every boolean is false and every string null. The
                // detail rows are then gone and their texts cleared, while the status checks below
                // treat the job as not open.
                if (organization != null) {
                    typesLabel = organization.getTypesLabel();
                    hasDuration = organization.hasDuration();
                    jobDetailsLocation = organization.getLocation();
                    accommodation = organization.getAccommodation();
                    hasPayRange = organization.hasPayRange();
                    benefits = organization.getBenefits();
                    positionCount = organization.getPositionCount();
                    formattedDescription = organization.getFormattedDescription();
                    duration = organization.getDuration();
                    payRange = organization.getPayRange();
                    departmentsLabel = organization.getDepartmentsLabel();
                    hasActiveApplication = organization.hasActiveApplication();
                    hasMultiplePositions = organization.hasMultiplePositions();
                    formattedRequirements = organization.getFormattedRequirements();
                    formattedStartDate = organization.getFormattedStartDate();
                    hasLanguages = organization.hasLanguages();
                    savedJob = organization.isSavedJob();
                    company = organization.getCompany();
                    title = organization.getTitle();
                    hasAccommodation = organization.hasAccommodation();
                    logo = organization.getLogo();
                    hasBenefits = organization.hasBenefits();
                } else {
                    hasDuration = false;
                    hasPayRange = false;
                    positionCount = 0;
                    hasActiveApplication = false;
                    hasMultiplePositions = false;
                    hasLanguages = false;
                    savedJob = false;
                    hasAccommodation = false;
                    hasBenefits = false;
                    typesLabel = null;
                    jobDetailsLocation = null;
                    accommodation = null;
                    benefits = null;
                    formattedDescription = null;
                    duration = null;
                    payRange = null;
                    departmentsLabel = null;
                    formattedRequirements = null;
                    formattedStartDate = null;
                    company = null;
                    title = null;
                    logo = null;
                }
                if (organizationDirty != 0) {
                    // The saved state shown on the save button comes from the organization's
                    // isSavedJob, not from the isSaved variable. The two saved bits recorded here
                    // are not tested later.
                    if (savedJob) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                jobLocationValue = jobDetailsLocation != null ? jobDetailsLocation.getValue() : null;
                positionCountText = String.valueOf(positionCount);
                // For example, a saved job gets the savedJobLabel text and the filled bookmark
                // drawable, and an unsaved one gets saveJobLabel and the outline drawable. Both
                // are resolved through mboundView61, the button that receives them.
                saveButtonText = mboundView61.getResources().getString(savedJob ? JobStrings.savedJobLabel : JobStrings.saveJobLabel);
                if (savedJob) {
                    saveButtonIcon = AppCompatResources.getDrawable(mboundView61.getContext(), DrawableIds.bookmarkFilled);
                } else {
                    saveButtonIcon = AppCompatResources.getDrawable(mboundView61.getContext(), DrawableIds.bookmarkOutline);
                }
                durationLabel = duration != null ? duration.getLabel() : null;
                jobCompanyName = company != null ? company.getName() : null;
                logoUrl = logo != null ? logo.getUrl() : null;
            } else {
                hasDuration = false;
                hasPayRange = false;
                hasActiveApplication = false;
                hasMultiplePositions = false;
                hasLanguages = false;
                hasAccommodation = false;
                hasBenefits = false;
                saveButtonIcon = null;
                durationLabel = null;
                jobLocationValue = null;
                typesLabel = null;
                positionCountText = null;
                accommodation = null;
                saveButtonText = null;
                benefits = null;
                formattedDescription = null;
                jobCompanyName = null;
                payRange = null;
                departmentsLabel = null;
                formattedRequirements = null;
                formattedStartDate = null;
                logoUrl = null;
                title = null;
            }
            // Status is read outside the organizationDirty branch, so jobOpen is also recomputed
            // on a contractType-only change. A null organization or status gives jobOpen false and
            // bit 0x1000000.
            JobDetails.Status status = organization != null ? organization.getStatus() : null;
            StatusCode statusCode = status != null ? status.getCode() : null;
            jobOpen = statusCode == StatusCode.open;
            if ((dirtyFlags & 0xd0000L) != 0) {
                dirtyFlags |= jobOpen ? 0x2000000L : 0x1000000L;
            }
            // jobClosed is the negation of open, so a null status also counts as closed. For
            // example, with a null organization jobClosed is true and bit 0x800000000000 is set.
            long organizationOnlyDirty = dirtyFlags & 0xc0000L;
            if (organizationOnlyDirty != 0) {
                jobClosed = statusCode != StatusCode.open;
                if (organizationOnlyDirty != 0) {
                    dirtyFlags |= jobClosed ? 0x800000000000L : 0x400000000000L;
                }
            } else {
                jobClosed = false;
            }
        } else {
            jobOpen = false;
            jobClosed = false;
            hasActiveApplication = false;
            hasDuration = false;
            hasPayRange = false;
            hasMultiplePositions = false;
            hasLanguages = false;
            hasAccommodation = false;
            hasBenefits = false;
            formattedRequirements = null;
            saveButtonText = null;
            jobLocationValue = null;
            typesLabel = null;
            formattedStartDate = null;
            logoUrl = null;
            saveButtonIcon = null;
            durationLabel = null;
            accommodation = null;
            benefits = null;
            jobCompanyName = null;
            formattedDescription = null;
            title = null;
            payRange = null;
            positionCountText = null;
            departmentsLabel = null;
        }
        boolean workplaceVisible;
        // True while loading or on success. mboundView44 is shown in both cases, mboundView45 only
        // while loading, and mboundView46 only on success.
        if ((dirtyFlags & 0xa0000L) != 0) {
            workplaceVisible = workplaceLoading ? true : workplaceSuccess;
        } else {
            workplaceVisible = false;
        }
        // Same rule for the salary footer: footerLayout shows while loading or on success,
        // mboundView58 only while loading, and recyclerView only on success.
        boolean salaryVisible = (dirtyFlags & 0x80200L) != 0 ? salaryLoading ? true : salarySuccess : false;
        boolean jobLevelHidden;
        // Re-reads jobLevel's visibility instead of trusting jobLevelVisibility, which stays null
        // when only jobCategory changed. Only HIDE gives true, so a null jobLevel or SHOW hides
        // both follow buttons.
        if ((dirtyFlags & 0x200080000000L) != 0
                && (jobLevel != null ? jobLevel.getVisibility() : jobLevelVisibility) == ViewState.Visibility.HIDE) {
            jobLevelHidden = true;
        } else {
            jobLevelHidden = false;
        }
        boolean singleOffice;
        // Bit 0x10000000000 means the office count was not zero. Combined with the equality test,
        // only exactly 1 office passes.
        if ((dirtyFlags & 0x10000000000L) != 0 && categoryOfficesCount == 1) {
            singleOffice = true;
        } else {
            singleOffice = false;
        }
        boolean noActiveApplication;
        boolean hasAdditionalInfo;
        // Runs when the jobOpen bit (0x2000000), the jobClosed bit (0x800000000000) or the
        // not-saved bit (0x200000) was recorded above.
        if ((dirtyFlags & 0x800002200000L) != 0) {
            if ((dirtyFlags & 0x800002000000L) != 0) {
                if (organization != null) {
                    // Re-read because hasActiveApplication was reset to false on a
                    // contractType-only change. With a null organization it stays false, so
                    // noActiveApplication becomes true.
                    hasActiveApplication = organization.hasActiveApplication();
                }
                noActiveApplication = !hasActiveApplication;
            } else {
                noActiveApplication = false;
            }
            // The organization is asked for hasAdditionalInfo only when it exists and the
            // not-saved bit is set. Otherwise the value is false.
            hasAdditionalInfo = (dirtyFlags & 0x200000L) != 0 && organization != null ? organization.hasAdditionalInfo() : false;
        } else {
            noActiveApplication = false;
            hasAdditionalInfo = false;
        }
        boolean additionalInfoVisible;
        // Additional info shows only for an unsaved job that has such info. For example, isSaved
        // true hides mboundView42 and shows mboundView29 and mboundView43.
        if ((dirtyFlags & 0xc0800L) != 0) {
            additionalInfoVisible = notSaved ? hasAdditionalInfo : false;
        } else {
            additionalInfoVisible = false;
        }
        long openDirty = dirtyFlags & 0xd0000L;
        boolean canApply;
        if (openDirty != 0) {
            // canApply means open with no active application. For example, an open job with an
            // active application gives false: the save button is gone, mboundView66 is shown, and
            // both apply-kind flags are forced false below.
            canApply = jobOpen ? noActiveApplication : false;
            if (openDirty != 0) {
                if (canApply) {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            canApply = false;
        }
        boolean unfollowVisible;
        boolean followVisible;
        // Both follow buttons need jobLevel's visibility to be HIDE. For example, followed with
        // HIDE shows the unfollow button and hides the follow button, and any other jobLevel state
        // hides both.
        if ((dirtyFlags & 0x89000L) != 0) {
            unfollowVisible = categoryFollowed ? jobLevelHidden : false;
            followVisible = categoryNotFollowed ? jobLevelHidden : false;
        } else {
            unfollowVisible = false;
            followVisible = false;
        }
        // The organization button shows for 0 or 1 office. For example, 2 offices hide it and show
        // shareButton instead, and a negative count shows neither.
        boolean organizationButtonVisible = (dirtyFlags & 0x88000L) != 0 ? noOffices ? true : singleOffice : false;
        boolean closedJobActionVisible;
        // The closed-job action needs a closed job with no active application. For example, a null
        // organization qualifies, because its status is null and it has no active application.
        if ((dirtyFlags & 0xc0000L) != 0) {
            closedJobActionVisible = jobClosed ? noActiveApplication : false;
        } else {
            closedJobActionVisible = false;
        }
        boolean inAppApplication;
        boolean externalApplication;
        // isInAppApplication is read only when the canApply-true bits were recorded, and the
        // external kind is its negation. Otherwise both stay false.
        if ((dirtyFlags & 0x88000000000L) != 0) {
            if (organization != null) {
                inAppApplication = organization.isInAppApplication();
            } else {
                inAppApplication = false;
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                externalApplication = !inAppApplication;
            } else {
                externalApplication = false;
            }
        } else {
            inAppApplication = false;
            externalApplication = false;
        }
        // Forces both kinds false when canApply is false. It then records 0x800000 for external
        // and 0x200000000 for in-app, and those bits gate the contractTypeHidden step.
        long applyDirty = dirtyFlags & 0xd0000L;
        if (applyDirty != 0) {
            if (!canApply) {
                externalApplication = false;
            }
            if (!canApply) {
                inAppApplication = false;
            }
            if (applyDirty != 0) {
                dirtyFlags |= externalApplication ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                dirtyFlags |= inAppApplication ? 0x200000000L : 0x100000000L;
            }
        } else {
            inAppApplication = false;
            externalApplication = false;
        }
        boolean contractTypeHidden;
        // contractType's visibility is fetched only when one application kind is true. Otherwise
        // contractTypeHidden stays false and both apply buttons are gone.
        if ((dirtyFlags & 0x200800000L) != 0) {
            if (contractType != null) {
                contractTypeVisibility = contractType.getVisibility();
            }
            contractTypeHidden = contractTypeVisibility == ViewState.Visibility.HIDE;
        } else {
            contractTypeHidden = false;
        }
        long applyButtonsDirty = dirtyFlags & 0xd0000L;
        boolean externalApplyVisible;
        boolean inAppApplyVisible;
        if (applyButtonsDirty != 0) {
            // Trace: an open job, no active application, in-app true and contractType HIDE give
            // inAppApplyVisible true and externalApplyVisible false. A null contractType gives
            // false for both.
            externalApplyVisible = externalApplication ? contractTypeHidden : false;
            inAppApplyVisible = inAppApplication ? contractTypeHidden : false;
        } else {
            inAppApplyVisible = false;
            externalApplyVisible = false;
        }

        // From here on each block writes the views tied to its mask, using the values computed
        // above under the same or a wider mask.
        if ((dirtyFlags & 0x82000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.appBar, jobLocationSuccess);
            BindingAdapters.setVisibleOrGone(this.toolbar, jobLocationNotSuccess);
            this.mLoadingState.setState(jobLocation);
            BindingAdapters.setVisibleOrGone(this.mboundView15, jobLocationSuccess);
            BindingAdapters.setVisibleOrGone(this.mboundView60, jobLocationSuccess);
        }
        // Writes every organization-derived text and row. logoUrl is loaded into both logoView and
        // mboundView5, and the title and company name each go to two views.
        if ((dirtyFlags & 0xc0000L) != 0) {
            TextViewBindingAdapter.setText(this.description, formattedDescription);
            BindingAdapters.loadImage(this.logoView, logoUrl);
            TextViewBindingAdapter.setText(this.mboundView12, title);
            TextViewBindingAdapter.setText(this.mboundView13, jobCompanyName);
            BindingAdapters.setVisibleOrGone(this.mboundView16, jobClosed);
            TextViewBindingAdapter.setText(this.mboundView26, typesLabel);
            TextViewBindingAdapter.setText(this.mboundView27, departmentsLabel);
            TextViewBindingAdapter.setText(this.mboundView28, formattedStartDate);
            BindingAdapters.setVisibleOrGone(this.mboundView30, hasDuration);
            TextViewBindingAdapter.setText(this.mboundView31, durationLabel);
            BindingAdapters.setVisibleOrGone(this.mboundView31, hasDuration);
            BindingAdapters.setVisibleOrGone(this.mboundView32, hasLanguages);
            BindingAdapters.setVisibleOrGone(this.mboundView33, hasLanguages);
            BindingAdapters.setVisibleOrGone(this.mboundView34, hasPayRange);
            TextViewBindingAdapter.setText(this.mboundView35, payRange);
            BindingAdapters.setVisibleOrGone(this.mboundView35, hasPayRange);
            BindingAdapters.setVisibleOrGone(this.mboundView36, hasMultiplePositions);
            TextViewBindingAdapter.setText(this.mboundView37, positionCountText);
            BindingAdapters.setVisibleOrGone(this.mboundView37, hasMultiplePositions);
            BindingAdapters.setVisibleOrGone(this.mboundView38, hasAccommodation);
            TextViewBindingAdapter.setText(this.mboundView39, accommodation);
            BindingAdapters.setVisibleOrGone(this.mboundView39, hasAccommodation);
            BindingAdapters.setVisibleOrGone(this.mboundView40, hasBenefits);
            TextViewBindingAdapter.setText(this.mboundView41, benefits);
            BindingAdapters.setVisibleOrGone(this.mboundView41, hasBenefits);
            BindingAdapters.loadImage(this.mboundView5, logoUrl);
            TextViewBindingAdapter.setText(this.mboundView6, title);
            // The save button's label, icon and visibility change together. It is visible only
            // when canApply is true, whatever its saved label.
            TextViewBindingAdapter.setText(this.mboundView61, saveButtonText);
            this.mboundView61.setIcon(saveButtonIcon);
            BindingAdapters.setVisibleOrGone(this.mboundView61, canApply);
            BindingAdapters.setVisibleOrGone(this.mboundView65, closedJobActionVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView66, hasActiveApplication);
            TextViewBindingAdapter.setText(this.mboundView7, jobCompanyName);
            TextViewBindingAdapter.setText(this.mboundView8, jobLocationValue);
            TextViewBindingAdapter.setText(this.expandableDescription, formattedRequirements);
            BindingAdapters.setVisibleOrGone(this.tabLayout, jobOpen);
        }
        // Click listeners and the loading message depend on no variable, so they are set only
        // under the full-invalidation bit.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.applyButton.setOnClickListener(this.mCallback12);
            // The message is resolved from the root's resources and handed to the included
            // binding, which shows it with the state set earlier.
            this.mLoadingState.setMessage(getRoot().getResources().getString(JobStrings.jobLoadingMessage));
            this.mboundView19.setOnClickListener(this.mCallback2);
            this.mboundView20.setOnClickListener(this.mCallback3);
            this.mboundView24.setOnClickListener(this.mCallback4);
            this.mboundView25.setOnClickListener(this.mCallback5);
            this.mboundView42.setOnClickListener(this.mCallback6);
            this.mboundView43.setOnClickListener(this.mCallback7);
            this.mboundView44.setOnClickListener(this.mCallback8);
            this.mboundView52.setOnClickListener(this.mCallback9);
            this.mboundView54.setOnClickListener(this.mCallback10);
            this.mboundView61.setOnClickListener(this.mCallback13);
            this.mboundView62.setOnClickListener(this.mCallback14);
            this.mboundView63.setOnClickListener(this.mCallback15);
            this.mboundView65.setOnClickListener(this.mCallback16);
            this.shareButton.setOnClickListener(this.mCallback11);
            this.tabLayout.setOnClickListener(this.mCallback1);
        }
        // jobCategory-driven writes: the organization button and shareButton visibility follow the
        // office count, and heroImage loads the category's logo path.
        if ((dirtyFlags & 0x88000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.applyButton, organizationButtonVisible);
            TextViewBindingAdapter.setText(this.shareButton, officesCountText);
            BindingAdapters.setVisibleOrGone(this.shareButton, multipleOffices);
            BindingAdapters.loadImage(this.heroImage, categoryLogoPath);
            TextViewBindingAdapter.setText(this.companyNameView, categoryShortName);
            TextViewBindingAdapter.setText(this.locationView, categoryLocationValue);
            TextViewBindingAdapter.setText(this.dateView, categoryName);
        }
        // setAlpha exists on views from API level 11, hence the SDK check before writing the
        // rating alphas.
        if ((dirtyFlags & 0x80002L) != 0 && getBuildSdkInt() >= 11) {
            this.logoView.setAlpha(minRatingValue);
            this.mboundView11.setAlpha(minRatingValue);
        }
        // The listener reaches the loading binding only through setCallback, and this binding
        // never calls it.
        if ((dirtyFlags & 0x80008L) != 0) {
            this.mLoadingState.setCallback(organizationLogo);
        }
        // mboundView19 shows when the description is collapsed and carries the expand click (id
        // 2). mboundView20 shows when it is expanded and carries the collapse click (id 3).
        if ((dirtyFlags & 0x80040L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView18, descriptionExpandable);
            BindingAdapters.setVisibleOrGone(this.mboundView19, descriptionCollapsed);
            BindingAdapters.setVisibleOrGone(this.mboundView20, descriptionExpanded);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, salaryText);
        }
        // Same pattern for requirements: mboundView24 carries expand (id 4) and shows when
        // collapsed, and mboundView25 carries collapse (id 5) and shows when expanded.
        if ((dirtyFlags & 0x80001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView23, requirementsExpandable);
            BindingAdapters.setVisibleOrGone(this.mboundView24, requirementsCollapsed);
            BindingAdapters.setVisibleOrGone(this.mboundView25, requirementsExpanded);
        }
        // Both views follow the unboxed isSaved value. mboundView43's click goes to case 7.
        if ((dirtyFlags & 0x80800L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView29, isSavedValue);
            BindingAdapters.setVisibleOrGone(this.mboundView43, isSavedValue);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, companyName);
        }
        if ((dirtyFlags & 0x80080L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView4.setAlpha(maxRatingValue);
        }
        // Tested under 0xc0800 because the value depends on both isSaved and the organization.
        if ((dirtyFlags & 0xc0800L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView42, additionalInfoVisible);
        }
        // The workplace section's three views split into three states: loading, success, or
        // neither.
        if ((dirtyFlags & 0xa0000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView44, workplaceVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView45, workplaceLoading);
            BindingAdapters.setVisibleOrGone(this.mboundView46, workplaceSuccess);
        }
        // These two use setVisibleOrInvisible, unlike the rest of the views, which use
        // setVisibleOrGone.
        if ((dirtyFlags & 0x89000L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.mboundView52, followVisible);
            BindingAdapters.setVisibleOrInvisible(this.mboundView54, unfollowVisible);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView53, jobLevelShown);
        }
        // The three salary views split into three states in the same way as the workplace section.
        if ((dirtyFlags & 0x80200L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView58, salaryLoading);
            BindingAdapters.setVisibleOrGone(this.footerLayout, salaryVisible);
            BindingAdapters.setVisibleOrGone(this.recyclerView, salarySuccess);
        }
        // applyButtonsDirty covers organization, contractType and full invalidation, which are
        // every input to the two apply buttons.
        if (applyButtonsDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView62, inAppApplyVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView63, externalApplyVisible);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView64, contractTypeShown);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView67, locationText);
        }
        // A true isRemote shows skillsLayout, and false or null hides it.
        if ((dirtyFlags & 0x80400L) != 0) {
            BindingAdapters.setVisibleOrGone(this.skillsLayout, isRemoteValue);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            TextViewBindingAdapter.setText(this.salaryView, jobMission);
        }
        // Runs the included binding's pending work after the setters above, so its state, message
        // and callback are applied in this same pass.
        executeBindingsOn(mLoadingState);
    }

    /**
     * The id picks the action, and the clicked view argument is not used. jobPage, organization
     * and jobCategory are read when the click happens, so the latest values are passed even if no
     * rebind has run since they were set.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // jobPage is read at click time. With no callbacks set, a click is ignored.
                JobViewCallbacks jobPage = this.jobPage;
                JobDetails organization = this.organization;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onHeaderClick(organization);
                }
                break;
            }
            // Cases 2 and 3 come from mboundView19 and mboundView20, of which executeBindings
            // shows at most one at a time.
            case 2: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onExpandDescriptionClick();
                }
                break;
            }
            case 3: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onCollapseDescriptionClick();
                }
                break;
            }
            case 4: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onExpandRequirementsClick();
                }
                break;
            }
            case 5: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onCollapseRequirementsClick();
                }
                break;
            }
            case 6: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onAdditionalInfoClick();
                }
                break;
            }
            case 7: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onSavedJobInfoClick();
                }
                break;
            }
            // Case 8 (mboundView44) and case 12 (applyButton) both call onOrganizationClick with
            // the current jobCategory, which may be null.
            case 8: {
                JobViewCallbacks jobPage = this.jobPage;
                Organization jobCategory = this.jobCategory;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onOrganizationClick(jobCategory);
                }
                break;
            }
            // Cases 9 and 10 come from mboundView52 and mboundView54, and only one of them is
            // visible, depending on isFollowed.
            case 9: {
                JobViewCallbacks jobPage = this.jobPage;
                Organization jobCategory = this.jobCategory;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onFollowClick(jobCategory);
                }
                break;
            }
            case 10: {
                JobViewCallbacks jobPage = this.jobPage;
                Organization jobCategory = this.jobCategory;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onUnfollowClick(jobCategory);
                }
                break;
            }
            // Case 11 comes from shareButton, which is visible only when the category has more
            // than one office.
            case 11: {
                JobViewCallbacks jobPage = this.jobPage;
                Organization jobCategory = this.jobCategory;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onOfficesClick(jobCategory);
                }
                break;
            }
            case 12: {
                JobViewCallbacks jobPage = this.jobPage;
                Organization jobCategory = this.jobCategory;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onOrganizationClick(jobCategory);
                }
                break;
            }
            // Case 13 comes from the save button. The organization is passed as it is at click
            // time, and it may be null.
            case 13: {
                JobViewCallbacks jobPage = this.jobPage;
                JobDetails organization = this.organization;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onSaveClick(organization);
                }
                break;
            }
            // Cases 14 and 15 come from the in-app and external apply buttons, mboundView62 and
            // mboundView63. Both call onApplyClick with the same organization.
            case 14: {
                JobViewCallbacks jobPage = this.jobPage;
                JobDetails organization = this.organization;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onApplyClick(organization);
                }
                break;
            }
            case 15: {
                JobViewCallbacks jobPage = this.jobPage;
                JobDetails organization = this.organization;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onApplyClick(organization);
                }
                break;
            }
            // Case 16 comes from mboundView65, which is visible only for a closed job without an
            // active application.
            case 16: {
                JobViewCallbacks jobPage = this.jobPage;
                boolean jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = false;
                jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull = (jobPage) != (null);
                if (jobPageAndroidDatabindingViewDataBindingSafeUnboxJobPageNull) {
                    jobPage.onClosedJobClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Dispatches on the variable id to the matching setter. A value of the wrong type fails the
     * cast with ClassCastException, and an unknown id changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (JobBindingIds.locationText == variableId) {
            setLocationText((String) variable);
        }
        else if (JobBindingIds.contractType == variableId) {
            setContractType((ViewState) variable);
        }
        else if (JobBindingIds.minRating == variableId) {
            setMinRating((Float) variable);
        }
        else if (JobBindingIds.descriptionText == variableId) {
            setDescriptionText((ExpandableTextView.State) variable);
        }
        else if (JobBindingIds.maxRating == variableId) {
            setMaxRating((Float) variable);
        }
        else if (JobBindingIds.jobLevel == variableId) {
            setJobLevel((ViewState) variable);
        }
        else if (JobBindingIds.jobPage == variableId) {
            setJobPage((JobViewCallbacks) variable);
        }
        else if (JobBindingIds.organization == variableId) {
            setOrganization((JobDetails) variable);
        }
        else if (JobBindingIds.isSaved == variableId) {
            setSaved((Boolean) variable);
        }
        else if (JobBindingIds.companyName == variableId) {
            setCompanyName((String) variable);
        }
        else if (JobBindingIds.salaryText == variableId) {
            setSalaryText((String) variable);
        }
        else if (JobBindingIds.jobMission == variableId) {
            setJobTitle((String) variable);
        }
        else if (JobBindingIds.jobCategory == variableId) {
            setJobCategory((Organization) variable);
        }
        else if (JobBindingIds.workplace == variableId) {
            setWorkplace((Resource) variable);
        }
        else if (JobBindingIds.requirementsText == variableId) {
            setRequirementsText((ExpandableTextView.State) variable);
        }
        else if (JobBindingIds.organizationLogo == variableId) {
            setOrganizationLogo((SingleActionListener) variable);
        }
        else if (JobBindingIds.jobLocation == variableId) {
            setJobLocation((Resource) variable);
        }
        else if (JobBindingIds.isRemote == variableId) {
            setRemote((Boolean) variable);
        }
        else if (JobBindingIds.salary == variableId) {
            setSalary((Resource) variable);
        }
        else {
            // Returns false so the caller knows this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
