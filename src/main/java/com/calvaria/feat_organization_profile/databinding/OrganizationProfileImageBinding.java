/*
 * Binds one image view to an album's cover and forwards taps on it to an album click listener.
 * Setters record a dirty bit and request a rebind. executeBindings attaches the click listener on
 * the first pass and reloads the cover whenever the album changes. The listener itself is read
 * only when a tap arrives.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.actions.AlbumsAdapter;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.model.album.Album;
import com.calvaria.ui.binding.BindingAdapters;

public class OrganizationProfileImageBinding extends OrganizationProfileDetailStateBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout root at slot 0 is the image view itself.
     */
    @NonNull
    private final SimpleDraweeView imageView;
    @Nullable
    private final View.OnClickListener mListener1;
    /**
     * Bit 0x1 is the listener, 0x2 the album and 0x4 the full rebind from invalidateAll.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OrganizationProfileImageBinding(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private OrganizationProfileImageBinding(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.imageView = (SimpleDraweeView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        this.mListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setProfile(@Nullable Album value) {
        this.mProfile = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setSpecialization(@Nullable AlbumsAdapter.OnAlbumClickListener value) {
        this.mSpecialization = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, @Nullable View v) {
        AlbumsAdapter.OnAlbumClickListener specialization = mSpecialization;
        boolean specializationJavaLangObjectNull = false;


        specializationJavaLangObjectNull = (specialization) != (null);
        if (specializationJavaLangObjectNull) {


            specialization.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // field variables
        Album mProfile = this.mProfile;

        String coverUrl = null;


        // A null album leaves coverUrl null, and loadImage still receives it so the old image is
        // replaced.
        if ((dirtyFlags & 0x6L) != 0) {
            if (mProfile != null) {
                coverUrl = mProfile.getCover();
            }
        }
        // The listener is attached only on a full rebind, because the same instance serves every
        // later tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(this.mListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.imageView, coverUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((Album) variable);
        }
        else if (BR.listener == variableId) {
            setSpecialization((AlbumsAdapter.OnAlbumClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
