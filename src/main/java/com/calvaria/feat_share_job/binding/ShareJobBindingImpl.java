/*
 * Fills the share job views from a JobPreview and routes clicks on the container to the presenter.
 * Setters store a variable, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only what they cover. Bit 0x1
 * marks the presenter, 0x2 the job and 0x4 a full invalidation. The presenter bit alone refreshes
 * no view, because the click handler reads the presenter at the moment of the click.
 */
package com.calvaria.feat_share_job.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_share_job.ShareJobConstants;
import com.calvaria.feat_share_job.ShareJobIdRes;
import com.calvaria.feat_share_job.ShareJobListener;
import com.calvaria.feat_share_job.listener.ClickForwarder;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.location.Place;
import com.calvaria.ui.binding.BindingAdapters;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class ShareJobBindingImpl extends ShareJobBinding implements ClickForwarder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the description view is registered by id here, at index 6 of the seven bindings;
        // mapBindings fills the other indexes from the layout.
        sViewsWithIds.put(ShareJobIdRes.shareJobId, 6);
    }

    // views
    private final LinearLayout rootLayout;

    private final TextView company;

    private final TextView location;

    private final FrameLayout container;

    private final View.OnClickListener clickListener;

    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ShareJobBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are mapped, matching indexes 0 to 6 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (SimpleDraweeView) bindings[1]
                , (MentionsEditText) bindings[6]
        );
        this.title.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.company = (TextView) bindings[3];
        this.company.setTag(null);
        this.location = (TextView) bindings[4];
        this.location.setTag(null);
        this.container = (FrameLayout) bindings[5];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickForwarder(this, 1);
        // Sets dirtyFlags to 0x4 so the first executeBindings fills the views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit that a setter or invalidateAll set and executeBindings has not yet
            // cleared counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier setter bits are replaced; nothing visible is
            // lost because 0x4 falls inside both masks that executeBindings checks.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setPresenter(ShareJobListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x1 lies in neither mask that executeBindings checks, so a presenter change
            // refreshes no view, and onClickAt reads the new value directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ShareJobConstants.PRESENTER);
        super.requestRebind();
    }

    @Override
    public void setJob(JobPreview Job) {
        this.job = Job;
        synchronized (this) {
            // Bit 0x2 falls in the 0x6 mask. For example, flags are 0x4 after construction, setJob
            // makes them 0x6, and the next pass fills all four views and attaches the listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ShareJobConstants.JOB);
        super.requestRebind();
    }

    @Override
    public final void onClickAt(int _internalCallbackId, View _view) {
        // localize variables for thread safety
        // presenter
        ShareJobListener presenter = this.presenter;
        // job
        JobPreview job = this.job;

        boolean javaLangObjectNull = false;

        // With no presenter the click is dropped; with one, onShare receives the current job even
        // when it is null. The callback id is not consulted, since only the forwarder with id 1 is
        // created here.
        javaLangObjectNull = (presenter) != (null);
        if (javaLangObjectNull) {
            presenter.onShare(job);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setter that runs during binding sets fresh
        // bits that lead to another pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field myJob
        JobPreview myJob = this.job;

        String stringMyJobGetTitle = null;
        String stringMyJobGetImage = null;
        String stringMyJobGetCompanyGetName = null;
        String stringMyJobGetLocationGetLocationString = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null job leaves all four strings null, and a job with a null company or location
            // leaves only that string null; the views are still updated with those nulls.
            if (myJob != null) {
                // read myJob.getTitle()
                stringMyJobGetTitle = myJob.getTitle();
                // read myJob.getAvatar()
                stringMyJobGetImage = myJob.getAvatar();
                // read myJob.getCompany()
                Company javaLangObjectMyJobGetCompany = myJob.getCompany();
                // read myJob.getLocation()
                Place javaLangObjectMyJobGetLocation = myJob.getLocation();


                if (javaLangObjectMyJobGetCompany != null) {
                    // read myJob.getCompany().getName()
                    stringMyJobGetCompanyGetName = javaLangObjectMyJobGetCompany.getName();
                }

                if (javaLangObjectMyJobGetLocation != null) {
                    // read myJob.getLocation().getLocationString()
                    stringMyJobGetLocationGetLocationString = javaLangObjectMyJobGetLocation.getLocationString();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, stringMyJobGetTitle);
            BindingAdapters.loadImage(this.logo, stringMyJobGetImage);
            TextViewBindingAdapter.setText(this.company, stringMyJobGetCompanyGetName);
            TextViewBindingAdapter.setText(this.location, stringMyJobGetLocationGetLocationString);
        }
        // The listener is attached only on a full invalidation (0x4), which the constructor
        // triggers, and not on each job change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (ShareJobConstants.PRESENTER == variableId) {
            setPresenter((ShareJobListener) variable);
        }
        else if (ShareJobConstants.JOB == variableId) {
            setJob((JobPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
