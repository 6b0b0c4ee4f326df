/*
 * Abstract base for attachment-row bindings. It holds the container, image and placeholder views
 * supplied by a subclass constructor, plus the state, item and listener fields that only subclass
 * setters write. ErrorStateBinding is one subclass and reads these fields in executeBindings and
 * onItemClicked.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.edit.AttachmentItemListener;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.ViewVisibility;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView imageView;
    public final FrameLayout placeholderContainer;

    protected ViewVisibility state;
    protected Attachment item;
    protected AttachmentItemListener listener;

    /**
     * localFieldsCount is passed unchanged to ViewDataBinding, and the three views must already be
     * resolved.
     */
    protected ItemBindingBase(Object require, View root, int localFieldsCount,
                              FrameLayout container,
                              ImageView imageView,
                              FrameLayout placeholderContainer) {
        super(require, root, localFieldsCount);
        this.container = container;
        this.imageView = imageView;
        this.placeholderContainer = placeholderContainer;
    }

    public abstract void setItem(Attachment item);

    public abstract void setState(ViewVisibility state);

    public abstract void setListener(AttachmentItemListener listener);

}
