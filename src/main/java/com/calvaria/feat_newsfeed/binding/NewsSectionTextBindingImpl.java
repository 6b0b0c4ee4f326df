/*
 * Binds a post's text section: the container shows only when the post's formatted content is
 * non-empty, and a second text view shows only when the Boolean flag is true. Setters OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears them and updates only the
 * views whose inputs changed. Both text views get click listeners on a full rebind, and a click on
 * either forwards the current post to the listener's onLikeNews.
 */
package com.calvaria.feat_newsfeed.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsSectionTextBindingImpl extends NewsSectionTextBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleView2;
    private final View.OnClickListener openListener;
    private final View.OnClickListener clickListener;

    public NewsSectionTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields, so onFieldChange has no cases. Slot 1 becomes the public titleView, slot
     * 0 is the root container and slot 2 is the second text view.
     */
    private NewsSectionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView2 = (TextView) bindings[2];
        this.titleView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell the two listeners apart in onItemClick, and both cases do the
        // same thing.
        this.openListener = new ClickHandler(this, 1);
        this.clickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (8) alone marks a full rebind; masks 0x9 and 0xc both include it, so every
                // step runs.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included children, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAuthor(NewsInteractions Author) {
        this.sectionHeader = Author;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings; the listener is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }
    @Override
    public void setPost(News Post) {
        this.section = Post;
        synchronized(this) {
            // Bit 2 (0x4) makes executeBindings re-evaluate whether the container is visible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.showText = Enabled;
        synchronized(this) {
            // Bit 0 (0x1) makes executeBindings re-evaluate titleView2's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                NewsInteractions sectionHeader = this.sectionHeader;
                News section = this.section;
                if (sectionHeader != null) {
                    sectionHeader.onLikeNews(section);
                }
                break;
            }
            case 2: {
                NewsInteractions sectionHeader = this.sectionHeader;
                News section = this.section;
                if (sectionHeader != null) {
                    sectionHeader.onLikeNews(section);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showText = this.showText;
        News section = this.section;
        String noContent = null;
        long showTextDirty = 0x9L & dirtyFlags;
        boolean hasContent = false;
        // safeUnbox turns a null Boolean into false, so an unset flag hides titleView2.
        boolean showTextBoolean = showTextDirty != 0 ? ViewDataBinding.safeUnbox(showText) : false;
        long sectionDirty = 0xcL & dirtyFlags;
        if (sectionDirty != 0) {
            // TextUtils.isEmpty is true for null or empty text, so a null post, null content or ""
            // all hide the whole container.
            hasContent = !TextUtils.isEmpty(section != null ? section.getFormattedContent() : noContent);
        }
        if (sectionDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.container, hasContent);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView2.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(openListener);
        }
        if (showTextDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.titleView2, showTextBoolean);
        }
    }

    // bit 0: showText, bit 1: sectionHeader, bit 2: section, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.author == variableId) {
            setAuthor((NewsInteractions) variable);
        } else if (BR.post == variableId) {
            setPost((News) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
