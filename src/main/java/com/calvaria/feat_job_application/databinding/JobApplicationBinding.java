/*
 * Binds a job application screen's views to twelve variables that callers set. Each setter stores
 * its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes those
 * bits and updates only the views whose mask matches. Bit 0x1000 is the full-refresh bit that
 * invalidateAll sets, so every mask includes it. Clicks on seven views reach onItemClick through
 * PositionClickListener with a numeric id, which forwards to the JobApplicationView view model.
 * The terms checkbox and the cover letter input write back into applied and applicationUrl through
 * inverse listeners.
 */
package com.calvaria.feat_job_application.databinding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.JobApplicationView;
import com.calvaria.feat_job_application.StringIds;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.feat_job_application.listeners.PositionClickListener;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

/**
 * Implements ItemClickHandler so one instance is the target of all seven PositionClickListener
 * objects built in the constructor.
 */
public class JobApplicationBinding extends JobApplicationFragmentBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * (29 to 38), so mapBindings finds them by id instead of by layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final android.widget.FrameLayout uploadFrame;
    private final android.widget.LinearLayout uploadButtonLayout;
    private final android.widget.TextView uploadCountText;
    private final android.widget.RelativeLayout fileLayout;
    private final android.widget.LinearLayout addFileLayout;
    private final android.widget.TextView fileNameText;
    private final android.widget.CheckBox termsCheckBox;
    private final android.widget.TextView termsText;
    private final android.widget.FrameLayout sendFrame;
    private final android.widget.LinearLayout cancelLayout;
    private final android.widget.RelativeLayout progressLayout;
    private final android.widget.LinearLayout submitLayout;
    private final android.widget.TextView descriptionText2;
    private final com.google.android.material.button.MaterialButton submitButton;
    private final android.widget.FrameLayout loadingFrame;
    private final android.widget.TextView errorText;
    private final android.widget.LinearLayout footerLayout2;
    /**
     * Installed on termsCheckBox during a full refresh; calling setApplied marks bit 0x200, so the
     * next pass writes the checked state back onto the box.
     */
    private InverseBindingListener termsCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the checkbox state back into "applied"
            boolean applied = termsCheckBox.isChecked();
            JobApplicationBinding binding = JobApplicationBinding.this;
            Boolean currentApplied = binding.mApplied;
            if (binding != null) {
                binding.setApplied(applied);
            }
        }
    };
    /**
     * Passed as the text-change callback of coverLetterInput, so each edit stores the text as
     * applicationUrl, sets bit 0x20 and starts a pass that writes the same text into the input.
     */
    private InverseBindingListener coverLetterWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into "applicationUrl"
            String description = TextViewBindingAdapter.getTextString(coverLetterInput);
            JobApplicationBinding binding = JobApplicationBinding.this;
            String currentUrl = binding.mApplicationUrl;
            if (binding != null) {
                binding.setApplicationUrl(description);
            }
        }
    };
    /**
     * Each click listener carries a fixed id that onItemClick switches on; executeBindings decides
     * which view each one is attached to.
     */
    private final android.view.View.OnClickListener addFileClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    private final android.view.View.OnClickListener deleteFileClickListener;
    private final android.view.View.OnClickListener uploadClickListener;
    private final android.view.View.OnClickListener termsClickListener;
    private final android.view.View.OnClickListener retryClickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots below 29 are found through layout tags; only the views listed here are found by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 29);
        sViewsWithIds.put(ViewIds.scrollView, 30);
        sViewsWithIds.put(ViewIds.statusIcon, 31);
        sViewsWithIds.put(ViewIds.backButton, 32);
        sViewsWithIds.put(ViewIds.upButton, 33);
        sViewsWithIds.put(ViewIds.titleText, 34);
        sViewsWithIds.put(ViewIds.subtitleText, 35);
        sViewsWithIds.put(ViewIds.viewSelector, 36);
        sViewsWithIds.put(ViewIds.viewMenu, 37);
        sViewsWithIds.put(ViewIds.profileLayout, 38);
    }


    /**
     * Collects the layout's 39 views into one array, by their tags or by the id table above, and
     * hands it to the private constructor.
     */
    public JobApplicationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private JobApplicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent class takes its views from fixed slots of the array, so the slot numbers must
        // match the layout's tags and the id table.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            );
        // Clearing the tags that mapBindings used for lookup frees each view's tag for other use.
        this.questionList.setTag(null);
        this.attachmentList.setTag(null);
        this.statusIcon.setTag(null);
        this.companyLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadFrame = (android.widget.FrameLayout) bindings[13];
        this.uploadFrame.setTag(null);
        this.uploadButtonLayout = (android.widget.LinearLayout) bindings[14];
        this.uploadButtonLayout.setTag(null);
        this.uploadCountText = (android.widget.TextView) bindings[15];
        this.uploadCountText.setTag(null);
        this.fileLayout = (android.widget.RelativeLayout) bindings[16];
        this.fileLayout.setTag(null);
        this.addFileLayout = (android.widget.LinearLayout) bindings[17];
        this.addFileLayout.setTag(null);
        this.fileNameText = (android.widget.TextView) bindings[18];
        this.fileNameText.setTag(null);
        this.termsCheckBox = (android.widget.CheckBox) bindings[19];
        this.termsCheckBox.setTag(null);
        this.termsText = (android.widget.TextView) bindings[2];
        this.termsText.setTag(null);
        this.sendFrame = (android.widget.FrameLayout) bindings[21];
        this.sendFrame.setTag(null);
        this.cancelLayout = (android.widget.LinearLayout) bindings[22];
        this.cancelLayout.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[23];
        this.progressLayout.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[24];
        this.submitLayout.setTag(null);
        this.descriptionText2 = (android.widget.TextView) bindings[25];
        this.descriptionText2.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[27];
        this.submitButton.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[28];
        this.loadingFrame.setTag(null);
        this.errorText = (android.widget.TextView) bindings[3];
        this.errorText.setTag(null);
        this.footerLayout2 = (android.widget.LinearLayout) bindings[4];
        this.footerLayout2.setTag(null);
        this.coverLetterInput.setTag(null);
        this.applyButton.setTag(null);
        this.profileAvatar.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.salaryText.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        this.addFileClickListener = new PositionClickListener(this, 4);
        this.cancelClickListener = new PositionClickListener(this, 5);
        this.sendClickListener = new PositionClickListener(this, 1);
        this.deleteFileClickListener = new PositionClickListener(this, 6);
        this.uploadClickListener = new PositionClickListener(this, 2);
        this.termsClickListener = new PositionClickListener(this, 3);
        this.retryClickListener = new PositionClickListener(this, 7);
        // Sets the full-refresh bit and schedules the first pass, which is the pass that installs
        // the click and inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x1000 alone reaches every section of
                // executeBindings.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No variable is watched as an observable, so changes made inside model objects after they
        // are set don't refresh the views; only another setter call does.
        return false;
    }

    @Override
    public void setJobApplication(JobApplication JobApplication) {
        // Every setter below repeats this store, mark and request sequence with its own bit; this
        // one drives the email, phone, attachment and document views through mask 0x1002.
        this.mJobApplication = JobApplication;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.jobApplication);
        super.requestRebind();
    }

    @Override
    public void setCandidateCount(Integer CandidateCount) {
        // Only the terms checkbox reads this, and only while logoUri is null.
        this.mCandidateCount = CandidateCount;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.candidateCount);
        super.requestRebind();
    }

    @Override
    public void setJobTitle(String JobTitle) {
        // Reaches fileNameText through mask 0x1008.
        this.mJobTitle = JobTitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.jobTitle);
        super.requestRebind();
    }

    @Override
    public void setLogoUri(Uri LogoUri) {
        // Switches between uploadFrame and fileLayout and can change whether the terms checkbox is
        // enabled.
        this.mLogoUri = LogoUri;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.logoUri);
        super.requestRebind();
    }

    @Override
    public void setCompanyName(String CompanyName) {
        // Reaches descriptionText2 through mask 0x1004.
        this.mCompanyName = CompanyName;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.companyName);
        super.requestRebind();
    }

    @Override
    public void setWebsiteUri(Uri WebsiteUri) {
        // Switches between sendFrame and progressLayout.
        this.mWebsiteUri = WebsiteUri;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.websiteUri);
        super.requestRebind();
    }

    @Override
    public void setApplied(Boolean Applied) {
        // Sets the checked state of termsCheckBox; termsCheckedListener calls this too.
        this.mApplied = Applied;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.applied);
        super.requestRebind();
    }

    @Override
    public void setViewModel(JobApplicationView ViewModel) {
        // No mask in executeBindings tests bit 0x1; the view model is read only when a click
        // arrives, so setting it changes no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setStatus(JobDetails Status) {
        // Supplies the company logo image, the job title and the company name shown through mask
        // 0x1400.
        this.mStatus = Status;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setApplicationUrl(String ApplicationUrl) {
        // Sets the coverLetterInput text; coverLetterWatcher calls this on each edit.
        this.mApplicationUrl = ApplicationUrl;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.applicationUrl);
        super.requestRebind();
    }

    @Override
    public void setProfile(Profile Profile) {
        // Supplies the avatar URL, the name and the title shown through mask 0x1040.
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setJobOffer(ViewVisibility JobOffer) {
        // Its status decides which of submitButton and loadingFrame shows, whether the input and
        // applyButton accept use, and the footer alpha.
        this.mJobOffer = JobOffer;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.jobOffer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setter that runs during this pass sets its bit
        // again and schedules another pass, and no change is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        JobApplication jobApplication = this.mJobApplication;
        String companyName = this.mCompanyName;
        String jobTitle = this.mJobTitle;
        Integer candidateCount = this.mCandidateCount;
        String applicationUrl = this.mApplicationUrl;
        Profile profile = this.mProfile;
        ViewVisibility jobOffer = this.mJobOffer;
        Uri logoUri = this.mLogoUri;
        Boolean applied = this.mApplied;
        JobDetails status = this.mStatus;
        Uri websiteUri = this.mWebsiteUri;
        // Non-zero on a full refresh or after setJobApplication.
        long applicationFlags = dirtyFlags & 0x1002L;
        boolean termsEnabled = true;
        String email;
        boolean emailEmpty;
        boolean phoneEmpty;
        boolean hasAttachments;
        String phone;
        String uploadCountLabel;
        boolean hasDocuments;
        if (applicationFlags != 0) {
            ArrayList<JobApplicationAttachment> attachments;
            ArrayList<JobApplicationAttachment> documents;
            // A null jobApplication leaves email, phone and both lists null, which the code below
            // counts as empty.
            if (jobApplication != null) {
                attachments = jobApplication.getAttachments();
                email = jobApplication.getEmail();
                documents = jobApplication.getCvs();
                phone = jobApplication.getPhone();
            } else {
                phone = null;
                attachments = null;
                email = null;
                documents = null;
            }
            int attachmentsSize;
            if (attachments != null) {
                attachmentsSize = attachments.size();
            } else {
                attachmentsSize = 0;
            }
            // TextUtils.isEmpty is true for both null and "".
            emailEmpty = TextUtils.isEmpty(email);
            phoneEmpty = TextUtils.isEmpty(phone);
            if (applicationFlags != 0) {
                // Bits above 0x1000 live only in this local copy and record which branch a
                // condition took; of these, only 0x80000 is read again, by hasCandidates.
                dirtyFlags |= emailEmpty ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1002L) != 0) {
                dirtyFlags |= phoneEmpty ? 0x4000L : 0x2000L;
            }
            int documentsSize = documents != null ? documents.size() : 0;
            hasAttachments = attachmentsSize != 0;
            boolean noAttachments = attachmentsSize == 0;
            hasDocuments = documentsSize != 0;
            if ((dirtyFlags & 0x1002L) != 0) {
                dirtyFlags |= noAttachments ? 0x10000L : 0x8000L;
            }
            // Example: null or empty attachments give size 0, so the empty label shows and
            // attachmentList is hidden; two attachments give the regular label and a visible list.
            uploadCountLabel = noAttachments
                    ? uploadCountText.getResources().getString(StringIds.attachmentsEmptyLabel)
                    : uploadCountText.getResources().getString(StringIds.attachmentsLabel);
        } else {
            // Values for a section whose bits are clear are never written, because the matching
            // view update below tests the same mask.
            uploadCountLabel = null;
            hasDocuments = false;
            hasAttachments = false;
            phone = null;
            email = null;
            emailEmpty = false;
            phoneEmpty = false;
        }
        // batch finished
        String profileNameText;
        String profileSubtitleText;
        String avatarUrl;
        // A null profile yields null texts and a null avatar URL, and these are still written to
        // the views.
        if ((dirtyFlags & 0x1040L) != 0 && profile != null) {
            profileNameText = profile.getName();
            profileSubtitleText = profile.getTitle();
            avatarUrl = profile.getAvatar();
        } else {
            avatarUrl = null;
            profileNameText = null;
            profileSubtitleText = null;
        }
        // batch finished
        long jobOfferFlags = dirtyFlags & 0x1080L;
        float footerAlpha;
        boolean offerShown;
        boolean offerHidden;
        if (jobOfferFlags != 0) {
            ViewVisibility.ViewVisibilityStatus jobOfferState;
            if (jobOffer != null) {
                jobOfferState = jobOffer.getStatus();
            } else {
                jobOfferState = null;
            }
            // Example: SHOW gives offerShown and alpha 0.3, and HIDE gives offerHidden and alpha
            // 1.0; a null jobOffer or status makes both false, so submitButton and loadingFrame
            // are both gone and the input is disabled.
            offerShown = jobOfferState == ViewVisibility.ViewVisibilityStatus.SHOW;
            offerHidden = jobOfferState == ViewVisibility.ViewVisibilityStatus.HIDE;
            if (jobOfferFlags != 0) {
                dirtyFlags |= offerShown ? 0x40000L : 0x20000L;
            }
            if (offerShown) {
                footerAlpha = 0.3F;
            } else {
                footerAlpha = 1.0F;
            }
        } else {
            footerAlpha = 0.0F;
            offerHidden = false;
            offerShown = false;
        }
        // batch finished
        long logoFlags = dirtyFlags & 0x1110L;
        boolean hasLogo;
        boolean logoMissing;
        if (logoFlags != 0) {
            // When only candidateCount changed, logoMissing stays false, but uploadFrame is then
            // not touched because its update needs 0x1100.
            logoMissing = (dirtyFlags & 0x1100L) != 0 && logoUri == null;
            hasLogo = logoUri != null;
            if (logoFlags != 0) {
                // 0x80000 marks "no logo", which makes the candidate count decide below
                if (hasLogo) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            logoMissing = false;
            hasLogo = false;
        }
        // batch finished
        boolean appliedChecked;
        if ((dirtyFlags & 0x1200L) != 0) {
            // safeUnbox turns a null Boolean into false, so an applied value that was never set
            // leaves the box unchecked.
            appliedChecked = ViewDataBinding.safeUnbox(applied);
        } else {
            appliedChecked = false;
        }
        // batch finished
        String jobImageUrl;
        String jobTitleText;
        String companyNameText;
        if ((dirtyFlags & 0x1400L) != 0) {
            Company statusCompany;
            JobDetails.Image statusImage;
            // A null status gives a null title, company and image; the company name and image URL
            // also fall back to null when their holder object is null.
            if (status != null) {
                statusCompany = status.getCompany();
                jobTitleText = status.getJobTitle();
                statusImage = status.getImage();
            } else {
                statusImage = null;
                statusCompany = null;
                jobTitleText = null;
            }
            companyNameText = statusCompany != null ? statusCompany.getName() : null;
            jobImageUrl = statusImage != null ? statusImage.getUrl() : null;
        } else {
            jobTitleText = null;
            companyNameText = null;
            jobImageUrl = null;
        }
        // batch finished
        boolean websiteMissing;
        boolean hasWebsite;
        if ((dirtyFlags & 0x1800L) != 0) {
            // Exactly one of these is true whenever this section runs.
            websiteMissing = websiteUri == null;
            hasWebsite = websiteUri != null;
        } else {
            websiteMissing = false;
            hasWebsite = false;
        }
        // batch finished
        String emailText;
        String phoneText;
        if ((dirtyFlags & 0x1002L) != 0) {
            // An empty or null email or phone is shown as a dash.
            emailText = emailEmpty ? "-" : email;
            phoneText = phoneEmpty ? "-" : phone;
        } else {
            emailText = null;
            phoneText = null;
        }
        // Tests the branch bit set in the logo section, so this is true only when logoUri is null;
        // a null candidateCount unboxes to 0 and gives false.
        boolean hasCandidates = (dirtyFlags & 0x80000L) != 0 && ViewDataBinding.safeUnbox(candidateCount) != 0;
        long termsFlags = dirtyFlags & 0x1110L;
        float termsAlpha;
        if (termsFlags != 0) {
            // Without a logo the checkbox is only enabled when there are candidates
            if (!hasLogo) {
                termsEnabled = hasCandidates;
            }
            if (termsFlags != 0) {
                dirtyFlags |= termsEnabled ? 0x1000000L : 0x800000L;
            }
            // Example: with logoUri null, candidateCount 3 gives enabled at alpha 1.0, while 0 or
            // null gives disabled at alpha 0.5; any non-null logoUri keeps the box enabled
            // whatever the count.
            termsAlpha = !termsEnabled ? 0.5F : 1.0F;
        } else {
            termsAlpha = 0.0F;
            termsEnabled = false;
        }

        if ((dirtyFlags & 0x1002L) != 0) {
            // Only sections whose bits are set are written, so one setter touches only its own
            // views; emails go to salaryText and phones to descriptionText.
            BindingAdapters.setVisibleOrGone(this.questionList, hasDocuments);
            BindingAdapters.setVisibleOrGone(this.attachmentList, hasAttachments);
            TextViewBindingAdapter.setText(this.uploadCountText, uploadCountLabel);
            TextViewBindingAdapter.setText(this.salaryText, emailText);
            TextViewBindingAdapter.setText(this.descriptionText, phoneText);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // Listeners are attached only when the full-refresh bit is set; this pairs id 2
                // with statusIcon, 3 with uploadButtonLayout, 4 with addFileLayout, 5 with
                // cancelLayout, 6 with submitLayout and 7 with submitButton.
                this.statusIcon.setOnClickListener(uploadClickListener);
                this.uploadButtonLayout.setOnClickListener(termsClickListener);
                this.addFileLayout.setOnClickListener(addFileClickListener);
                // Only the inverse listener is given, so checkbox changes go to setApplied and no
                // other checked-change callback runs.
                CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckedListener);
                this.cancelLayout.setOnClickListener(cancelClickListener);
                this.submitLayout.setOnClickListener(deleteFileClickListener);
                this.submitButton.setOnClickListener(retryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.coverLetterInput, null, null, null, coverLetterWatcher);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The status image URL goes to companyLogo, its job title to termsText and its company
            // name to errorText.
            BindingAdapters.loadImage(this.companyLogo, jobImageUrl);
            TextViewBindingAdapter.setText(this.termsText, jobTitleText);
            TextViewBindingAdapter.setText(this.errorText, companyNameText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // This block runs only when 0x1100 is set, and then logoMissing equals !hasLogo, so
            // exactly one of these two views is visible.
            BindingAdapters.setVisibleOrGone(this.uploadFrame, logoMissing);
            BindingAdapters.setVisibleOrGone(this.fileLayout, hasLogo);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, jobTitle);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // setAlpha needs API level 11, so older builds skip only the fade and still get the
            // enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.termsCheckBox.setAlpha(termsAlpha);
            }
            this.termsCheckBox.setEnabled(termsEnabled);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // This can fire termsCheckedListener again; the androidx adapter calls setChecked only
            // when the state differs, which ends that round trip.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, appliedChecked);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Exactly one of sendFrame and progressLayout is visible: sendFrame when there is no
            // website URI.
            BindingAdapters.setVisibleOrGone(this.sendFrame, websiteMissing);
            BindingAdapters.setVisibleOrGone(this.progressLayout, hasWebsite);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText2, companyName);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
                // applyButton sends its clicks to id 1 and accepts clicks only while the offer is
                // hidden; under SHOW the footer fades to 0.3.
                BindingAdapters.setVisibleOrGone(this.submitButton, offerHidden);
                BindingAdapters.setVisibleOrGone(this.loadingFrame, offerShown);
                this.coverLetterInput.setEnabled(offerHidden);
                ViewBindingAdapter.setOnClick(this.applyButton, sendClickListener, offerHidden);
            if(ViewDataBinding.getBuildSdkInt()>=11) {
                    this.footerLayout2.setAlpha(footerAlpha);
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the text already matches, so the
            // write-back from coverLetterWatcher does not reset the field on every keystroke.
            TextViewBindingAdapter.setText(this.coverLetterInput, applicationUrl);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The avatar URL goes to profileAvatar, the name to subtitleText and the title to
            // dateText.
            BindingAdapters.loadImage(this.profileAvatar, avatarUrl);
            TextViewBindingAdapter.setText(this.subtitleText, profileNameText);
            TextViewBindingAdapter.setText(this.dateText, profileSubtitleText);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each case does nothing while no view model is set; ids map to views as 1 applyButton, 2
        // statusIcon, 3 uploadButtonLayout, 4 addFileLayout, 5 cancelLayout, 6 submitLayout, 7
        // submitButton.
        switch(sourceId) {
            case 2: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showAttachments();
                }
                break;
            }
            case 6: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.hideLoading();
                }
                break;
            }
            case 4: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showSuccess();
                }
                break;
            }
            case 3: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 1: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showError();
                }
                break;
            }
            case 7: {
                JobApplicationView viewModel = this.mViewModel;
                // The values are read when the click happens, so showSubmitDialog receives the current
                // status, application and notes text, and any of them may be null.
                JobDetails status = this.mStatus;
                String applicationUrl = this.mApplicationUrl;
                JobApplication jobApplication = this.mJobApplication;
                if (viewModel != null) {
                    viewModel.showSubmitDialog(status, jobApplication, applicationUrl);
                }
                break;
            }
            case 5: {
                JobApplicationView viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
                break;
            }
            // Ids without a case are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter; a value of the wrong type throws
        // ClassCastException at the cast, and an id this layout doesn't declare returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.jobApplication == variableId) {
            setJobApplication((JobApplication) variable);
        }
        else if (BR.candidateCount == variableId) {
            setCandidateCount((Integer) variable);
        }
        else if (BR.jobTitle == variableId) {
            setJobTitle((String) variable);
        }
        else if (BR.logoUri == variableId) {
            setLogoUri((Uri) variable);
        }
        else if (BR.companyName == variableId) {
            setCompanyName((String) variable);
        }
        else if (BR.websiteUri == variableId) {
            setWebsiteUri((Uri) variable);
        }
        else if (BR.applied == variableId) {
            setApplied((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JobApplicationView) variable);
        }
        else if (BR.status == variableId) {
            setStatus((JobDetails) variable);
        }
        else if (BR.applicationUrl == variableId) {
            setApplicationUrl((String) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((Profile) variable);
        }
        else if (BR.jobOffer == variableId) {
            setJobOffer((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
