/*
 * Base binding for a layout with one avatar image: subclasses receive the SimpleDraweeView from
 * the binding machinery and fill the AvatarModel slot when they bind.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.utils.custom.avatar.model.AvatarModel;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
    protected AvatarModel mAvatarModel;
    public final SimpleDraweeView mAvatar;

    protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount
            , SimpleDraweeView avatar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAvatar = avatar;

    }

}
