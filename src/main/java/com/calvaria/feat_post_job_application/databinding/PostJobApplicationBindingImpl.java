/*
 * Binds the post-job-application layout. Each setter stores its variable, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the view groups whose mask matches. Job details drive texts, icons and visibility
 * that differ between open and closed jobs. The view state's status switches between an included
 * loading-state binding and the job list, and the ui model becomes that included binding's
 * callback. Five click listeners created in the constructor call back into onItemClick with ids 1
 * to 5, which forwards to whatever listener is current at click time.
 */
package com.calvaria.feat_post_job_application.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_post_job_application.BindingVariables;
import com.calvaria.feat_post_job_application.PostJobActionListener;
import com.calvaria.feat_post_job_application.PostJobIds;
import com.calvaria.feat_post_job_application.PostJobResourceIds;
import com.calvaria.feat_post_job_application.PostJobStrings;
import com.calvaria.feat_post_job_application.binding.callback.OnItemClickListener;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.location.Location;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class PostJobApplicationBindingImpl extends PostJobApplicationBinding implements OnItemClickListener.ItemClickCallback {

    /**
     * Click listeners built once in the constructor, each carrying the id that onItemClick
     * switches on. They are attached to views only during a full rebind.
     */
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback31;
    /**
     * Describes the one included layout within a tree of 24 mapped view slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray viewsWithIds;
    private final NestedScrollView scrollView;
    private final MaterialButton saveButton;
    private final FrameLayout loadingContainer;
    private final StatefulItemBaseBinding loadingStateBinding;
    private final MaterialButton searchButton;
    // 0x1 listener, 0x2 view state, 0x4 ui model, 0x8 job application, 0x10 full rebind
    private long dirtyFlags = -1L;

    static  {
        // The include lives in slot 17, the loading container, and its root takes slot 19. The
        // constructor casts slot 19 to StatefulItemBaseBinding.
        includedLayouts.setIncludes(17, new String[] { "loading_state" }, new int[] { 19 }, new int[] { LayoutIds.loadingState });
        // Views found by id rather than by tag; they get slots 20 to 23, which the constructor
        // reads for the barrier, two images and one text.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(PostJobIds.barrierId, 20);
        viewsWithIds.put(PostJobIds.firstImageId, 21);
        viewsWithIds.put(PostJobIds.textId, 22);
        viewsWithIds.put(PostJobIds.secondImageId, 23);
    }

    /**
     * Maps the inflated tree into an array of 24 views, then hands it to the private constructor,
     * which picks each view out by its slot.
     */
    public PostJobApplicationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, PostJobApplicationBindingImpl.includedLayouts, viewsWithIds));
    }

    @Override
    public void setListener(PostJobActionListener postJobActionListener) {
        // Bit 0x1 is in none of executeBindings' masks. A new listener takes effect because
        // onItemClick reads this field at click time, not through a rebind.
        this.listener = postJobActionListener;
        synchronized (this) {
            // The bit is set under the same lock executeBindings holds while it copies and clears
            // the flags. A concurrent bind therefore either takes this bit or leaves it for the
            // next pass.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setJobApplication(JobDetails jobDetails) {
        this.jobApplication = jobDetails;
        synchronized (this) {
            // Bit 0x8 combines with 0x10 in mask 0x18, which refreshes every job-dependent view.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingVariables.jobApplication);
        super.requestRebind();
    }

    @Override
    public void setViewState(Resource resource) {
        this.viewState = resource;
        synchronized (this) {
            // Bit 0x2 combines with 0x10 in mask 0x12, which toggles the loading container and the
            // list and passes the state to the included binding.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    @Override
    public void setUiModel(SingleActionListener singleActionListener) {
        this.uiModel = singleActionListener;
        synchronized (this) {
            // Bit 0x4 combines with 0x10 in mask 0x14, which hands the ui model to the included
            // binding.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingVariables.uiModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set or if the included loading-state binding has
        // work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.loadingStateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int callbackId, final View view) {
        switch (callbackId) {
            case 1: {
                final PostJobActionListener listener = this.listener;
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onCloseClicked();
                    break;
                }
                break;
            }
            case 2: {
                final PostJobActionListener listener = this.listener;
                final JobDetails jobApplication = this.jobApplication;
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onJobClicked(jobApplication);
                    break;
                }
                break;
            }
            case 3: {
                final PostJobActionListener listener = this.listener;
                final JobDetails jobApplication = this.jobApplication;
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onExternalApplyClicked(jobApplication);
                    break;
                }
                break;
            }
            case 4: {
                final PostJobActionListener listener = this.listener;
                final JobDetails jobApplication = this.jobApplication;
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onSaveJob(jobApplication);
                    break;
                }
                break;
            }
            case 5: {
                final PostJobActionListener listener = this.listener;
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onSearchClicked();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. Setters that run during this pass
        // set fresh bits for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Resource viewState = this.viewState;
        final SingleActionListener uiModel = this.uiModel;
        final JobDetails jobApplication = this.jobApplication;
        boolean saved = false;
        boolean success = false;
        boolean notSuccess = false;
        // A null view state gives a null status, which counts as not SUCCESS. Any status other
        // than SUCCESS, including a missing state, shows the loading container and hides the list.
        if ((dirtyFlags & 0x12L) != 0x0L) {
            final ResourceStatus resourceStatus = (viewState != null) ? viewState.getStatus() : null;
            success = resourceStatus == ResourceStatus.SUCCESS;
            notSuccess = resourceStatus != ResourceStatus.SUCCESS;
        }
        boolean closed = false;
        boolean notClosed = false;
        String locationName = null;
        String description = null;
        String titleString = null;
        String saveString = null;
        Drawable saveIcon = null;
        String imageUrl = null;
        String companyName = null;
        Drawable statusIcon = null;
        String statusString = null;
        // With a null job, saved and closed stay false and every text stays null. The views then
        // show the unsaved and open variants with null texts and image URL.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            Location location = null;
            Company company = null;
            JobDetails.Image image = null;
            if (jobApplication != null) {
                location = jobApplication.getLocation();
                saved = jobApplication.isSaved();
                company = jobApplication.getCompany();
                closed = jobApplication.isClosed();
                description = jobApplication.getDescription();
                image = jobApplication.getImage();
            }
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= (saved ? 0x40L | 0x400L : 0x20L | 0x200L);
            }
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= (closed ? 0x100L | 0x1000L | 0x4000L : 0x80L | 0x800L | 0x2000L);
            }
            if (location != null) {
                locationName = location.getName();
            }
            if (saved) {
                saveString = this.saveButton.getResources().getString(PostJobStrings.savedLabelId);
            }
            else {
                saveString = this.saveButton.getResources().getString(PostJobStrings.saveLabelId);
            }
            if (saved) {
                saveIcon = AppCompatResources.getDrawable(this.saveButton.getContext(), PostJobResourceIds.savedIcon);
            }
            else {
                saveIcon = AppCompatResources.getDrawable(this.saveButton.getContext(), PostJobResourceIds.unsavedIcon);
            }
            // For a closed job, closed is true and notClosed false. That hides the apply button,
            // close icon, save button, type and footer, and shows the subtitle. It also selects
            // the closed status label and icon and the alternative title.
            notClosed = !closed;
            if (closed) {
                statusString = this.statusText.getResources().getString(PostJobStrings.closedStatusLabelId);
            }
            else {
                statusString = this.statusText.getResources().getString(PostJobStrings.openStatusLabelId);
            }
            if (closed) {
                titleString = this.titleText.getResources().getString(PostJobStrings.jobTitleAlternativeLabelId);
            }
            else {
                titleString = this.titleText.getResources().getString(PostJobStrings.jobTitleLabelId);
            }
            if (closed) {
                // The status drawable is resolved through menuIcon's context because menuIcon is
                // the view that shows it below.
                statusIcon = AppCompatResources.getDrawable(this.menuIcon.getContext(), PostJobResourceIds.closedStatusIcon);
            }
            else {
                statusIcon = AppCompatResources.getDrawable(this.menuIcon.getContext(), PostJobResourceIds.openStatusIcon);
            }
            if (company != null) {
                companyName = company.getName();
            }
            if (image != null) {
                imageUrl = image.getUrl();
            }
        }
        // Runs only on a full rebind. It wires the five click listeners and sets the loading
        // message once, so ordinary variable changes skip this work.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback29);
            this.applyButton.setOnClickListener(this.mCallback31);
            this.shareIcon.setOnClickListener(this.mCallback30);
            this.saveButton.setOnClickListener(this.mCallback33);
            this.loadingStateBinding.setMessage(this.getRoot().getResources().getString(PostJobStrings.loadingMessageId));
            this.searchButton.setOnClickListener(this.mCallback32);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.applyButton, notClosed);
            BindingAdapters.setVisibleOrGone(this.closeIcon, notClosed);
            ImageViewBindingAdapter.setImageDrawable(this.menuIcon, statusIcon);
            TextViewBindingAdapter.setText(this.saveButton, saveString);
            this.saveButton.setIcon(saveIcon);
            BindingAdapters.setVisibleOrGone(this.saveButton, notClosed);
            BindingAdapters.loadImage(this.companyImage, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            BindingAdapters.setVisibleOrGone(this.subtitleText, closed);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // Values go to the fields as assigned in the constructor: the company name goes into
            // locationText and the location name into salaryText.
            TextViewBindingAdapter.setText(this.locationText, companyName);
            TextViewBindingAdapter.setText(this.salaryText, locationName);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            BindingAdapters.setVisibleOrGone(this.typeText, notClosed);
            BindingAdapters.setVisibleOrGone(this.footerText, notClosed);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // The loading container gets notSuccess and the list gets success, so they always
            // receive opposite flags.
            BindingAdapters.setVisibleOrGone(this.loadingContainer, notSuccess);
            this.loadingStateBinding.setState(viewState);
            BindingAdapters.setVisibleOrGone(this.jobList, success);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // Runs when the ui model changes or on a full rebind.
            this.loadingStateBinding.setCallback(uiModel);
        }
        // Runs the included binding's pending work in this same pass, so the state, callback and
        // message it just received reach its views now.
        ViewDataBinding.executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor passes zero local observable fields to super, so no field change ever
        // needs handling.
        return false;
    }

    private PostJobApplicationBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 20 to 23 were found by id. The remaining slots were found by tag, and those tags
        // are cleared below once the view is captured.
        super(bindingComponent, view, 0, Barrier.class.cast(array[20]), ConstraintLayout.class.cast(array[5]), MaterialButton.class.cast(array[14]), ImageView.class.cast(array[21]), ImageView.class.cast(array[23]), ImageView.class.cast(array[11]), ImageView.class.cast(array[2]), ImageView.class.cast(array[1]), RecyclerView.class.cast(array[16]), SimpleDraweeView.class.cast(array[6]), TextView.class.cast(array[3]), TextView.class.cast(array[4]), TextView.class.cast(array[7]), TextView.class.cast(array[8]), TextView.class.cast(array[9]), TextView.class.cast(array[22]), TextView.class.cast(array[10]), TextView.class.cast(array[12]), TextView.class.cast(array[13]));
        rootLayout.setTag(null);
        applyButton.setTag(null);
        closeIcon.setTag(null);
        shareIcon.setTag(null);
        menuIcon.setTag(null);
        scrollView = NestedScrollView.class.cast(array[0]);
        scrollView.setTag(null);
        saveButton = MaterialButton.class.cast(array[15]);
        saveButton.setTag(null);
        loadingContainer = FrameLayout.class.cast(array[17]);
        loadingContainer.setTag(null);
        loadingStateBinding = StatefulItemBaseBinding.class.cast(array[19]);
        // Registering the included binding as contained ties it to this binding.
        setContainedBinding((loadingStateBinding));
        searchButton = MaterialButton.class.cast(array[18]);
        searchButton.setTag(null);
        jobList.setTag(null);
        companyImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        descriptionText.setTag(null);
        locationText.setTag(null);
        salaryText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        footerText.setTag(null);
        this.setRootTag(view);
        // The listeners are created before invalidateAll, so the first full bind, which attaches
        // them, finds them set.
        this.mCallback29 = new OnItemClickListener(this, 2);
        this.mCallback32 = new OnItemClickListener(this, 5);
        this.mCallback30 = new OnItemClickListener(this, 1);
        this.mCallback33 = new OnItemClickListener(this, 4);
        this.mCallback31 = new OnItemClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setListener((PostJobActionListener) variable);
        }
        else if (BindingVariables.jobApplication == variableId) {
            setJobApplication((JobDetails) variable);
        }
        else if (BindingVariables.viewState == variableId) {
            setViewState((Resource) variable);
        }
        else if (BindingVariables.uiModel == variableId) {
            setUiModel((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
