/*
 * Binds an avatar picker. It loads the image Uri into the Fresco view and maps two clicks to an
 * ImageActionListener: the image calls onModify and the right container calls onDelete. Setters
 * store the value, set a dirty bit and request a rebind, and executeBindings reloads the image
 * only when the Uri changed or on a full rebind. Both ClickListeners call onItemClick with their
 * own id, which picks the handler method and reads mHandler at click time.
 */
package com.calvaria.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.input.ImageActionListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class PhotoPickerBinding extends AvatarImageBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the placeholder image is found by id, into slot 3. Slots 0, 1 and 2 hold the left
        // container, the avatar and the right container.
        sViewsWithIds.put(R.id.imageView6, 3);
    }

    /**
     * Bits: 0x1 handler, 0x2 image Uri, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mLeftContainer;
    @NonNull
    private final RelativeLayout mRightContainer;
    /**
     * Id 1 is the image click and id 2 the right container click; onItemClick switches on these
     * ids.
     */
    @Nullable
    private final View.OnClickListener mLeftClickHandler;
    @Nullable
    private final View.OnClickListener mRightClickHandler;

    public PhotoPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.mLeftContainer = (android.widget.RelativeLayout) bindings[0];
        this.mLeftContainer.setTag(null);
        this.mRightContainer = (android.widget.RelativeLayout) bindings[2];
        this.mRightContainer.setTag(null);
        setRootTag(root);
        // listeners
        mLeftClickHandler = new ClickListener(this, 1);
        mRightClickHandler = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setHandler(@Nullable ImageActionListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // A handler change needs no view update, because clicks read mHandler directly; no branch
        // in executeBindings tests 0x1.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setImageUri(@Nullable Uri ImageUri) {
        this.mImageUri = ImageUri;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --------
        Uri imageUri = mImageUri;
        // 0x6 fires on a new Uri or a full rebind. Example: setImageUri alone sets 0x2, and 0x6 &
        // 0x2 is nonzero, so the image reloads.
        long imageActionLeftContainerValidate = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0) {
            // The avatar, not the left container, gets the first listener. Listeners are set only
            // on full rebinds because they never change.
            this.avatarImage.setOnClickListener(mLeftClickHandler);
            this.mRightContainer.setOnClickListener(mRightClickHandler);
        }
        if (imageActionLeftContainerValidate != 0) {
            // A null Uri is passed on as is; what it shows depends on
            // BindingAdapters.loadImageWithLogging.
            BindingAdapters.loadImageWithLogging(this.avatarImage, imageUri);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                ImageActionListener Handler = mHandler;
                boolean HandlernullModify = false;
                // Without a handler a click does nothing.
                HandlernullModify = (Handler) != (null);
                if (HandlernullModify) {
                    Handler.onModify();
                }
                break;
            }
            case 2: {
                ImageActionListener Handler1 = mHandler;
                boolean Handler1null = false;
                Handler1null = (Handler1) != (null);
                if (Handler1null) {
                    Handler1.onDelete();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (202 == variableId) {
            setHandler((ImageActionListener) variable);
        } else if (195 == variableId) {
            setImageUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
