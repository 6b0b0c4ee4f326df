/*
 * Declares an abstract data-binding class for a skills editor screen. It holds final references to
 * its checkboxes, text views, frames, icons, progress bar and layout barriers, plus nullable
 * variables for a member profile, a skill list, an attachment source, a profile editor and a skill
 * category. A subclass passes the inflated views in through the constructor and implements the
 * abstract setters that supply the variables. The view fields are fixed once construction ends,
 * while the variables can be replaced at any time through their setters.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSkillsEditorBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final CheckBox hintInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    /**
     * The protected variables are not set by the constructor and stay null until a subclass setter
     * stores a value, so readers must handle null.
     */
    @Nullable
    protected com.calvaria.model.profile3.MemberDetails memberProfile;
    @NonNull
    public final FrameLayout saveFrame;
    @NonNull
    public final FrameLayout addButtonFrame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView removeIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView arrowIcon;
    @Nullable
    protected com.calvaria.model.state2.LoadingResource skillList;
    @NonNull
    public final Barrier contentBarrier;
    @Nullable
    protected com.calvaria.lib_attachment_manager.model.AttachmentFromFiles attachmentManager;
    @Nullable
    protected com.calvaria.feat_member_profile_edition.cvedit.ProfileEditor profileEditor;
    @Nullable
    protected com.calvaria.model.state2.ViewVisibility skillCategory;
    @NonNull
    public final Barrier footerBarrier;
    @NonNull
    public final Barrier titleBarrier;
    /**
     * The parameter order differs from the field declaration order, so a subclass must pass each
     * view in this exact argument position. A mismatch of two views of the same type, such as two
     * TextViews, would compile but wire the wrong view to the field.
     */
    protected AbstractSkillsEditorBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , CheckBox selectAllCheckBox
        , TextView titleText
        , TextView subtitleText
        , CheckBox hintInput
        , TextView counterText
        , Barrier contentBarrier
        , TextView emptyText
        , TextView errorText
        , TextView countText
        , TextView labelText
        , FrameLayout addButtonFrame
        , ImageView deleteIcon
        , ProgressBar progressBar
        , Barrier footerBarrier
        , ImageView editIcon
        , ImageView removeIcon
        , TextView descriptionText
        , Barrier titleBarrier
        , TextView dateText
        , TextView levelText
        , FrameLayout saveFrame
        , ImageView closeIcon
        , ImageView checkIcon
        , ImageView arrowIcon
        , TextView nameText
) {
        // The binding component, root view and local field count go to ViewDataBinding first,
        // which must happen before any field assignment in a Java constructor.
        super(bindingComponent, root_, localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.hintInput = hintInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.countText = countText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.levelText = levelText;
        this.nameText = nameText;
        this.saveFrame = saveFrame;
        this.addButtonFrame = addButtonFrame;
        this.progressBar = progressBar;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.removeIcon = removeIcon;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.contentBarrier = contentBarrier;
        this.footerBarrier = footerBarrier;
        this.titleBarrier = titleBarrier;
    }
    /**
     * The abstract setters leave it to the subclass how a new value is stored and when the views
     * are refreshed.
     */
    public abstract void setMemberProfile(@Nullable com.calvaria.model.profile3.MemberDetails memberProfile);
    public abstract void setSkillList(@Nullable com.calvaria.model.state2.LoadingResource skillList);
    /**
     * This is the only variable with a getter here, and it returns the field as stored, which is
     * null until a subclass has set it.
     */
    public com.calvaria.lib_attachment_manager.model.AttachmentFromFiles getAttachmentManager() {
        return attachmentManager;
    }
    /**
     * Implementations are expected to update the attachmentManager field so that
     * getAttachmentManager reflects the new value.
     */
    public abstract void setAttachmentManager(@Nullable com.calvaria.lib_attachment_manager.model.AttachmentFromFiles attachmentManager);
    public abstract void setProfileEditor(@Nullable com.calvaria.feat_member_profile_edition.cvedit.ProfileEditor profileEditor);
    public abstract void setSkillCategory(@Nullable com.calvaria.model.state2.ViewVisibility skillCategory);
}
