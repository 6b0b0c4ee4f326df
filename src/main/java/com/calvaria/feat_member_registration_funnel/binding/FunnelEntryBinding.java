/*
 * Abstract base for the Experience row binding: it holds the three views passed up by the subclass
 * constructor as public fields, and the four bound values as protected fields that the abstract
 * setters store and the subclass's executeBindings reads.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ItemActionListener;
import com.calvaria.model.profile3.Experience;

public abstract class FunnelEntryBinding extends ViewDataBinding {

    /**
     * The subclass reads a null expanded or current as false.
     */
    protected Boolean expanded;
    protected Boolean current;
    protected Experience mItem;
    protected ItemActionListener listener;

    public final SimpleDraweeView avatarView;
    public final FrameLayout containerView;

    public final LinearLayout actionView;

    /**
     * The parameter names differ from the fields: avatarImage goes to avatarView, contentLayout to
     * containerView and spacer to actionView.
     */
    protected FunnelEntryBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView avatarImage, FrameLayout contentLayout, LinearLayout spacer){
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarImage;
        this.containerView = contentLayout;
        this.actionView = spacer;
    }



    public abstract void setItem(Experience ocean);
    public abstract void setListener(ItemActionListener world);
    public abstract void setExpanded(Boolean tall);
    public abstract void setCurrent(Boolean empty);

}
