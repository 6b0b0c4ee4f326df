/*
 * Binds a news item's link preview into a footer made of a clickable container, an image, a title
 * and a subtitle. setItem and setHandler store their value, mark a dirty bit and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed. A tap on the container goes through a ClickHandler back to
 * onItemClick, which reads the handler and item at tap time and asks the handler to open the
 * link's URL.
 */
package com.calvaria.feat_newsfeed.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedFooterBindingImpl extends NewsfeedFooterBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container4;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final TextView title;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 is the handler, 0x2 the item and 0x4 a full refresh. The field
     * starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public NewsfeedFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the five tagged views of the layout in the order the private
        // constructor indexes them: the root frame at 0, the linear container at 1, then the
        // image, title and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsfeedFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        // Tags are cleared once the views are found, so the tag values used for the lookup do not
        // stay on the views.
        this.container.setTag(null);
        this.container4 = (FrameLayout) bindings[0];
        this.container4.setTag(null);
        this.image = (SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        setRootTag(root);
        // One listener is reused on every rebind; the position 1 it passes is not read by
        // onItemClick.
        this.clickListener = new ClickHandler(this, 1);
        // Makes the first executeBindings attach the click listener and fill every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable NewsInteractions handler) {
        this.handler = handler;
        // The lock guards dirtyFlags, which executeBindings reads and clears under the same lock,
        // so a bit set here is either seen by the running pass or kept for the next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable News item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending handler or item bit is dropped; 0x4 alone is
            // enough, because the view step in executeBindings tests 0x6.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int position, View viewArg) {
        final NewsInteractions handler = this.handler;
        final News item = this.item;
        // Both the handler and the item must be present; if either is missing, or the item has no
        // link, the tap does nothing.
        final boolean handlerItemNotNull = (handler != null) & (item != null);
        if (handlerItemNotNull) {
            final Link link = this.item.getLink();
            final boolean linkNotNull = (link != null);
            if (linkNotNull) {
                handler.onOpenUrl(link.getUrl());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during binding marks a new
            // bit that the next pass picks up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        News item = this.item;
        Link itemLink = null;
        java.lang.String itemLinkTitle = null;
        java.lang.String itemLinkDescription = null;
        java.lang.String itemLinkImage = null;
        boolean titleVisible = false;
        boolean descriptionVisible = false;
        boolean imageVisible = false;

        // An item change (0x2) or a full refresh (0x4) recomputes the link texts. A handler change
        // alone (0x1) touches no view, because the handler is only read on tap. For example,
        // setItem after construction leaves 0x2, so the texts rebind but the click listener step
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemLink = item.getLink();
            }
            // A null item, or an item without a link, leaves all three strings null, so every view
            // below ends up hidden.
            if (itemLink != null) {
                itemLinkTitle = itemLink.getTitle();
                itemLinkDescription = itemLink.getDescription();
                itemLinkImage = itemLink.getImage();
            }

            // each part of the link is only shown when it has content
            titleVisible = !TextUtils.isEmpty(itemLinkTitle);
            descriptionVisible = !TextUtils.isEmpty(itemLinkDescription);
            imageVisible = !TextUtils.isEmpty(itemLinkImage);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image loader is called even when the path is empty; hiding the view is a
            // separate step done by setVisibleOrGone.
            BindingAdapters.loadImage(this.image, itemLinkImage);
            BindingAdapters.setVisibleOrGone(this.image, imageVisible);
            TextViewBindingAdapter.setText(this.title, itemLinkTitle);
            BindingAdapters.setVisibleOrGone(this.title, titleVisible);
            TextViewBindingAdapter.setText(this.subtitle, itemLinkDescription);
            BindingAdapters.setVisibleOrGone(this.subtitle, descriptionVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
