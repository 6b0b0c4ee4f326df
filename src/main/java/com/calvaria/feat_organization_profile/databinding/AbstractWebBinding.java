/*
 * Declares the inputs of a block shown as a web banner, a CorporateBlock and a click listener, and
 * exposes the enclosing frame and a WebView. WebBannerBinding implements the setters, loading the
 * block's thumbnail and routing frame clicks to the listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.actions.BlockAdapter;
import com.calvaria.model.block.CorporateBlock;

public abstract class AbstractWebBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected CorporateBlock article;
    /**
     * Read only when the frame is clicked. Changing it marks a dirty bit but updates no view.
     */
    @Bindable
    @Nullable
    protected BlockAdapter.BlockClickListener viewModel;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final WebView webView;

    protected AbstractWebBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull FrameLayout frame, @NonNull WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.webView = webView;
    }

    public abstract void setArticle(@Nullable CorporateBlock article);

    public abstract void setViewModel(@Nullable BlockAdapter.BlockClickListener viewModel);
}
