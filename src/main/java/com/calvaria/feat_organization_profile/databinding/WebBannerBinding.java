/*
 * Shows a CorporateBlock's thumbnail inside a frame that also holds a WebView, and forwards frame
 * clicks to a block click listener. Setters record the changed input in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask, reloads the thumbnail when the block
 * changed or on full invalidation, and attaches the click listener only on full invalidation. The
 * WebView is located and exposed, but no bound value reaches it.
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
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.actions.BlockAdapter;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.block.Thumb;
import com.calvaria.ui.binding.BindingAdapters;

public class WebBannerBinding extends AbstractWebBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Only the WebView is found by id, landing at index 2 of the three-slot bindings array. The
     * frame at 0 and the image at 1 are assigned by index in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
            viewIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0b1 click listener, 0b10 block, 0b100 full invalidation. The constructor's
     * invalidateAll narrows the initial all-ones value to 0b100.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // The listener is read when the click happens, so setViewModel needs no view update. A
        // null listener turns the click into a no-op.
        BlockAdapter.BlockClickListener viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onClick();
        }
    }

    public WebBannerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public void setArticle(@Nullable CorporateBlock article) {
        this.article = article;
        synchronized(this) {
            // Changing the block sets 0b10. That bit falls inside the 0b110 mask that reloads the
            // thumbnail but outside the 0b100 test that reattaches the click listener.
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BlockAdapter.BlockClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because both masks tested in executeBindings
                // include 0b100.
                dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // article
        CorporateBlock article = this.article;
        // article.thumb
        Thumb articleThumb = null;
        // article.thumb.getPath
        String articleThumbGetPath = null;

        // A null block, or a block whose thumb is null, leaves the path null, and that null path
        // is still passed to loadImage.
        if ((dirtyFlags & 0b110L) != 0) {
            if (article != null) {
                // read article.thumb
                articleThumb = article.getThumb();
            }
            if (articleThumb != null) {
                // read article.thumb.getPath
                articleThumbGetPath = articleThumb.getPath();
            }
        }
        if ((dirtyFlags & 0b100L) != 0) {
            this.frame.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0b110L) != 0) {
            BindingAdapters.loadImage(this.image, articleThumbGetPath);
        }
    }

    private WebBannerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        // The frame comes from the base constructor as the root view at index 0, so only its tag
        // is reset here.
        this.frame.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its callback and id 1, and must exist
        // before the first pass attaches it to the frame.
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.block == variableId) {
            setArticle((CorporateBlock) variable);
        }
        else if (BR.listener == variableId) {
            setViewModel((BlockAdapter.BlockClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
