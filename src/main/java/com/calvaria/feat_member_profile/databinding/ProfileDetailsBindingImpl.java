/*
 * Binds one profile section card from a Section that supplies a title, content, a file with a
 * title and path, and a contact link with name, email, phone and photo URL. Five more variables
 * each switch single views between visible and gone. Each setter writes a field inherited from
 * ProfileSummaryBinding, sets one dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits and refreshes only the view groups whose masks match. Three click listeners
 * created in the constructor are attached on a full rebind and return through onItemClick, which
 * picks a SectionActions method by callback id.
 */
package com.calvaria.feat_member_profile.databinding;

import com.calvaria.feat_member_profile.BR;

public class ProfileDetailsBindingImpl extends ProfileSummaryBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null, so every view is located by tag, and the private constructor fills all 17
     * slots with its casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;

    private final android.widget.LinearLayout contactLayout;

    private final com.facebook.drawee.view.SimpleDraweeView photoView;

    private final android.widget.TextView nameView;

    private final android.widget.TextView emailView;

    private final android.widget.TextView phoneView;

    private final com.facebook.drawee.view.SimpleDraweeView coverView;

    private final android.widget.ImageView iconView;

    private final android.widget.TextView titleView;

    private final android.widget.TextView subtitleView;

    private final android.widget.FrameLayout badgeLayout;

    private final android.widget.LinearLayout actionLayout;

    private final android.widget.TextView actionView;

    private final android.widget.LinearLayout detailLayout;

    private final android.widget.FrameLayout loadingLayout;

    private final android.widget.TextView labelView;

    /**
     * Callback ids are 1 for container (edit), 2 for actionLayout (attachment) and 3 for
     * contactLayout (link), and onItemClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits are 0x1 presenter, 0x2 summary, 0x4 user, 0x8 visible, 0x10 hasavatar, 0x20 expanded,
     * 0x40 editable and 0x80 full rebind. invalidateAll in the constructor replaces the -1 start
     * value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has seventeen slots, indices 0 to 16. The private constructor casts each one,
        // so the view types in the layout must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Only container goes to the base class. The other sixteen views are held in this class's
        // private fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactLayout = (android.widget.LinearLayout) bindings[10];
        this.contactLayout.setTag(null);
        this.photoView = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.photoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[12];
        this.nameView.setTag(null);
        this.emailView = (android.widget.TextView) bindings[13];
        this.emailView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[14];
        this.phoneView.setTag(null);
        this.coverView = (com.facebook.drawee.view.SimpleDraweeView) bindings[15];
        this.coverView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[16];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.badgeLayout = (android.widget.FrameLayout) bindings[4];
        this.badgeLayout.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.actionView = (android.widget.TextView) bindings[6];
        this.actionView.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[8];
        this.loadingLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[9];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 3);
        mCallback1 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        mCallback2 = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so this one bit refreshes all views and
            // reattaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        // Bit 0x20 drives only badgeLayout, through mask 0xa0.
        this.Expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setSummary(com.calvaria.model.state2.ViewVisibility Summary) {
        // Bit 0x2 drives actionLayout and detailLayout, through mask 0x82.
        this.Summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setEditable(java.lang.Boolean Editable) {
        // Bit 0x40 drives the visibility of container, which is also the edit click target.
        this.Editable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public void setVisible(java.lang.Boolean ShowBadge) {
        // The value is announced as BR.showBadge, the id that setVariable routes here. Bit 0x8
        // feeds mask 0x88, which sets coverView's visibility.
        this.Visible = ShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }

    @Override
    public void setPresenter(com.calvaria.feat_member_profile.adapter.SectionActions Presenter) {
        // Bit 0x1 is in no mask, so a new presenter redraws nothing. onItemClick reads the field
        // on each click.
        this.Presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setHasavatar(java.lang.Boolean Loading) {
        // The value is announced as BR.hasAvatar. Bit 0x10 makes iconView visible only when the
        // value is false or null.
        this.Hasavatar = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasAvatar);
        super.requestRebind();
    }

    @Override
    public void setUser(com.calvaria.model.profile3.Section Profile) {
        // Bit 0x4 feeds mask 0x84, the largest block, which rewrites every text, image and contact
        // view from the section.
        this.User = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observable is watched and every id returns false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // presenter
        com.calvaria.feat_member_profile.adapter.SectionActions presenter = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull2 = false;

        // Each case re-reads Presenter at click time and skips the call when it is null. Ids
        // outside 1 to 3 fall through the switch and do nothing.
        switch (position) {
            case 1: {
                // presenter
                presenter = this.Presenter;
                // presenter != null
                presenterJavaLangObjectNull2 = (presenter) != (null);
                if (presenterJavaLangObjectNull2) {
                    presenter.onEditClick();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = this.Presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAttachmentClick();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = this.Presenter;
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter.onLinkClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setter that runs during this pass
            // keeps its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.state2.ViewVisibility status = this.Summary;
        com.calvaria.model.profile3.Section section = this.User;
        java.lang.Boolean visible = this.Visible;
        java.lang.Boolean hasAvatar = this.Hasavatar;
        java.lang.Boolean expanded = this.Expanded;
        java.lang.Boolean editable = this.Editable;
        // status.getStatus() == SHOW
        boolean statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusSHOW = false;
        // status.getStatus() == HIDE
        boolean statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusHIDE = false;
        // user.getContent()
        java.lang.String sectionContent = null;
        // user.hasLink()
        boolean sectionHasLink = false;
        // user.getTitle()
        java.lang.String sectionTitle = null;
        // user.getFile().getTitle()
        java.lang.String sectionGetFileGetTitle = null;
        // user.getFile().getPath()
        java.lang.String sectionGetFileGetPath = null;
        // user.getLink().getPhone()
        java.lang.String sectionGetLinkGetPhone = null;
        // user.getLink().getPhotoUrl()
        java.lang.String sectionGetLinkGetPhotoUrl = null;
        // user.getLink().getEmail()
        java.lang.String sectionGetLinkGetEmail = null;
        // user.getLink().getName()
        java.lang.String sectionGetLinkGetName = null;
        // getString(R.string.profile__owner_label, user.getFile().getTitle())
        java.lang.String sectionGetFileGetStringGetResourcesGetStringRString2ProfileX2DownerX2Dlabel = null;
        boolean visibleBoolean = false;
        boolean hasAvatarNot = false;
        boolean expandedBoolean = false;
        boolean editableBoolean = false;

        // Example: a status of SHOW makes the SHOW flag true and the HIDE flag false, so
        // detailLayout becomes visible and actionLayout gone. A null summary or null status makes
        // both flags false.
        if ((dirtyFlags & 0x82L) != 0) {
            com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus viewVisibilityStatus = null;
            if (status != null) {
                viewVisibilityStatus = status.getStatus();
            }
            statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusSHOW = (viewVisibilityStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW);
            statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusHIDE = (viewVisibilityStatus) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            com.calvaria.model.file.FileInfo fileInfo = null;
            com.calvaria.model.link.Link link = null;
            // read user
            if (section != null) {
                sectionContent = section.getContent();
                sectionHasLink = section.hasLink();
                sectionTitle = section.getTitle();
                fileInfo = section.getFile();
                link = section.getLink();
            }
            // The file and the link are checked separately, so a section with a link but no file
            // still fills the contact views.
            if (fileInfo != null) {
                sectionGetFileGetTitle = fileInfo.getTitle();
                sectionGetFileGetPath = fileInfo.getPath();
            }
            if (link != null) {
                sectionGetLinkGetPhone = link.getPhone();
                sectionGetLinkGetName = link.getName();
                sectionGetLinkGetEmail = link.getEmail();
                sectionGetLinkGetPhotoUrl = link.getPhotoUrl();
            }
            // The owner-label format string, read through labelView's resources, is filled with
            // the file title whenever mask 0x84 matches. The result becomes labelView's text.
            sectionGetFileGetStringGetResourcesGetStringRString2ProfileX2DownerX2Dlabel = this.labelView.getResources().getString(com.calvaria.feat_member_profile.StringIds.profile__owner_label, sectionGetFileGetTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // read !hasAvatar
            hasAvatarNot = !(androidx.databinding.ViewDataBinding.safeUnbox(hasAvatar));
        }
        // Mask 0xa0 is expanded or full rebind; null unboxes to false and hides badgeLayout.
        if ((dirtyFlags & 0xa0L) != 0) {
            expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            editableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.contactLayout.setOnClickListener(mCallback3);
            this.actionLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.badgeLayout, expandedBoolean);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.contactLayout, sectionHasLink);
            // photoView receives the same photo URL twice, first through loadImageHidingOnFailure
            // and then through setVisibleIfNotEmpty. Each contact and section text below is paired
            // with the same visibility call.
            com.calvaria.ui.binding.BindingAdapters.loadImageHidingOnFailure(this.photoView, sectionGetLinkGetPhotoUrl);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.photoView, sectionGetLinkGetPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, sectionGetLinkGetName);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.nameView, sectionGetLinkGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, sectionGetLinkGetEmail);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.emailView, sectionGetLinkGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, sectionGetLinkGetPhone);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.phoneView, sectionGetLinkGetPhone);
            // coverView loads the file path here. Its visibility is set separately, from the
            // visible variable under mask 0x88.
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.coverView, sectionGetFileGetPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionTitle);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.titleView, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, sectionContent);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.subtitleView, sectionContent);
            // actionView shows the raw file title, while labelView shows the same title inside the
            // formatted owner label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, sectionGetFileGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, sectionGetFileGetStringGetResourcesGetStringRString2ProfileX2DownerX2Dlabel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.coverView, visibleBoolean);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.iconView, hasAvatarNot);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // container is both the edit click target and the view that editable shows or hides; a
            // null editable hides it.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.container, editableBoolean);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Any status other than SHOW or HIDE leaves both layouts gone.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.actionLayout, statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusHIDE);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.detailLayout, statusGetStatusComCalvariaModelState2ViewVisibilityViewVisibilityStatusSHOW);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Layout variable ids map showBadge to setVisible, hasAvatar to setHasavatar and user to
        // setUser. Unknown ids return false without storing anything.
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (BR.summary == variableId) {
            setSummary((com.calvaria.model.state2.ViewVisibility) variable);
        } else if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        } else if (BR.showBadge == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.calvaria.feat_member_profile.adapter.SectionActions) variable);
        } else if (BR.hasAvatar == variableId) {
            setHasavatar((java.lang.Boolean) variable);
        } else if (BR.user == variableId) {
            setUser((com.calvaria.model.profile3.Section) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
