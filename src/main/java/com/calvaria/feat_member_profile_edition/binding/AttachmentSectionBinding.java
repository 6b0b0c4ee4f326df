/*
 * Keeps a profile attachment section in sync with five bound values: the member's first CV, a file
 * picked through an attachment manager, a skill list's loading status, a skill category's
 * visibility status and a ProfileEditor that receives clicks. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object's lock and requests a rebind. executeBindings then
 * takes and clears those bits and redoes only the view updates whose inputs changed. Ten
 * PositionClickListener instances send a fixed position to onItemClicked, which reads the current
 * ProfileEditor at click time and calls one of its actions.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.cvedit.ProfileEditor;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.lib_attachment_manager.model.AttachmentFromFiles;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class AttachmentSectionBinding extends AbstractSkillsEditorBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 25–33 of the 34-slot bindings array; these views are only handed to
     * the superclass constructor and get no values or listeners in this class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameContainer;
    private final LinearLayout listContainer;
    private final TextView titleText4;
    private final LinearLayout progressContainer;
    private final TextView statusText;
    private final MaterialButton actionButton;
    private final ConstraintLayout contentLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    private final MaterialButton removeButton;
    /**
     * Pending-change bits: 1 ProfileEditor, 2 member profile, 4 attachment manager, 8 skill list,
     * 16 skill category, 32 full rebind; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Each listener carries the position named by its suffix, and executeBindings attaches all ten
     * once, on a full rebind.
     */
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener3;

    /**
     * The superclass is given 0 observed fields, so nothing reaches this callback and it always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerTitle, 25);
        sViewsWithIds.put(ViewIds.headerIcon, 26);
        sViewsWithIds.put(ViewIds.headerBarrier, 27);
        sViewsWithIds.put(ViewIds.headerImage, 28);
        sViewsWithIds.put(ViewIds.optionCheckBox, 29);
        sViewsWithIds.put(ViewIds.fileTitle, 30);
        sViewsWithIds.put(ViewIds.fileIcon, 31);
        sViewsWithIds.put(ViewIds.fileBarrier, 32);
        sViewsWithIds.put(ViewIds.fileStartBarrier, 33);
    }

    public AttachmentSectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 34-element array with the root's views, and the private constructor
        // unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private AttachmentSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java requires the super call first, so the array arrives as a parameter and is unpacked
        // inline into the superclass's view fields.
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (CheckBox) bindings[29], (TextView) bindings[10], (Barrier) bindings[32], (TextView) bindings[17], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[16], (FrameLayout) bindings[18], (ImageView) bindings[31], (ProgressBar) bindings[20], (Barrier) bindings[33], (ImageView) bindings[19], (ImageView) bindings[21], (TextView) bindings[30], (Barrier) bindings[27], (TextView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[5], (ImageView) bindings[26], (ImageView) bindings[6], (ImageView) bindings[28], (TextView) bindings[25]);
        // All bits are set while construction runs; invalidateAll at the end narrows them to 32,
        // which every mask in executeBindings includes, so the first pass binds everything.
        this.mDirtyFlags = -1;
        this.selectAllCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.counterText.setTag(null);
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.addButtonFrame.setTag(null);
        this.progressBar.setTag(null);
        this.editIcon.setTag(null);
        this.removeIcon.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        this.titleText4 = (TextView) bindings[11];
        this.titleText4.setTag(null);
        this.progressContainer = (LinearLayout) bindings[12];
        this.progressContainer.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.actionButton = (MaterialButton) bindings[14];
        this.actionButton.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[15];
        this.contentLayout.setTag(null);
        this.detailLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.removeButton = (MaterialButton) bindings[24];
        this.removeButton.setTag(null);
        this.dateText.setTag(null);
        this.levelText.setTag(null);
        this.saveFrame.setTag(null);
        this.checkIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Positions 1–10 match the cases in onItemClicked, so a listener's position decides which
        // ProfileEditor action runs.
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener9 = new PositionClickListener(this, 9);
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener8 = new PositionClickListener(this, 8);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener10 = new PositionClickListener(this, 10);
        this.clickListener7 = new PositionClickListener(this, 7);
        this.clickListener3 = new PositionClickListener(this, 3);
        // Runs last, after every field is assigned, so the first rebind sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 alone forces every view update, including attaching
            // the click listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, meaning a setter or invalidateAll ran after the last
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSkillCategory(ViewVisibility skillCategory) {
        this.skillCategory = skillCategory;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.skillCategory);
        super.requestRebind();
    }

    @Override
    public void setProfileEditor(ProfileEditor profileEditor) {
        this.profileEditor = profileEditor;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings; the new editor takes effect because
            // onItemClicked reads this field on every click.
            this.mDirtyFlags |= 1;
        }
        // Notifies under the id listener, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setSkillList(LoadingResource skillList) {
        this.skillList = skillList;
        synchronized (this) {
            // Bit 8 drives the list container (mask 40) and, through mask 46, the progress and
            // detail panels.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.skillList);
        super.requestRebind();
    }

    @Override
    public void setAttachmentManager(AttachmentFromFiles attachmentManager) {
        this.attachmentManager = attachmentManager;
        synchronized (this) {
            // Bit 4 drives the file title and extension (mask 36) and, through mask 46, the URI
            // checks.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.attachmentManager);
        super.requestRebind();
    }

    @Override
    public void setMemberProfile(MemberDetails memberProfile) {
        this.memberProfile = memberProfile;
        synchronized (this) {
            // Bit 2 drives the CV text and parse-dependent views (mask 34) and the panel choice
            // (mask 46).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.memberProfile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberDetails memberProfile = this.memberProfile;
        AttachmentFromFiles attachmentManager = this.attachmentManager;
        LoadingResource skillList = this.skillList;
        ViewVisibility skillCategory = this.skillCategory;
        boolean firstCvNull = false;
        boolean canParse = false;
        boolean hasFirstCv = false;
        String cvExtensionText = null;
        String cvTitle = null;
        // Dirty flag bits above 0x20 carry derived conditions between the steps below
        if ((dirtyFlags & 46) != 0) {
            Attachment firstCv = null;
            if (memberProfile != null) {
                firstCv = memberProfile.getFirstCv();
            }
            if ((dirtyFlags & 34) != 0) {
                String cvExtension = null;
                if (firstCv != null) {
                    cvTitle = firstCv.getTitle();
                    cvExtension = firstCv.getExtension();
                }
                hasFirstCv = firstCv != null;
                // The extension label is built even when there is no CV; a null extension is
                // passed to the format string.
                cvExtensionText = this.emptyText.getResources().getString(StringIds.extensionFormat, new Object[]{cvExtension});
            }
            // A null first CV sets 128 and 8192, which turn on the URI checks below. A present CV
            // sets 64 and 4096 instead, so those checks are skipped.
            firstCvNull = firstCv == null;
            if ((dirtyFlags & 46) != 0) {
                if (firstCvNull) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                }
            }
            // canParse stays false unless the member profile changed or a full rebind runs and the
            // profile is non-null; it is applied only under mask 34.
            if ((dirtyFlags & 34) == 0 || memberProfile == null) {
                canParse = false;
            } else {
                canParse = memberProfile.getCanParseCv();
            }
        }
        String fileExtensionText = null;
        String fileTitle = null;
        if ((dirtyFlags & 36) != 0) {
            String fileExtension = null;
            if (attachmentManager != null) {
                fileTitle = attachmentManager.getTitle();
                fileExtension = attachmentManager.getExt();
            }
            // As with the CV, the file extension label is built even when the manager is null.
            fileExtensionText = this.dateText.getResources().getString(StringIds.extensionFormat, new Object[]{fileExtension});
        }
        LoadingStatus skillStatus = null;
        boolean skillsLoading = false;
        if ((dirtyFlags & 40) != 0) {
            if (skillList != null) {
                skillStatus = skillList.getStatus();
            }
            // A null list leaves skillStatus null, so skillsLoading is false and the list
            // container is hidden.
            skillsLoading = skillStatus == LoadingStatus.LOADING;
        }
        boolean categoryShown = false;
        boolean categoryHidden = false;
        if ((dirtyFlags & 48) != 0) {
            ViewVisibility.ViewVisibilityStatus categoryStatus = null;
            if (skillCategory != null) {
                categoryStatus = skillCategory.getStatus();
            }
            // A null category, or a status other than SHOW or HIDE, leaves both flags false and
            // hides both the progress bar and the edit icon.
            categoryHidden = categoryStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            categoryShown = categoryStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
        }
        boolean emptyUri = false;
        boolean hasUri = false;
        if ((dirtyFlags & 8320) != 0) {
            Uri attachmentUri = null;
            if (attachmentManager != null) {
                attachmentUri = attachmentManager.getUri();
            }
            // The comparison is by reference against Uri.EMPTY, so a null uri from a null manager
            // counts as having a uri.
            hasUri = (dirtyFlags & 8192) != 0 && attachmentUri != Uri.EMPTY;
            if ((dirtyFlags & 128) != 0) {
                // emptyUri holds only when the manager returns the Uri.EMPTY instance itself.
                emptyUri = attachmentUri == Uri.EMPTY;
            }
        }
        if ((dirtyFlags & 46) != 0) {
            // A present first CV overrides both URI results, so neither panel shows; the CV layout
            // shows instead, through hasFirstCv.
            if (!firstCvNull) {
                emptyUri = false;
            }
            if (!firstCvNull) {
                hasUri = false;
            }
            if ((dirtyFlags & 46) != 0) {
                // 512 requests the not-loading test below, and 2048 requests the success test; 256
                // and 1024 mark the opposite outcomes.
                if (emptyUri) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 46) != 0) {
                if (hasUri) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            emptyUri = false;
            hasUri = false;
        }
        boolean skillsLoaded = false;
        boolean skillsNotLoading = false;
        if ((dirtyFlags & 2560) != 0) {
            if (skillList != null) {
                // Re-reads the status because the earlier read ran only under mask 40, while this
                // block can also run when only the member profile or the manager changed.
                skillStatus = skillList.getStatus();
            }
            // skillsLoaded needs both a uri and a SUCCESS status.
            skillsLoaded = (dirtyFlags & 2048) != 0 && skillStatus == LoadingStatus.SUCCESS;
            if ((dirtyFlags & 512) != 0) {
                skillsNotLoading = skillStatus != LoadingStatus.LOADING;
            }
        }
        boolean showProgress = false;
        boolean showDetail = false;
        if ((dirtyFlags & 46) != 0) {
            // Example with no CV: a uri other than Uri.EMPTY and status SUCCESS give hasUri, then
            // 2048 and skillsLoaded, so detailLayout shows and progressContainer hides. Uri.EMPTY
            // with any status but LOADING gives emptyUri, then 512 and skillsNotLoading, so
            // progressContainer shows. With LOADING both panels hide.
            showProgress = emptyUri ? skillsNotLoading : false;
            showDetail = hasUri ? skillsLoaded : false;
        }
        if ((dirtyFlags & 34) != 0) {
            // Each view tied to canParse shows only when the profile can parse its CV;
            // contentLayout instead follows whether a first CV exists.
            BindingAdapters.setVisibleOrGone(this.selectAllCheckBox, canParse);
            BindingAdapters.setVisibleOrGone(this.titleText, canParse);
            BindingAdapters.setVisibleOrGone(this.subtitleText, canParse);
            TextViewBindingAdapter.setText(this.emptyText, cvExtensionText);
            BindingAdapters.setVisibleOrGone(this.errorText, canParse);
            BindingAdapters.setVisibleOrGone(this.countText, canParse);
            TextViewBindingAdapter.setText(this.labelText, cvTitle);
            BindingAdapters.setVisibleOrGone(this.removeIcon, canParse);
            BindingAdapters.setVisibleOrGone(this.statusText, canParse);
            BindingAdapters.setVisibleOrGone(this.contentLayout, hasFirstCv);
            BindingAdapters.setVisibleOrGone(this.removeButton, canParse);
        }
        // Only a full rebind attaches listeners; the listener objects are final, so later passes
        // need not reattach them.
        if ((dirtyFlags & 32) != 0) {
            this.titleText.setOnClickListener(this.clickListener4);
            this.subtitleText.setOnClickListener(this.clickListener3);
            this.counterText.setOnClickListener(this.clickListener5);
            this.addButtonFrame.setOnClickListener(this.clickListener8);
            this.editIcon.setOnClickListener(this.clickListener9);
            this.titleText4.setOnClickListener(this.clickListener6);
            this.actionButton.setOnClickListener(this.clickListener7);
            this.removeButton.setOnClickListener(this.clickListener10);
            this.saveFrame.setOnClickListener(this.clickListener1);
            this.checkIcon.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 48) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, categoryShown);
            BindingAdapters.setVisibleOrGone(this.editIcon, categoryHidden);
        }
        if ((dirtyFlags & 40) != 0) {
            // The list container is visible only while the skill list is LOADING.
            BindingAdapters.setVisibleOrGone(this.listContainer, skillsLoading);
        }
        if ((dirtyFlags & 46) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressContainer, showProgress);
            BindingAdapters.setVisibleOrGone(this.detailLayout, showDetail);
        }
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.dateText, fileExtensionText);
            TextViewBindingAdapter.setText(this.levelText, fileTitle);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean hasProfileEditor = false;
        ProfileEditor profileEditor;
        // Every case reads profileEditor fresh and drops the click when it is null. Positions 3
        // and 4 both toggle select-all, 5 and 6 both open the CV, and unknown positions fall to
        // default and are ignored.
        switch (position) {
            // Position 1 comes from saveFrame and position 2 from checkIcon.
            case 1:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.openCvFile();
                    return;
                }
                return;
            case 2:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.toggleHint();
                    return;
                }
                return;
            case 3:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.toggleSelectAll();
                    return;
                }
                return;
            case 4:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.toggleSelectAll();
                    return;
                }
                return;
            case 5:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.openCv();
                    return;
                }
                return;
            case 6:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.openCv();
                    return;
                }
                return;
            // Position 7 comes from actionButton and position 8 from addButtonFrame.
            case 7:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.clearAllCvs();
                    return;
                }
                return;
            case 8:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.pickCv();
                    return;
                }
                return;
            // Position 9 comes from editIcon and position 10 from removeButton.
            case 9:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.clearCv();
                    return;
                }
                return;
            case 10:
                profileEditor = this.profileEditor;
                if (profileEditor != null) {
                    hasProfileEditor = true;
                }
                if (hasProfileEditor) {
                    profileEditor.removeCv();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.skillCategory == variableId) {
            setSkillCategory((ViewVisibility) variable);
        } else if (BindingIds.listener == variableId) {
            setProfileEditor((ProfileEditor) variable);
        } else if (BindingIds.skillList == variableId) {
            setSkillList((LoadingResource) variable);
        } else if (BindingIds.attachmentManager == variableId) {
            setAttachmentManager((AttachmentFromFiles) variable);
        } else if (BindingIds.memberProfile == variableId) {
            setMemberProfile((MemberDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
