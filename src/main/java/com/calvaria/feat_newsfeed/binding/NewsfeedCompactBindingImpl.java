/*
 * Fills a compact job row from a News item and forwards its single click to the handler. Each
 * setter stores its variable, sets its bit in dirtyFlags (handler 0x1, item 0x2, full refresh 0x4)
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * writes only the views whose inputs changed. Values are read along item, job preview, company and
 * location, stopping at any null, so missing parts reach the views as null.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.location.Place;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedCompactBindingImpl extends NewsfeedCompactBinding implements ClickHandler.ClickCallback {

    // static layout data
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null, so mapBindings has no id-to-index entries and finds all six views by their binding
     * tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout clickableLayout;
    @NonNull
    private final TextView companyView;
    @NonNull
    private final TextView locationView;

    // handlers
    @NonNull
    private final View.OnClickListener clickListener;

    // internal
    private long dirtyFlags = -1L;

    public NewsfeedCompactBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array of the layout's views, which the private
        // constructor unpacks by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setHandler(@Nullable NewsInteractions handler) {
        this.handler = handler;
        synchronized (this) {
            // The lock pairs with executeBindings, which reads and clears the flags in one step,
            // so a bit set while a bind is running is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable News item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 lies inside the 6L data mask and also gates listener
            // binding, so this one bit refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Click handler
     */

    @Override
    public final void onItemClick(int id, View view) {
        // only one clickable element
        NewsInteractions handler = this.handler;
        boolean b1 = handler != null;
        News item = this.item;

        // Nothing happens until both handler and item are set. The click id is not read, because
        // only one view uses this callback.
        if (b1 && item != null) {
            handler.onOpenJob(item.getJobPreview());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy, then clear under the lock, so flags raised by setters during this pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        News item = this.item;

        // 6L covers item (0x2) and full refresh (0x4). A handler change (0x1) alone updates no
        // view, because the handler is only read when a click arrives.
        long dirtyFlags1 = dirtyFlags & 6L;
        String jobTitle = null;
        String companyName = null;
        Company company = null;
        Place location = null;
        JobPreview jobPreview = null;
        String companyImage = null;
        String locationText = null;

        if (dirtyFlags1 != 0L) {
            if (item != null) {
                // job
                jobPreview = item.getJobPreview();

                // Any level may be null. For example, an item without a job preview leaves the
                // title, image, company and location all null.
                if (jobPreview != null) {
                    // company
                    company = jobPreview.getCompany();
                    // image
                    companyImage = jobPreview.getAvatar();
                    // location
                    location = jobPreview.getLocation();
                    // title
                    jobTitle = jobPreview.getTitle();
                }
            }
            if (company != null) {
                companyName = company.getName();
            }
            if (location != null) {
                locationText = location.getName();
            }
        }

        if (dirtyFlags1 != 0L) {
            // Every view in this group is written on each item change, including with null values.
            TextViewBindingAdapter.setText(this.title, jobTitle);
            BindingAdapters.loadImage(this.thumbnail, companyImage);
            TextViewBindingAdapter.setText(this.companyView, companyName);
            TextViewBindingAdapter.setText(this.locationView, locationText);
        }

        // binding listeners
        if ((dirtyFlags & 0x4L) != 0L) {
            // The listener object never changes, so it is attached only on a full refresh, which
            // the constructor triggers.
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
    }

    private NewsfeedCompactBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots 3 and 2 hold the title and thumbnail given to the base class; slots 0, 1, 4 and 5
        // are kept here.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (SimpleDraweeView) bindings[2]);

        this.title.setTag(null);

        this.thumbnail.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);

        this.companyView = (TextView) bindings[4];
        this.companyView.setTag(null);

        this.locationView = (TextView) bindings[5];
        this.locationView.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-refresh bit, so the first executeBindings fills
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base class was given 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than handler or item, so the caller knows the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
