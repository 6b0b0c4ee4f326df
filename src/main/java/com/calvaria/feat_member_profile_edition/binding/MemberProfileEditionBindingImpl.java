/*
 * Binds a profile section editor layout to eight nullable variables: a Section, a listener, two
 * loading resources, a visibility status, two Booleans and a photo Uri. Each setter stores its
 * value, sets one bit in a shared dirty mask under the object lock, and requests a rebind.
 * executeBindings later snapshots and clears that mask and updates only the views whose bits are
 * set, with bit 0x200 standing for a full refresh. Clicks go through PositionClickListener
 * instances numbered 1 to 5 back into onItemClicked, which forwards them to the listener. Two
 * inverse watchers copy text typed into the two edit fields back into the bound Section, which
 * makes its content and title two-way.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.feat_member_profile_edition.section.SectionEditListener;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.link.Link;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Implements ItemClickHandler so that each PositionClickListener built in the constructor can call
 * back here with its own number.
 */
public class MemberProfileEditionBindingImpl extends ProfileFieldsBindingBase implements PositionClickListener.ItemClickHandler {

    /**
     * Both are null, so mapBindings gets no included layouts and no id map, and every slot is
     * filled from the tags the layout gives its views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = null;

    /**
     * Inverse listener for two-way binding: when the text of inputField changes, the string is
     * written into the bound Section as its content. The field is copied into a local first, so it
     * cannot become null between the check and the call; with no Section the edit is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(inputField);
            Section target = profile;
            if(target != null) {
                target.setContent(value);
            }
        }
    };
    /**
     * Works like nameWatcher, but copies the text of textField into the Section's title.
     */
    private InverseBindingListener secondNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(textField);
            Section target = profile;
            if(target != null) {
                target.setTitle(value);
            }
        }
    };
    /**
     * Pending-update mask: 0x1 listener, 0x2 profile, 0x8 hasPhoto, 0x10 validation, 0x20
     * lastNameStatus, 0x40 isEditable, 0x80 photoUri, 0x100 nameStatus, 0x200 full rebind.
     * Starting at -1 makes hasPendingBindings report true from the start; the constructor then
     * replaces the value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    @NonNull
    private final android.widget.LinearLayout photoContainer;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.LinearLayout editContainer;
    @NonNull
    private final android.widget.FrameLayout headerFrame;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.LinearLayout introContainer;
    @NonNull
    private final android.widget.LinearLayout leftTab;
    @NonNull
    private final android.widget.LinearLayout rightTab;
    @NonNull
    private final android.widget.LinearLayout overlayContainer;
    @NonNull
    private final android.widget.FrameLayout badgeContainer;
    @NonNull
    private final android.widget.TextView addButton;
    @NonNull
    private final android.widget.LinearLayout infoContainer;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.FrameLayout cameraButton;
    @NonNull
    private final android.widget.TextView firstNameText;
    @NonNull
    private final android.widget.TextView lastNameText;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView photoView;
    // listeners
    @NonNull
    private final View.OnClickListener leftTabListener;
    /**
     * Each click listener carries the number given in the constructor: left tab 3, right tab 4,
     * add button 5, camera button 1, photo container 2; onItemClicked turns that number into a
     * listener call.
     */
    @NonNull
    private final View.OnClickListener rightTabListener;
    @NonNull
    private final View.OnClickListener addListener;
    @NonNull
    private final View.OnClickListener cameraListener;
    @NonNull
    private final View.OnClickListener photoListener;

    /**
     * mapBindings collects the 22 views under root into an array indexed by slot, and the private
     * constructor casts them into fields.
     */
    public MemberProfileEditionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, bindingIncludes, viewIdsMap));
    }

    /**
     * Every setter keeps the same order: store the value, OR its bit into mDirtyFlags under the
     * lock, notify observers, then request a rebind. The bit has to be set before requestRebind so
     * that the scheduled pass sees it; here the bit is 0x100.
     */
    @Override
    public void setNameStatus(@Nullable com.calvaria.model.state2.LoadingResource NameStatus) {
        this.nameStatus = NameStatus;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.nameStatus);
        super.requestRebind();
    }

    @Override
    public void setValidation(@Nullable com.calvaria.model.state2.ViewVisibility Validation) {
        this.validation = Validation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.validation);
        super.requestRebind();
    }

    @Override
    public void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        this.isEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.isEditable);
        super.requestRebind();
    }

    @Override
    public void setHasPhoto(@Nullable java.lang.Boolean HasPhoto) {
        this.hasPhoto = HasPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.hasPhoto);
        super.requestRebind();
    }

    @Override
    public void setPhotoUri(@Nullable android.net.Uri PhotoUri) {
        this.photoUri = PhotoUri;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.photoUri);
        super.requestRebind();
    }

    /**
     * The listener is read only at click time in onItemClicked, so its bit 0x1 matches no block in
     * executeBindings. The notification uses the listener id, which setVariable also routes here.
     */
    @Override
    public void setFieldListener(@Nullable com.calvaria.feat_member_profile_edition.section.SectionEditListener FieldListener) {
        this.fieldListener = FieldListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setLastNameStatus(@Nullable com.calvaria.model.state2.LoadingResource LastNameStatus) {
        this.lastNameStatus = LastNameStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.lastNameStatus);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives the largest block of executeBindings: the file title, the upload text, the
     * link fields and the contents of both edit fields.
     */
    @Override
    public void setProfile(@Nullable com.calvaria.model.profile3.Section Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.profile);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1 and a bit left by a setter whose rebind
     * has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with 0x200 rather than ORing it in. Every block in executeBindings tests
     * 0x200 along with its own bit, so one pass rewrites every bound view. That pass also installs
     * the click listeners and text watchers, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Dispatches clicks by number: 1 addLink, 2 pickFile, 3 removeLink, 4 openAttachment, 5
     * deleteSection. With the constructor's wiring, the camera button sends 1, the photo container
     * 2, the left tab 3, the right tab 4 and the add button 5. Any other number does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize instance field
                SectionEditListener callbackFieldListener = fieldListener;
                // With a null listener the click does nothing, so clicks that arrive before
                // setFieldListener are ignored.
                boolean callbackJavaLangObjectNullBoolean = (callbackFieldListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackFieldListener.addLink();
                }
                break;
            }
            case 2: {
                // localize instance field
                SectionEditListener callbackFieldListener = fieldListener;
                boolean callbackJavaLangObjectNullBoolean = (callbackFieldListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackFieldListener.pickFile();
                }
                break;
            }
            case 3: {
                // localize instance field
                SectionEditListener callbackFieldListener = fieldListener;
                boolean callbackJavaLangObjectNullBoolean = (callbackFieldListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackFieldListener.removeLink();
                }
                break;
            }
            case 4: {
                // localize instance field
                SectionEditListener callbackFieldListener = fieldListener;
                boolean callbackJavaLangObjectNullBoolean = (callbackFieldListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackFieldListener.openAttachment();
                }
                break;
            }
            case 5: {
                // localize instance field
                SectionEditListener callbackFieldListener = fieldListener;
                boolean callbackJavaLangObjectNullBoolean = (callbackFieldListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackFieldListener.deleteSection();
                }
                break;
            }
        }
    }

    /**
     * The mask is copied and cleared in one locked step, so a setter called during the pass sets
     * its bit again and requests another pass instead of being lost. Each variable is read once
     * into a final, so all views see the same snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Section profileValue = profile;
        final java.lang.Boolean hasPhotoValue = hasPhoto;
        final ViewVisibility validationValue = validation;
        final LoadingResource lastNameStatusValue = lastNameStatus;
        final java.lang.Boolean isEditableValue = isEditable;
        final Uri photoUriValue = photoUri;
        final LoadingResource nameStatusValue = nameStatus;
        boolean nameStatusIsLoading = false;
        String linkSubtitle;
        String fileTitle;
        String fileUploadText;
        boolean profileHasLink;
        boolean profileHasId;
        String linkAvatarUrl;
        String profileTitleText;
        String linkTitle;
        String profileContentText;
        String linkDetail;
        // profile
        if ((dirtyFlags & 0x202L) != 0) {
            Link linkValue;
            long profileId;
            FileInfo fileValue;
            if(profileValue != null) {
                linkValue = profileValue.getLink();
                profileContentText = profileValue.getContent();
                profileHasLink = profileValue.hasLink();
                profileTitleText = profileValue.getTitle();
                profileId = profileValue.getId();
                fileValue = profileValue.getFile();
            } else {
                profileId = 0L;
                profileHasLink = false;
                fileValue = null;
                linkValue = null;
                profileContentText = null;
                profileTitleText = null;
            }
            if(linkValue != null) {
                linkTitle = linkValue.getTitle();
                linkAvatarUrl = linkValue.getAvatarUrl();
                linkDetail = linkValue.getDetail();
                linkSubtitle = linkValue.getSubtitle();
            } else {
                linkSubtitle = null;
                linkTitle = null;
                linkAvatarUrl = null;
                linkDetail = null;
            }
            // An id of 0 counts as no id: getId() returning 0 makes profileHasId false, and
            // returning 42 makes it true; the flag drives badgeContainer.
            profileHasId = profileId != 0L;
            if(fileValue != null) {
                fileTitle = fileValue.getTitle();
            } else {
                fileTitle = null;
            }
            // The upload text comes from a string resource formatted with the file title, which is
            // null when the Section or its file is null. The result goes to nameText.
            fileUploadText = nameText.getResources().getString(StringIds.upload_file, fileTitle);
        } else {
            // These defaults are never written to views, because the views that use them are
            // updated only under the same 0x202 test.
            profileHasLink = false;
            profileHasId = false;
            fileTitle = null;
            fileUploadText = null;
            linkTitle = null;
            linkAvatarUrl = null;
            linkSubtitle = null;
            linkDetail = null;
            profileTitleText = null;
            profileContentText = null;
        }
        // hasPhoto
        boolean hasPhotoBoolean;
        if ((dirtyFlags & 0x208L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset hasPhoto counts as no photo.
            hasPhotoBoolean = ViewDataBinding.safeUnbox(hasPhotoValue);
        } else {
            hasPhotoBoolean = false;
        }
        // validation
        boolean validationStatusIsHide;
        boolean validationStatusIsShow;
        if ((dirtyFlags & 0x210L) != 0) {
            ViewVisibility.ViewVisibilityStatus validationStatusEnum;
            if(validationValue != null) {
                validationStatusEnum = validationValue.getStatus();
            } else {
                validationStatusEnum = null;
            }
            // Only SHOW and HIDE matter: SHOW sets the editContainer flag and HIDE the
            // photoContainer flag. A null validation or null status leaves both flags false.
            validationStatusIsShow = validationStatusEnum == ViewVisibility.ViewVisibilityStatus.SHOW;
            validationStatusIsHide = validationStatusEnum == ViewVisibility.ViewVisibilityStatus.HIDE;
        } else {
            validationStatusIsShow = false;
            validationStatusIsHide = false;
        }
        // lastNameStatus
        long lastNameStatusDirty = dirtyFlags & 0x220L;
        boolean lastNameStatusIsLoading;
        float tabAlpha;
        boolean lastNameStatusIsNotLoading;
        if (lastNameStatusDirty != 0) {
            LoadingStatus lastNameStatusEnum;
            if(lastNameStatusValue != null) {
                lastNameStatusEnum = lastNameStatusValue.getStatus();
            } else {
                lastNameStatusEnum = null;
            }
            // A null resource or null status counts as not loading, so lastNameStatusIsNotLoading
            // is true and the tabs stay clickable.
            LoadingStatus loadingStatus = LoadingStatus.LOADING;
            lastNameStatusIsNotLoading = lastNameStatusEnum != loadingStatus;
            if(lastNameStatusEnum == loadingStatus) {
                lastNameStatusIsLoading = true;
            } else {
                lastNameStatusIsLoading = false;
            }
            if(lastNameStatusDirty != 0) {
                dirtyFlags |= lastNameStatusIsLoading ? 2048L : 1024L;
            }
            // LOADING gives alpha 0.5, tabs that cannot be clicked and a true overlay flag. Any
            // other status gives alpha 1.0, clickable tabs and a false overlay flag.
            if(lastNameStatusIsLoading) {
                tabAlpha = 0.5F;
            } else {
                tabAlpha = 1.0F;
            }
        } else {
            lastNameStatusIsNotLoading = false;
            lastNameStatusIsLoading = false;
            // 0.0 is never applied, because the alpha is set only under the same 0x220 test.
            tabAlpha = 0.0F;
        }
        // isEditable
        long isEditableDirty = dirtyFlags & 0x240L;
        // Computed only when bit 0x40 or 0x200 is set; a null Boolean unboxes to false.
        boolean isEditableBoolean = isEditableDirty != 0 ? ViewDataBinding.safeUnbox(isEditableValue) : false;
        long photoUriDirty = dirtyFlags & 0x280L;
        // nameStatus
        long nameStatusDirty = dirtyFlags & 0x300L;
        if (nameStatusDirty != 0) {
            LoadingStatus nameStatusEnum;
            if(nameStatusValue != null) {
                nameStatusEnum = nameStatusValue.getStatus();
            } else {
                nameStatusEnum = null;
            }
            // nameStatusIsLoading starts false and becomes true only for LOADING, so a null
            // resource or null status leaves it false.
            if(nameStatusEnum == LoadingStatus.LOADING) {
                nameStatusIsLoading = true;
            }
        }
        if(isEditableDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingContainer, isEditableBoolean);
        }
        // 0x200 is only set on a full rebind
        if((dirtyFlags & 0x200L) != 0) {
            // The listener instances are fixed at construction, so they are installed only on the
            // full pass, and partial passes leave them in place.
            this.photoContainer.setOnClickListener(photoListener);
            this.addButton.setOnClickListener(addListener);
            this.cameraButton.setOnClickListener(cameraListener);
            // The watcher is passed as the inverse text-change listener, and the three plain
            // callback slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textField, null, null, null, secondNameWatcher);
        }
        if((dirtyFlags & 0x210L) != 0) {
            BindingAdapters.setVisibleOrGone(this.photoContainer, validationStatusIsHide);
            BindingAdapters.setVisibleOrGone(this.editContainer, validationStatusIsShow);
        }
        if((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, fileTitle);
            TextViewBindingAdapter.setText(this.nameText, fileUploadText);
            BindingAdapters.setVisibleOrGone(this.badgeContainer, profileHasId);
            BindingAdapters.setVisibleOrGone(this.infoContainer, profileHasLink);
            BindingAdapters.loadImage(this.avatarView, linkAvatarUrl);
            BindingAdapters.setVisibleIfNotEmpty(this.avatarView, linkAvatarUrl);
            TextViewBindingAdapter.setText(this.firstNameText, linkSubtitle);
            BindingAdapters.setVisibleIfNotEmpty(this.firstNameText, linkSubtitle);
            TextViewBindingAdapter.setText(this.lastNameText, linkTitle);
            BindingAdapters.setVisibleIfNotEmpty(this.lastNameText, linkTitle);
            TextViewBindingAdapter.setText(this.emailText, linkDetail);
            BindingAdapters.setVisibleIfNotEmpty(this.emailText, linkDetail);
            // Writing the Section's content into inputField can fire nameWatcher, which stores
            // that text back into the same Section.
            TextViewBindingAdapter.setText(this.inputField, profileContentText);
            TextViewBindingAdapter.setText(this.textField, profileTitleText);
        }
        if(nameStatusDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.introContainer, nameStatusIsLoading);
        }
        if((dirtyFlags & 0x220L) != 0) {
            // setAlpha exists from API 11, so the alpha step is skipped on older platforms.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.leftTab.setAlpha(tabAlpha);
                this.rightTab.setAlpha(tabAlpha);
            }
            // setOnClick attaches the listener and sets clickable from the flag, so the tabs
            // ignore taps while lastNameStatus is LOADING.
            ViewBindingAdapter.setOnClick(this.leftTab, leftTabListener, lastNameStatusIsNotLoading);
            ViewBindingAdapter.setOnClick(this.rightTab, rightTabListener, lastNameStatusIsNotLoading);
            BindingAdapters.setVisibleOrGone(this.overlayContainer, lastNameStatusIsLoading);
        }
        if(photoUriDirty != 0) {
            // The Uri is passed in its string form; a null Uri passes null.
            BindingAdapters.loadImageHidingOnFailure(this.photoView, photoUriValue != null ? photoUriValue.toString() : null);
        }
        if((dirtyFlags & 0x208L) != 0) {
            // hasPhoto toggles only photoView. The image itself comes from photoUri under its own
            // bit, so each of the two can change without the other.
            BindingAdapters.setVisibleOrGone(this.photoView, hasPhotoBoolean);
        }
    }

    /**
     * Casts each slot of the mapped array into its field; slots 19 and 1 go to the base class as
     * inputField and textField. The 0 passed to super is the number of observed fields, which is
     * why onFieldChange never reacts.
     */
    private MemberProfileEditionBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        this.scrollView.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[10];
        this.loadingContainer.setTag(null);
        this.photoContainer = (android.widget.LinearLayout) bindings[11];
        this.photoContainer.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.editContainer = (android.widget.LinearLayout) bindings[13];
        this.editContainer.setTag(null);
        this.headerFrame = (android.widget.FrameLayout) bindings[14];
        this.headerFrame.setTag(null);
        this.nameText = (android.widget.TextView) bindings[15];
        this.nameText.setTag(null);
        this.introContainer = (android.widget.LinearLayout) bindings[16];
        this.introContainer.setTag(null);
        this.leftTab = (android.widget.LinearLayout) bindings[17];
        this.leftTab.setTag(null);
        this.rightTab = (android.widget.LinearLayout) bindings[18];
        this.rightTab.setTag(null);
        this.overlayContainer = (android.widget.LinearLayout) bindings[2];
        this.overlayContainer.setTag(null);
        this.badgeContainer = (android.widget.FrameLayout) bindings[20];
        this.badgeContainer.setTag(null);
        this.addButton = (android.widget.TextView) bindings[21];
        this.addButton.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatarView.setTag(null);
        this.cameraButton = (android.widget.FrameLayout) bindings[5];
        this.cameraButton.setTag(null);
        this.firstNameText = (android.widget.TextView) bindings[6];
        this.firstNameText.setTag(null);
        this.lastNameText = (android.widget.TextView) bindings[7];
        this.lastNameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[8];
        this.emailText.setTag(null);
        this.photoView = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.photoView.setTag(null);
        this.inputField.setTag(null);
        this.textField.setTag(null);
        // Tags the root so that this binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        this.leftTabListener = new PositionClickListener(this, 3);
        this.rightTabListener = new PositionClickListener(this, 4);
        this.addListener = new PositionClickListener(this, 5);
        this.cameraListener = new PositionClickListener(this, 1);
        this.photoListener = new PositionClickListener(this, 2);
        // Must come last, because the full pass it schedules installs the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ignored, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.nameStatus == variableId) {
            setNameStatus((com.calvaria.model.state2.LoadingResource) variable);
        } else if (BindingIds.validation == variableId) {
            setValidation((com.calvaria.model.state2.ViewVisibility) variable);
        } else if (BindingIds.isEditable == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        } else if (BindingIds.hasPhoto == variableId) {
            setHasPhoto((java.lang.Boolean) variable);
        } else if (BindingIds.photoUri == variableId) {
            setPhotoUri((android.net.Uri) variable);
        } else if (BindingIds.listener == variableId) {
            setFieldListener((com.calvaria.feat_member_profile_edition.section.SectionEditListener) variable);
        } else if (BindingIds.lastNameStatus == variableId) {
            setLastNameStatus((com.calvaria.model.state2.LoadingResource) variable);
        } else if (BindingIds.profile == variableId) {
            setProfile((com.calvaria.model.profile3.Section) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
