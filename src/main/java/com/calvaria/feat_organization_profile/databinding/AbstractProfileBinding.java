/*
 * Declares the bindable inputs and exposed views of an organization profile layout. An
 * organization, two counts, two Resource values and a ClickListener feed the binding. Four
 * RecyclerViews, a cover image, a scroller and an empty-state text are handed to the constructor
 * and kept as public final fields. Every input setter is abstract, so an implementing subclass
 * decides how the values reach the views.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.actions.ClickListener;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected Organization organization;
    @Bindable
    @Nullable
    protected Integer count;
    @Bindable
    @Nullable
    protected Resource loadState;
    @Bindable
    @Nullable
    protected Integer sortCount;
    @Bindable
    @Nullable
    protected Resource status;
    @Bindable
    @Nullable
    protected ClickListener item;
    /**
     * Each public view is fixed once in the constructor and never reassigned, so callers may keep
     * these references for the binding's lifetime.
     */
    @NonNull
    public final RecyclerView list1;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final RecyclerView list2;
    @NonNull
    public final RecyclerView list3;
    @NonNull
    public final NestedScrollView scroller;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView list4;

    /**
     * Arguments must arrive in this exact order. list1 to list4 share a type, so swapping two of
     * them compiles but stores the wrong view.
     */
    protected AbstractProfileBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView list1, @NonNull SimpleDraweeView cover, @NonNull RecyclerView list2, @NonNull RecyclerView list3, @NonNull NestedScrollView scroller, @NonNull TextView emptyText, @NonNull RecyclerView list4) {
        super(bindingComponent, root, localFieldCount);
        this.list1 = list1;
        this.cover = cover;
        this.list2 = list2;
        this.list3 = list3;
        this.scroller = scroller;
        this.emptyText = emptyText;
        this.list4 = list4;
    }

    public abstract void setCount(@Nullable Integer count);

    public abstract void setLoadState(@Nullable Resource loadState);

    public abstract void setSortCount(@Nullable Integer sortCount);

    public abstract void setStatus(@Nullable Resource status);

    public abstract void setItem(@Nullable ClickListener item);

    public abstract void setOrganization(@Nullable Organization organization);
}
