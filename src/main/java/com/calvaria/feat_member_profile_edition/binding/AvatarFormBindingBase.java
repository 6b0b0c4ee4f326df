/*
 * Abstract data-binding base for a profile form with two name inputs and two image views. The
 * constructor only stores view references that a subclass hands in. Every setter is abstract, so
 * writing the protected model fields and refreshing views is left to the subclass. The getters
 * return those fields as they are, so they report null until a subclass setter has written them.
 * The editable flag and the photo-picker callback are held the same way but have no getter here.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_member_profile_edition.edit2.PhotoActionListener;
import com.calvaria.model.profile3.MemberDetails;

public abstract class AvatarFormBindingBase extends ViewDataBinding {
    // avatar
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final SimpleDraweeView avatarView;
    public final SimpleDraweeView photoView;
    // callback
    protected PhotoActionListener photoPicker;
    // model
    protected Boolean editable;
    protected Uri avatarUri;
    protected MemberDetails member;
    protected String firstName;
    protected String lastName;

    /**
     * The views arrive already resolved, and localFieldsCount is passed unchanged to
     * ViewDataBinding.
     */
    protected AvatarFormBindingBase(Object require, View root, int localFieldsCount,
                                    SimpleDraweeView avatarView,
                                    TextInputEditText firstNameInput,
                                    TextInputEditText lastNameInput,
                                    SimpleDraweeView photoView) {
        super(require, root, localFieldsCount);
        this.avatarView = avatarView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.photoView = photoView;
    }

    public abstract void setFirstName(String firstName);

    public abstract void setEditable(Boolean editable);

    public abstract void setPhotoPicker(PhotoActionListener photoPicker);

    public abstract void setLastName(String lastName);

    public abstract void setAvatarUri(Uri avatarUri);

    public abstract void setMember(MemberDetails member);


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public MemberDetails getMember() {
        return member;
    }

}
