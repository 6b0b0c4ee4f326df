/*
 * Binds a company card with a logo and a badge to an image URL, a count and a click callback. Each
 * setter records a dirty bit and requests a rebind, and executeBindings applies only the parts
 * whose bits are set. The count is reduced to a zero or nonzero test and handed to the logo and
 * badge visibility adapters, so the two always receive opposite values. A logo click reaches
 * onAction, which calls the stored callback's onClick.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.feat_onboarding.modals.companies.CompanyClickCallback;
import com.calvaria.ui.binding.BindingAdapters;

public class CompanyCardBinding extends CompanyItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout root;
    private final SimpleDraweeView logo;
    private final SimpleDraweeView badge;
    // listeners
    private final View.OnClickListener clickListener;

    public CompanyCardBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings fills three slots: the FrameLayout root at 0, the logo at 1 and the badge at
        // 2.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CompanyCardBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.logo = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.logo.setTag(null);
        this.badge = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.badge.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Starts with the setup bit so the first pass loads the image, wires the click and applies
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes the image (0xa), click (0x8) and visibility (0xc) masks, so all three
            // branches run.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The URL is announced under BR.companyImageUrl, the same id setVariable checks for it.
        notifyPropertyChanged(BR.companyImageUrl);
        super.requestRebind();
    }

    @Override
    public void setCount(Long Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setCompany(CompanyClickCallback Company) {
        this.company = Company;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The callback is announced and routed under BR.listener, not under a company-specific id.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageUrl
        java.lang.String imageUrl = this.imageUrl;
        // count
        java.lang.Long count = this.count;
        // count != 0
        boolean countNotZero = false;
        // count == 0
        boolean countZero = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null count unboxes to 0, so an unset count takes the zero path: countZero true,
            // countNotZero false.
            long countLong = safeUnbox(count);
            countNotZero = countLong != 0;
            countZero = countLong == 0;
        }

        // The image reloads only when imageUrl changes (0x2) or on setup (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadImage(this.logo, imageUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.logo.setOnClickListener(clickListener);
        }
        // Example: count 5 gives countNotZero true and countZero false. Count 0 or null gives the
        // reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleOrGone(this.logo, countNotZero);
            BindingAdapters.setVisibleOrGone(this.badge, countZero);
        }
    }
    // callback impls

    @Override
    public final void onAction(int arg0, View arg1) {
        com.calvaria.feat_onboarding.modals.companies.CompanyClickCallback company = this.company;
        // A click with no callback set is ignored.
        boolean companyJavaLangObjectNull = (company) != (null);

        if (companyJavaLangObjectNull) {
            company.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): count
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.listener maps to setCompany here, so binding a listener variable sets the click
        // callback.
        boolean variableSet = true;
        if (BR.companyImageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.count == variableId) {
            setCount((Long) variable);
        }
        else if (BR.listener == variableId) {
            setCompany((CompanyClickCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
